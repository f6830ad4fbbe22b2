/*
 * Holds one group activity in a list and derives picture URLs from ActivityImage.
 */
package com.evtavio.jinluoshop.entities;

public class GroupProductList {

    public String ProductId;
    public String ProductName;
    public String ActivityId;
    public String ActivityImage;
    public String SalePrice;
    public String FightPrice;
    public String LimitedHour;
    public String StartTime;
    public String EndTime;
    public String Status;
    public String StatusText;
    public String MaxCount;
    public String MaxJoinCount;

    public String getSmallPicture() {
        return ActivityImage;
    }

    /**
     * Swaps the size segment, so ".../thumbs180/180_a.jpg" becomes ".../thumbs410/410_a.jpg".
     * Paths without that segment come back unchanged. ActivityImage must be non-null.
     */
    public String getNormalPicture() {
        return ActivityImage.replace("thumbs180/180", "thumbs410/410");
    }

    /**
     * Returns the same URL as getSmallPicture.
     */
    public String getBigPicture() {
        return ActivityImage;
    }
}
