/*
 * Receives log text; FaqService's no-argument constructor supplies one that discards it.
 */
package com.cyrazo.dlan2.faq;

public interface Logger {
    void log(String text);
}
