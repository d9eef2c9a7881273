/*
 * Bottom popup that shows invitation posters in a horizontal scaling gallery and hands the
 * currently centred poster view to a listener when the user taps save. setPosters must be called
 * before the popup is created, because initRecyclerView, run from initView during onCreate, reads
 * the list once to fill the adapter and pick the start item. The layout manager's selection
 * callback keeps selectedView up to date. Save leaves the popup open; the close icon and the
 * cancel button dismiss it.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.view.ScaleTransformer;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import io.orange.exchange.R;
import io.orange.exchange.mvp.adapter.SharePosterInviteAdapter;

import java.util.List;

public class SharePosterInvitePopup extends BottomPopupView implements View.OnClickListener {
    private RecyclerView posterList;
    private ImageView closeIcon;
    private ImageView saveIcon;
    private TextView saveText;
    private ConstraintLayout saveLayout;
    private ConstraintLayout rootLayout;
    private SharePosterInviteAdapter adapter;
    /**
     * Stays null until the gallery reports a selection, so the save listener can receive null.
     */
    private View selectedView = null;
    private List<Poster> posters;

    private final Context context;

    public SharePosterInvitePopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    public void initView(){
        posterList = findViewById(R.id.rv_poster_invite);
        closeIcon = findViewById(R.id.iv_close);
        saveIcon = findViewById(R.id.iv_save);
        saveText = findViewById(R.id.tv_save);
        saveLayout = findViewById(R.id.cl_save);
        rootLayout = findViewById(R.id.cl_root_view);
        // The cancel button uses its own handler rather than onClick, so it is not passed through
        // the ClickUtil gate.
        findViewById(R.id.btnCancel).setOnClickListener(this::onCancel);
        initRecyclerView();
    }

    public void initEvent(){

    }

    public void initViewModel(){

    }

    public void loadData(){

    }


    public void addListener(){
        closeIcon.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    private void onCancel(View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (!ClickUtil.isViewClickAble(viewId)) return;
        // Save does not dismiss; it only passes the selected view, and does nothing when no
        // listener is set.
        if (viewId == R.id.iv_save || viewId == R.id.tv_save) {
            if (listener != null) {
                listener.onSaveClick(selectedView);
            }
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }

    private void initRecyclerView() {
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.setItemTransformer(new ScaleTransformer());
        // Each time the gallery settles on an item, that item's view replaces selectedView.
        layoutManager.setOnItemSelectedListener((recyclerView, item, position) -> selectedView = item);
        adapter = new SharePosterInviteAdapter();
        posterList.setAdapter(adapter);
        // With a null or empty poster list the layout manager is never attached and no data is
        // set, so the list shows nothing.
        if (ObjectUtils.isNotEmpty(posters)) {
            // start on the middle poster
            int itemCount = posters.size();
            // The start index is ceil(n/2) - 1, the middle item for odd counts and the left of the
            // two middle items for even counts: n=5 gives 2+1=3, then 2; n=4 gives 2+0=2, then 1;
            // n=1 gives 0+1=1, then 0.
            int defaultPosition = itemCount/2 + itemCount%2;
            if (defaultPosition >= 1) {
                defaultPosition--;
            }
            // The layout manager is attached at the start index before the data is set.
            layoutManager.attach(posterList, defaultPosition);
            adapter.setNewData(posters);
        }
    }

    public SharePosterInvitePopup setPosters(List<Poster> posters) {
        this.posters = posters;
        return this;
    }

    public interface OnClickListener {
        void onSaveClick(View view);
    }

    private OnClickListener listener;

    public SharePosterInvitePopup setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_share_poster_invite;
    }

}
