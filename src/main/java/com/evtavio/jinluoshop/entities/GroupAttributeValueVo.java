/*
 * Holds one attribute value option, its image and whether it has stock.
 */
package com.evtavio.jinluoshop.entities;

public class GroupAttributeValueVo {
    public String ImageUrl;
    public String UseAttributeImage;
    public String ValueId;
    public String Value;
    public Boolean hasStock;
}
