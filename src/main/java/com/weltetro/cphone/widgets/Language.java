package com.weltetro.cphone.widgets;

/**
 * Languages the country list is shown in.
 */
public enum Language {
    SIMPLIFIED_CHINESE, TRADITIONAL_CHINESE, ENGLISH
}
