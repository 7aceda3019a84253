/*
 * Shows the cities listed in the city_array resource in an indexed list, titled with the city the
 * caller passed in, and returns the tapped city. The caller starts it through actionStart, which
 * carries a province and a city as extras, and gets back that same province with the chosen city
 * name.
 */
package com.solvoza.driver.module.order.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.ResourcesEntity;
import com.solvoza.driver.module.recruit.selectcity.SelectCityAdapter;
import com.cynemex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 改目的地时选择城市：选中后以结果码 99 带回 PROVINCE 和 CITY
 */
public class CitiesActivity extends BaseActivity {

    /**
     * Used both as the request code in actionStart and as the result code on selection, so a
     * caller checking onActivityResult sees 99 in both places.
     */
    public static final int RESULT_CITY = 99;

    private String mProvince;

    public static void actionStart(Activity activity, String province, String city) {
        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra("PROVINCE", province);
        intent.putExtra("CITY", city);
        // Leaving with back sets no result, so the caller gets RESULT_CANCELED and no extras.
        activity.startActivityForResult(intent, RESULT_CITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);
        mProvince = getIntent().getStringExtra("PROVINCE");
        HeadView headView = findViewById(R.id.head_view);
        headView.setTitle(getString(R.string.cities_current, getIntent().getStringExtra("CITY")));
        IndexableLayout indexableLayout = findViewById(R.id.indexable_layout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        SelectCityAdapter adapter = new SelectCityAdapter(this);
        indexableLayout.setAdapter(adapter);
        indexableLayout.setCompareMode(0);
        // One entity per entry of city_array, in the resource's order, with only its name set.
        List<ResourcesEntity> cities = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.city_array)) {
            ResourcesEntity entity = new ResourcesEntity();
            entity.setName(name);
            cities.add(entity);
        }
        adapter.setDatas(cities);
        // The list holds city names only, so the province passed in is handed back unchanged.
        adapter.setOnItemContentClickListener((view, originalPosition, currentPosition, entity) -> {
            Intent data = new Intent();
            data.putExtra("PROVINCE", mProvince);
            data.putExtra("CITY", entity.getName());
            setResult(RESULT_CITY, data);
            finish();
        });
    }
}
