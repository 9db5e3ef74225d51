/*
 * Models chat history and pushed chat messages as a list of records. Each record has a type code,
 * a sent flag, a read state, a time, a content object and the sender. Records implement the
 * adapter library's multi-item entity, so a list adapter picks each row's layout from getItemType.
 * Fields the client keeps for itself sit in the same objects as the server's fields, so one record
 * carries both what is shown and its local upload state.
 */
package com.weltetro.cphone.modle.homeactivity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Reply of "chatRecord" and data of the "chatMsg" push.
 * msgType 1 text, 2 image, 3 video, 4 site card, 5 text; isSend 1 = sent by this user.
 * itemType, upload, uploadVadio and newVadio are local.
 */
public class CustomerBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /**
     * MultiItemEntity requires getItemType, and the adapter calls it for each row. itemType is an
     * int that reads 0 until set, so set it before the record is shown or every row gets type 0.
     */
    public static class RecordsDTO implements MultiItemEntity {

        private int itemType;
        /**
         * Compare with 1 to tell this user's own messages from others. Because it is an int, it
         * reads 0 when never set, which looks the same as a received message.
         */
        private int isSend;
        private int msgType;
        /**
         * Boxed Integer, unlike the other flags, so it can be null. Unboxing a null into an int
         * throws a NullPointerException, so check it first.
         */
        private Integer isRead;
        /**
         * Stored as a long, which is wide enough for millisecond time stamps.
         */
        private long createdTime;
        /**
         * Null until set. All message types share this one object, so a given record may use only
         * some of its fields.
         */
        private ExtraDTO extra;
        private FromDTO from;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getIsSend() {
            return isSend;
        }

        public void setIsSend(int isSend) {
            this.isSend = isSend;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public ExtraDTO getExtra() {
            return extra;
        }

        public void setExtra(ExtraDTO extra) {
            this.extra = extra;
        }

        public FromDTO getFrom() {
            return from;
        }

        public void setFrom(FromDTO from) {
            this.from = from;
        }

        public static class ExtraDTO {

            private String content;
            private String resource;
            private String thumb;
            /**
             * SendMessage's comment gives the duration it sends in seconds.
             */
            private long duration;
            /**
             * These three flags are local per the class comment. They default to false and track
             * upload state on the client beside the server's data.
             */
            private boolean upload;
            private boolean uploadVadio;
            private boolean newVadio;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getResource() {
                return resource;
            }

            public void setResource(String resource) {
                this.resource = resource;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public boolean isUpload() {
                return upload;
            }

            public void setUpload(boolean upload) {
                this.upload = upload;
            }

            public boolean isUploadVadio() {
                return uploadVadio;
            }

            public void setUploadVadio(boolean uploadVadio) {
                this.uploadVadio = uploadVadio;
            }

            public boolean isNewVadio() {
                return newVadio;
            }

            public void setNewVadio(boolean newVadio) {
                this.newVadio = newVadio;
            }
        }

        /**
         * Holds only the sender's display data. Unlike the sender object in FirstChat, it has no
         * id.
         */
        public static class FromDTO {

            private String avatar;
            private String nickname;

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
}
