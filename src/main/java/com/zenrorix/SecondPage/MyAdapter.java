/*
 * Binds ListItem headings and descriptions into RecyclerView rows and opens FullView when a row is
 * tapped. onCreateViewHolder inflates one of three row layouts chosen at random, and each new
 * ViewHolder also loads a native ad into that layout's ad view. The tapped item's trimmed texts
 * are handed over through the static strHead and strDesc fields rather than Intent extras.
 * mNativeAd and mVideoController are adapter fields that each new ViewHolder overwrites with its
 * own views.
 */
package com.zenrorix.SecondPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrorix.R;
import com.zenrorix.ThirdPage.FullView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.List;
import java.util.Random;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ListItem> listItems;
    public static String strHead;
    public static String strDesc;
    public NativeExpressAdView mNativeAd;
    VideoController mVideoController;
    View view;

    /// The view types for the elements in our RecyclerView.
    private static final int DEFAULT_VIEW_TYPE = 1;
    private static final int NATIVE_AD_VIEW_TYPE = 2;

    public MyAdapter(List<ListItem> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Pick one of the item layouts at random
        int n=(new Random()).nextInt(3)+1;

        // nextInt(3)+1 yields 1, 2 or 3, so one of the three numbered layouts is used and viewType
        // plays no part in the choice.
        switch(n) {
            case 1: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_one, parent, false);
                Log.d("MyID", "" + n);
                break;
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_two, parent, false);
                Log.d("MyID", "" + n);
                break;
            }
            case 3: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_three, parent, false);
                Log.d("MyID", "" + n);
                break;
            }
            default: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_default, parent, false);
                Log.d("MyID", "" + n);
                break;
            }
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = DEFAULT_VIEW_TYPE;
        // position%1 is 0 for every integer, so positions 0 and 1 report DEFAULT_VIEW_TYPE and
        // every later position reports NATIVE_AD_VIEW_TYPE; for example, position 2 gives 2.
        if (position > 1 && position%1==0) {
            viewType = NATIVE_AD_VIEW_TYPE;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created by this adapter is a ViewHolder, so this check passes for all rows
        // regardless of view type.
        if (holder instanceof ViewHolder) {
            final ViewHolder myViewHolder = (ViewHolder) holder;
            // Position indexes listItems directly, matching getItemCount, which reports its size.
            final ListItem listItem = listItems.get(position);
            myViewHolder.textViewHead.setText(listItem.getHead());
            myViewHolder.textViewDesc.setText(listItem.getDesc());

            // Each bind attaches a fresh listener capturing that position's listItem, so a
            // recycled holder opens the item it currently shows.
            myViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strHead = listItem.getHead().trim();
                    strDesc = listItem.getDesc().trim();
                    Intent i = new Intent(context, FullView.class);
                    // context may be an application context, and starting an activity from a
                    // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewHead;
        public TextView textViewDesc;
        public LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every row layout must contain views with ids nativeAd, textViewHead, textViewDesc
            // and linearLayout, since each is used below without a null check.
            mNativeAd= (NativeExpressAdView) itemView.findViewById(R.id.nativeAd);

            textViewHead = (TextView) itemView.findViewById(R.id.textViewHead);
            textViewDesc = (TextView) itemView.findViewById(R.id.textViewDesc);
            // The font file is loaded from assets again for every holder created.
            Typeface font_desc = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Monospace-Regular.ttf");
            textViewDesc.setTypeface(font_desc);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);


            // Video in the ad starts muted.
            mNativeAd.setVideoOptions(new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build());
            mVideoController = mNativeAd.getVideoController();
            mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
            mNativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mVideoController.hasVideoContent()) {
                    }
                }
            });
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // The ad request is sent once per holder creation, not on each bind, so rebinding a
            // recycled row sends no new request.
            mNativeAd.loadAd(adRequest);
        }


    }

}
