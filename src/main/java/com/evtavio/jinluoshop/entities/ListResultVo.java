/*
 * Wraps one page of results of any type with total and current counts.
 */
package com.evtavio.jinluoshop.entities;

import java.util.ArrayList;
import java.util.List;

public class ListResultVo<T> {
    public List<T> Data = new ArrayList<T>();
    public int TotalCount;
    public int CurrentCount;
}
