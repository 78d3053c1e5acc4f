/*
 * Assembles MainActivity's dependencies from a chain of providers. Context and BatterySettings
 * come from the AppComponent through two inline factories. Both feed the MainCardRepository
 * factory and the SettingsModel factory, whose outputs in turn feed the MainPresenter factory. The
 * members injector then receives the presenter provider and the BatterySettings provider.
 * initialize builds this graph once in dependency order, and each inject call reuses it.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.MainPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivityMembersInjector;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModelFactory;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainComponentImpl implements MainComponent {
  private Provider<MainCardRepository> model;
  private Provider<SettingsModel> settings;
  private Provider<PresenterProvider<MainPresenter>> presenter;
  private Provider<Context> context;
  private Provider<BatterySettings> appUtils;
  private MembersInjector<MainActivity> membersInjector;

  private MainComponentImpl(MainComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  /**
   * Fields are assigned bottom-up because each create call captures the current field values;
   * moving model or settings above context and appUtils would pass null providers into their
   * factories.
   */
  private void initialize(final MainComponentBuilder builder) {
    this.context =
        new Factory<Context>() {
          // builder.appComponent is read once here, so this factory keeps the AppComponent that
          // was set when build ran.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return getContext();
          }

          public Context getContext() {
            // A null Context from AppComponent throws NullPointerException with this message
            // instead of reaching the repository.
            return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appUtils =
        new Factory<BatterySettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BatterySettings get() {
            return getBatterySettings();
          }

          public BatterySettings getBatterySettings() {
            // The same null rule as the Context factory applies: a null BatterySettings throws
            // here, on each get.
            return Preconditions.checkNotNull(appComponent.getBatterySettings(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.model = MainModelFactory.create(builder.mainModule, context, appUtils);
    this.settings =
        SettingsModelFactory.create(builder.settingsModule, context, appUtils);
    this.presenter = MainPresenterFactory.create(builder.mainModule, model, settings);
    // appUtils is shared: the same provider instance serves the repository, the settings model and
    // the activity directly.
    this.membersInjector = MainActivityMembersInjector.create(presenter, appUtils);
  }

  @Override
  public void inject(MainActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class MainComponentBuilder {
    private MainModule2 mainModule;

    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private MainComponentBuilder() {}

    public MainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule2();
      }
      // The builder has no setter for settingsModule, so build fills it with a new SettingsModule
      // every time.
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // Only the AppComponent is mandatory; the inline factories dereference it on every get.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }

    public MainComponentBuilder setMainModule(MainModule2 mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public MainComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
