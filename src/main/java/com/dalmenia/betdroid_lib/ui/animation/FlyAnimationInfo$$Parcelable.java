/*
 * Serializes a FlyAnimationInfo into a Parcel as an identity int, followed by its four int fields
 * when the instance is new, and rebuilds it from the same layout. CREATOR calls read to rebuild a
 * wrapper, and writeToParcel calls write. The IdentityCollection maps ids to instances, so an
 * instance met twice in one pass is written and built only once.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a FlyAnimationInfo for Parcel transport. Each writeToParcel and createFromParcel uses a
 * fresh IdentityCollection.
 */
public class FlyAnimationInfo$$Parcelable implements Parcelable, ParcelWrapper<FlyAnimationInfo>
{
    public static final Parcelable.Creator<FlyAnimationInfo$$Parcelable> CREATOR;
    /**
     * The wrapped instance, returned as is by getParcel.
     */
    private FlyAnimationInfo flyAnimationInfo$$0;
    
    static {
        CREATOR = new Parcelable.Creator<FlyAnimationInfo$$Parcelable>() {
            @Override
            public FlyAnimationInfo$$Parcelable createFromParcel(final Parcel parcel) {
                return new FlyAnimationInfo$$Parcelable(read(parcel, new IdentityCollection()));
            }
            
            @Override
            public FlyAnimationInfo$$Parcelable[] newArray(final int size) {
                return new FlyAnimationInfo$$Parcelable[size];
            }
        };
    }
    
    public FlyAnimationInfo$$Parcelable(final FlyAnimationInfo flyAnimationInfo$$0) {
        this.flyAnimationInfo$$0 = flyAnimationInfo$$0;
    }
    
    public static FlyAnimationInfo read(final Parcel parcel, final IdentityCollection identityMap) {
        final int identity = parcel.readInt();
        FlyAnimationInfo result;
        // A known id is either finished, in which case the shared instance is returned, or only
        // reserved, meaning its construction is still under way, which is reported as a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = identityMap.get(identity);
        }
        else {
            // The new object is stored under a reservation before its fields are read, then under
            // the id read from the parcel once it is filled. The fields are read as fromCount,
            // clickPointX, toCount, clickPointY, the order write uses.
            final int reservation = identityMap.reserve();
            final FlyAnimationInfo created = new FlyAnimationInfo();
            identityMap.put(reservation, created);
            created.mFromCount = parcel.readInt();
            created.mClickPointX = parcel.readInt();
            created.mToCount = parcel.readInt();
            created.mClickPointY = parcel.readInt();
            identityMap.put(identity, created);
            result = created;
        }
        return result;
    }
    
    public static void write(final FlyAnimationInfo flyAnimationInfo, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
        // When the instance already has an id (not -1), only that int is written. Otherwise an id is followed by the four
        // fields, in the order read expects.
        final int identity = identityMap.getKey(flyAnimationInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identityMap.put(flyAnimationInfo));
            parcel.writeInt(flyAnimationInfo.mFromCount);
            parcel.writeInt(flyAnimationInfo.mClickPointX);
            parcel.writeInt(flyAnimationInfo.mToCount);
            parcel.writeInt(flyAnimationInfo.mClickPointY);
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public FlyAnimationInfo getParcel() {
        return this.flyAnimationInfo$$0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(this.flyAnimationInfo$$0, parcel, flags, new IdentityCollection());
    }
}
