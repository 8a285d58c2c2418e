/*
 * Lays out quick links as a two-column grid inside one list row, each cell showing a title and a
 * font icon and opening the link's deep link when tapped. The row count is fixed at construction
 * from the link count. Each bind clears the container and rebuilds every row and cell, so nothing
 * from an earlier bind of a reused holder survives. Dividers appear only between cells: a left
 * divider on cells after the first column and a top divider on cells below the first row.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.QuickLink;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.List;

public class QuickLinksListItem extends BaseGeneralListItem<QuickLinksListItem.Holder> {

    private static final int VIEW_RESOURCE = R.layout.list_item_quick_links;

    private List<QuickLink> mQuickLinks;

    /**
     * Column count; mRows is derived from it once, so changing it later does not change the row
     * count.
     */
    private int mCols = 2;

    private int mRows;

    public QuickLinksListItem(List<QuickLink> quickLinks) {
        super(Holder.class);
        mQuickLinks = quickLinks;
        // The link count is read once here; a list that grows later still gets only this many
        // rows.
        mRows = calcRowsCount(quickLinks.size(), mCols);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.QUICK_LINKS;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        bindContainer(viewHolder);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        View root = LayoutInflater.from(list.getContext()).inflate(VIEW_RESOURCE, list, false);
        return new Holder(root);
    }

    private void bindContainer(Holder holder) {
        // Rows from a previous bind of a reused holder are removed first, also when there are
        // no links to rebuild.
        holder.container.removeAllViews();
        if (mQuickLinks.isEmpty()) {
            return;
        }

        Context context = holder.rootView.getContext();
        int linkIdx = 0;
        // linkIdx carries across rows, so each row continues where the previous one stopped.
        for (int rowIdx = 0; rowIdx < mRows; ++rowIdx) {
            LinearLayout row = createRow(context);
            // With 5 links, row 0 gets links 0 and 1, row 1 gets links 2 and 3, and row 2 gets
            // link 4 alone, its one cell taking the free width through its weight.
            for (int colIdx = 0; colIdx < mCols && linkIdx < mQuickLinks.size(); ++linkIdx, ++colIdx) {
                View cell = createCell(context, rowIdx, colIdx, mQuickLinks.get(linkIdx));
                row.addView(cell);
            }
            holder.container.addView(row);
        }
    }

    private int calcRowsCount(int length, int cols) {
        // Ceiling division: 5 links over 2 columns give 2 with remainder 1, so 3 rows; 4 links
        // give exactly 2; 0 links give 0.
        return length % cols == 0 ? length / cols : (length / cols) + 1;
    }

    private LinearLayout createRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private View createCell(Context context, int row, int col, final QuickLink link) {
        // Inflated with no parent; CellHolder sets LinearLayout params itself so the cell fits in
        // the row.
        View root = LayoutInflater.from(context).inflate(R.layout.quick_link_cell, null);
        final CellHolder cellHolder = new CellHolder(root);
        cellHolder.title.setText(link.getTitle());
        setIcon(cellHolder, link);
        // With 5 links, cells (0,1) and (1,1) get a left divider, every cell in rows 1 and 2 gets
        // a top divider, and cell (0,0) gets neither.
        if (col > 0) {
            cellHolder.leftDivider.setVisibility(View.VISIBLE);
        }
        if (row > 0) {
            cellHolder.topDivider.setVisibility(View.VISIBLE);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link's URI with the context captured when the cell was built, passing
                // null as the third argument.
                SystemHelper.openDeepLinkUri(context, link.getLink(), null);
            }
        });
        return root;
    }

    private void setIcon(CellHolder cellHolder, QuickLink link) {
        // Maps the link's icon name to a glyph through the application's font icon table; the
        // glyph is shown as text in the FontIconTextView.
        String iconGlyph = BetdroidApplication.instance().getFontIcons().getIcon(link.getIcon());
        cellHolder.icon.setText(iconGlyph);
    }

    /**
     * Holds the views of one cell and is used only while that cell is being built.
     */
    public class CellHolder {

        public View rootView;
        public TextView title; // header text view
        public View titleContainer;
        public FontIconTextView icon; // icon view
        public View topDivider;
        public View leftDivider;

        public CellHolder(View rootView) {
            this.rootView = rootView;
            this.title = rootView.findViewById(R.id.quick_link_cell_title);
            this.titleContainer = rootView.findViewById(R.id.quick_link_cell_title_container);
            this.icon = rootView.findViewById(R.id.quick_link_cell_icon);
            this.topDivider = rootView.findViewById(R.id.quick_link_cell_divider_top);
            this.leftDivider = rootView.findViewById(R.id.quick_link_cell_divider_left);
            setLayoutParams(rootView);
        }

        private void setLayoutParams(View rootView) {
            // Width wraps content with weight 1, so the free width of a row is shared evenly among
            // its cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1F);
            rootView.setLayoutParams(params);
        }
    }

    /**
     * The container receives the rows built by bindContainer.
     */
    public class Holder extends ListItemHolder {

        public LinearLayout container; // quick links rows container

        public Holder(View rootView) {
            super(rootView);
            this.container = rootView.findViewById(R.id.list_item_quick_links_container);
        }
    }
}
