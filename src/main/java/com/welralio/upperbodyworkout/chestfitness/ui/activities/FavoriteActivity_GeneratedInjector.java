/*
 * Declares the method a component uses to inject a FavoriteActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface FavoriteActivity_GeneratedInjector {
  void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
