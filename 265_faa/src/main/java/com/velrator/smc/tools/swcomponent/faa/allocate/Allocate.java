/*
 * Holds an FAADataModel together with the FAA libraries whose target group equals the group name
 * of the model's project, and creates Allocatable objects from it. The constructor builds that
 * filtered map from FAAComponent.getLibraries(), and reLoadDataFile() builds it again from
 * FAAComponent.reGetLibraries(). LinkedHashMap keeps the libraries in the order the source map
 * gives them.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.paser.FAALibrary;
import com.velrator.smc.tools.swcomponent.faa.component.FAAComponent;
import com.velrator.smc.tools.swcomponent.faa.component.FAADataModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Allocate {
	private FAADataModel faaDataModel;
	private Map<String, FAALibrary> supportLibraries;
 
	public Allocate(FAADataModel faaDataModel) {
		this.faaDataModel = faaDataModel;
		checkSupportLibraries();
	}

	@SuppressWarnings("rawtypes")
	private void checkSupportLibraries() {
		supportLibraries = new LinkedHashMap<String, FAALibrary>();
		Iterator iterator = FAAComponent.getLibraries().entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			FAALibrary faaLibrary = (FAALibrary) entry.getValue();
			// A library whose group differs from the project's group is left out, so it cannot be
			// found through getSupportLibraries.
			if(faaLibrary.getTarget().getGroup().equals(FAAPlugin.getGroupName(faaDataModel.getContext().getProject()))) {
				supportLibraries.put(key, faaLibrary);
			}
		}
	}

	public FAADataModel getFaaDataModel() {
		return faaDataModel;
	}
	
	public Map<String, FAALibrary> getSupportLibraries() {
		return supportLibraries;
	}

	 public void reLoadDataFile()
	 {
		 checkReloadSupportLibraries();
	 }
	

	private void checkReloadSupportLibraries() {
		// Assigns a fresh map instead of clearing the old one, so a map obtained earlier from
		// getSupportLibraries still holds the libraries from before the reload.
		supportLibraries = new LinkedHashMap<String, FAALibrary>();
		FAAComponent.reGetLibraries().forEach((key ,value) ->{
			if(value.getTarget().getGroup().equals(FAAPlugin.getGroupName(faaDataModel.getContext().getProject()))) {
				supportLibraries.put(key, value);
			}
		});

	}
	
	public Allocatable createAllocatable() {
		return new Allocatable(this);
	}
}
