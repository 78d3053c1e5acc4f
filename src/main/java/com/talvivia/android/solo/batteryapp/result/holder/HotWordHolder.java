/*
 * Shows up to nine search hot words in a three-column staggered list, first from a JSON cache in
 * SettingPreference and then from the network. The constructor wires the list and draws the cached
 * words. It then zips the search-URL config with the hot-word list, fills in each word's search
 * URL, re-caches the result and redraws on the main thread. A tap logs an analytics event, reports
 * the click to the server without waiting for it, and opens the word's search URL in a browser.
 * Both loads go through showHotWords, which refills the one hotWords list the adapter holds.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter.ItemClickListener;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.c.NetworkCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.network.ApiServiceFactory;
import com.talvivia.android.solo.batteryapp.network.CommonParams;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse.HotWord;
import com.talvivia.android.solo.batteryapp.network.model.SearchUrlConfig;
import com.talvivia.android.solo.batteryapp.result.view.HotWordAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Hot word view holder
 */
public class HotWordHolder extends BaseViewHolder<IntValueHolder> implements ItemClickListener, IntCallback {

    private Context context;

    /**
     * Set by onPositionChanged. In onItemClick, 1 and 2 pick the first two analytics labels and
     * anything else picks the third.
     */
    protected int type;

    /**
     * This is the single list handed to the adapter; showHotWords clears and refills it in place
     * rather than replacing it.
     */
    private List<HotWord> hotWords = new ArrayList<>();

    private HotWordAdapter adapter;

    @BindView(R.id.rv_hot_word_list)
    RecyclerView mHotWordList;

    final SettingPreference preferences;

    public HotWordHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        // setupList creates the adapter that showHotWords writes to, so it runs first. The cached
        // words appear at once, and the network result replaces them later.
        this.preferences = new SettingPreference(itemView.getContext());

        setupList(preferences);
        fetchHotWords();
    }

    HotWordsResponse loadCache(SettingPreference preferences) {
        // With nothing stored, the cache is the empty string, for which Gson returns null; the
        // fallback then supplies an empty response.
        String cache = preferences.getString("KEY_HOT_WORD_CACHE", "");
        HotWordsResponse hotWordsResponse = new Gson().fromJson(cache, HotWordsResponse.class);
        return hotWordsResponse == null ? new HotWordsResponse() : hotWordsResponse;
    }

    private void fetchHotWords() {
        Map<String, String> params = CommonParams.buildCommonParams(context);

        Observable
                .zip(ApiServiceFactory.getApiService().getSearchConfig(params),
                        ApiServiceFactory.getApiService().getHotWords(params),
                        (configResponse, hotWordsResponse) -> {
                            // Fill in each hot word's search url from the template, then cache the result
                            HotWordsResponse response = (HotWordsResponse) hotWordsResponse.getData();
                            String urlTemplate = ((SearchUrlConfig) configResponse.getData()).getUrlTemplate();
                            // The template's {query} is replaced by the URI-encoded keyword. For
                            // example, a template ending in q={query} with keyword battery saver
                            // gives q=battery%20saver.
                            for (int i = 0; i < response.getHotWords().size(); i++) {
                                String searchUrl = urlTemplate.replace("{query}", Uri.encode(response.getHotWords().get(i).getKeyword()));
                                response.getHotWords().get(i).setSearchUrl(searchUrl);
                            }
                            // The response is cached after its URLs are filled in, so words later
                            // loaded from the cache already carry a search URL.
                            saveCache(response, preferences);
                            return response.getHotWords();
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkCrashSubscriber<List<HotWord>>() {
                    @Override
                    public void onNext(List<HotWord> hotWordList) {
                        showHotWords(hotWordList);
                    }
                });
    }

    private void showHotWords(List<HotWord> hotWordList) {
        // With more than nine words, nine distinct ones are drawn at random; exactly ten already
        // takes this branch.
        if (hotWordList != null && hotWordList.size() > 9 && hotWords != null && adapter != null) {
            Random random = new Random();
            Map<Integer, HotWord> hotWordMap = new HashMap<>();

            // Keys are indices, so a repeated draw overwrites its own entry and the loop continues
            // until nine distinct indices are held. For example, with 12 words the draws 3, 7, 3
            // leave only two entries.
            while (hotWordMap.size() < 9) {
                int index = random.nextInt(hotWordList.size());
                HotWord hotWord = hotWordList.get(index);
                hotWordMap.put(index, hotWord);
            }

            hotWords.clear();
            // Words come out in the map's iteration order, not in the order they were drawn.
            hotWords.addAll(hotWordMap.values());
            adapter.setData(hotWords);
            adapter.notifyDataSetChanged();

        } else if (hotWordList != null && hotWordList.size() <= 9) {
            hotWords.clear();
            hotWords.addAll(hotWordList);
            adapter.setData(hotWords);
            adapter.notifyDataSetChanged();
        }
    }

    private void saveCache(HotWordsResponse response, SettingPreference preferences) {
        preferences.putString("KEY_HOT_WORD_CACHE", new Gson().toJson(response));
    }

    /**
     * Setup the list of hot word
     */
    private void setupList(SettingPreference preferences) {
        // Three columns whose items may differ in height, laid out vertically.
        mHotWordList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HotWordAdapter();
        adapter.setData(hotWords);
        mHotWordList.setAdapter(adapter);
        // Taps reach onItemClick. The cache read that follows uses no schedulers, so it and the
        // first draw run synchronously inside the constructor.
        adapter.setOnItemClickListener(this);

        //先显示cache数据
        Observable
                .just(preferences)
                .map(settingPreference -> loadCache(settingPreference).getHotWords())
                .subscribe(new CrashSubscriber<List<HotWord>>() {
                    @Override
                    public void onNext(List<HotWord> hotWordList) {
                        showHotWords(hotWordList);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        Resources res = SoloBatteryApplication.getInstance().getResources();

        //打点
        HashMap<String, Object> map = new HashMap<>();
        // The resolved string is both the event name and a key in the event map.
        String typeKey = res.getString(R.string.result_type_key);
        // For example, type 1 picks the first label, 2 the second, and 0 or any other value the
        // third.
        String value = type == 1 ? "一键省电" : type == 2 ? "降温结果" : "清理结果";
        map.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.click_hot_world));
        map.put(typeKey, value);

        AnalyticsTracker.getInstance().logEvent(typeKey, map);

        // The adapter's data is the hotWords list, so position indexes the words currently shown.
        HotWord hotWord = (HotWord) this.adapter.getData().get(position);

        Observable
                .just(hotWord)
                .map(word -> buildParams(word))
                .flatMap(new Func1<Map<String, String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(Map<String, String> stringStringMap) {
                        return ApiServiceFactory.getApiService().reportHotWordClick(stringStringMap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkCrashSubscriber<String>());
        // The browser opens right away; the click report above runs in the background, and its
        // outcome does not affect this step.
        AppUtils.jumpToBrowser(view.getContext(), Uri.parse(hotWord.getSearchUrl()));
    }

    /**
     * Builds on the common parameters and adds each hot-word field URL-encoded as UTF-8.
     */
    Map<String, String> buildParams(HotWord hotWord) {
        Map<String, String> params = CommonParams.buildCommonParams(itemView.getContext());

        try {
            params.put("title", URLEncoder.encode(hotWord.getTitle(), "utf-8"));
            params.put("keyword", URLEncoder.encode(hotWord.getKeyword(), "utf-8"));
            params.put("cover_image_url", URLEncoder.encode(hotWord.getCoverImageUrl(), "utf-8"));
            params.put("search_url", URLEncoder.encode(hotWord.getSearchUrl(), "utf-8"));
            params.put("source", URLEncoder.encode("搜索框热词", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected. If it did
            // run, the map would be returned holding only the fields put so far.
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public void onPositionChanged(int position) {
        // The stored value picks the analytics label used in onItemClick.
        this.type = position;
    }
}
