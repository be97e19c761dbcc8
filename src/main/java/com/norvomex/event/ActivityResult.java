/*
 * Holder, with getters only, for the three values Android passes to onActivityResult: the request
 * code, the result code and the optional result Intent, plus a toString that prints all three for
 * logging.
 */
package com.norvomex.event;

import android.content.Intent;

public class ActivityResult
{
	private int	      requestCode;
	private int	      resultCode;
	private Intent	data;
	
	public ActivityResult(int requestCode, int resultCode, Intent data) {
		super();
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}
	
	public Intent getData()
	{
		return data;
	}
	
	public int getRequestCode()
	{
		return requestCode;
	}
	
	public int getResultCode()
	{
		return resultCode;
	}

	@Override
	public String toString() {
		return "ActivityResult [requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + "]";
	}
	
}
