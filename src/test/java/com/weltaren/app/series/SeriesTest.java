package com.weltaren.app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.VodCategoryDao;
import app.data.vod.VodApi;
import app.di2.AppComponentImpl;
import app.model.MediaType;
import app.preferences.SharedPreferenceStore;
import app.resource.Resource;

import com.gtomato.android.ui.widget.CarouselView;
import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesFragment;
import com.weltaren.app.ui.series.categories.SeriesCategoriesActivity;
import com.weltaren.app.ui.series.favoritelist.FavoriteSeriesListActivity;
import com.weltaren.app.ui.series.list.SeriesListActivity;
import com.weltaren.promaxlite.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Series, behind the activation check: the VOD catalogue comes from the stand-in through the app's own repository. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void activatedDeviceWithCatalogue() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        StandInSetup.blockExit();
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        prefs.setDeviceMacAuth("00:11:22:33:44:55");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaActivationDate("2026-01-01");
        prefs.setOrcaExpDate("2099-01-01");
        prefs.setOrcaAccessToken("token-of-an-activated-device");
        StandInSetup.handCatalogClient(app, prefs);
        VodApi vod = component().contentProvider.get();
        Resource<?> categories = (Resource<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchCategories(c));
        assertEquals(Resource.Status.SUCCESS, categories.status);
        Resource<?> news = (Resource<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchNewReleases(MediaType.Serie, c));
        assertEquals(Resource.Status.SUCCESS, news.status);
    }

    @After
    public void stopStandIn() {
        StandInSetup.allowExit();
        server.stop();
    }

    private AppComponentImpl component() {
        return (AppComponentImpl) app.appComponent();
    }

    private static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void browseSerieCategoriesOpenOneAndTheFavourites() throws Exception {
        SeriesCategoriesActivity activity = Robolectric.buildActivity(SeriesCategoriesActivity.class).setup().get();
        CarouselView carousel = activity.findViewById(R.id.categories_view);
        // the stored serie categories (one in the stand-in's data) and the Favourites entry
        StandInSetup.waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 2);
        carousel.requestFocus();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.series_categories_container);
        VODCategoriesFragment fragment = (VODCategoriesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment.getViewModel().currentCategory.getValue() == null) press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Series", fragment.getViewModel().currentCategory.getValue().getLanguageName());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertNotNull(list);
        assertEquals(SeriesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("categoryId", 0)); // the "Series" category of the stand-in
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT); // wraps round to the last entry, Favourites
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent favourites = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteSeriesListActivity.class.getName(), favourites.getComponent().getClassName());
    }

}
