/*
 * Holds one favourited product with its prices and a selection flag.
 */
package com.evtavio.jinluoshop.entities;

public class FavoriteVo {
    public String FavoriteId;
    public String StoreId;
    public String ProductId;
    public String ProductName;
    public String ProductImage;
    /**
     * Boxed, so a price can be null as well as a number.
     */
    public Double RankPrice;
    public Double MarketPrice;
    public Boolean IsSelected = false;
}
