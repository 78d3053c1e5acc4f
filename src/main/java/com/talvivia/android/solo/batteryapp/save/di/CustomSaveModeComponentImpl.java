/*
 * Assembles and injects the dependencies of CustomSaveModeActivity. The Builder collects a
 * SaveModeModule and an AppComponent. build() fills in a default module, rejects a missing
 * AppComponent, and then runs initialize once. That step chains the providers: the data-source
 * provider feeds the presenter factory, and a battery-settings provider reads from the
 * AppComponent. Both end up in a members injector, and inject() applies it to each activity passed
 * in. The battery-settings provider keeps no copy, so every injection asks the AppComponent again.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.CustomSaveModeActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.CustomSaveModeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomSaveModeComponentImpl implements CustomSaveModeComponent {
  private Provider<SaveModeDataSource> model;

  private Provider<PresenterProvider<SaveModePresenter>> presenterProvider;
  private Provider<BatterySettings> powerSettings;

  private MembersInjector<CustomSaveModeActivity> membersInjector;

  private CustomSaveModeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The data-source provider must exist before the presenter factory is created, because the
    // factory keeps this exact provider and calls it on each get().
    this.model = SaveModeRepositoryFactory.create(builder.module);
    this.presenterProvider = CustomSaveModePresenterFactory.create(builder.module, model);
    // Captures the AppComponent when the provider is built. Each get() calls getBatterySettings()
    // again, and a null result throws NullPointerException with the message below instead of being
    // injected.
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
    // Created last because it needs both the presenter provider and the battery-settings provider.
    this.membersInjector =
        CustomSaveModeActivity_MembersInjector.create(presenterProvider, powerSettings);
  }

  @Override
  public void inject(CustomSaveModeActivity activity) {
    // Fills the activity's injected members from the providers. Calling it again on the same or
    // another activity pulls fresh values from each provider.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SaveModeModule module;
    private AppComponent appComponent;

    private Builder() {}

    public CustomSaveModeComponent build() {
      // A module is optional: when setModule was never called, a default SaveModeModule is used.
      if (module == null) {
        this.module = new SaveModeModule();
      }
      // The AppComponent has no default, so build() fails with IllegalStateException naming the
      // missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CustomSaveModeComponentImpl(this);
    }

    public Builder setModule(SaveModeModule module) {
      // A null argument throws NullPointerException here and does not fall back to the default
      // module in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
