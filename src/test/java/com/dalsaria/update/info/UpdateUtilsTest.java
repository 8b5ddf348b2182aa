/*
 * Checks UpdateUtils from the update library under Robolectric. install must either start the
 * system installer through the FileProvider URI or log a failure. The device queries must return
 * the channel, the version codes with -1 for a missing package, and a device code of 32 hex
 * digits, and checkPermissions must show no toast once the permission is held.
 */
package com.dalsaria.update.info;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update library's installer start and the device answers it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("dbUpdate").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void installOpensTheInstallerThroughTheFileProviderOrReportsFailure() throws Exception {
        File apk = new File(context.getFilesDir(), "update.apk");
        assertTrue(apk.createNewFile());
        // While no activity resolves the install intent, install starts nothing and logs "install
        // failed".
        UpdateUtils.install(context, apk);
        assertNull(shadowOf(context).getNextStartedActivity());
        assertTrue(logged("install failed"));

        // The registered intent has to match the one install builds, with the same FileProvider
        // authority, URI and APK MIME type, for the package manager to resolve it to the
        // installer.
        Uri uri = FileProvider.getUriForFile(context, "com.TVvideo.douyin.fileprovider", apk);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "InstallStart";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, installer);

        UpdateUtils.install(context, apk);

        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getData());
        // The read grant flag is what lets the installer open the content URI.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(logged("install started"));
    }

    @Test
    public void deviceAnswers() {
        assertEquals("default", UpdateUtils.getChannel(context));
        assertEquals(1, UpdateUtils.getVersionCode(context, context.getPackageName()));
        // A package that is not installed gives -1 rather than an exception.
        assertEquals(-1, UpdateUtils.getVersionCode(context, "no.such.app"));
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // READ_PHONE_STATE is granted first, and the device code is then 32 lowercase hex digits.
        assertTrue(UpdateUtils.getDeviceCode(context).matches("[0-9a-f]{32}"));
        UpdateUtils.checkPermissions(context);
        // With the permission held, checkPermissions shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
