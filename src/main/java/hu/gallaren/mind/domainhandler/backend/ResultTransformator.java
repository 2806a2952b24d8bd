/*
 * Turns a downloaded or cached response into the task's result object, either blocking or
 * asynchronously, through separate transformer classes, while a static helper supplies the default
 * JSON parsing.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.text.TextUtils;

import com.google.gson.Gson;

import hu.gallaren.mind.utils.GsonInjector;

public class ResultTransformator {

	/** Default validity length */
	public static final long VALIDITY_LENGTH_DEFAULT = 60 * 1000;

	private final SingleBackendTask mTask;
	private final HttpResponse mResponse;

	public ResultTransformator(SingleBackendTask task, HttpResponse response) {
		mTask = task;
		mResponse = response;
	}
	
	public static Object defaultProcessResponse(String result, SingleBackendTask task) {
		Object gsonObject = null;
		
		// Empty or null text yields a plain Object instead of null, so it still counts as a
		// result.
		if (TextUtils.isEmpty(result)) {
			gsonObject = new Object();
		} else {
			try {
				Gson gson = GsonInjector.getInstance().getGson();
				
				char firstChar = result.charAt(0);
				// A JSON array such as [1,2] is wrapped into {"list":[1,2]}, so it maps onto a
				// field named list in the result class.
				if(firstChar == '[') {
					gsonObject = gson.fromJson("{\"list\":" + result + "}", task.getResultClass());
				} else {
					gsonObject = gson.fromJson(result, task.getResultClass());
				}
			} catch (Exception e) {
				// Any parse failure is only printed, and the method then returns null.
				e.printStackTrace();
			}
		}

		return gsonObject;
	}

	public Object executeSync() {
		SyncResultTransformator syncResultTransformator = new SyncResultTransformator(mResponse, mTask);
		return syncResultTransformator.execute();
	}

	public void execute() {
		AsyncResultTransformator asyncResultTransformator = new AsyncResultTransformator(mResponse, mTask);
		asyncResultTransformator.execute();
	}
		
}
