package com.solvoza.driver.data.entity;

/**
 * 该方法是统计tag列表和最常出现的tag，根据driveruuid统计
 */

public class TagEntity {
    /**
     * createTime	datetime	1	创建时间		N
     * uuid	varchar	1	主键的uuid（code主键生成工具类）		N
     * updateTime	datetime	1	修改时间		Y
     * tagName	varchar	1	标签名称 内容或分隔符		N
     * updater	varchar	1	更新人UUID		N
     * tagCount	int	1	标签评价次数		N
     * tagUuid	varchar	1	标签UUID		N
     * driverUuid	varchar	1	司机UUID		N
     */

    public long createTime;
    public String uuid;
    public String updateTime;
    /**
     * Per the table, this may be the tag text or a separator.
     */
    public String tagName;
    public String updater;
    /**
     * Number of ratings that used this tag for the driver in driverUuid.
     */
    public int tagCount;
    public String tagUuid;
    public String driverUuid;
}
