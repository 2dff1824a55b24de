/*
 * Three styles of alert notification, each mapped by StyledNotification to its own look and tap
 * action.
 */
package app.notification;

public enum NotificationType {
    BATTERY,
    ATTENTION,
    ROCKET
}
