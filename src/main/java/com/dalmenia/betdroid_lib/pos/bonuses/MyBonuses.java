/*
 * Tracks a bonus count fed by post-login PosData and pushes changes to registered
 * CountChangeListener objects. The constructor subscribes the instance with
 * PeriodicalUpdateTaskHelper, whose onDataLoaded callback recomputes the count and notifies
 * listeners only on change. Offer separately holds one offer's status and terms acceptance flag.
 */
package com.dalmenia.betdroid_lib.pos.bonuses;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.PostLoginPosDataObtainListener;
import com.dalmenia.betdroid_lib.pos.PosData;

import java.util.ArrayList;
import java.util.List;

public class MyBonuses implements PostLoginPosDataObtainListener {

	public static final String SVC = "CRM.svc/";
	public static final String BONUSES = "Bonuses";
	public static final String OFFERS = "BonusOffers";

	/**
	 * These resolve to "CRM.svc/Bonuses" and "CRM.svc/BonusOffers".
	 */
	public static final String SVC_BONUSES = SVC + BONUSES;
	public static final String SVC_OFFERS = SVC + OFFERS;

	public static enum Status {
		ACTIVE, ISSUED, EXPIRED, DROPPED, RELEASED, EXHAUSTED, UNKNOWN
	}

	public static class Offer {
		private Status mStatus = Status.UNKNOWN;
		private boolean isTncAccepted = true;

		public final Status getStatus() {
			return mStatus;
		}

		public boolean isTncAccepted() {
			return isTncAccepted;
		}

		/**
		 * Matches the string against enum names case-insensitively, so "active" sets ACTIVE; an
		 * unmatched or null string leaves the current status, UNKNOWN by default, untouched.
		 */
		public void setStatus(String status) {
			for (Status val : Status.values()) {
				if (val.toString().equalsIgnoreCase(status)) {
					mStatus = val;
				}
			}
		}

		public void setTncAccepted(boolean isTncAccepted) {
			this.isTncAccepted = isTncAccepted;
		}
	}

	private final BetdroidApplication mApplication;
	public final List<CountChangeListener> mCountListeners = new ArrayList<CountChangeListener>();

	private int mCount = 0;

	/**
	 * Sends the current count to the listener before adding it, so it starts in sync; the list
	 * allows duplicates, and a listener added twice is notified twice.
	 */
	public final boolean addCountListener(CountChangeListener listener) {
		listener.onCountChanged(mCount);

		return mCountListeners.add(listener);
	}

	public final boolean removeCountListener(CountChangeListener listener) {
		return mCountListeners.remove(listener);
	}

	public final int getCount() {
		return mCount;
	}

	public MyBonuses(BetdroidApplication application) {
		mApplication = application;
		PeriodicalUpdateTaskHelper.getInstance().addPostLoginPosDataObtainListener(this);
	}

	@Override
	public void onDataLoaded(PosData posData) {
		// The count falls to 0 when the feature is disabled or when PosData or its count is null;
		// listeners fire only if this differs from the previous count, so 5 followed by 5 notifies
		// once.
		int newCount = 0;
		if (!AppConfig.instance().getFeaturesConfig().isEnableMyBonuses()) {
			newCount = 0;
		} else if (posData != null && posData.getMyBonusesCount() != null) {
			newCount = posData.getMyBonusesCount();
		}

		if (mCount != newCount) {
			mCount = newCount;
			for (CountChangeListener listener : mCountListeners) {
				listener.onCountChanged(mCount);
			}
		}
	}

	public interface CountChangeListener {
		void onCountChanged(int count);
	}

}
