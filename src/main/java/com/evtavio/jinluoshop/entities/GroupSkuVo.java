/*
 * Holds one SKU record with its identifiers, weight, member prices, stock levels, prices and image
 * URLs. Every field, numeric ones included, is kept as a string, so callers must parse before
 * doing arithmetic.
 */
package com.evtavio.jinluoshop.entities;

public class GroupSkuVo {
    public String ProductId;
    public String SkuId;
    public String SKU;
    public String Weight;
    public String MemberPrices;
    public String Stock;
    public String FreezeStock;
    public String StoreStock;
    public String MaxStock;
    public String WarningStock;
    public String ImageUrl;
    public String SalePrice;
    public String CostPrice;
    public String ThumbnailUrl40;
    public String ThumbnailUrl410;
}
