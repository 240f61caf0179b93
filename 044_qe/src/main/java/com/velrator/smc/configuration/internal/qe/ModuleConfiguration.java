/*
 * Adapts one component configuration's flattened settings to IModuleConfiguration. The property
 * map has a single entry keyed by the configuration id. There is no required id (the empty string)
 * and no child hierarchy, and callers get a read-only view of the outer map.
 */
package com.velrator.smc.configuration.internal.qe;

import com.velrator.cdt.qe.project.config.proxy.IModuleConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ModuleConfiguration implements IModuleConfiguration {
	private String id;
	private Map<String, Map<String, String>> propertyMap;

	public ModuleConfiguration(String id, Map<String, String> propertyMap) {
		this.id = id;
		this.propertyMap = new HashMap<>();
		this.propertyMap.put(id, propertyMap);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getRequiresId() {
		return "";
	}

	@Override
	public Map<String, IModuleConfiguration> getModuleConfigurationHierarchy() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Map<String, String>> getPropertyMap() {
		return Collections.unmodifiableMap(propertyMap);
	}

}
