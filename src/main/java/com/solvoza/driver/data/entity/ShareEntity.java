/*
 * Content for sharing a link: a title, body text, link url and image, each a string with a getter
 * and setter and null until set.
 */
package com.solvoza.driver.data.entity;

/**
 * 分享内容
 */
public class ShareEntity {
    private String linkTitle;
    private String linkContent;
    private String linkUrl;
    private String linkImg;

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }
}
