/*
 * Shared values for event logging: the permission keys that KibanaEventTracker.logAppPermission
 * switches on, the status strings it records, notification type tags and an integer buffer size.
 */
package com.dalmenia.kibana.model;

public interface KibanaConstants {

    int KIBANA_LOG_BUFFER = 10;
    String CAMERA_ENABLED = "CameraEnable";
    String CAMERA_DISABLED = "CameraDenied";
    String LOCATION_ENABLED = "LocationEnable";
    String NOTIFICATION_TYPE_CNS = "CNS";
    String NOTIFICATION_TYPE_IOL = "iol";
    String NOTIFICATION_TYPE_INDIGO = "INDIGO";
    String NETWORK_ERROR ="Network error";
    String LOCATION_DISABLED = "LocationDenied";
    String GPS_ENABLED = "GpsEnabled";
    String GPS_DISABLED = "GpsDisabled";
    String KIBANA_SDK_VERSION = "v1";
    /**
     * Status is text, so the permission builder receives "true" or "false" as strings, not
     * booleans.
     */
    String STATUS_SUCCESS = "true";
    String STATUS_FAILURE="false";
}
