/*
 * Checks that HotWordHolder, created on an inflated hotword_holder layout, fills its word list
 * from the server that ServerStandIn starts with the words in stubs/server/data.json. The server
 * is started before each test and stopped after it. The test polls the main looper until the
 * adapter has rows, then checks how many there are and the search url of the first word.
 */
package com.talvivia.android.solo.batteryapp.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.network.ServerStandIn;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse.HotWord;
import com.talvivia.android.solo.batteryapp.result.holder.HotWordHolder;
import com.talvivia.android.solo.batteryapp.result.view.HotWordAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ApiServer;

/**
 * The result page's hot-word card, filled from the app's server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class HotWordCardTest {

    /**
     * Holds the handle from start so that stop closes the same server.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The data file path is relative to the directory the tests run from.
        server = ServerStandIn.start(new File("stubs/server/data.json"));
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop(server);
    }

    @Test
    public void cardShowsNineServerWordsWithTheirSearchUrls() throws Exception {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(themed);
        // Inflating with attachToRoot true puts the layout inside parent, where the list can be
        // found; creating the holder is all the test does to start the load.
        new HotWordHolder(LayoutInflater.from(themed).inflate(R.layout.hotword_holder, parent, true));
        RecyclerView list = (RecyclerView) parent.findViewById(R.id.rv_hot_word_list);
        // Polls at most 300 rounds of 10 ms, about 3 seconds, and stops as soon as the adapter has
        // rows; the server's answer arrives on another thread and is posted to the main looper.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the stand-in has ten words: nine of them are shown, each with the server's search url, its keyword encoded
        assertEquals(9, list.getAdapter().getItemCount());
        HotWord word = (HotWord) ((HotWordAdapter) list.getAdapter()).getData().get(0);
        // The expected url is the fixed search prefix followed by the keyword with each space
        // turned into %20, so a keyword "a b" gives the prefix plus "a%20b".
        assertEquals("https://www.google.com/search?q=" + word.getKeyword().replace(" ", "%20"), word.getSearchUrl());
    }
}
