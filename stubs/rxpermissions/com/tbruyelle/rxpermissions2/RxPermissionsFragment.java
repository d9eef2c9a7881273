// Stand-in for RxPermissions 0.10 (com.github.tbruyelle:rxpermissions, not served here), written from the app's calls:
// the headless fragment that asks for permissions and emits the result of each request.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 42;

    Observable<Boolean> request(String[] permissions) {
        PublishSubject<Boolean> result = PublishSubject.create();
        // This stub gives each request a new code from 42 up; the library always uses 42 with one
        // subject per permission.
        int requestCode = nextRequestCode++ & 0xffff;
        pending.put(requestCode, result);
        return result.doOnSubscribe(d -> requestPermissions(permissions, requestCode));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> result = pending.remove(requestCode);
        if (result == null) return;
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) granted &= grant == PackageManager.PERMISSION_GRANTED;
        result.onNext(granted);
        result.onComplete();
    }
}
