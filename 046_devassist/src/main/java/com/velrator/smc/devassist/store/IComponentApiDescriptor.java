package com.velrator.smc.devassist.store;

import com.velrator.smc.devassist.api.ISMCComponentApi;

/**
 * IComponentApiDescriptor represents feilds defined in dev_assist_component_api.xml That is the root node of
 * component_api
 */
public interface IComponentApiDescriptor {

	/**
	 * Unique component id, the key in the descriptor map.
	 */
	String getComponentId();

	/**
	 * Returns null when no entry matches allocatorIdSet.
	 */
	String getAPIManualFile(String allocatorIdSet);

	/**
	 * create ISMCComponentApi instance bind to configurationName
	 * 
	 * @param configurationName
	 * @param allocatorIdSet
	 * 
	 */
	ISMCComponentApi createComponentApi(String configurationName, String allocatorIdSet);
}
