/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): where a conversation was opened
 * from (page address, page title, custom text) and whether the robot answers first.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String sourceUrl;
    public final String sourceTitle;
    public final String custom;
    public boolean robotFirst;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
