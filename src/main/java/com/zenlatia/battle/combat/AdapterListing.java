/*
 * Feeds a RecyclerView from one mixed list of ad views and tips, choosing the row type from the
 * position alone. Ad rows get a card that holds the list's own ad view, and tip rows get a web
 * view that renders the tip's heading as HTML. The list must hold a NativeExpressAdView at each
 * position that is a multiple of ActivityTips.ITEMS_PER_AD and a HelperSetItems at every other
 * position, or the casts in binding throw.
 */
package com.zenlatia.battle.combat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

public class AdapterListing extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TIP_VIEW_TYPE = 0;
    private static final int AD_VIEW_TYPE = 1;

    private final Context mContext;
    private final List<Object> mRecyclerViewItems;

    public AdapterListing(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (position % ActivityTips.ITEMS_PER_AD == 0) ? AD_VIEW_TYPE : TIP_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == AD_VIEW_TYPE ? R.layout.item_ads : R.layout.item_tips;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == AD_VIEW_TYPE) {
            NativeExpressAdView adView = (NativeExpressAdView) mRecyclerViewItems.get(position);
            ViewGroup adCardView = (ViewGroup) holder.itemView;
            // A recycled card may still hold an earlier ad, and a view can have only one parent,
            // so the ad is also detached from any other card before addView, which would otherwise
            // throw.
            adCardView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adCardView.addView(adView);
        } else {
            HelperSetItems menuItem = (HelperSetItems) mRecyclerViewItems.get(position);
            ((ActivityWebview) holder.itemView).loadData(menuItem.getApp_heading(), "text/html", "UTF-8");
        }
    }

}
