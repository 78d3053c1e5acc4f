/*
 * Builds the station screen's object graph and injects it into StationActivity. The builder must
 * be given an AppComponent before build(), while StationModule falls back to a new instance.
 * initialize() links providers in a fixed order: the context from AppComponent, the model factory
 * over that context, the presenter-provider factory over the model factory, and the members
 * injector over that. Each link needs the one before it already assigned. None of these providers
 * caches, so every inject call builds a new model and a new presenter provider.
 */
package com.talvivia.android.solo.batteryapp.station.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.station.model.StationModel;
import com.talvivia.android.solo.batteryapp.station.presenter.StationPresenter;
import com.talvivia.android.solo.batteryapp.station.view.impl.StationActivity;
import com.talvivia.android.solo.batteryapp.station.view.impl.StationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStationComponent implements StationComponent {
  private Provider<Context> contextProvider;

  private Provider<StationModel> stationModelProvider;

  private Provider<PresenterProvider<StationPresenter>> presenterProvider;

  private MembersInjector<StationActivity> membersInjector;

  private DaggerStationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks AppComponent for the context on every get(). A null result throws NullPointerException
    // here rather than reaching StationModelImpl.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The model factory captures contextProvider, so contextProvider must be assigned before this
    // line.
    this.stationModelProvider =
        StationModelFactory.create(builder.stationModule, contextProvider);

    this.presenterProvider =
        StationPresenterFactory.create(builder.stationModule, stationModelProvider);

    this.membersInjector = StationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(StationActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StationModule stationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module gets a default, but AppComponent has none because the context comes only
     * from it, so leaving it unset makes build() throw IllegalStateException.
     */
    public StationComponent build() {
      if (stationModule == null) {
        this.stationModule = new StationModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStationComponent(this);
    }

    public Builder stationModule(StationModule stationModule) {
      this.stationModule = Preconditions.checkNotNull(stationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
