package t6;

/**
 * Stand-in for the obfuscated Parceler ParcelWrapper: org.parceler's own interface, so the
 * generated $$Parcelable classes work with org.parceler.Parcels.
 */
public interface ParcelWrapper<T> extends org.parceler.ParcelWrapper<T> {
}
