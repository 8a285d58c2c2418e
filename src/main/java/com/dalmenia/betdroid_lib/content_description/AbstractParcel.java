package com.dalmenia.betdroid_lib.content_description;

/**
 * A sequential store of values: values are read back in the order they were written. A null
 * string may be written and read back.
 */
public interface AbstractParcel {

    void writeString(String value);

    String readString();

    void writeInt(int value);

    int readInt();

    void writeBoolean(boolean value);

    boolean readBoolean();

    void writeLongObj(Long value);

    Long readLongObj();
}
