/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dalmenia.betdroid_lib.ui.activity;

public abstract class HomeActivityAbstractBase
{
}
