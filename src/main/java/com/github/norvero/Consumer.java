/*
 * Single-argument callback with no result, used by Indicators.Builder to edit one group in place.
 */
package com.github.norvero;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
