/*
 * Holds one home topic's link, name, id and picture.
 */
package com.evtavio.jinluoshop.entities;

public class HomeTopicVo {
    public String Url;
    public String Name;
    public String Id;
    public String Picture;
}
