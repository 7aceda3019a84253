/*
 * Carries one event: an int type that tells events apart and up to four untyped Object arguments.
 * Each constructor chains to the one with one argument fewer, so arguments not given stay null.
 * Receivers must cast obj1 to obj4 to whatever the type implies.
 */
package com.solvoza.driver.event;

/**
 * EventBus 事件基类：type 区分事件，obj1~obj4 携带参数
 */
public class BaseEvent {
    public int type;
    public Object obj1;
    public Object obj2;
    public Object obj3;
    public Object obj4;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this(type);
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this(type, obj1);
        this.obj2 = obj2;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3) {
        this(type, obj1, obj2);
        this.obj3 = obj3;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3, Object obj4) {
        this(type, obj1, obj2, obj3);
        this.obj4 = obj4;
    }
}
