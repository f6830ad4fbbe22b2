/*
 * Holds one group member's head image, name, join time and user id.
 */
package com.evtavio.jinluoshop.entities;

public class MemberListVo {
    public String HeadImage;
    public String NickName;
    public String JoinTime;
    public String UserId;
}
