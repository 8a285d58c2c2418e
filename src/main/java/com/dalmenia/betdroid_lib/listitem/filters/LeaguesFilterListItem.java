/*
 * A filter row that is never shown as today, with a default or caller-supplied icon. Its
 * constructor configures the given ContentDescMS2BetSearch through its setters: click type
 * FilterAZCountries, content type AZSports, no sport overview, smart navigation on, and full
 * breadcrumb on. The description is the caller's own object, which is changed and kept rather than
 * copied.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.view.View;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;

public class LeaguesFilterListItem extends FilterListItem {

	private final String iconString;
	private final ContentDescMS2BetSearch contentDescription;

	public LeaguesFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count) {
		// Delegates to the four-argument constructor with the default icon string.
		this(contentDescription, label, count, "\ue999");
	}

	public LeaguesFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count, String icon) {
		super(label, count, false);
		this.contentDescription = contentDescription;
		// Unlike the Live and Tournaments items, this constructor sets no abstract content on the
		// description.
		contentDescription.setClickType(BetSearchTypeClick.FilterAZCountries);
		contentDescription.setBetSearchContentType(BetSearchContentType.AZSports);
		contentDescription.setSportOverview(false);
		contentDescription.setUseSmartNavigation(true);
		contentDescription.setFullBreadcrumb(true);
		iconString = icon;
	}

	@Override
	public View.OnClickListener getClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		};
	}

	@Override
	public String getIconString() {
		return iconString;
	}

}
