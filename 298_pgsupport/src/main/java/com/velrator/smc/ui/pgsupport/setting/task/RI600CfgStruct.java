package com.velrator.smc.ui.pgsupport.setting.task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Auxiliary class to parse and store data from the structures defined in the
 * configurator.
 *
 * It's used by {@link com.velrator.smc.ui.pgsupport.setting.task.RI600TaskCfgUpdate}
 */
public class RI600CfgStruct {
	private String structName;
	private Map<String, String> itemMap;

	public RI600CfgStruct(String name) {
		structName = name;
		itemMap = new HashMap<>();
	}

	public String getStructName() {
		return structName;
	}

	public Set<Map.Entry<String, String>> getItems() {
		return Collections.unmodifiableSet(itemMap.entrySet());
	}

	public void addItem(String name, String value) {
		itemMap.put(name, value);
	}
}
