/*
 * Wraps a list of LiveData as an Info.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.search.LiveData;

import java.util.ArrayList;
import java.util.List;

public class LiveInfo extends Info {

	/**
	 * The constructor replaces this initial list with its argument, which may be null.
	 */
	public List<LiveData> data = new ArrayList<LiveData>();

	public List<LiveData> getData() {
		return data;
	}

	public LiveInfo(List<LiveData> data) {
		this.data = data;
	}
}
