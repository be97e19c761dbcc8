/*
 * Adds an error tag to event parameters, but only for AdmobNativeAdapter, based on two public
 * static flags. imageListEmpty takes precedence over contentInstallNull. Both flags are cleared
 * after each such call, so each flag is reported at most once.
 */
package com.norvomex.report;

import android.text.TextUtils;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.AdmobNativeAdapter;
import com.norvomex.adevents.EventParams;

public class ErrorInfoReporter {
	public static boolean contentInstallNull = false;

	public static boolean imageListEmpty = false;

	public static EventParams attachErrorInfo(AbstractAd adapter, EventParams params) {
		if (!(adapter instanceof AdmobNativeAdapter)) {
			return params;
		}
		String errorInfo = "";
		
		if(imageListEmpty){
			errorInfo = "imageListEmpty";
		}else if(contentInstallNull){
			errorInfo = "contentAndInstallNull";
		}
		
		if(!TextUtils.isEmpty(errorInfo)){
			// For example, this gives {"error-info":"imageListEmpty"} as the data value.
			params.put("data", "{\"error-info\":\"" + errorInfo + "\"}");
		}
		imageListEmpty = false;
		contentInstallNull = false;
		
		return params;
	}

}
