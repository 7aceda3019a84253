package com.solvoza.driver.data.entity;

public class FeedBackEntity {
    /**
     * updater	varchar	1	更新人		N
     * identity	int	1	提交人身份（1:乘客，2:司机，默认为0）		N
     * status	int	1	状态（1:处理中 2:已处理）		N
     * title	varchar	1	问题标题		N
     * code	varchar	1	问题code		N
     * userUuid	varchar	1	提交人uuid		N
     * updateTime	datetime	1	修改时间		N
     * replyContent	varchar	1	回复内容		Y
     * content	varchar	1	问题描述		N
     * appId	varchar	1	应用ID		N
     */

    public String updater;
    /**
     * 1 is passenger, 2 is driver, 0 is the default.
     */
    public int identity;
    /**
     * 1 means being handled, 2 means handled.
     */
    public int status;
    public String title;
    public String uuid;
    public String userUuid;
    public long updateTime;
    /**
     * May be empty, since the table marks it nullable.
     */
    public String replyContent;
    public String content;
    public String appid;
    public long createTime;
}
