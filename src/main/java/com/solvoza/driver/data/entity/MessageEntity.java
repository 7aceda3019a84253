package com.solvoza.driver.data.entity;

import java.io.Serializable;

/**
 * Serializable, so a whole message can be passed where Java serialization is required.
 */
public class MessageEntity implements Serializable {
    /**
     * updater	varchar	1	更新人		N
     * agentUuid	varchar	1	对应的合作商的id		N
     * content	text	1	详细信息/跳转URL		N
     * linkUrl	varchar	1	待定		N
     * readTime	datetime	1	阅读时间		N
     * uuid	varchar	1	主键的uuid（code主键生成工具类）		N
     * sendType	int	1	推送途径 1-极光 2-短信 3-全部		N
     * appid	varchar	1	区分app类型，对应dict表中的appid		N
     * updateTime	datetime	1	修改时间		N
     * pic	text	1	活动图片		N
     * status	int	1	状态 1-正常 0-无效		N
     * objectUuid	varchar	1	信息发送对象的UUID		N
     * push	text	1	短信/推送内容		N
     * sendTime	datetime	1	发送时间		N
     * creator	varchar	1	创建人ID		N
     * title	varchar	1	标题		N
     * type	int	1	信息类型 1-系统公告 2-订单语音 3-短信消息 4-活动专区		N
     * createTime	datetime	1	创建时间		N
     * sendObject	int	1	生效范围 1-webSite 2-driver 3-user		N
     */

    public String updater;
    public String agentUuid;
    public String content;
    public int businessType;
    public String linkUrl;
    public long readTime;
    public String uuid;
    /**
     * 1 is push, 2 is SMS, 3 is both.
     */
    public int sendType;
    public String appid;
    public long updateTime;
    public String pic;
    /**
     * 1 is valid, 0 is invalid.
     */
    public int status;
    public String objectUuid;
    public String push;
    public long sendTime;
    public String creator;
    public String title;
    /**
     * 1 system notice, 2 order voice, 3 SMS message, 4 promotions.
     */
    public int type;
    public long createTime;
    /**
     * 1 website, 2 driver, 3 user.
     */
    public int sendObject;
    public String companyUuid;
    public String targetDriverMobile;
    public String targetName;
}
