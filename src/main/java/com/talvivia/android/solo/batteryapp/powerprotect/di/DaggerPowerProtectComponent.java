/*
 * Builds the object graph that gives a PowerProtectActivity its presenter. The Builder requires an
 * AppComponent and fills in default PowerProtectModule and SettingsModule instances. initialize
 * then wires the providers in dependency order: the model, then the context and battery settings
 * taken from the AppComponent, then the SettingsModel built from those two, then the presenter
 * provider from the model and settings, and last the members injector. None of the providers
 * created in this file caches what it returns.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.PowerProtectPresenter;
import com.talvivia.android.solo.batteryapp.powerprotect.view.impl.PowerProtectActivity;
import com.talvivia.android.solo.batteryapp.powerprotect.view.impl.PowerProtectActivity_MembersInjector;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModelFactory;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPowerProtectComponent implements PowerProtectComponent {
  private Provider<PowerProtectModel> modelProvider;

  private Provider<Context> contextProvider;

  private Provider<BatterySettings> utilsProvider;

  private Provider<SettingsModel> settingsProvider;

  private Provider<PresenterProvider<PowerProtectPresenter>> presenterProvider;

  private MembersInjector<PowerProtectActivity> activityMembersInjector;

  private DaggerPowerProtectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed into a later factory, so it must be assigned
   * before that factory is created, or the later factory receives null.
   */
  private void initialize(final Builder builder) {

    this.modelProvider =
        ModelFactory.create(builder.powerProtectModuleField);

    // Keeps the AppComponent from construction but calls getContext on every get, and turns a null
    // result into a NullPointerException with the message below.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponentField;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern as the context factory, for the BatterySettings the AppComponent exposes.
    this.utilsProvider = new Factory<BatterySettings>() {
      private final AppComponent appComponent = builder.appComponentField;

      @Override
      public BatterySettings get() {
        return Preconditions.checkNotNull(
            appComponent.getBatterySettings(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingsProvider =
        SettingsModelFactory.create(builder.settingsModule, contextProvider, utilsProvider);

    this.presenterProvider =
        PresenterProviderFactory.create(
            builder.powerProtectModuleField, modelProvider, settingsProvider);

    this.activityMembersInjector =
        PowerProtectActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PowerProtectActivity activity) {
    // All field injection goes through the generated injector, which holds only the presenter
    // provider.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PowerProtectModule powerProtectModuleField;

    private SettingsModule settingsModule;

    private AppComponent appComponentField;

    private Builder() {}

    public PowerProtectComponent build() {
      if (powerProtectModuleField == null) {
        this.powerProtectModuleField = new PowerProtectModule();
      }
      // The Builder has no setter for SettingsModule, so this branch always runs and the default
      // module is used.
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // Only the AppComponent has no default, so build fails here at once instead of later inside
      // a provider's get.
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPowerProtectComponent(this);
    }

    /**
     * Null is rejected immediately; leaving the module unset instead gives the default created in
     * build.
     */
    public Builder powerProtectModule(PowerProtectModule powerProtectModule) {
      this.powerProtectModuleField = Preconditions.checkNotNull(powerProtectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
