/*
 * Offers share buttons, in a three-column grid, for whichever apps from a fixed list of package
 * names are installed. The constructor checks each package on an IO thread, builds a ShareItem
 * with its icon and display name, and appends it on the main thread. If none is installed, a
 * default icon opens a plain chooser. Tapping an item or that icon sends a text-and-store-link
 * ACTION_SEND through a chooser, aimed at the item's package when one is given.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter.ItemClickListener;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.result.content.ShareItem;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductShareHolder extends BaseViewHolder implements ItemClickListener, IntCallback {

    /**
     * Filled lazily by getShareNameMap and null until the first item is built.
     */
    private HashMap<String, String> shareNameMap;

    /**
     * This is the list the adapter shows. Only the main-thread onNext appends to it, and
     * onItemClick indexes into it.
     */
    private List<ShareItem> shareItems = new ArrayList<>();

    private int type;

    private final ProductShareAdapter adapter = new ProductShareAdapter();

    @BindView(R.id.rv_share_content)
    RecyclerView mShareRecycler;
    @BindView(R.id.iv_default)
    ImageView mDefaultIcon;

    public ProductShareHolder(View itemView) {
        super(itemView);
        mShareRecycler.setLayoutManager(new GridLayoutManager(SoloBatteryApplication.getInstance(), 3, GridLayoutManager.VERTICAL, false));
        mShareRecycler.setItemAnimator(new DefaultItemAnimator());
        mShareRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        // The adapter receives this list while it is still empty; items are added later and
        // announced one insert at a time.
        adapter.setData(shareItems);

        // Only offer share targets whose apps are installed
        Observable.from(getShareStrings())
                .filter(packageName -> AppUtils.isAppInstalled(packageName))
                .map(packageName -> createItem(packageName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashSubscriber<ShareItem>() {
                    @Override
                    public void onNext(ShareItem shareItem) {
                        shareItems.add(shareItem);
                        // For example, the third item added sits at index 2, which is the position
                        // reported to the adapter.
                        int size = shareItems.size() - 1;
                        adapter.notifyItemInserted(size);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // With no installed targets, the default icon is shown, and a tap on it
                        // opens a chooser with no package set.
                        if (shareItems.isEmpty()) {
                            mDefaultIcon.setOnClickListener(v -> shareTo(SoloBatteryApplication.getInstance(), null));
                            showDefaultIcon();
                        }
                    }
                });
    }

    private void showDefaultIcon() {
        mDefaultIcon.setVisibility(View.VISIBLE);
    }

    /**
     * It is synchronized because createItem, and so this method, runs on the IO thread; the map is
     * built once. Names pair with package names by index, so share_name_list must be at least as
     * long as share_string_list.
     */
    private synchronized Map<String, String> getShareNameMap() {
        if (shareNameMap == null) {
            shareNameMap = new HashMap<>();
            List<String> share_name_list = Arrays.asList(ResourceUtils.getStringArray(R.array.share_name_list));
            List<String> share_string_list = getShareStrings();
            for (int i = 0; i < share_string_list.size(); i++) {
                shareNameMap.put(share_string_list.get(i), share_name_list.get(i));
            }
        }
        return shareNameMap;
    }

    private List<String> getShareStrings() {
        return Arrays.asList(ResourceUtils.getStringArray(R.array.share_string_list));
    }

    public static ProductShareHolder create(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_product_share, viewGroup, true);
        return new ProductShareHolder(view);
    }

    /**
     * Finds the index of shareStr in share_string_list and returns the icon at the same index of
     * shareResArr, or -1 when shareStr is not listed. Both arrays must stay in the same order, and
     * shareResArr must be at least as long as the string array.
     */
    private int getIconRes(String shareStr) {
        int res = -1;
        String[] arrString = ResourceUtils.getStringArray(R.array.share_string_list);
        int[] shareResArr = new int[]{R.mipmap.face_book, R.mipmap.twitter, R.mipmap.wachat,
                R.mipmap.messenger, R.mipmap.line, R.mipmap.wechat};
        for (int i = 0; i < arrString.length; i++) {
            String target = arrString[i];
            if (target.equals(shareStr)) {
                res = shareResArr[i];
                break;
            }
        }
        return res;
    }

    /**
     * Runs on the IO thread inside the constructor's chain. A package missing from the lists gets
     * icon -1 and a null name.
     */
    final ShareItem createItem(String packageName) {
        int resId = getIconRes(packageName);
        String shareName = getShareNameMap().get(packageName);
        return new ShareItem(packageName, shareName, resId);
    }

    private void shareTo(Context context, String pkg) {
        String mResultDesc = context.getString(R.string.share_content);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));

        // A null or empty pkg leaves the intent without a target, so the chooser lists every app
        // that handles plain text.
        if (!TextUtils.isEmpty(pkg)) {
            shareIntent.setPackage(pkg);
        }
        // The body is the share_content string, then a period, then the store link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, mResultDesc.concat(".https://play.google.com/store/apps/details?id=com.talvivia.android.solo.batteryapp"));
        Intent it = Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_solo_battery));
        // NEW_TASK is needed because every caller here passes the application context, which is
        // not an Activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    @Override
    public void onPositionChanged(int position) {
        this.type = position;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes shareItems, which is the same list the adapter displays.
        ShareItem shareItem = shareItems.get(position);
        shareTo(SoloBatteryApplication.getInstance(), shareItem.packageName);

    }
}
