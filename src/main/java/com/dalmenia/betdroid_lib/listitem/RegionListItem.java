/*
 * Builds a list row for one region: its flag in a circular image, its name, its event count and a
 * trailing glyph, with a divider shown only on the last row. The row view is inflated once and
 * reused through a Holder kept in the view's tag; at creation the layout's icon view is swapped
 * for a CircularImageView. Each bind sets a click listener that fills in a bet search description
 * from the region, with a carousel type picked from the region's content type.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.util.FlagsHelper;

public class RegionListItem implements GeneralListItem {

    private final Region region;

    public RegionListItem(Region region) {
        this.region = region;
    }

    @Override
    public int getId() {
        // Every region row reports the same id, -1.
        return -1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(View convertView, ViewGroup parent, boolean isLast) {

        Context context = parent.getContext();
        Holder holder = null;
        // Only views whose tag is this Holder type are reused; any other recycled view is replaced
        // by a fresh inflation.
        if (convertView != null && convertView.getTag() instanceof Holder) {
            holder = (Holder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, which is why the lint warning is suppressed.
            convertView = inflater.inflate(R.layout.list_item, null);
            holder = new Holder(convertView);
            // The icon is swapped before the views are made visible, so visibility is set on the
            // new CircularImageView.
            replaceIconView(holder, context);
            holder.icon.setVisibility(View.VISIBLE);
            holder.glyph.setVisibility(View.VISIBLE);

            convertView.setTag(holder);
        }

        // The flag drawable is chosen from the region id narrowed to int; the cast below holds
        // because replaceIconView swapped the icon at creation.
        int imageResourceId = FlagsHelper.getFlagResourceId(region.getId().intValue());
        ((CircularImageView) holder.icon).setImageResource(imageResourceId);
        holder.text.setText(region.getName());
        holder.count.setText(Integer.toString(region.getEventsCount()));
        // Only the last row shows its divider.
        holder.divider.setVisibility(isLast ? View.VISIBLE : View.GONE);

        // Set on every bind, so a reused view clicks through to this region.
        convertView.setOnClickListener(getOnClickListener(region));
        return convertView;
    }

    private void replaceIconView(Holder holder, Context context) {
        // The new view is added with the old view's layout params; addView without an index
        // appends it as the parent's last child.
        ViewGroup root = (ViewGroup) holder.icon.getParent();
        int iconIndex = root.indexOfChild(holder.icon);
        root.removeViewAt(iconIndex);
        CircularImageView icon = new CircularImageView(context);
        root.addView(icon, holder.icon.getLayoutParams());
        holder.icon = icon;
    }

    private static View.OnClickListener getOnClickListener(final Region region) {

        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Sets the region's content type, sport and region ids and the Regions click type,
                // with sport overview and full breadcrumb off and smart navigation on.
                ContentDescMS2BetSearch contentDescMS2BetSearch = new ContentDescMS2BetSearch(region);
                contentDescMS2BetSearch.setBetSearchContentType(region.getContentType());
                contentDescMS2BetSearch.setClickType(BetSearchTypeClick.Regions);
                contentDescMS2BetSearch.setCarouselType(getCarouselTypeFromRegion(region));
                contentDescMS2BetSearch.setSportId(region.getSportID());
                contentDescMS2BetSearch.setRegionId(region.getId());
                contentDescMS2BetSearch.setSportOverview(false);
                contentDescMS2BetSearch.setUseSmartNavigation(true);
                contentDescMS2BetSearch.setFullBreadcrumb(false);
            }
        };
    }

    private static CarouselType getCarouselTypeFromRegion(Region region) {
        // Today, Live and AZSports map directly. Soon becomes TOP_SPORT only when the carousel
        // provider lists the region's sport as a top sport, and SPORTS otherwise. Any other type
        // falls back to LOBBY.
        switch (region.getContentType()) {
            case Today:
                return CarouselType.TODAY;
            case Live:
                return CarouselType.LIVE;
            case AZSports:
                return CarouselType.SPORTS;
            case Soon:
                boolean isTopSport = CarouselProvider.instance()
                        .hasTopSport(region.getSportID().longValue());
                return isTopSport ? CarouselType.TOP_SPORT : CarouselType.SPORTS;
            default:
                return CarouselType.LOBBY;
        }
    }

    /**
     * Unboxes the region's id, so a null id throws here.
     */
    public long getRegionId() {
        return region.getId();
    }

    public static class Holder {
        public View icon;
        public TextView text;
        public TextView count;
        public TextView glyph;
        public View divider;

        /**
         * Views are looked up once; the glyph text is fixed here and no bind changes it.
         */
        public Holder(View view) {
            icon = view.findViewById(R.id.list_item_icon);
            icon.setVisibility(View.VISIBLE);
            text = view.findViewById(R.id.label);
            count = view.findViewById(R.id.count);
            glyph = view.findViewById(R.id.list_item_glyph);
            divider = view.findViewById(R.id.list_item_divider);

            // A fixed private-use Unicode character, the same for every row.
            glyph.setText("\uE98C");
        }
    }

    @Override
    public boolean isSectionDivider() {
        // Region rows are never section dividers.
        return false;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.REGION;
    }
}
