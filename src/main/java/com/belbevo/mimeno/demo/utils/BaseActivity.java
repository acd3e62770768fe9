/*
 * Base for the demo activities. onCreate opens the private preferences store "EwDemo", which every
 * save and get helper uses, so those helpers only work after super.onCreate has run. The dialog,
 * toast and visibility helpers post their work with runOnUiThread, so they can be called from any
 * thread. hideNavigationBar is a hook called on start, on resume and when window focus is gained;
 * it is empty here.
 */
package com.belbevo.mimeno.demo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {

	/**
	 * Stays null until onCreate; every preference helper dereferences it.
	 */
	private SharedPreferences mSharedPreferences;

	private static final boolean HIDE_NAVIGATION = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSharedPreferences = getSharedPreferences("EwDemo", MODE_PRIVATE);
	}

	/**
	 * A null or empty title or button text falls back to a default. A null listener gets a button
	 * that only dismisses. The dialog cannot be cancelled, so only the button closes it.
	 */
	protected void showOneBtnDialog(final String title, final String msg, final String btnText, final DialogInterface.OnClickListener listener) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
				builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title);
				builder.setMessage(msg);
				builder.setPositiveButton(TextUtils.isEmpty(btnText) ? "确定" : btnText, listener == null ? new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				} : listener);
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}

	/**
	 * The left button is the negative one and the right button is the positive one. Each follows
	 * the same fallbacks as the single-button dialog.
	 */
	protected void showTwoBtnDialog(final String title, final String msg,
										   final String leftBtnText, final DialogInterface.OnClickListener leftListener,
									final String rightBtnText, final DialogInterface.OnClickListener rightListener) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
				builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title);
				builder.setMessage(msg);
				builder.setNegativeButton(TextUtils.isEmpty(leftBtnText) ? "取消" : leftBtnText, leftListener == null ? new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				} : leftListener);
				builder.setPositiveButton(TextUtils.isEmpty(rightBtnText) ? "确定" : rightBtnText, rightListener == null ? new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				} : rightListener);
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}

	/**
	 * The home intent is started before System.exit, because nothing after exit runs. NEW_TASK
	 * launches the home screen in its own task.
	 */
	protected void exitGame() {
		finish();
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(home);
		System.exit(0);
	}

	/**
	 * A null view is ignored before anything is posted.
	 */
	protected void showView(final View view) {
		if (view == null) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * When gone is true the view is hidden and frees its layout space; when false it keeps that
	 * space.
	 */
	protected void hideView(final View view, final boolean gone) {
		if (view == null) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(gone ? View.GONE : View.INVISIBLE);
			}
		});
	}

	/**
	 * Every message gets the "Demo: " prefix and is shown for the long duration.
	 */
	protected void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseActivity.this, "Demo: "+msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Landscape or undefined orientation returns false.
	 */
	protected boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	@Override
	protected void onStart() {
		super.onStart();
		hideNavigationBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideNavigationBar();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideNavigationBar();
		}
	}

	protected void hideNavigationBar() {
	}

	/**
	 * apply writes to disk in the background, but reads through the same SharedPreferences see the
	 * new value at once.
	 */
	protected void saveStringToSP(String tag, String content) {
		mSharedPreferences.edit().putString(tag, content).apply();
	}

	/**
	 * defContent is returned when the key is absent.
	 */
	protected String getStringFromSP(String tag, String defContent) {
		return mSharedPreferences.getString(tag, defContent);
	}

	protected void saveIntegerToSP(String tag, int value) {
		mSharedPreferences.edit().putInt(tag, value).apply();
	}

	protected int getIntFromSP(String tag, int defValue) {
		return mSharedPreferences.getInt(tag, defValue);
	}

	protected void saveFloatToSP(String tag, float value) {
		mSharedPreferences.edit().putFloat(tag, value).apply();
	}

	protected float getFloatFromSP(String tag, float defValue) {
		return mSharedPreferences.getFloat(tag, defValue);
	}

	protected void saveBooleanToSP(String tag, boolean value) {
		mSharedPreferences.edit().putBoolean(tag, value).apply();
	}

	protected boolean getBooleanFromSP(String tag, boolean defValue) {
		return mSharedPreferences.getBoolean(tag, defValue);
	}

	/**
	 * Returns the activity itself, for use inside anonymous inner classes where this means
	 * something else.
	 */
	protected Activity getAct() {
		return BaseActivity.this;
	}
}
