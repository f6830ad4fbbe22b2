/*
 * Holds one SKU in a group activity: its stock, bought count and activity price and stock. All
 * values are strings.
 */
package com.evtavio.jinluoshop.entities;

public class GroupSkus {
    public String SkuId;
    public String SKU;
    public String Weight;
    public String SalePrice;

    public String Stock;
    public String BoughtCount;
    public String WarningStock;

    public String ImageUrl;
    public String ActivityStock;
    public String ActivityPrice;
}
