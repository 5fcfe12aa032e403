// Part of the RxPermissions stand-in: a headless fragment that asks for the permissions once it
// is attached, emits whether all were granted, and then removes itself.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private String[] permissions;
    private ObservableEmitter<Boolean> emitter;
    private boolean logging;

    // Used only when the system recreates the fragment; such a copy has nothing to ask.
    public RxPermissionsFragment() {
    }

    RxPermissionsFragment(String[] permissions, ObservableEmitter<Boolean> emitter, boolean logging) {
        this.permissions = permissions;
        this.emitter = emitter;
        this.logging = logging;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions != null) requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || emitter == null) return;
        // An empty answer means the request was interrupted: not granted.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) all = false;
        }
        if (logging) Log.d(RxPermissions.TAG, "granted all: " + all);
        emitter.onNext(all);
        emitter.onComplete();
        emitter = null;
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
