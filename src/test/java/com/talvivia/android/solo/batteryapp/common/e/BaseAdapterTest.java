/*
 * Lays out a real RecyclerView with a BaseAdapter subclass and clicks its rows under Robolectric.
 * TextAdapter builds fixed-size rows, each a FrameLayout with one child view that gets its
 * position as tag and the adapter as click listener. The first test clicks whole rows and expects
 * the registered ItemClickListener to receive their positions. The second clicks only a child view
 * and expects no item click.
 */
package com.talvivia.android.solo.batteryapp.common.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list base classes: row clicks reach the ItemClickListener with the row's position, and
 * setItem shows the item through bind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BaseAdapterTest {

    /** Rows of text; each row also has a child button wired to the adapter, as TimeSwitchAdapter does. */
    static class TextAdapter extends BaseAdapter {
        /**
         * Each row is 100 by 20 pixels, so layOut's 200-pixel height fits ten rows, more than
         * either test uses.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
            TextView button = new TextView(parent.getContext());
            row.addView(button, new FrameLayout.LayoutParams(10, 10));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base class's binding runs first, and the child's wiring below comes after it.
            super.onBindViewHolder(holder, position);
            View button = ((ViewGroup) holder.itemView).getChildAt(0);
            button.setTag(position);
            button.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            // mData is cast to a raw List to count the rows; every test calls setData before the
            // list is laid out.
            return ((List) mData).size();
        }
    }

    /**
     * RecyclerView creates and binds rows only during layout, so the list is measured and laid out
     * by hand at 100 by 200 before any child is read.
     */
    private RecyclerView layOut(BaseAdapter adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
        return list;
    }

    @Test
    public void aRowClickReportsItsPosition() {
        final List<Integer> clicks = new ArrayList<>();
        TextAdapter adapter = new TextAdapter();
        adapter.setData(Arrays.asList("a", "b", "c"));
        adapter.setItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add(position);
            }
        });
        RecyclerView list = layOut(adapter);

        // With no scrolling, the child index equals the adapter position, so these clicks hit rows
        // 2 and 0.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();

        // Positions arrive in the order of the clicks.
        assertEquals(Arrays.asList(2, 0), clicks);
    }

    @Test
    public void aClickOnAChildViewIsNoRowClick() {
        final List<Integer> clicks = new ArrayList<>();
        TextAdapter adapter = new TextAdapter();
        adapter.setData(Arrays.asList("a", "b"));
        // This test registers through setOnItemClickListener, where the first used
        // setItemClickListener.
        adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add(position);
            }
        });
        RecyclerView list = layOut(adapter);

        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();

        // The child's click went to the adapter but produced no item click.
        assertTrue(clicks.isEmpty());
    }
}
