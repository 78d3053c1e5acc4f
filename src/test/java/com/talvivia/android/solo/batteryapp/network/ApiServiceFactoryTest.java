package com.talvivia.android.solo.batteryapp.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse;
import com.talvivia.android.solo.batteryapp.network.model.SearchUrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import server.ApiServer;

/**
 * The result page's server calls (the update check is in SettingsModelImplTest), through
 * Retrofit, Gson and RxJava, against the local server stand-in that the batteryapp.api.base
 * setting points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        File data = folder.newFile("data.json");
        Files.write(data.toPath(), ("{\"update\":{\"version\":9,\"content\":\"what is new\"},"
                + "\"category_weights\":{\"category_app\":2,\"category_rate\":0,"
                + "\"category_hot_word\":4,\"category_function\":6},"
                + "\"search_url_template\":\"https://search.example/?q={query}\","
                + "\"hotwords\":[{\"id\":1,\"keyword\":\"battery\",\"title\":\"Battery\",\"cover_image_url\":\"\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = ServerStandIn.start(data);
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop(server);
    }

    private static Map<String, String> params(String versionCode) {
        Map<String, String> params = new HashMap<>();
        params.put("app_version_code", versionCode);
        params.put("app_id", "com.talvivia.android.solo.batteryapp");
        return params;
    }

    @Test
    public void categoryWeightsSearchUrlAndHotWordsAreRead() {
        BatteryApi api = ApiServiceFactory.getApiService();

        CategoryWeights weights = api.fetchCategoryWeights().toBlocking().first().getData();
        assertEquals(2, weights.category_app);
        assertEquals(6, weights.category_function);

        SearchUrlConfig search = api.getSearchConfig(params("3")).toBlocking().first().getData();
        assertEquals("https://search.example/?q={query}", search.getUrlTemplate());

        HotWordsResponse hotWords = api.getHotWords(params("3")).toBlocking().first().getData();
        assertEquals(1, hotWords.getHotWords().size());
        assertEquals("battery", hotWords.getHotWords().get(0).getKeyword());
    }

    @Test
    public void hotWordClickIsReported() {
        Map<String, String> click = params("3");
        click.put("keyword", "battery");
        String answer = ApiServiceFactory.getApiService().reportHotWordClick(click).toBlocking().first();
        assertEquals("ok", answer);
    }
}
