/*
 * Callback that reports which page position became selected.
 */
package io.orange.exchange.callback;

public interface SimplePagerListerner {
    void onPageSelected(int position);
}
