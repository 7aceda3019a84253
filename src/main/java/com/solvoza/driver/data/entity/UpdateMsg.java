package com.solvoza.driver.data.entity;

public class UpdateMsg {
    /**
     * uuid	varchar	1	主键的uuid（uuid工具类生成）	-- N
     * targetUuid	varchar	1	对象UUID	-- N
     * messageUuid	varchar	1	推送信息UUID	-- N
     * readTime	datetime	1	推送信息的阅读时间，如果为null表示没阅读	-- Y
     */
    public String uuid;
    public String targetUuid;
    public String messageUuid;
    /**
     * Per the table an unread message has no read time; as a primitive, this field keeps its
     * default 0.
     */
    public long readTime;
    public int status;
}
