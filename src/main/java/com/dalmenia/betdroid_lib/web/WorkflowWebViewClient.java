/*
 * Handles navigation events from a WebView that runs a login or signup workflow. When a link's
 * path ends in the APK extension, the link is taken from the WebView and handed to the system
 * DownloadManager, which saves the file to the app's external Downloads folder. The download ID is
 * stored in app-level preferences. When a download-complete broadcast arrives, a receiver looks up
 * that ID and either starts the package installer or shows an error toast. Links using the bwin
 * scheme instead open the home activity, carrying along at most one post-login extra taken from
 * the hosting activity's intent.
 */
package com.dalmenia.betdroid_lib.web;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.io.File;

public class WorkflowWebViewClient extends BaseWebViewClient
{
    /**
     * The same file name is the download destination and the file handed to the installer, so the
     * two stay in step only through this constant.
     */
    private final String APK_NAME = "bwin-premium.apk";
    
    private SharedPreferences preferenceManager;
    /**
     * Preference key for the ID that enqueue returns; the receiver reads it back to query the
     * right download.
     */
    private String Download_ID = "DOWNLOAD_PREMIUM_TASK_ID";
    private Context context = BetdroidApplication.instance().getApplicationContext();
    private BroadcastReceiver downloadReceiver;

    public WorkflowWebViewClient( Activity activity, String userName, int workflowType )
    {
        super( activity );

        preferenceManager = Prefs.getDefaultSharedPrefAppLevel( context );
        // Runs on each download-complete broadcast while registered, and unregisters itself after
        // the first one it handles, whatever the outcome.
        downloadReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive( Context context, Intent intent )
            {
                DownloadManager.Query query = new DownloadManager.Query();
                // If no ID has been stored, 0 is queried, which finds no row, so nothing is
                // installed or shown.
                query.setFilterById( preferenceManager.getLong( Download_ID, 0 ) );
                DownloadManager downloadManager = ( DownloadManager ) context.getSystemService( Context.DOWNLOAD_SERVICE );
                Cursor finalCursor = downloadManager.query( query );
                if ( finalCursor.moveToFirst() )
                {
                    int status = finalCursor.getInt( finalCursor.getColumnIndex( DownloadManager.COLUMN_STATUS ) );
                    int reason = finalCursor.getInt( finalCursor.getColumnIndex( DownloadManager.COLUMN_REASON ) );
                    if ( status == DownloadManager.STATUS_SUCCESSFUL )
                    {
                        // Start the installer for the downloaded package
                        File apkFile = new File( context.getExternalFilesDir( Environment.DIRECTORY_DOWNLOADS ), APK_NAME );
                        Intent installIntent = new Intent( Intent.ACTION_VIEW ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                        installIntent.setDataAndType( Uri.fromFile( apkFile ), "application/vnd.android.package-archive" );
                        context.startActivity( installIntent );
                    }
                    else if ( status == DownloadManager.STATUS_FAILED && reason == DownloadManager.ERROR_DEVICE_NOT_FOUND )
                    {
                        UiHelper.showToast( context, context.getResources().getString( R.string.error_technicalError ),
                                Toast.LENGTH_LONG );
                    }
                }
                context.unregisterReceiver( this );
            }
        };
    }

    /**
     * Copies only the first extra found, checking in this order: portal action, fragment with its
     * arguments, casino game, deposit deeplink, slider game, internal browser. For example, an
     * intent that holds both post_login_fragment and post_login_casino_game passes on only the
     * fragment name and its arguments.
     */
    private void attachExtra( Intent intent )
    {
        Intent activityIntent = mActivity.getIntent();
        if( activityIntent.hasExtra( "post_login_portal_action" ) )
        {
            intent.putExtra( "post_login_portal_action"
                    , activityIntent.getBundleExtra( "post_login_portal_action" ) );
        }
        else if( activityIntent.hasExtra( "post_login_fragment" ) )
        {
            intent.putExtra( "post_login_fragment"
                    , activityIntent.getStringExtra( "post_login_fragment" ) );
            intent.putExtra( "post_login_fragment_arguments"
                    , activityIntent.getBundleExtra( "post_login_fragment_arguments" ) );
        }
        else if ( activityIntent.hasExtra( "post_login_casino_game" ))
        {
            intent.putExtra( "post_login_casino_game", activityIntent.getStringExtra( "post_login_casino_game" ) );
        }
        else if ( activityIntent.hasExtra( "post_login_deposit_deeplink" ))
        {
            intent.putExtra( "post_login_deposit_deeplink", activityIntent.getStringExtra( "post_login_deposit_deeplink" ) );
        }
        else if ( activityIntent.hasExtra( "post_login_slider_game" ) )
        {
            // Since hasExtra has already passed, the -2 default is used only if the stored value
            // is not an int.
            intent.putExtra( "post_login_slider_game", activityIntent.getIntExtra( "post_login_slider_game", -2 ) );
        }
        else if ( activityIntent.hasExtra( "post_login_internal_browser" ))
        {
            intent.putExtra( "post_login_internal_browser", activityIntent.getStringExtra( "post_login_internal_browser" ));
        }
    }

    /**
     * A link to an APK is the premium app: the DownloadManager fetches it under
     * DOWNLOAD_PREMIUM_TASK_ID and downloadReceiver starts its installer.
     */
    @Override
    public boolean onShouldOverrideUrlLoading( WebView view, Uri uri, String url )
    {
        String path = uri.getPath();
        if ( path == null || !path.endsWith( BwinConstants.ANDROID_APK_EXTENSION ) )
            return false;
        DownloadManager.Request request = new DownloadManager.Request( uri );
        request.setDestinationInExternalFilesDir( context, Environment.DIRECTORY_DOWNLOADS, APK_NAME );
        // The receiver is registered before enqueue so that a download finishing quickly is not
        // missed.
        context.registerReceiver( downloadReceiver, new IntentFilter( DownloadManager.ACTION_DOWNLOAD_COMPLETE ) );
        DownloadManager downloadManager = ( DownloadManager ) context.getSystemService( Context.DOWNLOAD_SERVICE );
        preferenceManager.edit().putLong( Download_ID, downloadManager.enqueue( request ) ).apply();
        return true;
    }

    @Override
    public void onInterceptBwinUriScheme( WebView view, Uri uri )
    {
        try
        {
            // The URI is passed unchanged as ACTION_VIEW data, so the home activity decides how to
            // handle it.
            Intent intent = new Intent( mActivity, AppHelper.getInstance().getHomeActivityClass() );
            intent.setData( uri );
            intent.setAction( Intent.ACTION_VIEW );
            attachExtra( intent );
            mActivity.startActivity( intent );
        } catch ( ActivityNotFoundException e )
        {
            // If the home activity cannot be started, the error is only logged and the WebView
            // gets no other signal.
            Logger.e( e );
        }
    }
}
