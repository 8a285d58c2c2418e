package t6;

import org.parceler.IdentityCollection;

/**
 * Stand-in for the obfuscated Parceler identity map that generated $$Parcelable classes use to
 * keep each instance once in a parcel: the work is org.parceler's IdentityCollection.
 */
public class ParcelIdentityMap {

    private final IdentityCollection mCollection = new IdentityCollection();

    /** containsKey. */
    public boolean a(int id) {
        return mCollection.containsKey(id);
    }

    /** get. */
    public Object b(int id) {
        return mCollection.get(id);
    }

    /** getKey: the id of an instance already written, -1 otherwise. */
    public int c(Object instance) {
        return mCollection.getKey(instance);
    }

    /** isReserved. */
    public boolean d(int id) {
        return mCollection.isReserved(id);
    }

    /** put: a new id for the instance. */
    public int e(Object instance) {
        return mCollection.put(instance);
    }

    /** put under an id. */
    public void f(int id, Object instance) {
        mCollection.put(id, instance);
    }

    /** reserve: an id for an instance still being read. */
    public int g() {
        return mCollection.reserve();
    }
}
