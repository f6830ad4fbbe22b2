/*
 * Holds what is shared for a group: name, description, id, image and link.
 */
package com.evtavio.jinluoshop.entities;

public class GroupShareVo {
    public String Name;
    public String Desc;
    public String Id;
    public String Image;
    public String ShareUrl;
}
