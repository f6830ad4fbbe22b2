/*
 * Holds one cart line: SKU, prices, quantity, stock, supplier and store data, and the gifts sent
 * with it.
 */
package com.evtavio.jinluoshop.entities;

import java.util.List;

public class CertVo {
    public String SkuId;
    public String Name;
    public String Image;
    public String Price;
    public String SkuContent;
    public int Quantity;
    public String Total;
    public int CostPrice;
    public String SubPointTotal;
    /**
     * Lines start selected, so a freshly built item counts as chosen until it is cleared.
     */
    public boolean Selected = true;
    public int SupplierId;
    public int StoreStatus;
    public String SupplierName;
    public boolean HasEnoughStock;
    public boolean IsMobileExclusive;
    public boolean IsValid;
    public String ProductId;
    public String Point;
    /**
     * Defaults to 0 when no type is assigned.
     */
    public int Type = 0;
    public String StoreId;
    public String StoreName;
    public boolean HasStore;
    public int Stock;
    /**
     * Left null until assigned, unlike the initialised lists in other entities.
     */
    public List<GiftModel> SendGifts;
}
