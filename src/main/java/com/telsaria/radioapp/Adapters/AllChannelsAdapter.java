/*
 * Binds a list of Station rows to cards that show each station's name, image, a favourite heart
 * and a play status, and keeps the playback selection in public static fields shared by every
 * instance. Tapping a card starts the stream through MainActivity.radioManager.playOrPause,
 * records the station in those fields and rebinds the old and new rows so only the chosen one
 * reads "Now playing". Tapping the heart toggles the station's id in MainActivity.imageIds and
 * saves it through MainActivity.editor. filter narrows the shown rows using a snapshot taken at
 * construction.
 */
package com.telsaria.radioapp.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telsaria.radioapp.Activities.MainActivity;
import com.telsaria.radioapp.Fragments.FavoriteChannels;
import com.telsaria.radioapp.MVP.Station;
import com.telsaria.radioapp.R;
import com.telsaria.radioapp.Utils.DetectConnection;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllChannelsAdapter extends RecyclerView.Adapter<AllChannelsAdapter.AllChannelsViewHolder> {

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    List<Station> channelsResponse;
    List<Station> channelsResponse1;
    /**
     * station_id of the chosen station, compared case-insensitively while binding; the empty
     * string means nothing is chosen yet.
     */
    public static String channelId = "";
    /**
     * When true, a heart tap reloads the favourites screen instead of rebinding just that row.
     */
    public static boolean fromFav;
    /**
     * Adapter position of the last selected row, -1 before any selection; used to rebind that row
     * when another card is tapped.
     */
    public static int pos = -1;
    /**
     * One-shot request: while true, the next bind of the row whose station_id matches channelId
     * starts playback, and then the flag is cleared.
     */
    public static boolean play;
    /**
     * streamURL, name and channelImage hold the details of the last station started, overwritten
     * on every card tap or auto-start.
     */
    public static String streamURL;
    public static String name, channelImage;

    public AllChannelsAdapter(Context context, List<Station> channelsResponse) {
        this.context = context;
        this.channelsResponse = channelsResponse;
        // Unfiltered snapshot that filter reads from. channelsResponse itself is the caller's
        // list, so filter's clear and refill change the caller's list too.
        channelsResponse1 = new ArrayList<>();
        channelsResponse1.addAll(channelsResponse);

        sharedPreferences = context.getSharedPreferences("cacheExist", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // "exist" is set to true only when online; building the adapter offline leaves any stored
        // value as it was. commit writes synchronously.
        if (DetectConnection.checkInternetConnection(context)) {
            editor.putBoolean("exist", true);
            editor.commit();
        }
    }

    @Override
    public long getItemId(int position) {

        // Only logs; the base RecyclerView implementation returns NO_ID, so the items have no
        // stable ids.
        Log.d("getItemId", position + "");
        return super.getItemId(position);
    }

    @Override
    public AllChannelsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.channel_list_items, null);
        // The holder gets the live list, so its click handlers index whatever rows filter
        // currently shows.
        return new AllChannelsViewHolder(context, view, channelsResponse);
    }

    @Override
    public void onBindViewHolder(AllChannelsViewHolder holder, final int position) {

        // The heart reflects whether this station's id is in the shared favourites collection.
        if (MainActivity.imageIds.contains(channelsResponse.get(position).getId())) {
            holder.favIcon.setImageResource(R.drawable.favorited_icon);
        } else {
            holder.favIcon.setImageResource(R.drawable.unfavorite_icon);
        }
        Log.d("channelId", channelsResponse.get(position).getStation_id() + " " + channelId);
        // Only the row whose station_id equals channelId, ignoring case, can show "Now playing";
        // every other row is reset to grey "Tap to play".
        if (!channelId.equalsIgnoreCase(channelsResponse.get(position).getStation_id())) {
            holder.status.setText("Tap to play");
            holder.status.setTextColor(Color.parseColor("#808080"));
        } else {
            if (DetectConnection.checkInternetConnection(context)) {

                holder.status.setText("Now playing");
                holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // Caches the stream details first, so the delayed thread below plays this
                // station's URL.
                if (play) {
                    streamURL = channelsResponse.get(position).getStreamingUrl();
                    name = channelsResponse.get(position).getName();
                    channelImage = channelsResponse.get(position).getImage();
                    Log.d("radioManager", MainActivity.radioManager.toString());
                    Log.d("radiomanager", channelsResponse.get(position).getStreamingUrl());
                    // Reveals the player panel if it is hidden, before playback starts.
                    if (MainActivity.internalPlayer.getVisibility() == View.GONE) {
                        MainActivity.internalPlayer.setVisibility(View.VISIBLE);
                    }
                    // The background thread waits 2000 ms, then sets pos and calls playOrPause off
                    // the main thread.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                pos = position;
                                MainActivity.radioManager.playOrPause(streamURL);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                    // Cleared as soon as the thread is started. For example, if play is true and
                    // this row matches channelId, the first bind starts playback, and later
                    // rebinds of the same row only show "Now playing".
                    play = false;
                }
            } else {

                // Shown on every bind of the selected row while offline, and the status text is
                // left as it was.
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        holder.channelName.setText(channelsResponse.get(position).getName());
        String imageUrl = channelsResponse.get(position).getImage();
        // Spaces in the URL are percent-encoded, so "My Station.png" becomes "My%20Station.png".
        String imageUrl1 = imageUrl.replaceAll(" ", "%20");
        // Drops Picasso's cached copy, so the image is fetched again on every bind.
        Picasso.with(context).invalidate(imageUrl1);
        Picasso.with(context).load(imageUrl1).placeholder(R.drawable.defaultimage).error(R.drawable.defaulterrorimage).into(holder.image);
    }

    @Override
    public int getItemCount() {

        return channelsResponse.size();
    }

    public void filter(String charText) {

        // Lower-cases the query with the default locale, the same way each name is lower-cased
        // below, so matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        channelsResponse.clear();
        // An empty query restores the full snapshot.
        if (charText.length() == 0) {
            channelsResponse.addAll(channelsResponse1);
        } else {
            for (Station object : channelsResponse1) {
                // Substring match, so "rock" keeps a station named "Classic Rock FM".
                if (object.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    channelsResponse.add(object);
                }
            }
        }
        // Redraws every row, because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }

    public class AllChannelsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView favIcon;
        TextView channelName;
        CardView cardView;
        TextView status;

        public AllChannelsViewHolder(final Context context, View itemView, final List<Station> ChannelListResponse) {

            super(itemView);
            image = itemView.findViewById(R.id.channelImage);
            favIcon = itemView.findViewById(R.id.favIcon);
            channelName = itemView.findViewById(R.id.channelName);
            status = itemView.findViewById(R.id.status);
            cardView = itemView.findViewById(R.id.cardView);
            // Card tap: only when online does it possibly show an ad, switch the stream and move
            // the "Now playing" status to this row.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (DetectConnection.checkInternetConnection(context)) {
                        com.telsaria.radioapp.Utils.SharedPreferences sharedPreferences = com.telsaria.radioapp.Utils.SharedPreferences.getInstance(context);
                        // The interstitial is shown only when the shared preferences time check
                        // allows it; the cast requires the context to be a MainActivity.
                        if (sharedPreferences.checkTimeForInterstitialsAds()) {

                            ((MainActivity) context).showInterstitialAds();
                        }
                        // Rebinds the previously selected row; pos is -1 before the first
                        // selection, and any exception is swallowed. The rebind runs after
                        // channelId is updated below, so that row then shows "Tap to play".
                        try {
                            notifyItemChanged(pos);
                        } catch (Exception e) {

                        }
                        streamURL = ChannelListResponse.get(getAdapterPosition()).getStreamingUrl();
                        name = ChannelListResponse.get(getAdapterPosition()).getName();
                        channelImage = ChannelListResponse.get(getAdapterPosition()).getImage();
                        // Starts or toggles playback at once, unlike the 2-second delayed start
                        // used while binding.
                        MainActivity.radioManager.playOrPause(streamURL);
                        channelId = ChannelListResponse.get(getAdapterPosition()).getStation_id();
                        pos = getAdapterPosition();
                        // Rebinds this row so it now matches channelId and shows "Now playing".
                        notifyItemChanged(getAdapterPosition());
                    } else {

                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            favIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggles by the trimmed id: it is removed if present and added otherwise, and
                    // the heart is updated immediately.
                    if (MainActivity.imageIds.size() > 0 && MainActivity.imageIds.contains(ChannelListResponse.get(getAdapterPosition()).getId().trim())) {

                        Log.d("remove", "YES");
                        favIcon.setImageResource(R.drawable.unfavorite_icon);
                        MainActivity.imageIds.remove(ChannelListResponse.get(getAdapterPosition()).getId().trim());
                        Toast.makeText(context, "Removed From Your FavoriteChannels", Toast.LENGTH_SHORT).show();
                    } else {

                        Log.d("remove", "NO");
                        MainActivity.imageIds.add(ChannelListResponse.get(getAdapterPosition()).getId().trim());
                        favIcon.setImageResource(R.drawable.favorited_icon);
                        Toast.makeText(context, "Added To Your FavoriteChannels", Toast.LENGTH_SHORT).show();
                    }
                    Log.d("updatedList", MainActivity.imageIds.toString());
                    // The whole collection is saved as its toString text under "data"; commit
                    // writes synchronously.
                    MainActivity.editor.putString("data", MainActivity.imageIds.toString().trim());
                    MainActivity.editor.commit();
                    // On the favourites screen a fresh FavoriteChannels fragment replaces the
                    // current one; elsewhere only this row is rebound.
                    if (fromFav) {

                        ((MainActivity) context).loadFragment(new FavoriteChannels(), false);
                    } else {

                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }
    }
}
