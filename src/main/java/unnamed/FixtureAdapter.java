/*
 * Feeds a list view with fixture rows inflated from the listing's grid layout, or with a single
 * row from its empty layout when the list given at construction has no items. The mode is fixed in
 * the constructor, so later changes to the list never switch between the two layouts. Data-set
 * observers are added to and removed from the listing's own observer collection. Each fixture row
 * gets its team names, image visibility and change state before the listing's createView has the
 * final say, and no row is enabled.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.torririo.finalscore.AbstractListing;
import com.torririo.finalscore.FixtureChangeView;
import com.torririo.finalscore.R;

import java.util.List;

/**
 * List adapter showing fixtures, or a single placeholder row when there are none.
 */
public final class FixtureAdapter implements ListAdapter {
    private AbstractListing listing;
    private boolean empty;
    private List items = null;

    public FixtureAdapter(AbstractListing listing, List items) {
        this.empty = false;
        this.listing = listing;
        this.items = items;
        // An empty list puts the adapter in placeholder mode for its whole life; a null list fails
        // here with a NullPointerException.
        if (this.items.size() == 0) {
            this.empty = true;
        }
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        return false;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        AbstractListing.getObservers(listing).add(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        AbstractListing.getObservers(listing).remove(observer);
    }

    @Override
    public final int getCount() {
        int size = 0;
        // Placeholder mode reports 1 so the empty layout still appears; otherwise the count
        // follows the list size at the time of the call.
        if (empty) {
            size = 1;
        } else {
            size = this.items.size();
        }
        return size;
    }

    @Override
    public final Object getItem(int position) {
        return "ROBIN";
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        final View view;

        if (convertView == null) // only create a new view if no view is being sent from Android
        {
            // A new view comes from the layout that matches the mode, while a recycled convertView
            // is reused as is, which relies on getItemViewType keeping the two layouts apart.
            if (!this.empty) {
                view = AbstractListing.inflate(this.listing.getContext(), AbstractListing.getGridLayout(this.listing), null);
            } else {
                view = AbstractListing.inflate(this.listing.getContext(), AbstractListing.getEmptyLayout(this.listing), null);
            }
        } else {
            view = convertView;
        }

        if (!this.empty) {
            final Fixture fixture = (Fixture) this.items.get(position);
            AbstractListing.setText(view, R.id.home, fixture.homeTeam);
            AbstractListing.setText(view, R.id.away, fixture.awayTeam);

            final View imageWrapper = view.findViewById(R.id.image);

            // The image shows for every type except "L" in any case; INVISIBLE keeps its space in
            // the row.
            if (!fixture.type.equalsIgnoreCase("L")) {
                imageWrapper.setVisibility(View.VISIBLE);
            } else {
                imageWrapper.setVisibility(View.INVISIBLE);
            }

            FixtureChangeView changeView = (FixtureChangeView) view.findViewById(R.id.fixtureChange);
            changeView.setChange(fixture.getChangeState());
            // The filled view goes through the listing's createView, and whatever that returns
            // becomes the row.
            return this.listing.createView(fixture, position, view, parent);
        }
        // the placeholder view when there are no fixtures
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int getItemViewType(int position) {

        // Placeholder rows are type 1 and fixture rows type 0, both below the count of 2 from
        // getViewTypeCount.
        return this.empty ? 1 : 0;
    }
}
