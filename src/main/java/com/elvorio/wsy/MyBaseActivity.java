/*
 * Adds image loading to the base screen. onCreate sets up the process-wide ImageLoader once, and
 * then builds a single option set that both the portrait and banner fields point at.
 * showImageByLoader passes a URL to that loader.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base of the screens that show server images through Universal Image Loader.
 */
public class MyBaseActivity extends UIBaseActivity {
	protected DisplayImageOptions optionsPortrait;
	protected DisplayImageOptions optionsBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader is a process-wide singleton, so only the first screen created initialises it
		// and later screens reuse it.
		if (!ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		// Both fields share one options object, which caches each image in memory and on disk.
		optionsPortrait = optionsBanner = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Loads the image at url into imageView; nType only tells the caller's kinds of image apart.
	 */
	public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int nType) {
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
