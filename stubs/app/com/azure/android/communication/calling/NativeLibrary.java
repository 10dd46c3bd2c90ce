/*
 * Each Context argument is ignored, and no entry point here opens a camera, draws video or reaches
 * the network, all of which the SDK's native library does.
 */
package com.azure.android.communication.calling;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the calling SDK's native library (the JNI entry points sam_*). Each entry point
 * returns a Status and fills its Out values. The ones the app's call path reaches work on
 * CallEngine; reference counting and event subscription work for every object; the others fail,
 * so the caller's checkStatus throws CallingCommunicationException.
 */
final class NativeLibrary {
    private NativeLibrary() {
    }

    /**
     * Each entry point that returns this fails, where the native library would carry out the call,
     * so the caller's checkStatus throws instead of getting a result.
     */
    private static Status unreached(String entryPoint) {
        return Status.failed(entryPoint + ": not in the stand-in call engine");
    }

    // ---- the app's call path

    static Status sam_call_agent_dispose_internal(long agent) {
        CallEngine.Agent a = CallEngine.get(agent, CallEngine.Agent.class);
        if (a == null) {
            return CallEngine.failed("no call agent " + agent);
        }
        a.disposed = true;
        return CallEngine.ok();
    }

    static Status sam_call_agent_get_calls(long agent, Out<long[]> calls, Out<Integer> count) {
        CallEngine.Agent a = CallEngine.get(agent, CallEngine.Agent.class);
        if (a == null) {
            return CallEngine.failed("no call agent " + agent);
        }
        CallEngine.out(a.calls, calls, count);
        return CallEngine.ok();
    }

    static Status sam_call_agent_start_call_with_context(long agent, Context context, String[] participants, int count, long options, Out<Long> call) {
        return CallEngine.startCall(CallEngine.get(agent, CallEngine.Agent.class), participants,
                CallEngine.get(options, CallEngine.CallOptionsObj.class), call);
    }

    static Status sam_call_client_create(Out<Long> client) {
        client.value = CallEngine.out(new CallEngine.Client());
        CallEngine.release(client.value);
        return CallEngine.ok();
    }

    static Status sam_call_client_create_call_agent(long client, Context context, long tokenProvider, Out<Long> agent) {
        CallEngine.TokenProvider provider = CallEngine.get(tokenProvider, CallEngine.TokenProvider.class);
        if (CallEngine.get(client, CallEngine.Client.class) == null || provider == null || provider.token == null) {
            return CallEngine.failed("create call agent: no client or no token");
        }
        agent.value = CallEngine.out(new CallEngine.Agent(provider.token));
        CallEngine.release(agent.value);
        return CallEngine.ok();
    }

    static Status sam_call_client_get_device_manager_with_context(long client, Context context, Out<Long> deviceManager) {
        CallEngine.Client c = CallEngine.get(client, CallEngine.Client.class);
        if (c == null) {
            return CallEngine.failed("no call client " + client);
        }
        synchronized (c) {
            if (c.devices == null) {
                c.devices = new CallEngine.Devices();
            }
        }
        deviceManager.value = CallEngine.out(c.devices);
        return CallEngine.ok();
    }

    static Status sam_call_get_id(long call, Out<String> value) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        value.value = c.id;
        return CallEngine.ok();
    }

    static Status sam_call_get_is_muted(long call, Out<Boolean> value) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        value.value = c.muted;
        return CallEngine.ok();
    }

    static Status sam_call_get_is_outgoing_audio_muted(long call, Out<Boolean> value) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        value.value = c.muted;
        return CallEngine.ok();
    }

    static Status sam_call_get_local_user_diagnostics_call_feature(long call, Out<Long> value) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        value.value = CallEngine.out(c.diagnostics);
        return CallEngine.ok();
    }

    static Status sam_call_get_outgoing_video_streams(long call, Out<long[]> value, Out<Integer> count) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        CallEngine.out(c.outgoingVideo, value, count);
        return CallEngine.ok();
    }

    static Status sam_call_get_remote_participants(long call, Out<long[]> value, Out<Integer> count) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        CallEngine.out(c.participants, value, count);
        return CallEngine.ok();
    }

    static Status sam_call_get_state(long call, Out<CallState> value) {
        CallEngine.CallObj c = CallEngine.get(call, CallEngine.CallObj.class);
        if (c == null) {
            return CallEngine.failed("no call " + call);
        }
        value.value = c.state;
        return CallEngine.ok();
    }

    static Status sam_call_hang_up(long call, long options) {
        return CallEngine.hangUp(CallEngine.get(call, CallEngine.CallObj.class));
    }

    static Status sam_call_mute_internal(long call, boolean mute) {
        return CallEngine.mute(CallEngine.get(call, CallEngine.CallObj.class), mute);
    }

    static Status sam_call_options_set_outgoing_video_options(long options, long videoOptions) {
        CallEngine.CallOptionsObj o = CallEngine.get(options, CallEngine.CallOptionsObj.class);
        if (o == null) {
            return CallEngine.failed("no call options " + options);
        }
        o.outgoingVideo = CallEngine.get(videoOptions, CallEngine.VideoOptions.class);
        return CallEngine.ok();
    }

    static Status sam_call_stop_video_internal(long call, long stream) {
        return CallEngine.stopVideo(CallEngine.get(call, CallEngine.CallObj.class), CallEngine.get(stream, CallEngine.Stream.class));
    }

    static Status sam_call_video_stream_get_direction(long stream, Out<StreamDirection> value) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        value.value = s.participant == null ? StreamDirection.OUTGOING : StreamDirection.INCOMING;
        return CallEngine.ok();
    }

    static Status sam_call_video_stream_get_id(long stream, Out<Integer> value) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        value.value = s.id;
        return CallEngine.ok();
    }

    static Status sam_call_video_stream_get_source_type(long stream, Out<VideoStreamSourceType> value) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        // Always VIDEO, where the SDK also reports screen-sharing streams.
        value.value = VideoStreamSourceType.VIDEO;
        return CallEngine.ok();
    }

    static Status sam_call_video_stream_get_state(long stream, Out<VideoStreamState> value) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        value.value = s.state;
        return CallEngine.ok();
    }

    static Status sam_call_video_stream_get_type(long stream, Out<VideoStreamType> value) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        value.value = s.participant == null ? VideoStreamType.LOCAL_VIDEO : VideoStreamType.REMOTE_VIDEO;
        return CallEngine.ok();
    }

    /**
     * The scaling mode is dropped and the options object carries nothing, unlike the SDK's, which
     * keeps the mode for the renderer.
     */
    static Status sam_create_view_options_create_scaling_mode_scaling_mode(ScalingMode scalingMode, Out<Long> options) {
        options.value = CallEngine.out(new CallEngine.Obj(null));
        CallEngine.release(options.value);
        return CallEngine.ok();
    }

    static Status sam_create_view_telemetry_event_create(String viewId, Out<Long> event) {
        event.value = CallEngine.out(new CallEngine.Obj(null));
        CallEngine.release(event.value);
        return CallEngine.ok();
    }

    /**
     * The three send_* entry points only check the event handle and send nothing, where the SDK
     * reports view-creation telemetry.
     */
    static Status sam_create_view_telemetry_event_send_attempt(long event, long stream) {
        return CallEngine.get(event, CallEngine.Obj.class) != null ? CallEngine.ok() : CallEngine.failed("no telemetry event " + event);
    }

    static Status sam_create_view_telemetry_event_send_failed(long event, long stream, String reason) {
        return CallEngine.get(event, CallEngine.Obj.class) != null ? CallEngine.ok() : CallEngine.failed("no telemetry event " + event);
    }

    static Status sam_create_view_telemetry_event_send_success(long event, long stream, int width, int height) {
        return CallEngine.get(event, CallEngine.Obj.class) != null ? CallEngine.ok() : CallEngine.failed("no telemetry event " + event);
    }

    static Status sam_device_manager_get_cameras(long deviceManager, Out<long[]> cameras, Out<Integer> count) {
        CallEngine.Devices devices = CallEngine.get(deviceManager, CallEngine.Devices.class);
        if (devices == null) {
            return CallEngine.failed("no device manager " + deviceManager);
        }
        CallEngine.out(devices.cameras, cameras, count);
        return CallEngine.ok();
    }

    static Status sam_get_handle_type(long handle, Out<HandleType> type) {
        return CallEngine.handleType(handle, type);
    }

    static Status sam_hang_up_options_create(Out<Long> options) {
        options.value = CallEngine.out(new CallEngine.Obj(null));
        CallEngine.release(options.value);
        return CallEngine.ok();
    }

    static Status sam_internal_token_provider_create(Out<Long> provider) {
        provider.value = CallEngine.out(new CallEngine.TokenProvider());
        CallEngine.release(provider.value);
        return CallEngine.ok();
    }

    static Status sam_internal_token_provider_parse_token(long provider, String token) {
        CallEngine.TokenProvider p = CallEngine.get(provider, CallEngine.TokenProvider.class);
        // Any string of three dot-separated parts passes and none is decoded, whereas the SDK
        // reads the token's claims.
        if (p == null || token == null || token.split("\\.").length != 3) {
            return CallEngine.failed("not a token");
        }
        p.token = token;
        return CallEngine.ok();
    }

    static Status sam_local_user_diagnostics_call_feature_get_media_diagnostics(long feature, Out<Long> value) {
        CallEngine.Diagnostics d = CallEngine.get(feature, CallEngine.Diagnostics.class);
        if (d == null) {
            return CallEngine.failed("no diagnostics " + feature);
        }
        value.value = CallEngine.out(d.media);
        return CallEngine.ok();
    }

    static Status sam_local_user_diagnostics_call_feature_get_network_diagnostics(long feature, Out<Long> value) {
        CallEngine.Diagnostics d = CallEngine.get(feature, CallEngine.Diagnostics.class);
        if (d == null) {
            return CallEngine.failed("no diagnostics " + feature);
        }
        value.value = CallEngine.out(d.network);
        return CallEngine.ok();
    }

    /**
     * Only records the event handle; no frames are fed to any view, unlike the SDK's binding, and
     * the same holds for the remote binding below.
     */
    static Status sam_local_video_stream_create_binding_internal(long stream, int type, long event) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        s.binding = event;
        return CallEngine.ok();
    }

    static Status sam_local_video_stream_create_video_device_info_camera_context_context(long camera, Context context, Out<Long> stream) {
        CallEngine.Camera c = CallEngine.get(camera, CallEngine.Camera.class);
        if (c == null) {
            return CallEngine.failed("no camera " + camera);
        }
        stream.value = CallEngine.out(new CallEngine.Stream(c, null));
        CallEngine.release(stream.value);
        return CallEngine.ok();
    }

    static Status sam_local_video_stream_get_source(long stream, Out<Long> camera) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        camera.value = CallEngine.out(s.source);
        return CallEngine.ok();
    }

    static Status sam_local_video_stream_release_binding_internal(long stream, int type, long event) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null || s.binding != event) {
            return CallEngine.failed("no binding " + event);
        }
        s.binding = 0;
        return CallEngine.ok();
    }

    static Status sam_local_video_stream_switch_source_internal(long stream, long camera) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        CallEngine.Camera c = CallEngine.get(camera, CallEngine.Camera.class);
        if (s == null || c == null) {
            return CallEngine.failed("switch source: no stream or camera");
        }
        s.source = c;
        return CallEngine.ok();
    }

    static Status sam_outgoing_video_options_create(Out<Long> options) {
        options.value = CallEngine.out(new CallEngine.VideoOptions());
        CallEngine.release(options.value);
        return CallEngine.ok();
    }

    static Status sam_outgoing_video_options_get_streams(long options, Out<long[]> streams, Out<Integer> count) {
        CallEngine.VideoOptions o = CallEngine.get(options, CallEngine.VideoOptions.class);
        if (o == null) {
            return CallEngine.failed("no video options " + options);
        }
        CallEngine.out(o.streams, streams, count);
        return CallEngine.ok();
    }

    static Status sam_outgoing_video_options_set_outgoing_video_streams_internal(long options, long[] streams, int count) {
        CallEngine.VideoOptions o = CallEngine.get(options, CallEngine.VideoOptions.class);
        if (o == null) {
            return CallEngine.failed("no video options " + options);
        }
        List<CallEngine.Stream> list = new ArrayList<>();
        for (long stream : streams) {
            CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
            if (s == null) {
                return CallEngine.failed("no stream " + stream);
            }
            list.add(s);
        }
        o.streams.clear();
        o.streams.addAll(list);
        return CallEngine.ok();
    }

    static Status sam_participants_updated_event_args_get_added_participants(long args, Out<long[]> value, Out<Integer> count) {
        CallEngine.ParticipantsUpdated a = CallEngine.get(args, CallEngine.ParticipantsUpdated.class);
        if (a == null) {
            return CallEngine.failed("no event args " + args);
        }
        CallEngine.out(a.added, value, count);
        return CallEngine.ok();
    }

    static Status sam_participants_updated_event_args_get_removed_participants(long args, Out<long[]> value, Out<Integer> count) {
        CallEngine.ParticipantsUpdated a = CallEngine.get(args, CallEngine.ParticipantsUpdated.class);
        if (a == null) {
            return CallEngine.failed("no event args " + args);
        }
        CallEngine.out(a.removed, value, count);
        return CallEngine.ok();
    }

    static Status sam_remote_participant_get_identifier_internal(long participant, Out<String> value) {
        CallEngine.Participant p = CallEngine.get(participant, CallEngine.Participant.class);
        if (p == null) {
            return CallEngine.failed("no participant " + participant);
        }
        value.value = p.mri;
        return CallEngine.ok();
    }

    static Status sam_remote_participant_get_incoming_video_streams(long participant, Out<long[]> value, Out<Integer> count) {
        CallEngine.Participant p = CallEngine.get(participant, CallEngine.Participant.class);
        if (p == null) {
            return CallEngine.failed("no participant " + participant);
        }
        CallEngine.out(p.streams, value, count);
        return CallEngine.ok();
    }

    static Status sam_remote_participant_get_state(long participant, Out<ParticipantState> value) {
        CallEngine.Participant p = CallEngine.get(participant, CallEngine.Participant.class);
        if (p == null) {
            return CallEngine.failed("no participant " + participant);
        }
        value.value = p.state;
        return CallEngine.ok();
    }

    static Status sam_remote_video_stream_create_binding_internal(long stream, int type, long event) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        s.binding = event;
        return CallEngine.ok();
    }

    static Status sam_remote_video_stream_release_binding_internal(long stream, long event) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null || s.binding != event) {
            return CallEngine.failed("no binding " + event);
        }
        s.binding = 0;
        return CallEngine.ok();
    }

    static Status sam_remote_video_stream_start_internal(long stream) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        // Only the state changes and events fire; no frames ever arrive, unlike a started stream
        // in the SDK.
        CallEngine.setStreamState(s, VideoStreamState.STARTED);
        return CallEngine.ok();
    }

    static Status sam_remote_video_stream_stop_internal(long stream) {
        CallEngine.Stream s = CallEngine.get(stream, CallEngine.Stream.class);
        if (s == null) {
            return CallEngine.failed("no stream " + stream);
        }
        CallEngine.setStreamState(s, VideoStreamState.AVAILABLE);
        return CallEngine.ok();
    }

    static Status sam_start_call_options_create(Out<Long> options) {
        options.value = CallEngine.out(new CallEngine.CallOptionsObj());
        CallEngine.release(options.value);
        return CallEngine.ok();
    }

    static Status sam_start_call_options_get_audio_options(long options, Out<Long> value) {
        if (CallEngine.get(options, CallEngine.CallOptionsObj.class) == null) {
            return CallEngine.failed("no call options " + options);
        }
        // only the outgoing video options are kept; the deprecated audio options are never set
        value.value = 0L;
        return CallEngine.ok();
    }

    static Status sam_start_call_options_get_video_options(long options, Out<Long> value) {
        if (CallEngine.get(options, CallEngine.CallOptionsObj.class) == null) {
            return CallEngine.failed("no call options " + options);
        }
        // only the outgoing video options are kept; the deprecated video options are never set
        value.value = 0L;
        return CallEngine.ok();
    }

    static Status sam_video_device_info_get_camera_facing(long camera, Out<CameraFacing> value) {
        CallEngine.Camera c = CallEngine.get(camera, CallEngine.Camera.class);
        if (c == null) {
            return CallEngine.failed("no camera " + camera);
        }
        value.value = c.facing;
        return CallEngine.ok();
    }

    static Status sam_video_device_info_get_id(long camera, Out<String> value) {
        CallEngine.Camera c = CallEngine.get(camera, CallEngine.Camera.class);
        if (c == null) {
            return CallEngine.failed("no camera " + camera);
        }
        value.value = c.id;
        return CallEngine.ok();
    }

    static Status sam_video_device_info_get_name(long camera, Out<String> value) {
        CallEngine.Camera c = CallEngine.get(camera, CallEngine.Camera.class);
        if (c == null) {
            return CallEngine.failed("no camera " + camera);
        }
        value.value = c.name;
        return CallEngine.ok();
    }

    static Status sam_video_stream_state_changed_event_args_get_message(long args, Out<String> value) {
        if (CallEngine.get(args, CallEngine.StreamStateChanged.class) == null) {
            return CallEngine.failed("no event args " + args);
        }
        value.value = null;
        return CallEngine.ok();
    }

    static Status sam_video_stream_state_changed_event_args_get_stream(long args, Out<Long> value) {
        CallEngine.StreamStateChanged a = CallEngine.get(args, CallEngine.StreamStateChanged.class);
        if (a == null) {
            return CallEngine.failed("no event args " + args);
        }
        value.value = CallEngine.out(a.stream);
        return CallEngine.ok();
    }

    // ---- references and events of every object

    static Status sam_add_phone_number_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_add_phone_number_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_audio_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_audio_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_audio_stream_state_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_audio_stream_state_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_agent_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_agent_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_agent_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_agent_release(long handle) { return CallEngine.release(handle); }
    /**
     * Subscribing succeeds on any object, but CallEngine fires only StateChanged,
     * RemoteParticipantsUpdated, OutgoingAudioStateChanged, IsMutedChanged and
     * VideoStreamStateChanged, so handlers for every other event here never run, where the SDK
     * raises them.
     */
    static Status sam_call_agent_set_on_calls_updated(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "CallsUpdated", cookie, target); }
    static Status sam_call_agent_set_on_incoming_call(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IncomingCall", cookie, target); }
    static Status sam_call_audio_stream_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_audio_stream_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_captions_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_captions_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_client_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_client_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_client_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_client_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_diagnostics_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_diagnostics_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_end_reason_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_end_reason_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_feature_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_feature_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_release(long handle) { return CallEngine.release(handle); }
    static Status sam_call_set_on_id_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IdChanged", cookie, target); }
    static Status sam_call_set_on_incoming_audio_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IncomingAudioStateChanged", cookie, target); }
    static Status sam_call_set_on_is_muted_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsMutedChanged", cookie, target); }
    static Status sam_call_set_on_local_video_streams_updated(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "LocalVideoStreamsUpdated", cookie, target); }
    static Status sam_call_set_on_outgoing_audio_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "OutgoingAudioStateChanged", cookie, target); }
    static Status sam_call_set_on_remote_participants_updated(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "RemoteParticipantsUpdated", cookie, target); }
    static Status sam_call_set_on_role_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "RoleChanged", cookie, target); }
    static Status sam_call_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_call_set_on_total_participant_count_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "TotalParticipantCountChanged", cookie, target); }
    static Status sam_call_video_stream_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_call_video_stream_release(long handle) { return CallEngine.release(handle); }
    static Status sam_caller_info_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_caller_info_release(long handle) { return CallEngine.release(handle); }
    static Status sam_calls_updated_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_calls_updated_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_create_view_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_create_view_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_create_view_telemetry_event_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_create_view_telemetry_event_release(long handle) { return CallEngine.release(handle); }
    static Status sam_device_manager_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_device_manager_release(long handle) { return CallEngine.release(handle); }
    static Status sam_diagnostic_flag_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_diagnostic_flag_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_diagnostic_quality_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_diagnostic_quality_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_dominant_speakers_call_feature_set_on_dominant_speakers_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "DominantSpeakersChanged", cookie, target); }
    static Status sam_dominant_speakers_info_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_dominant_speakers_info_release(long handle) { return CallEngine.release(handle); }
    static Status sam_emergency_call_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_emergency_call_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_hang_up_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_hang_up_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_incoming_audio_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_incoming_audio_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_incoming_call_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_incoming_call_received_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_incoming_call_received_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_incoming_call_release(long handle) { return CallEngine.release(handle); }
    static Status sam_incoming_mixed_audio_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_incoming_mixed_audio_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_incoming_video_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_incoming_video_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_initialization_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_initialization_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_internal_call_client_events_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_internal_call_client_events_release(long handle) { return CallEngine.release(handle); }
    static Status sam_internal_call_client_events_set_on_call_agent_registered_identifier_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "CallAgentRegisteredIdentifierChanged", cookie, target); }
    static Status sam_internal_registered_identifiers_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_internal_registered_identifiers_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_internal_token_provider_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_internal_token_provider_release(long handle) { return CallEngine.release(handle); }
    static Status sam_internal_token_provider_set_on_token_requested(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "TokenRequested", cookie, target); }
    static Status sam_join_meeting_locator_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_join_meeting_locator_release(long handle) { return CallEngine.release(handle); }
    static Status sam_local_outgoing_audio_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_local_video_effects_feature_set_on_video_effect_disabled(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "VideoEffectDisabled", cookie, target); }
    static Status sam_local_video_effects_feature_set_on_video_effect_enabled(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "VideoEffectEnabled", cookie, target); }
    static Status sam_local_video_effects_feature_set_on_video_effect_error(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "VideoEffectError", cookie, target); }
    static Status sam_local_video_stream_feature_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_local_video_stream_feature_release(long handle) { return CallEngine.release(handle); }
    static Status sam_local_video_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_local_video_streams_updated_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_local_video_streams_updated_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_lowered_hand_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_lowered_hand_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_media_diagnostic_values_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_media_diagnostic_values_release(long handle) { return CallEngine.release(handle); }
    static Status sam_media_diagnostics_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_media_diagnostics_release(long handle) { return CallEngine.release(handle); }
    static Status sam_network_diagnostic_values_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_network_diagnostic_values_release(long handle) { return CallEngine.release(handle); }
    static Status sam_network_diagnostics_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_network_diagnostics_release(long handle) { return CallEngine.release(handle); }
    static Status sam_network_diagnostics_set_on_is_network_relays_unreachable_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsNetworkRelaysUnreachableChanged", cookie, target); }
    static Status sam_network_diagnostics_set_on_is_network_unavailable_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsNetworkUnavailableChanged", cookie, target); }
    static Status sam_network_diagnostics_set_on_network_receive_quality_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "NetworkReceiveQualityChanged", cookie, target); }
    static Status sam_network_diagnostics_set_on_network_reconnection_quality_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "NetworkReconnectionQualityChanged", cookie, target); }
    static Status sam_network_diagnostics_set_on_network_send_quality_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "NetworkSendQualityChanged", cookie, target); }
    static Status sam_outgoing_audio_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_outgoing_audio_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_outgoing_video_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_outgoing_video_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_participants_updated_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_participants_updated_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_property_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_property_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_push_notification_info_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_push_notification_info_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raise_hand_call_feature_set_on_hand_lowered(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "HandLowered", cookie, target); }
    static Status sam_raise_hand_call_feature_set_on_hand_raised(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "HandRaised", cookie, target); }
    static Status sam_raised_hand_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raised_hand_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raised_hand_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raised_hand_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raw_audio_buffer_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raw_audio_buffer_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raw_audio_stream_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raw_audio_stream_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raw_audio_stream_properties_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raw_audio_stream_properties_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raw_incoming_audio_stream_set_on_mixed_audio_buffer_received(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "MixedAudioBufferReceived", cookie, target); }
    static Status sam_raw_incoming_audio_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_raw_incoming_video_stream_set_on_raw_video_frame_received(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "RawVideoFrameReceived", cookie, target); }
    static Status sam_raw_incoming_video_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_raw_outgoing_audio_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_raw_outgoing_video_stream_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raw_outgoing_video_stream_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raw_video_frame_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raw_video_frame_received_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_raw_video_frame_received_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_raw_video_frame_release(long handle) { return CallEngine.release(handle); }
    static Status sam_recording_call_feature_set_on_is_recording_active_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsRecordingActiveChanged", cookie, target); }
    static Status sam_remote_incoming_audio_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_remote_participant_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_remote_participant_release(long handle) { return CallEngine.release(handle); }
    static Status sam_remote_participant_set_on_display_name_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "DisplayNameChanged", cookie, target); }
    static Status sam_remote_participant_set_on_is_muted_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsMutedChanged", cookie, target); }
    static Status sam_remote_participant_set_on_is_speaking_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsSpeakingChanged", cookie, target); }
    static Status sam_remote_participant_set_on_role_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "RoleChanged", cookie, target); }
    static Status sam_remote_participant_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_remote_participant_set_on_video_stream_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "VideoStreamStateChanged", cookie, target); }
    static Status sam_remote_participant_set_on_video_streams_updated(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "VideoStreamsUpdated", cookie, target); }
    static Status sam_remote_video_stream_set_on_state_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "StateChanged", cookie, target); }
    static Status sam_remote_video_streams_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_remote_video_streams_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_start_captions_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_start_captions_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_teams_captions_received_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_teams_captions_received_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_teams_captions_set_on_active_caption_language_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "ActiveCaptionLanguageChanged", cookie, target); }
    static Status sam_teams_captions_set_on_active_spoken_language_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "ActiveSpokenLanguageChanged", cookie, target); }
    static Status sam_teams_captions_set_on_captions_enabled_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "CaptionsEnabledChanged", cookie, target); }
    static Status sam_teams_captions_set_on_captions_received(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "CaptionsReceived", cookie, target); }
    static Status sam_transcription_call_feature_set_on_is_transcription_active_changed(long handle, long cookie, Object target) { return CallEngine.subscribe(handle, "IsTranscriptionActiveChanged", cookie, target); }
    static Status sam_video_device_info_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_device_info_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_devices_updated_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_devices_updated_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_effect_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_effect_disabled_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_effect_disabled_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_effect_enabled_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_effect_enabled_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_effect_error_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_effect_error_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_effect_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_options_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_options_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_stream_format_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_stream_format_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_stream_format_changed_event_args_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_stream_format_release(long handle) { return CallEngine.release(handle); }
    static Status sam_video_stream_state_changed_event_args_addref(long handle) { return CallEngine.addref(handle); }
    static Status sam_video_stream_state_changed_event_args_release(long handle) { return CallEngine.release(handle); }

    // ---- not on the app's call path

    static Status sam_audio_options_create(Out<Long> a0) { return unreached("sam_audio_options_create"); }
    static Status sam_audio_options_get_is_muted(long a0, Out<Boolean> a1) { return unreached("sam_audio_options_get_is_muted"); }
    static Status sam_audio_options_set_is_muted(long a0, boolean a1) { return unreached("sam_audio_options_set_is_muted"); }
    static Status sam_call_add_participant_string_participant(long a0, String a1, Out<Long> a2) { return unreached("sam_call_add_participant_string_participant"); }
    static Status sam_call_add_participant_string_participant_add_phone_number_options_options(long a0, String a1, long a2, Out<Long> a3) { return unreached("sam_call_add_participant_string_participant_add_phone_number_options_options"); }
    static Status sam_call_agent_handle_push_notification(long a0, long a1) { return unreached("sam_call_agent_handle_push_notification"); }
    static Status sam_call_agent_join_internal(long a0, long a1, long a2, Out<Long> a3) { return unreached("sam_call_agent_join_internal"); }
    static Status sam_call_agent_options_create(Out<Long> a0) { return unreached("sam_call_agent_options_create"); }
    static Status sam_call_agent_options_get_display_name(long a0, Out<String> a1) { return unreached("sam_call_agent_options_get_display_name"); }
    static Status sam_call_agent_options_get_emergency_call_options(long a0, Out<Long> a1) { return unreached("sam_call_agent_options_get_emergency_call_options"); }
    static Status sam_call_agent_options_set_display_name(long a0, String a1) { return unreached("sam_call_agent_options_set_display_name"); }
    static Status sam_call_agent_options_set_emergency_call_options(long a0, long a1) { return unreached("sam_call_agent_options_set_emergency_call_options"); }
    static Status sam_call_agent_register_push_notification_internal(long a0, String a1) { return unreached("sam_call_agent_register_push_notification_internal"); }
    static Status sam_call_agent_unregister_push_notification(long a0) { return unreached("sam_call_agent_unregister_push_notification"); }
    static Status sam_call_audio_stream_get_direction(long a0, Out<StreamDirection> a1) { return unreached("sam_call_audio_stream_get_direction"); }
    static Status sam_call_audio_stream_get_state(long a0, Out<AudioStreamState> a1) { return unreached("sam_call_audio_stream_get_state"); }
    static Status sam_call_audio_stream_get_type(long a0, Out<AudioStreamType> a1) { return unreached("sam_call_audio_stream_get_type"); }
    static Status sam_call_captions_get_active_spoken_language(long a0, Out<String> a1) { return unreached("sam_call_captions_get_active_spoken_language"); }
    static Status sam_call_captions_get_captions_type(long a0, Out<CaptionsType> a1) { return unreached("sam_call_captions_get_captions_type"); }
    static Status sam_call_captions_get_is_enabled(long a0, Out<Boolean> a1) { return unreached("sam_call_captions_get_is_enabled"); }
    static Status sam_call_captions_get_supported_spoken_languages(long a0, Out<String[]> a1, Out<Integer> a2) { return unreached("sam_call_captions_get_supported_spoken_languages"); }
    static Status sam_call_captions_get_supported_spoken_languages_internal(long a0, Out<String[]> a1, Out<Integer> a2) { return unreached("sam_call_captions_get_supported_spoken_languages_internal"); }
    static Status sam_call_captions_set_spoken_language(long a0, String a1) { return unreached("sam_call_captions_set_spoken_language"); }
    static Status sam_call_captions_start_captions(long a0, long a1) { return unreached("sam_call_captions_start_captions"); }
    static Status sam_call_captions_stop_captions(long a0) { return unreached("sam_call_captions_stop_captions"); }
    static Status sam_call_get_active_incoming_audio_stream(long a0, Out<Long> a1) { return unreached("sam_call_get_active_incoming_audio_stream"); }
    static Status sam_call_get_active_outgoing_audio_stream(long a0, Out<Long> a1) { return unreached("sam_call_get_active_outgoing_audio_stream"); }
    static Status sam_call_get_call_end_reason(long a0, Out<Long> a1) { return unreached("sam_call_get_call_end_reason"); }
    static Status sam_call_get_call_participant_role(long a0, Out<CallParticipantRole> a1) { return unreached("sam_call_get_call_participant_role"); }
    static Status sam_call_get_caller_info(long a0, Out<Long> a1) { return unreached("sam_call_get_caller_info"); }
    static Status sam_call_get_captions_call_feature(long a0, Out<Long> a1) { return unreached("sam_call_get_captions_call_feature"); }
    static Status sam_call_get_current_audio_stream(long a0, StreamDirection a1, Out<Long> a2) { return unreached("sam_call_get_current_audio_stream"); }
    static Status sam_call_get_direction(long a0, Out<CallDirection> a1) { return unreached("sam_call_get_direction"); }
    static Status sam_call_get_dominant_speakers_call_feature(long a0, Out<Long> a1) { return unreached("sam_call_get_dominant_speakers_call_feature"); }
    static Status sam_call_get_is_incoming_audio_muted(long a0, Out<Boolean> a1) { return unreached("sam_call_get_is_incoming_audio_muted"); }
    static Status sam_call_get_local_video_streams(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_call_get_local_video_streams"); }
    static Status sam_call_get_raise_hand_call_feature(long a0, Out<Long> a1) { return unreached("sam_call_get_raise_hand_call_feature"); }
    static Status sam_call_get_recording_call_feature(long a0, Out<Long> a1) { return unreached("sam_call_get_recording_call_feature"); }
    static Status sam_call_get_total_participant_count(long a0, Out<Integer> a1) { return unreached("sam_call_get_total_participant_count"); }
    static Status sam_call_get_transcription_call_feature(long a0, Out<Long> a1) { return unreached("sam_call_get_transcription_call_feature"); }
    static Status sam_call_hold(long a0) { return unreached("sam_call_hold"); }
    static Status sam_call_mute_speaker_internal(long a0, boolean a1) { return unreached("sam_call_mute_speaker_internal"); }
    static Status sam_call_options_set_incoming_audio_options(long a0, long a1) { return unreached("sam_call_options_set_incoming_audio_options"); }
    static Status sam_call_options_set_incoming_video_options(long a0, long a1) { return unreached("sam_call_options_set_incoming_video_options"); }
    static Status sam_call_options_set_outgoing_audio_options(long a0, long a1) { return unreached("sam_call_options_set_outgoing_audio_options"); }
    static Status sam_call_remove_participant(long a0, long a1) { return unreached("sam_call_remove_participant"); }
    static Status sam_call_resume(long a0) { return unreached("sam_call_resume"); }
    static Status sam_call_send_dtmf(long a0, DtmfTone a1) { return unreached("sam_call_send_dtmf"); }
    static Status sam_call_start_audio_internal(long a0, long a1) { return unreached("sam_call_start_audio_internal"); }
    static Status sam_call_start_video_internal(long a0, long a1) { return unreached("sam_call_start_video_internal"); }
    static Status sam_call_stop_audio_internal(long a0, long a1) { return unreached("sam_call_stop_audio_internal"); }
    static Status sam_device_manager_set_device_orientation(long a0, int a1) { return unreached("sam_device_manager_set_device_orientation"); }
    static Status sam_dominant_speakers_call_feature_get_dominant_speakers_info(long a0, Out<Long> a1) { return unreached("sam_dominant_speakers_call_feature_get_dominant_speakers_info"); }
    static Status sam_dominant_speakers_info_get_last_updated_at(long a0, Out<Long> a1) { return unreached("sam_dominant_speakers_info_get_last_updated_at"); }
    static Status sam_dominant_speakers_info_get_speakers_internal(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_dominant_speakers_info_get_speakers_internal"); }
    static Status sam_emergency_call_options_create(Out<Long> a0) { return unreached("sam_emergency_call_options_create"); }
    static Status sam_emergency_call_options_get_country_code(long a0, Out<String> a1) { return unreached("sam_emergency_call_options_get_country_code"); }
    static Status sam_emergency_call_options_set_country_code(long a0, String a1) { return unreached("sam_emergency_call_options_set_country_code"); }
    static Status sam_incoming_video_options_create(Out<Long> a0) { return unreached("sam_incoming_video_options_create"); }
    static Status sam_incoming_video_options_get_stream_type(long a0, Out<VideoStreamType> a1) { return unreached("sam_incoming_video_options_get_stream_type"); }
    static Status sam_incoming_video_options_set_stream_type(long a0, VideoStreamType a1) { return unreached("sam_incoming_video_options_set_stream_type"); }
    static Status sam_incoming_video_stream_get_participant_source_id(long a0, Out<String> a1) { return unreached("sam_incoming_video_stream_get_participant_source_id"); }
    static Status sam_initialization_options_create(Out<Long> a0) { return unreached("sam_initialization_options_create"); }
    static Status sam_initialization_options_get_data_path(long a0, Out<String> a1) { return unreached("sam_initialization_options_get_data_path"); }
    static Status sam_initialization_options_get_is_encrypted(long a0, Out<Boolean> a1) { return unreached("sam_initialization_options_get_is_encrypted"); }
    static Status sam_initialization_options_get_log_file_name(long a0, Out<String> a1) { return unreached("sam_initialization_options_get_log_file_name"); }
    static Status sam_initialization_options_get_stdout_logging(long a0, Out<Boolean> a1) { return unreached("sam_initialization_options_get_stdout_logging"); }
    static Status sam_initialization_options_set_data_path(long a0, String a1) { return unreached("sam_initialization_options_set_data_path"); }
    static Status sam_initialization_options_set_is_encrypted(long a0, boolean a1) { return unreached("sam_initialization_options_set_is_encrypted"); }
    static Status sam_initialization_options_set_log_file_name(long a0, String a1) { return unreached("sam_initialization_options_set_log_file_name"); }
    static Status sam_initialization_options_set_stdout_logging(long a0, boolean a1) { return unreached("sam_initialization_options_set_stdout_logging"); }
    static Status sam_internal_call_client_events_create(Out<Long> a0) { return unreached("sam_internal_call_client_events_create"); }
    static Status sam_internal_registered_identifiers_changed_event_args_get_registered_identifiers(long a0, Out<String[]> a1, Out<Integer> a2) { return unreached("sam_internal_registered_identifiers_changed_event_args_get_registered_identifiers"); }
    static Status sam_internal_token_provider_set_error(long a0, String a1) { return unreached("sam_internal_token_provider_set_error"); }
    static Status sam_internal_token_provider_set_token(long a0, String a1, String a2, String a3, String a4, String a5) { return unreached("sam_internal_token_provider_set_token"); }
    static Status sam_join_call_options_create(Out<Long> a0) { return unreached("sam_join_call_options_create"); }
    static Status sam_join_call_options_get_audio_options(long a0, Out<Long> a1) { return unreached("sam_join_call_options_get_audio_options"); }
    static Status sam_join_call_options_get_video_options(long a0, Out<Long> a1) { return unreached("sam_join_call_options_get_video_options"); }
    static Status sam_join_call_options_set_audio_options(long a0, long a1) { return unreached("sam_join_call_options_set_audio_options"); }
    static Status sam_join_call_options_set_video_options(long a0, long a1) { return unreached("sam_join_call_options_set_video_options"); }
    static Status sam_local_outgoing_audio_stream_create(Out<Long> a0) { return unreached("sam_local_outgoing_audio_stream_create"); }
    static Status sam_local_video_effects_feature_disable_effect(long a0, long a1) { return unreached("sam_local_video_effects_feature_disable_effect"); }
    static Status sam_local_video_effects_feature_enable_effect(long a0, long a1) { return unreached("sam_local_video_effects_feature_enable_effect"); }
    static Status sam_local_video_effects_feature_is_effect_supported(long a0, long a1, Out<Boolean> a2) { return unreached("sam_local_video_effects_feature_is_effect_supported"); }
    static Status sam_local_video_stream_feature_get_name(long a0, Out<String> a1) { return unreached("sam_local_video_stream_feature_get_name"); }
    static Status sam_local_video_stream_get_is_sending(long a0, Out<Boolean> a1) { return unreached("sam_local_video_stream_get_is_sending"); }
    static Status sam_local_video_stream_get_local_video_effects_feature(long a0, Out<Long> a1) { return unreached("sam_local_video_stream_get_local_video_effects_feature"); }
    static Status sam_local_video_stream_get_video_object_id(long a0, Out<Integer> a1) { return unreached("sam_local_video_stream_get_video_object_id"); }
    static Status sam_local_video_stream_set_video_device(long a0, long a1) { return unreached("sam_local_video_stream_set_video_device"); }
    static Status sam_network_diagnostic_values_get_bool_value_internal(long a0, NetworkDiagnosticType a1, Out<Boolean> a2) { return unreached("sam_network_diagnostic_values_get_bool_value_internal"); }
    static Status sam_network_diagnostic_values_get_last_updated_at(long a0, Out<Long> a1) { return unreached("sam_network_diagnostic_values_get_last_updated_at"); }
    static Status sam_network_diagnostic_values_get_quality_value_internal(long a0, NetworkDiagnosticType a1, Out<DiagnosticQuality> a2) { return unreached("sam_network_diagnostic_values_get_quality_value_internal"); }
    static Status sam_network_diagnostics_get_latest_internal(long a0, Out<Long> a1) { return unreached("sam_network_diagnostics_get_latest_internal"); }
    static Status sam_outgoing_audio_options_create(Out<Long> a0) { return unreached("sam_outgoing_audio_options_create"); }
    static Status sam_outgoing_audio_options_get_muted(long a0, Out<Boolean> a1) { return unreached("sam_outgoing_audio_options_get_muted"); }
    static Status sam_outgoing_audio_options_get_stream(long a0, Out<Long> a1) { return unreached("sam_outgoing_audio_options_get_stream"); }
    static Status sam_outgoing_audio_options_set_muted(long a0, boolean a1) { return unreached("sam_outgoing_audio_options_set_muted"); }
    static Status sam_outgoing_audio_options_set_stream(long a0, long a1) { return unreached("sam_outgoing_audio_options_set_stream"); }
    static Status sam_push_notification_info_get_call_id_internal(long a0, Out<String> a1) { return unreached("sam_push_notification_info_get_call_id_internal"); }
    static Status sam_push_notification_info_get_event_type(long a0, Out<PushNotificationEventType> a1) { return unreached("sam_push_notification_info_get_event_type"); }
    static Status sam_push_notification_info_get_from_display_name(long a0, Out<String> a1) { return unreached("sam_push_notification_info_get_from_display_name"); }
    static Status sam_push_notification_info_get_from_internal(long a0, Out<String> a1) { return unreached("sam_push_notification_info_get_from_internal"); }
    static Status sam_push_notification_info_get_incoming_with_video(long a0, Out<Boolean> a1) { return unreached("sam_push_notification_info_get_incoming_with_video"); }
    static Status sam_push_notification_info_get_to_internal(long a0, Out<String> a1) { return unreached("sam_push_notification_info_get_to_internal"); }
    static Status sam_push_notification_info_parse_internal(String a0, Out<Long> a1) { return unreached("sam_push_notification_info_parse_internal"); }
    static Status sam_raise_hand_call_feature_get_raised_hands(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_raise_hand_call_feature_get_raised_hands"); }
    static Status sam_raise_hand_call_feature_lower_all_hands(long a0) { return unreached("sam_raise_hand_call_feature_lower_all_hands"); }
    static Status sam_raise_hand_call_feature_lower_hand(long a0) { return unreached("sam_raise_hand_call_feature_lower_hand"); }
    static Status sam_raise_hand_call_feature_lower_hands_internal(long a0, String[] a1, int a2) { return unreached("sam_raise_hand_call_feature_lower_hands_internal"); }
    static Status sam_raise_hand_call_feature_raise_hand(long a0) { return unreached("sam_raise_hand_call_feature_raise_hand"); }
    static Status sam_raised_hand_changed_event_args_get_participant(long a0, Out<String> a1) { return unreached("sam_raised_hand_changed_event_args_get_participant"); }
    static Status sam_raised_hand_get_order(long a0, Out<Integer> a1) { return unreached("sam_raised_hand_get_order"); }
    static Status sam_raised_hand_get_participant(long a0, Out<String> a1) { return unreached("sam_raised_hand_get_participant"); }
    static Status sam_raw_audio_buffer_create(Out<Long> a0) { return unreached("sam_raw_audio_buffer_create"); }
    static Status sam_raw_audio_buffer_dispose(long a0) { return unreached("sam_raw_audio_buffer_dispose"); }
    static Status sam_raw_audio_buffer_get_buffer(long a0, Out<ByteBuffer> a1) { return unreached("sam_raw_audio_buffer_get_buffer"); }
    static Status sam_raw_audio_buffer_get_timestamp_in_ticks(long a0, Out<Long> a1) { return unreached("sam_raw_audio_buffer_get_timestamp_in_ticks"); }
    static Status sam_raw_audio_buffer_set_buffer(long a0, ByteBuffer a1) { return unreached("sam_raw_audio_buffer_set_buffer"); }
    static Status sam_raw_audio_buffer_set_timestamp_in_ticks(long a0, long a1) { return unreached("sam_raw_audio_buffer_set_timestamp_in_ticks"); }
    static Status sam_raw_audio_stream_properties_get_channel_mode(long a0, Out<AudioStreamChannelMode> a1) { return unreached("sam_raw_audio_stream_properties_get_channel_mode"); }
    static Status sam_raw_audio_stream_properties_get_format(long a0, Out<AudioStreamFormat> a1) { return unreached("sam_raw_audio_stream_properties_get_format"); }
    static Status sam_raw_audio_stream_properties_get_sample_rate(long a0, Out<AudioStreamSampleRate> a1) { return unreached("sam_raw_audio_stream_properties_get_sample_rate"); }
    static Status sam_raw_audio_stream_properties_set_channel_mode(long a0, AudioStreamChannelMode a1) { return unreached("sam_raw_audio_stream_properties_set_channel_mode"); }
    static Status sam_raw_audio_stream_properties_set_format(long a0, AudioStreamFormat a1) { return unreached("sam_raw_audio_stream_properties_set_format"); }
    static Status sam_raw_audio_stream_properties_set_sample_rate(long a0, AudioStreamSampleRate a1) { return unreached("sam_raw_audio_stream_properties_set_sample_rate"); }
    static Status sam_raw_incoming_audio_stream_create_raw_incoming_audio_stream_options_options(long a0, Out<Long> a1) { return unreached("sam_raw_incoming_audio_stream_create_raw_incoming_audio_stream_options_options"); }
    static Status sam_raw_incoming_audio_stream_options_create(Out<Long> a0) { return unreached("sam_raw_incoming_audio_stream_options_create"); }
    static Status sam_raw_incoming_audio_stream_options_get_properties(long a0, Out<Long> a1) { return unreached("sam_raw_incoming_audio_stream_options_get_properties"); }
    static Status sam_raw_incoming_audio_stream_options_set_properties(long a0, long a1) { return unreached("sam_raw_incoming_audio_stream_options_set_properties"); }
    static Status sam_raw_incoming_audio_stream_properties_create(Out<Long> a0) { return unreached("sam_raw_incoming_audio_stream_properties_create"); }
    static Status sam_raw_incoming_video_stream_start(long a0) { return unreached("sam_raw_incoming_video_stream_start"); }
    static Status sam_raw_incoming_video_stream_stop(long a0) { return unreached("sam_raw_incoming_video_stream_stop"); }
    static Status sam_raw_outgoing_audio_stream_create_raw_outgoing_audio_stream_options_options(long a0, Out<Long> a1) { return unreached("sam_raw_outgoing_audio_stream_create_raw_outgoing_audio_stream_options_options"); }
    static Status sam_raw_outgoing_audio_stream_get_expected_buffer_size_in_bytes(long a0, Out<Long> a1) { return unreached("sam_raw_outgoing_audio_stream_get_expected_buffer_size_in_bytes"); }
    static Status sam_raw_outgoing_audio_stream_get_properties(long a0, Out<Long> a1) { return unreached("sam_raw_outgoing_audio_stream_get_properties"); }
    static Status sam_raw_outgoing_audio_stream_options_create(Out<Long> a0) { return unreached("sam_raw_outgoing_audio_stream_options_create"); }
    static Status sam_raw_outgoing_audio_stream_options_get_properties(long a0, Out<Long> a1) { return unreached("sam_raw_outgoing_audio_stream_options_get_properties"); }
    static Status sam_raw_outgoing_audio_stream_options_set_properties(long a0, long a1) { return unreached("sam_raw_outgoing_audio_stream_options_set_properties"); }
    static Status sam_raw_outgoing_audio_stream_properties_create(Out<Long> a0) { return unreached("sam_raw_outgoing_audio_stream_properties_create"); }
    static Status sam_raw_outgoing_audio_stream_properties_get_buffer_duration(long a0, Out<AudioStreamBufferDuration> a1) { return unreached("sam_raw_outgoing_audio_stream_properties_get_buffer_duration"); }
    static Status sam_raw_outgoing_audio_stream_properties_set_buffer_duration(long a0, AudioStreamBufferDuration a1) { return unreached("sam_raw_outgoing_audio_stream_properties_set_buffer_duration"); }
    static Status sam_raw_outgoing_audio_stream_send_raw_audio_buffer(long a0, long a1) { return unreached("sam_raw_outgoing_audio_stream_send_raw_audio_buffer"); }
    static Status sam_raw_outgoing_video_stream_get_format(long a0, Out<Long> a1) { return unreached("sam_raw_outgoing_video_stream_get_format"); }
    static Status sam_raw_outgoing_video_stream_get_timestamp_in_ticks(long a0, Out<Long> a1) { return unreached("sam_raw_outgoing_video_stream_get_timestamp_in_ticks"); }
    static Status sam_raw_outgoing_video_stream_options_create(Out<Long> a0) { return unreached("sam_raw_outgoing_video_stream_options_create"); }
    static Status sam_raw_outgoing_video_stream_options_get_formats(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_raw_outgoing_video_stream_options_get_formats"); }
    static Status sam_raw_outgoing_video_stream_options_set_formats_internal(long a0, long[] a1, int a2) { return unreached("sam_raw_outgoing_video_stream_options_set_formats_internal"); }
    static Status sam_raw_outgoing_video_stream_send_raw_video_frame(long a0, long a1) { return unreached("sam_raw_outgoing_video_stream_send_raw_video_frame"); }
    static Status sam_raw_video_frame_buffer_create(Out<Long> a0) { return unreached("sam_raw_video_frame_buffer_create"); }
    static Status sam_raw_video_frame_buffer_get_buffers_android(long a0, Out<Object> a1) { return unreached("sam_raw_video_frame_buffer_get_buffers_android"); }
    static Status sam_raw_video_frame_buffer_set_buffers_android(long a0, Object a1) { return unreached("sam_raw_video_frame_buffer_set_buffers_android"); }
    static Status sam_raw_video_frame_dispose(long a0) { return unreached("sam_raw_video_frame_dispose"); }
    static Status sam_raw_video_frame_get_stream_format(long a0, Out<Long> a1) { return unreached("sam_raw_video_frame_get_stream_format"); }
    static Status sam_raw_video_frame_get_timestamp_in_ticks(long a0, Out<Long> a1) { return unreached("sam_raw_video_frame_get_timestamp_in_ticks"); }
    static Status sam_raw_video_frame_get_type(long a0, Out<RawVideoFrameType> a1) { return unreached("sam_raw_video_frame_get_type"); }
    static Status sam_raw_video_frame_received_event_args_get_frame(long a0, Out<Long> a1) { return unreached("sam_raw_video_frame_received_event_args_get_frame"); }
    static Status sam_raw_video_frame_received_event_args_get_video_stream_id(long a0, Out<Integer> a1) { return unreached("sam_raw_video_frame_received_event_args_get_video_stream_id"); }
    static Status sam_raw_video_frame_set_stream_format(long a0, long a1) { return unreached("sam_raw_video_frame_set_stream_format"); }
    static Status sam_raw_video_frame_set_timestamp_in_ticks(long a0, long a1) { return unreached("sam_raw_video_frame_set_timestamp_in_ticks"); }
    static Status sam_recording_call_feature_get_is_recording_active(long a0, Out<Boolean> a1) { return unreached("sam_recording_call_feature_get_is_recording_active"); }
    static Status sam_remote_incoming_audio_stream_create(Out<Long> a0) { return unreached("sam_remote_incoming_audio_stream_create"); }
    static Status sam_remote_participant_get_call_end_reason(long a0, Out<Long> a1) { return unreached("sam_remote_participant_get_call_end_reason"); }
    static Status sam_remote_participant_get_call_participant_role(long a0, Out<CallParticipantRole> a1) { return unreached("sam_remote_participant_get_call_participant_role"); }
    static Status sam_remote_participant_get_display_name(long a0, Out<String> a1) { return unreached("sam_remote_participant_get_display_name"); }
    static Status sam_remote_participant_get_is_muted(long a0, Out<Boolean> a1) { return unreached("sam_remote_participant_get_is_muted"); }
    static Status sam_remote_participant_get_is_speaking(long a0, Out<Boolean> a1) { return unreached("sam_remote_participant_get_is_speaking"); }
    static Status sam_remote_participant_get_video_streams(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_remote_participant_get_video_streams"); }
    static Status sam_remote_video_stream_get_is_available(long a0, Out<Boolean> a1) { return unreached("sam_remote_video_stream_get_is_available"); }
    static Status sam_remote_video_stream_release_binding_ex_internal(long a0, int a1, long a2) { return unreached("sam_remote_video_stream_release_binding_ex_internal"); }
    static Status sam_start_call_options_set_audio_options(long a0, long a1) { return unreached("sam_start_call_options_set_audio_options"); }
    static Status sam_teams_captions_get_active_caption_language(long a0, Out<String> a1) { return unreached("sam_teams_captions_get_active_caption_language"); }
    static Status sam_teams_captions_get_supported_caption_languages(long a0, Out<String[]> a1, Out<Integer> a2) { return unreached("sam_teams_captions_get_supported_caption_languages"); }
    static Status sam_teams_captions_get_supported_caption_languages_internal(long a0, Out<String[]> a1, Out<Integer> a2) { return unreached("sam_teams_captions_get_supported_caption_languages_internal"); }
    static Status sam_teams_captions_received_event_args_get_caption_language(long a0, Out<String> a1) { return unreached("sam_teams_captions_received_event_args_get_caption_language"); }
    static Status sam_teams_captions_received_event_args_get_caption_text(long a0, Out<String> a1) { return unreached("sam_teams_captions_received_event_args_get_caption_text"); }
    static Status sam_teams_captions_received_event_args_get_result_type(long a0, Out<CaptionsResultType> a1) { return unreached("sam_teams_captions_received_event_args_get_result_type"); }
    static Status sam_teams_captions_received_event_args_get_speaker(long a0, Out<Long> a1) { return unreached("sam_teams_captions_received_event_args_get_speaker"); }
    static Status sam_teams_captions_received_event_args_get_spoken_language(long a0, Out<String> a1) { return unreached("sam_teams_captions_received_event_args_get_spoken_language"); }
    static Status sam_teams_captions_received_event_args_get_spoken_text(long a0, Out<String> a1) { return unreached("sam_teams_captions_received_event_args_get_spoken_text"); }
    static Status sam_teams_captions_received_event_args_get_timestamp(long a0, Out<Long> a1) { return unreached("sam_teams_captions_received_event_args_get_timestamp"); }
    static Status sam_teams_captions_set_caption_language(long a0, String a1) { return unreached("sam_teams_captions_set_caption_language"); }
    static Status sam_teams_meeting_coordinates_locator_create_string_thread_id_guid_organizer_id_guid_tenant_id_string_message_id(String a0, UUID a1, UUID a2, String a3, Out<Long> a4) { return unreached("sam_teams_meeting_coordinates_locator_create_string_thread_id_guid_organizer_id_guid_tenant_id_string_message_id"); }
    static Status sam_teams_meeting_coordinates_locator_get_message_id(long a0, Out<String> a1) { return unreached("sam_teams_meeting_coordinates_locator_get_message_id"); }
    static Status sam_teams_meeting_coordinates_locator_get_organizer_id(long a0, Out<UUID> a1) { return unreached("sam_teams_meeting_coordinates_locator_get_organizer_id"); }
    static Status sam_teams_meeting_coordinates_locator_get_tenant_id(long a0, Out<UUID> a1) { return unreached("sam_teams_meeting_coordinates_locator_get_tenant_id"); }
    static Status sam_teams_meeting_coordinates_locator_get_thread_id(long a0, Out<String> a1) { return unreached("sam_teams_meeting_coordinates_locator_get_thread_id"); }
    static Status sam_teams_meeting_link_locator_create_string_meeting_link(String a0, Out<Long> a1) { return unreached("sam_teams_meeting_link_locator_create_string_meeting_link"); }
    static Status sam_teams_meeting_link_locator_get_meeting_link(long a0, Out<String> a1) { return unreached("sam_teams_meeting_link_locator_get_meeting_link"); }
    static Status sam_transcription_call_feature_get_is_transcription_active(long a0, Out<Boolean> a1) { return unreached("sam_transcription_call_feature_get_is_transcription_active"); }
    static Status sam_video_device_info_get_device_type(long a0, Out<VideoDeviceType> a1) { return unreached("sam_video_device_info_get_device_type"); }
    static Status sam_video_devices_updated_event_args_get_added_video_devices(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_video_devices_updated_event_args_get_added_video_devices"); }
    static Status sam_video_devices_updated_event_args_get_removed_video_devices(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_video_devices_updated_event_args_get_removed_video_devices"); }
    static Status sam_video_effect_disabled_event_args_get_video_effect_name(long a0, Out<String> a1) { return unreached("sam_video_effect_disabled_event_args_get_video_effect_name"); }
    static Status sam_video_effect_enabled_event_args_get_video_effect_name(long a0, Out<String> a1) { return unreached("sam_video_effect_enabled_event_args_get_video_effect_name"); }
    static Status sam_video_effect_error_event_args_get_code(long a0, Out<String> a1) { return unreached("sam_video_effect_error_event_args_get_code"); }
    static Status sam_video_effect_error_event_args_get_message(long a0, Out<String> a1) { return unreached("sam_video_effect_error_event_args_get_message"); }
    static Status sam_video_effect_error_event_args_get_video_effect_name(long a0, Out<String> a1) { return unreached("sam_video_effect_error_event_args_get_video_effect_name"); }
    static Status sam_video_effect_get_name(long a0, Out<String> a1) { return unreached("sam_video_effect_get_name"); }
    static Status sam_video_options_create_local_video_streams(long[] a0, int a1, Out<Long> a2) { return unreached("sam_video_options_create_local_video_streams"); }
    static Status sam_video_options_get_local_video_streams(long a0, Out<long[]> a1, Out<Integer> a2) { return unreached("sam_video_options_get_local_video_streams"); }
    static Status sam_video_stream_format_changed_event_args_get_format(long a0, Out<Long> a1) { return unreached("sam_video_stream_format_changed_event_args_get_format"); }
    static Status sam_video_stream_format_create(Out<Long> a0) { return unreached("sam_video_stream_format_create"); }
    static Status sam_video_stream_format_get_frames_per_second(long a0, Out<Float> a1) { return unreached("sam_video_stream_format_get_frames_per_second"); }
    static Status sam_video_stream_format_get_height(long a0, Out<Integer> a1) { return unreached("sam_video_stream_format_get_height"); }
    static Status sam_video_stream_format_get_pixel_format(long a0, Out<VideoStreamPixelFormat> a1) { return unreached("sam_video_stream_format_get_pixel_format"); }
    static Status sam_video_stream_format_get_resolution(long a0, Out<VideoStreamResolution> a1) { return unreached("sam_video_stream_format_get_resolution"); }
    static Status sam_video_stream_format_get_stride1(long a0, Out<Integer> a1) { return unreached("sam_video_stream_format_get_stride1"); }
    static Status sam_video_stream_format_get_stride2(long a0, Out<Integer> a1) { return unreached("sam_video_stream_format_get_stride2"); }
    static Status sam_video_stream_format_get_stride3(long a0, Out<Integer> a1) { return unreached("sam_video_stream_format_get_stride3"); }
    static Status sam_video_stream_format_get_width(long a0, Out<Integer> a1) { return unreached("sam_video_stream_format_get_width"); }
    static Status sam_video_stream_format_set_frames_per_second(long a0, float a1) { return unreached("sam_video_stream_format_set_frames_per_second"); }
    static Status sam_video_stream_format_set_height(long a0, int a1) { return unreached("sam_video_stream_format_set_height"); }
    static Status sam_video_stream_format_set_pixel_format(long a0, VideoStreamPixelFormat a1) { return unreached("sam_video_stream_format_set_pixel_format"); }
    static Status sam_video_stream_format_set_resolution(long a0, VideoStreamResolution a1) { return unreached("sam_video_stream_format_set_resolution"); }
    static Status sam_video_stream_format_set_stride1(long a0, int a1) { return unreached("sam_video_stream_format_set_stride1"); }
    static Status sam_video_stream_format_set_stride2(long a0, int a1) { return unreached("sam_video_stream_format_set_stride2"); }
    static Status sam_video_stream_format_set_stride3(long a0, int a1) { return unreached("sam_video_stream_format_set_stride3"); }
    static Status sam_video_stream_format_set_width(long a0, int a1) { return unreached("sam_video_stream_format_set_width"); }
}
