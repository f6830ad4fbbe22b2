/*
 * Holds one product category, its images and a flag for children.
 */
package com.evtavio.jinluoshop.entities;

public class CategoryVo {
    public String Cid;
    public String Name;
    public String Desc;
    public String Picture;
    public String bigImageUrl;
    public boolean HasChildren;
    /**
     * Sub-categories are kept as one string, not as a list.
     */
    public String subCategories;
}
