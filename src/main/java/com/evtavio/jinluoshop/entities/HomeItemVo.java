/*
 * Holds one home-page section: a name, a category id and its products.
 */
package com.evtavio.jinluoshop.entities;

import java.util.ArrayList;
import java.util.List;

public class HomeItemVo {
    public String Name;
    public String Cid;
    /**
     * Starts empty, so it is non-null unless replaced.
     */
    public List<ProductVo> Products = new ArrayList<ProductVo>();
}
