/*
 * Holds one home-page topic block: a numeric type and its list of link entries.
 */
package com.evtavio.jinluoshop.entities;

import java.util.List;

public class AppHomeTopic {
    public int type;
    public List<UrlModel> dataset;

    /**
     * One entry of a topic, with a title, display title, link and picture.
     */
    public static class UrlModel{
        public String title;
        public String showtitle;
        public String link;
        public String pic;
    }
}
