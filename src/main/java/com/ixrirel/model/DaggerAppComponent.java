/*
 * Wires the app's dependency graph as a tree of nested components. A singleton root is created by
 * AppBuilder, and below it sit an activity-retained level, then activity, fragment, view,
 * view-with-fragment, service and ViewModel levels, each made by its own builder that passes down
 * references to its ancestors. FlutterApi, ShareApi, PrintApiService, RestApi, AppApi and
 * ModelDownloadManager live in the root behind memoizing providers, so one root hands the same
 * instances to every level below it. ViewModels come from an integer-switched provider that, on
 * each request, wraps a fresh repository around the application context and a root service.
 * Activities and fragments receive their fields through inject methods, and many of those methods
 * leave the instance untouched.
 */
package com.ixrirel.model;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import api.LegacyPrintApiModule;
import api.PrintApiModule;
import api.PrintApiModule_ProvidePrintApiServiceFactory;
import app.print3d.api.PrintApiService;
import app.print3d.api.RestApi;
import api.RestApiModule;
import api.RestApiModule_ProvideRestApiFactory;
import datapage.DataPageDebugAct_MembersInjector;
import app.device2.DeviceBindGuideActivityMembersInjector;
import flutterpage.FlutterMainAct_MembersInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import providers.ServiceFactory;
import providers.ServiceModule;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.dialog2.ModelingProgressDialogMembersInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import toolkit.ModelToolKitAct_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ixrirel.model.course.CommonVideoProjectionAct;
import com.ixrirel.model.course.CourseViewModel;
import com.ixrirel.model.course.CourseViewModelModule;
import com.ixrirel.model.course.CourseViewModelProvider;
import com.ixrirel.model.device.DeviceBindGuideActivity;
import com.ixrirel.model.device.add.DeviceAddActivity;
import com.ixrirel.model.device.add.DeviceBindSuccessActivity;
import com.ixrirel.model.device.add.DeviceBindSuccessActivity_MembersInjector;
import com.ixrirel.model.device.add.DeviceBlindBoxActivity;
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel;
import com.ixrirel.model.device.add.DeviceResetDialogAct;
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel_Factory;
import com.ixrirel.model.device.add.DeviceBlindBoxViewModelHiltModule;
import com.ixrirel.model.device.add.DeviceBlindBoxViewModelMeta;
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel_MembersInjector;
import com.ixrirel.model.device.debug.DebugRepository;
import com.ixrirel.model.device.debug.DeviceCalibrationHomeAct;
import com.ixrirel.model.device.debug.DeviceCalibrationHomeActMembersInjector;
import com.ixrirel.model.device.debug.DeviceLoginActivity;
import com.ixrirel.model.device.debug.DeviceLoginVm;
import com.ixrirel.model.device.debug.DeviceLoginVmModule;
import com.ixrirel.model.device.debug.DeviceWarehouseActivity;
import com.ixrirel.model.device.debug.DeviceWarehouseVm;
import com.ixrirel.model.device.debug.FactoryReSettingsActivity;
import com.ixrirel.model.device.debug.FactorySettingsActivity;
import com.ixrirel.model.device.debug.FactoryTestActivity;
import com.ixrirel.model.device.debug.FactoryTestVm;
import com.ixrirel.model.device.debug.ScanCodeAct;
import com.ixrirel.model.device.debug.ScanCodeRepository;
import com.ixrirel.model.device.debug.ScanCodeVm;
import com.ixrirel.model.device.debug.SerialDebugActivity;
import com.ixrirel.model.device.debug.SerialDebugVm;
import com.ixrirel.model.device.debug.DeviceLoginVmMetadata;
import com.ixrirel.model.device.debug.FactoryTestVmModule;
import com.ixrirel.model.device.debug.FactoryTestVmMetadata;
import com.ixrirel.model.device.debug.SerialDebugVmHiltModule;
import com.ixrirel.model.device.debug.SerialDebugVmHolder;
import com.ixrirel.model.device.debug.ScanCodeVmHiltModule;
import com.ixrirel.model.device.debug.DeviceWarehouseVmHiltModule;
import com.ixrirel.model.device.debug.ScanCodeVmHolder;
import com.ixrirel.model.device.debug.DeviceWarehouseVmHolder;
import com.ixrirel.model.device.guide.connect.DeviceConnectVm;
import com.ixrirel.model.device.guide.connect.DeviceConnectVmHiltModule;
import com.ixrirel.model.device.guide.connect.DeviceConnectVmHolder;
import com.ixrirel.model.device.guide.connect.DeviceRepository;
import com.ixrirel.model.device.list.DeviceListActivity;
import com.ixrirel.model.device.list.DeviceListActivityMembersInjector;
import com.ixrirel.model.dialog.ModelingProgressDialog;
import com.ixrirel.model.libbase3d.common.CommonRepository;
import com.ixrirel.model.libbase3d.common.CommonVm;
import com.ixrirel.model.libbase3d.common.CommonVmHiltModule;
import com.ixrirel.model.libbase3d.common.CommonVmInjectionHolder;
import com.ixrirel.model.libbase3d.common.ModelPrintConfirmDialog;
import com.ixrirel.model.libbase3d.photo.ChoosePhotoTransparentAct;
import com.ixrirel.model.libbase3d.photo.ImageCropActivity;
import com.ixrirel.model.libbase3d.photo.PhotoListVm;
import com.ixrirel.model.libbase3d.photo.PhotoListVmHiltModule;
import com.ixrirel.model.libbase3d.photo.PhotoListVmHolder;
import com.ixrirel.model.model.course.CourseListFragment;
import com.ixrirel.model.model.course.CourseListFragmentMembersInjector;
import com.ixrirel.model.model.course.CourseRepository;
import com.ixrirel.model.model.course.CourseStoreVm;
import com.ixrirel.model.model.course.CourseStoreVmHiltModule;
import com.ixrirel.model.model.course.CourseStoreVmKeyHolder;
import com.ixrirel.model.model.course.ModelCourseFragment;
import com.ixrirel.model.model.course.ModelCourseFragmentMembersInjector;
import com.ixrirel.model.model.details.ModelDetailsRepository;
import com.ixrirel.model.model.details.ModelDetailsVm;
import com.ixrirel.model.model.details.ModelDetailsVmKeyHolder;
import com.ixrirel.model.model.details.ModelDetailsVmModule;
import com.ixrirel.model.model.details.ModelDoodleModelingActivity;
import com.ixrirel.model.model.details.ModelPrintPreviewDialog;
import com.ixrirel.model.model.details.ModelWebEditActivity;
import com.ixrirel.model.model.details.ModelWebGcodeActivity;
import com.ixrirel.model.model.details.ModelWebPreviewActivity;
import com.ixrirel.model.model.details.ModelWebPrintActivity;
import com.ixrirel.model.model.details.ModelWebPrintDetailsActivity;
import com.ixrirel.model.model.details.ModelWebSplitActivity;
import com.ixrirel.model.model.details.WxFilesVm;
import com.ixrirel.model.model.details.ModelWebPrintDetailsActivityMembersInjector;
import com.ixrirel.model.model.details.ModelWebGcodeActivityMembersInjector;
import com.ixrirel.model.model.details.WxFilesVmModule;
import com.ixrirel.model.model.details.WxFilesVmReference;
import com.ixrirel.model.model.details.ModelWebPrintActivityMembersInjector;
import com.ixrirel.model.model.download.ModelDownloadAct;
import com.ixrirel.model.model.download.ModelDownloadDialog;
import com.ixrirel.model.model.download.ModelDownloadDialogMembersInjector;
import com.ixrirel.model.model.download.ModelDownloadManager;
import com.ixrirel.model.model.download.ModelDownloadViewModel;
import com.ixrirel.model.model.download.ModelDownloadViewModelModule;
import com.ixrirel.model.model.download.ModelDownloadViewModelReference;
import com.ixrirel.model.model.guidance.GuidanceListActivity;
import com.ixrirel.model.model.guidance.GuidanceListActivityMembersInjector;
import com.ixrirel.model.model.guidance.GuidanceRepository;
import com.ixrirel.model.model.guidance.GuidanceViewModel;
import com.ixrirel.model.model.guidance.GuidanceViewModelHolder;
import com.ixrirel.model.model.guidance.GuidanceViewModelModule;
import com.ixrirel.model.model.home.HomeFragment;
import com.ixrirel.model.model.home.HomeModelListFragment;
import com.ixrirel.model.model.home.HomeFragmentMembersInjector;
import com.ixrirel.model.model.home.HomeModelListFragmentMembersInjector;
import com.ixrirel.model.model.model.ModelBaseFragment;
import com.ixrirel.model.model.model.ModelBaseFragmentMembersInjector;
import com.ixrirel.model.model.model.ModelGcodeInfoDialogAct;
import com.ixrirel.model.model.model.ModelListFragment;
import com.ixrirel.model.model.model.ModelPrintConfirmAct;
import com.ixrirel.model.model.model.ModelRepository;
import com.ixrirel.model.model.model.ModelStoreVm;
import com.ixrirel.model.model.model.ModelStoreVmHiltModule;
import com.ixrirel.model.model.model.ModelStoreVmHolder;
import com.ixrirel.model.model.model.PrintFeedbackAct;
import com.ixrirel.model.model.model.ModelListFragmentMembersInjector;
import com.ixrirel.model.model.modeling.ModelToolKitAct;
import com.ixrirel.model.model.modeling.dialog.ModelLoadAct;
import com.ixrirel.model.model.modeling.dialog.ModelLoadDialog;
import com.ixrirel.model.model.modeling.dialog.ModelingSelectDialog;
import com.ixrirel.model.model.modeling.dialog.ModelingSelectDialogMembersInjector;
import com.ixrirel.model.model.widgets.ModelWishDialog;
import com.ixrirel.model.model.widgets.ModelWishVm;
import com.ixrirel.model.model.widgets.ModelWishVmHolder;
import com.ixrirel.model.model.widgets.ModelWishVmModule;
import com.ixrirel.model.personal.PersonalFragment;
import com.ixrirel.model.personal.PersonalFragment_MembersInjector;
import com.ixrirel.model.personal.PersonalRepository;
import com.ixrirel.model.personal.PersonalVm;
import com.ixrirel.model.personal.PersonalVmStaticHolder;
import com.ixrirel.model.personal.PersonalVm_HiltModule;
import com.ixrirel.model.personal.download.PersonalDownloadAct;
import com.ixrirel.model.personal.setting.PersonalAccountSecurityAct;
import com.ixrirel.model.personal.setting.PersonalGenderSettingAct;
import com.ixrirel.model.personal.setting.PersonalInfoNickSettingAct;
import com.ixrirel.model.personal.setting.PersonalInfoSettingAct;
import com.ixrirel.model.personal.setting.PersonalMessageDndSettingAct;
import com.ixrirel.model.personal.setting.PersonalMessageSettingAct;
import com.ixrirel.model.personal.setting.PersonalPrivacyAct;
import com.ixrirel.model.personal.setting.PersonalSettingAct;
import com.ixrirel.model.personal.setting.PersonalSystemPermissionAct;
import com.ixrirel.model.personal.setting.PersonalSettingAct_MembersInjector;
import com.ixrirel.model.personal.widgets.PersonalVerifyPhoneDialog;
import com.ixrirel.model.splash.SplashActivity;
import com.ixrirel.model.splash.SplashActivityMembersInjector;
import com.ixrirel.model.renteza.LoginActivity;
import com.ixrirel.model.renteza.LoginActivityMembersInjector;
import com.ixrirel.model.renteza.LoginRepository;
import com.ixrirel.model.renteza.LoginViewModelModule;
import com.ixrirel.model.renteza.LoginVm;
import com.ixrirel.model.renteza.LoginVmFieldHolder;
import com.ixrirel.model.renteza.account.AccountCancelActivity;
import com.ixrirel.model.renteza.account.AccountCancelConfirmActivity;
import com.ixrirel.model.renteza.account.ModifyPhoneActivity;
import com.ixrirel.model.renteza.aliy.AliyAuthViewModelModule;
import com.ixrirel.model.renteza.aliy.AliyAuthVm;
import com.ixrirel.model.renteza.aliy.AliyAuthVmHolder;
import com.ixrirel.model.renteza.verify.BlockPuzzleTransparentAct;
import com.pelmebex.base.init.BaseInitModule;
import com.pelmebex.base.init.BaseInitModule_ProvideShareApiFactory;
import com.pelmebex.base.init.LegacyBaseInitModule;
import com.pelmebex.base.init.ShareApi;
import com.pelmebex.base.vm.CommonDownloadViewModelModule;
import com.pelmebex.base.vm.CommonDownloadVm;
import com.pelmebex.base.vm.CommonDownloadVmHolder;
import com.pelmebex.bridge.banner.GioBannerV2;
import com.pelmebex.bridge.bridge.FlutterApi;
import com.pelmebex.bridge.dialog.share.ShareDialogAct;
import com.pelmebex.bridge.dialog.share.ShareDialogActMembersInjector;
import com.pelmebex.bridge.dialog.share.ShareRepository;
import com.pelmebex.bridge.dialog.share.ShareResVm;
import com.pelmebex.bridge.dialog.share.ShareResVmHolder;
import com.pelmebex.bridge.dialog.share.ShareResVmModule;
import com.pelmebex.bridge.dialog.share.ShareResVmFactory;
import com.pelmebex.bridge.dialog.share.ShareResVmMembersInjector;
import com.pelmebex.bridge.dialog.share.ShowShareDialog;
import com.pelmebex.bridge.net.ApiServiceFactory;
import com.pelmebex.bridge.net.AppApi;
import com.pelmebex.bridge.net.BridgeApiModule;
import com.pelmebex.bridge.net.BridgeRepository;
import com.pelmebex.bridge.net.GioBannerRepository;
import com.pelmebex.bridge.photo.PhotoUploadRepository;
import com.pelmebex.bridge.photo.PhotoUploadViewModelModule;
import com.pelmebex.bridge.photo.PhotoUploadVm;
import com.pelmebex.bridge.photo.PhotoUploadVmKeyHolder;
import com.pelmebex.bridge.ui.DataPageDebugAct;
import com.pelmebex.bridge.ui.PointEventAct;
import com.pelmebex.bridge.ui.PrintProcessTransitionAct;
import com.pelmebex.bridge.ui.transition.AppPermissionRequestDialogAct;
import com.pelmebex.bridge.ui.transition.AppStoreScoreDialogAct;
import com.pelmebex.bridge.ui.transition.AppUpdateAskAct;
import com.pelmebex.bridge.ui.transition.preview.PhotoPreviewAct;
import com.pelmebex.bridge.ui.update.AppUpdateTransAct;
import com.pelmebex.bridge.ui.update.UpdateAppVm;
import com.pelmebex.bridge.ui.update.UpdateAppVmModule;
import com.pelmebex.bridge.ui.update.UpdateAppVmStaticHolder;
import com.pelmebex.bridge.vm.GioBannerVm;
import com.pelmebex.bridge.vm.GioBannerVmHiltModule;
import com.pelmebex.bridge.vm.GioBannerVmKeyHolder;
import com.pelmebex.bridge.vm.PhotoVm;
import com.pelmebex.bridge.vm.PhotoVmHiltModule;
import com.pelmebex.bridge.vm.PhotoVmHolder;
import com.pelmebex.customer.QiYuModule;
import com.pelmebex.customer.QiYuModule_ProvideQiYuAppInitializerFactory;
import com.pelmebex.flutter.FlutterModule;
import com.pelmebex.flutter.FlutterModule_ProvideFlutterApiFactory;
import com.pelmebex.flutter.act.FlutterMainAct;
import com.pelmebex.h5.ui.JsBridgeWebAct;
import com.pelmebex.h5.ui.JsBridgeWebFrag;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Holds the root builder and every component implementation as static nested classes. It has no
 * state of its own, so the graph exists only once builder().build() has returned a
 * SingletonComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Returns a new {@link HiltComponents.SingletonComponent} builder.
   */
  public static AppBuilder builder() {
    // Returns a new builder on each call. Two roots built from two builders are independent, so
    // objects injected from different roots never share their FlutterApi, PrintApiService or
    // ModelDownloadManager.
    return new AppBuilder();
  }

  /**
   * A builder for {@link HiltComponents.SingletonComponent}.
   */
  public static final class AppBuilder {
    /**
     * The one module build() will not default. It supplies the Application and Context that every
     * repository, every ViewModel and ModelDownloadManager receive, so applicationContextModule()
     * has to be called before build().
     */
    public ApplicationContextModule applicationModule;

    /**
     * This field and the four module fields after it stay null until their setters run; build()
     * replaces any that are still null with a newly constructed default module.
     */
    public FlutterModule flutterModule;

    public BridgeApiModule bridgeApiModule;

    public PrintApiModule printApiModule;

    public RestApiModule restApiModule;

    public BaseInitModule baseInitModule;

    public AppBuilder() {
    }

    public AppBuilder applicationContextModule(ApplicationContextModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException right here, so a null module cannot
      // reach a provider and fail later; every setter returns this so calls can be chained.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The FlutterApi made from this module is the most widely injected root object: fragments,
     * dialogs, several activities and DeviceBlindBoxViewModel all receive it.
     */
    public AppBuilder flutterModule(FlutterModule flutterModule) {
      this.flutterModule = Preconditions.checkNotNull(flutterModule);
      return this;
    }

    /**
     * Backs root provider id 4, whose AppApi reaches BridgeRepository, CommonRepository and
     * GioBannerRepository.
     */
    public AppBuilder bridgeApiModule(BridgeApiModule bridgeApiModule) {
      this.bridgeApiModule = Preconditions.checkNotNull(bridgeApiModule);
      return this;
    }

    @Deprecated
    public AppBuilder legacyPrintApiModule(LegacyPrintApiModule legacyPrintApiModule) {
      Preconditions.checkNotNull(legacyPrintApiModule);
      return this;
    }

    /**
     * Replacing PrintApiModule changes the module that root case 2 hands to
     * providePrintApiService, and with it the single PrintApiService that most repositories and
     * WxFilesVm receive.
     */
    public AppBuilder printApiModule(PrintApiModule printApiModule) {
      this.printApiModule = Preconditions.checkNotNull(printApiModule);
      return this;
    }

    /**
     * The RestApiModule set here feeds root case 3, whose memoized RestApi is used only by
     * CommonDownloadVm.
     */
    public AppBuilder restApiModule(RestApiModule restApiModule) {
      this.restApiModule = Preconditions.checkNotNull(restApiModule);
      return this;
    }

    @Deprecated
    public AppBuilder legacyBaseInitModule(LegacyBaseInitModule legacyBaseInitModule) {
      Preconditions.checkNotNull(legacyBaseInitModule);
      return this;
    }

    /**
     * The BaseInitModule set here backs root case 1, the ShareApi injected into ShareResVm,
     * DeviceBindGuideActivity and SplashActivity.
     */
    public AppBuilder baseInitModule(BaseInitModule baseInitModule) {
      this.baseInitModule = Preconditions.checkNotNull(baseInitModule);
      return this;
    }

    public HiltComponents.SingletonComponent build() {
      // Throws IllegalStateException when applicationContextModule() was never called. The check
      // runs before any default module is created, so a failed build() leaves the builder's fields
      // as they were.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      // Defaults are written back into the builder's own fields. Calling build() twice on one
      // builder therefore gives two roots that share the same module objects but each have their
      // own memoized providers.
      if (flutterModule == null) {
        this.flutterModule = new FlutterModule();
      }
      if (bridgeApiModule == null) {
        this.bridgeApiModule = new BridgeApiModule();
      }
      if (printApiModule == null) {
        this.printApiModule = new PrintApiModule();
      }
      if (restApiModule == null) {
        this.restApiModule = new RestApiModule();
      }
      if (baseInitModule == null) {
        this.baseInitModule = new BaseInitModule();
      }
      // The argument order must match the SingletonComponentImpl constructor, which takes the
      // application module first and the bridge module third, unlike the field order above.
      return new SingletonComponentImpl(applicationModule, flutterModule, bridgeApiModule, printApiModule, restApiModule, baseInitModule);
    }
  }

  /**
   * Root of the graph. It keeps six modules and six memoized providers, and every lower component
   * reaches them through the singletonComponentImpl reference it receives, so anything cached here
   * lives as long as this object.
   */
  public static final class SingletonComponentImpl extends HiltComponents.SingletonComponent {
    /**
     * Module fields are assigned in the constructor before initialize() runs, and they are read
     * later, when a provider's get() or a repository method runs, not when the providers are
     * created.
     */
    public final BridgeApiModule bridgeApiModule;

    public final FlutterModule flutterModule;

    public final ApplicationContextModule applicationModule;

    public final PrintApiModule printApiModule;

    public final RestApiModule restApiModule;

    public final BaseInitModule baseInitModule;

    /**
     * Self-reference handed to SwitchingProvider and to child builders. Instance field
     * initializers run before the constructor body, so it is already set when the constructor
     * calls initialize().
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * The provider fields are filled by initialize() during construction, so once the constructor
     * returns, each one holds a SwitchingProvider wrapped in DoubleCheck.
     */
    public Provider<ModelDownloadManager> modelDownloadManagerProvider;

    public Provider<PrintApiService> printApiServiceProvider;

    public Provider<AppApi> appApiProvider;

    public Provider<FlutterApi> flutterApiProvider;

    public Provider<ShareApi> shareApiProvider;

    public Provider<RestApi> restApiProvider;

    /**
     * Stores the modules first and only then calls initialize(). The providers it creates capture
     * singletonComponentImpl rather than these parameters, and they read the stored fields when
     * first asked for a value.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationModuleParam,
        FlutterModule flutterModuleParam, BridgeApiModule bridgeApiModuleParam,
        PrintApiModule printApiModuleParam, RestApiModule restApiModuleParam,
        BaseInitModule baseInitModuleParam) {
      this.bridgeApiModule = bridgeApiModuleParam;
      this.flutterModule = flutterModuleParam;
      this.applicationModule = applicationModuleParam;
      this.printApiModule = printApiModuleParam;
      this.restApiModule = restApiModuleParam;
      this.baseInitModule = baseInitModuleParam;

      initialize(applicationModuleParam, flutterModuleParam, bridgeApiModuleParam, printApiModuleParam, restApiModuleParam, baseInitModuleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationModuleParam,
        final FlutterModule flutterModuleParam, final BridgeApiModule bridgeApiModuleParam,
        final PrintApiModule printApiModuleParam, final RestApiModule restApiModuleParam,
        final BaseInitModule baseInitModuleParam) {
      // DoubleCheck.provider memoizes: the first get() calls through to the SwitchingProvider
      // under a lock and caches the result, and later calls return the cached instance. Creation
      // is deferred, so FlutterApi is not built until something first asks for it.
      this.flutterApiProvider = DoubleCheck.provider(new SwitchingProvider<FlutterApi>(singletonComponentImpl, 0));
      this.shareApiProvider = DoubleCheck.provider(new SwitchingProvider<ShareApi>(singletonComponentImpl, 1));
      // Each id must match a case in SwitchingProvider.get(); id 2 yields PrintApiService. An id
      // that points at the wrong case would surface as a ClassCastException where the value is
      // used, because get() casts without checking.
      this.printApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PrintApiService>(singletonComponentImpl, 2));
      this.restApiProvider = DoubleCheck.provider(new SwitchingProvider<RestApi>(singletonComponentImpl, 3));
      this.appApiProvider = DoubleCheck.provider(new SwitchingProvider<AppApi>(singletonComponentImpl, 4));
      // ModelDownloadManager gets the plain context from ApplicationContextModule_ProvideContextFactory, not the application
      // context the repositories use. Being double-checked, it is the single instance later shared
      // by every ModelDownloadViewModel.
      this.modelDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<ModelDownloadManager>(singletonComponentImpl, 5));
    }

    /**
     * Print3DApp receives nothing from this component; the override leaves the instance unchanged.
     */
    @Override
    public void injectPrint3DApp(Print3DApp print3DApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set, so no Boolean value is contributed for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this root, so every retained component built from
      // it shares the root's memoized services.
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Same for services: each call returns a new builder whose components point back to this
      // root.
      return new ServiceComponentBuilder(singletonComponentImpl);
    }

    /**
     * Root-scoped factory keyed by an int, so one class serves all six bindings. initialize()
     * wraps every instance of it in DoubleCheck, so for each id the body of get() runs once per
     * root.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case passes a module stored on the root to its provide method, so a module swapped
        // in through AppBuilder changes what the matching case returns.
        switch (id) {
          case 0: // com.pelmebex.bridge.bridge.FlutterApi 
          return (T) FlutterModule_ProvideFlutterApiFactory.provideFlutterApi(singletonComponentImpl.flutterModule);

          case 1: // com.pelmebex.base.init.ShareApi 
          return (T) BaseInitModule_ProvideShareApiFactory.provideShareApi(singletonComponentImpl.baseInitModule);

          case 2: // app.print3d.api.PrintApiService 
          return (T) PrintApiModule_ProvidePrintApiServiceFactory.providePrintApiService(singletonComponentImpl.printApiModule);

          case 3: // app.print3d.api.RestApi 
          return (T) RestApiModule_ProvideRestApiFactory.provideRestApi(singletonComponentImpl.restApiModule);

          case 4: // com.pelmebex.bridge.net.AppApi 
          return (T) ApiServiceFactory.provideAppApi(singletonComponentImpl.bridgeApiModule);

          case 5: // com.ixrirel.model.model.download.ModelDownloadManager 
          // ModelDownloadManager is built with its constructor rather than through a module
          // method, and the DoubleCheck around id 5 keeps that constructor from running more than
          // once per root.
          return (T) new ModelDownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          // Reached only for an id without a case. The constructors in this class pass ids 0 to 5,
          // and the AssertionError carries the unknown id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained level, made by ActivityRetainedComponentBuilder. It is the parent of the
   * activity and ViewModel components, and it holds its own memoized ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Memoized per retained component: every caller of getActivityRetainedLifecycle() on this
      // instance sees one lifecycle object, while another retained component gets its own.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through DoubleCheck, and later calls return the
      // cached object.
      return activityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // This switch handles only id 0; any other id throws AssertionError with that id.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It keeps just the root and declares no bindings or inject methods in
   * this class, so a service built this way reaches only what the root provides.
   */
  public static final class ServiceComponentImpl extends HiltComponents.ServiceSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ServiceComponentImpl serviceComponentImpl = this;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl,
        Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }
  }

  /**
   * ViewModel-level component, built by ViewModelComponentBuilder with a SavedStateHandle and a
   * ViewModelLifecycle. None of its 26 providers is memoized, so each get() builds a fresh
   * ViewModel with fresh repositories, and anything shared between ViewModels comes through the
   * root.
   */
  public static final class ViewModelComponentImpl extends HiltComponents.ViewModelSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * These providers are set in two passes, initialize() and initialize2(). Each holds a plain
     * SwitchingProvider with its own id from 0 to 25.
     */
    public Provider<AliyAuthVm> aliyAuthVmProvider;

    public Provider<CommonDownloadVm> commonDownloadVmProvider;

    public Provider<CommonVm> commonVmProvider;

    public Provider<CourseStoreVm> courseStoreVmProvider;

    public Provider<CourseViewModel> courseViewModelProvider;

    public Provider<DeviceBlindBoxViewModel> deviceBlindBoxViewModelProvider;

    public Provider<DeviceConnectVm> deviceConnectVmProvider;

    public Provider<DeviceLoginVm> deviceLoginVmProvider;

    public Provider<DeviceWarehouseVm> deviceWarehouseVmProvider;

    public Provider<FactoryTestVm> factoryTestVmProvider;

    public Provider<GioBannerVm> gioBannerVmProvider;

    public Provider<GuidanceViewModel> guidanceViewModelProvider;

    public Provider<LoginVm> loginVmProvider;

    public Provider<ModelDetailsVm> modelDetailsVmProvider;

    public Provider<ModelDownloadViewModel> modelDownloadViewModelProvider;

    public Provider<com.ixrirel.model.model.model.ModelStoreVm> modelStoreVmProvider;

    public Provider<ModelWishVm> modelWishVmProvider;

    public Provider<PersonalVm> personalVmProvider;

    public Provider<PhotoListVm> photoListVmProvider;

    public Provider<PhotoUploadVm> photoUploadVmProvider;

    public Provider<PhotoVm> photoVmProvider;

    public Provider<ScanCodeVm> scanCodeVmProvider;

    public Provider<SerialDebugVm> serialDebugVmProvider;

    public Provider<ShareResVm> shareResVmProvider;

    public Provider<UpdateAppVm> updateAppVmProvider;

    public Provider<WxFilesVm> wxFilesVmProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);
      // Both passes must finish before getHiltViewModelMap() is called, because a provider field
      // still null at that point would make the ImmutableMap builder throw NullPointerException.
      // initialize2() sets only wxFilesVmProvider.
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Repository methods are unscoped, so every call builds a new repository. CommonVm and
     * UpdateAppVm both use BridgeRepository, so they hold different repository objects over the
     * one shared AppApi.
     */
    public final BridgeRepository bridgeRepository() {
      return new BridgeRepository(singletonComponentImpl.appApiProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule));
    }

    public final CommonRepository commonRepository() {
      // CommonRepository is the only repository here that takes both network services: the
      // Application first, then PrintApiService, then AppApi.
      return new CommonRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get(), singletonComponentImpl.appApiProvider.get());
    }

    /**
     * Two CourseRepository classes exist. This one, from the imported model.model.course package,
     * backs CourseStoreVm; courseRepository() below builds the course-package class for
     * CourseViewModel.
     */
    public final CourseRepository modelCourseRepository() {
      return new CourseRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * Fully qualified because the simple name CourseRepository already refers to the imported
     * class used by modelCourseRepository().
     */
    public final com.ixrirel.model.course.CourseRepository courseRepository() {
      return new com.ixrirel.model.course.CourseRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * DeviceLoginVm, DeviceWarehouseVm, FactoryTestVm and SerialDebugVm use the same repository
     * type but not the same instance, since each construction calls this method again.
     */
    public final DebugRepository debugRepository() {
      return new DebugRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * DeviceRepository feeds DeviceBlindBoxViewModel, DeviceConnectVm and FactoryTestVm, and each
     * of them gets a new one.
     */
    public final DeviceRepository deviceRepository() {
      return new DeviceRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * GioBannerRepository pairs the Application with AppApi rather than with PrintApiService.
     */
    public final GioBannerRepository gioBannerRepository() {
      return new GioBannerRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.appApiProvider.get());
    }

    public final GuidanceRepository guidanceRepository() {
      return new GuidanceRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * AliyAuthVm and LoginVm both take a LoginRepository, but they never share an instance,
     * because each provider call builds its own.
     */
    public final LoginRepository loginRepository() {
      return new LoginRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * Used by ModelDetailsVm and, alongside the root's ModelDownloadManager, by
     * ModelDownloadViewModel.
     */
    public final ModelDetailsRepository modelDetailsRepository() {
      return new ModelDetailsRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * Fully qualified ModelRepository; ModelStoreVm and ModelWishVm each receive their own
     * instance.
     */
    public final com.ixrirel.model.model.model.ModelRepository modelRepository() {
      return new com.ixrirel.model.model.model.ModelRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    /**
     * This repository and the ones after it share one shape: the Application from
     * ApplicationContextModule first, then the root's single PrintApiService.
     */
    public final PersonalRepository personalRepository() {
      return new PersonalRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    public final PhotoUploadRepository photoUploadRepository() {
      return new PhotoUploadRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    public final ScanCodeRepository scanCodeRepository() {
      return new ScanCodeRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    public final ShareRepository shareRepository() {
      return new ShareRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());
    }

    @CanIgnoreReturnValue
    public final DeviceBlindBoxViewModel injectDeviceBlindBoxViewModel(DeviceBlindBoxViewModel instance) {
      // Member injection runs after construction: DeviceBlindBoxViewModel_Factory.newInstance has
      // already built the object, and only then is FlutterApi set. Code that runs in the
      // ViewModel's constructor therefore runs before FlutterApi arrives. The same instance is
      // returned, so case 5 can hand it straight back.
      DeviceBlindBoxViewModel_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShareResVm injectShareResVm2(ShareResVm instance) {
      // Same pattern for ShareResVm: the root's ShareApi is injected into the freshly built
      // instance, which case 23 then returns.
      ShareResVmMembersInjector.injectShare(instance, singletonComponentImpl.shareApiProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 24 are assigned here in the same order as the entries in getHiltViewModelMap(),
      // and each id selects one case of SwitchingProvider.get(); id 12, for example, builds
      // LoginVm. None of them is wrapped in DoubleCheck.
      this.aliyAuthVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.commonDownloadVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.commonVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.courseStoreVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.courseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.deviceBlindBoxViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.deviceConnectVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.deviceLoginVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.deviceWarehouseVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.factoryTestVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.gioBannerVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.guidanceViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.loginVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.modelDetailsVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.modelDownloadViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.modelStoreVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.modelWishVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.personalVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.photoListVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.photoUploadVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.photoVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.scanCodeVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.serialDebugVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.shareResVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.updateAppVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
    }

    @SuppressWarnings("unchecked")
    public final void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last binding, id 25 for WxFilesVm. Adding a ViewModel takes a provider field, a case
      // in SwitchingProvider.get(), an assignment in one of the two passes and entries in both key
      // maps.
      this.wxFilesVmProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: no ViewModel in this graph is listed for assisted creation.
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps ViewModel class names to their providers for the ViewModel factory. LazyClassKeyMap
      // holds string names and matches them against the requested Class on lookup, so the
      // ViewModel classes need not be loaded to build the map. buildOrThrow throws
      // IllegalArgumentException on a duplicate key, so two holders naming the same class fail
      // here. A new map is built on every call.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(26).put(AliyAuthVmHolder.viewModelClassName, ((Provider) aliyAuthVmProvider)).put(CommonDownloadVmHolder.className, ((Provider) commonDownloadVmProvider)).put(CommonVmInjectionHolder.commonVmClassName, ((Provider) commonVmProvider)).put(CourseStoreVmKeyHolder.className, ((Provider) courseStoreVmProvider)).put(CourseViewModelProvider.viewModelClassName, ((Provider) courseViewModelProvider)).put(DeviceBlindBoxViewModelMeta.className, ((Provider) deviceBlindBoxViewModelProvider)).put(DeviceConnectVmHolder.viewModelClassName, ((Provider) deviceConnectVmProvider)).put(DeviceLoginVmMetadata.viewModelClassName, ((Provider) deviceLoginVmProvider)).put(DeviceWarehouseVmHolder.className, ((Provider) deviceWarehouseVmProvider)).put(FactoryTestVmMetadata.viewModelClassName, ((Provider) factoryTestVmProvider)).put(GioBannerVmKeyHolder.className, ((Provider) gioBannerVmProvider)).put(GuidanceViewModelHolder.viewModelClassName, ((Provider) guidanceViewModelProvider)).put(LoginVmFieldHolder.className, ((Provider) loginVmProvider)).put(ModelDetailsVmKeyHolder.modelDetailsVmClassName, ((Provider) modelDetailsVmProvider)).put(ModelDownloadViewModelReference.className, ((Provider) modelDownloadViewModelProvider)).put(ModelStoreVmHolder.className, ((Provider) modelStoreVmProvider)).put(ModelWishVmHolder.className, ((Provider) modelWishVmProvider)).put(PersonalVmStaticHolder.viewModelKey, ((Provider) personalVmProvider)).put(PhotoListVmHolder.className, ((Provider) photoListVmProvider)).put(PhotoUploadVmKeyHolder.viewModelKey, ((Provider) photoUploadVmProvider)).put(PhotoVmHolder.className, ((Provider) photoVmProvider)).put(ScanCodeVmHolder.className, ((Provider) scanCodeVmProvider)).put(SerialDebugVmHolder.className, ((Provider) serialDebugVmProvider)).put(ShareResVmHolder.viewModelClassName, ((Provider) shareResVmProvider)).put(UpdateAppVmStaticHolder.viewModelClassName, ((Provider) updateAppVmProvider)).put(WxFilesVmReference.className, ((Provider) wxFilesVmProvider)).buildOrThrow());
    }

    /**
     * ViewModel-level int switch. It carries all three component references, so a case can pull
     * root services through singletonComponentImpl and new repositories through
     * viewModelComponentImpl.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelComponentImpl viewModelComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case builds new objects. Cases 5 and 23 go through a factory and then member
        // injection; the rest call a constructor directly.
        switch (id) {
          case 0: // com.ixrirel.model.renteza.aliy.AliyAuthVm 
          return (T) new AliyAuthVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.loginRepository());

          case 1: // com.pelmebex.base.vm.CommonDownloadVm 
          // CommonDownloadVm is the only ViewModel that receives the memoized RestApi.
          return (T) new CommonDownloadVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.restApiProvider.get());

          case 2: // com.ixrirel.model.libbase3d.common.CommonVm 
          // CommonVm receives two new repositories, CommonRepository and then BridgeRepository, in
          // that argument order.
          return (T) new CommonVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.commonRepository(), viewModelComponentImpl.bridgeRepository());

          case 3: // com.ixrirel.model.model.course.CourseStoreVm 
          return (T) new CourseStoreVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.modelCourseRepository());

          case 4: // com.ixrirel.model.course.CourseViewModel 
          return (T) new CourseViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.courseRepository());

          case 5: // com.ixrirel.model.device.add.DeviceBlindBoxViewModel 
          // The calls nest: newInstance builds the ViewModel first, then
          // injectDeviceBlindBoxViewModel sets FlutterApi and returns the same object, which is
          // cast to T.
          return (T) viewModelComponentImpl.injectDeviceBlindBoxViewModel(DeviceBlindBoxViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.deviceRepository()));

          case 6: // com.ixrirel.model.device.guide.connect.DeviceConnectVm 
          return (T) new DeviceConnectVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.deviceRepository());

          case 7: // com.ixrirel.model.device.debug.DeviceLoginVm 
          return (T) new DeviceLoginVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.debugRepository());

          case 8: // com.ixrirel.model.device.debug.DeviceWarehouseVm 
          return (T) new DeviceWarehouseVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.debugRepository());

          case 9: // com.ixrirel.model.device.debug.FactoryTestVm 
          // Like CommonVm, FactoryTestVm takes two repositories, here a new DeviceRepository and a
          // new DebugRepository.
          return (T) new FactoryTestVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.deviceRepository(), viewModelComponentImpl.debugRepository());

          case 10: // com.pelmebex.bridge.vm.GioBannerVm 
          return (T) new GioBannerVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.gioBannerRepository());

          case 11: // com.ixrirel.model.model.guidance.GuidanceViewModel 
          return (T) new GuidanceViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.guidanceRepository());

          case 12: // com.ixrirel.model.renteza.LoginVm 
          return (T) new LoginVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.loginRepository());

          case 13: // com.ixrirel.model.model.details.ModelDetailsVm 
          return (T) new ModelDetailsVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.modelDetailsRepository());

          case 14: // com.ixrirel.model.model.download.ModelDownloadViewModel 
          // Mixes scopes: the ModelDownloadManager is the root's memoized instance, but
          // ModelDetailsRepository is new. Two requests give two ViewModels with two repositories.
          return (T) new ModelDownloadViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.modelDownloadManagerProvider.get(), viewModelComponentImpl.modelDetailsRepository());

          case 15: // com.ixrirel.model.model.model.ModelStoreVm 
          return (T) new com.ixrirel.model.model.model.ModelStoreVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.modelRepository());

          case 16: // com.ixrirel.model.model.widgets.ModelWishVm 
          return (T) new ModelWishVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.modelRepository());

          case 17: // com.ixrirel.model.personal.PersonalVm 
          return (T) new PersonalVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.personalRepository());

          case 18: // com.ixrirel.model.libbase3d.photo.PhotoListVm 
          // PhotoListVm, like PhotoVm in case 20, takes only the Application; no repository or
          // network service reaches it.
          return (T) new PhotoListVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule));

          case 19: // com.pelmebex.bridge.photo.PhotoUploadVm 
          return (T) new PhotoUploadVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.photoUploadRepository());

          case 20: // com.pelmebex.bridge.vm.PhotoVm 
          return (T) new PhotoVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule));

          case 21: // com.ixrirel.model.device.debug.ScanCodeVm 
          return (T) new ScanCodeVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.scanCodeRepository());

          case 22: // com.ixrirel.model.device.debug.SerialDebugVm 
          return (T) new SerialDebugVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.debugRepository());

          case 23: // com.pelmebex.bridge.dialog.share.ShareResVm 
          // Built the same way as case 5: ShareResVmFactory constructs the ViewModel with a new
          // ShareRepository, then injectShareResVm2 adds the root's ShareApi.
          return (T) viewModelComponentImpl.injectShareResVm2(ShareResVmFactory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.shareRepository()));

          case 24: // com.pelmebex.bridge.ui.update.UpdateAppVm 
          return (T) new UpdateAppVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), viewModelComponentImpl.bridgeRepository());

          case 25: // com.ixrirel.model.model.details.WxFilesVm 
          // WxFilesVm takes PrintApiService directly rather than through a repository, so it holds
          // the same memoized instance the repositories wrap.
          return (T) new WxFilesVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationModule), singletonComponentImpl.printApiServiceProvider.get());

          // Ids outside 0 to 25 end here with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-with-fragment level. It records its four ancestors and declares no inject methods or
   * bindings in this class, so such views reach the graph only through those ancestors.
   */
  public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * Fragment-level component, made per fragment by FragmentComponentBuilder. Every inject method
   * with a non-empty body sets the root's FlutterApi; PersonalFragment also gets an initializer
   * built from its host activity's QiYuModule. Methods with empty bodies leave the fragment
   * unchanged.
   */
  public static final class FragmentComponentImpl extends HiltComponents.FragmentSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl = this;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;



    }

    @Override
    public void injectModelDownloadDialog(ModelDownloadDialog modelDownloadDialog) {
      // Delegates to injectModelDownloadDialog2, which does the work. The suffix keeps that helper
      // from clashing with this override, which has the same parameter and a plain name.
      injectModelDownloadDialog2(modelDownloadDialog);
    }

    @Override
    public void injectModelLoadDialog(ModelLoadDialog modelLoadDialog) {
    }

    @Override
    public void injectMembers(ModelingProgressDialog modelingProgressDialog) {
      injectModelingProgressDialog(modelingProgressDialog);
    }

    @Override
    public void inject(CourseListFragment courseListFragment) {
      injectCourseListFragment(courseListFragment);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views created under this fragment get a component tied to this fragment and, through it,
      // to the activity, the retained component and the root.
      return new ViewWithFragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectModelPrintPreviewDialog(ModelPrintPreviewDialog modelPrintPreviewDialog) {
    }

    @Override
    public void injectModelListFragment(ModelListFragment modelListFragment) {
      injectModelListFragment2(modelListFragment);
    }

    @Override
    public void injectModelingSelectDialog(ModelingSelectDialog modelingSelectDialog) {
      injectModelingSelectDialog2(modelingSelectDialog);
    }

    @Override
    public void inject(ModelCourseFragment modelCourseFragment) {
      injectModelCourseFragment(modelCourseFragment);
    }

    @Override
    public void inject(JsBridgeWebFrag jsBridgeWebFrag) {
    }

    @Override
    public void injectHomeModelListFragment(HomeModelListFragment homeModelListFragment) {
      injectHomeModelListFragment2(homeModelListFragment);
    }

    @Override
    public void injectModelWishDialog(ModelWishDialog modelWishDialog) {
    }

    @Override
    public void injectModelPrintConfirmDialog(ModelPrintConfirmDialog modelPrintConfirmDialog) {
    }

    @Override
    public void injectModelBaseFragment(ModelBaseFragment modelBaseFragment) {
      injectModelBaseFragment2(modelBaseFragment);
    }

    @Override
    public void injectPersonalVerifyPhoneDialog(PersonalVerifyPhoneDialog personalVerifyPhoneDialog) {
    }

    @Override
    public void injectPersonalFragment(PersonalFragment personalFragment) {
      injectPersonalFragment2(personalFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the host activity's ViewModel factory, so their ViewModels are resolved
      // against the same key maps and root services as the activity's own.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @CanIgnoreReturnValue
    public final CourseListFragment injectCourseListFragment(CourseListFragment instance) {
      // Reads flutterApiProvider on each injection. DoubleCheck returns the same FlutterApi every
      // time, so all injected fragments of one root share that object.
      CourseListFragmentMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragmentMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeModelListFragment injectHomeModelListFragment2(HomeModelListFragment instance) {
      HomeModelListFragmentMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelBaseFragment injectModelBaseFragment2(ModelBaseFragment instance) {
      ModelBaseFragmentMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelCourseFragment injectModelCourseFragment(ModelCourseFragment instance) {
      ModelCourseFragmentMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelDownloadDialog injectModelDownloadDialog2(ModelDownloadDialog instance) {
      ModelDownloadDialogMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelListFragment injectModelListFragment2(ModelListFragment instance) {
      ModelListFragmentMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelingProgressDialog injectModelingProgressDialog(ModelingProgressDialog instance) {
      ModelingProgressDialogMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelingSelectDialog injectModelingSelectDialog2(ModelingSelectDialog instance) {
      ModelingSelectDialogMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PersonalFragment injectPersonalFragment2(PersonalFragment instance) {
      PersonalFragment_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      // The initializer is built from activityComponentImpl.qiYuModule, the module created for the
      // host activity. provideQiYuAppInitializer is called on every injection, and nothing in this
      // component caches its result.
      PersonalFragment_MembersInjector.injectQiyu(instance, QiYuModule_ProvideQiYuAppInitializerFactory.provideQiYuAppInitializer(activityComponentImpl.qiYuModule));
      return instance;
    }
  }

  /**
   * View-level component for views attached straight to an activity; its one inject method, for
   * GioBannerV2, leaves the view unchanged.
   */
  public static final class ViewImpl extends HiltComponents.ViewSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final ViewImpl viewImpl = this;

    public ViewImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void inject(GioBannerV2 gioBannerV2) {
    }
  }

  /**
   * Activity-level component, made per activity by ActivityComponentBuilder with a new
   * ServiceModule and a new QiYuModule. Its inject methods set FlutterApi, ShareApi, a QiYuModule
   * initializer, a login service or a new helper object, and many have empty bodies. It also
   * supplies the ViewModel factory used by the activity and its fragments.
   */
  public static final class ActivityComponentImpl extends HiltComponents.ActivitySubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * Also read by FragmentComponentImpl, so PersonalFragment gets its initializer from the same
     * module object as its host activity.
     */
    public final QiYuModule qiYuModule;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Read only by injectLoginActivity2, through ServiceFactory.provideService.
     */
    public final ServiceModule serviceModule;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ServiceModule serviceModuleParam,
        QiYuModule qiYuModuleParam, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.serviceModule = serviceModuleParam;
      this.qiYuModule = qiYuModuleParam;



    }

    @CanIgnoreReturnValue
    public final PersonalSettingAct injectPersonalSettingAct2(PersonalSettingAct instance) {
      // PersonalSettingAct gets its initializer from this activity's QiYuModule, the same source
      // MainActivity and PersonalFragment use.
      PersonalSettingAct_MembersInjector.injectQiyu(instance, QiYuModule_ProvideQiYuAppInitializerFactory.provideQiYuAppInitializer(qiYuModule));
      return instance;
    }

    @Override
    public void injectGuidanceListActivity(GuidanceListActivity guidanceListActivity) {
      injectGuidanceListActivity2(guidanceListActivity);
    }

    /**
     * An empty body like this one leaves the activity unchanged.
     */
    @Override
    public void inject(ModifyPhoneActivity modifyPhoneActivity) {
    }

    @Override
    public void injectDeviceLoginActivity(DeviceLoginActivity deviceLoginActivity) {
    }

    @Override
    public void inject(AccountCancelActivity accountCancelActivity) {
    }

    @Override
    public void inject(PhotoPreviewAct photoPreviewAct) {
    }

    @Override
    public void inject(ModelWebGcodeActivity modelWebGcodeActivity) {
      injectModelWebGcodeActivity(modelWebGcodeActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectModelWebPrintActivity(ModelWebPrintActivity modelWebPrintActivity) {
      injectModelWebPrintActivity2(modelWebPrintActivity);
    }

    @Override
    public void inject(BlockPuzzleTransparentAct blockPuzzleTransparentAct) {
    }

    @Override
    public void inject(FlutterMainAct flutterMainAct) {
      injectFlutterMainAct(flutterMainAct);
    }

    @Override
    public void injectModelDoodleModelingActivity(ModelDoodleModelingActivity modelDoodleModelingActivity) {
    }

    @Override
    public void inject(DeviceResetDialogAct deviceResetDialogAct) {
    }

    @Override
    public void inject(DeviceWarehouseActivity deviceWarehouseActivity) {
    }

    @Override
    public void inject(FactorySettingsActivity factorySettingsActivity) {
    }

    @Override
    public void inject(PersonalPrivacyAct personalPrivacyAct) {
    }

    @Override
    public void inject(DeviceCalibrationHomeAct deviceCalibrationHomeAct) {
      injectDeviceCalibrationHomeAct(deviceCalibrationHomeAct);
    }

    @Override
    public void inject(PersonalGenderSettingAct personalGenderSettingAct) {
    }

    @Override
    public void inject(ModelWebPreviewActivity modelWebPreviewActivity) {
    }

    @Override
    public void injectPrintFeedbackAct(PrintFeedbackAct printFeedbackAct) {
    }

    @Override
    public void inject(AccountCancelConfirmActivity accountCancelConfirmActivity) {
    }

    @Override
    public void inject(ScanCodeAct scanCodeAct) {
    }

    @Override
    public void inject(DeviceBindSuccessActivity deviceBindSuccessActivity) {
      injectDeviceBindSuccessActivity(deviceBindSuccessActivity);
    }

    @Override
    public void inject(AppUpdateTransAct appUpdateTransAct) {
    }

    @Override
    public void injectModelGcodeInfoDialogAct(ModelGcodeInfoDialogAct modelGcodeInfoDialogAct) {
    }

    @Override
    public void inject(ChoosePhotoTransparentAct choosePhotoTransparentAct) {
    }

    @Override
    public void inject(AppUpdateAskAct appUpdateAskAct) {
    }

    @Override
    public void inject(PointEventAct pointEventAct) {
    }

    @Override
    public void injectModelPrintConfirmAct(ModelPrintConfirmAct modelPrintConfirmAct) {
    }

    @Override
    public void inject(DeviceBlindBoxActivity deviceBlindBoxActivity) {
    }

    @Override
    public void inject(PrintProcessTransitionAct printProcessTransitionAct) {
    }

    @Override
    public void inject(ModelWebPrintDetailsActivity modelWebPrintDetailsActivity) {
      injectModelWebPrintDetailsActivity(modelWebPrintDetailsActivity);
    }

    @Override
    public void inject(PersonalAccountSecurityAct personalAccountSecurityAct) {
    }

    @Override
    public void inject(PersonalSettingAct personalSettingAct) {
      injectPersonalSettingAct2(personalSettingAct);
    }

    @Override
    public void inject(ModelWebSplitActivity modelWebSplitActivity) {
    }

    @Override
    public void inject(ShareDialogAct shareDialogAct) {
      injectShareDialogAct(shareDialogAct);
    }

    @Override
    public void inject(JsBridgeWebAct jsBridgeWebAct) {
    }

    @Override
    public void inject(DataPageDebugAct dataPageDebugAct) {
      injectDataPageDebugAct(dataPageDebugAct);
    }

    @Override
    public void inject(ImageCropActivity imageCropActivity) {
    }

    @Override
    public void injectFactoryReSettingsActivity(FactoryReSettingsActivity factoryReSettingsActivity) {
    }

    @Override
    public void injectCommonVideoProjectionAct(CommonVideoProjectionAct commonVideoProjectionAct) {
    }

    @Override
    public void injectModelDownloadAct(ModelDownloadAct modelDownloadAct) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSerialDebugActivity(SerialDebugActivity serialDebugActivity) {
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void inject(ModelWebEditActivity modelWebEditActivity) {
    }

    @Override
    public void inject(PersonalMessageDndSettingAct personalMessageDndSettingAct) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void inject(PersonalMessageSettingAct personalMessageSettingAct) {
    }

    @Override
    public void inject(DeviceBindGuideActivity deviceBindGuideActivity) {
      injectDeviceBindGuideActivity(deviceBindGuideActivity);
    }

    @Override
    public void inject(PersonalDownloadAct personalDownloadAct) {
    }

    @Override
    public void inject(AppPermissionRequestDialogAct appPermissionRequestDialogAct) {
    }

    @Override
    public void inject(PersonalInfoSettingAct personalInfoSettingAct) {
    }

    @Override
    public void injectModelToolKitAct(ModelToolKitAct modelToolKitAct) {
      injectModelToolKitAct2(modelToolKitAct);
    }

    @Override
    public void injectModelPrintDialogAct(com.ixrirel.model.model.model.ModelPrintDialogAct modelPrintDialogAct) {
      // Sets the field directly instead of going through a MembersInjector. ModelPrintDialogAct
      // lives in another package, so this line compiles only while flutterApi stays public.
      modelPrintDialogAct.flutterApi = singletonComponentImpl.flutterApiProvider.get();
    }

    @Override
    public void inject(PersonalSystemPermissionAct personalSystemPermissionAct) {
    }

    @Override
    public void injectModelLoadAct(ModelLoadAct modelLoadAct) {
    }

    @Override
    public void inject(PersonalInfoNickSettingAct personalInfoNickSettingAct) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void inject(AppStoreScoreDialogAct appStoreScoreDialogAct) {
    }

    @Override
    public void inject(DeviceAddActivity deviceAddActivity) {
    }

    @Override
    public void injectFactoryTestActivity(FactoryTestActivity factoryTestActivity) {
    }

    @Override
    public void injectActivity(DeviceListActivity deviceListActivity) {
      injectDeviceListActivity(deviceListActivity);
    }

    @CanIgnoreReturnValue
    public final LoginActivity injectLoginActivity2(LoginActivity instance) {
      // LoginActivity is the only activity that takes a value from serviceModule, and
      // provideService runs on each injection.
      LoginActivityMembersInjector.injectLoginInit(instance, ServiceFactory.provideService(serviceModule));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeviceListActivity injectDeviceListActivity(DeviceListActivity instance) {
      DeviceListActivityMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity2(MainActivity instance) {
      // Injection order: a new TabFragHelper, then the QiYuModule initializer, then the root's
      // shared FlutterApi. The helper and the initializer are requested again on every injection.
      MainActivity_MembersInjector.injectTabHelper(instance, new TabFragHelper());
      MainActivity_MembersInjector.injectQiyu(instance, QiYuModule_ProvideQiYuAppInitializerFactory.provideQiYuAppInitializer(qiYuModule));
      MainActivity_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelWebPrintDetailsActivity injectModelWebPrintDetailsActivity(
        ModelWebPrintDetailsActivity instance) {
      ModelWebPrintDetailsActivityMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelWebGcodeActivity injectModelWebGcodeActivity(ModelWebGcodeActivity instance) {
      ModelWebGcodeActivityMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelWebPrintActivity injectModelWebPrintActivity2(ModelWebPrintActivity instance) {
      ModelWebPrintActivityMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeviceBindGuideActivity injectDeviceBindGuideActivity(DeviceBindGuideActivity instance) {
      // DeviceBindGuideActivity and SplashActivity both receive the root's single ShareApi through
      // their share-link injector methods.
      DeviceBindGuideActivityMembersInjector.injectUmengShareLinkTool(instance, singletonComponentImpl.shareApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShareDialogAct injectShareDialogAct(ShareDialogAct instance) {
      // ShowShareDialog is constructed on each injection, so every ShareDialogAct gets its own
      // instance.
      ShareDialogActMembersInjector.injectShareDialog(instance, new ShowShareDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModelToolKitAct injectModelToolKitAct2(ModelToolKitAct instance) {
      ModelToolKitAct_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final GuidanceListActivity injectGuidanceListActivity2(GuidanceListActivity instance) {
      GuidanceListActivityMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeviceBindSuccessActivity injectDeviceBindSuccessActivity(
        DeviceBindSuccessActivity instance) {
      DeviceBindSuccessActivity_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeviceCalibrationHomeAct injectDeviceCalibrationHomeAct(
        DeviceCalibrationHomeAct instance) {
      DeviceCalibrationHomeActMembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DataPageDebugAct injectDataPageDebugAct(DataPageDebugAct instance) {
      DataPageDebugAct_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final FlutterMainAct injectFlutterMainAct(FlutterMainAct instance) {
      FlutterMainAct_MembersInjector.injectFlutterApi(instance, singletonComponentImpl.flutterApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivityMembersInjector.injectUmengShareLinkTool(instance, singletonComponentImpl.shareApiProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Gives the ViewModel factory the key map and a new ViewModelComponentBuilder, which creates
      // one ViewModelComponentImpl each time it builds. A new factory object is returned on every
      // call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys match getHiltViewModelMap() entry for entry and in the same order, while each Boolean
      // value comes from the ViewModel's own module. Like the provider map, it is built anew on
      // each call and rejects duplicate keys through buildOrThrow.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(26).put(AliyAuthVmHolder.viewModelClassName, AliyAuthViewModelModule.AliyAuthKeySetModule.provide()).put(CommonDownloadVmHolder.className, CommonDownloadViewModelModule.KeyModule.provideEnabled()).put(CommonVmInjectionHolder.commonVmClassName, CommonVmHiltModule.KeySetModule.provideKeySetEnabled()).put(CourseStoreVmKeyHolder.className, CourseStoreVmHiltModule.CourseStoreVmKeyFlagModule.isEnabled()).put(CourseViewModelProvider.viewModelClassName, CourseViewModelModule.ViewModelKeyModule.isProvided()).put(DeviceBlindBoxViewModelMeta.className, DeviceBlindBoxViewModelHiltModule.KeySetModule.enabled()).put(DeviceConnectVmHolder.viewModelClassName, DeviceConnectVmHiltModule.DeviceConnectVmKeySetModule.provideEnabled()).put(DeviceLoginVmMetadata.viewModelClassName, DeviceLoginVmModule.DeviceLoginVmFlagModule.isEnabled()).put(DeviceWarehouseVmHolder.className, DeviceWarehouseVmHiltModule.DeviceWarehouseVmEnabledModule.isEnabled()).put(FactoryTestVmMetadata.viewModelClassName, FactoryTestVmModule.FactoryTestVmFlagModule.isEnabled()).put(GioBannerVmKeyHolder.className, GioBannerVmHiltModule.GioBannerVmEnabledModule.isEnabled()).put(GuidanceViewModelHolder.viewModelClassName, GuidanceViewModelModule.KeySetModule.provideEnabled()).put(LoginVmFieldHolder.className, LoginViewModelModule.LoginViewModelEnabledModule.provideEnabled()).put(ModelDetailsVmKeyHolder.modelDetailsVmClassName, ModelDetailsVmModule.ViewModelFlagModule.isEnabled()).put(ModelDownloadViewModelReference.className, ModelDownloadViewModelModule.ModelDownloadKeyModule.provideEnabled()).put(ModelStoreVmHolder.className, ModelStoreVmHiltModule.ModelStoreVmKeySetModule.provideEnabled()).put(ModelWishVmHolder.className, ModelWishVmModule.Flag.provideEnabled()).put(PersonalVmStaticHolder.viewModelKey, PersonalVm_HiltModule.PersonalVm_HiltModuleViewModelProvidesModule.isViewModelEnabled()).put(PhotoListVmHolder.className, PhotoListVmHiltModule.PhotoListVmKeyFlagModule.isEnabled()).put(PhotoUploadVmKeyHolder.viewModelKey, PhotoUploadViewModelModule.FeatureFlagModule.isEnabled()).put(PhotoVmHolder.className, PhotoVmHiltModule.PhotoVmFlagModule.isEnabled()).put(ScanCodeVmHolder.className, ScanCodeVmHiltModule.ScanCodeVmEnabledModule.isEnabled()).put(SerialDebugVmHolder.className, SerialDebugVmHiltModule.SerialDebugVmEnabledModule.isEnabled()).put(ShareResVmHolder.viewModelClassName, ShareResVmModule.ShareResVmKeySetModule.provideEnabled()).put(UpdateAppVmStaticHolder.viewModelClassName, UpdateAppVmModule.ViewModelKeySetModule.provideEnabled()).put(WxFilesVmReference.className, WxFilesVmModule.WxFilesVmKeyModule.provideEnabled()).buildOrThrow());
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns the same builder type that getHiltInternalFactoryFactory() uses, bound to this
      // activity's retained component, so ViewModels built either way share the retained parent.
      return new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * The builders below follow one protocol: setters reject null, and build() throws
   * IllegalStateException for a required argument that was never set, before any component is
   * constructed.
   */
  public static final class ServiceComponentBuilder implements HiltComponents.ServiceSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public Service service;

    public ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceSubcomponent build() {
      // The Service must have been set; it is passed to the ServiceComponentImpl constructor.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponentImpl, service);
    }
  }

  /**
   * Creates retained components under one root; its savedStateHandleHolder setter has to be called
   * before build().
   */
  public static final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HiltComponents.ActivityRetainedSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponentImpl, savedStateHandleHolder);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle. Its ancestor references are fixed at
   * construction, so one builder only creates components under the retained component that made
   * it.
   */
  public static final class ViewModelComponentBuilder implements HiltComponents.ViewModelSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public HiltComponents.ViewModelSubcomponent build() {
      // Both checks run before construction. If the handle is set but the lifecycle is not, the
      // second check throws IllegalStateException naming ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates one activity component per activity under a fixed retained component; an Activity has
   * to be set before build().
   */
  public static final class ActivityComponentBuilder implements HiltComponents.ActivitySubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every activity component gets new ServiceModule and QiYuModule objects, so these modules
      // belong to one activity and are not shared through the root.
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, new ServiceModule(), new QiYuModule(), activity);
    }
  }

  /**
   * Bound to one activity component, so fragments built from it share that activity's QiYuModule
   * and ViewModel factory source.
   */
  public static final class FragmentComponentBuilder implements HiltComponents.FragmentSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public Fragment fragment;

    public FragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Carries the full ancestor chain down to the fragment, and each view-with-fragment component it
   * builds keeps all four references.
   */
  public static final class ViewWithFragmentComponentBuilder implements HiltComponents.ViewWithFragmentSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public View view;

    public ViewWithFragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * View builder without a fragment level: components it builds link to the activity, the retained
   * component and the root only.
   */
  public static final class ViewComponentBuilder implements HiltComponents.ViewSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public View view;

    public ViewComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }
}
