package io.orange.exchange.mvp.entity.response;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One notice (help-centre article) of the home page's notice list (ZentaDataVo.items); handed to
 * SystemNoticeDetailActivity as a Serializable extra, which shows its title, content, time and cover.
 */
@Keep
public class Articles implements Serializable {
    private String title;
    private String content;
    private String publishTime;
    private String coverImg;

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getPublishTime() { return publishTime; }

    public String getCoverImg() { return coverImg; }
}
