/*
 * Adapts a list to a RecyclerView by laying out any header views first, then one inflated row per
 * item, then any footer views. getItemViewType gives each header and footer its own type, so
 * onCreateViewHolder can hand back that exact view. All data rows share type 0 and go through the
 * subclass's onBind. Click listeners are attached during binding, and at click time they find the
 * item from the holder's current adapter position. Every mutator calls notifyDataSetChanged, so
 * the whole list is rebound after each change.
 */
package com.cynemex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器: 单一布局, 可加头部和尾部view, 列表项和项内控件的点击事件.
 * 回调和onBind中的position都是数据位置(不含头部).
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Type bases for headers and footers. Adding the index keeps each header and footer a distinct
     * type, and data rows use 0, which is below both.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    /**
     * When a list is given, this field keeps the caller's own instance, so changes made here also
     * change that list. A null argument becomes a new empty list.
     */
    protected List<T> mList;
    private final Context mContext;
    private final int mLayoutId;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private OnClickListener<T> mOnItemClickListener;
    /**
     * Listeners for child views, keyed by view id. A second put for the same id replaces the
     * first.
     */
    private final SparseArray<OnClickListener<T>> mViewClickListeners = new SparseArray<>();

    public SuperAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list == null ? new ArrayList<>() : list;
        mLayoutId = layoutId;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int position, T item);

    public Context getContext() {
        return mContext;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 列表项内id为viewId的控件的点击事件
     */
    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        // Rebinding every row attaches the new listener to holders that are already on screen.
        mViewClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The list is cleared before appending, so a null argument leaves the adapter empty.
     */
    public void setAll(List<T> list) {
        mList.clear();
        addAll(list);
    }

    /**
     * position is a data position, which does not count headers.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mList.size() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        // Example with 2 headers, 3 items and 1 footer: positions 0 and 1 give 100000 and 100001,
        // positions 2 to 4 give 0, and position 5 gives footer 5-2-3 = 0, so type 200000.
        int footer = position - mHeaders.size() - mList.size();
        return footer >= 0 ? TYPE_FOOTER + footer : 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are checked first because every footer type is also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new SuperViewHolder(mFooters.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new SuperViewHolder(mHeaders.get(viewType - TYPE_HEADER));
        }
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and footer views are shown as given and are never bound.
        if (viewType >= TYPE_HEADER) {
            return;
        }
        int dataPosition = position - mHeaders.size();
        onBind(holder, viewType, dataPosition, mList.get(dataPosition));
        // Set to null when no item listener exists, so a recycled holder loses any listener from
        // an earlier bind.
        holder.itemView.setOnClickListener(mOnItemClickListener == null ? null
                : v -> dispatchClick(mOnItemClickListener, holder, v));
        // Each registered id is looked up in the row, and ids missing from this layout are
        // skipped.
        for (int i = 0; i < mViewClickListeners.size(); i++) {
            View view = holder.getView(mViewClickListeners.keyAt(i));
            OnClickListener<T> listener = mViewClickListeners.valueAt(i);
            if (view != null) {
                view.setOnClickListener(v -> dispatchClick(listener, holder, v));
            }
        }
    }

    private void dispatchClick(OnClickListener<T> listener, SuperViewHolder holder, View v) {
        // The position is read at click time, so items moved or removed since binding still map
        // correctly. An unavailable position (-1) or a header or footer index falls outside the
        // range, and the click is ignored.
        int dataPosition = holder.getAdapterPosition() - mHeaders.size();
        if (dataPosition >= 0 && dataPosition < mList.size()) {
            listener.onClick(dataPosition, v, mList.get(dataPosition));
        }
    }
}
