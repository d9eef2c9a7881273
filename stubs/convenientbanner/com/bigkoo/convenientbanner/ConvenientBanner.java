// Stand-in for ConvenientBanner 2.1 (com.bigkoo:convenientbanner:2.1.5), not served here; written from the app's calls.
// A banner of pages: a horizontal RecyclerView that snaps one page at a time, built by setPages from a
// holder creator and the page items.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        pager.setAdapter(new PageAdapter());
        return this;
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(page);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(datas.get(position));
        }

        @Override
        public int getItemCount() {
            // The pages stop at the last item. The library's banner loops by default, wrapping
            // from the last page back to the first; this adapter never does.
            return datas.size();
        }
    }
}
