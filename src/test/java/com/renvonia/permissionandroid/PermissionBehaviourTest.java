/*
 * Robolectric tests pin down how PermissionBehaviour reads camera and fine-location grants and the
 * GPS provider, asks for permissions with fixed request codes, and opens location settings. JUnit
 * builds a new test instance for each test, so every test gets its own set-up activity and plugin,
 * and grants made through the application shadow last only within that test.
 */
package com.renvonia.permissionandroid;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.location.LocationManager;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionBehaviourTest {
  private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
  private final PermissionBehaviour plugin = new PermissionBehaviour();

  @Test
  public void cameraGrantIsRead() {
    assertFalse(plugin._IsEnablePermissionCamera(game));
    shadowOf(game.getApplication()).grantPermissions(permission.CAMERA);
    assertTrue(plugin._IsEnablePermissionCamera(game));
  }

  @Test
  public void onlyFineLocationCounts() {
    shadowOf(game.getApplication()).grantPermissions(permission.ACCESS_COARSE_LOCATION);
    // Coarse location alone must read as not granted.
    assertFalse(plugin._IsEnablePermissionLocation(game));
    shadowOf(game.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION);
    assertTrue(plugin._IsEnablePermissionLocation(game));
  }

  @Test
  public void onlyGpsCounts() {
    var location = shadowOf(game.getSystemService(LocationManager.class));
    location.setProviderEnabled(GPS_PROVIDER, false);
    // Network on with GPS off shows that the network provider alone does not count.
    location.setProviderEnabled(NETWORK_PROVIDER, true);
    assertFalse(plugin._IsEnableLocationServices(game));
    location.setProviderEnabled(GPS_PROVIDER, true);
    assertTrue(plugin._IsEnableLocationServices(game));
  }

  @Test
  public void asksForCamera() {
    assertAsks(permission.CAMERA, 401, () -> plugin._ShowCameraPermission(game));
  }

  @Test
  public void asksForFineLocation() {
    assertAsks(permission.ACCESS_FINE_LOCATION, 402, () -> plugin._ShowLocationPermission(game));
  }

  /**
   * Runs show once and checks for a single-permission request with the given code, then marks the
   * rationale as due and runs show again; a new request must still be recorded, so the rationale
   * flag must not stop the request.
   */
  private void assertAsks(String asked, int requestCode, Runnable show) {
    show.run();
    var request = shadowOf(game).getLastRequestedPermission();
    assertArrayEquals(new String[] {asked}, request.requestedPermissions);
    assertEquals(requestCode, request.requestCode);
    shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(asked, true);
    show.run();
    assertNotSame(request, shadowOf(game).getLastRequestedPermission());
  }

  @Test
  public void opensLocationSettings() {
    plugin._ShowLocationService(game);
    // The plugin must start an activity with the location-source settings action.
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(game).getNextStartedActivity().getAction());
  }
}
