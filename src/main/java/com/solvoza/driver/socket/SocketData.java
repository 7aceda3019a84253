package com.solvoza.driver.socket;

/**
 * The data part of a pushed content. Which fields are set depends on the opCode.
 */
public class SocketData {
    public String orderUuid;
    /**
     * Set for orders that belong to a main order; it then names the order the push is about.
     */
    public String mainOrderUuid;
    public String title;
    public String content;
    /**
     * Text to be spoken.
     */
    public String report;
    public double totalFare;
    /**
     * On a cancel push (2002): missing for a real cancel, false when the order had no driver yet.
     */
    public Boolean hasDriver;
    public String linkUrl;
    /**
     * 1: the content is the message text; otherwise the title is.
     */
    public int msgSendType;
}
