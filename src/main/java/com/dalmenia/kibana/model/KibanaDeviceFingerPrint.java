/*
 * Groups the app, device and network descriptions into one object that Gson writes as a JSON
 * object with "device", "app" and "network" keys. It is made either directly or through the nested
 * Builder, and each part can be replaced afterwards by its setter.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class
 * Object of this class is transformed into a
 * JSON dictionary format with the help of GSON library
 */

public class KibanaDeviceFingerPrint {
    @Expose
    @SerializedName("device")
    private KibanaDevice device;
    @Expose
    @SerializedName("app")
    private KibanaApp app;
    @Expose
    @SerializedName("network")
    private KibanaNetwork network;

    /**
     * Constructor order is app, device, network, not the field order; the Builder passes its
     * values in that same order.
     */
    public KibanaDeviceFingerPrint(KibanaApp app, KibanaDevice device, KibanaNetwork network) {
        this.app = app;
        this.device = device;
        this.network = network;
    }

    public KibanaApp getApp() {
        return app;
    }

    public KibanaDevice getDevice() {
        return device;
    }

    public KibanaNetwork getNetwork() {
        return network;
    }

    public void setApp(KibanaApp app) {
        this.app = app;
    }

    public void setDevice(KibanaDevice device) {
        this.device = device;
    }

    public void setNetwork(KibanaNetwork network) {
        this.network = network;
    }

    @Override
    public String toString() {
        // Each part is printed through its own toString, so the device shows in KibanaDevice's
        // bracketed form; a null part prints as "null".
        return "DeviceFingerPrint{" +
                "app=" + app +
                ", device=" + device +
                ", network=" + network +
                '}';
    }

    /**
     * Builder class for KibanaDeviceFingerPrint
     */
    public static class Builder {

        private KibanaApp app;
        private KibanaDevice device;
        private KibanaNetwork network;

        /**
         * Parts never set stay null.
         */
        public KibanaDeviceFingerPrint build() {
            return new KibanaDeviceFingerPrint(app, device, network);
        }

        public Builder setApp(KibanaApp app) {
            this.app = app;
            return this;
        }

        public Builder setDevice(KibanaDevice device) {
            this.device = device;
            return this;
        }

        public Builder setNetwork(KibanaNetwork network) {
            this.network = network;
            return this;
        }
    }
}
