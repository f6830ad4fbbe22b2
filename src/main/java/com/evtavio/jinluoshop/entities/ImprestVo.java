/*
 * Holds one account record with its type, time, and money, income and expense amounts.
 */
package com.evtavio.jinluoshop.entities;

public class ImprestVo {
    public int Type;
    public String TypeName;
    public String Name;
    public String HappendAt;
    public Double Money;
    public Double Income;
    public Double Expenses;
}
