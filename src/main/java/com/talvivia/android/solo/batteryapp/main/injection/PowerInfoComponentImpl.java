/*
 * Assembles PowerInfoActivity's injection graph. A TempHistory provider from PowerInfoModelFactory
 * feeds PowerInfoPresenterFactory, and the resulting presenter-provider provider goes to the
 * activity's members injector. The builder defaults the PowerInfoModule and requires an
 * AppComponent. initialize builds the chain once for all later inject calls.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;
import com.talvivia.android.solo.batteryapp.main.presenter.PowerInfoPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.PowerInfoActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.PowerInfoActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerInfoComponentImpl implements PowerInfoComponent {
  private Provider<TempHistory> model;
  private Provider<PresenterProvider<PowerInfoPresenter>> presenter;
  private MembersInjector<PowerInfoActivity> membersInjector;

  private PowerInfoComponentImpl(PowerInfoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PowerInfoComponentBuilder builder() {
    return new PowerInfoComponentBuilder();
  }

  /**
   * Assign model first: PowerInfoPresenterFactory.create captures it, and a reversed order would
   * pass null.
   */
  private void initialize(final PowerInfoComponentBuilder builder) {
    this.model = PowerInfoModelFactory.create(builder.module);
    this.presenter = PowerInfoPresenterFactory.create(builder.module, model);
    this.membersInjector = PowerInfoActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(PowerInfoActivity activity) {
    // Reuses the injector built at construction, so nothing is rebuilt per activity.
    membersInjector.injectMembers(activity);
  }

  public static final class PowerInfoComponentBuilder {
    private PowerInfoModule module;

    private AppComponent appComponent;

    private PowerInfoComponentBuilder() {}

    /**
     * A missing module gets a default PowerInfoModule; a missing AppComponent makes build throw
     * IllegalStateException.
     */
    public PowerInfoComponent build() {
      if (module == null) {
        this.module = new PowerInfoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PowerInfoComponentImpl(this);
    }

    public PowerInfoComponentBuilder setModule(PowerInfoModule module) {
      // null is rejected with NullPointerException here, so the default module is used only when
      // this setter is never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PowerInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
