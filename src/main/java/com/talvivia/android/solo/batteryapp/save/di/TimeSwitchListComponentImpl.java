/*
 * Assembles and injects the dependencies of TimeSwitchListActivity. A TimeSwitchController
 * provider feeds the presenter factory, and that factory is the only provider passed to the
 * activity's members injector. The Builder defaults the module but still requires an AppComponent
 * before build() succeeds.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.TimeSwitchListActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.TimeSwitchListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeSwitchListComponentImpl implements TimeSwitchListComponent {
  private Provider<TimeSwitchController> model;

  private Provider<PresenterProvider<TimeSwitchPresenter>> presenterProvider;

  private MembersInjector<TimeSwitchListActivity> membersInjector;

  private TimeSwitchListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must come before the presenter factory, which keeps this provider.
    this.model = TimeSwitchListRepositoryFactory.create(builder.module);
    this.presenterProvider = TimeSwitchListWrappedFactory.create(builder.module, model);
    // The activity gets only the presenter provider; no settings or context provider is built
    // here.
    this.membersInjector =
        TimeSwitchListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TimeSwitchListActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TimeSwitchListModule module;
    private AppComponent appComponent;

    private Builder() {}

    public TimeSwitchListComponent build() {
      // Without setModule, a new TimeSwitchListModule is used.
      if (module == null) {
        this.module = new TimeSwitchListModule();
      }
      // build() throws IllegalStateException when setAppComponent was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TimeSwitchListComponentImpl(this);
    }

    public Builder setModule(TimeSwitchListModule module) {
      // Null is rejected with NullPointerException instead of falling back to the default module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
