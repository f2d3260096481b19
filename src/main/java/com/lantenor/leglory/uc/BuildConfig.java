package com.lantenor.leglory.uc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
