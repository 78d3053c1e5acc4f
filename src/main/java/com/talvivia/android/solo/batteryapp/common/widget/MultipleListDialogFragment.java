/*
 * Two-column picker dialog. The left and right lists are built once in initViews from the items
 * and offsets set beforehand, and each gets a posted starting scroll, its own snap listener and
 * divider bars. In each list the row below the first visible one counts as selected, and when
 * scrolling stops the nearest row snaps to the top. Save passes both selected texts, with their
 * positions reduced modulo each item count, to the callback. Cancel first scrolls both lists to
 * position 0, and either button dismisses.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.a.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MultipleListDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Copy of the caller's left items. Its size is the divisor in the starting position and the
     * modulus for the saved index.
     */
    private List<String> leftItems = new ArrayList<>();

    private List<String> rightItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiple_list_item;
    }

    /**
     * Read by scrollLeftList, which LeftScrollRunnable calls after setupLists posts it.
     */
    RecyclerView leftList;

    RecyclerView rightList;

    private String pendingTitle = null;

    private TextView titleView;

    private MultipleSelectionCallback callback;

    private ItemAdapter leftAdapter;

    private ItemAdapter rightAdapter;

    /**
     * The default -1 starts at the adapter's center row; any other value is an item offset fed to
     * the wrapped formula. Set it through setInitialOffsets before the view is created.
     */
    private int leftInitial = -1;

    private int rightInitial = -1;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        titleView = (TextView) view.findViewById(R.id.tv_mode_title);
        if (!TextUtils.isEmpty(pendingTitle)) {
            titleView.setText(pendingTitle);
        }
        leftList = (RecyclerView) view.findViewById(R.id.rl_left_mode_container);
        rightList = (RecyclerView) view.findViewById(R.id.rl_right_mode_container);
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_save)).setOnClickListener(this);
        setupLists(leftItems, rightItems);
    }

    public void setItems(List<String> leftItems, List<String> rightItems) {
        // A null list leaves the stored items as they were; any other list, even an empty one,
        // replaces them.
        if (leftItems == null || leftItems.size() < 0) {
        } else {
            this.leftItems.clear();
            this.leftItems.addAll(leftItems);
        }
        if (rightItems == null || rightItems.size() < 0) {
        } else {
            this.rightItems.clear();
            this.rightItems.addAll(rightItems);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            pendingTitle = title;
        }
    }

    /**
     * Sets up each list the same way: layout manager, adapter, starting top-row position, posted
     * scroll, snap listener and divider bars.
     */
    private void setupLists(List<String> leftItems, List<String> rightItems) {
        final LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        leftList.setLayoutManager(layoutManager);
        leftAdapter = new ItemAdapter();
        leftAdapter.setItems(leftItems);
        leftList.setAdapter(leftAdapter);
        // With no offset the target is half the adapter count, with no minus one; for example, 100
        // gives 50.
        int leftCenter = leftAdapter.itemCount / 2;
        int leftInitialPosition = leftCenter;
        if (leftInitial != -1) {
            // Lands on a multiple of the item count near the middle plus the offset, minus one: the
            // scroll brings the target to the top row, so the offset's row is the middle one.
            // For example, itemCount 100, 10 items and offset 3 give 100 / 10 / 2 * 10 + 3 - 1 = 52.
            leftInitialPosition = leftAdapter.itemCount / leftItems.size() / 2 * leftItems.size() + leftInitial - 1;
        }
        leftList.post(LeftScrollRunnable.create(this, leftInitialPosition));
        leftList.addOnScrollListener(new MultipleScrollListener());
        leftList.addItemDecoration(new DividerDecoration());


        // A second LayoutManager is needed because RecyclerView rejects a LayoutManager that is
        // already attached to another list.
        final LinearLayoutManager rightLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rightList.setLayoutManager(rightLayoutManager);
        rightAdapter = new ItemAdapter();
        rightAdapter.setItems(rightItems);
        rightList.setAdapter(rightAdapter);
        int rightCenter = rightAdapter.itemCount / 2;
        int rightInitialPosition = rightCenter;
        if (rightInitial != -1) {
            // Same formula as the left. An offset set with an empty right list makes this division
            // throw ArithmeticException.
            rightInitialPosition = rightAdapter.itemCount / rightItems.size() / 2 * rightItems.size() + rightInitial - 1;
        }
        rightList.post(RightScrollRunnable.create(this, rightInitialPosition));
        rightList.addOnScrollListener(new MultipleScrollListener());
        rightList.addItemDecoration(new DividerDecoration());
    }

    /**
     * The runnables go through these static helpers because scrollToItem is private to this class.
     */
    static void scrollLeftList(MultipleListDialogFragment fragment, int position) {
        fragment.scrollToItem(position, fragment.leftList);
    }

    static void scrollRightList(MultipleListDialogFragment fragment, int position) {
        fragment.scrollToItem(position, fragment.rightList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel returns both lists to position 0 before it notifies the callback.
                scrollToItem(0, rightList);
                scrollToItem(0, leftList);
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.tv_save:
                if (callback != null) {
                    // getSelectedIndex gives the raw adapter position, so each one is reduced
                    // here: position 53 with 10 left items saves index 3.
                    callback.onSave(getSelectedContent(leftList), getSelectedIndex(leftList) % leftItems.size(),
                            getSelectedContent(rightList), getSelectedIndex(rightList) % rightItems.size());
                }
                break;
        }
        dismiss();
    }

    private String getSelectedContent(RecyclerView vListView) {
        vListView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) vListView.getLayoutManager();
        // getSelectedIndex already adds one, so this is the middle row's view.
        int selectedIndex = getSelectedIndex(vListView);
        View selectedView = layoutManager.findViewByPosition(selectedIndex);
        TextView content = (TextView) selectedView.findViewById(R.id.tv_item_content);
        String selectedText = content.getText().toString();
        return selectedText;
    }

    private int getSelectedIndex(RecyclerView vListView) {
        vListView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) vListView.getLayoutManager();
        // Raw adapter position of the middle row, with no modulo; onClick applies the modulo.
        int selectedIndex = layoutManager.findFirstVisibleItemPosition() + 1;
        return selectedIndex;
    }

    /**
     * Brings the target to the top row of the given list. A visible target is reached by scrolling
     * by its top offset; any other target jumps there.
     */
    private void scrollToItem(int target, RecyclerView vListView) {
        vListView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) vListView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // With first visible 50 and target 52, the child at index 2 is used, and its top becomes
        // the scroll distance.
        if (target <= firstVisiblePosition) {
            vListView.scrollToPosition(target);
        } else if (target <= lastVisiblePosition) {
            View targetView = vListView.getChildAt(target - firstVisiblePosition);
            int offset = targetView.getTop();
            vListView.scrollBy(0, offset);
        } else {
            layoutManager.scrollToPositionWithOffset(target, 0);
        }
    }

    public void setCallback(MultipleSelectionCallback callback) {
        this.callback = callback;
    }

    public void setInitialOffsets(int leftOffset, int rightOffset) {
        this.leftInitial = leftOffset;
        this.rightInitial = rightOffset;
    }

    /**
     * One instance is added per list. It holds no state and acts on the list passed to each
     * callback.
     */
    private class MultipleScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    int centerIndex = findCenteredPosition(recyclerView);
                    scrollToItem(centerIndex, recyclerView);
                    break;
            }
        }

        private int findCenteredPosition(RecyclerView recyclerView) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int centerIndex = layoutManager.findFirstVisibleItemPosition();
            View startView = layoutManager.findViewByPosition(centerIndex);
            // Keeps the first visible row while more than half of it shows, otherwise the next
            // one.
            if (startView.getBottom() > startView.getHeight() / 2) {
                return centerIndex;
            } else {
                return centerIndex + 1;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int centerIndex = findCenteredPosition(recyclerView);
            // The row under the snapped one is the selection, so that is the row highlighted.
            highlightItem(centerIndex + 1, recyclerView);
        }

        private void highlightItem(int centerIndex, RecyclerView recyclerView) {
            // Bounds come from the list's own adapter, because this listener serves both lists.
            if (centerIndex < 0 || centerIndex >= recyclerView.getAdapter().getItemCount()) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            TextView tvCenterContent = (TextView) layoutManager.findViewByPosition(centerIndex).findViewById(R.id.tv_item_content);
            // The middle row gets one fixed color and its neighbors another, which resets a row
            // that has left the middle.
            tvCenterContent.setTextColor(Color.parseColor("#00ffb2"));
            TextView tvTopContent = (TextView) layoutManager.findViewByPosition(centerIndex - 1).findViewById(R.id.tv_item_content);
            tvTopContent.setTextColor(Color.parseColor("#ddffffff"));
            TextView tvBottomContent = (TextView) layoutManager.findViewByPosition(centerIndex + 1).findViewById(R.id.tv_item_content);
            tvBottomContent.setTextColor(Color.parseColor("#ddffffff"));
        }
    }

    /**
     * Indexes arrive already reduced modulo each column's item count; the texts come from the
     * middle rows at save time.
     */
    public interface MultipleSelectionCallback {
        void onSave(String leftSave, int leftIndex, String rightSave, int rightIndex);

        void onCancel();
    }
}
