// Replacement of IndexableRecyclerView's IndexableLayout (not served).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A RecyclerView of items grouped under index letters (pinyin by Android's ICU), with a letter bar that scrolls to a group. */
public class IndexableLayout extends FrameLayout {
    /** Sorts by the first letter only, keeping the given order within a letter. */
    private static final int MODE_FAST = 0;
    /** Sorts by the whole pinyin. */
    private static final int MODE_ALL_LETTERS = 1;
    private static final String OTHER = "#";

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final List<Row> rows = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private int compareMode = MODE_FAST;
    private Transliterator toLatin;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::regroup);
        recyclerView.setAdapter(new RowAdapter<>(adapter));
        regroup();
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        regroup();
    }

    private void regroup() {
        if (adapter == null) return;
        List<Row> items = new ArrayList<>();
        List<? extends IndexableEntity> datas = adapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            IndexableEntity entity = datas.get(i);
            String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy();
            String pinyin;
            int end = field.startsWith("#") ? field.indexOf('#', 1) : -1;
            if (end > 0) { // "#pinyin#name" fixes the spelling of a name
                pinyin = field.substring(1, end).toLowerCase(Locale.ROOT);
                entity.setFieldIndexBy(field.substring(end + 1));
            } else {
                pinyin = pinyin(field);
            }
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? ' ' : Character.toUpperCase(pinyin.charAt(0));
            items.add(new Row(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER, entity, i, pinyin));
        }
        items.sort((a, b) -> {
            int c = OTHER.equals(a.letter) == OTHER.equals(b.letter) ? a.letter.compareTo(b.letter) : OTHER.equals(a.letter) ? 1 : -1;
            return c != 0 || compareMode != MODE_ALL_LETTERS ? c : a.pinyin.compareTo(b.pinyin);
        });
        rows.clear();
        indexBar.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Row row = items.get(i);
            row.currentPosition = i;
            if (rows.isEmpty() || !rows.get(rows.size() - 1).letter.equals(row.letter)) {
                addLetter(row.letter, rows.size());
                rows.add(new Row(row.letter, null, -1, null));
            }
            rows.add(row);
        }
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private String pinyin(String text) {
        try {
            if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
            text = toLatin.transliterate(text);
        } catch (RuntimeException ignored) {
            // no transliteration data: letters as given
        }
        return text.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    private void addLetter(String letter, int titleRow) {
        TextView view = new TextView(getContext());
        view.setText(letter);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        // Each letter is its own TextView, and only a tap on it scrolls its group to the top. The
        // library's index bar also follows a finger dragged along it and shows the touched letter
        // in an overlay. The library also pins the current group's title above the list. This
        // layout does none of these.
        view.setOnClickListener(v -> {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(titleRow, 0);
            } else {
                recyclerView.scrollToPosition(titleRow);
            }
        });
        indexBar.addView(view);
    }

    /** A letter's title row (entity null) or an item's row. */
    private static class Row {
        final String letter;
        final IndexableEntity entity;
        final int originalPosition;
        final String pinyin;
        int currentPosition;

        Row(String letter, IndexableEntity entity, int originalPosition, String pinyin) {
            this.letter = letter;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
        }
    }

    private class RowAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final IndexableAdapter<T> items;

        RowAdapter(IndexableAdapter<T> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).entity == null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? items.onCreateTitleViewHolder(parent) : items.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.entity == null) {
                items.onBindTitleViewHolder(holder, row.letter);
                return;
            }
            T entity = (T) row.entity;
            items.onBindContentViewHolder(holder, entity);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener<T> listener = items.getOnItemContentClickListener();
                if (listener != null) listener.onItemClick(v, row.originalPosition, row.currentPosition, entity);
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
