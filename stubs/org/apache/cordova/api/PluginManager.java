// Stand-in for PhoneGap/Cordova 2's PluginManager: keeps the plugins added by name and offers them each URL the web view is about to load.
package org.apache.cordova.api;

import com.phonegap.api.Plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {
	private CordovaInterface ctx;
	private Map<String, String> services = new LinkedHashMap<String, String>();
	private List<Plugin> plugins;

	public PluginManager(CordovaInterface ctx) {
		this.ctx = ctx;
	}

	public void addService(String service, String className) {
		services.put(service, className);
		plugins = null;
	}

	public boolean onOverrideUrlLoading(String url) {
		if (plugins == null) {
			plugins = new ArrayList<Plugin>();
			for (String className : services.values()) {
				try {
					Plugin plugin = (Plugin) Class.forName(className).newInstance();
					plugin.ctx = ctx;
					plugins.add(plugin);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		for (Plugin plugin : plugins) {
			if (plugin.onOverrideUrlLoading(url)) {
				return true;
			}
		}
		return false;
	}
}
