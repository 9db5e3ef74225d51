/*
 * Names one article by id for the view request. The id stays 0 until setArticle_id is called.
 */
package com.weltetro.cphone.modle.discover;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "articleView".
 */
public class ArticleReqBean extends BaseRequestBean {

    private int article_id;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }
}
