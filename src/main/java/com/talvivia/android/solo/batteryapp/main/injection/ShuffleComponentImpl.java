/*
 * Assembles ShuffleActivity's injection graph. An AdController provider from ShuffleModelFactory
 * feeds ShufflePresenterFactory, and the resulting presenter-provider provider goes to the
 * activity's members injector. The builder defaults the ShuffleModule and requires an
 * AppComponent. initialize wires everything once during construction.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdController;
import com.talvivia.android.solo.batteryapp.main.presenter.ShufflePresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.ShuffleActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.ShuffleActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShuffleComponentImpl implements ShuffleComponent {
  private Provider<AdController> model;
  private Provider<PresenterProvider<ShufflePresenter>> presenter;
  private MembersInjector<ShuffleActivity> membersInjector;

  private ShuffleComponentImpl(ShuffleComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ShuffleComponentBuilder builder() {
    return new ShuffleComponentBuilder();
  }

  /**
   * model is set before presenter because ShufflePresenterFactory.create captures the field's
   * current value; reversing them would pass null.
   */
  private void initialize(final ShuffleComponentBuilder builder) {
    this.model = ShuffleModelFactory.create(builder.module);
    this.presenter = ShufflePresenterFactory.create(builder.module, model);
    this.membersInjector = ShuffleActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(ShuffleActivity activity) {
    // Each call reuses the members injector created in initialize.
    membersInjector.injectMembers(activity);
  }

  public static final class ShuffleComponentBuilder {
    private ShuffleModule module;

    private AppComponent appComponent;

    private ShuffleComponentBuilder() {}

    /**
     * Only the AppComponent is required; build throws IllegalStateException naming it, while a
     * missing ShuffleModule is replaced by a new one.
     */
    public ShuffleComponent build() {
      if (module == null) {
        this.module = new ShuffleModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ShuffleComponentImpl(this);
    }

    public ShuffleComponentBuilder setModule(ShuffleModule module) {
      // A null module throws NullPointerException at once rather than triggering the default in
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ShuffleComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
