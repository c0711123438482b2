/*
 * Adapts a framework Fragment's lifecycle calls to a Street View panorama fragment delegate that
 * is reached through a remote interface. Each method forwards to the delegate method of the same
 * name, and any RemoteException is rethrown as RuntimeRemoteException. Methods that take a Bundle
 * give the delegate a fresh Bundle instead of the caller's. That Bundle goes through zzcb.zzb
 * before the call and back toward the caller's Bundle after it. Only onCreate reads the fragment
 * reference, to pass the panorama options from its arguments to the delegate.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
final class zzao implements StreetViewLifecycleDelegate {
    private final IStreetViewPanoramaFragmentDelegate delegate;
    private final Fragment fragment;

    /**
     * Both arguments are null-checked here, so no later method needs to test the fields again.
     */
    public zzao(Fragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback cb) {
        try {
            // The delegate does not get the caller's callback directly; it gets a zzan built from
            // this adapter and the callback.
            delegate.getStreetViewPanoramaAsync(new zzan(this, cb));
        } catch (RemoteException e) {
            // RemoteException is checked and cannot leave this override, so it is wrapped in the
            // unchecked RuntimeRemoteException; every method below does the same.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle safeTemp = new Bundle();
            zzcb.zzb(savedInstanceState, safeTemp);

            // ดึง StreetViewPanoramaOptions จาก arguments ของ fragment มาใส่
            Bundle args = fragment.getArguments();
            // If the arguments are null or lack the key, the delegate receives no options from
            // this step.
            if (args != null && args.containsKey("StreetViewPanoramaOptions")) {
                zzcb.zzc(safeTemp, "StreetViewPanoramaOptions", args.getParcelable("StreetViewPanoramaOptions"));
            }

            // The options are placed in the temp bundle before this call, so the delegate's
            // onCreate can already read them.
            delegate.onCreate(safeTemp);
            // This runs after the delegate call, so anything the delegate put in the temp bundle
            // is applied toward the caller's Bundle.
            zzcb.zzb(safeTemp, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Bundle safeTemp = new Bundle();
            zzcb.zzb(savedInstanceState, safeTemp);
            // The inflater and container cross the interface as IObjectWrapper values, and the
            // result is unwrapped back into a View.
            IObjectWrapper result = delegate.onCreateView(
                    ObjectWrapper.wrap(inflater),
                    ObjectWrapper.wrap(container),
                    safeTemp);
            zzcb.zzb(safeTemp, savedInstanceState);
            return ObjectWrapper.unwrap(result);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle sourceA, @Nullable Bundle sourceB) {
        try {
            Bundle safeTemp = new Bundle();
            // The delegate only sees this temp bundle and never the caller's sourceB.
            zzcb.zzb(sourceB, safeTemp);
            // sourceA ไม่ถูกส่งต่อ ส่ง null แทน
            delegate.onInflate(ObjectWrapper.wrap(activity), null, safeTemp);
            zzcb.zzb(safeTemp, sourceB);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle safeTemp = new Bundle();
            zzcb.zzb(savedInstanceState, safeTemp);
            delegate.onSaveInstanceState(safeTemp);
            // The caller's Bundle is touched only through this step, after the delegate has
            // written into the temp bundle.
            zzcb.zzb(safeTemp, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            // onStart, like onStop, onPause, onResume and onLowMemory, takes no Bundle, so it is
            // forwarded with no temp bundle step.
            delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
