// Stand-in for WheelView / Android-PickerView 4.1 (com.contrarywind:wheelview:4.1.0, com.contrarywind:Android-PickerView:4.1.9), not served here; written from the app's calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
