/*
 * Event for connection, location, socket and upload outcomes, coded 1 to 7, with a success and
 * failure pair for location and for socket. These values repeat those of other event classes, so
 * only the event's class separates them.
 */
package com.solvoza.driver.event;

public class NetworkEvent extends BaseEvent {
    public NetworkEvent(int what) {
        super(what);
    }

    public NetworkEvent(int what, Object obj) {
        super(what, obj);
    }

    public NetworkEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public static final int CONNECT = 1;
    public static final int DISCONNECT = 2;
    public static final int LOCATION_SUCCESS = 3;
    public static final int LOCATION_FAILED = 4;
    public static final int SOCKET_SUCCESS = 5;
    public static final int SOCKET_FAILED = 6;
    public static final int UPLOAD_SUCCESS = 7;
}
