/*
 * Bean for the mine page: a nested MessageBean with the unread message count and an InviteBean
 * with the invite switch.
 */
package com.solvoza.driver.data.entity;

/**
 * 我的页面配置：消息未读数、邀请开关
 */
public class GovernEntity {
    /**
     * Either bean is null until set, so callers check it before reading its value.
     */
    private MessageBean message;
    private InviteBean invite;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    public static class MessageBean {
        private int unreadCount;

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }
    }

    public static class InviteBean {
        private boolean isOpen;

        /**
         * Returns isOpen, which is false by default.
         */
        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }
}
