/*
 * Runs a workflow page in a WebView. onCreate copies the user name, workflow type and two tokens
 * from the intent extras. getURL then builds the address from the portal's AppUrls, and
 * getWebViewClient passes the name and type to a WorkflowWebViewClient.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.web.WorkflowWebViewClient;

public class WorkflowWebViewActivity extends AbstractWebViewActivity {

    private String userName;
    private int workflowType;
    private String sessionToken;
    private String userToken;

    @Override
    public String getURL() {
        return AppUrls.portal().getWorkflow(workflowType, sessionToken, userToken);
    }

    @Override
    public WebViewClient getWebViewClient() {
        // A new client is built on every call; nothing is cached.
        return new WorkflowWebViewClient(this, userName, workflowType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        CookieSyncManager.createInstance(this);
        CookieManager.getInstance();

        userName = bundle.getString("username");
        workflowType = bundle.getInt("workflowType");
        sessionToken = bundle.getString("sessionToken");
        userToken = bundle.getString("userToken");

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the workflow page to Tracker on every resume, not only the first.
        Tracker.handleWorkflowWebPage();
    }

}
