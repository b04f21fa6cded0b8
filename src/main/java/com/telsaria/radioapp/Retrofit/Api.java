/*
 * Builds a new Retrofit client on every getClient call and reads BASE_URL at that moment, so
 * changing the field affects later requests.
 */
package com.telsaria.radioapp.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public static String BASE_URL = "http://localhost:8080/";

    public static ApiInterface getClient() {

        return new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }
}
