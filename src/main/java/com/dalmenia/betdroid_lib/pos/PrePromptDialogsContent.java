package com.dalmenia.betdroid_lib.pos;

/**
 * Sitecore texts of the permission pre-prompt dialogs; the app reads none of them yet.
 */
public class PrePromptDialogsContent {
}
