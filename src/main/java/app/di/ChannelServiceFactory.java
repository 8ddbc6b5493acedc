/*
 * Builds, on each get() call, either a LiveTVRepositoryImpl or a LivePlayerViewModel; which one is
 * fixed by the constructor used. Dependencies are pulled from the stored suppliers inside get(),
 * so every call yields a fresh object built from whatever they return at that moment. In the
 * repository case the owner is a DatabaseProvider that is only null-checked, and in the view-model
 * case it is the supplier of the PreferenceStore.
 */
package app.di;

import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;
import app.data.repository.LiveTVRepositoryImpl;
import app.data.repository.LiveTVRepository;
import app.liveplayer.ui.LivePlayerViewModel;
import app.preferences.PreferenceStore;
import api.CatalogApi;

import cb.Intrinsics;

import java.util.Objects;

import ja.a_2;

public final class ChannelServiceFactory implements a_2 {

  /**
   * Set only by the constructors, 0 for the repository and 1 for the view model; get() treats any
   * value but 0 as the view-model case.
   */
  public final  int caseIndex;
  /**
   * Holds a DatabaseProvider when caseIndex is 0 and a PreferenceStore supplier when it is 1, so
   * each branch casts it differently.
   */
  public final Object owner;
  public final a_2 firstDependency;
  public final a_2 secondDependency;
  public final a_2 thirdDependency;

  public ChannelServiceFactory(DatabaseProvider databaseProvider,
                                 a_2 categoryDaoProvider,
                                 a_2 channelDaoProvider,
                                 a_2 apiServiceProvider) {
    this.caseIndex = 0;
    this.owner = databaseProvider;
    this.firstDependency = categoryDaoProvider;
    this.secondDependency = channelDaoProvider;
    this.thirdDependency = apiServiceProvider;
  }


  @Override
  public Object get() {
    DatabaseProvider moduleRef;
    switch (caseIndex){
      case 0:
        moduleRef=(DatabaseProvider) owner;
        CategoryDao categoryDao=(CategoryDao) firstDependency.get();
        ChannelDao channelDao=(ChannelDao) secondDependency.get();
        CatalogApi apiService=(CatalogApi) thirdDependency.get();
        // The module plays no part in building the repository, but a null one still fails here.
        Objects.requireNonNull(moduleRef);
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(channelDao, "channelDao");
        Intrinsics.checkNotNullParameter(apiService, "orcaService");

        LiveTVRepositoryImpl repoImpl=new LiveTVRepositoryImpl(categoryDao,channelDao,apiService);
        return repoImpl;
      default:
        ChannelDao channelDao1=(ChannelDao) firstDependency.get();
        LiveTVRepository musicRepository=(LiveTVRepository)secondDependency.get();
        CategoryDao categoryDao1=(CategoryDao)thirdDependency.get();
        PreferenceStore preferenceStore= (PreferenceStore) ((a_2)owner).get();
        LivePlayerViewModel livePlayerViewModel=new LivePlayerViewModel(channelDao1,musicRepository,categoryDao1,preferenceStore);
        return livePlayerViewModel;
    }

  }

  public ChannelServiceFactory(a_2 channelDaoProvider,
                               a_2 musicRepositoryProvider,
                               a_2 categoryDaoProvider,
                               a_2 preferenceStoreProvider) {
    this.caseIndex = 1;
    this.firstDependency = channelDaoProvider;
    this.secondDependency = musicRepositoryProvider;
    this.thirdDependency = categoryDaoProvider;
    this.owner = preferenceStoreProvider;
  }

}
