/*
 * Looks up the installed app's versionName through the package manager.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

	/**
	 * The versionName of the manifest, or an empty string when the package is unknown.
	 */
	public static String getVersionName(Context context) {
		try {
			// The app asks about its own package with flags 0, since versionName needs no extra
			// details.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
