package com.solvoza.driver.data.entity;

/**
 * 操作指南
 */

public class ProblemEntity {
    /**
     * updater	varchar	1	更新人		N
     * identity	varchar	1	身份		N
     * code	varchar	1	问题code		N
     * createTime	datetime	1	时间		N
     * tag	varchar	1	分类		N
     * uuid	varchar	1	主键的uuid（code主键生成工具类）		N
     * linkUrl	varchar	1	跳转连接		N
     * updateTime	datetime	1	修改时间		Y
     * title	varchar	1	描述	1
     */

    public String updater;
    /**
     * identity is text here, and all times are strings rather than numbers.
     */
    public String identity;
    public String createTime;
    public String tag;
    public String uuid;
    /**
     * linkUrl is where the entry links to; tag is its category.
     */
    public String linkUrl;
    public String updateTime;
    public String title;
    public String appid;
}
