package com.velrator.smc.devassist.store;

import com.velrator.smc.devassist.api.ISMCComponentApi;
import com.velrator.smc.devassist.store.parser.DevAssistApiParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * ComponentApiDescriptor represents fields defined in dev_assist_component_api.xml That is the root node of component_api
 */
public class ComponentApiDescriptor implements IComponentApiDescriptor {

	/**
	 * Key of the descriptor; the parse handler stores descriptors in its map under this same id.
	 */
	private String componentId;

	/**
	 * Keyed by allocatorIdSet, or by MODULES_ID_EMPTY when absent. LinkedHashMap keeps insertion
	 * order, so in lookups the first key that contains a matching id wins.
	 */
	private Map<String, String> componentApiInfosMap = new LinkedHashMap<String, String>();
	private Map<String, String> apiManualInfosMap = new LinkedHashMap<String, String>();

	// split the ID stored in allocatorIdSet field
	private static final String MODULE_ID_SPLIT = "\\|";

	private static final String MODULES_ID_EMPTY = "ModulesIdEmpty";

	/**
	 * @param componentId
	 *            the unique ID of a component
	 */
	public ComponentApiDescriptor(String componentId) {
		this.componentId = componentId;
	}

	/**
	 * add component api infomation
	 * 
	 * @param allocatorIdSet
	 *            to specify modules
	 * @param componentApiInfo
	 *            component API information
	 * 
	 */
	public void addComponentApiInfo(String allocatorIdSet, String componentApiInfo) {
		// Only the first info for a given allocatorIdSet is kept; later duplicates are ignored
		// until the entry is removed.
		String modulesId = getValidModulesId(allocatorIdSet);
		if (!componentApiInfosMap.containsKey(modulesId)) {
			componentApiInfosMap.put(modulesId, componentApiInfo);
		}
	}

	/**
	 * remove component api infomation
	 * 
	 * @param allocatorIdSet
	 *            to specify modules
	 * 
	 */
	public void removeComponentApiInfo(String allocatorIdSet) {
		String modulesId = getValidModulesId(allocatorIdSet);
		if (componentApiInfosMap.containsKey(modulesId)) {
			componentApiInfosMap.remove(modulesId);
		}
	}

	/**
	 * add api manual file infomation
	 * 
	 * @param allocatorIdSet
	 *            to specify modules
	 * @param apiManualFile
	 *            api manual file information
	 * 
	 */
	public void addApiManualInfo(String allocatorIdSet, String apiManualFile) {
		String modulesId = getValidModulesId(allocatorIdSet);
		if (!apiManualInfosMap.containsKey(modulesId)) {
			apiManualInfosMap.put(modulesId, apiManualFile);
		}
	}

	/**
	 * remove api manual file infomation
	 * 
	 * @param allocatorIdSet
	 *            to specify modules
	 * 
	 */
	public void removeApiManualInfo(String allocatorIdSet) {
		String modulesId = getValidModulesId(allocatorIdSet);
		if (apiManualInfosMap.containsKey(modulesId)) {
			apiManualInfosMap.remove(modulesId);
		}
	}

	/**
	 * Null and "" both map to one sentinel key, so entries without an allocatorIdSet share a slot
	 * and can be looked up with either value.
	 */
	private String getValidModulesId(String modulesId) {
		if (modulesId == null || modulesId.isEmpty()) {
			modulesId = MODULES_ID_EMPTY;
		}
		return modulesId;
	}

	@Override
	public String getComponentId() {
		return componentId;
	}

	// get the component api information according to the allocator id set
	private String getComponentApiInfo(String allocatorIdSet) {

		// With exactly one entry, it is returned for any allocatorIdSet, even null or
		// non-matching.
		if (componentApiInfosMap.size() == 1) {
			Iterator<Entry<String, String>> it = componentApiInfosMap.entrySet().iterator();
			if (it.hasNext()) {
				Entry<String, String> moduleApiInfoEntry = it.next();
				return moduleApiInfoEntry.getValue();
			}
		}

		// read component api infomation
		allocatorIdSet = getValidModulesId(allocatorIdSet);
		for (Entry<String, String> moduleApiInfoEntry : componentApiInfosMap.entrySet()) {

			String modulesId = moduleApiInfoEntry.getKey();
			// Example: the key "S12AD0 | S12AD1" is matched by "S12AD0" or "S12AD1". Only the
			// stored ids are trimmed, not the argument.
			String[] ids = modulesId.split(MODULE_ID_SPLIT);
			for (String id : ids) {
				if (id.trim().equals(allocatorIdSet)) {
					return moduleApiInfoEntry.getValue();
				}
			}
		}

		return null;
	}

	@Override
	public ISMCComponentApi createComponentApi(String configurationName, String allocatorIdSet) {

		// A null configurationName returns null before any stream is built.
		if (configurationName == null) {
			return null;
		}

		InputStream inputStream = getComponentApiStream(allocatorIdSet);
		if (inputStream == null) {
			return null;
		}

		DevAssistApiParser devAssistApiParser = new DevAssistApiParser();
		// Each call parses the stored XML text again and returns a fresh object.
		return devAssistApiParser.parseComponentApi(inputStream, configurationName);
	}

	private InputStream getComponentApiStream(String allocatorIdSet) {

		String componentApiInfo = getComponentApiInfo(allocatorIdSet);
		if (componentApiInfo == null) {
			return null;
		}

		// The rebuilt XML text has no declaration, so XML parsers read it as UTF-8, which matches
		// the encoding used here.
		return new ByteArrayInputStream(componentApiInfo.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getAPIManualFile(String allocatorIdSet) {

		// Same lookup rules as getComponentApiInfo: a single entry always wins, otherwise the
		// first key listing the id.
		if (apiManualInfosMap.size() == 1) {
			Iterator<Entry<String, String>> it = apiManualInfosMap.entrySet().iterator();
			if (it.hasNext()) {
				Entry<String, String> moduleApiInfoEntry = it.next();
				return moduleApiInfoEntry.getValue();
			}
		}

		// read api manual file information
		allocatorIdSet = getValidModulesId(allocatorIdSet);
		for (Entry<String, String> apiManualInfoEntry : apiManualInfosMap.entrySet()) {
			String modulesId = apiManualInfoEntry.getKey();
			String[] ids = modulesId.split(MODULE_ID_SPLIT);
			for (String id : ids) {
				if (id.trim().equals(allocatorIdSet)) {
					return apiManualInfoEntry.getValue();
				}
			}
		}

		return null;
	}
}
