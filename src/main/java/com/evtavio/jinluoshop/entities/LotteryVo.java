/*
 * Holds one lottery record with its name, type, content, times and integral.
 */
package com.evtavio.jinluoshop.entities;

public class LotteryVo {
    public String Name;
    public int Type;
    public String Content;
    public String Times;
    public String Integral;
}
