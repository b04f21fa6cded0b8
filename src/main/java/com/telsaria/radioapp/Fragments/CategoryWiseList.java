/*
 * Shows one category's stations in a RecyclerView built in code. load is the hook that subclasses
 * override to choose the stations, and show swaps in a new adapter on each call.
 */
package com.telsaria.radioapp.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.radioapp.Adapters.AllChannelsAdapter;
import com.telsaria.radioapp.Adapters.CategoriesViewHolder;
import com.telsaria.radioapp.MVP.Station;

import java.util.List;

public class CategoryWiseList extends Fragment {

    RecyclerView recyclerView;
    /**
     * This is public so that MainActivity's search can filter whichever adapter was set last.
     */
    public AllChannelsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        recyclerView = new RecyclerView(getActivity(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        load();
        return recyclerView;
    }

    void load() {

        AllChannelsAdapter.fromFav = false;
        // The title and the stations come from static CategoriesViewHolder fields, which must be
        // set before this fragment is created.
        getActivity().setTitle(CategoriesViewHolder.categoryName);
        show(CategoriesViewHolder.stationList);
    }

    void show(List<Station> stations) {

        adapter = new AllChannelsAdapter(recyclerView.getContext(), stations);
        recyclerView.setAdapter(adapter);
    }
}
