/*
 * Runs the impersonation flow end to end. ImpersonationHelper shows a dialog whose scan button
 * starts QRScanActivity for a result. The test builds that activity from the started intent, takes
 * its result and hands it back through onActivityResult with the same request code. Tokens reach
 * the `tokens` list through the callback, and RecordingOpEventLogger keeps the logged events in
 * order. The scanner's token is set through the "qreader.scan" system property, which is cleared
 * after each test so it does not carry over.
 */
package com.lorroza.android.internaltools.impersonation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lorroza.android.internaltools.R;
import com.lorroza.android.tracker.operational.RecordingOpEventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImpersonationHelperTest {

  /**
   * The callback appends every token it is given. An empty list afterwards means no token was
   * handed on.
   */
  private final List<String> tokens = new ArrayList<>();
  private final RecordingOpEventLogger logger = new RecordingOpEventLogger();
  private Activity activity;
  private ImpersonationHelper helper;
  private int scanRequestCode;

  @Before
  public void setUp() {
    // The AppCompat theme is set because the helper's AlertDialog comes from androidx AppCompat,
    // which needs an AppCompat theme. Camera permission is granted by default, and the denial test
    // revokes it.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    helper = new ImpersonationHelper(activity, tokens::add, logger);
  }

  @After
  public void tearDown() {
    // Clears the token so a test that does not set it scans nothing.
    System.clearProperty("qreader.scan");
  }

  private static AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /** Opens the dialog, taps scan and runs the scanner that the tap started; returns its result. */
  private Intent scan(boolean stopWithoutScanning) {
    helper.start();
    dialog().findViewById(R.id.config_scan).performClick();
    // The click started the scanner for a result. The recorded intent and request code are what
    // the real result will be matched against.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    ActivityController<QRScanActivity> scanner = Robolectric.buildActivity(QRScanActivity.class, started.intent);
    // The theme must be set before setup(), because setup() runs onCreate, where the layout is
    // inflated.
    scanner.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    scanner.setup();
    if (stopWithoutScanning) {
      scanner.get().findViewById(R.id.btn_stop).performClick();
    }
    // Lets any posted work finish before the result is read. A stopped scan still ends with
    // RESULT_OK.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
    // Saved so the tests can return the result under the same request code the helper used.
    scanRequestCode = started.requestCode;
    return shadowOf(scanner.get()).getResultIntent();
  }

  @Test
  public void aScannedTokenIsHandedOn() {
    System.setProperty("qreader.scan", "scanned-token");
    Intent result = scan(false);
    // true means the helper consumed the result. The token reaches the callback once, and the
    // start and success events are logged in that order.
    assertTrue(helper.onActivityResult(scanRequestCode, Activity.RESULT_OK, result));

    assertEquals(Arrays.asList("scanned-token"), tokens);
    assertEquals(Arrays.asList("start impersonation start", "success impersonation start"), logger.events);
  }

  @Test
  public void stoppingAScanWhoseCameraWasDeniedGivesNoToken() {
    // No reader is built without the camera; the stop button still ends the scan.
    shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
    // The scan is stopped before any reader exists, and the result is still consumed without a
    // token.
    Intent result = scan(true);
    assertTrue(helper.onActivityResult(scanRequestCode, Activity.RESULT_OK, result));
    assertTrue(tokens.isEmpty());
  }

  @Test
  public void aStoppedScanOrAnotherRequestCodeGivesNoToken() {
    Intent result = scan(true);
    assertTrue(helper.onActivityResult(scanRequestCode, Activity.RESULT_OK, result));
    // Another request code is not the helper's, so it returns false and the same intent adds no
    // token.
    assertFalse(helper.onActivityResult(scanRequestCode + 1, Activity.RESULT_OK, result));
    assertTrue(tokens.isEmpty());
  }
}
