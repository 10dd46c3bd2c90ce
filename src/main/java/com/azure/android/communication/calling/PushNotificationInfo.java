/*
 * Builds a parsed push-notification record from a map of payload strings and exposes its fields,
 * which are stored in native code behind a handle. fromMap turns the map into a JSON string, hands
 * it to the native parser and wraps the returned handle through the shared ProjectedObjectCache.
 * Each getter then reads one field through the handle and passes the returned Status to
 * checkStatus.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * PushNotificationInfo converted from the incoming push notification.
 */


public final class PushNotificationInfo {
    long handle;

    PushNotificationInfo(long cookie, boolean isInstanceValid) {
        this.handle = cookie;
        if (!isInstanceValid) {
            NativeLibrary.sam_push_notification_info_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Values containing "{" are embedded as parsed JSON, a key equal to eventType in any letter
     * case becomes a number, and all other values stay strings; for example {eventType: "3", x:
     * "a"} becomes {"data":{"eventType":3,"x":"a"}}. A non-numeric eventType throws
     * NumberFormatException, and a null value throws NullPointerException at the contains check.
     */
    private static String extractNotificationMessage(Map<String, String> data) {
        JsonObject builder = new JsonObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value.contains("{")) {
                builder.add(key, JsonParser.parseString(value));
            } else if(key.equalsIgnoreCase("eventType")){
                builder.addProperty(key, Integer.valueOf(value));
            } else {
                builder.addProperty(key, value);
            }
        }
        String data_marker = "data";
        JsonObject obj = new JsonObject();
        obj.add(data_marker, builder);
        String message = obj.toString();
        return message;
    }

    public static PushNotificationInfo fromMap(Map<String, String> data) {
        // The native libraries are loaded first because parseInternal calls into NativeLibrary.
        CallClient.loadNativeLibraries();
        return parseInternal(extractNotificationMessage(data));
    }

    private String getCallIdInternal() {
        Out<String> out = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_call_id_internal(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return out.value;
    }

    private String getFromInternal() {
        Out<String> out = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_from_internal(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return out.value;
    }

    @SuppressWarnings("unused")
    static PushNotificationInfo getInstance(long cookie, boolean isInstanceValid) {
        if (isInstanceValid) {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.PushNotificationInfo, PushNotificationInfo.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_push_notification_info_release(cookie);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(cookie, ModelClass.PushNotificationInfo, PushNotificationInfo.class, false);
    }

    private String getToInternal() {
        Out<String> out = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_to_internal(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return out.value;
    }

    private static PushNotificationInfo parseInternal(String data) {
        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_push_notification_info_parse_internal(data, out);
        NativeLibraryHelpers.checkStatus(status);
        // A zero handle from the parser yields null. Otherwise getInstance is called with true, so
        // the parser's reference is adopted by a new wrapper or released if one is already cached.
        return out.value.longValue() != 0L ? getInstance(out.value.longValue(), true) : null;
    }

    @Override
    protected void finalize() {
        // Releases the reference this object held and zeroes the handle; the release status goes
        // to checkStatus with the handle.
        Status status = NativeLibrary.sam_push_notification_info_release(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        this.handle = 0;
    }

    public UUID getCallId() {
        // The native call id must be canonical UUID text, otherwise UUID.fromString throws
        // IllegalArgumentException.
        return UUID.fromString(getCallIdInternal());
    }

    public PushNotificationEventType getEventType() {
        Out<PushNotificationEventType> out = new Out<PushNotificationEventType>();
        Status status = NativeLibrary.sam_push_notification_info_get_event_type(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return out.value;
    }

    public CommunicationIdentifier getFrom() {
        // IdentifierHelpers converts the raw identifier string from native code into a
        // CommunicationIdentifier; getTo does the same for the recipient.
        return IdentifierHelpers.from(getFromInternal());
    }

    public String getFromDisplayName() {
        Out<String> out = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_from_display_name(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return out.value;
    }

    long getHandle() {
        return handle;
    }

    public CommunicationIdentifier getTo() {
        return IdentifierHelpers.from(getToInternal());
    }

    public boolean isIncomingWithVideo() {
        Out<Boolean> out = new Out<Boolean>();
        Status status = NativeLibrary.sam_push_notification_info_get_incoming_with_video(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return out.value;
    }

}
