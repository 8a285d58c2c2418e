/*
 * Rebuilds a vertical column of rows on each initializeMarkets call, one TextView per template in
 * list order. A row is marked selected when its template id equals selectedMarketId. Each row's
 * click passes the sportId and its own template to the listener given in that call.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;

import java.util.List;

/**
 * The list of a sport's market templates, one row each, the selected one marked; a tap on a row
 * reports its template.
 */
public class MarketTemplatesViewContainer extends LinearLayout {

    public MarketTemplatesViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initializeMarkets(final int sportId, List<MarketTemplate> marketTemplates, int selectedMarketId,
                                  final Listener listener) {
        // The old rows are cleared first, so a repeated call replaces the rows instead of
        // appending to them.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final MarketTemplate template : marketTemplates) {
            // Inflated with this as parent so the row gets layout params, but not attached; it is
            // added only after it is set up.
            TextView row = (TextView) inflater.inflate(R.layout.market_template_row, this, false);
            row.setText(template.getName());
            // Rows are matched by id. If no template has selectedMarketId, no row is selected;
            // every template with that id is marked.
            row.setSelected(template.getId() == selectedMarketId);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMarketTemplateClick(sportId, template);
                }
            });
            addView(row);
        }
    }

    public interface Listener {
        void onMarketTemplateClick(int sportId, MarketTemplate marketTemplate);
    }
}
