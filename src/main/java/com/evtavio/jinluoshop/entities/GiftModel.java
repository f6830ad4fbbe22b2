/*
 * Holds one gift with its name, quantity and thumbnails at several sizes.
 */
package com.evtavio.jinluoshop.entities;

public class GiftModel {
    public String GiftId;
    public String ThumbnailUrl40;
    public String ThumbnailUrl100;
    public String ThumbnailUrl60;
    public String Name;
    public String ThumbnailUrl180;
    public int Quantity;
}
