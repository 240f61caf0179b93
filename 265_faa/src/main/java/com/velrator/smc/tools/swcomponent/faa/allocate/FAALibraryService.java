/*
 * Wraps one parsed FAALibrary and exposes its features and functions as FeatureService and
 * FunctionService objects keyed by id, and saves and restores them through Memento. Both maps are
 * built only when setAllocatable runs, so the getters and the serialize and deserialize methods
 * need that call first. serialize and fullSerialize each write one FAALib node with the library id
 * and one child per feature service. deserialize feeds matching child nodes back into the existing
 * feature services.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.faa.allocate.paser.FAALibrary;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class FAALibraryService implements IFAALibrary {
	private String location;
	private Map<String, FeatureService> featureServices ;
	private Map<String, FunctionService> functionServices ;
	
	private FAALibrary faaLibrary;
	public static String type = "FAALib";
	public static String name = "Name";
	private Allocatable allocatable;
	

	public FAALibraryService( FAALibrary faaLibrary, String location) {
		this.location = location;
		this.faaLibrary = faaLibrary;
	}
	/**
	 * Parsing happens here rather than in the constructor, so each service is built after the
	 * allocatable is set. Calling this again builds both maps anew, and any restored state is
	 * lost.
	 */
	public void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
		paserFaaLibray(faaLibrary);
	}
	
	public Allocatable getAllocatable() {
		return allocatable;
	}

	public void paserFaaLibray(FAALibrary faaLibrary) {
		featureServices = new LinkedHashMap<String, FeatureService>();
		functionServices = new LinkedHashMap<String, FunctionService>();
		for (FAALibrary.Features.Feature feature : faaLibrary.getFeatures().getFeature()) {
			FeatureService featureService = new FeatureService(feature, this);
			// Features without module info are dropped, so they cannot be looked up, serialized or
			// restored.
			if(featureService.getModuleInfo() != null) {
				featureServices.put(featureService.getId(), featureService);
			}
		}
		// The functions section is optional; without it the function map stays empty.
		if(faaLibrary.getFunctions() != null) {
			for (FAALibrary.Functions.Function function : faaLibrary.getFunctions().getFunction()) {
				FunctionService functionService = new FunctionService(function, this);
				functionServices.put(functionService.getId(), functionService);
			}
		}
	}
	public String getId() {
	
		return faaLibrary.getId();
	}

	public String getVersion() {
		return faaLibrary.getVersion();
	}
	
	public String getLocation() {
		return location;
	}

	public String getName() {
		return faaLibrary.getName();
	}
	
	@Override
	public String getLibraryName() {
		return getName();
	}
	


	public Memento serialize() {
		Memento memento = new Memento(type, faaLibrary.getId());
		memento.putString("name", faaLibrary.getName()); 
	
		for (FeatureService featureService : featureServices.values()) {
			memento.putChild(featureService.serialize()); 
		}
		
		return memento;
	}  
	
	public Memento fullSerialize() {
		Memento memento = new Memento(type, faaLibrary.getId());
		memento.putString(name, faaLibrary.getName());
		for (FeatureService featureService : featureServices.values()) {
			memento.putChild(featureService.fullSerialize());
		}
		return memento;
	}
	
	public void deserialize(Memento memento) {
		for (Memento featureServiceMemento : memento.getChildren(FeatureService.type)) {
			// Child nodes whose ids are not in this library are ignored.
			if(featureServices.containsKey(featureServiceMemento.getId())){
				FeatureService featureService = featureServices.get(featureServiceMemento.getId());
				// The in-use flag is restored before the feature service's own deserialize runs.
				featureService.setUsed(featureServiceMemento.getBoolean(FeatureService.inuseType));
 
				featureService.deserialize(featureServiceMemento);
			}
		}
	}
	public Collection<FeatureService> getFeatureServices(){
		return featureServices.values(); 
	}
	
	public FeatureService getFeatureService(String id ){
		if(featureServices.containsKey(id)) {
			return featureServices.get(id);
		}
		return null;
	}
	
	public Collection<FunctionService> getFunctionServices(){
		return functionServices.values();
	}
	
	public FunctionService getFunctionService(String id) {
		if(functionServices.containsKey(id)) {
			return functionServices.get(id);
		}
		return null;
	}


}
