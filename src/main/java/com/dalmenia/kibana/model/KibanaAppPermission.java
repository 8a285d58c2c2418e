/*
 * Builds the permission section of an event from three strings under the location, camera and gps
 * keys, set through PermissionBuilder's chained setters. build copies whatever was set into a new
 * object. The builder keeps its values afterwards, so it can build further objects with the same
 * results.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Permission results, each "true" or "false" (KibanaConstants.STATUS_*); unset ones are left out.
 */
public class KibanaAppPermission {
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("camera")
    private String camera;
    /**
     * Values are free strings: nothing here checks that they are the STATUS_* texts.
     */
    @Expose
    @SerializedName("gps")
    private String gps;

    private KibanaAppPermission(PermissionBuilder builder) {
        this.location = builder.location;
        this.camera = builder.camera;
        this.gps = builder.gps;
    }

    public static class PermissionBuilder {
        private String location;
        private String camera;
        private String gps;

        public PermissionBuilder location(String location) {
            this.location = location;
            return this;
        }

        public PermissionBuilder camera(String camera) {
            this.camera = camera;
            return this;
        }

        public PermissionBuilder gps(String gps) {
            this.gps = gps;
            return this;
        }

        public KibanaAppPermission build() {
            return new KibanaAppPermission(this);
        }
    }
}
