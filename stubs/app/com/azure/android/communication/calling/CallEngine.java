/*
 * Nothing here goes over a network or to a service: a call needs no reachable callee, and the only
 * events that ever arrive are the few this engine fires itself.
 */
package com.azure.android.communication.calling;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the calling SDK's native call engine, behind NativeLibrary. It keeps the native
 * objects in a handle table and runs a call the way the app's call path needs: a started call goes
 * NONE, CONNECTING, CONNECTED, then each callee joins as a remote participant with one available
 * video stream. Mute, camera switch and hang-up change the state they name. Events go to the
 * private static On...StaticHandler(cookie, argsHandle) of the object that subscribed, on the
 * engine's own thread, as native callbacks would.
 */
final class CallEngine {
    /** Time between the steps of a starting call. */
    static final long STEP_MILLIS = 100;

    private static final Object lock = new Object();
    private static final Map<Long, Obj> table = new HashMap<>();
    private static long lastHandle;
    private static int lastStreamId;
    private static final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread t = new Thread(runnable, "call-engine");
        t.setDaemon(true);
        return t;
    });

    private CallEngine() {
    }

    // ---- objects

    /** A native object: its handle, its references and its subscribed events. */
    static class Obj {
        final long handle;
        final HandleType type;
        int refs = 1;
        final Map<String, Subscription> events = new HashMap<>();

        Obj(HandleType type) {
            this.type = type;
            synchronized (lock) {
                handle = ++lastHandle;
                table.put(handle, this);
            }
        }
    }

    static final class Subscription {
        final long cookie;
        final Object target;

        Subscription(long cookie, Object target) {
            this.cookie = cookie;
            this.target = target;
        }
    }

    static final class Client extends Obj {
        Devices devices;

        Client() {
            super(null);
        }
    }

    static final class Devices extends Obj {
        final List<Camera> cameras = new ArrayList<>();

        Devices() {
            super(null);
            // The same two cameras on any device, where the SDK lists the cameras the device
            // actually has.
            cameras.add(new Camera("camera:0", "Back camera", CameraFacing.BACK));
            cameras.add(new Camera("camera:1", "Front camera", CameraFacing.FRONT));
        }
    }

    static final class Camera extends Obj {
        final String id;
        final String name;
        final CameraFacing facing;

        Camera(String id, String name, CameraFacing facing) {
            super(null);
            this.id = id;
            this.name = name;
            this.facing = facing;
        }
    }

    static final class TokenProvider extends Obj {
        String token;

        TokenProvider() {
            super(null);
        }
    }

    static final class Agent extends Obj {
        final String token;
        final List<CallObj> calls = new ArrayList<>();
        boolean disposed;

        Agent(String token) {
            super(null);
            this.token = token;
        }
    }

    /** A video stream, local (a camera) or remote (a participant's). */
    static final class Stream extends Obj {
        final int id;
        Camera source;
        final Participant participant;
        VideoStreamState state = VideoStreamState.AVAILABLE;
        long binding;

        Stream(Camera source, Participant participant) {
            super(participant == null ? HandleType.LOCAL_VIDEO_STREAM : HandleType.REMOTE_VIDEO_STREAM);
            this.source = source;
            this.participant = participant;
            synchronized (lock) {
                id = ++lastStreamId;
            }
        }
    }

    static final class VideoOptions extends Obj {
        final List<Stream> streams = new ArrayList<>();

        VideoOptions() {
            super(null);
        }
    }

    static final class CallOptionsObj extends Obj {
        VideoOptions outgoingVideo;

        CallOptionsObj() {
            super(HandleType.START_CALL_OPTIONS);
        }
    }

    static final class CallObj extends Obj {
        final String id = UUID.randomUUID().toString();
        CallState state = CallState.NONE;
        boolean muted;
        final List<Participant> participants = new ArrayList<>();
        final List<Stream> outgoingVideo = new ArrayList<>();
        final Obj diagnostics = new Diagnostics();

        CallObj() {
            super(null);
        }
    }

    static final class Diagnostics extends Obj {
        final Obj media = new Obj(null);
        final Obj network = new Obj(null);

        Diagnostics() {
            super(HandleType.LOCAL_USER_DIAGNOSTICS_CALL_FEATURE);
        }
    }

    static final class Participant extends Obj {
        final String mri;
        /**
         * Fixed at CONNECTED for the participant's whole life, where the SDK's state follows what
         * the remote side does.
         */
        final ParticipantState state = ParticipantState.CONNECTED;
        final List<Stream> streams = new ArrayList<>();

        Participant(String mri) {
            super(null);
            this.mri = mri;
            streams.add(new Stream(null, this));
        }
    }

    static final class ParticipantsUpdated extends Obj {
        final List<Participant> added;
        final List<Participant> removed;

        ParticipantsUpdated(List<Participant> added, List<Participant> removed) {
            super(null);
            this.added = added;
            this.removed = removed;
        }
    }

    static final class StreamStateChanged extends Obj {
        final Stream stream;

        StreamStateChanged(Stream stream) {
            super(null);
            this.stream = stream;
        }
    }

    // ---- the handle table

    static Status ok() {
        return Status.OK;
    }

    static Status failed(String what) {
        return Status.failed(what);
    }

    @SuppressWarnings("unchecked")
    static <T extends Obj> T get(long handle, Class<T> kind) {
        synchronized (lock) {
            Obj obj = table.get(handle);
            return kind.isInstance(obj) ? (T) obj : null;
        }
    }

    /** Hands a handle to the Java side, which adopts the reference. */
    static long out(Obj obj) {
        if (obj == null) {
            return 0;
        }
        synchronized (lock) {
            obj.refs++;
        }
        return obj.handle;
    }

    static void out(List<? extends Obj> objs, Out<long[]> array, Out<Integer> count) {
        long[] handles = new long[objs.size()];
        for (int i = 0; i < handles.length; i++) {
            handles[i] = out(objs.get(i));
        }
        array.value = handles;
        count.value = handles.length;
    }

    static Status addref(long handle) {
        synchronized (lock) {
            Obj obj = table.get(handle);
            if (obj == null) {
                return failed("addref: no object " + handle);
            }
            obj.refs++;
            return ok();
        }
    }

    static Status release(long handle) {
        synchronized (lock) {
            Obj obj = table.get(handle);
            if (obj == null) {
                return failed("release: no object " + handle);
            }
            if (--obj.refs == 0) {
                table.remove(handle);
            }
            return ok();
        }
    }

    static Status handleType(long handle, Out<HandleType> type) {
        Obj obj = get(handle, Obj.class);
        if (obj == null || obj.type == null) {
            return failed("no handle type for " + handle);
        }
        type.value = obj.type;
        return ok();
    }

    /** set_on_<event>: a cookie of 0 ends the subscription. */
    static Status subscribe(long handle, String event, long cookie, Object target) {
        Obj obj = get(handle, Obj.class);
        if (obj == null) {
            return failed("subscribe " + event + ": no object " + handle);
        }
        synchronized (lock) {
            if (cookie == 0) {
                obj.events.remove(event);
            } else {
                obj.events.put(event, new Subscription(cookie, target));
            }
        }
        return ok();
    }

    /** Fires the event on the engine's thread; the engine's reference to args ends afterwards. */
    static void fire(Obj source, String event, Obj args) {
        thread.execute(() -> {
            Subscription subscription;
            synchronized (lock) {
                subscription = source.events.get(event);
            }
            try {
                if (subscription != null) {
                    staticHandler(subscription.target.getClass(), "On" + event + "StaticHandler")
                            .invoke(null, subscription.cookie, args.handle);
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                android.util.Log.e("CallEngine", "On" + event + " failed", e);
            } finally {
                release(args.handle);
            }
        });
    }

    private static Method staticHandler(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, long.class, long.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // declared further up
            }
        }
        throw new IllegalStateException(type.getName() + " has no " + name);
    }

    // ---- calls

    static Status startCall(Agent agent, String[] mris, CallOptionsObj options, Out<Long> callOut) {
        if (agent == null || agent.disposed) {
            return failed("start call: no call agent");
        }
        CallObj call = new CallObj();
        synchronized (lock) {
            agent.calls.add(call);
            if (options != null && options.outgoingVideo != null) {
                call.outgoingVideo.addAll(options.outgoingVideo.streams);
            }
        }
        for (Stream stream : call.outgoingVideo) {
            setStreamState(stream, VideoStreamState.STARTED);
        }
        callOut.value = out(call);
        thread.schedule(() -> step(call, CallState.NONE, CallState.CONNECTING), STEP_MILLIS, TimeUnit.MILLISECONDS);
        thread.schedule(() -> step(call, CallState.CONNECTING, CallState.CONNECTED), 2 * STEP_MILLIS, TimeUnit.MILLISECONDS);
        // Every callee is added 300 ms (3 × STEP_MILLIS) after the start without having to answer,
        // where a real call waits for each callee to accept.
        thread.schedule(() -> join(call, mris), 3 * STEP_MILLIS, TimeUnit.MILLISECONDS);
        return ok();
    }

    /** One step of a starting call, unless the call went elsewhere meanwhile (a hang-up). */
    private static void step(CallObj call, CallState from, CallState to) {
        synchronized (lock) {
            if (call.state != from) {
                return;
            }
        }
        setState(call, to);
    }

    private static void join(CallObj call, String[] mris) {
        List<Participant> added = new ArrayList<>();
        synchronized (lock) {
            if (call.state != CallState.CONNECTED) {
                return;
            }
            for (String mri : mris) {
                added.add(new Participant(mri));
            }
            call.participants.addAll(added);
        }
        fire(call, "RemoteParticipantsUpdated", new ParticipantsUpdated(added, new ArrayList<>()));
    }

    static void setState(CallObj call, CallState state) {
        synchronized (lock) {
            call.state = state;
        }
        fire(call, "StateChanged", new Obj(null));
    }

    static Status mute(CallObj call, boolean mute) {
        if (call == null) {
            return failed("mute: no call");
        }
        synchronized (lock) {
            if (call.muted == mute) {
                return ok();
            }
            call.muted = mute;
        }
        fire(call, "OutgoingAudioStateChanged", new Obj(null));
        fire(call, "IsMutedChanged", new Obj(null));
        return ok();
    }

    static Status hangUp(CallObj call) {
        if (call == null) {
            return failed("hang up: no call");
        }
        for (Stream stream : call.outgoingVideo) {
            setStreamState(stream, VideoStreamState.AVAILABLE);
        }
        setState(call, CallState.DISCONNECTED);
        return ok();
    }

    static Status stopVideo(CallObj call, Stream stream) {
        if (call == null || stream == null) {
            return failed("stop video: no call or stream");
        }
        synchronized (lock) {
            call.outgoingVideo.remove(stream);
        }
        setStreamState(stream, VideoStreamState.AVAILABLE);
        return ok();
    }

    /** A stream's state change goes to the stream, and for a remote one to its participant too. */
    static void setStreamState(Stream stream, VideoStreamState state) {
        synchronized (lock) {
            if (stream.state == state) {
                return;
            }
            stream.state = state;
        }
        fire(stream, "StateChanged", new StreamStateChanged(stream));
        if (stream.participant != null) {
            fire(stream.participant, "VideoStreamStateChanged", new StreamStateChanged(stream));
        }
    }
}
