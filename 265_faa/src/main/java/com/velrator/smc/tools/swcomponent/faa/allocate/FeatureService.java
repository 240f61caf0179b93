package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeatureInterruptBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePinBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.InterruptHandler;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.InterruptNoPriority;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.InterruptPriority;
import com.velrator.smc.tools.swcomponent.faa.allocate.paser.FAALibrary;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ControlType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.NoModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.faa.ui.ui.PropertyComposite;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Wraps one feature of an FAA library: its used state, its peripheral/pin/interrupt bindings, the
 * share registers it holds and its MDF property settings.
 */
public class FeatureService 
{
	private boolean used=false;
	private FAALibrary.Features.Feature feature;
	private FAALibraryService faaLibraryService;
	private IModuleInfo moduleInfo;
	//keys to restore the status of property
	public static String type="feature";
	public static String propertyType="property";
	public static String propertyDisplay="propertyDisplay";
	public static String selectIndex="selectedIndex";
	public static String selectValue="selectedValue";	
	public static String inuseType="inuse";
	//binding for peripheral
	private Collection<FeaturePeripheralBinding> peripheralBindings;
	//binding for pin 
	private Collection<FeaturePinBinding> pinBindings;
	//binding for interrupt
	private Collection<FeatureInterruptBinding> interruptBindings;
	//store the CWDCRegister which Allocate
	private Map<String,CWDWRegister> cwdwRegisters;
	//note if share ram success
	private boolean shareMemorySuccess=true;
	private PropertyComposite propertyComposite;
	
//////////////////////////////////////error information about share register info ///////////////////////////////////
	private static final String REGISTERASSIGNINFO="CWDCAssignInfo";
	private static final String REGISTERRELEASEINFO="CWDCReleaseInfo";
	private static final String REGISTERASSIGNWARNING="CWDCAssignWarning";
	///////////////////////////if it has Resource Conflict
	private boolean hasConflict=false;

	public FeatureService(FAALibrary.Features.Feature feature,
			FAALibraryService faaLibraryService) 
	{
		this.faaLibraryService = faaLibraryService;
		this.feature =feature;
		//initial share register
		cwdwRegisters=new HashMap<String, CWDWRegister>();
		// moduleInfo must be set before parserBinding(), which reads bindings only from a
		// ModuleInfo; a feature without an MDF gets NoModuleInfo and so has no bindings.
		if(isSupportMdf())
		{
			moduleInfo = initialMDFModuleInfo();
		}else
		{
			moduleInfo = new NoModuleInfo();
		}

		// The bindings call getParent().getAllocatable(), so faaLibraryService has to be assigned
		// before this call.
		parserBinding();
		try
		{
			// A failure here is only reported as a damaged data file, and the feature is still
			// created.
			moduleInfo.attachAllocatable(faaLibraryService.getAllocatable());
		}catch(Exception e)
		{
			FAAPlugin.sendMessage("DataFileDamageWarning", getMdf());
		}
	}
	/**
	 * set the property page
	 * 
	 * @param composite
	 */
	public void initializeUI(PropertyComposite composite) 
	{
		this.propertyComposite = composite;
	}
	
	/**
	 * add the distributed register
	 * 
	 * @param string Flag bit value
	 * @param cwdwRegister the distributed CWDW register
	 */
	public void addShareRegister(String string, CWDWRegister cwdwRegister) 
	{
		cwdwRegisters.put(string, cwdwRegister);		
	}
	
	/**
	 * get the create name of the feature
	 * 
	 * @return the create name 
	 */
	public String getCreateName()
	{
		return feature.getCreateName();
	}
	
	/**
	 * set if conflict 
	 * 
	 * @param hasConflict it has conflict 
	 */
	public void setHasConflict(boolean hasConflict) 
	{	
		// Returns early on an unchanged value, so the conflict message is sent once, when the
		// state turns on, and not on every check.
		if(hasConflict==this.hasConflict)
		{
			return;
		}
		this.hasConflict = hasConflict;
		if(hasConflict)
		{
			FAAPlugin.sendMessage("IndependConflictInfo", getName());
		}
		
	}

	/**
	 * return if it has conflict
	 * 
	 * @return if conflict 
	 */
	public boolean hasConflict() 
	{
		return hasConflict;
	}
	
	/**
	 * release all the share CWDW
	 */
	public void releaseShareRegisters()
	{
		this.cwdwRegisters.clear();
	}
	
	/**
	 * the share CWDW
	 * @return the share CWDW
	 */
	public Map<String, CWDWRegister> getShareRegisters() 
	{
		// Returns the live map, so callers see and can change this feature's assignments.
		return cwdwRegisters;
	}
	
	/**
	 * delete the UI
	 */
	public void deinitializeUI()
	{
		if(this.propertyComposite!=null)
		{
			this.propertyComposite=null;
		}
	}
	
	/**
	 * update the tree 
	 */
	public void refreshTreeviewer()
	{
		if(this.propertyComposite!=null)
		{
			this.propertyComposite.refreshTree();
		}
	}
	
	/**
	 * parse the resource bindings
	 */
	private void parserBinding() 
	{
		peripheralBindings = new LinkedList<FeaturePeripheralBinding>();
		pinBindings = new LinkedList<FeaturePinBinding>();
		interruptBindings = new LinkedList<FeatureInterruptBinding>();
		
		// The lists are always created, so they are empty and never null when there is no
		// ModuleInfo.
		if(moduleInfo instanceof ModuleInfo)
		{
			ModuleInfo dataModuleInfo =(ModuleInfo)moduleInfo;
			for(Binding binding:dataModuleInfo.getResourceBinding().getBindings())
			{
	
					// Binding types other than these three are ignored.
					if(binding.getType().equals("peripheral"))
					{
						parserPeripheralBinding(binding);
					}
				
					else if(binding.getType().equals("pin"))
					{
						parserPinBinding(binding);
					}
					
					else if(binding.getType().equals("interrupt"))
					{
						parserInterruptBinding(binding);
						
					}
				
			}
		}
	}

	/**
	 * parse peripheral binding
	 * 
	 * @param binding all the PERIPHERAL item
	 */
	private void parserPeripheralBinding(Binding binding) 
	{
		FeaturePeripheralBinding peripheralBinding = new FeaturePeripheralBinding(binding,this);
		peripheralBinding.setAllocatable(this.getParent().getAllocatable());
		peripheralBindings.add(peripheralBinding);
		
	}

	/**
	 * parse item PIN
	 * 
	 * @param binding all the PIN item
	 */
	private void parserPinBinding(Binding binding) {
		FeaturePinBinding pinBinding = new FeaturePinBinding(binding,this);
		pinBinding.setAllocatable(this.getParent().getAllocatable());
		pinBindings.add(pinBinding);
		
	}

	/**
	 * parse item INTERRUPT
	 * @param binding all the INTERRUPT ITEM
	 */
	private void parserInterruptBinding(Binding binding) {
		FeatureInterruptBinding interruptBinding = new FeatureInterruptBinding(binding,this);		
		// A handler is always set; a binding without an ISR gets one wrapping null.
		if(binding.getIsr() != null)
		{
			interruptBinding.setInterruptHandler(new InterruptHandler(binding.getIsr()));
		}
		else
		{
			interruptBinding.setInterruptHandler(new InterruptHandler(null));
		}
		// A binding without a priority id gets InterruptNoPriority instead of null.
		if(binding.getPriorityId() != null)
		{			
			interruptBinding.setInterruptPriority(new InterruptPriority(binding.getPriorityId(),this));
		}
		else
		{
			interruptBinding.setInterruptPriority(new InterruptNoPriority());
		}
		
		interruptBinding.setAllocatable(this.getParent().getAllocatable());
		interruptBindings.add(interruptBinding);
		
	}

	/**
	 * get all the PERIPHERAL item
	 * 
	 * @return all the PERIPHERAL item
	 */
	public Collection<FeaturePeripheralBinding> getPeripheralBindings() 
	{
		return peripheralBindings;
	}


	/**
	 * get all the PIN item
	 * 
	 * @return all the PIN item
	 */
	public Collection<FeaturePinBinding> getPinBindings() 
	{
		return pinBindings;
	}

	/**
	 * get all the INTERRUPT item
	 * 
	 * @return all the INTERRUPT item
	 */
	public Collection<FeatureInterruptBinding> getInterruptBindings() 
	{
		return interruptBindings;
	}

	/**
	 * serialize the used state and the property selections
	 * 
	 * @return the memento
	 */
	public Memento serialize() {
		// The used flag and one child per property are saved. For a textbox the text goes under
		// the selectIndex key; for other controls it is the index as a string. deserialize() reads
		// it back by the same rule.
		Memento memento = new Memento(type, feature.getId());
		memento.putBoolean(inuseType, used);		
			
		if(moduleInfo instanceof ModuleInfo)
		{
			ModuleInfo dataModuleInfo =(ModuleInfo)moduleInfo;
			for(Property property :dataModuleInfo.getConfiguration().getAllProperties())
			{
				Memento childMemento = new Memento(propertyType,property.getId());	
				if(property.getControlType().equals(ControlType.TEXTBOX))
				{
					childMemento.putString(selectIndex, property.getValueDisplay());
				}else
				{
					childMemento.putString(selectIndex, String.valueOf(property.getCurrentSelectionIndex()));
				}
				memento.putChild(childMemento);	
			}
			return memento;
		}
			return memento;
	
	}
	
	/**
	 * according to the ID the property of data module
	 * 
	 * @param id of property
	 * @return  property of data module
	 */
	public Property getProperty(String id)
	{
		if(moduleInfo instanceof ModuleInfo)
		{
			ModuleInfo dataModuleInfo =(ModuleInfo)moduleInfo;
			if(dataModuleInfo.containPropertyKey(id))
			{
				return dataModuleInfo.getProperty(id);
			}
		}
		return null;
	}
	
	/*
	 * full serialize, including the name and the displayed values
	*/
	public Memento fullSerialize() {
		// Like serialize(), but it also stores the feature name, each property's display text and
		// the displayed value under selectValue.
		Memento memento = new Memento(type, feature.getId());
		memento.putBoolean(inuseType, used);	
		memento.putString(FAALibraryService.name, feature.getName());
		if(moduleInfo instanceof ModuleInfo)
		{
			ModuleInfo dataModuleInfo =(ModuleInfo)moduleInfo;
			for(Property property : dataModuleInfo.getConfiguration().getAllProperties())
			{
				Memento childMemento = new Memento(propertyType,property.getId());
				childMemento.putString(propertyDisplay, property.getDisplay());
				if(property.getControlType().equals(ControlType.TEXTBOX))
				{
					childMemento.putString(selectIndex, property.getValueDisplay());
					childMemento.putString(selectValue, property.getValueDisplay());
				}else
				{
					childMemento.putString(selectIndex, String.valueOf(property.getCurrentSelectionIndex()));
					childMemento.putString(selectValue, property.getValueDisplay());
				}
				memento.putChild(childMemento);
			}
			return memento;
		}
			return memento;
	}

	/**
	 * 
	 * set the property value 
	 * 
	 * @param memento the property value
	 */
	public void deserialize(Memento memento) 
	{
		// Only property values are restored here, not the used flag. Ids that the module no longer
		// has are skipped.
		if(moduleInfo instanceof ModuleInfo)
		{
		ModuleInfo moduledateInfo =(ModuleInfo)moduleInfo;
			for(Memento childMemento :memento.getChildren(propertyType))
			{
				
				if(moduledateInfo.containPropertyKey(childMemento.getId()))
				{
					Property property =moduledateInfo.getProperty(childMemento.getId());
					if(property.getControlType().equals(ControlType.TEXTBOX))
					{
						property.setSelectionValue(childMemento.getString(selectIndex));
					}else
					{
						// For a non-textbox control the stored string must parse as an integer
						// index.
						property.setCurrentSelectedIndex(childMemento.getInteger(selectIndex));
					}
				}
			}
		}
	}

	/**
	 * return parent class FAALibraryService
	 * 
	 * @return FAALibraryService
	 */
	public FAALibraryService getParent() 
	{
		return faaLibraryService;
	}

	/**
	 * gets the value of the used property
	 * @return the value of used
	 */
	public boolean isUsed() 
	{
		return used;
	}

	/**
	 * function: setUsed
	 * @param used The new attribute to be set used
	 */
	public void setUsed(boolean used)
	{
		// used is set before the share memory is refreshed. Because of this,
		// refreshAllFeatureShareMemory() already sees this feature as unused and skips it. The
		// module is notified last, after bindings, registers and independent status are updated.
		this.used = used;
		for(FeaturePeripheralBinding featurePeripheralBinding : peripheralBindings)
		{
			featurePeripheralBinding.refreshBindingEffective(used);
		}
		
		for(FeaturePinBinding featurePinBinding : pinBindings)
		{
			featurePinBinding.refreshBindingEffective(used);
		}
		
		for(FeatureInterruptBinding featureInterruptBinding : interruptBindings)
		{
			featureInterruptBinding.refreshBindingEffective(used);
		}
		if(moduleInfo instanceof ModuleInfo)
		{
			ModuleInfo dataModuleInfo = (ModuleInfo)moduleInfo;
			dataModuleInfo.setFeatureInused(used);
		}
		//set share memory
		refreshShareMemory(used);
		
		//refresh check independ resource
		refreshCheckIndependUseStatus();		
		moduleInfo.configurationSettingChanged();
	}
	
	/**
	 * check share memory
	 * @return true if has share memory available
	 */
	private boolean checkAvailableShareMemory() 
	{
			// Succeeds when the feature needs no tags. Otherwise it fails when fewer registers are
			// free than tags are needed. For example, 3 tags with 2 free registers gives false.
			AllocatableShareMemorySource cwdwSource = faaLibraryService.getAllocatable().getAdapter(AllocatableShareMemorySource.class);
			//判断feature是否有共享寄存器
			if(getShareMemorys() == null || getShareMemorys().isEmpty())
			{
				shareMemorySuccess = true;
			}
			else
			{
			//判断是否有可用的的资源
				if(cwdwRegisters.size()<getShareMemorys().size() && (cwdwSource.getAvailableShareMemorys().isEmpty()||cwdwSource.getAvailableShareMemorys().size()<getShareMemorys().size()-cwdwRegisters.size()))
				{
					shareMemorySuccess = false;
				}
				else
				{
					shareMemorySuccess = true;
				}
			}
			
			
			return shareMemorySuccess;

	}


	
	/**
	 * refresh the used Independ and SubProcesser features
	 */
	public void refreshCheckIndependUseStatus()
	{
		Allocatable allocatable  = this.faaLibraryService.getAllocatable();
		// The lists of independent and sub-processor features are rebuilt from scratch across all
		// libraries.
		allocatable.clearFeatureService();
		for(FAALibraryService faaLibraryService : this.faaLibraryService.getAllocatable().getFaaLibraryServices() )
		{
			for(FeatureService featureService : faaLibraryService.getFeatureServices())
			{
				
				// The type strings must match exactly; getType() returns "" when no type is set,
				// so this never throws.
				if(featureService.isUsed() && featureService.getType().equals("Independ"))
				{
					allocatable.addIndependFeatureService(featureService);
				}
				if(featureService.isUsed() && featureService.getType().equals("SubProcesser"))
				{
					allocatable.addSubProcessFeatureService(featureService);
				}			
			}
		}	
		FAAPlugin.handleIssues(allocatable.getConfiguration());
	}
	
	/**
	 * refresh share memory of feature
	 * 
	 * @param used true if used, false if not
	 */
	public void refreshShareMemory(boolean used)
	{
		if(used)
		{
			// Sets shareMemorySuccess before any register is taken, so the warning below reflects
			// the shortage found up front.
			checkAvailableShareMemory();
			AllocatableShareMemorySource cwdwSource = faaLibraryService.getAllocatable().getAdapter(AllocatableShareMemorySource.class);
			for(String string : getShareMemorys())
			{
				//判断是否有可用的资源
				if(!cwdwRegisters.containsKey(string) && !cwdwSource.getAvailableShareMemorys().isEmpty())
				{
					// Each tag not yet holding a register takes the first register currently reported as available. Tags left
					// over after the free registers run out get no entry.
					CWDWRegister cwdwRegister = cwdwSource.getAvailableShareMemorys().iterator().next();
					cwdwRegister.setAllocate(this);
					cwdwRegisters.put(string, cwdwRegister);

					FAAPlugin.sendMessage(REGISTERASSIGNINFO, cwdwRegister.getBit(),
							getName());
				}
			}
			//如果分配共享寄存器失败，则发出Warning
			if(!shareMemorySuccess)	
			{
				FAAPlugin.sendMessage(REGISTERASSIGNWARNING, getName());
					
			}

		}else
		{
			// All held registers are released and the map is cleared before the other features
			// retry. The retry can then hand the freed registers to features that failed earlier.
			for(CWDWRegister cwdwRegister : cwdwRegisters.values() )
			{
				cwdwRegister.realseAllocate();
				FAAPlugin.sendMessage(REGISTERRELEASEINFO, cwdwRegister.getBit(),
						getName());
			}	
			cwdwRegisters.clear();
			shareMemorySuccess = true;
			refreshAllFeatureShareMemory();
		}
		FAAPlugin.handleIssues(faaLibraryService.getAllocatable().getConfiguration());
		
	}


	/**
	 * refresh all the feature's share memory
	 */
	private void refreshAllFeatureShareMemory()
	{
		for(FAALibraryService faaLibraryService : this.faaLibraryService.getAllocatable().getFaaLibraryServices() )
		{
			for(FeatureService featureService : faaLibraryService.getFeatureServices())
			{
				// Only used features whose last allocation failed are retried. This includes
				// features of every library.
				if( featureService.isUsed()  && !featureService.getShareMemorySuccess())
				{
					featureService.refreshShareMemory(true);
				}
			}
		}
	}
	
	/**
	 * get the feature ID 
	 * 
	 * @return the feature id 
	 */
	public String getId() 
	{
		return feature.getId();
	}

	/**
	 * get the display name of feature
	 * 
	 * @return the name of feature
	 */
	public String getName() 
	{
		return feature.getName();

	}

	
	/**
	 * get all the function names of the feature
	 * 
	 * @return function names
	 */
	public List<String> getFunctions()
	{
		// The split does no trimming. An empty set gives a list with one empty string, and the
		// returned list is fixed-size.
		String[] functions = feature.getFunctionSet().split(",");		
		return Arrays.asList(functions);
	}
	
	/**
	 * get the paths of the files
	 * 
	 * @return all the file paths
	 */
	public List<String> getFiles()
	{
		List<String> fileList = new ArrayList<String>();
		
		for(String string :feature.getFiles().getFile() )
		{
			// Backslashes become forward slashes, so paths have one separator style.
			fileList.add(string.replace('\\', '/')); 
		}		
		return fileList;
	}

	


	/**
	 * get share register tags
	 * 
	 * @return tags of all the distributed registers
	 */
	public List<String> getShareMemorys() 
	{
		// Never returns null; a feature without share memory yields an empty list.
		if(feature.getShareMemory()==null)
		{
			return Collections.emptyList();
		}
		return feature.getShareMemory().getTag();
		
	}
	
	/**
	 * get Mdf information
	 * @return the path of the mdf file
	 */
	public String getMdf()
	{
		// Expects a non-null MDF path; check isSupportMdf() first.
		return feature.getMdf().replace('\\', '/');
	}

	
	public FAALibrary.Features.Feature getFeature() 
	{
		return feature;
	}

	public boolean getShareMemorySuccess() 
	{
		return shareMemorySuccess;
	}

	/**
	 * get size of code 
	 * @return code size
	 */
	public int getCodeSize() 
	{
		// Returns 0 when the size or code section is not given.
		if(feature.getSize()!=null&&feature.getSize().getCodeSec()!=null)
		{
			return feature.getSize().getCodeSec().getSize();
		}	
		return 0;
	}

	/**
	 * get Date Size 
	 * @return date size
	 */
	public int getDateSize() 
	{
		// Returns 0 when the size or data section is not given.
		if(feature.getSize()!=null&&feature.getSize().getDataSec()!=null)
		{
			return feature.getSize().getDataSec().getSize();
		}

		return 0;
	}

	/**
	 * return if it already support mdf
	 * 
	 * @return if it already support mdf
	 */
	public boolean isSupportMdf() 
	{
		if(feature.getMdf()==null || feature.getMdf().isEmpty())
		{
			return false;
		}
		return true;
	}
	
	/**
	 * get data module information
	 * 
	 * @return IModuleInfo
	 */
	public IModuleInfo getModuleInfo()
	{
		return moduleInfo;
	}
	
	/**
	 * initial MDF module information
	 * @return the module information loaded from the mdf file
	 */
	private ModuleInfo initialMDFModuleInfo()
	{	
		// The MDF path is taken relative to the library location, e.g. location + "/" + "x/y.mdf".
		return ModuleInfo.getModuleInfo(new File(this.faaLibraryService.getLocation()+"/"+getMdf()),this.faaLibraryService.getAllocatable().getModel().getContext().getProject());		
	}
	
	/**
	 * check if any property is in error state
	 * 
	 * @return it has an error property
	 */
	public boolean checkError() 
	{
		// Only valid for a feature with an MDF. With NoModuleInfo the cast throws.
		ModuleInfo moduleInfo = (ModuleInfo)getModuleInfo();
		for(Property property : moduleInfo.getConfiguration().getAllProperties())
		{
			if(property.getActionType().equals(ActionType.Error))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * check resource conflict
	 * @return has resource conflict
	 */
	public boolean checkResourceConflict()
	{
		// True if any effective peripheral, interrupt or pin binding clashes with another used
		// feature. The checks stop at the first clash.
		if(!checkPeripheralBindingsConflict() && !checkInterruptBindingsConflict() && !checkPinbindingsConflict())
		{
			return false;
		}else
		{
			return true;
		}
		
	}

	/**
	 * check the interrupt resource
	 * @return interrupt resource
	 */
	private boolean checkInterruptBindingsConflict()
	{
		// A clash needs the binding to be effective on both sides. Only other features that are in
		// use are compared; interrupts match by id.
		for(FeatureInterruptBinding featureInterruptBinding :interruptBindings )
		{
			if(! featureInterruptBinding.getEffective())
			{
				continue;
			}
			for(FAALibraryService faaLibraryService :getParent().getAllocatable().getFaaLibraryServices())
			{
				for(FeatureService featureService :faaLibraryService.getFeatureServices())
				{
					if(featureService ==this)
					{
						continue;
					}
					if(! featureService.isUsed())
					{
						continue;
					}
					for(FeatureInterruptBinding featureInterruptBindingOther :featureService.getInterruptBindings())
					{
						if(featureInterruptBindingOther.getEffective() && featureInterruptBindingOther.getId().equals(featureInterruptBinding.getId()))
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * check if it has binding conflict
	 * 
	 * @return if conflict 
	 */
	private boolean checkPinbindingsConflict()
	{
		for(FeaturePinBinding featurePinBinding :pinBindings )
		{
			if(! featurePinBinding.getEffective())
			{
				continue;
			}
			for(FAALibraryService faaLibraryService :getParent().getAllocatable().getFaaLibraryServices())
			{
				for(FeatureService featureService :faaLibraryService.getFeatureServices())
				{
					if(featureService ==this)
					{
						continue;
					}
					if(! featureService.isUsed())
					{
						continue;
					}
					for(FeaturePinBinding featurePinBindingOther : featureService.getPinBindings())
					{
						// Pins clash by function id, not by pin.
						if(featurePinBindingOther.getEffective() && featurePinBindingOther.getFunctionId().equals(featurePinBinding.getFunctionId()))
						{
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * check if it has PERIPHERAL conflict
	 * 
	 * @return PERIPHERAL conflict 
	 */
	private boolean checkPeripheralBindingsConflict() 
	{
		for(FeaturePeripheralBinding featurePeripheralBinding :peripheralBindings )
		{
			if(! featurePeripheralBinding.getEffective())
			{
				continue;
			}
			
			for(FAALibraryService faaLibraryService :getParent().getAllocatable().getFaaLibraryServices())
			{
				for(FeatureService featureService :faaLibraryService.getFeatureServices())
				{
					if(featureService ==this)
					{
						continue;
					}
					if(! featureService.isUsed())
					{
						continue;
					}
					for(FeaturePeripheralBinding peripheralBinding : featureService.getPeripheralBindings())
					{
						// Peripherals clash by peripheral id.
						if(peripheralBinding.getEffective() && peripheralBinding.getPeripheralId().equals(featurePeripheralBinding.getPeripheralId()))
						{
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * get description of feature
	 * @return description
	 */
	public String getDescription()
	{
		// Never returns null; an empty string is returned when there is no description.
		String description="";
		if(feature.getDescription()!=null)
		{
			return feature.getDescription();
		}
		
		return description;
	}
	/**
	 * get feature attribute
	 * @return feature type
	 */
	public String getType() 
	{
		// Returns "" instead of null, so callers can compare with equals directly.
		if(feature.getType()==null)
		{
			return "";
		}
		return feature.getType();
	}
}
