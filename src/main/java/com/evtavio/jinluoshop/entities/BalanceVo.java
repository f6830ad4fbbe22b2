/*
 * Holds a user's balance figures as strings and derives the usable amount from them.
 */
package com.evtavio.jinluoshop.entities;

import java.io.Serializable;
import java.text.DecimalFormat;

public class BalanceVo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String UID;
    public boolean IsOpenBalance;
    public String Balance;
    public String RequestBalance;

    /**
     * Subtracts RequestBalance from Balance and formats with two decimals; for example, "100.5"
     * and "20" give "80.50". Both fields must parse as numbers.
     */
    public String UsableBalance(){
        double usableAmount = Double.parseDouble(Balance) - Double.parseDouble(RequestBalance);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(usableAmount);
    }
}
