/*
 * Wires PhoneSavePowerActivity's dependencies. A ReportUploader provider built from
 * PhoneSavePowerModule feeds a presenter-provider factory obtained from MainPresenterFactory2, and
 * that factory feeds the activity's members injector. The builder supplies a default module when
 * none was set and requires an AppComponent. initialize builds the chain once for all later inject
 * calls.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;
import com.talvivia.android.solo.batteryapp.main.presenter.PhoneSavePowerPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.PhoneSavePowerActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.PhoneSavePowerActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneSavePowerComponentImpl implements PhoneSavePowerComponent {
  private Provider<ReportUploader> model;
  private Provider<PresenterProvider<PhoneSavePowerPresenter>> presenter;
  private MembersInjector<PhoneSavePowerActivity> membersInjector;

  private PhoneSavePowerComponentImpl(PhoneSavePowerComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PhoneSavePowerComponentBuilder builder() {
    return new PhoneSavePowerComponentBuilder();
  }

  /**
   * model is assigned before presenter because MainPresenterFactory2.create receives the field's
   * current value; swapping the lines would pass null.
   */
  private void initialize(final PhoneSavePowerComponentBuilder builder) {
    this.model = PhoneSavePowerModelFactory.create(builder.module);
    this.presenter = MainPresenterFactory2.create(builder.module, model);
    this.membersInjector = PhoneSavePowerActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(PhoneSavePowerActivity activity) {
    // Each call reuses the members injector built in initialize.
    membersInjector.injectMembers(activity);
  }

  public static final class PhoneSavePowerComponentBuilder {
    private PhoneSavePowerModule module;

    private AppComponent appComponent;

    private PhoneSavePowerComponentBuilder() {}

    /**
     * Without setModule a fresh PhoneSavePowerModule is used; without setAppComponent, build
     * throws IllegalStateException naming AppComponent.
     */
    public PhoneSavePowerComponent build() {
      if (module == null) {
        this.module = new PhoneSavePowerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PhoneSavePowerComponentImpl(this);
    }

    public PhoneSavePowerComponentBuilder setModule(PhoneSavePowerModule module) {
      // A null module throws NullPointerException here, so build's default applies only when
      // setModule was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PhoneSavePowerComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
