/*
 * Holds one constant: the HTTP address of a device registration script.
 */
package com.zenrorix.FcmMessaging;

public class EndPoints {
    public static final String URL_REGISTER_DEVICE = "http://app-backend.example/Desi_Hot_Stories/fcm/RegisterDevice.php";
}
