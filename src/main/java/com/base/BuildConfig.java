package com.base;

public final class BuildConfig {
   
}
