package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Supertype of the @AndroidEntryPoint MainActivity.
 * No Hilt transform runs in this build, so the activity names this class itself; it injects the
 * activity's members and hands out Hilt's ViewModel factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /** Built on first use: its constructor reads the activity's ViewModelStore, there only after attach. */
  private ActivityComponentManager componentManager;

  protected Hilt_MainActivity() {
    super();
    // ComponentActivity.onCreate runs this listener before the subclass's onCreate body, so the
    // injected fields are set by the time that body reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  private void inject() {
    ((MainActivity_GeneratedInjector) generatedComponent())
        .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }

  /**
   * ChestViewModel has no no-arg constructor; this factory builds it from ViewModelC and falls back
   * to the default factory for other ViewModels.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
