/*
 * Assembles and injects the dependencies of ModeSettingFragment. The Builder takes a
 * ModeSettingModule and a required AppComponent, and always adds a default SettingsModule.
 * initialize builds the providers in dependency order: the repository provider first, then context
 * and battery-settings providers over the AppComponent. The settings-model provider comes next,
 * built from those two, and then the presenter provider from the repository and settings. The
 * fragment's members injector receives the presenter provider and the same battery-settings
 * provider.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.ModeSettingFragment;
import com.talvivia.android.solo.batteryapp.save.view.impl.ModeSettingFragment_MembersInjector;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModelFactory;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModeSettingComponentImpl implements ModeSettingComponent {
  private Provider<SaveModeRepository> model;

  private Provider<Context> context;
  private Provider<BatterySettings> powerSettings;
  private Provider<SettingsModel> settings;

  private Provider<PresenterProvider<SaveModeEditPresenter>> presenterProvider;

  private MembersInjector<ModeSettingFragment> membersInjector;

  private ModeSettingComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The repository provider must exist before the presenter factory, which keeps it.
    this.model = ModeRepositoryFactory.create(builder.module);
    // Each get() asks the AppComponent for a Context again and throws NullPointerException on
    // null.
    this.context = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        return Preconditions.checkNotNull(appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same pattern for battery settings. This one provider instance serves both the settings model
    // and the fragment.
    this.powerSettings = new Factory<BatterySettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BatterySettings get() {
        return provideBatterySettings();
      }

      public BatterySettings provideBatterySettings() {
        return Preconditions.checkNotNull(appComponent.getBatterySettings(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Placed after the context and battery-settings providers because the settings factory keeps
    // references to both.
    this.settings =
        SettingsModelFactory.create(builder.settingsModule, context, powerSettings);
    // Depends on the repository and settings providers, so it follows both.
    this.presenterProvider =
        ModeControllerFactory.create(builder.module, model, settings);
    // The fragment gets the presenter provider and the same battery-settings provider that also
    // feeds the settings model.
    this.membersInjector =
        ModeSettingFragment_MembersInjector.create(presenterProvider, powerSettings);
  }

  @Override
  public void inject(ModeSettingFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ModeSettingModule module;
    /**
     * The Builder has no setter for this field, so build() always supplies a new SettingsModule.
     */
    private SettingsModule settingsModule;
    private AppComponent appComponent;

    private Builder() {}

    public ModeSettingComponent build() {
      // Without setModule, a new ModeSettingModule is used.
      if (module == null) {
        this.module = new ModeSettingModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // No default exists for the AppComponent; a builder without one fails with
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModeSettingComponentImpl(this);
    }

    public Builder setModule(ModeSettingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
