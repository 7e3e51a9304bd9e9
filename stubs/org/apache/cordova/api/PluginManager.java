package org.apache.cordova.api;

import com.phonegap.api.Plugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Cordova's plugin manager: creates the registered plugins by class name and asks
 * them about each URL the web view is to open.
 */
public class PluginManager {
	private final CordovaInterface ctx;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

	public PluginManager(CordovaInterface ctx) {
		this.ctx = ctx;
	}

	public void addService(String service, String className) {
		try {
			// Unlike Cordova, which creates a plugin when it is first used, this stub creates each
			// plugin as soon as it is added.
			Plugin plugin = (Plugin) Class.forName(className).newInstance();
			plugin.setContext(ctx);
			plugins.put(service, plugin);
		} catch (Exception e) {
			throw new RuntimeException("plugin " + className, e);
		}
	}

	public boolean onOverrideUrlLoading(String url) {
		for (Plugin plugin : plugins.values())
			if (plugin.onOverrideUrlLoading(url))
				return true;
		return false;
	}
}
