/*
 * Holds the state of the VOD category screen. The category list, the selected category and its new
 * releases are each kept in a t_2, next to the two DAOs and the media type. Selecting a category
 * first stores it, then launches a coroutine on the IO dispatcher that loads that category's new
 * releases, and returns the category's index. type starts unset and is read only inside that
 * coroutine, so it must be assigned before a category is selected.
 */
package vodcategories;

import androidx.activity.k_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import c7.BuildersKt;

import com.weltaren.app.model.orca.vod.NewRelease;
import com.weltaren.app.model.orca.vod.VODCategory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.data.dao.NewReleaseDao;
import app.data.dao.VodCategoryDao;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import app.model.MediaType;

import kotlinx.coroutines.Dispatchers;
import runtime.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspending.SuspendLambda;

public final class VODCategoriesViewModel extends ViewModel {

    /**
     * The categories
     */
    public final t_2<List<VODCategory>> categories;

    /**
     * The current category
     */
    public final t_2<VODCategory> currentCategory;

    /**
     * The VOD category dao
     */
    public VodCategoryDao vodDao;

    /**
     * The new releases dao
     */
    public NewReleaseDao newReleaseDao;

    /**
     * The new releases
     */
    public final t_2<NewRelease> newRelease;

    /**
     * The type of media
     */
    public MediaType type;

    /**
     * Constructor
     *
     * @param vodDao        The VOD category dao
     * @param newReleaseDao The new release dao
     */
    public VODCategoriesViewModel(
            VodCategoryDao vodDao,
            NewReleaseDao newReleaseDao) {
        super();
        Intrinsics.m(vodDao, "vodDao");
        Intrinsics.m(newReleaseDao, "newReleaseDao");
        this.vodDao = vodDao;
        this.newReleaseDao = newReleaseDao;
        this.categories = new t_2<>();
        this.currentCategory = new t_2<>();
        this.newRelease = new t_2<>();
    }

    /**
     * The current category is stored before the load starts, so readers such as the click listener
     * see the new choice at once. The index is returned without waiting for the new releases.
     */
    public final int setCurrentCategory(final VODCategory category) {

        Intrinsics.m(category, "category");
        this.currentCategory.j(category);
        // The DAO query runs on the IO dispatcher, and this method returns without waiting for it
        // to finish.
        BuildersKt.launch$default(k_2.t(this), Dispatchers.getIO(), null, new SetCurrentCategoryCoroutine(category, null), 2, null);

        // Determine the index of the current category
        Object currentCategories = this.categories.d();
        Intrinsics.j(currentCategories);
        // indexOf matches by VODCategory.equals and returns -1 when the category is not in the
        // list. The list is read right here, so categories must already hold one.
        return ((List) currentCategories).indexOf(category);
    }

    /**
     * Loads the new releases of the selected category
     */
    @DebugMetadata(c = "com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesViewModel$setCurrentCategory$1", f = "VODCategoriesViewModel.kt",
            l = {}, m = "invokeSuspend")
    final class SetCurrentCategoryCoroutine extends SuspendLambda implements Function2 {

        // Captured when the coroutine is launched, so a later selection starts its own coroutine
        // with its own category.
        private final VODCategory category;

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((SetCurrentCategoryCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object p1) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            k_2.N(p1);
            // type is read when the coroutine runs, not when it was launched. If it is still null,
            // throw null ends the coroutine with a NullPointerException.
            MediaType mediaType = VODCategoriesViewModel.this.type;
            if (mediaType == null) {
                Intrinsics.w("type");
                throw null;
            }
            // New releases are looked up by media type and the category's language id. The result
            // is handed to newRelease through k from the IO thread.
            VODCategoriesViewModel.this.newRelease.k(VODCategoriesViewModel.this.newReleaseDao.getBySection(mediaType, category.getLanguageId()));
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            // The new instance keeps the captured category, and the incoming value is ignored.
            return (Continuation) (new SetCurrentCategoryCoroutine(category, completion));
        }

        SetCurrentCategoryCoroutine(VODCategory category, Continuation completion) {
            // An arity of 2 fits the two parameters of Function2.
            super(2, completion);
            this.category = category;
        }
    }
}
