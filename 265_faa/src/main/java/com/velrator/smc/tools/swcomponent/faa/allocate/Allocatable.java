/*
 * Holds the allocation state of one configuration: a map of library services, two sets of feature
 * services used to detect type conflicts, and the template code and data strings. Libraries are
 * parsed from the owning Allocate when constructed and again by reLoadData. Saved state goes out
 * through serialize or fullSerialize as an "allocatable" memento and comes back through
 * deserialize and updateDeserialize. Peripheral, pin, interrupt, problem and shared-memory helpers
 * are created lazily by getAdapter and cached until reLoadData drops them.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.code.AbstractFAADSPCode;
import com.velrator.smc.tools.swcomponent.faa.allocate.code.ConfigurationFAADSPCode;
import com.velrator.smc.tools.swcomponent.faa.allocate.code.ConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.FAADataModel;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IAllocatable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IPath;
import org.osgi.framework.Version;

public class Allocatable implements IAllocatable{

	private Allocate allocate;
	private Map<String, FAALibraryService> faaLibraryServices;
	/**
	 * Memento type names; fullSerialize writes them and deserialize matches children against the
	 * same strings.
	 */
	public static String type = "allocatable";
	public static String dataSectionType = "dataSection";
	public static String codeSectionType = "codeSection";
	public static String itemType = "item";

	private FAAConfiguration configuration;
	private AllocatablePeripheralSource allocatablePeripheralSource;
	private AllocatablePinSource allocatablePinSource;
	private AllocatableInterruptSource allocatableInterruptSource;
	private AllocatableProblemChecker allocatableProblemChecker;
	private AllocatableShareMemorySource allocatableShareMemorySource;
	private Memento originalMemento;
	private Memento oldMemento;
	/**
	 * Filled through the add methods, read by hasFeatureTypeConflict and emptied by
	 * clearFeatureService.
	 */
	private Set<FeatureService> independFeatureServices = new HashSet();
	private Set<FeatureService> subProcesserFeatureServices = new HashSet();
	private List<UnknownFAALibraryService> unknownFAALibraryServices;
	/**
	 * The template lists are filled through the add methods and written by fullSerialize, while
	 * the read lists are refilled from a memento by deserialize.
	 */
	private List<String> templateDataContentList = new ArrayList<>();
	private List<String> templateCodeContentList = new ArrayList<>();
	private List<String> readtemplateDataContentList = new ArrayList<>();
	private List<String> readtemplateCodeContentList = new ArrayList<>();
	
    public Allocatable(Allocate allocate) {
		super();
		this.allocate = allocate;
		unknownFAALibraryServices = new ArrayList();
		parserFaaLibrary();
	}
    
	public void reLoadData() {
		//keep origin allocatable data
		oldMemento = serialize();
		//load data again
		allocate.reLoadDataFile();
		//parse libary data againt
		parserFaaLibrary();
		//clear link source
		allocatablePeripheralSource = null;
		// Each cached helper built its bindings from the old services, so they are dropped and
		// rebuilt on the next getAdapter call.
		allocatablePinSource = null;
		allocatableInterruptSource = null;
		allocatableProblemChecker = null;
		allocatableShareMemorySource = null;
		//update config 
		updateDeserialize();
	}
    
    public void addIndependFeatureService(FeatureService featureService) {
    	if(!independFeatureServices.contains(featureService)) {
    		independFeatureServices.add(featureService);
    	}
    }
    
    public void addSubProcessFeatureService(FeatureService featureService) {
    	if(!subProcesserFeatureServices.contains(featureService)) {
    		subProcesserFeatureServices.add(featureService);
    	}
    }
    
    public void clearFeatureService() {
    	independFeatureServices.clear();
    	subProcesserFeatureServices.clear();
    }
    
    /**
     * A conflict exists when independent and sub-processor features are both present, or when
     * there are two or more independent ones. Every feature of every library is then re-flagged:
     * only independent features are marked when a conflict exists, and all other flags are
     * cleared.
     */
    public boolean hasFeatureTypeConflict() {
    	boolean hasConflict = false;
    	if(!independFeatureServices.isEmpty() && !subProcesserFeatureServices.isEmpty())
    		hasConflict = true;
    	if(independFeatureServices.size() > 1)
    		hasConflict = true;
    	for(FAALibraryService faaLibraryService : getFaaLibraryServices()) {
    		for(FeatureService featureService : faaLibraryService.getFeatureServices()) {
    			if(independFeatureServices.contains(featureService) && hasConflict) {
    				featureService.setHasConflict(true);
    			}else {
    				featureService.setHasConflict(false);
    			}
    		}
    	}
    	return hasConflict;
    }

	public void attachTo(FAAConfiguration configuration) {
		this.configuration = configuration;
	}

	public FAAConfiguration getConfiguration() {
		return this.configuration;
	}

	/**
	 * Stops at the first used feature, so the result is true as soon as any library has one.
	 */
	public boolean getInuse() {
		for(FAALibraryService faaLibraryService : faaLibraryServices.values()) {
			for(FeatureService featureService : faaLibraryService.getFeatureServices()) {
				if(featureService.isUsed()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Rebuilds the map from scratch, keyed by service id. On a duplicate id the higher OSGi
	 * Version wins: with "1.2.0" stored and "1.10.0" arriving, 10 > 2, so the new one replaces it.
	 * It keeps the insertion position of the first entry.
	 */
	private void parserFaaLibrary() {
		faaLibraryServices = new LinkedHashMap<>();
		allocate.getSupportLibraries().forEach((key, faaLibrary) -> {
			FAALibraryService faaLibraryService = new FAALibraryService(faaLibrary, key);
			if(!faaLibraryServices.containsKey(faaLibraryService.getId())) {
				faaLibraryServices.put(faaLibraryService.getId(), faaLibraryService);
			}else {
				FAALibraryService existFaaLibraryService = faaLibraryServices.get(faaLibraryService.getId());
				Version oldversion = new Version(existFaaLibraryService.getVersion());
				Version newversion = new Version(faaLibraryService.getVersion());
				if(newversion.compareTo(oldversion) > 0) {
					faaLibraryServices.put(faaLibraryService.getId(), faaLibraryService);
				}
			}
			// Every newly built service is linked back to this allocatable, whether or not it was
			// kept in the map.
			faaLibraryService.setAllocatable(this);
		});
	}

	public Collection<FAALibraryService> getFaaLibraryServices() {
		return faaLibraryServices.values();
	}

	public Collection<UnknownFAALibraryService> getUnknownFaaLibraryServices() {
		return unknownFAALibraryServices;
	}

	/**
	 * Returns null for an id with no parsed library.
	 */
	public FAALibraryService getFaaLibraryService(String id) {
		if (faaLibraryServices.containsKey(id)) {
			return faaLibraryServices.get(id);
		}
		return null;
	}
	
	/**
	 * Writes only the library service children. fullSerialize adds the code and data sections as
	 * well.
	 */
	public Memento serialize() {
		Memento memento = new Memento(type);
		for(FAALibraryService faaLibraryService : faaLibraryServices.values()) {
			memento.putChild(faaLibraryService.serialize());
		}
		return memento;
	}
	
	public Memento fullSerialize() {
		Memento memento = new Memento(type);
		
		Memento dataSectionMemento = new Memento(dataSectionType);
		// The template lists are filled from the pre-generated file only when both are empty. Each
		// string becomes the id of an "item" child.
		if(templateDataContentList.isEmpty() && templateCodeContentList.isEmpty())
			getUserCodeAndData();
		for(String datacode:templateDataContentList) {
			Memento itemMemento = new Memento(itemType, datacode);
			dataSectionMemento.putChild(itemMemento);
		}
		memento.putChild(dataSectionMemento);
		
		Memento codeSectionMemento = new Memento(codeSectionType);
		for(String code:templateCodeContentList) {
			Memento itemMemento = new Memento(itemType, code);
			codeSectionMemento.putChild(itemMemento);
		}
		memento.putChild(codeSectionMemento);
		
		for(FAALibraryService faaLibraryService : faaLibraryServices.values()) {
			memento.putChild(faaLibraryService.fullSerialize());
		}
		return memento;
	}

	/**
	 * Requires attachTo to have been called. It reads <preGeneratePath>/<name>/<name>_src.dsp: a
	 * configuration named "cfg1" gives cfg1/cfg1_src.dsp. Nothing is added when there is no
	 * generation setting or the file is absent. A read failure is logged and the lists stay as
	 * they were.
	 */
	private void getUserCodeAndData() {
		ConfigurationFileSource fileSource = (ConfigurationFileSource)getConfiguration().getAdapter(IConfigurationFileSource.class);
		IGenerationSetting generationSetting = fileSource.getGenerationSetting();
		if(generationSetting==null)
			return;
		IPath generatePath = generationSetting.getPreGeneratePath();
		File filePath = generatePath.append(getConfiguration().getName()).append(getConfiguration().getName() + "_src.dsp").toFile();
		if(filePath.exists()) {
			try (Stream<String> lines = Files.lines(filePath.toPath(),StandardCharsets.UTF_8)) {
					String[] content = lines.toArray(String[]::new);
			        // The same lines are scanned twice, once for each start marker, with this
			        // allocatable passed to the analyzer.
			        ConfigurationFAADSPCode.anaylzeGenerateCode(content, AbstractFAADSPCode.startcodeSentence, this);
			        ConfigurationFAADSPCode.anaylzeGenerateCode(content, AbstractFAADSPCode.startdataSentence, this);
			} catch (IOException e) {
				FAAPlugin.logException("read generation file failed", e);
			}	
		}
	}


	/**
	 * The argument must contain an "allocatable" child. The whole memento is kept in
	 * originalMemento so updateFeature can use it after a reload.
	 */
	public void deserialize(Memento memento) {
		originalMemento = memento;
		readtemplateDataContentList.clear();
		readtemplateCodeContentList.clear();
		Memento allocatableMemento = memento.getChild(type);
		for(Memento faalibMemento:allocatableMemento.getChildren()) {
			if(faalibMemento.getType().equals(dataSectionType)) {
				for(Memento itemMemento:faalibMemento.getChildren()) {
					// Blank items are skipped, so empty section entries are not read back.
					if(!itemMemento.getId().isBlank()) {
						readtemplateDataContentList.add(itemMemento.getId());
					}
				}
				continue;
			}else if(faalibMemento.getType().equals(codeSectionType)) {
				for(Memento itemMemento:faalibMemento.getChildren()) {
					if(!itemMemento.getId().isBlank()) {
						readtemplateCodeContentList.add(itemMemento.getId());
					}
				}
				continue;
			}else {
				// Children that are not sections are matched to a parsed library by id. Unmatched
				// ones are kept as unknown entries named by their "Name" value, falling back to
				// the id.
				if(faaLibraryServices.containsKey(faalibMemento.getId())) {
					faaLibraryServices.get(faalibMemento.getId()).deserialize(faalibMemento);
				}else {
					unknownFAALibraryServices.add(new UnknownFAALibraryService(faalibMemento.getString("Name",faalibMemento.getId())));
				}
			}
		}
	}
	
	/**
	 * Restores each service after a reload. It prefers the snapshot taken by reLoadData
	 * (oldMemento). If no snapshot exists, or the snapshot has no child for this id, it falls back
	 * to the memento given to deserialize.
	 */
	public void updateDeserialize() {
		faaLibraryServices.values().spliterator().forEachRemaining(faaLibraryService -> {
			Memento allocatableMemento = oldMemento;
			if(allocatableMemento != null) {
				Memento memento = allocatableMemento.getChild(FAALibraryService.type, faaLibraryService.getId());
				if(memento != null) {
					faaLibraryService.deserialize(memento);
				}else {
					updateFeature(allocatableMemento,faaLibraryService);
				}
			}else {
				updateFeature(allocatableMemento,faaLibraryService);
			}
		});
	}
	
	/**
	 * The memento passed in is replaced by the "allocatable" child of originalMemento. The method
	 * returns without change if deserialize never supplied one.
	 */
	public void updateFeature(Memento allocatableMemento,FAALibraryService faaLibraryService)
	{
		if(originalMemento == null || originalMemento.getChild(type) == null)
			return;
		allocatableMemento = originalMemento.getChild(type);
		Memento memento = allocatableMemento.getChild(FAALibraryService.type, faaLibraryService.getId());
		if(memento != null) {
			faaLibraryService.deserialize(memento);
		}
		// The unknown list is rebuilt on each call, from the ids that the current library map
		// lacks.
		unknownFAALibraryServices.clear();
		for(Memento faalibMemento:allocatableMemento.getChildren()) {
				if(faalibMemento.getType().equals(dataSectionType) || faalibMemento.getType().equals(codeSectionType)) {
					continue;
				}
				if(!faaLibraryServices.containsKey(faalibMemento.getId())) {
					unknownFAALibraryServices.add(new UnknownFAALibraryService(faalibMemento.getString("Name",faalibMemento.getId())));
				}
		}
	}

	public FAADataModel getModel() {
		return this.allocate.getFaaDataModel();
	}

	/**
	 * Each helper is created on first request and then returned from its field. Any other class
	 * yields null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if(adapter == AllocatablePeripheralSource.class) {
			if(allocatablePeripheralSource == null)
			{
				allocatablePeripheralSource = new AllocatablePeripheralSource(this);
			}
			return (T) allocatablePeripheralSource;
			
		}
		if(adapter == AllocatablePinSource.class) {
			if(allocatablePinSource == null)
			{
				allocatablePinSource = new AllocatablePinSource(this);
			}
			return (T) allocatablePinSource;
			
		}
		if(adapter == AllocatableInterruptSource.class) {
			if(allocatableInterruptSource == null)
			{
				allocatableInterruptSource = new AllocatableInterruptSource(this);
			}
			return (T) allocatableInterruptSource;
			
		}
		if(adapter == AllocatableProblemChecker.class) {
			if(allocatableProblemChecker == null)
			{
				allocatableProblemChecker = new AllocatableProblemChecker(this);
			}
			return (T) allocatableProblemChecker;
			
		}
		if(adapter == AllocatableShareMemorySource.class) {
			if(allocatableShareMemorySource == null)
			{
				// Unlike the other helpers, this one is built without a reference to this
				// allocatable.
				allocatableShareMemorySource = new AllocatableShareMemorySource();
			}
			return (T) allocatableShareMemorySource;
			
		}
		return null;
	}

	@Override
	public void configurationSettingChanged() {
		// The issue and problem handlers are called even when no configuration is attached. Only
		// the listeners need a non-null configuration.
		FAAPlugin.handleIssues(configuration);
		FAAPlugin.handleProblem(configuration);
		if (configuration != null) {
			configuration.excuteSettingChangeListener();
		}		
	}

	public void addTemplateDataString(String templateContent) {
		templateDataContentList.add(templateContent);	
	}

	/**
	 * Returns the live list, so callers see later additions.
	 */
	public List<String> getTemplateDataContents() {
		return templateDataContentList;
	}

	public void addTemplateCodeString(String templateContent) {
		templateCodeContentList.add(templateContent);	
	}

	public List<String> getTemplateCodeContents() {
		return templateCodeContentList;
	}

	public List<String> getReadTemplateDataContents() {
		return readtemplateDataContentList;
	}

	public List<String> getReadTemplateCodeContents() {
		return readtemplateCodeContentList;
	}
}
