/*
 * Holds the reply that names the service account a chat is held with. The account's id, avatar and
 * nickname sit inside a nested object that is null until set.
 */
package com.weltetro.cphone.modle.homeactivity.bean;

/**
 * Reply of "firstChat": the service account to talk to.
 */
public class FirstChat {

    private FromDTO from;

    public FromDTO getFrom() {
        return from;
    }

    public void setFrom(FromDTO from) {
        this.from = from;
    }

    public static class FromDTO {

        /**
         * This sender object carries an id as well as display data, unlike the one in CustomerBean
         * records.
         */
        private String fromID;
        private String avatar;
        private String nickname;

        public String getFromID() {
            return fromID;
        }

        public void setFromID(String fromID) {
            this.fromID = fromID;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
