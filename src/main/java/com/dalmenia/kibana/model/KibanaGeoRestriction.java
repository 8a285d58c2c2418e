/*
 * Holds a device country and a list of enabled countries, set only through the nested
 * GeoRestrictionBuilder and sent by KibanaEventTracker.logGeoRestriction. The private constructor
 * copies both values out of the builder at build time.
 */
package com.dalmenia.kibana.model;

/**
 * POJO class for the properties specific to the
 * DeviceCountry and EnableCountryList while geoCheck.
 */
public class KibanaGeoRestriction {
    private String deviceCountry;
    private String enableCountryList;

    /**
     * Because values are copied here, changing the builder after build does not affect objects
     * already built; with no setters the fields keep these values.
     */
    private KibanaGeoRestriction(GeoRestrictionBuilder builder){
        this.deviceCountry = GeoRestrictionBuilder.getDeviceCountry(builder);
        this.enableCountryList = GeoRestrictionBuilder.getEnableCountryList(builder);
    }

    /**
     * Builder for KibanaGeoRestriction.
     */
     public static class GeoRestrictionBuilder{
        private String deviceCountry;
        private String enableCountryList;

         public GeoRestrictionBuilder deviceCountry(final String deviceCountry) {
            this.deviceCountry = deviceCountry;
            return this;
        }

         public GeoRestrictionBuilder enableCountryList(final String enableCountryList) {
            this.enableCountryList = enableCountryList;
            return this;
        }

         public KibanaGeoRestriction build() {

            return new KibanaGeoRestriction(this);
        }

        /**
         * These private static accessors read the builder's fields for the outer constructor; they
         * return null for any value never set.
         */
        private static String getDeviceCountry(GeoRestrictionBuilder builder){
             return builder.deviceCountry;
        }

        private static String getEnableCountryList(GeoRestrictionBuilder builder){
            return builder.enableCountryList;
        }
    }
}
