/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), a device API that no registry serves. The
 * emulated device has no backlight to control.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int aLight, int aLevel) {
    }
}
