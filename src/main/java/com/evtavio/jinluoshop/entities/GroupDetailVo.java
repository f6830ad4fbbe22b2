/*
 * Holds a group activity's details, its product information and its open groups.
 */
package com.evtavio.jinluoshop.entities;

import java.util.ArrayList;

public class GroupDetailVo {
    public String ActivityId;
    public String ProductId;
    public String ProductName;
    public String ActivityImage;
    public String SupplierName;
    public String SalePrice;
    public String FightPrice;
    public String LimitedHour;
    public String StartTime;
    public String EndTime;
    public String ShowPrice;
    public String MaxCount;
    //拼团成功人数
    public String GroupCounts;
    public String MaxJoinCount;
    public String Status;
    public String StatusText;
    public String RemainTime;
    /**
     * Created eagerly, so the nested object and list are non-null unless replaced.
     */
    public GroupProductInfoVo productInfo = new GroupProductInfoVo();
    /**
     * Starts empty, so callers can iterate it before any groups are added.
     */
    public ArrayList<GroupItemVo> groupItems = new ArrayList<GroupItemVo>();
}
