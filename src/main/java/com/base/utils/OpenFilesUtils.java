/*
 * Declares the OpenFilesUtils class, which has no members.
 */
package com.base.utils;

public class OpenFilesUtils {
}
