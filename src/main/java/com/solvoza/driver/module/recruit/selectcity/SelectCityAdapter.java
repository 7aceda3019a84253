/*
 * Supplies the two row kinds of the indexed city list: letter title rows and city rows. The
 * indexable layout chooses the kind for each position and calls the matching create and bind
 * method, passing either the index title or a ResourcesEntity. This class only inflates the
 * layouts and sets their text.
 */
package com.solvoza.driver.module.recruit.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.data.entity.ResourcesEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectCityAdapter extends IndexableAdapter<ResourcesEntity>{

    private LayoutInflater mInflater;

    public SelectCityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
       // Inflated against the parent without attaching, so the layout's params apply and the
       // RecyclerView adds the view itself.
       View view = mInflater.inflate(R.layout.item_index
               , parent,false);
       return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
       View view = mInflater.inflate(R.layout.item_index_city
               , parent,false);
       return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on title holders being the IndexVH instances made in
        // onCreateTitleViewHolder.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ResourcesEntity entity) {
        // The cast relies on content holders being the ContentVH instances made in
        // onCreateContentViewHolder.
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvCity.setText(entity.getName());
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        /**
         * Cached once per holder so binding does not repeat the view lookup.
         */
        TextView tvIndex;

        IndexVH(View itemView){
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder{

        /**
         * Cached once per holder so binding does not repeat the view lookup.
         */
        TextView tvCity;

        ContentVH(View itemView){
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }
}
