/*
 * Reads a file from the app's assets as one string. Each line is appended without its line
 * terminator. If an IOException occurs, it returns whatever was read before the failure, which is
 * "" when the file can't be opened.
 */
package com.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonUtils {
    // 读取assets中的json文件
    public String readAsset(Context context, String file) {
        AssetManager assetManager;
        StringBuilder builder = new StringBuilder();
        BufferedReader bf = null;
        try {
            assetManager = context.getAssets();
            // InputStreamReader without a charset argument decodes with the platform default
            // charset.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(file)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks, so "{\n\"a\":1\n}" comes back as "{\"a\":1}"; this
                // is harmless for JSON but loses multi-line text layout.
                builder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
