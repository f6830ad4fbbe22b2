/*
 * Holds one group's product and activity data, group status, and the members who joined it.
 */
package com.evtavio.jinluoshop.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberVo {
    public String ProductId;
    public String ProductName;
    public String ActivityId;
    public String ActivityImage;
    public String SalePrice;
    public String FightPrice;
    public String LimitedHour;
    public String StartTime;
    public String EndTime;

    public String GroupId;
    public int RemainTime;
    public String GroupStatus;
    public String GroupStatusText;
    public String CreateTime;
    public String Status;
    public String StatusText;
    /**
     * Marks whether the group master flag is set for this record.
     */
    public boolean IsGroupMaster;
    public String MaxJoinCount;
    public String ProductImage;
    /**
     * Both lists start empty, so they are non-null unless replaced.
     */
    public List<String> productPics = new ArrayList<String>();
    public ArrayList<MemberListVo> GroupMembers = new ArrayList<MemberListVo>();
    /**
     * Kept apart from IsGroupMaster, so the two flags are set independently.
     */
    public boolean UserIsJoinGroup;
    public String ReviewCount;
    public String ConsultationCount;
}
