/*
 * Assembles the Dagger and Hilt object graph. Builder creates one AppComponentImpl, which owns a
 * provider for each app-wide object, and every lower component is made by a builder from its
 * parent and keeps references to all its ancestors. Control runs app, activity-retained, activity,
 * fragment, with services branching off the app and view models off the activity-retained level.
 * Every dependency comes from AppComponentImpl's cached providers or its unscoped get methods; the
 * retained lifecycle is the only object cached below app level.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.AdRequest;

import app.ads.ActivityFieldInjector;
import app.billing.AdManagerFactory;
import app.billing.BillingDataModule;
import app.billing.BillingModule;
import app.billing.BillingProvider;
import app.billing.CleanupUseCaseFactory;
import app.billing.DeleteAppMonitorFactory;
import app.billing.PostBackUseCaseFactory;
import app.billing.RatingManagerFactory;
import app.billing.ReferrerManagerFactory;
import app.billing.RemoteConfigFactory;
import app.billing.SettingsRepositoryFactory;
import app.bluetooth.model.ActivityLauncher;
import app.bluetooth.model.AppContextHolder;
import app.bluetooth.model.BluetoothController;
import app.bluetooth.model.PermissionHelper;
import app.bluetooth.model.RatingManager;
import app.bluetooth.model.ReceiverRegistry;
import app.bluetooth.model.ReferrerManager;
import app.bluetooth.model.SharedPrefs;
import app.bluetooth.model.ShareAppHelper;
import app.bluetooth.model.StorageInfoProvider;
import app.bluetooth.model.WorkScheduler;
import app.notification.NotificationFullScreenBuilder;
import app.power.BatterySaverFragment;
import app.power.FragmentPermissionBinder;
import app.receivers.AddRemoveReceiver;
import app.receivers.BatteryReceiver;
import app.receivers.ScreenReceiver;
import app.uninstall.DeleteAppMonitor;
import app.viewmodel.FactoryBuilderFactory;
import app.viewmodel.HiltViewModelFactories;
import paywall.BillingProviderInjector;
import paywall.PremiumFragment;
import paywall.ViewModelClassNameProvider;
import usecase.PostBackUseCase;

import com.galmeren.turbocleaner.TurboApp;
import com.galmeren.turbocleaner.general.analyze.AnalyzeActivity;
import com.galmeren.turbocleaner.general.analyze.AnalyzeInfoActivity;
import com.galmeren.turbocleaner.general.analyze.AnalyzeInfoActivityMembersInjector;
import com.galmeren.turbocleaner.general.analyze.AnalyzeViewModel;
import com.galmeren.turbocleaner.general.analyze.AnalyzeViewModelKeyProvider;
import com.galmeren.turbocleaner.general.appmanager.AppManagerActivity;
import com.galmeren.turbocleaner.general.appmanager.AppManagerViewModel;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.launch.LaunchViewModel;
import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity;
import com.galmeren.turbocleaner.general.loading.LoadActivity;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;
import com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel;
import com.galmeren.turbocleaner.general.premium.PremiumViewModel;
import com.galmeren.turbocleaner.service.AppService;
import com.galmeren.turbocleaner.service.AppServiceInjectors;

import cleanup.CleanupUseCase;
import purchases.PurchaseRepository;
import appmanager.AppManagerKeyProvider;
import appmanager.AppManagerMembersInjector;
import launch.LaunchKeyProvider;
import optimization.OptimizationKeyProvider;
import optimization.OptimizationMembersInjector;
import optimization.OptimizationViewModelFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import settings.SettingsHolder;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import java.util.Map;
import java.util.Set;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import javax.inject.Provider;

/**
 * Holds no state; builder() returns a fresh Builder on each call, and every component class it
 * produces is private and reachable only through that builder and the builders it exposes.
 */
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Application-wide component. Each app-level binding gets one DoubleCheck-wrapped provider, so
   * that object is created at most once per component, while the private get methods build a new
   * object on every call.
   */
  private static final class AppComponentImpl extends AppInjectionBase {
    /**
     * Source of the application Context and Application; each context-taking binding reads it
     * through ApplicationContextModule_ProvideContextFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * First argument to the BillingModule-based factories (cleanup, post-back, referrer, remote
     * config); the same instance serves the component's whole life.
     */
    private final BillingModule billingModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder so they can reach this
     * component's providers and modules.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The provider fields below are null until initialize() runs in the constructor, so no
     * provider or inject method may be used before construction finishes.
     */
    private Provider<SharedPrefs> sharedPrefsProvider;

    private Provider<ActivityLauncher> activityLauncherProvider;

    private Provider<BillingProvider> billingProvider;

    private Provider<StorageInfoProvider> storageInfoProviderProvider;

    private Provider<AppContextHolder> appContextHolderProvider;

    /**
     * Shared by all three receivers built for the ReceiverRegistry and by nothing else in this
     * class.
     */
    private Provider<NotificationFullScreenBuilder> notificationFullScreenBuilderProvider;

    private Provider<ReceiverRegistry> receiverRegistryProvider;

    private Provider<DeleteAppMonitor> deleteAppMonitorProvider;

    /**
     * Read only by the PurchaseRepository binding (id 8).
     */
    private Provider<SettingsHolder.Config> settingsConfigProvider;

    private Provider<PurchaseRepository> purchaseRepositoryProvider;

    private Provider<RatingManager> ratingManagerProvider;

    private Provider<ShareAppHelper> shareAppHelperProvider;

    private Provider<PermissionHelper> permissionHelperProvider;

    /**
     * Cached, so the Analyze, Launch and Optimization view models all receive the same AdRequest.
     */
    private Provider<AdRequest> adRequestProvider;

    private Provider<BluetoothController> bluetoothControllerProvider;

    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
        BillingModule billingModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.billingModule = billingModuleParam;
      // initialize only wires providers; no object is constructed until some provider's get() or
      // an inject method is first called.
      initialize(applicationContextModuleParam, billingModuleParam);

    }

    /**
     * Fills TurboApp's two fields: a new WorkScheduler on each call and the single cached
     * BillingProvider.
     */
    private TurboApp injectTurboApp(TurboApp instance) {
      TurboAppInjector.setWorkScheduler(instance, getWorkScheduler());
      TurboAppInjector.setAppCache(instance, billingProvider.get());
      return instance;
    }

    /**
     * Unscoped, but its only caller is the cached ReceiverRegistry binding (id 4), so at most one
     * ScreenReceiver is built per component; its three dependencies are cached app-level
     * instances.
     */
    private ScreenReceiver getScreenReceiver() {
      return new ScreenReceiver(sharedPrefsProvider.get(), notificationFullScreenBuilderProvider.get(), activityLauncherProvider.get());
    }

    /**
     * A new CleanupUseCase per call, wrapping the single cached PurchaseRepository; only
     * getPostBackUseCase calls it.
     */
    private CleanupUseCase getCleanupUseCase() {
      return CleanupUseCaseFactory.provideCleanupUseCase(billingModule, purchaseRepositoryProvider.get());
    }

    /**
     * Builds a fresh PostBackUseCase together with a new ReferrerManager, a new CleanupUseCase and
     * a remote config from RemoteConfigFactory; only SharedPrefs and the PurchaseRepository behind
     * the cleanup use case are shared. Each injected GeneralActivity and each Analyze, Launch or
     * Optimization view model therefore gets its own chain.
     */
    private PostBackUseCase getPostBackUseCase() {
      return PostBackUseCaseFactory.providePostBackUseCase(billingModule, sharedPrefsProvider.get(), getReferrerManager(), getCleanupUseCase(), RemoteConfigFactory.provideRemoteConfig(billingModule));
    }

    /**
     * Unscoped; only getPostBackUseCase calls it, so one ReferrerManager is created per
     * PostBackUseCase.
     */
    private ReferrerManager getReferrerManager() {
      return ReferrerManagerFactory.provideReferrerManager(billingModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Unscoped; injectTurboApp is its only caller.
     */
    private WorkScheduler getWorkScheduler() {
      return new WorkScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AddRemoveReceiver getAddRemoveReceiver() {
      return new AddRemoveReceiver(activityLauncherProvider.get(), notificationFullScreenBuilderProvider.get());
    }

    private BatteryReceiver getBatteryReceiver() {
      return new BatteryReceiver(notificationFullScreenBuilderProvider.get(), activityLauncherProvider.get());
    }

    /**
     * Binds each provider to a SwitchingProvider id and wraps it in DoubleCheck, which caches the
     * first get() result under a lock so concurrent first calls still yield one instance. Ids do
     * not follow assignment order; fields are set with each dependency first (SharedPrefs and
     * ActivityLauncher before BillingProvider, PermissionHelper before BluetoothController),
     * though SwitchingProvider reads sibling fields only inside get(), after all are set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final BillingModule billingModuleParam) {
      this.sharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPrefs>(appComponentImpl, 1));
      this.activityLauncherProvider = DoubleCheck.provider(new SwitchingProvider<ActivityLauncher>(appComponentImpl, 2));
      this.billingProvider = DoubleCheck.provider(new SwitchingProvider<BillingProvider>(appComponentImpl, 0));
      this.storageInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider<StorageInfoProvider>(appComponentImpl, 3));
      this.appContextHolderProvider = DoubleCheck.provider(new SwitchingProvider<AppContextHolder>(appComponentImpl, 6));
      this.notificationFullScreenBuilderProvider = DoubleCheck.provider(new SwitchingProvider<NotificationFullScreenBuilder>(appComponentImpl, 5));
      this.receiverRegistryProvider = DoubleCheck.provider(new SwitchingProvider<ReceiverRegistry>(appComponentImpl, 4));
      this.deleteAppMonitorProvider = DoubleCheck.provider(new SwitchingProvider<DeleteAppMonitor>(appComponentImpl, 7));
      this.settingsConfigProvider = DoubleCheck.provider(new SwitchingProvider<SettingsHolder.Config>(appComponentImpl, 9));
      this.purchaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseRepository>(appComponentImpl, 8));
      this.ratingManagerProvider = DoubleCheck.provider(new SwitchingProvider<RatingManager>(appComponentImpl, 10));
      this.shareAppHelperProvider = DoubleCheck.provider(new SwitchingProvider<ShareAppHelper>(appComponentImpl, 11));
      this.permissionHelperProvider = DoubleCheck.provider(new SwitchingProvider<PermissionHelper>(appComponentImpl, 12));
      this.adRequestProvider = DoubleCheck.provider(new SwitchingProvider<AdRequest>(appComponentImpl, 13));
      this.bluetoothControllerProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothController>(appComponentImpl, 14));
    }

    @Override
    public void inject(AddRemoveReceiver receiver) {

    }

    @Override
    public void injectApplication(TurboApp turboApp) {
      injectTurboApp(turboApp);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder per call; a Service must be supplied before its build().
      return new ServiceCBuilder(appComponentImpl);
    }

    @Override
    public void inject(BatteryReceiver batteryReceiver) {

    }

    @Override
    public void inject(ScreenReceiver screenReceiver) {

    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call yields a builder for an independent retained component with its own
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Resolves one app-level binding chosen by id. Caching lives in the DoubleCheck wrapper, not
     * here, so this get() constructs a new object every time it is entered.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Binding number fixed in initialize(); the case comments below name the type each id
       * produces.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first billingProvider.get() reaches case 0, which calls
        // sharedPrefsProvider.get() (case 1) and activityLauncherProvider.get() (case 2), each
        // cached on first use; a later billingProvider.get() returns the cached BillingProvider
        // without entering this switch.
        switch (id) {
          case 0: // app.billing.BillingProvider
          return (T) new BillingProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.sharedPrefsProvider.get(), appComponentImpl.activityLauncherProvider.get());

          case 1: // app.bluetooth.model.SharedPrefs
          return (T) new SharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 2: // app.bluetooth.model.ActivityLauncher
          return (T) new ActivityLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 3: // app.bluetooth.model.StorageInfoProvider
          return (T) new StorageInfoProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 4: // app.bluetooth.model.ReceiverRegistry
          // Builds the three receivers through the unscoped getters; because this binding is
          // cached, that happens once per component, and the receivers share the cached
          // NotificationFullScreenBuilder and ActivityLauncher, plus SharedPrefs for
          // ScreenReceiver.
          return (T) new ReceiverRegistry(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.getBatteryReceiver(), appComponentImpl.getScreenReceiver(), appComponentImpl.getAddRemoveReceiver());

          case 5: // app.notification.NotificationFullScreenBuilder
          // Needs AppContextHolder (id 6), resolved through its own cached provider.
          return (T) new NotificationFullScreenBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.appContextHolderProvider.get());

          case 6: // app.bluetooth.model.AppContextHolder
          return (T) new AppContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 7: // app.uninstall.DeleteAppMonitor
          // Created from the application Context by DeleteAppMonitorFactory; cached, so every
          // AppManagerActivity receives the same monitor.
          return (T) DeleteAppMonitorFactory.provideDeleteAppMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 8: // purchases.PurchaseRepository
          // Depends on the Config from id 9, resolved first through its own cached provider.
          return (T) BillingDataModule.providePurchaseRepository(appComponentImpl.settingsConfigProvider.get());

          case 9: // settings.SettingsHolder.Config
          // Config comes from SettingsRepositoryFactory with no arguments.
          return (T) SettingsRepositoryFactory.provideConfig();

          case 10: // app.bluetooth.model.RatingManager
          return (T) RatingManagerFactory.provideRatingManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 11: // app.bluetooth.model.ShareAppHelper
          return (T) new ShareAppHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 12: // app.bluetooth.model.PermissionHelper
          return (T) new PermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.sharedPrefsProvider.get());

          case 13: // com.google.android.gms.ads.AdRequest
          // Comes from AdManagerFactory with no inputs and is cached after the first call.
          return (T) AdManagerFactory.provideAdRequest();

          case 14: // app.bluetooth.model.BluetoothController
          // Chain: BluetoothController needs PermissionHelper (id 12), which in turn needs
          // SharedPrefs (id 1).
          return (T) new BluetoothController(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.permissionHelperProvider.get());

          // An id outside 0 to 14 can only come from a wrong argument in initialize(); it fails on
          // the first get() rather than when providers are wired.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no inputs; build() may be called repeatedly and each call gives a separate retained
   * component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedInjectionBase build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Each instance has its own ActivityRetainedLifecycle provider. Activity components built from it
   * share this instance as their parent.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedInjectionBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // Only wires the lifecycle provider; the lifecycle itself is created on the first
      // getActivityRetainedLifecycle() and then reused by this instance.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity builder gets both this component and the app component, so activity-level
      // code reaches app singletons directly.
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the app-level provider, with id 0 as the single binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One-shot builder: service() rejects null immediately, and build() fails if service() was never
   * called.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjectionBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Per-service component that caches nothing; injection reads the app component's providers.
   */
  private static final class ServiceComponentImpl extends ServiceInjectionBase {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void injectAppService(AppService service) {
      injectAppServiceMembers(service);
    }

    private AppService injectAppServiceMembers(AppService instance) {
      // The app-wide cached ReceiverRegistry, so the service and AppManagerActivity work with the
      // same registry and the same three receivers.
      AppServiceInjectors.assignDependency(instance, appComponentImpl.receiverRegistryProvider.get());
      return instance;
    }
  }

  /**
   * A new builder is created for every getFactoryBuilder() call. A SavedStateHandle must
   * be set before build().
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Required by build(); savedStateHandle() rejects null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * No view-model binding reads the lifecycle, so it is not kept and build() does not require it.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelInjectionBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Built by each ViewModelCBuilder.build(). It holds five view-model providers, exposes them by
   * class name through getHiltViewModelMap(), and takes every dependency from the app component.
   */
  private static final class ViewModelComponentImpl extends ViewModelInjectionBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<AnalyzeViewModel> analyzeViewModelProvider;

    private Provider<AppManagerViewModel> appManagerViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<OptimizationViewModel> optimizationViewModelProvider;

    private Provider<PremiumViewModel> premiumViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * The BluetoothController is set only after OptimizationViewModelFactory.newInstance has
     * returned, so nothing the constructor does can rely on this injection; the controller is the
     * app-wide cached one.
     */
    private OptimizationViewModel injectOptimizationViewModel(
        OptimizationViewModel instance) {
      OptimizationMembersInjector.injectController(instance, appComponentImpl.bluetoothControllerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // These providers are not wrapped in DoubleCheck.provider, so every get() constructs a new
      // view model.
      this.analyzeViewModelProvider = new SwitchingProvider<AnalyzeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.appManagerViewModelProvider = new SwitchingProvider<AppManagerViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.launchViewModelProvider = new SwitchingProvider<LaunchViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.optimizationViewModelProvider = new SwitchingProvider<OptimizationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.premiumViewModelProvider = new SwitchingProvider<PremiumViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; the raw Provider casts widen each typed provider to
      // Provider<ViewModel>. Each call builds a new map over the same five providers. Looking up
      // the OptimizationViewModel name yields a provider whose get() builds a fresh instance and
      // then injects its BluetoothController.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5).put("com.galmeren.turbocleaner.general.analyze.AnalyzeViewModel", ((Provider) analyzeViewModelProvider)).put("com.galmeren.turbocleaner.general.appmanager.AppManagerViewModel", ((Provider) appManagerViewModelProvider)).put("com.galmeren.turbocleaner.general.launch.LaunchViewModel", ((Provider) launchViewModelProvider)).put("com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel", ((Provider) optimizationViewModelProvider)).put("com.galmeren.turbocleaner.general.premium.PremiumViewModel", ((Provider) premiumViewModelProvider)).build();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0, 2 and 3 take the same four arguments, so each such view model gets its own new
        // PostBackUseCase chain but shares the cached AdRequest and SharedPrefs.
        switch (id) {
          case 0: // com.galmeren.turbocleaner.general.analyze.AnalyzeViewModel
          return (T) new AnalyzeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.adRequestProvider.get(), appComponentImpl.getPostBackUseCase(), appComponentImpl.sharedPrefsProvider.get());

          case 1: // com.galmeren.turbocleaner.general.appmanager.AppManagerViewModel
          // Needs only the application Context and SharedPrefs.
          return (T) new AppManagerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.sharedPrefsProvider.get());

          case 2: // com.galmeren.turbocleaner.general.launch.LaunchViewModel
          return (T) new LaunchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.adRequestProvider.get(), appComponentImpl.getPostBackUseCase(), appComponentImpl.sharedPrefsProvider.get());

          case 3: // com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel
          return (T) viewModelComponentImpl.injectOptimizationViewModel(OptimizationViewModelFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.adRequestProvider.get(), appComponentImpl.getPostBackUseCase(), appComponentImpl.sharedPrefsProvider.get()));

          case 4: // com.galmeren.turbocleaner.general.premium.PremiumViewModel
          // Shares the single BillingProvider with TurboApp and PremiumFragment.
          return (T) new PremiumViewModel(appComponentImpl.billingProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * activity() must be given a non-null Activity before build(), or build() fails.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectionBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Per-activity component that caches nothing, so each inject call fetches app singletons or
   * builds unscoped objects anew.
   */
  private static final class ActivityComponentImpl extends ActivityInjectionBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * SharedPrefs, RatingManager and ShareAppHelper are app-wide instances; the PostBackUseCase is
     * built new for this activity.
     */
    private GeneralActivity injectGeneralActivity(GeneralActivity instance) {
      ActivityFieldInjector.setSharedPrefs(instance, appComponentImpl.sharedPrefsProvider.get());
      ActivityFieldInjector.setPostBackUseCase(instance, appComponentImpl.getPostBackUseCase());
      ActivityFieldInjector.setRatingManager(instance, appComponentImpl.ratingManagerProvider.get());
      ActivityFieldInjector.setShareAppHelper(instance, appComponentImpl.shareAppHelperProvider.get());
      return instance;
    }

    @Override
    public HiltViewModelFactories.FactoryBuilder getFactoryBuilder() {
      // Passes the Application, the view-model key set and a new ViewModelCBuilder bound to this
      // activity's retained component, so view models created through it draw their dependencies
      // from that component chain.
      return FactoryBuilderFactory.newFactoryBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void injectLoadActivity(LoadActivity loadActivity) {

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder carries this activity component so the fragment can delegate
      // getFactoryBuilder() back here.
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    public Set<String> getViewModelKeys() {
      // A new set on each call, filled from five key providers; being a set, two providers
      // returning the same key would leave four entries.
      return SetBuilder.<String>newSetBuilder(5).add(AnalyzeViewModelKeyProvider.getViewModelKey()).add(AppManagerKeyProvider.provide()).add(LaunchKeyProvider.provide()).add(OptimizationKeyProvider.provide()).add(ViewModelClassNameProvider.getViewModelClassNameResolved()).build();
    }

    @Override
    public void injectAnalyzeActivity(AnalyzeActivity analyzeActivity) {

    }

    @Override
    public void injectOptimizationActivity(OptimizationActivity optimizationActivity) {

    }

    @Override
    public void injectAnalyzeInfoActivity(AnalyzeInfoActivity analyzeInfoActivity) {
      injectAnalyzeInfoActivityMembers(analyzeInfoActivity);
    }

    private AnalyzeInfoActivity injectAnalyzeInfoActivityMembers(AnalyzeInfoActivity instance) {
      // Sets one field to the app-wide cached StorageInfoProvider, so every AnalyzeInfoActivity
      // shares it.
      AnalyzeInfoActivityMembersInjector.injectSpaceManager(instance, appComponentImpl.storageInfoProviderProvider.get());
      return instance;
    }

    @Override
    public void injectAppManagerActivity(AppManagerActivity appManagerActivity) {
      injectAppManagerActivityMembers(appManagerActivity);
    }

    private AppManagerActivity injectAppManagerActivityMembers(AppManagerActivity instance) {
      // Both are app-wide cached instances: the ReceiverRegistry is the one also given to
      // AppService, and the DeleteAppMonitor is created once from the application Context.
      AppManagerMembersInjector.injectManager(instance, appComponentImpl.receiverRegistryProvider.get());
      AppManagerMembersInjector.injectDeleteAppMonitor(instance, appComponentImpl.deleteAppMonitorProvider.get());
      return instance;
    }

    @Override
    public void inject(GeneralActivity generalActivity) {
      injectGeneralActivity(generalActivity);
    }

    @Override
    public void injectRocketLaunchActivity(RocketLaunchActivity rocketLaunchActivity) {

    }
  }

  /**
   * Same contract as the other builders: fragment() rejects null and build() requires it to have
   * been called.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjectionBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Per-fragment component with no cached state of its own; it reaches app singletons and its host
   * activity component through the stored references.
   */
  private static final class FragmentComponentImpl extends FragmentInjectionBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    private BatterySaverFragment injectBatterySaverFragment(BatterySaverFragment instance) {
      // Hands over the app-wide PermissionHelper, the same instance BluetoothController was built
      // with.
      FragmentPermissionBinder.bindPermissionManager(instance, appComponentImpl.permissionHelperProvider.get());
      return instance;
    }

    private PremiumFragment injectPremiumFragmentMembers(PremiumFragment instance) {
      // The single app-level BillingProvider, built with SharedPrefs and ActivityLauncher on its
      // first use.
      BillingProviderInjector.injectBillingProvider(instance, appComponentImpl.billingProvider.get());
      return instance;
    }

    @Override
    public void inject(BatterySaverFragment batterySaverFragment) {
      injectBatterySaverFragment(batterySaverFragment);
    }

    @Override
    public void injectPremiumFragment(PremiumFragment premiumFragment) {
      injectPremiumFragmentMembers(premiumFragment);
    }

    @Override
    public HiltViewModelFactories.FactoryBuilder getFactoryBuilder() {
      // Delegates to the host activity's component, so a fragment and its activity use the same
      // Application, key set and retained component; each call still yields a new
      // ViewModelCBuilder.
      return activityComponentImpl.getFactoryBuilder();
    }
  }

  /**
   * Collects the modules for one AppComponentImpl; only the ApplicationContextModule can be set
   * from outside.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private BillingModule billingModule;

    private Builder() {
    }

    /**
     * Required: null is rejected here, and build() fails if this was never called.
     */
    public Builder setAppModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppInjectionBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // With no setter for it, the BillingModule is always defaulted on the first build(); a
      // second build() on the same builder reuses that module and the same context module yet
      // returns a separate AppComponentImpl with its own singletons.
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      return new AppComponentImpl(applicationContextModule, billingModule);
    }
  }
}
