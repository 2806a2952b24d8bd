/*
 * Builds and injects the application's object graph with the Dagger runtime. A Builder collects
 * three modules and creates an application-level component, which sets up all of its long-lived
 * providers once in initialize. A view-level component, obtained through plus(), reads those
 * providers instead of owning any. Network, JSON, database and resource objects are cached once
 * per application component through DoubleCheck. Presenters, interactors, repositories, data
 * sources and converters are constructed afresh on every inject call, with data flowing from APIs
 * and Gson through remote data sources, repositories and interactors into presenters set on
 * fragments and views.
 */
package hu.gallaren.parking.core.dagger;

import com.google.gson.Gson;
import com.stanfy.gsonxml.GsonXml;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import hu.gallaren.costcenter.AutoCompleteSearchFragment;
import hu.gallaren.costcenter.AutoCompleteSearchFragment_MembersInjector;
import hu.gallaren.costcenter.AutoCompleteSearchPresenter;
import hu.gallaren.mtv.fragment.BaseDialogFragment;
import hu.gallaren.mtv.fragment.BaseDialogFragment_DependencyWrapper_MembersInjector;
import hu.gallaren.mtv.fragment.DriverChangerFragment;
import hu.gallaren.mtv.fragment.DriverChangerFragment_MembersInjector;
import hu.gallaren.mtv.fragment.LoginFragment;
import hu.gallaren.mtv.fragment.LoginFragment_MembersInjector;
import hu.gallaren.parking.BaseFragment;
import hu.gallaren.parking.BaseFragment_DependencyWrapper_MembersInjector;
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI;
import hu.gallaren.parking.core.api.LoginGpsmartAPI;
import hu.gallaren.parking.core.api.ParkingAPI;
import hu.gallaren.parking.core.api.interceptors.ExpiredGpsmartSessionHandlingInterceptor;
import hu.gallaren.parking.core.api.interceptors.ExpiredGpsmartSessionHandlingInterceptor_Factory;
import hu.gallaren.parking.core.api.interceptors.ExpiredParkingSessionHandlingInterceptor;
import hu.gallaren.parking.core.api.interceptors.ExpiredParkingSessionHandlingInterceptor_Factory;
import hu.gallaren.parking.core.api.interceptors.SessionIdInterceptor_Factory;
import hu.gallaren.parking.core.api.interceptors.UserAgentInterceptor_Factory;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule_ProvideCacheDir$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule_ProvideDynamicPermissionHelper$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule_ProvideEwaybillRoomDb$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule_ProvideResourceResolver$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule_ProvideRoomDb$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule;
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;
import hu.gallaren.parking.core.dagger.dataModules.ApiModule;
import hu.gallaren.parking.core.dagger.dataModules.ApiModule_ProvideAuthenticatedGpsmartAPIFactory;
import hu.gallaren.parking.core.dagger.dataModules.ApiModule_ProvideGsonXmlFactory;
import hu.gallaren.parking.core.dagger.dataModules.ApiModule_ProvideLoginGpsmartAPIFactory;
import hu.gallaren.parking.core.dagger.dataModules.ApiModule_ProvideParkingAPIFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvideAuthenticatedGpsmartOkhttpClient$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvideAuthenticatedRetrofit$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvideGsonFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvideOkHttpClient$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvideParkingOkhttpClient$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvideParkingRetrofit$app_patternReleaseFactory;
import hu.gallaren.parking.core.dagger.dataModules.DataModule_ProvidesRetrofit$app_patternReleaseFactory;
import hu.gallaren.parking.core.datasource.local.EwaybillDatabase;
import hu.gallaren.parking.core.datasource.local.LocalCommentDataSource;
import hu.gallaren.parking.core.datasource.local.LocalEwaybillDataSource;
import hu.gallaren.parking.core.datasource.local.LocalZonesDataSource;
import hu.gallaren.parking.core.datasource.local.MtvaDatabase;
import hu.gallaren.parking.core.datasource.remote.CarListRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.GetCarPositionRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.GetCurrentParkingStateRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource_Factory;
import hu.gallaren.parking.core.datasource.remote.PrepareParkingRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.RequestNewCodeRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.SendRfidDriverIdentificationRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.StartParkingRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.StopParkingRemoteDataSource;
import hu.gallaren.parking.core.datasource.remote.ZonesRemoteDataSource;
import hu.gallaren.parking.core.domain.converters.CarListConverter;
import hu.gallaren.parking.core.domain.converters.CarPositionConverter;
import hu.gallaren.parking.core.domain.converters.ParkingHistoryConverter;
import hu.gallaren.parking.core.domain.converters.ParkingStatusConverter;
import hu.gallaren.parking.core.domain.converters.VehicleConverter;
import hu.gallaren.parking.core.domain.converters.ZoneConverter;
import hu.gallaren.parking.core.domain.converters.ZoneDataConverter;
import hu.gallaren.parking.core.interactor.GetCarPositionInteractor;
import hu.gallaren.parking.core.interactor.GetCurrentParkingStateInteractor;
import hu.gallaren.parking.core.interactor.GetZoneInfoInteractor;
import hu.gallaren.parking.core.interactor.LoginInteractor;
import hu.gallaren.parking.core.interactor.LogoutHandlerInteractor;
import hu.gallaren.parking.core.interactor.ParkingHistoryInteractor;
import hu.gallaren.parking.core.interactor.RequestNewCodeInteractor;
import hu.gallaren.parking.core.interactor.SaveCommentInteractor;
import hu.gallaren.parking.core.interactor.SaveEWaybillhistoryInteractor;
import hu.gallaren.parking.core.interactor.SendRfidDriverIdentificationInteractor;
import hu.gallaren.parking.core.interactor.StartParkingInteractor;
import hu.gallaren.parking.core.interactor.StopParkingInteractor;
import hu.gallaren.parking.core.interactor.ZonesInteractor;
import hu.gallaren.parking.core.repository.CommentsRepository;
import hu.gallaren.parking.core.repository.EwaybillRepository;
import hu.gallaren.parking.core.repository.GetCarPositionRepository;
import hu.gallaren.parking.core.repository.GetCurrentParkingStateRepository;
import hu.gallaren.parking.core.repository.GetZoneInfoRepository;
import hu.gallaren.parking.core.repository.LoginRepository;
import hu.gallaren.parking.core.repository.ParkingHistoryRepository;
import hu.gallaren.parking.core.repository.ParkingZonesRepository;
import hu.gallaren.parking.core.repository.RequestNewCodeRepository;
import hu.gallaren.parking.core.repository.SendRfidDriverIdentificationRepository;
import hu.gallaren.parking.core.repository.StartParkingRepository;
import hu.gallaren.parking.core.repository.StopParkingRepository;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment_MembersInjector;
import hu.gallaren.parking.features.actionSelector.ActionSelectorPresenter;
import hu.gallaren.parking.features.comment.CommentAutoCompleteTextView;
import hu.gallaren.parking.features.comment.CommentAutoCompleteTextView_MembersInjector;
import hu.gallaren.parking.features.comment.CommentFilter;
import hu.gallaren.parking.features.comment.CommentInteractorProvider;
import hu.gallaren.parking.features.comment.CommentInteractorProvider_MembersInjector;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment_MembersInjector;
import hu.gallaren.parking.features.driverSelector.DriverSelectorPresenter;
import hu.gallaren.parking.features.fcm.FcmIdProvider;
import hu.gallaren.parking.features.fcm.FcmIdProvider_Factory;
import hu.gallaren.parking.features.fcm.FirebaseMessagingService;
import hu.gallaren.parking.features.fcm.FirebaseMessagingService_MembersInjector;
import hu.gallaren.parking.features.fcm.StopParkingService;
import hu.gallaren.parking.features.fcm.StopParkingService_MembersInjector;
import hu.gallaren.parking.features.fcm.notificationHandlers.LogNotificationHandler;
import hu.gallaren.parking.features.fcm.notificationHandlers.ParkingNotificationHandler;
import hu.gallaren.parking.features.fcm.notificationHandlers.RfidNotificationHandler;
import hu.gallaren.parking.features.parking.ParkingFragment;
import hu.gallaren.parking.features.parking.ParkingFragment_MembersInjector;
import hu.gallaren.parking.features.parking.ParkingPresenter;
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment;
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment_MembersInjector;
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryPresenter;
import hu.gallaren.parking.features.registerCode.RegisterCodeFragment;
import hu.gallaren.parking.features.registerCode.RegisterCodeFragment_MembersInjector;
import hu.gallaren.parking.features.registerCode.RegisterCodePresenter;
import hu.gallaren.parking.features.routes.RoutesFragment;
import hu.gallaren.parking.features.routes.RoutesFragment_MembersInjector;
import hu.gallaren.parking.features.routes.RoutesPresenter;
import hu.gallaren.parking.features.settings.SettingsFragment;
import hu.gallaren.parking.features.settings.SettingsFragment_MembersInjector;
import hu.gallaren.parking.features.settings.SettingsPresenter;
import hu.gallaren.parking.features.storedRoute.StoredRouteFragment;
import hu.gallaren.parking.features.storedRoute.StoredRouteFragment_MembersInjector;
import hu.gallaren.parking.features.storedRoute.StoredRoutePresenter;
import hu.gallaren.parking.features.utils.DynamicPermissionHelper;
import hu.gallaren.parking.features.waybill.EwaybillAutocompleteTextView;
import hu.gallaren.parking.features.waybill.EwaybillAutocompleteTextView_MembersInjector;
import hu.gallaren.route.core.api.datasource.GetRouteDataSource;
import hu.gallaren.route.core.api.datasource.GetRouteListDataSource;
import hu.gallaren.route.core.api.interactor.GetRouteDetailInteractor;
import hu.gallaren.route.core.api.interactor.GetRouteListInteractor;
import hu.gallaren.route.core.api.repository.RouteDetailRepository;
import hu.gallaren.route.core.api.repository.RouteListRepository;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own, and its constructor is private. Callers can therefore obtain a
 * component only through builder() followed by build().
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a new Builder on every call, so module choices made for one component never carry over
   * into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * View-level component that owns no providers. Every private factory method below constructs a
   * new object chain per call, reaching into the parent for cached singletons such as the APIs,
   * Gson, the resource resolver, the Room databases and the FCM id provider. Two fragments
   * injected through the same instance therefore share those singletons but never share
   * presenters, interactors, repositories or data sources.
   */
  private static final class ViewComponentImpl implements ViewComponent {
    /**
     * Parent component whose provider fields and factory methods are read directly. It is already
     * fully initialized when this object exists, because the only construction path is plus() on a
     * built parent.
     */
    private final DaggerApplicationComponent.ApplicationComponentImpl applicationComponentImpl;

    private final DaggerApplicationComponent.ViewComponentImpl viewComponentImpl = this;

    /**
     * Stores only the parent reference and creates nothing else. Building a view component costs
     * nothing until an inject method runs.
     */
    private ViewComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        NavigatorModule navigatorModule) {

      this.applicationComponentImpl = applicationComponentImpl;


    }

    /**
     * Delegates to the parent's repository factory, so a new remote data source and
     * ParkingStatusConverter are built for each interactor returned here.
     */
    private GetCurrentParkingStateInteractor getCurrentParkingStateInteractor() {
      return new GetCurrentParkingStateInteractor(applicationComponentImpl.getCurrentParkingStateRepository());
    }

    /**
     * Combines a per-call state interactor with the parent's stop-parking interactor. The stop
     * interactor builds its own GetCurrentParkingStateRepository, so even inside one presenter the
     * two paths hold separate repository instances.
     */
    private ActionSelectorPresenter actionSelectorPresenter() {
      return new ActionSelectorPresenter(getCurrentParkingStateInteractor(), applicationComponentImpl.stopParkingInteractor(), applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
    }

    /**
     * Parking-service data sources receive the ParkingAPI, whose client carries the session-id and
     * expired-parking-session interceptors, along with Gson and the resource resolver. No XML
     * parser is passed to them.
     */
    private ZonesRemoteDataSource zonesRemoteDataSource() {
      return new ZonesRemoteDataSource(applicationComponentImpl.provideParkingAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
    }

    /**
     * Wraps the single MtvaDatabase cached by the parent. Only the data source object is new on
     * each call.
     */
    private LocalZonesDataSource localZonesDataSource() {
      return new LocalZonesDataSource(applicationComponentImpl.provideRoomDb$app_patternReleaseProvider.get());
    }

    /**
     * Pairs a fresh remote source and a fresh local Room-backed source with a new ZoneConverter,
     * all rebuilt for every ZonesInteractor.
     */
    private ParkingZonesRepository parkingZonesRepository() {
      return new ParkingZonesRepository(zonesRemoteDataSource(), new ZoneConverter(), localZonesDataSource());
    }

    private ZonesInteractor zonesInteractor() {
      return new ZonesInteractor(parkingZonesRepository());
    }

    /**
     * Same dependency shape as the other parking-service data sources: ParkingAPI, Gson and the
     * resource resolver.
     */
    private PrepareParkingRemoteDataSource prepareParkingRemoteDataSource() {
      return new PrepareParkingRemoteDataSource(applicationComponentImpl.provideParkingAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
    }

    /**
     * The FCM id provider comes from the parent's DoubleCheck provider. Every zone-info repository
     * in both components therefore sees the same FcmIdProvider instance.
     */
    private GetZoneInfoRepository getZoneInfoRepository() {
      return new GetZoneInfoRepository(prepareParkingRemoteDataSource(), applicationComponentImpl.fcmIdProvider.get(), new ZoneDataConverter());
    }

    private GetZoneInfoInteractor getZoneInfoInteractor() {
      return new GetZoneInfoInteractor(getZoneInfoRepository());
    }

    /**
     * Gpsmart data sources use the authenticated API and receive both Gson and a GsonXml. The
     * GsonXml comes from calling the module method directly rather than through
     * provideGsonXmlProvider, so nothing here caches it between calls.
     */
    private GetCarPositionRemoteDataSource getCarPositionRemoteDataSource() {
      return new GetCarPositionRemoteDataSource(applicationComponentImpl.provideAuthenticatedGpsmartAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(applicationComponentImpl.apiModule));
    }

    /**
     * Also receives a LoginRemoteDataSource newly built by the parent. That source talks through
     * the login API on the plain HTTP client, not on the authenticated client this repository's
     * other source uses.
     */
    private GetCarPositionRepository getCarPositionRepository() {
      return new GetCarPositionRepository(getCarPositionRemoteDataSource(), new CarPositionConverter(), applicationComponentImpl.loginRemoteDataSource());
    }

    private GetCarPositionInteractor getCarPositionInteractor() {
      return new GetCarPositionInteractor(getCarPositionRepository());
    }

    /**
     * Start parking uses the parking API with its session interceptors, like the other
     * parking-service sources.
     */
    private StartParkingRemoteDataSource startParkingRemoteDataSource() {
      return new StartParkingRemoteDataSource(applicationComponentImpl.provideParkingAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
    }

    private StartParkingRepository startParkingRepository() {
      return new StartParkingRepository(startParkingRemoteDataSource());
    }

    private StartParkingInteractor startParkingInteractor() {
      return new StartParkingInteractor(startParkingRepository());
    }

    /**
     * Assembles the largest chain in this component. Each call builds four interactors with their
     * own repositories, data sources and converters, sharing only the parent's singletons.
     */
    private ParkingPresenter parkingPresenter() {
      return new ParkingPresenter(zonesInteractor(), getZoneInfoInteractor(), getCarPositionInteractor(), startParkingInteractor(), applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
    }

    /**
     * Uses the authenticated gpsmart API, so car-list requests pass through the gpsmart
     * session-expiry interceptor.
     */
    private CarListRemoteDataSource carListRemoteDataSource() {
      return new CarListRemoteDataSource(applicationComponentImpl.provideAuthenticatedGpsmartAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(applicationComponentImpl.apiModule));
    }

    /**
     * Wraps a new VehicleConverter on every call. loginRepository and requestNewCodeRepository
     * each call this separately and so each get their own converter pair.
     */
    private CarListConverter carListConverter() {
      return new CarListConverter(new VehicleConverter());
    }

    /**
     * Combines login with the car-list fetch. The login source rides the plain client while the
     * car-list source rides the authenticated one; both are fresh per call, alongside the shared
     * FCM id provider.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(applicationComponentImpl.loginRemoteDataSource(), applicationComponentImpl.fcmIdProvider.get(), carListRemoteDataSource(), carListConverter());
    }

    private LoginInteractor loginInteractor() {
      return new LoginInteractor(loginRepository());
    }

    /**
     * The filter reads comments through a new repository whose local data source wraps the
     * parent's single MtvaDatabase.
     */
    private CommentFilter commentFilter() {
      return new CommentFilter(applicationComponentImpl.commentsRepository());
    }

    /**
     * RFID driver identification goes through the authenticated gpsmart API with both JSON and XML
     * parsers, like the other gpsmart sources.
     */
    private SendRfidDriverIdentificationRemoteDataSource sendRfidDriverIdentificationRemoteDataSource() {
      return new SendRfidDriverIdentificationRemoteDataSource(applicationComponentImpl.provideAuthenticatedGpsmartAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(applicationComponentImpl.apiModule));
    }

    private SendRfidDriverIdentificationRepository sendRfidDriverIdentificationRepository() {
      return new SendRfidDriverIdentificationRepository(sendRfidDriverIdentificationRemoteDataSource());
    }

    private SendRfidDriverIdentificationInteractor sendRfidDriverIdentificationInteractor() {
      return new SendRfidDriverIdentificationInteractor(sendRfidDriverIdentificationRepository());
    }

    private RequestNewCodeRemoteDataSource requestNewCodeRemoteDataSource() {
      return new RequestNewCodeRemoteDataSource(applicationComponentImpl.provideAuthenticatedGpsmartAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(applicationComponentImpl.apiModule));
    }

    /**
     * Receives its own CarListConverter, separate from the one inside any LoginRepository.
     */
    private RequestNewCodeRepository requestNewCodeRepository() {
      return new RequestNewCodeRepository(requestNewCodeRemoteDataSource(), carListConverter());
    }

    private RequestNewCodeInteractor requestNewCodeInteractor() {
      return new RequestNewCodeInteractor(requestNewCodeRepository());
    }

    private RegisterCodePresenter registerCodePresenter() {
      return new RegisterCodePresenter(requestNewCodeInteractor());
    }

    /**
     * Reuses the parent's parking-state remote data source factory but pairs it with
     * ParkingHistoryConverter instead of ParkingStatusConverter. The same kind of remote source
     * thus feeds a different domain mapping.
     */
    private ParkingHistoryRepository parkingHistoryRepository() {
      return new ParkingHistoryRepository(applicationComponentImpl.getCurrentParkingStateRemoteDataSource(), new ParkingHistoryConverter());
    }

    private ParkingHistoryInteractor parkingHistoryInteractor() {
      return new ParkingHistoryInteractor(parkingHistoryRepository());
    }

    private ParkingHistoryPresenter parkingHistoryPresenter() {
      return new ParkingHistoryPresenter(parkingHistoryInteractor(), applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
    }

    /**
     * Route listing uses the authenticated gpsmart API, with GsonXml obtained directly from the
     * module method as elsewhere in this component.
     */
    private GetRouteListDataSource getRouteListDataSource() {
      return new GetRouteListDataSource(applicationComponentImpl.provideAuthenticatedGpsmartAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(applicationComponentImpl.apiModule));
    }

    /**
     * Both route repositories also take a fresh LoginRemoteDataSource from the parent, the same
     * way GetCarPositionRepository does.
     */
    private RouteListRepository routeListRepository() {
      return new RouteListRepository(getRouteListDataSource(), applicationComponentImpl.loginRemoteDataSource());
    }

    private GetRouteListInteractor getRouteListInteractor() {
      return new GetRouteListInteractor(routeListRepository());
    }

    private RoutesPresenter routesPresenter() {
      return new RoutesPresenter(getRouteListInteractor());
    }

    private GetRouteDataSource getRouteDataSource() {
      return new GetRouteDataSource(applicationComponentImpl.provideAuthenticatedGpsmartAPIProvider.get(), applicationComponentImpl.provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(applicationComponentImpl.apiModule));
    }

    private RouteDetailRepository routeDetailRepository() {
      return new RouteDetailRepository(getRouteDataSource(), applicationComponentImpl.loginRemoteDataSource());
    }

    private GetRouteDetailInteractor getRouteDetailInteractor() {
      return new GetRouteDetailInteractor(routeDetailRepository());
    }

    private StoredRoutePresenter storedRoutePresenter() {
      return new StoredRoutePresenter(getRouteDetailInteractor());
    }

    /**
     * Each inject override delegates to a private helper that sets members through the matching
     * MembersInjector. The helpers return the instance, but these void methods discard it.
     */
    @Override
    public void inject(DriverSelectorFragment driverSelectorFragment) {
      injectDriverSelectorFragment(driverSelectorFragment);
    }

    @Override
    public void inject(ActionSelectorFragment actionSelectorFragment) {
      injectActionSelectorFragment(actionSelectorFragment);
    }

    @Override
    public void inject(ParkingFragment parkingFragment) {
      injectParkingFragment(parkingFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(CommentAutoCompleteTextView commentAutoCompleteTextView) {
      injectCommentAutoCompleteTextView(commentAutoCompleteTextView);
    }

    @Override
    public void inject(EwaybillAutocompleteTextView appCompatAutoCompleteTextView) {
      injectEwaybillAutocompleteTextView(appCompatAutoCompleteTextView);
    }

    @Override
    public void inject(DriverChangerFragment driverChangerFragment) {
      injectDriverChangerFragment(driverChangerFragment);
    }

    @Override
    public void inject(RegisterCodeFragment registerCodeFragment) {
      injectRegisterCodeFragment(registerCodeFragment);
    }

    @Override
    public void inject(ParkingHistoryFragment parkingHistoryFragment) {
      injectParkingHistoryFragment(parkingHistoryFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(RoutesFragment routesFragment) {
      injectRoutesFragment(routesFragment);
    }

    @Override
    public void inject(StoredRouteFragment storedRouteFragment) {
      injectStoredRouteFragment(storedRouteFragment);
    }

    @Override
    public void inject(AutoCompleteSearchFragment autoCompleteSearchFragment) {
      injectAutoCompleteSearchFragment(autoCompleteSearchFragment);
    }

    /**
     * DriverSelectorPresenter takes no dependencies and is simply constructed, as are
     * SettingsPresenter and AutoCompleteSearchPresenter below.
     */
    private DriverSelectorFragment injectDriverSelectorFragment(
        DriverSelectorFragment instance) {
      DriverSelectorFragment_MembersInjector.injectPresenter(instance, new DriverSelectorPresenter());
      return instance;
    }

    private ActionSelectorFragment injectActionSelectorFragment(
        ActionSelectorFragment instance) {
      // Each injection receives a newly built ActionSelectorPresenter with its own interactor
      // chain.
      ActionSelectorFragment_MembersInjector.injectPresenter(instance, actionSelectorPresenter());
      return instance;
    }

    private ParkingFragment injectParkingFragment(ParkingFragment instance) {
      ParkingFragment_MembersInjector.injectPresenter(instance, parkingPresenter());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      // LoginFragment is given an interactor directly rather than a presenter, built over a fresh
      // LoginRepository.
      LoginFragment_MembersInjector.injectLoginInteractor(instance, loginInteractor());
      return instance;
    }

    private CommentAutoCompleteTextView injectCommentAutoCompleteTextView(
        CommentAutoCompleteTextView instance) {
      CommentAutoCompleteTextView_MembersInjector.injectCommentFilter(instance, commentFilter());
      return instance;
    }

    private EwaybillAutocompleteTextView injectEwaybillAutocompleteTextView(
        EwaybillAutocompleteTextView instance) {
      // The e-waybill view receives a repository directly rather than an interactor. The parent
      // builds it over the EwaybillDatabase singleton.
      EwaybillAutocompleteTextView_MembersInjector.injectEwaybillRepository(instance, applicationComponentImpl.ewaybillRepository());
      return instance;
    }

    private DriverChangerFragment injectDriverChangerFragment(
        DriverChangerFragment instance) {
      // Needs both the RFID interactor and the resource resolver singleton, which are set by two
      // independent calls.
      DriverChangerFragment_MembersInjector.injectMRfidInteractor(instance, sendRfidDriverIdentificationInteractor());
      DriverChangerFragment_MembersInjector.injectMResourceResolver(instance, applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
      return instance;
    }

    private RegisterCodeFragment injectRegisterCodeFragment(RegisterCodeFragment instance) {
      RegisterCodeFragment_MembersInjector.injectPresenter(instance, registerCodePresenter());
      return instance;
    }

    private ParkingHistoryFragment injectParkingHistoryFragment(
        ParkingHistoryFragment instance) {
      // The presenter receives the resource resolver singleton alongside a per-call history
      // interactor.
      ParkingHistoryFragment_MembersInjector.injectPresenter(instance, parkingHistoryPresenter());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, new SettingsPresenter());
      // Settings gets a dependency-free presenter plus the shared resource resolver.
      SettingsFragment_MembersInjector.injectResourceResolver(instance, applicationComponentImpl.provideResourceResolver$app_patternReleaseProvider.get());
      return instance;
    }

    private RoutesFragment injectRoutesFragment(RoutesFragment instance) {
      RoutesFragment_MembersInjector.injectPresenter(instance, routesPresenter());
      return instance;
    }

    private StoredRouteFragment injectStoredRouteFragment(StoredRouteFragment instance) {
      // Stored route detail follows the same chain shape as the route list, built fresh per
      // injection.
      StoredRouteFragment_MembersInjector.injectPresenter(instance, storedRoutePresenter());
      return instance;
    }

    private AutoCompleteSearchFragment injectAutoCompleteSearchFragment(
        AutoCompleteSearchFragment instance) {
      AutoCompleteSearchFragment_MembersInjector.injectPresenter(instance, new AutoCompleteSearchPresenter());
      return instance;
    }
  }

  /**
   * Root component that fills every Provider field in initialize and exposes private factory
   * methods for objects rebuilt on each request. The provider fields are non-final because they
   * are assigned in initialize rather than directly in the constructor. All of them must be set
   * before any inject, plus or factory method runs.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Kept so that factory methods in both components can call
     * ApiModule_ProvideGsonXmlFactory.provideGsonXml directly. It is assigned before initialize so
     * it is ready for them.
     */
    private final ApiModule apiModule;

    private final DaggerApplicationComponent.ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Providers wrapped in DoubleCheck create their value on the first get() and return that same
     * instance afterwards. In initialize this applies to the two databases, the resource resolver,
     * Gson, the cache dir, the three Retrofits, the APIs, the permission helper and the FCM id
     * provider.
     */
    private Provider<MtvaDatabase> provideRoomDb$app_patternReleaseProvider;

    private Provider<EwaybillDatabase> provideEwaybillRoomDb$app_patternReleaseProvider;

    private Provider<ResourceResolver> provideResourceResolver$app_patternReleaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<File> provideCacheDir$app_patternReleaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() runs the module method again. Its only consumer
     * here is a DoubleCheck Retrofit provider, so one client is created per Retrofit; the same
     * holds for the other two OkHttpClient providers.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_patternReleaseProvider;

    private Provider<Retrofit> providesRetrofit$app_patternReleaseProvider;

    private Provider<LoginGpsmartAPI> provideLoginGpsmartAPIProvider;

    /**
     * Unscoped GsonXml provider, consumed only by the login data source factory and the gpsmart
     * session-expiry interceptor.
     */
    private Provider<GsonXml> provideGsonXmlProvider;

    /**
     * Unscoped LoginRemoteDataSource provider consumed only by the session-expiry interceptors. It
     * is separate from loginRemoteDataSource(), so interceptors and repositories never share a
     * login data source instance.
     */
    private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

    /**
     * Unscoped interceptor provider, wired only into the parking HTTP client.
     */
    private Provider<ExpiredParkingSessionHandlingInterceptor> expiredParkingSessionHandlingInterceptorProvider;

    private Provider<OkHttpClient> provideParkingOkhttpClient$app_patternReleaseProvider;

    private Provider<Retrofit> provideParkingRetrofit$app_patternReleaseProvider;

    private Provider<ParkingAPI> provideParkingAPIProvider;

    private Provider<DynamicPermissionHelper> provideDynamicPermissionHelper$app_patternReleaseProvider;

    private Provider<FcmIdProvider> fcmIdProvider;

    private Provider<OkHttpClient> provideAuthenticatedGpsmartOkhttpClient$app_patternReleaseProvider;

    private Provider<Retrofit> provideAuthenticatedRetrofit$app_patternReleaseProvider;

    private Provider<AuthenticatedGpsmartAPI> provideAuthenticatedGpsmartAPIProvider;

    /**
     * Unscoped interceptor provider, wired only into the authenticated gpsmart HTTP client.
     */
    private Provider<ExpiredGpsmartSessionHandlingInterceptor> expiredGpsmartSessionHandlingInterceptorProvider;

    /**
     * Stores apiModule first because factory methods read that field. initialize then builds every
     * provider in dependency order.
     */
    private ApplicationComponentImpl(AndroidModule androidModuleParam,
        DataModule dataModuleParam, ApiModule apiModuleParam) {
      this.apiModule = apiModuleParam;
      initialize(androidModuleParam, dataModuleParam, apiModuleParam);

    }

    /**
     * Each call makes a new data source over the one cached MtvaDatabase.
     */
    private LocalCommentDataSource localCommentDataSource() {
      return new LocalCommentDataSource(provideRoomDb$app_patternReleaseProvider.get());
    }

    /**
     * Fresh repository per call. CommentFilter, LogoutHandlerInteractor and SaveCommentInteractor
     * each get their own instance.
     */
    private CommentsRepository commentsRepository() {
      return new CommentsRepository(localCommentDataSource());
    }

    /**
     * Backed by the separate EwaybillDatabase singleton, not by MtvaDatabase.
     */
    private LocalEwaybillDataSource localEwaybillDataSource() {
      return new LocalEwaybillDataSource(provideEwaybillRoomDb$app_patternReleaseProvider.get());
    }

    private EwaybillRepository ewaybillRepository() {
      return new EwaybillRepository(localEwaybillDataSource());
    }

    /**
     * Receives both repositories, giving logout handling access to comment storage and e-waybill
     * storage in two different databases.
     */
    private LogoutHandlerInteractor logoutHandlerInteractor() {
      return new LogoutHandlerInteractor(commentsRepository(), ewaybillRepository());
    }

    private SaveEWaybillhistoryInteractor saveEWaybillhistoryInteractor() {
      return new SaveEWaybillhistoryInteractor(ewaybillRepository());
    }

    private SaveCommentInteractor saveCommentInteractor() {
      return new SaveCommentInteractor(commentsRepository());
    }

    /**
     * Notification handlers need only the resource resolver singleton, and each call creates a new
     * handler.
     */
    private RfidNotificationHandler rfidNotificationHandler() {
      return new RfidNotificationHandler(provideResourceResolver$app_patternReleaseProvider.get());
    }

    private ParkingNotificationHandler parkingNotificationHandler() {
      return new ParkingNotificationHandler(provideResourceResolver$app_patternReleaseProvider.get());
    }

    private LogNotificationHandler logNotificationHandler() {
      return new LogNotificationHandler(provideResourceResolver$app_patternReleaseProvider.get());
    }

    private StopParkingRemoteDataSource stopParkingRemoteDataSource() {
      // Stop-parking requests use the parking API like the other parking-service data sources.
      return new StopParkingRemoteDataSource(provideParkingAPIProvider.get(), provideGsonProvider.get(), provideResourceResolver$app_patternReleaseProvider.get());
    }

    private GetCurrentParkingStateRemoteDataSource getCurrentParkingStateRemoteDataSource() {
      return new GetCurrentParkingStateRemoteDataSource(provideParkingAPIProvider.get(), provideGsonProvider.get(), provideResourceResolver$app_patternReleaseProvider.get());
    }

    /**
     * Shared by the view component's GetCurrentParkingStateInteractor and by
     * stopParkingRepository, each of which calls it separately for its own instance.
     */
    private GetCurrentParkingStateRepository getCurrentParkingStateRepository() {
      return new GetCurrentParkingStateRepository(getCurrentParkingStateRemoteDataSource(), new ParkingStatusConverter());
    }

    /**
     * Composes the stop request, current-state lookup and a notification handler. The
     * ParkingNotificationHandler built here is a different instance from the one given to
     * FirebaseMessagingService.
     */
    private StopParkingRepository stopParkingRepository() {
      return new StopParkingRepository(stopParkingRemoteDataSource(), getCurrentParkingStateRepository(), parkingNotificationHandler());
    }

    /**
     * Used by both ActionSelectorPresenter and StopParkingService, each receiving a separately
     * built chain.
     */
    private StopParkingInteractor stopParkingInteractor() {
      return new StopParkingInteractor(stopParkingRepository());
    }

    /**
     * Built per call from the cached login API and Gson, with GsonXml from the module method.
     * Repositories in both components use this path; loginRemoteDataSourceProvider serves only the
     * interceptors.
     */
    private LoginRemoteDataSource loginRemoteDataSource() {
      return new LoginRemoteDataSource(provideLoginGpsmartAPIProvider.get(), provideGsonProvider.get(), ApiModule_ProvideGsonXmlFactory.provideGsonXml(apiModule));
    }

    /**
     * Order matters: each create() captures the provider objects handed to it, so reading a field
     * before its assignment would pass null into that factory. For example, the parking client
     * factory needs provideCacheDir and expiredParkingSessionHandlingInterceptorProvider. That
     * interceptor provider in turn needs loginRemoteDataSourceProvider, which needs
     * provideLoginGpsmartAPIProvider, and all of these are assigned earlier. No get() is called
     * here, so nothing is constructed until first use.
     */
    private void initialize(final AndroidModule androidModuleParam,
        final DataModule dataModuleParam, final ApiModule apiModuleParam) {
      this.provideRoomDb$app_patternReleaseProvider = DoubleCheck.provider(AndroidModule_ProvideRoomDb$app_patternReleaseFactory.create(androidModuleParam));
      this.provideEwaybillRoomDb$app_patternReleaseProvider = DoubleCheck.provider(AndroidModule_ProvideEwaybillRoomDb$app_patternReleaseFactory.create(androidModuleParam));
      this.provideResourceResolver$app_patternReleaseProvider = DoubleCheck.provider(AndroidModule_ProvideResourceResolver$app_patternReleaseFactory.create(androidModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(dataModuleParam));
      this.provideCacheDir$app_patternReleaseProvider = DoubleCheck.provider(AndroidModule_ProvideCacheDir$app_patternReleaseFactory.create(androidModuleParam));
      // Plain client with only the user-agent interceptor. It backs providesRetrofit and hence the
      // login API that the session-expiry interceptors reach through
      // loginRemoteDataSourceProvider.
      this.provideOkHttpClient$app_patternReleaseProvider = DataModule_ProvideOkHttpClient$app_patternReleaseFactory.create(dataModuleParam, provideCacheDir$app_patternReleaseProvider, UserAgentInterceptor_Factory.create());
      this.providesRetrofit$app_patternReleaseProvider = DoubleCheck.provider(DataModule_ProvidesRetrofit$app_patternReleaseFactory.create(dataModuleParam, provideGsonProvider, provideOkHttpClient$app_patternReleaseProvider));
      this.provideLoginGpsmartAPIProvider = DoubleCheck.provider(ApiModule_ProvideLoginGpsmartAPIFactory.create(apiModuleParam, providesRetrofit$app_patternReleaseProvider));
      // Left unscoped; the direct provideGsonXml calls elsewhere bypass this provider entirely.
      this.provideGsonXmlProvider = ApiModule_ProvideGsonXmlFactory.create(apiModuleParam);
      this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideLoginGpsmartAPIProvider, provideGsonProvider, provideGsonXmlProvider);
      this.expiredParkingSessionHandlingInterceptorProvider = ExpiredParkingSessionHandlingInterceptor_Factory.create(provideGsonProvider, loginRemoteDataSourceProvider);
      // Parking client combining user agent, session id and the parking-expiry interceptor. That
      // interceptor's login data source uses the plain client above, not this one.
      this.provideParkingOkhttpClient$app_patternReleaseProvider = DataModule_ProvideParkingOkhttpClient$app_patternReleaseFactory.create(dataModuleParam, provideCacheDir$app_patternReleaseProvider, UserAgentInterceptor_Factory.create(), SessionIdInterceptor_Factory.create(), expiredParkingSessionHandlingInterceptorProvider);
      this.provideParkingRetrofit$app_patternReleaseProvider = DoubleCheck.provider(DataModule_ProvideParkingRetrofit$app_patternReleaseFactory.create(dataModuleParam, provideGsonProvider, provideParkingOkhttpClient$app_patternReleaseProvider));
      // With the API in DoubleCheck, every parking data source in both components shares one
      // ParkingAPI and thus one underlying client.
      this.provideParkingAPIProvider = DoubleCheck.provider(ApiModule_ProvideParkingAPIFactory.create(apiModuleParam, provideParkingRetrofit$app_patternReleaseProvider));
      this.provideDynamicPermissionHelper$app_patternReleaseProvider = DoubleCheck.provider(AndroidModule_ProvideDynamicPermissionHelper$app_patternReleaseFactory.create(androidModuleParam));
      // One FcmIdProvider per component, shared by the login and zone-info repositories.
      this.fcmIdProvider = DoubleCheck.provider(FcmIdProvider_Factory.create());
      // Mirrors the parking interceptor but receives GsonXml instead of Gson, matching the XML
      // parser that the gpsmart data sources also receive.
      this.expiredGpsmartSessionHandlingInterceptorProvider = ExpiredGpsmartSessionHandlingInterceptor_Factory.create(loginRemoteDataSourceProvider, provideGsonXmlProvider);
      // Same interceptor layout as the parking client, but with the gpsmart expiry interceptor in
      // the last position.
      this.provideAuthenticatedGpsmartOkhttpClient$app_patternReleaseProvider = DataModule_ProvideAuthenticatedGpsmartOkhttpClient$app_patternReleaseFactory.create(dataModuleParam, provideCacheDir$app_patternReleaseProvider, UserAgentInterceptor_Factory.create(), SessionIdInterceptor_Factory.create(), expiredGpsmartSessionHandlingInterceptorProvider);
      this.provideAuthenticatedRetrofit$app_patternReleaseProvider = DoubleCheck.provider(DataModule_ProvideAuthenticatedRetrofit$app_patternReleaseFactory.create(dataModuleParam, provideGsonProvider, provideAuthenticatedGpsmartOkhttpClient$app_patternReleaseProvider));
      // Cached so that every gpsmart data source shares one authenticated API and client.
      this.provideAuthenticatedGpsmartAPIProvider = DoubleCheck.provider(ApiModule_ProvideAuthenticatedGpsmartAPIFactory.create(apiModuleParam, provideAuthenticatedRetrofit$app_patternReleaseProvider));
    }

    /**
     * Application-level inject targets are services and helpers that live outside any view. Each
     * one delegates to a private helper below.
     */
    @Override
    public void inject(CommentInteractorProvider commentInteractorProvider) {
      injectCommentInteractorProvider(commentInteractorProvider);
    }

    @Override
    public void inject(FirebaseMessagingService firebaseMessagingService) {
      injectFirebaseMessagingService(firebaseMessagingService);
    }

    @Override
    public void inject(StopParkingService stopParkingService) {
      injectStopParkingService(stopParkingService);
    }

    @Override
    public void inject(BaseFragment.DependencyWrapper dependencyWrapper) {
      injectDependencyWrapper(dependencyWrapper);
    }

    @Override
    public void inject(BaseDialogFragment.DependencyWrapper dependencyWrapper) {
      injectDialogDependencyWrapper(dependencyWrapper);
    }

    /**
     * Throws NullPointerException on a null module, then returns a new ViewComponentImpl on each
     * call. Components created this way share this component's singletons but nothing else.
     */
    @Override
    public ViewComponent plus(NavigatorModule navigationModule) {
      Preconditions.checkNotNull(navigationModule);
      return new ViewComponentImpl(applicationComponentImpl, navigationModule);
    }

    /**
     * Sets three interactors, each with its own repositories. The repositories inside
     * LogoutHandlerInteractor are different instances from those in the save interactors, though
     * all reach the same two databases.
     */
    private CommentInteractorProvider injectCommentInteractorProvider(
        CommentInteractorProvider instance) {
      CommentInteractorProvider_MembersInjector.injectLogoutHandlerInteractor(instance, logoutHandlerInteractor());
      CommentInteractorProvider_MembersInjector.injectSaveEWaybillhistoryInteractor(instance, saveEWaybillhistoryInteractor());
      CommentInteractorProvider_MembersInjector.injectSaveCommentInteractor(instance, saveCommentInteractor());
      return instance;
    }

    private FirebaseMessagingService injectFirebaseMessagingService(
        FirebaseMessagingService instance) {
      // Three new notification handlers per injected service, all built over the same resource
      // resolver.
      FirebaseMessagingService_MembersInjector.injectRfidNotificationHandler(instance, rfidNotificationHandler());
      FirebaseMessagingService_MembersInjector.injectParkingNotificationHandler(instance, parkingNotificationHandler());
      FirebaseMessagingService_MembersInjector.injectLogNotificationHandler(instance, logNotificationHandler());
      return instance;
    }

    private StopParkingService injectStopParkingService(StopParkingService instance) {
      // Gives the service a freshly built version of the same stop-parking chain that
      // ActionSelectorPresenter receives.
      StopParkingService_MembersInjector.injectStopParkingInteractor(instance, stopParkingInteractor());
      return instance;
    }

    private BaseFragment.DependencyWrapper injectDependencyWrapper(
        BaseFragment.DependencyWrapper instance) {
      // Both dependency wrappers receive the DynamicPermissionHelper singleton, so fragments and
      // dialog fragments share one helper instance.
      BaseFragment_DependencyWrapper_MembersInjector.injectDynamicPermissionHelper(instance, provideDynamicPermissionHelper$app_patternReleaseProvider.get());
      return instance;
    }

    private BaseDialogFragment.DependencyWrapper injectDialogDependencyWrapper(
        BaseDialogFragment.DependencyWrapper instance) {
      BaseDialogFragment_DependencyWrapper_MembersInjector.injectDynamicPermissionHelper(instance, provideDynamicPermissionHelper$app_patternReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before build(). Only AndroidModule is mandatory; the other two fall back to
   * default construction.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private DataModule dataModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException, so an explicit null never silently falls back to a
     * default. Calling a setter again replaces the module set earlier; the same holds for the two
     * setters below.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Throws IllegalStateException through checkBuilderRequirement when androidModule was never
     * set. Missing data and api modules are created with no-argument constructors and stored back
     * into the builder. A second build() therefore reuses those module objects, yet still yields a
     * component with its own separate singletons.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new ApplicationComponentImpl(androidModule, dataModule, apiModule);
    }
  }
}
