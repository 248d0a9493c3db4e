/*
 * Holds one shared Gson instance with default settings for reuse.
 */
package com.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson 实例提供者
 */

public class JsonProvider {

    public static final Gson gson=new GsonBuilder().create();
}
