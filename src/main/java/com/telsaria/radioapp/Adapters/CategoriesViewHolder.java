/*
 * Holds one category card and, when the card is tapped while online, fetches that category's
 * stations through the Retrofit Api client. The category is looked up by adapter position in
 * SplashScreen.categoryListResponseData. A non-empty result is stored in the static stationList,
 * with the name in categoryName, before the CategoryWiseList fragment is loaded. A blocking
 * progress dialog stays up until the request answers or fails.
 */
package com.telsaria.radioapp.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telsaria.radioapp.Activities.MainActivity;
import com.telsaria.radioapp.Activities.SplashScreen;
import com.telsaria.radioapp.Fragments.CategoryWiseList;
import com.telsaria.radioapp.MVP.AllChannel;
import com.telsaria.radioapp.MVP.Station;
import com.telsaria.radioapp.R;
import com.telsaria.radioapp.Retrofit.Api;
import com.telsaria.radioapp.Utils.DetectConnection;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesViewHolder extends RecyclerView.ViewHolder {

    Context context;
    ImageView image;
    TextView catName;
    CardView cardView;
    /**
     * Public static, so the last chosen category name and its stations outlive this holder and can
     * be read from other classes.
     */
    public static String categoryName;
    public static List<Station> stationList;

    public CategoriesViewHolder(final Context context, View itemView) {

        super(itemView);
        this.context = context;
        image = itemView.findViewById(R.id.categoryImage);
        catName = itemView.findViewById(R.id.categoryName);
        cardView = itemView.findViewById(R.id.cardView);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (DetectConnection.checkInternetConnection(context)) {
                    // Any exception here, such as a position outside
                    // SplashScreen.categoryListResponseData, is shown as "No active channel is in
                    // this category".
                    try {
                        Log.d("data", SplashScreen.categoryListResponseData.get(getAdapterPosition()).getCatId() + "");

                        categoryName = SplashScreen.categoryListResponseData.get(getAdapterPosition()).getName();
                        getCategoryChannel(SplashScreen.categoryListResponseData.get(getAdapterPosition()).getCatId());
                    } catch (Exception e) {
                        Toast.makeText(context, "No active channel is in this category", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getCategoryChannel(String cat_id) {

        // Not cancelable, so the user waits until onResponse or onFailure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d("cat_id", cat_id);
        Api.getClient().getCategoryChannel(cat_id).enqueue(new Callback<AllChannel>() {
            @Override
            public void onResponse(Call<AllChannel> call, Response<AllChannel> response) {

                // The dialog is dismissed first, so it closes on every response, including an
                // empty or unreadable body.
                progressDialog.dismiss();
                try {
                    Log.d("catChannelResponse", response.body().getStations().size() + "");
                    // A null body throws inside the try and ends in the same toast as an empty
                    // station list.
                    if (response.body().getStations().size() > 0) {

                        // Stored before the fragment is loaded; the cast requires the context to
                        // be a MainActivity.
                        stationList = response.body().getStations();
                        ((MainActivity) context).loadFragment(new CategoryWiseList(), true);
                    } else {

                        Toast.makeText(context, "No active channel is in this category", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "No active channel is in this category", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllChannel> call, Throwable t) {

                // On a network failure the dialog is closed and the error is only logged; no toast
                // is shown.
                progressDialog.dismiss();
                Log.d("response", t.getStackTrace().toString() + "");
            }
        });
    }
}
