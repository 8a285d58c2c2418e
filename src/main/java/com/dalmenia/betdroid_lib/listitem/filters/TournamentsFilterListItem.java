/*
 * A tournaments filter row that is never shown as today, with a default or caller-supplied icon.
 * Its constructor gives the caller's ContentDescMS2BetSearch a new TournamentsContent, click type
 * FilterTournaments, content type AZSports, no sport overview, smart navigation on, and full
 * breadcrumb on. It differs from LeaguesFilterListItem in setting that content and click type.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.view.View;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.TournamentsContent;

public class TournamentsFilterListItem extends FilterListItem {

	private final String iconString;
	private final ContentDescMS2BetSearch contentDescription;

	public TournamentsFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count) {
		// Delegates to the four-argument constructor with the default icon string.
		this(contentDescription, label, count, "\ue999");
	}

	public TournamentsFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count, String icon) {
		super(label, count, false);
		this.contentDescription = contentDescription;
		// Each item gets a new TournamentsContent, set on the description the caller passed in.
		contentDescription.setAbstractContent(new TournamentsContent());
		contentDescription.setClickType(BetSearchTypeClick.FilterTournaments);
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
		// Returns the icon chosen at construction, either the default or the one the caller
		// passed.
		return iconString;
	}

}
