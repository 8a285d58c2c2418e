/*
 * Downloads an APK from a given URL through the system DownloadManager into the app's external
 * downloads folder, shows a horizontal progress dialog while it runs, and launches the package
 * installer when the download completes. The constructor calls init, which checks that the
 * download provider is enabled, sets up the preferences and manager, and then calls downloadAPK.
 * downloadAPK starts a polling thread that reads progress for the download id kept in shared
 * preferences and posts it to the dialog through a Handler. It then registers the completion
 * receiver, enqueues the request and stores its id. The receiver stops the polling through the
 * volatile isDownloading flag, unregisters itself and dismisses the dialog on success or failure.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;

import java.io.File;

public class DownloadNewVersion {

	private String downloadURLPath;
	/**
	 * Shared-preferences key under which the id of the latest enqueued download is stored; both
	 * the polling thread and the receiver read the id back through it.
	 */
	private String downloadIdKey = "DOWNLOAD_ID";
	private String apkFileName;

	private Context mContext;
	private ProgressDialog progressDialog;
	private SharedPreferences preferences;
	private DownloadManager apkDownloadManager;
	/**
	 * Written by the receiver and read by the polling thread; volatile so that the loop sees a
	 * false written on another thread and exits.
	 */
	private volatile boolean isDownloading = false;
	private String destinationFolder = Environment.DIRECTORY_DOWNLOADS;
	private Handler progressHandler;

	public DownloadNewVersion(Context context, String downloadURLPath) {
		mContext = context;
		this.downloadURLPath = downloadURLPath;
		// The Handler is bound to the Looper of the constructing thread, so the constructor must
		// run on a thread that has a Looper; progress updates posted here touch the dialog on that
		// thread.
		progressHandler = new Handler();
		apkFileName = BetdroidApplication.instance().getPackageName() + ".apk";
		init();
	}

	/**
	 * Check if folder exists, if not so then creating it; If folder exists then
	 * check if file exists if so file then delete.
	 */
	private void checkFolder() {
		// mkdirs returns true only when it creates the directory, so a leftover APK is looked for
		// and deleted only when the folder already existed.
		if (!isNeedCreateFolder(destinationFolder)) {
			if (isFileExists(apkFileName)) {
				deleteFile(apkFileName);
			}
		}
	}

	/**
	 * Create new progress bar dialog.
	 */
	private void createProgressDialog() {
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setMessage(mContext.getResources().getString(R.string.downloading_msg_text));
		progressDialog.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_dialog_progress));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Delete an file from downloading folder
	 *
	 * @param apkFileName
	 *        FileName which needs to delete
	 * @return true if it is deleted else other way it is false
	 */
	private boolean deleteFile(String apkFileName) {
		return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName).delete();
	}

	/**
	 * Download the new APK file from the source and update the progress dialog thread.
	 */
	private void downloadAPK() {
		try {
			checkFolder();
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURLPath));
			request.setTitle(mContext.getResources().getString(R.string.downloading_msg_text));
			request.setDestinationInExternalFilesDir(mContext, destinationFolder, apkFileName);

			createProgressDialog();

			Thread downloadThread = new Thread(new Runnable() {
				@Override
				public void run() {
					isDownloading = true;
					// Polls in a tight loop until the receiver sets isDownloading to false; the id
					// is reread on each pass, so the loop picks up the value stored after enqueue.
					while (isDownloading) {
						// get download status
						DownloadManager.Query query = new DownloadManager.Query();
						query.setFilterById(preferences.getLong(downloadIdKey, 0));
						Cursor cursor = apkDownloadManager.query(query);
						if (cursor != null) {
							if (cursor.moveToFirst()) {
								int bytes_downloaded = cursor.getInt(cursor
										.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
								int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
								int dl_progress = 0;
								// The total size can be unknown (-1) early on, and then progress
								// stays 0. The 100L makes the product a long: 30,000,000 bytes
								// times 100 would overflow an int, and 2,500,000 of 10,000,000
								// bytes gives 25.
								if (bytes_downloaded > 0 && bytes_total > 0) {
									dl_progress = (int) (bytes_downloaded * 100L / bytes_total);
								}
								final int final_dl_progress = dl_progress;
								// The ProgressDialog is updated on the Handler's thread, not on
								// this worker thread.
								progressHandler.post(new Runnable() {
									@Override
									public void run() {
										progressDialog.setProgress(final_dl_progress);
									}
								});
							}
							cursor.close();
						}
					}
				}
			});
			downloadThread.start();

			// Registered before enqueue, so a completion broadcast cannot arrive before the
			// receiver is in place.
			mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

			long lastDownload = apkDownloadManager.enqueue(request);

			// Saving the id lets the poller and the receiver query this download; apply writes it
			// asynchronously.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong(downloadIdKey, lastDownload);
			editor.apply();

		} catch (Resources.NotFoundException e) {
			KibanaEventTracker.getInstance().logDownloadApkErrorStatus("URL : " + downloadURLPath + ", exception: " + e.getMessage() + ", stackTrace : + " + e.getStackTrace().toString());
			e.printStackTrace();
		} catch (Exception e) {
			KibanaEventTracker.getInstance().logDownloadApkErrorStatus("URL : " + downloadURLPath + ", exception: " + e.getMessage() + ", stackTrace : + " + e.getStackTrace().toString());
		}
	}

	// finishes the activity and kills the app process
	private void finishApp() {
		((Activity) mContext).finish();
		// Runs after finish on the Activity, which mContext must be for the cast to succeed;
		// killing the current pid ends the whole app process.
		try {
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		try {
			// getApplicationEnabledSetting throws IllegalArgumentException when no such package
			// exists, and the catch below handles that the same way as a disabled provider.
			int downloadManagerStatus = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

			if (downloadManagerStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
				downloadManagerStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
				downloadManagerStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER){
				// download service is disabled, so we can't continue
				finishApp();

			}else{

				// Both must be set before downloadAPK runs, because its thread and the receiver
				// use them.
				preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
				apkDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

				downloadAPK();
			}
		}catch (IllegalArgumentException e ){
			e.printStackTrace();
			finishApp();
		}
	}

	/**
	 * Check if given filename is already exists
	 *
	 * @param filePath
	 *        FileName to check
	 * @return if File is exists then it will return true else it will return false
	 */
	private boolean isFileExists(String filePath) {
		return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filePath).exists();
	}

	private boolean isNeedCreateFolder(String folderName) {
		// mkdirs returns false both when the directory already exists and when it cannot be
		// created.
		return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName).mkdirs();
	}

	/**
	 * Open APK Installer after downloading, using a FileProvider content URI.
	 *
	 * @param file
	 *        File need to opening
	 */
	private void openApkInstallerAPI24(File file) {

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The authority must match a FileProvider declared for this package, and getUriForFile
			// throws IllegalArgumentException for a file outside that provider's configured paths;
			// the catch below swallows it.
			String authority = mContext.getApplicationContext().getPackageName() + ".provider";
			Uri fileUri = FileProvider.getUriForFile(mContext, authority, file);
			intent.setData(fileUri);
			// Lets the installer read the content URI without direct access to the file.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open APK Installer after downloading.
	 *
	 * @param file
	 *        File need to opening
	 */
	private void openApkInstallerAPIBelow24(File file) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A plain file URI is used only below API 24; from N on, exposing one in an intent
			// throws, so the receiver takes the content URI path on those versions.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Show Dialog when SDCard is no more there
	 *
	 * @param text
	 *        Message to show in dialog
	 */
	private void showDialogAndFinishApp(String text) {
		UiHelper.createDialog(mContext, text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The app finishes only when the user clicks the dialog button.
				finishApp();
			}
		}).show();
	}

	/**
	 * Acts on the status of the stored download id for each ACTION_DOWNLOAD_COMPLETE broadcast;
	 * any status other than success or failure leaves the receiver registered and the dialog
	 * showing.
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// get download status
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(preferences.getLong(downloadIdKey, 0));
			Cursor cursor = apkDownloadManager.query(query);

			if (cursor != null) {

				if (cursor.moveToFirst()) {

					int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

					switch (status) {

					case DownloadManager.STATUS_SUCCESSFUL:
						isDownloading = false;
						// Records the running app's version code before handing the APK to the
						// installer.
						Prefs.setLastVersionCodeApp(mContext.getApplicationContext(), ActivityHelper.versionCode(mContext.getApplicationContext()));

						// Same location as the request destination: the external files dir for
						// destinationFolder plus apkFileName.
						String fileUrl = mContext.getExternalFilesDir(destinationFolder).getAbsolutePath() + "/" + apkFileName;

						File file = new File(fileUrl);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							openApkInstallerAPI24(file);
						} else {
							openApkInstallerAPIBelow24(file);
						}
						mContext.unregisterReceiver(downloadReceiver);
						progressDialog.dismiss();
						break;

					case DownloadManager.STATUS_FAILED:
						// Only a missing storage device shows the message dialog that finishes the
						// app; any other failure reason just dismisses the progress dialog.
						if(reason == DownloadManager.ERROR_DEVICE_NOT_FOUND){
							String sdCardRemovedMessage = mContext.getResources().getString(R.string.missing_sd_card);
							showDialogAndFinishApp(sdCardRemovedMessage);
						}
						mContext.unregisterReceiver(downloadReceiver);
						progressDialog.dismiss();
						isDownloading = false;
						break;
					}
				}
				cursor.close();
			}
		}
	};
}
