/*
 * Assembles and injects the dependencies of PowerSaveActivity. The Builder takes a PowerSaveModule
 * and a required AppComponent. initialize chains a model provider into the presenter factory and
 * builds a battery-settings provider over the AppComponent. Both feed a members injector that
 * inject() applies to each activity. Each provider is created before the factory that holds it.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerSaveComponentImpl implements PowerSaveComponent {
  private Provider<SaveModeFeature> model;

  private Provider<PresenterProvider<SavePresenter>> presenterProvider;
  private Provider<BatterySettings> powerSettings;

  private MembersInjector<PowerSaveActivity> membersInjector;

  private PowerSaveComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Comes first because the presenter factory keeps this provider and calls it when producing
    // presenters.
    this.model = PowerSaveModeRepositoryFactory.create(builder.module);
    this.presenterProvider = PowerSaveWrappedFactory.create(builder.module, model);
    // Holds the builder's AppComponent. Each get() asks it for battery settings again and throws
    // NullPointerException on null.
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
    // Built last, once both providers it needs exist.
    this.membersInjector = PowerSaveActivity_MembersInjector.create(presenterProvider, powerSettings);
  }

  @Override
  public void inject(PowerSaveActivity activity) {
    // Each call writes fresh provider results into the activity's injected members.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PowerSaveModule module;
    private AppComponent appComponent;

    private Builder() {}

    public PowerSaveComponent build() {
      // Without setModule, a new PowerSaveModule is used.
      if (module == null) {
        this.module = new PowerSaveModule();
      }
      // A builder without an AppComponent fails here with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PowerSaveComponentImpl(this);
    }

    public Builder setModule(PowerSaveModule module) {
      // Null is rejected immediately with NullPointerException, not replaced by the default.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
