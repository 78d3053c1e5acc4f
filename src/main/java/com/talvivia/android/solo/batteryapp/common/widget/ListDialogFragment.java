package com.talvivia.android.solo.batteryapp.common.widget;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.a.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ListDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Items handed to the adapter. In mode 0 it also holds the padding blanks, and in mode 1 its
     * size is the modulus for selected indexes.
     */
    private List<String> mItems = new ArrayList<>();

    private RecyclerView mListView;

    /**
     * Holds a title set before initViews has found the title view; initViews applies it only when
     * it is nonempty.
     */
    private String mPendingTitle = null;

    private TextView mTitle;

    private SelectionCallback mCallback;

    private ItemAdapter mAdapter;

    /**
     * Starting row choice, read once in setupList: -1 centers on the adapter's count, otherwise it
     * is a top-row position in mode 0 or an item offset in mode 1.
     */
    private int mInitialOffset = 0;
    /**
     * Unless the offset is -1, any value other than 0 or 1 leaves the starting position at 0, and
     * it also makes the selected index 0.
     */
    private int mode = 1;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mTitle = (TextView) view.findViewById(R.id.tv_mode_title);
        if (!TextUtils.isEmpty(mPendingTitle)) {
            mTitle.setText(mPendingTitle);
        }
        mListView = (RecyclerView) view.findViewById(R.id.rl_mode_container);
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_save)).setOnClickListener(this);

        // The list is built only here, so setItems, setMode and setInitialOffset must run before
        // the view is created to take effect.
        setupList(mItems);
    }

    public void setItems(List<String> modeDataList) {
        // Null or empty input returns early and keeps the previous items. Mode is read at this
        // call, so setMode must come first for the padding to apply.
        if (modeDataList == null || modeDataList.size() == 0) {
            return;
        }
        mItems.clear();
        mItems.addAll(modeDataList);
        // 在填充列表之前，在开头和结尾增加两个空白栏
        if (mode == 0) {
            mItems.add(0, "");
            // For example, a and b become blank, a, b, blank.
            mItems.add(mItems.size(), "");
        }
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        } else {
            mPendingTitle = title;
        }
    }

    public void showDialog(FragmentManager manager) {
        // Keeps a second call from showing the dialog again while the fragment is attached.
        if (!isAdded()) {
            show(manager, "list_fragment");
        }
    }

    /**
     * Attaches the layout manager and adapter, picks the starting top-row position and posts that
     * scroll, then adds the snap listener and the divider bars.
     */
    private void setupList(List<String> itemList) {
        final LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mAdapter = new ItemAdapter();
        mAdapter.setItems(itemList);
        mAdapter.setMode(mode);
        mListView.setAdapter(mAdapter);
        // Integer division runs left to right in the mode 1 formula, so itemCount / size / 2 is
        // truncated before multiplying. The target goes to the top row, so the -1 puts the
        // offset's item in the middle row that is read as the selection.
        int initialPosition = 0;
        if (mInitialOffset == -1) {
            // 如果offset属性赋值为-1, 则默认放在中间
            initialPosition = mAdapter.itemCount / 2;
        } else if (mode == 0) {
            // The leading blank means that putting offset k on the top row leaves original item k
            // in the middle row.
            initialPosition = mInitialOffset;
        } else if (mode == 1) {
            // With no items the mode 1 formula would divide by zero, so the dialog posts its own
            // dismissal and returns before any scroll, listener or divider is added.
            if (mItems.size() <= 0) {
                rootView.post(DismissRunnable.create(this));
                return;
            }
            initialPosition = mAdapter.itemCount / mItems.size() / 2 * mItems.size()
                    + mInitialOffset - 1;
        }
        final int finalInitialPosition = initialPosition;
        // Posted so that scrollToItem runs on a later pass, once the list has its adapter and can
        // report its visible positions.
        mListView.post(ScrollRunnable.create(this, finalInitialPosition));
        mListView.addOnScrollListener(new ListScrollListener());
        mListView.addItemDecoration(new DividerDecoration());
    }

    @Override
    public void onClick(View v) {
        // Every click falls through to dismiss(). The callback is optional, and save reads the
        // selection before dismissing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mCallback != null) {
                    mCallback.onCancel();
                }
                break;
            case R.id.tv_save:
                if (mCallback != null) {
                    mCallback.onSave(getSelectedContent(), getSelectedIndex());
                }
                break;
        }
        dismiss();
    }

    private String getSelectedContent() {
        // Stops any fling so the first visible position cannot move during the read; the selected
        // row is the one after it.
        mListView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        int selectedIndex = layoutManager.findFirstVisibleItemPosition();
        View selectedView = layoutManager.findViewByPosition(selectedIndex + 1);
        TextView content = (TextView) selectedView.findViewById(R.id.tv_item_content);
        String selectedText = content.getText().toString();
        return selectedText;
    }

    private int getSelectedIndex() {
        mListView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        int selectedIndex;
        if (mode == 1) {
            // For example, first visible 52 with 10 items gives (52 + 1) % 10 = 3.
            selectedIndex = (layoutManager.findFirstVisibleItemPosition() + 1) % mItems.size();
        } else if (mode == 0) {
            // No +1 here: because of the leading blank, the middle row at padded position k + 1 is
            // original item k.
            selectedIndex = layoutManager.findFirstVisibleItemPosition();
        } else {
            selectedIndex = 0;
        }
        return selectedIndex;
    }

    /**
     * Brings the target to the top row. A visible target is reached by scrolling by its top
     * offset. Any other target jumps there.
     */
    final void scrollToItem(int target) {
        mListView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // With first visible 50 and target 52, child 2 is used, and scrolling by its top, say 240
        // pixels, lifts it to the top row.
        if (target <= firstVisiblePosition) {
            mListView.scrollToPosition(target);
        } else if (target <= lastVisiblePosition) {
            View targetView = mListView.getChildAt(target - firstVisiblePosition);
            int offset = targetView.getTop();
            mListView.scrollBy(0, offset);
        } else {
            layoutManager.scrollToPositionWithOffset(target, 0);
        }
    }

    public void setCallback(SelectionCallback callback) {
        this.mCallback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setInitialOffset(int offset) {
        this.mInitialOffset = offset;
    }

    /**
     * onSave gets the middle row's text and the index from getSelectedIndex, onCancel fires on the
     * cancel button, and the dialog dismisses after either.
     */
    public interface SelectionCallback {
        void onSave(String mode, int index);

        void onCancel();
    }

    /**
     * Snaps the nearest row to the top when scrolling stops, and recolors rows on every scroll
     * step.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    int centerIndex = findCenteredPosition();
                    scrollToItem(centerIndex);
                    break;
            }

        }

        private int findCenteredPosition() {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
            int centerIndex = layoutManager.findFirstVisibleItemPosition();
            View startView = layoutManager.findViewByPosition(centerIndex);
            // Keeps the first visible row while more than half of it shows: with height 100,
            // bottom 60 keeps it and bottom 40 picks the next row.
            if (startView.getBottom() > startView.getHeight() / 2) {
                return centerIndex;
            } else {
                return centerIndex + 1;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int centerIndex = findCenteredPosition();
            // The row under the snapped one is the one that becomes the selection.
            highlightItem(centerIndex + 1);
        }

        private void highlightItem(int centerIndex) {
            if (centerIndex < 0 || centerIndex >= mAdapter.itemCount) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
            TextView tvCenterContent = (TextView) layoutManager.findViewByPosition(centerIndex).findViewById(R.id.tv_item_content);
            // The middle row gets common_safe_color and its two neighbors go white, which clears a
            // row that has just left the middle.
            tvCenterContent.setTextColor(ContextCompat.getColor(getContext(), R.color.common_safe_color));
            TextView tvTopContent = (TextView) layoutManager.findViewByPosition(centerIndex - 1).findViewById(R.id.tv_item_content);
            tvTopContent.setTextColor(Color.WHITE);
            TextView tvBottomContent = (TextView) layoutManager.findViewByPosition(centerIndex + 1).findViewById(R.id.tv_item_content);
            tvBottomContent.setTextColor(Color.WHITE);
        }
    }
}
