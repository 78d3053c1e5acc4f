/*
 * Wires the InitializeFragment's dependencies by hand. A ThemeManager provider feeds a
 * presenter-provider factory, and that factory feeds the fragment's members injector. The builder
 * fills in a default InitializeModule and requires an AppComponent before construction. initialize
 * then builds the provider chain once, and each inject call replays that chain on the given
 * fragment.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;
import com.talvivia.android.solo.batteryapp.main.presenter.InitializePresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.InitializeFragment;
import com.talvivia.android.solo.batteryapp.main.view.impl.InitializeFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializeComponentImpl implements InitializeComponent {
  private Provider<ThemeManager> model;
  private Provider<PresenterProvider<InitializePresenter>> presenter;
  private MembersInjector<InitializeFragment> membersInjector;

  private InitializeComponentImpl(InitializeComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static InitializeComponentBuilder builder() {
    return new InitializeComponentBuilder();
  }

  /**
   * Order matters here: the presenter factory captures the model field as it is at this moment, so
   * assigning model after presenter would hand the factory null.
   */
  private void initialize(final InitializeComponentBuilder builder) {
    this.model = InitializeModelProvider.create(builder.module);
    this.presenter = InitializePresenterFactory.create(builder.module, model);
    this.membersInjector = InitializeFragmentMembersInjector.create(presenter);
  }

  @Override
  public void inject(InitializeFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class InitializeComponentBuilder {
    private InitializeModule module;

    private AppComponent appComponent;

    private InitializeComponentBuilder() {}

    /**
     * A missing module is handled by creating a default one, but a missing AppComponent throws
     * IllegalStateException naming that type.
     */
    public InitializeComponent build() {
      if (module == null) {
        this.module = new InitializeModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InitializeComponentImpl(this);
    }

    public InitializeComponentBuilder setModule(InitializeModule module) {
      // checkNotNull rejects a null module at once, rather than letting build quietly replace it
      // with a default.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public InitializeComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
