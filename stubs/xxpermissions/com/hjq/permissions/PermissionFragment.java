/*
 * Stand-in for the unserved XXPermissions library: only the members this project calls, written
 * from its call sites.
 */
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Map;

/** Headless fragment that asks the system for permissions once and removes itself afterwards. */
public final class PermissionFragment extends Fragment {

    private static final String ARG_PERMISSIONS = "permissions";

    private OnPermissionCallback mCallback;

    private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    static void launch(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null || savedInstanceState != null) {
            // Recreated by the system: the caller's callback is gone, so nobody waits for a result.
            remove();
            return;
        }
        ArrayList<String> permissions = requireArguments().getStringArrayList(ARG_PERMISSIONS);
        mLauncher.launch(permissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        FragmentActivity activity = getActivity();
        ArrayList<String> permissions = requireArguments().getStringArrayList(ARG_PERMISSIONS);
        remove();
        if (callback != null && activity != null) {
            XXPermissions.dispatchResult(activity, permissions, callback);
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
