package com.ralrelin.qs;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dornero.android.Skynet;

public class GameApplication extends Application {
	@Override
	protected void attachBaseContext(Context mContext) {
		Log.i("application","attachBaseContext");
		// Runs before super.attachBaseContext so Skynet gets the base context first. The hook only
		// fires when the manifest meta-data IDREAMSKY_RALRELIN_APPLICATION_TYPE is a non-empty
		// string. A missing bundle or key skips it silently.
		idreamskyAttachBaseContext(mContext);
		super.attachBaseContext(mContext);
		
	}
	private void idreamskyAttachBaseContext(Context mContext){
		PackageManager packageManager = mContext.getPackageManager();  
		ApplicationInfo applicationInfo = null;  
		try {  
		    applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
		    if(applicationInfo != null){
			    Bundle bundle = applicationInfo.metaData;  
			    if (bundle != null) {  
			    	String appType = bundle.getString("IDREAMSKY_RALRELIN_APPLICATION_TYPE");
			    	if(appType != null && !"".equals(appType)){
			    		Skynet.attachBaseContext(mContext, appType);
			    	}
			    } 
		    }
		} 
		catch (PackageManager.NameNotFoundException e) {  
		    // A failed package lookup is only logged, and startup continues without the Skynet
		    // hook.
		    Log.i("application", "no such attachBaseContext data");
		}
	}
}
