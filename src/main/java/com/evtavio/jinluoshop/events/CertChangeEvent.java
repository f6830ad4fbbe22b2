package com.evtavio.jinluoshop.events;

/**
 * Product count change event
 */
public class CertChangeEvent {

    private int productCount; // Product quantity

    /**
     * The count is stored exactly as given, with no range check.
     */
    public CertChangeEvent(int _count) {
        productCount = _count;
    }

    public int getCount() {
        return productCount;
    }
}
