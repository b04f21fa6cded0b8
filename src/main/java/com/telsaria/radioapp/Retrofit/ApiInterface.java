/*
 * Declares the three GET calls, with paths relative to Api.BASE_URL; getCategoryChannel uses the
 * same stations path but adds a cat_id query parameter.
 */
package com.telsaria.radioapp.Retrofit;

import com.telsaria.radioapp.MVP.AllChannel;
import com.telsaria.radioapp.MVP.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("categories")
    Call<List<Category>> getCategories();

    @GET("stations")
    Call<AllChannel> getAllChannels();

    @GET("stations")
    Call<AllChannel> getCategoryChannel(@Query("cat_id") String cat_id);
}
