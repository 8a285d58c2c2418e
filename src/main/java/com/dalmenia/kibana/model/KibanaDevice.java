/*
 * Describes the device for Gson serialization: each field carries SerializedName, which fixes its
 * JSON key, and Expose. Values come in through the constructor, usually via the nested Builder,
 * which collects them with chained setters and passes them all on at build. After construction
 * only version and the low-battery flag can change. toString gives a readable debug line.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KibanaDevice {
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * The JSON key is the upper-case "UUID" although the field is lower-case; renaming the field
     * leaves the output key alone, while changing the annotation changes it.
     */
    @SerializedName("UUID")
    @Expose
    private String uuid;
    @SerializedName("isLowBattery")
    @Expose
    private boolean isLowBattery;

    /**
     * Parameter order puts uuid first, unlike the field order; Builder.build depends on this
     * order, and since five parameters are Strings a swapped pair would still compile.
     */
    public KibanaDevice(String uuid, String model, String platform, String type, String version,boolean isLowBattery) {
        this.uuid = uuid;
        this.model = model;
        this.platform = platform;
        this.type = type;
        this.version = version;
        this.isLowBattery=isLowBattery;
    }

    public String getModel() {
        return model;
    }


    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isLowBattery() {
        return isLowBattery;
    }

    public void setLowBattery(boolean lowBattery) {
        isLowBattery = lowBattery;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Output looks like "com.dalmenia.kibana.model.KibanaDevice@<identity hash in
        // hex>[uuid=...,model=...,platform=...,type=...,version=...]", with "<null>" for a null
        // field; the low-battery flag is not printed. For uuid "a" and nothing else set, the
        // bracket part reads "[uuid=a,model=<null>,platform=<null>,type=<null>,version=<null>]".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(KibanaDevice.class.getName());
        stringBuilder.append('@');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append('[');
        stringBuilder.append("uuid");
        stringBuilder.append('=');
        stringBuilder.append(uuid == null ? "<null>" : uuid);
        stringBuilder.append(',');
        stringBuilder.append("model");
        stringBuilder.append('=');
        stringBuilder.append(model == null ? "<null>" : model);
        stringBuilder.append(',');
        stringBuilder.append("platform");
        stringBuilder.append('=');
        stringBuilder.append(platform == null ? "<null>" : platform);
        stringBuilder.append(',');
        stringBuilder.append("type");
        stringBuilder.append('=');
        stringBuilder.append(type == null ? "<null>" : type);
        stringBuilder.append(',');
        stringBuilder.append("version");
        stringBuilder.append('=');
        stringBuilder.append(version == null ? "<null>" : version);
        stringBuilder.append(',');
        // Every field append ends with a comma, so this turns the last comma into the closing
        // bracket; the else branch matters only if no field were appended and '[' were the last
        // character.
        if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.setCharAt(stringBuilder.length() - 1, ']');
        } else {
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * Builder class for KibanaDevice
     */
    public static class Builder {

        /**
         * Unset fields stay null and the flag false; build performs no checks.
         */
        private String uuid;
        private String model;
        private String platform;
        private String type;
        private String version;
        private boolean isLowBattery;

        public KibanaDevice build() {
            return new KibanaDevice(uuid, model, platform, type, version,isLowBattery);
        }

        public Builder setIsLowBattery(boolean isLowBattery) {
            this.isLowBattery = isLowBattery;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
