/*
 * Shows the city picker as an indexed list; a tap opens CarInfoEntryActivity with the chosen city
 * name and closes the host activity. onAttach injects the presenter through Dagger before
 * onCreateView runs. onCreateView binds the views, sets up the list and its adapter, and asks the
 * presenter for cities, which arrive through showAllCitys and go into the adapter. The presenter
 * is subscribed in onResume and unsubscribed in onPause.
 */
package com.solvoza.driver.module.recruit.selectcity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.data.entity.ResourcesEntity;
import com.solvoza.driver.module.recruit.CarInfoEntryActivity;
import com.cynemex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleFooterAdapter;

/**
 * 选择城市Fragment
 */
public class SelectCityFragment extends BaseFragment implements SelectCityContract.View{

    @Inject
    SelectCityPresenter mPresenter;

    private IndexableLayout indexableLayout;
    private HeadView headView;
    private List<ResourcesEntity> mCitys;


    SelectCityAdapter mCityAdapter;

    private SimpleFooterAdapter<ResourcesEntity> mFooterAdapter;

    public static SelectCityFragment newInstance() {
        Bundle args = new Bundle();
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_city,container,false);
        bindView(mView);
        // Runs after bindView because it uses the bound views, and before initListener because it
        // creates mCityAdapter, which initListener needs.
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        headView.setTitle("选择城市");
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityAdapter = new SelectCityAdapter(getContext());
        indexableLayout.setAdapter(mCityAdapter);
        indexableLayout.setCompareMode(0);

        // SelectCityPresenter reads the array and calls showAllCitys before this returns, so the
        // list is filled during onCreateView.
        mPresenter.getAllCity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    private void initListener() {
        // Both positions are ignored and only the entity's name is passed on. finish runs after
        // the start call, so the picker is removed from the back stack.
        mCityAdapter.setOnItemContentClickListener((view, originalPosition, currentPosition, entity)
                -> { CarInfoEntryActivity.startIntent(getActivity(),entity.getName());
            getActivity().finish();
        });
    }

    @Override
    public void showAllCitys(List<ResourcesEntity> citys) {
        mCitys = citys;
        // Replaces whatever the adapter was showing with the new list.
        mCityAdapter.setDatas(mCitys);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets mPresenter before onCreateView uses it. The module carries
        // this fragment as the presenter's view.
        DaggerSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCityModule(new SelectCityModule(this))
                .build().inject(this);
    }

    private void bindView(View view) {
        indexableLayout = view.findViewById(R.id.indexable_layout);
        headView = view.findViewById(R.id.head_view);
    }

}
