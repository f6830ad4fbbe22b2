/*
 * Holds one open group: its leader's head image and name, timing, status, and joined and needed
 * counts.
 */
package com.evtavio.jinluoshop.entities;

public class GroupItemVo {
    public String FightGroupId;
    public String HeadImage;
    public String NickName;
    public String StartTime;
    public String EndTime;
    /**
     * An int here, while the other time fields are strings.
     */
    public int RemainTime;
    public String CreateTime;
    public String Status;
    public String StatusText;
    public String JoinNumber;
    public String NeedJoinNumber;
}
