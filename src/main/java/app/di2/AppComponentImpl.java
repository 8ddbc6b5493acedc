/*
 * Wires the application's object graph by hand. The constructor runs initialize, which builds one
 * ja.a_2 field per dependency from factory classes, and it feeds each factory the fields assigned
 * before it, so databases, DAOs, APIs and repositories flow into the view-model sources. The
 * builder methods return small nested classes that keep only a back-reference to this component
 * and pass null for the ComponentHolderA argument. Some of those classes create contract objects
 * whose methods call createViewModelFactory or createPreferenceStore, and those static helpers
 * read the fields directly. All of this depends on initialize having finished, which the
 * constructor ensures.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import api.ActivationApi;
import api.CatalogApi;
import app.audio.viewmodels.AudioDownloadViewModel;
import app.audio.viewmodels.AudioHomeViewModel;
import app.audio.viewmodels.AudioLibraryViewModel;
import app.audio.viewmodels.AudioMainViewModel;
import app.audio.viewmodels.AudioPlayerViewModel;
import app.audio.viewmodels.AudioPlaylistViewModel;
import app.audio.viewmodels.AudioSearchViewModel;
import app.audio.viewmodels.PlaylistCreateViewModel;
import app.audio.viewmodels.ViewModelModule;
import app.categories.CategoryCallbacks;
import app.categories.LiveCategoriesViewModel;
import app.data.audio.AudioRepositoryFactory;
import app.data.audio.AudioRepositoryImpl;
import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;
import app.data.dao.MessageDao;
import app.data.dao.NewReleaseDao;
import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.data.repository.LiveTVRepository;
import app.data.vod.VodApi;
import app.di.ApplicationHolder;
import app.di.AppModule;
import app.di.ChannelServiceFactory;
import app.di.ContextDatabaseFactory;
import app.di.DaoFactory;
import app.di.DatabaseProvider;
import app.di.NetworkModule;
import app.di.SecondaryServiceFactory;
import app.di.ServiceProviderFactory;
import app.factory.Loader;
import app.factory.ProviderSwitch;
import app.home.HomeComponent;
import app.home.TickerViewModel;
import app.liveplayer.ui.LivePlayerContract;
import app.liveplayer.ui.LivePlayerViewModel;
import app.loading.actions.LoadingContract;
import app.loading.actions.LoadingViewModel;
import app.loading.actions.LoadingViewModelFactory;
import app.music.MusicMainViewModel;
import app.preferences.ServiceFactory;
import app.preferences.SharedPreferenceStore;
import app.remote.AuthService;
import app.remote.RemoteClient;
import app.remote.ServerApi;
import app.subscription.SubscriptionContract;
import app.subscription.SubscriptionViewModel;
import app.series.list.SeriesListCallbacks;
import app.series.list.SeriesListViewModel;
import app.ticker.source.TickerMessageSource;
import app.trailer.OrcaViewModel;
import app.trailer.PlayerContract;
import app.ui.base.Markers;
import app.ui.marker.Marked;
import app.ui.moviedetails.MovieDetailsViewModel;
import app.ui.moviedetails.ViewMarkers;
import app.ui.quran.QuranMainViewModel;
import app.ui.series.ContentFactory;
import app.ui.series.SerieDetailsViewModel;
import app.ui.series.SerieEventListener;
import app.vodplayer.VodPlayerViewModel;
import com.weltaren.app.data.datasource.db.OrcaDatabase;
import collection.CollectionContract;
import collection.CollectionViewModel;
import movieslist.MoviesListViewModel;
import movieslist.SelectionMarker;
import app.auth.AuthApi;
import session.SessionServiceFactory;
import vodcategories.VODCategoriesViewModel;
import search.SearchContract;
import search.SearchViewModel;
import viewmodel.ViewModelFactory;
import screen.ScreenContract;
import app.ui.settings2.SettingsActions;
import app.ui.settings2.SettingsViewModel;
import notification.NotificationContract;
import syncstatus.SyncStatusContract;

import java.util.Objects;

/**
 * Every dependency field is public and not final, so the nested classes and the static helpers
 * reach them through an owner reference rather than through accessors.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Always the same object as this; the builder methods hand it on so that each nested builder
   * stores this component as its owner.
   */
  public final AppComponentImpl self = this;
  /**
   * Built from ContextDatabaseFactory over the application holder with trailing argument 0, then
   * wrapped. It feeds appStateProvider and is also read directly by createPreferenceStore on every
   * call.
   */
  public ja.a_2<Context> contextProvider;

  /**
   * Built by ViewModelModule over the application holder with trailing argument 6, then wrapped.
   * It reaches the ActivationApi, RemoteClient, AuthService, CatalogApi and ServerApi factories.
   */
  public ja.a_2<Application> applicationProvider;

  /**
   * Holds the ActivationApi source from app.di.ServiceFactory over the network module. Within
   * initialize, its only consumer is playlistProvider.
   */
  public ja.a_2<ActivationApi> preferencesProvider;

  /**
   * Holds the SharedPreferenceStore source and is left unwrapped. It is passed to eleven of the
   * factories in initialize, so it has to be assigned before any of them.
   */
  public ja.a_2<SharedPreferenceStore> appStateProvider;

  /**
   * Holds the RemoteClient source built from the app module, appStateProvider and
   * applicationProvider. Only playbackProvider consumes it.
   */
  public ja.a_2<RemoteClient> cacheProvider;

  /**
   * Holds the AuthService source from SecondaryServiceFactory with trailing argument 0. Like
   * cacheProvider, it is consumed only by playbackProvider.
   */
  public ja.a_2<AuthService> dispatcherProvider;

  /**
   * Holds the OrcaDatabase source built over the database module with trailing argument 1. All six
   * DAO fields are built from it, so it must precede every one of them.
   */
  public ja.a_2<OrcaDatabase> databaseProvider;

  /**
   * Holds the ChannelDao source from DaoFactory with trailing argument 0. It is used by
   * clientProvider, mediaRepositoryProvider and artistProvider.
   */
  public ja.a_2<ChannelDao> daoProvider;

  /**
   * Holds the CategoryDao source. It is used by clientProvider, mediaRepositoryProvider,
   * queueProvider and artistProvider.
   */
  public ja.a_2<CategoryDao> repositoryProvider;

  /**
   * Holds the AuthApi source and is stored unwrapped. It is consumed by networkProvider, the
   * LoadingViewModel factory and lyricsProvider.
   */
  public ja.a_2<AuthApi> playlistProvider;

  /**
   * Holds the CatalogApi source. It feeds the live TV repository, the VOD API, the ticker source,
   * the Loader, LoadingViewModel and OrcaViewModel.
   */
  public ja.a_2<CatalogApi> networkProvider;

  /**
   * Holds the LiveTVRepository source, which combines the CategoryDao, ChannelDao and CatalogApi
   * sources.
   */
  public ja.a_2<LiveTVRepository> clientProvider;

  /**
   * Registered in createViewModelFactory under LivePlayerViewModel.class, like every view-model
   * field below it.
   */
  public ja.a_2<LivePlayerViewModel> mediaRepositoryProvider;

  public ja.a_2<SettingsViewModel> queueProvider;

  /**
   * Holds the AudioRepositoryImpl source built from the RemoteClient, AuthService and
   * preference-store sources. It feeds ServerApi and the three audio view models that take it as
   * their second argument.
   */
  public ja.a_2<AudioRepositoryImpl> playbackProvider;

  /**
   * Holds the ServerApi source. Every audio view-model field depends on it, and
   * createViewModelFactory also reads it inside four lambdas each time one of them runs.
   */
  public ja.a_2<ServerApi> downloadProvider;

  /**
   * From here down to shelfProvider, every field is built over downloadProvider. Within each
   * factory class, only the trailing integer differs between these constructions.
   */
  public ja.a_2<AudioHomeViewModel> homeProvider;

  public ja.a_2<AudioPlayerViewModel> browseProvider;

  public ja.a_2<PlaylistCreateViewModel> searchProvider;

  public ja.a_2<AudioPlaylistViewModel> detailProvider;

  public ja.a_2<AudioLibraryViewModel> libraryProvider;

  public ja.a_2<AudioDownloadViewModel> feedProvider;

  /**
   * This field, profileProvider and channelProvider also receive playbackProvider, not just
   * downloadProvider.
   */
  public ja.a_2<AudioMainViewModel> settingsProvider;

  public ja.a_2<MusicMainViewModel> profileProvider;

  public ja.a_2<QuranMainViewModel> channelProvider;

  public ja.a_2<AudioSearchViewModel> shelfProvider;

  /**
   * Holds the PlayProgressDao source. It feeds VodPlayerViewModel and all six VOD screen
   * view-model fields.
   */
  public ja.a_2<PlayProgressDao> sessionProvider;

  /**
   * Built by ViewModelModule over PlayProgressDao alone, with trailing argument 5.
   */
  public ja.a_2<VodPlayerViewModel> syncProvider;

  /**
   * Holds the VodCategoryDao source. It is used by contentProvider, by the VOD view models and by
   * vodCategoriesProvider.
   */
  public ja.a_2<VodCategoryDao> configProvider;

  /**
   * Holds the NewReleaseDao source from DaoFactory with trailing argument 1. Only contentProvider
   * and vodCategoriesProvider consume it.
   */
  public ja.a_2<NewReleaseDao> storageProvider;

  /**
   * Holds the VodApi source, which combines VodCategoryDao, NewReleaseDao and CatalogApi. It feeds
   * the VOD view models and LoadingViewModel.
   */
  public ja.a_2<VodApi> contentProvider;

  public ja.a_2<MoviesListViewModel> subscriptionProvider;

  public ja.a_2<SeriesListViewModel> queueRepositoryProvider;

  public ja.a_2<SearchViewModel> historyProvider;

  public ja.a_2<CollectionViewModel> favoritesProvider;

  public ja.a_2<MovieDetailsViewModel> notificationProvider;

  /**
   * ContentFactory receives sessionProvider before configProvider here, which is the reverse of
   * the SeriesListViewModel construction. Keep the argument order as written when editing either
   * one.
   */
  public ja.a_2<SerieDetailsViewModel> mediaSessionProvider;

  /**
   * Holds the MessageDao source. It is used by the ticker message source and by TickerViewModel.
   */
  public ja.a_2<MessageDao> imageProvider;

  /**
   * Holds the TickerMessageSource source, which combines MessageDao and CatalogApi.
   * LoadingViewModel depends on it.
   */
  public ja.a_2<TickerMessageSource> viewModelProvider;

  /**
   * Holds the Loader source from ProviderSwitch over CatalogApi and the preference store, with
   * trailing argument 0.
   */
  public ja.a_2<Loader> userProvider;

  /**
   * Holds the LoadingViewModel source. Its factory takes seven other fields, so it is built after
   * all of them exist.
   */
  public ja.a_2<LoadingViewModel> viewModelFactoryProvider;

  public ja.a_2<SubscriptionViewModel> lyricsProvider;

  public ja.a_2<VODCategoriesViewModel> vodCategoriesProvider;

  public ja.a_2<OrcaViewModel> albumProvider;

  public ja.a_2<LiveCategoriesViewModel> artistProvider;

  public ja.a_2<TickerViewModel> genreProvider;

  /**
   * Every field is assigned before the constructor returns, so builder methods and static helpers
   * called on a constructed instance never see the initial null values.
   */
  public AppComponentImpl(ApplicationHolder applicationHolderParam,
      DatabaseProvider databaseProviderParam, NetworkModule networkModuleParam,
      AppModule appModuleParam, ComponentHolderA componentHolderAParam) {

    initialize(applicationHolderParam, databaseProviderParam, networkModuleParam, appModuleParam, componentHolderAParam);

  }

  /**
   * The raw ja.a_2 locals are assigned to typed fields, and the annotation silences the resulting
   * unchecked warnings. Order matters because Java passes each field's current value into a
   * factory's constructor, so a field read before its own assignment would be handed over as null.
   * For example, clientFactory needs repositoryProvider, daoProvider and networkProvider, and all
   * three are assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationHolder applicationHolderParam,
      final DatabaseProvider databaseProviderParam, final NetworkModule networkModuleParam,
      final AppModule appModuleParam, final ComponentHolderA componentHolderAParam) {
    // Reading the static field makes sure the wrapper class is initialized first.
    Object wrapperMarker = ia.a_2.c;
    // Providers that are not already wrapped get wrapped once.
    ja.a_2 contextFactory = new ContextDatabaseFactory(applicationHolderParam, 0);
    // Later factories receive this field, not the local, so the check decides which single object
    // every dependent shares.
    this.contextProvider = contextFactory instanceof ia.a_2 ? contextFactory : new ia.a_2(contextFactory);
    // ViewModelModule also produces several audio and VOD view-model fields. Here, the application
    // holder with trailing argument 6 produces the Application field.
    ja.a_2 applicationFactory = new ViewModelModule(applicationHolderParam, 6);
    this.applicationProvider = applicationFactory instanceof ia.a_2 ? applicationFactory : new ia.a_2(applicationFactory);
    // app.di.ServiceFactory is written in full because the simple name ServiceFactory in this file
    // resolves to the imported app.preferences.ServiceFactory.
    ja.a_2 preferencesFactory = new app.di.ServiceFactory(networkModuleParam, applicationProvider, 4);
    this.preferencesProvider = preferencesFactory instanceof ia.a_2 ? preferencesFactory : new ia.a_2(preferencesFactory);
    // There is no instanceof check here, so appStateProvider stores the bare
    // app.preferences.ServiceFactory object.
    this.appStateProvider = new ServiceFactory(contextProvider, 0);
    ja.a_2 cacheFactory = new ContentFactory(appModuleParam, appStateProvider, applicationProvider);
    this.cacheProvider = cacheFactory instanceof ia.a_2 ? cacheFactory : new ia.a_2(cacheFactory);
    ja.a_2 dispatcherFactory = new SecondaryServiceFactory(appModuleParam, appStateProvider, applicationProvider, 0);
    this.dispatcherProvider = dispatcherFactory instanceof ia.a_2 ? dispatcherFactory : new ia.a_2(dispatcherFactory);
    ja.a_2 databaseFactory = new ContextDatabaseFactory(databaseProviderParam, 1);
    this.databaseProvider = databaseFactory instanceof ia.a_2 ? databaseFactory : new ia.a_2(databaseFactory);
    ja.a_2 daoFactory = new DaoFactory(databaseProviderParam, databaseProvider, 0);
    this.daoProvider = daoFactory instanceof ia.a_2 ? daoFactory : new ia.a_2(daoFactory);
    ja.a_2 repositoryFactory = new app.di.ServiceFactory(databaseProviderParam, databaseProvider, 0);
    this.repositoryProvider = repositoryFactory instanceof ia.a_2 ? repositoryFactory : new ia.a_2(repositoryFactory);
    // Needs preferencesProvider and appStateProvider, which are already set. It must in turn
    // precede networkFactory, which reads playlistProvider.
    this.playlistProvider = new SessionServiceFactory(preferencesProvider, appStateProvider, 0);
    ja.a_2 networkFactory = new ServiceProviderFactory(networkModuleParam, appStateProvider, playlistProvider, applicationProvider, 1);
    this.networkProvider = networkFactory instanceof ia.a_2 ? networkFactory : new ia.a_2(networkFactory);
    // All four inputs are assigned above: the module plus the CategoryDao, ChannelDao and
    // CatalogApi fields.
    ja.a_2 clientFactory = new ChannelServiceFactory(databaseProviderParam, repositoryProvider, daoProvider, networkProvider);
    this.clientProvider = clientFactory instanceof ia.a_2 ? clientFactory : new ia.a_2(clientFactory);
    // ChannelServiceFactory is reused here with four fields and no module, and its result is
    // stored unwrapped.
    this.mediaRepositoryProvider = new ChannelServiceFactory(daoProvider, clientProvider, repositoryProvider, appStateProvider);
    this.queueProvider = new ProviderSwitch(repositoryProvider, appStateProvider, 4);
    this.playbackProvider = new AudioRepositoryFactory(cacheProvider, dispatcherProvider, appStateProvider, 0);
    // ServiceProviderFactory appears three times, with trailing 0 for ServerApi, 1 for CatalogApi
    // and 2 for VodApi, each over different inputs.
    this.downloadProvider = new ServiceProviderFactory(appModuleParam, appStateProvider, playbackProvider, applicationProvider, 0);
    this.homeProvider = new ServiceFactory(downloadProvider, 2);
    this.browseProvider = new ViewModelModule(downloadProvider, 1);
    this.searchProvider = new ViewModelModule(downloadProvider, 2);
    this.detailProvider = new ViewModelModule(downloadProvider, 3);
    this.libraryProvider = new ServiceFactory(downloadProvider, 1);
    this.feedProvider = new ViewModelModule(downloadProvider, 0);
    this.settingsProvider = new ProviderSwitch(downloadProvider, playbackProvider, 2);
    this.profileProvider = new ProviderSwitch(downloadProvider, playbackProvider, 1);
    this.channelProvider = new SessionServiceFactory(downloadProvider, playbackProvider, 1);
    this.shelfProvider = new ServiceFactory(downloadProvider, 3);
    ja.a_2 sessionFactory = new app.di.ServiceFactory(databaseProviderParam, databaseProvider, 2);
    this.sessionProvider = sessionFactory instanceof ia.a_2 ? sessionFactory : new ia.a_2(sessionFactory);
    this.syncProvider = new ViewModelModule(sessionProvider, 5);
    ja.a_2 configFactory = new app.di.ServiceFactory(databaseProviderParam, databaseProvider, 3);
    this.configProvider = configFactory instanceof ia.a_2 ? configFactory : new ia.a_2(configFactory);
    ja.a_2 storageFactory = new DaoFactory(databaseProviderParam, databaseProvider, 1);
    this.storageProvider = storageFactory instanceof ia.a_2 ? storageFactory : new ia.a_2(storageFactory);
    // configProvider, storageProvider and networkProvider are all assigned earlier, which this
    // construction requires.
    ja.a_2 contentFactory = new ServiceProviderFactory(databaseProviderParam, configProvider, storageProvider, networkProvider, 2);
    this.contentProvider = contentFactory instanceof ia.a_2 ? contentFactory : new ia.a_2(contentFactory);
    this.subscriptionProvider = new AudioRepositoryFactory(contentProvider, configProvider, sessionProvider, 2);
    this.queueRepositoryProvider = new ContentFactory(contentProvider, configProvider, sessionProvider, 1);
    this.historyProvider = new AudioRepositoryFactory(contentProvider, configProvider, sessionProvider, 3);
    this.favoritesProvider = new SessionServiceFactory(configProvider, sessionProvider, 3);
    this.notificationProvider = new AudioRepositoryFactory(contentProvider, configProvider, sessionProvider, 1);
    this.mediaSessionProvider = new ContentFactory(contentProvider, sessionProvider, configProvider, 0);
    ja.a_2 imageFactory = new app.di.ServiceFactory(databaseProviderParam, databaseProvider, 1);
    this.imageProvider = imageFactory instanceof ia.a_2 ? imageFactory : new ia.a_2(imageFactory);
    ja.a_2 tickerSourceFactory = new SecondaryServiceFactory(databaseProviderParam, imageProvider, networkProvider, 1);
    this.viewModelProvider = tickerSourceFactory instanceof ia.a_2 ? tickerSourceFactory : new ia.a_2(tickerSourceFactory);
    this.userProvider = new ProviderSwitch(networkProvider, appStateProvider, 0);
    // The seven inputs span live TV, VOD, ticker, Loader and preferences. Reordering initialize so
    // that any of them is assigned later would pass null here.
    this.viewModelFactoryProvider = new LoadingViewModelFactory(networkProvider, playlistProvider, clientProvider, contentProvider, viewModelProvider, userProvider, appStateProvider);
    this.lyricsProvider = new SessionServiceFactory(playlistProvider, appStateProvider, 4);
    this.vodCategoriesProvider = new ProviderSwitch(configProvider, storageProvider, 3);
    this.albumProvider = new ViewModelModule(networkProvider, 4);
    this.artistProvider = new SessionServiceFactory(repositoryProvider, daoProvider, 2);
    // TickerViewModel is built only from the MessageDao source, with trailing argument 4.
    this.genreProvider = new ServiceFactory(imageProvider, 4);
  }

  /**
   * Each builder method creates a new nested object on every call, passing self and a null holder.
   * Nothing is cached on the component.
   */
  @Override
  public Markers.Marker feedComponentBuilder() {
    // FeedFactoryB3.get builds a MarkersImpl, which exposes only a ViewModelFactory.
    return new FeedFactoryB3(self, null);
  }

  @Override
  public HomeComponent.Builder homeComponentBuilder() {
    return new ProviderFactoryH(self, null);
  }

  @Override
  public Marked.Marker browseComponentBuilder() {
    return new BrowseFactoryB0(self, null);
  }

  @Override
  public SearchContract.Listener searchComponentBuilder() {
    // The returned builder's create builds a SearchContractImpl, which supplies both a
    // ViewModelFactory and a preference store.
    return new SearchFactoryF(self, null);
  }

  @Override
  public ScreenContract.Listener downloadComponentBuilder() {
    return new DownloadFactoryZ(self, null);
  }

  @Override
  public SubscriptionContract.Listener settingsComponentBuilder() {
    // Returns a ShelfFactoryH0, which holds only the owner and declares no other method.
    return new ShelfFactoryH0(self, null);
  }

  @Override
  public LivePlayerContract.Listener profileComponentBuilder() {
    return new ProfileFactoryL(self, null);
  }

  @Override
  public CategoryCallbacks.Listener channelComponentBuilder() {
    return new LibraryFactoryJ(self, null);
  }

  @Override
  public SettingsActions.Callback shelfComponentBuilder() {
    return new ChannelFactoryF0(self, null);
  }

  @Override
  public SerieEventListener.SerieEventNestedListener archiveComponentBuilder() {
    return new HomeFactoryX(self, null);
  }

  @Override
  public ViewMarkers.ViewMarker queueComponentBuilder() {
    // PlayerFactoryP.create yields a ViewMarkersImpl, whose inject passes a freshly built factory
    // to MembersInjection.
    return new PlayerFactoryP(self, null);
  }

  @Override
  public NotificationContract.Listener syncComponentBuilder() {
    return new SyncFactoryT(self, null);
  }

  @Override
  public SeriesListCallbacks.SeriesListCallbacksMarker detailComponentBuilder() {
    return new ActivityFactoryD0(self, null);
  }

  @Override
  public SelectionMarker.SelectionMarkerItem historyComponentBuilder() {
    // The returned builder's create yields a SelectionMarkerImpl, which holds only the owner.
    return new ViewModelFactoryV(self, null);
  }

  @Override
  public CollectionContract.Listener favoritesComponentBuilder() {
    return new DetailFactoryD(self, null);
  }

  @Override
  public LoadingContract.Listener loadingComponentBuilder() {
    // PoolFactoryN.create yields a LoadingContractImpl, which offers both a ViewModelFactory and a
    // preference store.
    return new PoolFactoryN(self, null);
  }

  @Override
  public SyncStatusContract.Listener sessionComponentBuilder() {
    return new SettingsFactoryR(self, null);
  }

  @Override
  public PlayerContract.Listener trailerComponentBuilder() {
    return new TrailerFactory(self, null);
  }

  /**
   * Holds only the owner reference and declares no method of its own.
   */
  public static final class ProviderFactoryH implements HomeComponent.Builder {
    public final AppComponentImpl owner;

    public ProviderFactoryH(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class SearchFactoryF implements SearchContract.Listener {
    public final AppComponentImpl owner;

    public SearchFactoryF(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

    /**
     * Each call builds a new SearchContractImpl bound to the same owner, so separate contracts
     * share the owner's fields.
     */
    @Override
    public SearchContract create() {
      return new SearchContractImpl(owner, null);
    }

  }

  public static final class BrowseFactoryB0 implements Marked.Marker {
    public final AppComponentImpl owner;

    public BrowseFactoryB0(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class FeedFactoryB3 implements Markers.Marker {
    public final AppComponentImpl owner;

    public FeedFactoryB3(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

    /**
     * Each call returns a new MarkersImpl, not a shared instance.
     */
    @Override
    public Markers get() {
      return new MarkersImpl(owner, null);
    }

  }

  public static final class DownloadFactoryZ implements ScreenContract.Listener {
    public final AppComponentImpl owner;

    public DownloadFactoryZ(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class ShelfFactoryH0 implements SubscriptionContract.Listener {
    public final AppComponentImpl owner;

    public ShelfFactoryH0(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class ProfileFactoryL implements LivePlayerContract.Listener {
    public final AppComponentImpl owner;

    public ProfileFactoryL(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class LibraryFactoryJ implements CategoryCallbacks.Listener {
    public final AppComponentImpl owner;

    public LibraryFactoryJ(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class ChannelFactoryF0 implements SettingsActions.Callback {
    public final AppComponentImpl owner;

    public ChannelFactoryF0(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class HomeFactoryX implements SerieEventListener.SerieEventNestedListener {
    public final AppComponentImpl owner;

    public HomeFactoryX(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class PlayerFactoryP implements ViewMarkers.ViewMarker {
    public final AppComponentImpl owner;

    public PlayerFactoryP(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public ViewMarkers create() {
      return new ViewMarkersImpl(owner, null);
    }

  }

  public static final class SyncFactoryT implements NotificationContract.Listener {
    public final AppComponentImpl owner;

    public SyncFactoryT(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class ActivityFactoryD0 implements SeriesListCallbacks.SeriesListCallbacksMarker {
    public final AppComponentImpl owner;

    public ActivityFactoryD0(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class ViewModelFactoryV implements SelectionMarker.SelectionMarkerItem {
    public final AppComponentImpl owner;

    public ViewModelFactoryV(AppComponentImpl ownerParam, ComponentHolderA
        componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public SelectionMarker create() {
      return new SelectionMarkerImpl(owner, null);
    }

  }

  public static final class DetailFactoryD implements CollectionContract.Listener {
    public final AppComponentImpl owner;

    public DetailFactoryD(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public CollectionContract create() {
      return new CollectionContractImpl(owner, null);
    }

  }

  public static final class PoolFactoryN implements LoadingContract.Listener {
    public final AppComponentImpl owner;

    public PoolFactoryN(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public LoadingContract create() {
      return new LoadingContractImpl(owner, null);
    }

  }

  public static final class SettingsFactoryR implements SyncStatusContract.Listener {
    public final AppComponentImpl owner;

    public SettingsFactoryR(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class TrailerFactory implements PlayerContract.Listener {
    public final AppComponentImpl owner;

    public TrailerFactory(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class SettingsActionsImpl implements SettingsActions {
    public final AppComponentImpl owner;

    public SettingsActionsImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class MarkersImpl implements Markers {
    public final AppComponentImpl owner;

    public MarkersImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    /**
     * Builds a new ViewModelFactory on each call, so two calls give two distinct factory objects
     * over the same provider fields.
     */
    @Override
    public ViewModelFactory viewModelFactory() {
      return createViewModelFactory(owner);
    }

  }

  public static final class ScreenContractImpl implements ScreenContract {
    public final AppComponentImpl owner;

    public ScreenContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class SyncStatusContractImpl implements SyncStatusContract {
    public final AppComponentImpl owner;

    public SyncStatusContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public void inject(Object fragment) {
      // The fragment arrives as Object, so no type check happens here. A new ViewModelFactory is
      // built for each injection and handed to MembersInjection together with the fragment.
      MembersInjection.injectViewModelFactory(fragment, createViewModelFactory(owner));
    }

  }

  public static final class LivePlayerContractImpl implements LivePlayerContract {
    public final AppComponentImpl owner;

    public LivePlayerContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class CategoryCallbacksImpl implements CategoryCallbacks {
    public final AppComponentImpl owner;

    public CategoryCallbacksImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class SerieEventListenerImpl implements SerieEventListener {
    public final AppComponentImpl owner;

    public SerieEventListenerImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class ViewMarkersImpl implements ViewMarkers {
    public final AppComponentImpl owner;

    public ViewMarkersImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public void inject(Object fragment) {
      MembersInjection.injectViewModelFactory(fragment, createViewModelFactory(owner));
    }

  }

  public static final class SubscriptionContractImpl implements SubscriptionContract {
    public final AppComponentImpl owner;

    public SubscriptionContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class MarkedImpl implements Marked {
    public final AppComponentImpl owner;

    public MarkedImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    /**
     * Builds a new factory per call. MarkedImpl, SearchContractImpl and LoadingContractImpl share
     * this same pair of methods.
     */
    @Override
    public ViewModelFactory provideViewModelFactory() {
      return createViewModelFactory(owner);
    }

    @Override
    public SharedPreferenceStore providePreferenceStore() {
      // Delegates to createPreferenceStore, so every call yields a separate store object.
      return createPreferenceStore(owner);
    }

  }

  public static final class NotificationContractImpl implements NotificationContract {
    public final AppComponentImpl owner;

    public NotificationContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public void inject(Object fragment) {
      MembersInjection.injectViewModelFactory(fragment, createViewModelFactory(owner));
    }

  }

  public static final class CollectionContractImpl implements CollectionContract {
    public final AppComponentImpl owner;

    public CollectionContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public ViewModelFactory viewModelFactoryOf() {
      return createViewModelFactory(owner);
    }

  }

  public static final class SearchContractImpl implements SearchContract {
    public final AppComponentImpl owner;

    public SearchContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public ViewModelFactory provideViewModelFactory() {
      return createViewModelFactory(owner);
    }

    @Override
    public SharedPreferenceStore providePreferenceStore() {
      return createPreferenceStore(owner);
    }

  }

  public static final class SeriesListCallbacksImpl implements SeriesListCallbacks {
    public final AppComponentImpl owner;

    public SeriesListCallbacksImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class SelectionMarkerImpl implements SelectionMarker {
    public final AppComponentImpl owner;

    public SelectionMarkerImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class PlayerContractImpl implements PlayerContract {
    public final AppComponentImpl owner;

    public PlayerContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class HomeComponentImpl implements HomeComponent {
    public final AppComponentImpl owner;

    public HomeComponentImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

  }

  public static final class LoadingContractImpl implements LoadingContract {
    public final AppComponentImpl owner;

    public LoadingContractImpl(AppComponentImpl ownerParam, ComponentHolderA componentHolderAParam) {
      this.owner = ownerParam;
    }

    @Override
    public ViewModelFactory provideViewModelFactory() {
      return createViewModelFactory(owner);
    }

    @Override
    public SharedPreferenceStore providePreferenceStore() {
      return createPreferenceStore(owner);
    }

  }

  /**
   * Constructs a new SharedPreferenceStore from contextProvider.get() on every call, without going
   * through appStateProvider. There is no explicit null check, so a null argument fails with a
   * NullPointerException when the field is read.
   */
  public static SharedPreferenceStore createPreferenceStore(AppComponentImpl appComponentImpl) {
    return new SharedPreferenceStore(appComponentImpl.contextProvider.get());
  }

  public static ViewModelFactory createViewModelFactory(AppComponentImpl appComponentImpl) {
    // Fails fast with a NullPointerException before any builder work, because the lambdas below
    // would otherwise capture a null component.
    Objects.requireNonNull(appComponentImpl);
    w5.h_2.b(25, "expectedSize");
    w5.w.a_2 builder = new w5.w.a_2(25);
    // Each key is a view-model class and each value is the matching source field itself. No view
    // model is constructed while the map is being built.
    builder.c(LivePlayerViewModel.class, appComponentImpl.mediaRepositoryProvider);
    builder.c(SettingsViewModel.class, appComponentImpl.queueProvider);
    builder.c(AudioHomeViewModel.class, appComponentImpl.homeProvider);
    builder.c(AudioPlayerViewModel.class, appComponentImpl.browseProvider);
    builder.c(PlaylistCreateViewModel.class, appComponentImpl.searchProvider);
    builder.c(AudioPlaylistViewModel.class, appComponentImpl.detailProvider);
    builder.c(AudioLibraryViewModel.class, appComponentImpl.libraryProvider);
    builder.c(AudioDownloadViewModel.class, appComponentImpl.feedProvider);
    builder.c(AudioMainViewModel.class, appComponentImpl.settingsProvider);
    builder.c(MusicMainViewModel.class, appComponentImpl.profileProvider);
    builder.c(QuranMainViewModel.class, appComponentImpl.channelProvider);
    // This entry and the next three have no field of their own. Each lambda reads downloadProvider
    // when it runs and builds a new view model from its get() result. The cast gives each lambda
    // its ja.a_2 target type, and the classes are written in full because they are not imported.
    builder.c(viewmodels.AudioAlbumsViewModel.class, (ja.a_2<viewmodels.AudioAlbumsViewModel>) () -> new viewmodels.AudioAlbumsViewModel(appComponentImpl.downloadProvider.get()));
    builder.c(viewmodels.ArtistsViewModel.class, (ja.a_2<viewmodels.ArtistsViewModel>) () -> new viewmodels.ArtistsViewModel(appComponentImpl.downloadProvider.get()));
    builder.c(app.audio.viewmodels.MusicArtistViewModel.class, (ja.a_2<app.audio.viewmodels.MusicArtistViewModel>) () -> new app.audio.viewmodels.MusicArtistViewModel(appComponentImpl.downloadProvider.get()));
    builder.c(app.audio.viewmodels.AudioAlbumViewModel.class, (ja.a_2<app.audio.viewmodels.AudioAlbumViewModel>) () -> new app.audio.viewmodels.AudioAlbumViewModel(appComponentImpl.downloadProvider.get()));
    builder.c(AudioSearchViewModel.class, appComponentImpl.shelfProvider);
    builder.c(VodPlayerViewModel.class, appComponentImpl.syncProvider);
    builder.c(MoviesListViewModel.class, appComponentImpl.subscriptionProvider);
    builder.c(SeriesListViewModel.class, appComponentImpl.queueRepositoryProvider);
    builder.c(SearchViewModel.class, appComponentImpl.historyProvider);
    builder.c(CollectionViewModel.class, appComponentImpl.favoritesProvider);
    builder.c(MovieDetailsViewModel.class, appComponentImpl.notificationProvider);
    builder.c(SerieDetailsViewModel.class, appComponentImpl.mediaSessionProvider);
    builder.c(LoadingViewModel.class, appComponentImpl.viewModelFactoryProvider);
    builder.c(SubscriptionViewModel.class, appComponentImpl.lyricsProvider);
    builder.c(VODCategoriesViewModel.class, appComponentImpl.vodCategoriesProvider);
    builder.c(OrcaViewModel.class, appComponentImpl.albumProvider);
    builder.c(LiveCategoriesViewModel.class, appComponentImpl.artistProvider);
    builder.c(TickerViewModel.class, appComponentImpl.genreProvider);
    // builder.a() yields a Guava ImmutableMap, which is used raw and handed to ViewModelFactory.
    com.google.common.collect.ImmutableMap providerMap = builder.a();
    // A new factory is returned on each call; the component keeps no reference to it.
    return new ViewModelFactory(providerMap);
  }
}
