/*
 * Event carrying a what code and up to four payload objects, each constructor handing them
 * straight to the matching BaseEvent constructor. Codes fall in three blocks by prefix: 1 to 9 for
 * MAP_, 101 to 108 for NAVI_ plus CRUISE, and 201 to 205 for VIEW_.
 */
package com.solvoza.driver.event;

public class MapEvent extends BaseEvent {
    public static final int MAP_BOUNDS = 1;
    public static final int MAP_TRAFFIC = 2;
    public static final int MAP_CACULATE_ROUTE = 3;
    /**
     * 4 is unused in the first block, so MAP_PADDING takes 5. Codes are plain ints, so two equal
     * values could not be told apart, and a new constant must pick a value not yet taken.
     */
    public static final int MAP_PADDING = 5;
    public static final int MAP_POINT = 6;
    public static final int MAP_SHOW_ORIGIN = 7;
    public static final int MAP_SHOW_DEST = 8;
    public static final int MAP_ORIGN_DEST = 9;


    public static final int NAVI_TRAFFIC = 101;
    public static final int NAVI_PADDING = 102;
    public static final int NAVI_LOCATE = 103;
    public static final int NAVI_CALCULATE_ROUTE = 104;
    public static final int NAVI_NAVIGATE = 105;
    public static final int NAVI_ORDER = 106;
    public static final int NAVI_EMULATOR = 107;
    public static final int CRUISE = 108;

    public static final int VIEW_RESET = 201;
    public static final int VIEW_NAVI_INFO_UPDATE = 202;
    public static final int VIEW_LOCATION_CHANGE = 203;
    public static final int VIEW_CHANGE_ADDR = 204;
    public static final int VIEW_LOCATION = 205;

    public MapEvent(int what) {
        super(what);
    }

    public MapEvent(int what, Object obj) {
        super(what, obj);
    }

    public MapEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public MapEvent(int what, Object obj1, Object obj2, Object obj3) {
        super(what, obj1, obj2, obj3);
    }

    public MapEvent(int what, Object obj1, Object obj2, Object obj3, Object obj4) {
        super(what, obj1, obj2, obj3, obj4);
    }
}
