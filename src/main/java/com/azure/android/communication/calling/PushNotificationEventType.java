package com.azure.android.communication.calling;

/**
 * Kind of a call push notification.
 */
public enum PushNotificationEventType {

}
