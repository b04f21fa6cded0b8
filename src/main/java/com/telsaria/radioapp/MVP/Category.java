package com.telsaria.radioapp.MVP;

/**
 * Holds one category as Gson reads it; the field names must match the JSON keys cat_id, name and
 * image.
 */
public class Category {

    String cat_id, name, image;

    public String getCatId() {

        return cat_id;
    }

    public String getName() {

        return name;
    }

    public String getImage() {

        return image;
    }
}
