/*
 * Holds one eagerly created shared instance, whose getTheme always returns the fixed
 * Digits_default style resource.
 */
package com.digits.sdk.android;

/**
 * The one Digits instance; its theme is the one the failure screens take.
 */
public class Digits {

    private static final Digits INSTANCE = new Digits();

    public static Digits getInstance() {
        return INSTANCE;
    }

    public int getTheme() {
        return R.style.Digits_default;
    }
}
