/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry here
 * serves: only the members the app calls, done on the platform runtime permission request through
 * a headless androidx Fragment.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that makes the platform permission request and passes the answer to the
 * waiting emitter.
 */
public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, ObservableEmitter<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
        if (emitter == null || emitter.isDisposed()) {
            return;
        }
        // An empty answer means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
