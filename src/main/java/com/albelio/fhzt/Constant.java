package com.albelio.fhzt;

/**
 * Keys shared by requests and screens.
 */
public class Constant {
    /**
     * The truck API's key for a series id.
     */
    public static final String TRUCK_SERIES_ID = "truckSeriesId";
}
