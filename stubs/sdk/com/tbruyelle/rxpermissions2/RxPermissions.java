// Stand-in for RxPermissions 2: request() emits true when every permission is granted. Missing
// ones are asked for through a headless fragment (RxPermissionsFragment) on the activity.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                boolean all = true;
                for (String p : permissions) {
                    if (!isGranted(p)) all = false;
                }
                if (all) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                if (logging) Log.d(TAG, "requesting " + java.util.Arrays.toString(permissions));
                // commit(), not commitNow(): the caller may be inside a fragment transaction.
                host().getSupportFragmentManager().beginTransaction()
                        .add(new RxPermissionsFragment(permissions, emitter, logging), TAG)
                        .commit();
            }
        });
    }

    // The activity is looked up when needed, as a fragment may not be attached when this is built.
    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }
}
