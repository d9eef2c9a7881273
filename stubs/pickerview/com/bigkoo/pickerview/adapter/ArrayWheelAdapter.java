// Stand-in for WheelView / Android-PickerView 4.1 (com.contrarywind:wheelview:4.1.0, com.contrarywind:Android-PickerView:4.1.9), not served here; written from the app's calls.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** Wheel items from a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) return items.get(index);
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
