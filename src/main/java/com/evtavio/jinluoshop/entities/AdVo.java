/*
 * Holds one advert's picture, link URL and name as public fields.
 */
package com.evtavio.jinluoshop.entities;

public class AdVo {
    public String Picture;
    public String Url;
    public String Name;
}
