/*
 * Binds a list of Category items to cards that show each category's name and image, and lets the
 * list be narrowed by a name search. Tap handling is done by CategoriesViewHolder. filter rebuilds
 * the shown list from a snapshot taken at construction.
 */
package com.telsaria.radioapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsaria.radioapp.MVP.Category;
import com.telsaria.radioapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesViewHolder> {

    Context context;
    List<Category> categoryListResponses;
    List<Category> categoryListResponses1;

    public CategoriesAdapter(Context context, List<Category> categoryListResponses) {

        this.context = context;
        this.categoryListResponses = categoryListResponses;
        categoryListResponses1 = new ArrayList<>();
        // Unfiltered snapshot that filter reads from. filter clears and refills the caller's
        // categoryListResponses in place.
        categoryListResponses1.addAll(categoryListResponses);
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder gets only the context; its click handler reads categories from SplashScreen
        // rather than from this adapter's list.
        View view = LayoutInflater.from(context).inflate(R.layout.category_list_items, null);
        return new CategoriesViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(CategoriesViewHolder holder, int position) {

        holder.catName.setText(categoryListResponses.get(position).getName());

        String imageUrl = categoryListResponses.get(position).getImage();
        // Spaces in the image URL are percent-encoded before Picasso loads it; a load error shows
        // the category error drawable.
        String imageUrl1 = imageUrl.replaceAll(" ", "%20");
        Picasso.with(context).load(imageUrl1).placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorcategoryimage).into(holder.image);
    }

    @Override
    public int getItemCount() {

        return categoryListResponses.size();
    }

    public void filter(String charText) {

        // Both the query and each name are lower-cased with the default locale, so "JAZ" matches
        // "Jazz".
        charText = charText.toLowerCase(Locale.getDefault());
        categoryListResponses.clear();
        // An empty query restores every category from the snapshot.
        if (charText.length() == 0) {
            categoryListResponses.addAll(categoryListResponses1);
        } else {
            for (Category object : categoryListResponses1) {
                if (object.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    categoryListResponses.add(object);
                }
            }
        }
        // Redraws all rows, because the list size may have changed.
        notifyDataSetChanged();
    }
}
