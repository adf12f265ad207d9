package com.welralio.upperbodyworkout.chestfitness;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welralio.upperbodyworkout.chestfitness";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "1.38.5";
  public static final String BASE_URL = "https://backend.example/api/";
  public static final String ARM_WORKOUT_TOKEN_KEY = "Arm_workout_app_token";
  public static final String BACK_WORKOUT_TOKEN_KEY = "back_workout_app_token";
  public static final String CHEST_WORKOUT_TOKEN_KEY = "chest_workout_app_token";
  public static final String LEG_WORKOUT_TOKEN_KEY = "Leg_workout_app_token";
  public static final String LOOSE_BELLY_TOKEN_KEY = "lose_belly_workout_token";
}
