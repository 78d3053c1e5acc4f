package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in answers on 127.0.0.1 from its data file; the update check compares the
 * version the app sends with the latest one held.
 */
public class ApiServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        File data = folder.newFile("data.json");
        Files.write(data.toPath(), ("{\"update\":{\"version\":7,\"content\":\"notes of 7\"},"
                + "\"category_weights\":{\"category_app\":1,\"category_rate\":2,"
                + "\"category_hot_word\":3,\"category_function\":4},"
                + "\"search_url_template\":\"https://search.example/?q={query}\","
                + "\"hotwords\":[{\"id\":1,\"keyword\":\"k\",\"title\":\"t\",\"cover_image_url\":\"\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(0, data);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void olderAppIsOfferedTheLatestVersion() throws Exception {
        JsonObject answer = get("api/battery/update/?lan=fr&app_version_code=6");
        assertEquals(200, answer.get("code").getAsInt());
        assertEquals(7, answer.getAsJsonObject("data").get("version").getAsInt());
        assertEquals("notes of 7", answer.getAsJsonObject("data").get("content").getAsString());
    }

    @Test
    public void currentOrNewerAppGetsNoUpdate() throws Exception {
        for (String version : new String[]{"7", "8"}) {
            JsonObject answer = get("api/battery/update/?app_version_code=" + version);
            assertEquals(204, answer.get("code").getAsInt());
            assertFalse(answer.has("data"));
        }
    }

    @Test
    public void missingVersionIsRefused() throws Exception {
        assertEquals(400, get("api/battery/update/?lan=fr").get("code").getAsInt());
        assertEquals(400, get("api/battery/update/?app_version_code=abc").get("code").getAsInt());
    }

    @Test
    public void servesWeightsHotWordsAndSearchTemplate() throws Exception {
        assertEquals(4, get("api/battery/result").getAsJsonObject("data")
                .get("category_function").getAsInt());
        assertEquals("k", get("contents/hotwords?lan=fr").getAsJsonObject("data")
                .getAsJsonArray("hotwords").get(0).getAsJsonObject().get("keyword").getAsString());
        assertEquals("https://search.example/?q={query}", get("api/battery/search")
                .getAsJsonObject("data").get("hot_word_url").getAsString());
    }

    @Test
    public void keepsEachHotWordClickReport() throws Exception {
        assertEquals("\"ok\"", read("analytics/hotwords?keyword=fast%20charging&title=t"));
        List<Map<String, String>> clicks = server.getHotWordClicks();
        assertEquals(1, clicks.size());
        assertEquals("fast charging", clicks.get(0).get("keyword"));
    }

    private JsonObject get(String path) throws Exception {
        return new JsonParser().parse(read(path)).getAsJsonObject();
    }

    private String read(String path) throws Exception {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        InputStream in = connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
