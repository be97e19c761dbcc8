/*
 * Keeps one parsed config per class in a static map that every ModelCache instance shares,
 * building each config the first time it is requested from the grid JSON. clear and
 * evictPromotionConfig remove entries, so the next getModel call for that class parses the grid
 * JSON again.
 */
package com.norvomex.ad.model;

import android.content.Context;

import com.norvomex.networks.grid.GridManager;
import com.norvomex.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class ModelCache {
	
	private static final String logTag = "com.norvomex.c.f.d";

	private static Map<Class, BaseConfig> instances = new HashMap<Class, BaseConfig>();
	
	public ModelCache(Context context) {

	}
	
	public static void clear() {
		instances.clear();
	}
	
	public static void evictPromotionConfig() {
		if(instances.containsKey(PromotionConfig.class)) {
			instances.remove(PromotionConfig.class);
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T extends BaseConfig> T getModel(Class<T> modelClass) {
		T result = null;
		
		try {
			if(instances.containsKey(modelClass)) {
				result = (T)instances.get(modelClass);
			} else {
				// first request for this type: build it from the grid JSON and cache it
				result = modelClass.newInstance();
				result.parse(GridManager.getGridJson());
				instances.put(modelClass, result);
			}
		} catch (InstantiationException e) {
			Logger.error(logTag, "Error occurred while trying to get grid JSON ", e);
		} catch (IllegalAccessException e) {
			Logger.error(logTag, "Error occurred while trying to get grid JSON ", e);
		}
		
		// Returns null when the class cannot be instantiated, for example when it has no
		// accessible no-argument constructor; nothing is cached in that case, so the next call
		// tries again.
		return result;
	}


}
