/*
 * Two Robolectric tests of the category DAO against the database DatabaseProvider builds. The
 * first inserts three categories with order values and settings. It checks which are listed as
 * enabled and in what order, then what deleting settings and then categories leaves. The second
 * checks that each category's channels are matched by categoryId. Every DAO call goes through one
 * background executor, and the test thread waits for its result.
 */
package com.weltaren.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;
import app.di.DatabaseProvider;
import app.json.JsonParser;

import com.weltaren.app.data.datasource.db.OrcaDatabase;
import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.livetv.TvCategorySettings;

import model.CategoryWithChannels;
import model.CategoryWithSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/** The live categories as the app stores them: order, enabled settings, channels per category. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDaoTest {
    /**
     * JUnit makes a new test instance for each test method, so each method gets its own provider
     * and database object.
     */
    private final OrcaDatabase database = new DatabaseProvider(RuntimeEnvironment.getApplication()).database;
    private final CategoryDao dao = database.getCategoryDao();

    /** Room refuses queries on the main thread. */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /**
     * Blocking on get keeps the test sequential while the query runs off the main thread. An
     * exception from the call comes back wrapped in an ExecutionException.
     */
    private static <T> T io(Callable<T> call) throws Exception {
        return IO.submit(call).get();
    }

    private static Category category(int id, int order) {
        Category category = new Category();
        category.setGroupId(id);
        category.setGroupName("group " + id);
        // Only ar and en images are given, which is why the French image read later is null.
        category.setGroupImages(new JsonParser().parseGroupImages("{\"ar\":\"ar" + id + ".png\",\"en\":\"en" + id + ".png\"}"));
        category.order = order;
        return category;
    }

    private static Channel channel(String name, int categoryId) {
        Channel channel = new Channel();
        channel.setChannelName(name);
        channel.setCategoryId(categoryId);
        return channel;
    }

    @Test
    public void switchedOffCategoriesAreHiddenButListedWithTheirFlagInOrder() throws Exception {
        io(() -> {
            // Orders 2, 0 and 1 for ids 1, 2 and 3 make the sorted order 2, 3, 1.
            dao.insertCategories(category(1, 2), category(2, 0), category(3, 1));
            // Category 2 is switched off, so the enabled list is 3 then 1, following order.
            dao.insertSettings(new TvCategorySettings(1, true), new TvCategorySettings(2, false), new TvCategorySettings(3, true));
            return null;
        });

        List<Category> enabled = io(dao::getEnabledCategories);
        assertEquals(List.of(3, 1), enabled.stream().map(Category::getGroupId).collect(Collectors.toList()));
        assertEquals("ar3.png", enabled.get(0).getGroupImages().getArabicImage());
        assertNull(enabled.get(0).getGroupImages().getFrenchImage());
        List<CategoryWithSettings> withSettings = io(dao::getCategoriesWithSettings);
        // The settings listing keeps the disabled category, in its place by order, together with
        // its flag.
        assertEquals(List.of(2, 3, 1), withSettings.stream().map(row -> row.groupId).collect(Collectors.toList()));
        assertEquals(false, withSettings.get(0).enabled);
        assertEquals(true, withSettings.get(1).enabled);

        io(() -> {
            // Enabling category 2 puts it first in the enabled list, because its order is 0.
            dao.updateSettings(new TvCategorySettings(2, true));
            return null;
        });
        assertEquals(List.of(2, 3, 1), io(dao::getEnabledCategories).stream().map(Category::getGroupId).collect(Collectors.toList()));

        io(() -> {
            // With no settings rows, no category counts as enabled. The categories themselves
            // remain, as the count of 3 below shows.
            dao.deleteAllSettings();
            return null;
        });
        assertTrue(io(dao::getEnabledCategories).isEmpty());
        assertEquals(3, io(dao::getCategoriesWithChannels).size());
        io(() -> {
            dao.deleteAllCategories();
            return null;
        });
        assertTrue(io(dao::getCategoriesWithChannels).isEmpty());
    }

    @Test
    public void categoriesWithChannelsGetOnlyTheirOwnChannels() throws Exception {
        ChannelDao channels = database.getChannelDao();
        io(() -> {
            dao.insertCategories(category(10, 1), category(20, 0), category(30, 2));
            // The channel named orphan points at category 99, which was never inserted, so it
            // appears under no row.
            channels.insertChannels(channel("a", 10), channel("b", 20), channel("c", 10), channel("orphan", 99));
            return null;
        });

        List<String> seen = new ArrayList<>();
        for (CategoryWithChannels row : io(dao::getCategoriesWithChannels)) {
            seen.add(row.category.getGroupId() + "=" + row.channels.stream().map(Channel::getChannelName).collect(Collectors.toList()));
        }
        // Rows come in category order (20 with order 0, then 10, then 30), and channels come in
        // insertion order. A category with no channels gets an empty list.
        assertEquals(List.of("20=[b]", "10=[a, c]", "30=[]"), seen);
    }
}
