/*
 * Declares a final class EventCode with no members.
 */
package com.base.utils;

public final class EventCode {
}
