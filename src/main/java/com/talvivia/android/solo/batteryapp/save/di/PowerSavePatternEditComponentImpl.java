/*
 * Assembles and injects the dependencies of PowerSavePatternEditActivity, using PowerSaveModule2
 * for bindings and a required AppComponent for the Context. initialize chains the model provider
 * into the presenter factory. It then builds one Context provider that both the pattern-dialog
 * factory and the list-of-triples factory depend on. The members injector receives three
 * providers: presenter, dialog and item list.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.widget.PatternDialog;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSavePatternEditActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSavePatternEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PowerSavePatternEditComponentImpl implements SaveModeComponent {
  private Provider<PatternEditModel> model;

  private Provider<PresenterProvider<PowerSavePresenter>> presenterProvider;
  private Provider<Context> context;
  private Provider<PatternDialog> widget;
  private Provider<List<StringTriple>> items;

  private MembersInjector<PowerSavePatternEditActivity> membersInjector;

  private PowerSavePatternEditComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must precede the presenter factory, which keeps this provider.
    this.model = BaseValueFactory.create(builder.module);
    this.presenterProvider = WrappedValueFactory.create(builder.module, model);
    // The widget and list factories both take this one provider. Each get() asks the AppComponent
    // for a Context again and throws NullPointerException on null.
    this.context = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        return Preconditions.checkNotNull(appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Created after the Context provider, which it holds.
    this.widget = TimePickerDataFactory.create(builder.module, context);
    this.items = ModeListFactory.create(builder.module, context);
    // Needs the presenter, dialog and item providers, so it is built only after all three.
    this.membersInjector =
        PowerSavePatternEditActivity_MembersInjector.create(presenterProvider, widget, items);
  }

  @Override
  public void inject(PowerSavePatternEditActivity activity) {
    // Each call writes fresh values from the three providers into the activity's injected members.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PowerSaveModule2 module;
    private AppComponent appComponent;

    private Builder() {}

    public SaveModeComponent build() {
      // Without setModule, a new PowerSaveModule2 is used.
      if (module == null) {
        this.module = new PowerSaveModule2();
      }
      // The AppComponent is required because the Context provider reads from it; without one,
      // build() fails with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PowerSavePatternEditComponentImpl(this);
    }

    public Builder setModule(PowerSaveModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
