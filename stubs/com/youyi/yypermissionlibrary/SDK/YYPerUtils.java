// Replacement for the outside permission library's YYPerUtils, written from its callers: the storage
// permission through the system's own request, and the app's system settings page.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class YYPerUtils {

    /**
     * Answers true at once when WRITE_EXTERNAL_STORAGE is held; otherwise shows msg and asks the
     * system, answering with the user's choice.
     */
    public static void sd(FragmentActivity activity, String msg, OnPerListener onPerListener) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onPerListener.result(true, "");
            return;
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        PerFragment fragment = new PerFragment();
        fragment.mPermission = permission;
        fragment.mMsg = msg;
        fragment.mOnPerListener = onPerListener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "YYPerUtils").commitAllowingStateLoss();
    }

    public static void gotoSettingByPackName(Activity activity, String packName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packName, null));
        activity.startActivity(intent);
    }

    /**
     * A view-less fragment that asks the system for one permission and hands the answer on.
     */
    public static class PerFragment extends Fragment {
        private String mPermission;
        private String mMsg;
        private OnPerListener mOnPerListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(new String[]{mPermission}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (mOnPerListener != null) {
                mOnPerListener.result(granted, granted ? "" : mMsg);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
