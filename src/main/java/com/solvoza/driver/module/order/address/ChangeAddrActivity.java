/*
 * Lets the user pick a replacement address and reports it through EventBus as a MapEvent of type
 * VIEW_CHANGE_ADDR before closing. onCreate injects the presenter and reads the province, city and
 * history list from it, then reads the optional original address from the intent before building
 * the list. The list shows history while the search box is blank and search results otherwise;
 * mIsHistory records the current mode so late search results are dropped. A new city coming back
 * through onActivityResult reruns the current search.
 */
package com.solvoza.driver.module.order.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.order.address.dagger.ChangeAddrModule;
import com.solvoza.driver.module.order.address.dagger.DaggerChangeAddrComponent;
import com.solvoza.driver.module.vo.AddressVO;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChangeAddrActivity extends BaseActivity implements ChangeAddrContract.View {

    @Inject
    ChangeAddrPresenter mPresenter;

    /*历史地址*/
    private List<AddressVO> mHistory;
    private String mProvince, mCity;
    private AddressVO mOriginalAddr;

    /**
     * True while the search box is blank; starts true so the first list shown is history.
     */
    private boolean mIsHistory = true;

    private HeadView mHeadView;
    private TextView mTvCity;
    private EditText mEdInput;
    private RecyclerView mRecyclerView;

    ViewHolder mHolder;
    private ChangeAddrAdapter mAdapter;

    /**
     * A null origin simply omits the PARAMS extra, which leaves the original-address row hidden.
     */
    public static void actionStart(Context context, AddressVO origin) {
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        if (origin != null) {
            intent.putExtra("PARAMS", origin);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_addr);
        // bindView has to run before initUI, which dereferences the bound views.
        bindView(getWindow().getDecorView());
        // Injection must finish before mPresenter is read on the next lines.
        DaggerChangeAddrComponent.builder()
                .appComponent(getAppComponent())
                .changeAddrModule(new ChangeAddrModule(this))
                .build()
                .inject(this);
        mProvince = mPresenter.getProvince();
        mCity = mPresenter.getCurrentCity();
        mHistory = mPresenter.getHistoryAddr();
        // Runs before initUI because showOriginAddr reads mOriginalAddr.
        getExtra();
        initUI();
    }

    private void getExtra() {
        Serializable extra = getIntent().getSerializableExtra("PARAMS");
        if (extra != null) {
            mOriginalAddr = (AddressVO) extra;
        }
    }

    private void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChangeAddrAdapter(this, R.layout.item_change_addr);
        // Inflated against the recycler for its layout params but not attached, because the
        // adapter adds it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_change_addr_header, mRecyclerView, false);
        mHolder = new ViewHolder(view);
        mAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(mAdapter);

        // Tapping the original address posts it unchanged, without the coordinate check selectAddr
        // applies.
        mHolder.mLayoutItem.setOnClickListener(v -> {
            if (mOriginalAddr == null) return;
            EventBus.getDefault().post(new MapEvent(MapEvent.VIEW_CHANGE_ADDR, mOriginalAddr));
            finish();
        });

        // List items go through selectAddr, which refuses entries without coordinates.
        mAdapter.setOnClickListener(R.id.layout_item, (position, holder, vo) -> selectAddr(vo));
        mEdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input such as "  " count as empty, which switches
                // back to history.
                String text = s.toString().trim();
                mIsHistory = TextUtils.isEmpty(text);
                if (mIsHistory) {
                    showHistroryAddr();
                } else {
                    // Each edit leaving non-blank text starts a new search; results arrive later
                    // through showSearchedAddr.
                    mPresenter.searchAddr(mCity, text);
                }
            }
        });
        // Passes the current province and city; onActivityResult reads a new pair when the result
        // code is 99.
        mTvCity.setOnClickListener(v -> CitiesActivity.actionStart(ChangeAddrActivity.this, mProvince, mCity));
        showOriginAddr();
        showHistroryAddr();
        showCity();
    }

    @Override
    public void showOriginAddr() {
        if (mOriginalAddr == null) {
            // With no original address both the row and its tag are hidden.
            gone(mHolder.mLayoutItem, mHolder.mTvTag);
        } else {
            visible(mHolder.mLayoutItem, mHolder.mTvTag);
            mHolder.mTvAddr.setText((TypeUtils.getValue(mOriginalAddr.getAddress())));
            mHolder.mTvDetail.setText((TypeUtils.getValue(mOriginalAddr.getAddressDetail())));
        }
    }

    @Override
    public void showHistroryAddr() {
        mAdapter.setAll(mHistory);
    }

    @Override
    public void showCity() {
        mTvCity.setText(TypeUtils.getValue(mCity));
    }

    @Override
    public void showSearchedAddr(List<AddressVO> addr) {
        // If the box was cleared before an asynchronous search answered, the reply is ignored so
        // history stays on screen.
        if (mIsHistory) return;
        mAdapter.setAll(addr);
    }

    @Override
    public void selectAddr(AddressVO addr) {
        // Entries with no coordinates are refused with a toast and the screen stays open.
        if (addr == null || addr.getLatLng() == null) {
            toast("未获取到地址坐标");
            return;
        }
        // An address that is already saved is not saved again before the event is posted.
        if (!addr.isSaved()) {
            addr.save();
        }
        EventBus.getDefault().post(new MapEvent(MapEvent.VIEW_CHANGE_ADDR, addr));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    private void bindView(View view) {
        mHeadView = view.findViewById(R.id.head_view);
        mTvCity = view.findViewById(R.id.tv_city);
        mEdInput = view.findViewById(R.id.ed_input);
        mRecyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 is handled: province and city are replaced from the extras, and a
        // non-blank search is repeated in the new city; with an empty box the history list stays
        // as it is.
        if (resultCode == 99) {
            /*更改了城市*/
            mProvince = data.getStringExtra("PROVINCE");
            mCity = data.getStringExtra("CITY");
            showCity();
            String text = mEdInput.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mPresenter.searchAddr(mCity, text);
            }
        }
    }

    /**
     * Holds the header row's views: the original address, its detail, its tag and the clickable
     * layout.
     */
    static class ViewHolder {
        TextView mTvAddr, mTvDetail, mTvTag;
        LinearLayout mLayoutItem;

        ViewHolder(View view) {
            bindViewHolderView(view);
        }

        private void bindViewHolderView(View view) {
            mTvAddr = view.findViewById(R.id.tv_addr);
            mTvDetail = view.findViewById(R.id.tv_detail);
            mLayoutItem = view.findViewById(R.id.layout_item);
            mTvTag = view.findViewById(R.id.tv_tag);
        }
    }

}
