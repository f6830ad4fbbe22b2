/*
 * Holds a city id, an area id and latitude and longitude as numbers.
 */
package com.evtavio.jinluoshop.entities;

public class Location {
    public String CityId;
    public String AreaId;
    public double Latitude;
    public double Longitude;
}
