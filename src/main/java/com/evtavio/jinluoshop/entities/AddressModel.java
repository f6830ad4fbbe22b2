/*
 * Holds one shipping address as public fields, including region data and a combined full address.
 */
package com.evtavio.jinluoshop.entities;

public class AddressModel {
    public String ShippingId;
    public String ShipTo;
    public String RegionId;
    public String Address;
    public String Zipcode;
    public String TelPhone;
    public String CellPhone;
    public String UserId;
    public boolean IsDefault;
    public String FullRegionPath;
    public String FullAddress;
    /**
     * Coordinates are kept as a single string, not as numbers.
     */
    public String LatLng;
    public String RegionLocation;
}
