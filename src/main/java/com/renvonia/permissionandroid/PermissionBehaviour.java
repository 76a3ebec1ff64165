package com.renvonia.permissionandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionBehaviour
{

  /**
   * Request code sent with the camera request, so the result callback can match on 401.
   */
  private static final int CAMERA_PERMISSION_REQUEST_CODE = 401;

  /** Request code sent with the location request, apart from the camera's 401. */
  private static final int LOCATION_PERMISSION_REQUEST_CODE = 402;

  /**받는놈이 카메라 권한을 줫는지 안줫는지 */
  public boolean _IsEnablePermissionCamera( Context _CTX )
  {
    // Reads the current grant state only and never prompts the user.
    int _result = ContextCompat.checkSelfPermission( _CTX, android.Manifest.permission.CAMERA );

    if( _result == PackageManager.PERMISSION_GRANTED ) { return true; }
    else { return false; }
  }

  /** 받는놈이 위치 권한을 줫는지 안줫는지 */
  public boolean _IsEnablePermissionLocation( Context _CTX )
  {
    // Only fine location counts; a coarse-only grant returns false.
    int _result = ContextCompat.checkSelfPermission( _CTX, android.Manifest.permission.ACCESS_FINE_LOCATION );

    if( _result == PackageManager.PERMISSION_GRANTED ) { return true; }
    else { return false; }
  }


  /** GPS 위치 서비스가 켜져 있으면 true, 꺼져 있으면 false. */
  public boolean _IsEnableLocationServices( Context _CTX )
  {
    LocationManager _locManage = (LocationManager) _CTX.getSystemService( Context.LOCATION_SERVICE );
    // Only the GPS provider is checked, so network location alone still yields false.
    boolean gps_enabled = _locManage.isProviderEnabled( LocationManager.GPS_PROVIDER );
    // 얘가 알려줌. 트루면 그냥 위치서비스 가져가 아니면 줘야함
    if( gps_enabled ) { return true; } else { return false; }
  }

  /** Send me Context and Enjoy */
  public void _ShowCameraPermission( Context _CTX )
  {
    _ShowPermission( _CTX, android.Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE );
  }

  public void _ShowLocationPermission( Context _CTX )
  {
    _ShowPermission( _CTX, android.Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_REQUEST_CODE );
  }

  private void _ShowPermission( Context _CTX, String _permission, int _requestCode )
  {
    // The cast requires _CTX to be an Activity; any other Context throws ClassCastException.
    if( ActivityCompat.shouldShowRequestPermissionRationale((Activity)_CTX, _permission ) )
    {
      // The plug-in shows no rationale of its own, so it asks again.
      ActivityCompat.requestPermissions( (Activity)_CTX, new String[]{_permission}, _requestCode );
    }
    else
    {
      // No explanation needed, we can request the permission.
      ActivityCompat.requestPermissions( (Activity)_CTX, new String[]{_permission}, _requestCode );
    }
  }

  /** Opens the system's location settings, so the user can switch GPS on. */
  public void _ShowLocationService( Context _CTX )
  {
    _CTX.startActivity( new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ) );
  }

}
