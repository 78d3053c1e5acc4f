/*
 * Assembles and injects the dependencies of TimeSwitchFragment. The Builder takes a
 * TimeSwitchModule and a required AppComponent. initialize chains a SaveModeEditor provider into
 * the presenter factory and builds a battery-settings provider over the AppComponent. Both feed a
 * members injector that inject() applies to each fragment. Each provider is created before the one
 * that holds it.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.TimeSwitchFragment;
import com.talvivia.android.solo.batteryapp.save.view.impl.TimeSwitchFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeSwitchComponentImpl implements TimeSwitchComponent {
  private Provider<SaveModeEditor> model;

  private Provider<PresenterProvider<BatteryPresenter>> presenterProvider;
  private Provider<BatterySettings> powerSettings;

  private MembersInjector<TimeSwitchFragment> membersInjector;

  private TimeSwitchComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created first because the presenter factory keeps this provider.
    this.model = TimeSwitchRepositoryFactory.create(builder.module);
    this.presenterProvider = TimeSwitchWrappedFactory.create(builder.module, model);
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
    // Built last, once the presenter and battery-settings providers exist.
    this.membersInjector =
        TimeSwitchFragment_MembersInjector.create(presenterProvider, powerSettings);
  }

  @Override
  public void inject(TimeSwitchFragment fragment) {
    // Each call writes fresh provider results into the fragment's injected members.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TimeSwitchModule module;
    private AppComponent appComponent;

    private Builder() {}

    public TimeSwitchComponent build() {
      // Without setModule, a new TimeSwitchModule is used.
      if (module == null) {
        this.module = new TimeSwitchModule();
      }
      // A builder without an AppComponent fails here with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TimeSwitchComponentImpl(this);
    }

    public Builder setModule(TimeSwitchModule module) {
      // Null throws NullPointerException at once rather than falling back to the default module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
