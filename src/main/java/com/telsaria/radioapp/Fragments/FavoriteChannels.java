/*
 * Shows the favourite stations. It fetches every station and keeps those whose id is in
 * MainActivity.imageIds, in the order the server sends them.
 */
package com.telsaria.radioapp.Fragments;

import com.telsaria.radioapp.Activities.MainActivity;
import com.telsaria.radioapp.Adapters.AllChannelsAdapter;
import com.telsaria.radioapp.MVP.AllChannel;
import com.telsaria.radioapp.MVP.Station;
import com.telsaria.radioapp.Retrofit.Api;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteChannels extends CategoryWiseList {

    @Override
    void load() {

        AllChannelsAdapter.fromFav = true;
        // An empty adapter is set first, so the list and MainActivity's search filter have an
        // adapter while the request runs.
        show(new ArrayList<>());
        Api.getClient().getAllChannels().enqueue(new Callback<AllChannel>() {
            @Override
            public void onResponse(Call<AllChannel> call, Response<AllChannel> response) {

                // On an unsuccessful response, or on a failure, the list stays empty and nothing
                // is reported.
                if (!response.isSuccessful()) {
                    return;
                }
                List<Station> favorites = new ArrayList<>();
                for (Station station : response.body().getStations()) {
                    if (MainActivity.imageIds.contains(station.getId())) {
                        favorites.add(station);
                    }
                }
                show(favorites);
            }

            @Override
            public void onFailure(Call<AllChannel> call, Throwable t) {
            }
        });
    }
}
