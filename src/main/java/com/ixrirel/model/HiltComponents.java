/*
 * Declares the app's whole dependency-injection component tree: one singleton root component and
 * seven child subcomponents, each tied to a lifecycle (activity-retained, activity, view model,
 * fragment, view, view-with-fragment, service) by its scope annotation. Children are attached
 * through the small builder modules at the end of the class: a parent lists a builder module, and
 * that module both names the child subcomponent and binds the framework's builder interface to the
 * child's Builder. This lets the framework create each child at runtime. The resulting chain is
 * root to retained to activity to fragment to view-with-fragment, with view model under retained,
 * view under activity and service under the root. Each subcomponent implements the injector and
 * entry-point interfaces of the classes it serves, and those classes obtain their members and
 * factories through them.
 */
package com.ixrirel.model;

import com.ixrirel.model.device.add.DeviceBlindBoxActivityComponent;
import com.ixrirel.model.device.add.DeviceAddActivityComponent;
import com.ixrirel.model.device.add.DeviceBlindBoxViewModelHiltModule;
import com.ixrirel.model.device.add.DeviceResetDialogActComponent;
import com.ixrirel.model.device.debug.DeviceLoginActivityInjector;
import com.ixrirel.model.device.debug.DeviceLoginVmModule;
import com.ixrirel.model.device.debug.FactoryTestActivityInjector;
import com.ixrirel.model.device.debug.FactoryReSettingsActivityInjector;
import com.ixrirel.model.device.debug.FactoryTestVmModule;
import com.ixrirel.model.device.debug.SerialDebugActivityInjector;
import com.ixrirel.model.device.debug.SerialDebugVmHiltModule;
import com.ixrirel.model.device.debug.ScanCodeActInjector;
import com.ixrirel.model.device.debug.DeviceWarehouseActivityInjector;
import com.ixrirel.model.device.debug.ScanCodeVmHiltModule;
import com.ixrirel.model.device.debug.FactorySettingsActivityInjector;
import com.ixrirel.model.model.course.ModelCourseFragmentInjector;
import com.ixrirel.model.model.details.ModelWebPrintDetailsActivityInjector;
import com.ixrirel.model.model.details.ModelWebEditActivityInjector;
import com.ixrirel.model.model.details.ModelWebPreviewActivityInjector;
import com.ixrirel.model.model.details.ModelDoodleModelingComponent;
import com.ixrirel.model.model.details.WxFilesVmModule;
import com.ixrirel.model.model.details.ModelPrintPreviewDialogComponent;
import com.ixrirel.model.model.details.ModelWebPrintActivityComponent;
import com.ixrirel.model.model.download.ModelDownloadViewModelModule;
import com.ixrirel.model.model.home.HomeFragment_GeneratedInjector;
import com.ixrirel.model.model.home.HomeModelListFragment_GeneratedInjector;
import com.ixrirel.model.model.model.PrintFeedbackActComponent;
import com.ixrirel.model.model.model.ModelListFragmentComponent;
import com.ixrirel.model.model.modeling.dialog.ModelingSelectDialogInjector;
import com.ixrirel.model.personal.PersonalFragmentInjector;
import com.ixrirel.model.personal.setting.PersonalSettingSubcomponent;
import com.ixrirel.model.personal.setting.PersonalMessageDndSettingSubcomponent;
import com.ixrirel.model.personal.setting.PersonalSystemPermissionSubcomponent;
import com.ixrirel.model.personal.setting.PersonalPrivacySubcomponent;
import com.ixrirel.model.personal.setting.PersonalGenderSettingSubcomponent;
import com.ixrirel.model.renteza.LoginViewModelModule;
import com.pelmebex.customer.QiYuModule;
import com.pelmebex.h5.ui.JsBridgeWebFragComponent;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holds only nested types: the component declarations and the builder modules that link them. The
 * outer class has no fields or methods of its own.
 */
public final class HiltComponents {
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentSubcomponent implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. It is reached through the ViewWithFragmentComponentBuilder
     * binding and needs no methods beyond those it inherits.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentComponentBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentSubcomponent implements
      app.dialog2.ModelingProgressDialogInjector,
      com.ixrirel.model.libbase3d.common.ModelPrintConfirmDialogInjector,
      com.ixrirel.model.model.course.CourseListFragmentInjector,
      ModelCourseFragmentInjector,
      ModelPrintPreviewDialogComponent,
      com.ixrirel.model.model.download.ModelDownloadDialogComponent,
      HomeFragment_GeneratedInjector,
      HomeModelListFragment_GeneratedInjector,
      com.ixrirel.model.model.model.ModelBaseFragmentComponent,
      ModelListFragmentComponent,
      com.ixrirel.model.model.modeling.dialog.ModelLoadDialogInjector,
      ModelingSelectDialogInjector,
      com.ixrirel.model.model.widgets.ModelWishDialogInjector,
      PersonalFragmentInjector,
      personalinject.PersonalVerifyPhoneDialogComponent,
      JsBridgeWebFragComponent,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through the FragmentComponentBuilder binding in FragmentComponentBuilderModule,
     * which ActivitySubcomponent lists.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Created per view under ActivitySubcomponent through ViewComponentBuilderModule, so its views
   * see activity-level bindings but no fragment-level ones. It declares no modules or children.
   * Apart from the framework interfaces, it implements only BannerEntryPoint, through which view
   * code reads bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewSubcomponent implements
      com.pelmebex.bridge.banner.BannerEntryPoint,
      ViewComponent,
      GeneratedComponent {
    /**
     * Obtained through the ViewComponentBuilder binding.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          com.ixrirel.model.renteza.aliy.AliyAuthViewModelModule.AliyAuthBindsModule.class,
          com.pelmebex.base.vm.CommonDownloadViewModelModule.ViewModelBindingModule.class,
          com.ixrirel.model.libbase3d.common.CommonVmHiltModule.ViewModelBindingModule.class,
          com.ixrirel.model.model.course.CourseStoreVmHiltModule.CourseStoreVmBindingModule.class,
          com.ixrirel.model.course.CourseViewModelModule.ViewModelBindingModule.class,
          DeviceBlindBoxViewModelHiltModule.ViewModelBindingModule.class,
          com.ixrirel.model.device.guide.connect.DeviceConnectVmHiltModule.DeviceConnectVmBindingModule.class,
          DeviceLoginVmModule.DeviceLoginVmBindingModule.class,
          com.ixrirel.model.device.debug.DeviceWarehouseVmHiltModule.DeviceWarehouseVmBindsModule.class,
          FactoryTestVmModule.FactoryTestVmBindingModule.class,
          com.pelmebex.bridge.vm.GioBannerVmHiltModule.GioBannerVmBindingModule.class,
          com.ixrirel.model.model.guidance.GuidanceViewModelModule.ViewModelBindingModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModelModule.LoginViewModelBindingModule.class,
          com.ixrirel.model.model.details.ModelDetailsVmModule.ViewModelBindingModule.class,
          ModelDownloadViewModelModule.ModelDownloadBindingModule.class,
          com.ixrirel.model.model.model.ModelStoreVmHiltModule.ModelStoreVmViewModelModule.class,
          com.ixrirel.model.model.widgets.ModelWishVmModule.Binding.class,
          com.ixrirel.model.personal.PersonalVm_HiltModule.PersonalVm_HiltModuleViewModelBindsModule.class,
          com.ixrirel.model.libbase3d.photo.PhotoListVmHiltModule.PhotoListVmBindingModule.class,
          com.pelmebex.bridge.photo.PhotoUploadViewModelModule.ViewModelBindingModule.class,
          com.pelmebex.bridge.vm.PhotoVmHiltModule.PhotoVmBindingModule.class,
          ScanCodeVmHiltModule.ScanCodeVmBindsModule.class,
          SerialDebugVmHiltModule.SerialDebugVmBindsModule.class,
          com.pelmebex.bridge.dialog.share.ShareResVmModule.ShareResVmBindingModule.class,
          com.pelmebex.bridge.ui.update.UpdateAppVmModule.ViewModelBindingModule.class,
          WxFilesVmModule.WxFilesVmBindingModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelSubcomponent implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Obtained through the ViewModelComponentBuilder binding, which ActivityRetainedSubcomponent
    // provides.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          providers.ServiceModule.class,
          FragmentComponentBuilderModule.class,
          ViewComponentBuilderModule.class,
          QiYuModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivitySubcomponent implements
      MainActivityComponent,
      com.ixrirel.model.course.CommonVideoProjectionActInjector,
      app.device2.DeviceBindGuideInjector,
      DeviceAddActivityComponent,
      com.ixrirel.model.device.add.DeviceBindSuccessActivityComponent,
      DeviceBlindBoxActivityComponent,
      DeviceResetDialogActComponent,
      com.ixrirel.model.device.debug.DeviceCalibrationHomeActInjector,
      DeviceLoginActivityInjector,
      DeviceWarehouseActivityInjector,
      FactoryReSettingsActivityInjector,
      FactorySettingsActivityInjector,
      FactoryTestActivityInjector,
      ScanCodeActInjector,
      SerialDebugActivityInjector,
      com.ixrirel.model.device.list.DeviceListActivityComponent,
      com.ixrirel.model.libbase3d.photo.ChoosePhotoTransparentActInjector,
      com.ixrirel.model.libbase3d.photo.ImageCropActivityInjector,
      ModelDoodleModelingComponent,
      ModelWebEditActivityInjector,
      com.ixrirel.model.model.details.ModelWebGcodeActivityInjector,
      ModelWebPreviewActivityInjector,
      ModelWebPrintActivityComponent,
      ModelWebPrintDetailsActivityInjector,
      com.ixrirel.model.model.details.ModelWebSplitActivityInjector,
      com.ixrirel.model.model.download.ModelDownloadActComponent,
      com.ixrirel.model.model.guidance.GuidanceListActivity_GeneratedInjector,
      com.ixrirel.model.model.model.ModelGcodeInfoDialogActComponent,
      com.ixrirel.model.model.model.ModelPrintConfirmActComponent,
      PrintFeedbackActComponent,
      injector.ModelToolKitActInjector,
      com.ixrirel.model.model.model.ModelPrintDialogAct_GeneratedInjector,
      com.ixrirel.model.model.modeling.dialog.ModelLoadActInjector,
      injector.PersonalDownloadActSubcomponent,
      com.ixrirel.model.personal.setting.PersonalAccountSecurityActSubcomponent,
      PersonalGenderSettingSubcomponent,
      com.ixrirel.model.personal.setting.PersonalInfoNickSettingSubcomponent,
      com.ixrirel.model.personal.setting.PersonalInfoSettingSubcomponent,
      PersonalMessageDndSettingSubcomponent,
      com.ixrirel.model.personal.setting.PersonalMessageSettingSubcomponent,
      PersonalPrivacySubcomponent,
      PersonalSettingSubcomponent,
      PersonalSystemPermissionSubcomponent,
      com.ixrirel.model.splash.SplashActivityComponent,
      com.ixrirel.model.renteza.LoginActivityComponent,
      com.ixrirel.model.renteza.account.AccountCancelActivityInjector,
      com.ixrirel.model.renteza.account.AccountCancelConfirmActivityInjector,
      com.ixrirel.model.renteza.account.ModifyPhoneActivityInjector,
      verify.inject.BlockPuzzleInjector,
      com.pelmebex.bridge.dialog.share.ShareDialogActInjector,
      hilt.DataPageDebugActComponent,
      hilt.PointEventActComponent,
      hilt.PrintProcessTransitionActComponent,
      com.pelmebex.bridge.ui.transition.AppPermissionRequestDialogActEntryPoint,
      com.pelmebex.bridge.ui.transition.AppStoreScoreDialogActEntryPoint,
      com.pelmebex.bridge.ui.transition.AppUpdateAskActEntryPoint,
      com.pelmebex.bridge.ui.transition.preview.PhotoPreviewActComponent,
      com.pelmebex.bridge.ui.update.AppUpdateTransActComponent,
      com.pelmebex.flutter.act.FlutterMainAct_GeneratedInjector,
      com.pelmebex.h5.ui.JsBridgeWebActComponent,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through the ActivityComponentBuilder binding, which this component's parent exposes
    // via ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          com.ixrirel.model.renteza.aliy.AliyAuthViewModelModule.AliyAuthKeySetModule.class,
          com.pelmebex.base.vm.CommonDownloadViewModelModule.KeyModule.class,
          com.ixrirel.model.libbase3d.common.CommonVmHiltModule.KeySetModule.class,
          com.ixrirel.model.model.course.CourseStoreVmHiltModule.CourseStoreVmKeyFlagModule.class,
          com.ixrirel.model.course.CourseViewModelModule.ViewModelKeyModule.class,
          DeviceBlindBoxViewModelHiltModule.KeySetModule.class,
          com.ixrirel.model.device.guide.connect.DeviceConnectVmHiltModule.DeviceConnectVmKeySetModule.class,
          DeviceLoginVmModule.DeviceLoginVmFlagModule.class,
          com.ixrirel.model.device.debug.DeviceWarehouseVmHiltModule.DeviceWarehouseVmEnabledModule.class,
          FactoryTestVmModule.FactoryTestVmFlagModule.class,
          com.pelmebex.bridge.vm.GioBannerVmHiltModule.GioBannerVmEnabledModule.class,
          com.ixrirel.model.model.guidance.GuidanceViewModelModule.KeySetModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LoginViewModelModule.LoginViewModelEnabledModule.class,
          com.ixrirel.model.model.details.ModelDetailsVmModule.ViewModelFlagModule.class,
          ModelDownloadViewModelModule.ModelDownloadKeyModule.class,
          com.ixrirel.model.model.model.ModelStoreVmHiltModule.ModelStoreVmKeySetModule.class,
          com.ixrirel.model.model.widgets.ModelWishVmModule.Flag.class,
          com.ixrirel.model.personal.PersonalVm_HiltModule.PersonalVm_HiltModuleViewModelProvidesModule.class,
          com.ixrirel.model.libbase3d.photo.PhotoListVmHiltModule.PhotoListVmKeyFlagModule.class,
          com.pelmebex.bridge.photo.PhotoUploadViewModelModule.FeatureFlagModule.class,
          com.pelmebex.bridge.vm.PhotoVmHiltModule.PhotoVmFlagModule.class,
          ActivityComponentBuilderModule.class,
          ViewModelComponentBuilderModule.class,
          ScanCodeVmHiltModule.ScanCodeVmEnabledModule.class,
          SerialDebugVmHiltModule.SerialDebugVmEnabledModule.class,
          com.pelmebex.bridge.dialog.share.ShareResVmModule.ShareResVmKeySetModule.class,
          com.pelmebex.bridge.ui.update.UpdateAppVmModule.ViewModelKeySetModule.class,
          WxFilesVmModule.WxFilesVmKeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedSubcomponent implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through the ActivityRetainedComponentBuilder binding that the root exposes to the
    // framework's retained-component manager.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * There is one instance per service, created directly under the root through
   * ServiceComponentBuilderModule. It lists no modules and implements no service injectors, so it
   * adds no bindings of its own beyond the framework's.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceSubcomponent implements
      ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained through the ServiceComponentBuilder binding that the root exposes via
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          com.pelmebex.flutter.FlutterModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          com.pelmebex.bridge.net.BridgeApiModule.class,
          ActivityRetainedComponentBuilderModule.class,
          ServiceComponentBuilderModule.class,
          api.LegacyPrintApiModule.class,
          api.PrintApiModule.class,
          api.RestApiModule.class,
          com.pelmebex.base.init.BaseInitModule.class,
          com.pelmebex.base.init.LegacyBaseInitModule.class
      }
  )
  public abstract static class SingletonComponent implements
      Print3DAppComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentComponentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentSubcomponent.Builder builder);
  }

  /**
   * Same pattern for FragmentSubcomponent; ActivitySubcomponent includes it, which makes fragments
   * children of activities.
   */
  @Module(
      subcomponents = FragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface FragmentComponentBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentSubcomponent.Builder builder);
  }

  /**
   * Same pattern for ViewSubcomponent, also included by ActivitySubcomponent.
   */
  @Module(
      subcomponents = ViewSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewComponentBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewSubcomponent.Builder builder);
  }

  /**
   * Same pattern for ViewModelSubcomponent, included by ActivityRetainedSubcomponent rather than
   * by ActivitySubcomponent.
   */
  @Module(
      subcomponents = ViewModelSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewModelComponentBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelSubcomponent.Builder builder);
  }

  /**
   * Same pattern for ActivitySubcomponent, included by ActivityRetainedSubcomponent.
   */
  @Module(
      subcomponents = ActivitySubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityComponentBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivitySubcomponent.Builder builder);
  }

  /**
   * Same pattern for ActivityRetainedSubcomponent, included by the root SingletonComponent.
   */
  @Module(
      subcomponents = ActivityRetainedSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedComponentBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedSubcomponent.Builder builder);
  }

  /**
   * Same pattern for ServiceSubcomponent, included by the root so that services skip the activity
   * branch.
   */
  @Module(
      subcomponents = ServiceSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ServiceComponentBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceSubcomponent.Builder builder);
  }
}
