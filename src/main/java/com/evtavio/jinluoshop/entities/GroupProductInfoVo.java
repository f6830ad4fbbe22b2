/*
 * Holds the product side of a group activity: flags, stock, prices, images, SKU attributes, SKUs
 * and a default SKU.
 */
package com.evtavio.jinluoshop.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupProductInfoVo {
    public String ProductId;
    public boolean IsSupportPodrequest;
    public boolean IsSupportTakeOnStore;
    public String ProductImages;
    public String Stock;
    public String ActivityStock;
    public String SalePrice;
    public String CostPrice;
    public String DefaultImage;
    public String PromotionInfo;
    public String ReviewCount;
    public String ConsultationCount;
    /**
     * All collections and defaultSku are created eagerly, so they are non-null unless replaced.
     */
    public List<String> productpics = new ArrayList<String>();
    public ArrayList<GroupSkuItemVo> skuItems = new ArrayList<GroupSkuItemVo>();
    public ArrayList<GroupSkus> skus = new ArrayList<GroupSkus>();
    public GroupSkuVo defaultSku = new GroupSkuVo();
}
