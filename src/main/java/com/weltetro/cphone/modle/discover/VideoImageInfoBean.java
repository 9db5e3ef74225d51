/*
 * Models the discover feed reply as a list of entries. Each entry is an article or a video
 * according to its type code, and it carries a title, a cover URL, a view count and two separate
 * links.
 */
package com.weltetro.cphone.modle.discover;

import java.util.List;

/**
 * Discover list; type 1 article, 2 video.
 */
public class VideoImageInfoBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<InfoList> list;

    public List<InfoList> getList() {
        return list;
    }

    public void setList(List<InfoList> list) {
        this.list = list;
    }

    public static class InfoList {

        private int id;
        /**
         * The class comment lists the known codes. Other values are not rejected here, so a reader
         * must handle them.
         */
        private int type;
        private String title;
        private String title_url;
        private int view;
        /**
         * Two separate links are kept, and nothing in this class decides which one a given type
         * uses.
         */
        private String article_link;
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_url() {
            return title_url;
        }

        public void setTitle_url(String title_url) {
            this.title_url = title_url;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public String getArticle_link() {
            return article_link;
        }

        public void setArticle_link(String article_link) {
            this.article_link = article_link;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
