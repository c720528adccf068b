package com.velrimex.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.getcapacitor.Bridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsWebApp() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Bridge bridge = activity.getBridge();
        assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // Reads the asset through getJavaScriptInjectedStream, so the check sees the page with
        // injected script.
        String page = new String(bridge.getLocalServer().getJavaScriptInjectedStream(activity.getAssets().open("public/index.html")).readAllBytes());
        // Passing the page as message prints it on failure.
        assertTrue(page, page.contains("<head>\n<script") && page.contains("<title>Velrimex Control</title>"));
    }
}
