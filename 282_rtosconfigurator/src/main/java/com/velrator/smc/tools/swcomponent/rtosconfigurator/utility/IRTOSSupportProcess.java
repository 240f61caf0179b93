/*
 * Callback contract for RTOS-specific project handling; ExtensionUtility.getCdtSupports
 * instantiates implementations from the support-process extension point. Every method has a
 * do-nothing default, so an implementation overrides only the hooks it needs.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public interface IRTOSSupportProcess {

	/**
	 * By default it reports false, meaning no post-processing was done.
	 */
	default boolean postProcess(ISMCProject smcProject){
		return false;
	}

	default void preAppSetup(ISMCProject smcProject,Application model){

	}

	default void postAppSetup(ISMCProject smcProject,Application model){

	}

	/**
	 * The map overloads are separate defaults that do not delegate to the two-argument versions,
	 * so overriding one leaves callers of the other unaffected.
	 */
	default void preAppSetup(ISMCProject smcProject,Application model,Map<String, Object> settingSupportAttribute){
	}

	default void postAppSetup(ISMCProject smcProject,Application model, Map<String, Object> settingSupportAttribute){
	}

	default boolean isExcludedBuildPath(ISMCProject project,String pathName){
		return false;
	}

	default void updateProjectSetting(ISMCProject smcProject, String toolchain, String optionId,Collection<String> updatedValue){

	}

	default void postPreferenceUpdate(ISMCProject project, Map<String, Object> inputData){}

	default void updateProjectSetting(ISMCProject project, SourcePackage data, Map<String, Object> settingSupportAttribute,boolean updateOption){}

	default void logRtosBigDataInfo(ISMCProject project, String rtosName,final String rtosVersion){}

	/**
	 * The default gives a new, empty, mutable map on each call.
	 */
	default Map<String,Object> getIProjectMapAttributes(final ISMCProject iSmcProject, final String key)
	{
		return new HashMap<>();
	}
}
