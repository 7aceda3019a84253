package com.solvoza.driver.data.entity;

public class ComplainResultEntity {
    /**
     * code	varchar	1	主键code	-- 	N
     * result	text	1	投诉处理结果	-- 	N
     * remark	text	1	备注	-- 	N
     * contents	text	1	投诉内容	-- 	Y
     * status	int	1	投诉状态	-- 	Y
     */

    public String uuid;
    public String result;
    public String remark;
    public String contents;
    /**
     * Boxed, so an absent status can stay null rather than becoming 0.
     */
    public Integer status;
}
