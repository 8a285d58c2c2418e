/*
 * Base for loaded data results. It holds update start and end times, an expired flag and a
 * force-update flag, all set from outside through its setters.
 */
package com.dalmenia.betdroid_lib.data.info;

public abstract class Info {

	private long mUpdateTimeStart;
	private long mUpdateTimeEnd;

	private boolean isExpired;
	private boolean mIsForceUpdate;

	public long getUpdateTimeEnd() {
		return mUpdateTimeEnd;
	}

	public long getUpdateTimeStart() {
		return mUpdateTimeStart;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public boolean isForceUpdate() {
		return mIsForceUpdate;
	}

	public void setExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}

	public void setForceUpdate(boolean isForceUpdate) {
		this.mIsForceUpdate = isForceUpdate;
	}

	/**
	 * Both times are set together in one call; nothing here checks that the start comes before the
	 * end.
	 */
	public void setUpdateTimes(long updateTimeStart, long updateTimeEnd) {
		mUpdateTimeStart = updateTimeStart;
		mUpdateTimeEnd = updateTimeEnd;
	}

    /**
     * In this class it always returns false, independent of the stored times and the expired flag.
     */
    public boolean isTimeExpired() {
        return false;
    }

}
