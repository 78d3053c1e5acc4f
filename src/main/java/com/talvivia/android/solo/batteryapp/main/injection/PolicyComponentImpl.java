/*
 * Assembles PolicyActivity's injection graph. A PolicyModel provider from PolicyModelFactory feeds
 * PolicyPresenterFactory, whose provider is handed to the activity's members injector. The builder
 * defaults the PolicyModule and requires an AppComponent. initialize runs once from the private
 * constructor, so every inject call reuses the same provider chain.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.model.PolicyModel;
import com.talvivia.android.solo.batteryapp.main.presenter.PolicyPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.PolicyActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.PolicyActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects PolicyActivity, with a PolicyModel as the model behind its presenter
 * provider.
 */
public final class PolicyComponentImpl implements PolicyComponent {
  private Provider<PolicyModel> model;
  private Provider<PresenterProvider<PolicyPresenter>> presenter;
  /**
   * Built once in initialize and used by every inject call.
   */
  private MembersInjector<PolicyActivity> membersInjector;

  private PolicyComponentImpl(PolicyComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PolicyComponentBuilder builder() {
    return new PolicyComponentBuilder();
  }

  /**
   * Both factories receive the same PolicyModule instance, and model must be set before presenter,
   * since the second create call captures its current value.
   */
  private void initialize(final PolicyComponentBuilder builder) {
    this.model = PolicyModelFactory.create(builder.module);
    this.presenter = PolicyPresenterFactory.create(builder.module, model);
    this.membersInjector = PolicyActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(PolicyActivity activity) {
    // Unscoped, so each injection asks the module for a new PolicyModel.
    membersInjector.injectMembers(activity);
  }

  public static final class PolicyComponentBuilder {
    private PolicyModule module;

    private AppComponent appComponent;

    private PolicyComponentBuilder() {}

    /**
     * Build fails with IllegalStateException when setAppComponent was never called; the module
     * alone is optional.
     */
    public PolicyComponent build() {
      if (module == null) {
        this.module = new PolicyModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PolicyComponentImpl(this);
    }

    public PolicyComponentBuilder setModule(PolicyModule module) {
      // Passing null throws NullPointerException at once instead of falling back to the default
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PolicyComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
