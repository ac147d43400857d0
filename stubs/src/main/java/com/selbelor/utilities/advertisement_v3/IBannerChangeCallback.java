/*
 * Stand-in for the ads layer: told when the banner changes. The stand-in shows no banner.
 */
package com.selbelor.utilities.advertisement_v3;

public interface IBannerChangeCallback {

    public void BannerChangedNotification(boolean aShowingAds);
}
