/*
 * Assembles and injects the dependencies of LowPowerActivity. The Builder collects a
 * LowPowerModule and a required AppComponent. initialize then chains a controller provider into
 * the presenter factory and builds a battery-settings provider over the AppComponent. Both feed a
 * members injector that inject() applies to each activity. Construction order matters: each
 * provider must exist before the factory that wraps it.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.LowPowerActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.LowPowerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LowPowerComponentImpl implements LowPowerComponent {
  private Provider<LowPowerController> model;

  private Provider<PresenterProvider<LowPowerPresenter>> presenterProvider;
  private Provider<BatterySettings> powerSettings;

  private MembersInjector<LowPowerActivity> membersInjector;

  private LowPowerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Built first because the presenter factory below keeps this provider and calls it for a
    // controller on every get().
    this.model = LowPowerModelProvideFactory.create(builder.module);
    this.presenterProvider = LowPowerPresenterFactory.create(builder.module, model);
    // Holds the AppComponent taken from the builder. Each get() asks it for battery settings again
    // and throws NullPointerException if it returns null.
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
    // Last step, since the injector needs the presenter provider and the settings provider already
    // in place.
    this.membersInjector = LowPowerActivity_MembersInjector.create(presenterProvider, powerSettings);
  }

  @Override
  public void inject(LowPowerActivity activity) {
    // Each call writes fresh provider results into the given activity's injected members.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LowPowerModule module;
    private AppComponent appComponent;

    private Builder() {}

    public LowPowerComponent build() {
      // Without setModule, a new LowPowerModule supplies the bindings.
      if (module == null) {
        this.module = new LowPowerModule();
      }
      // The AppComponent is mandatory; a builder without one fails here with
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LowPowerComponentImpl(this);
    }

    public Builder setModule(LowPowerModule module) {
      // Null is rejected at once with NullPointerException; only an unset module gets the default.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
