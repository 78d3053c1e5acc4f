/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.talvivia.android.solo.batteryapp.main.data;

public class Placeholder {
}
