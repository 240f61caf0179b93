/*
 * Filters the CSI slave allocatable's peripheral, interrupt, pin and tag bindings by the CSI
 * resource the allocator shows, and fills the port tags in the generated code from pin data. The
 * resource kind is the allocator display with its digits removed, so "CSIH1" yields "CSIH".
 * initializeOptionSource stores it in resource, and initializeInt, initializePin and initializeTag
 * read it, so it must run before them. initializePin also caches the project's pin information
 * entry, which the three modify methods called from initializeCode use to find each CSI pin's
 * port. The Mode filter selection decides whether SO tags are kept and filled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui.CsiSlaveLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/*
 * Base allocatable for the CSI slave component.
 */
public abstract class AbstractCsiAllcatable extends EditorGeneratedAllcatable {


	/**
	 * Pin information entry for the allocator's project. It is fetched again on every
	 * initializePin call and stays null until the first one.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;
	/**
	 * CSI kind without channel digits, e.g. "CSIG" for display "CSIG0". It is null until
	 * initializeOptionSource assigns it.
	 */
	protected String resource;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new CsiSlaveLayoutSource(this);
	}

	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {

		// Derives the kind locally instead of reading resource, so this filter does not depend on
		// initializer order. For example, "CSIH2" keeps bindings whose peripheral id contains
		// "CSIH".
		String resourcename = this.getAllocator().getDisplay().replaceAll("[0-9]", "");
		if(binding.getPeripheralId().contains(resourcename)){
			peripheralSource.addBinding(binding);
		}
		
	}

	
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		// String.contains throws NullPointerException on a null argument, so resource must already
		// be set by initializeOptionSource.
		if(binding.getFunctionId().contains(resource)){
			interruptSource.addBinding(binding);
		}	
	}

	
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		final ISMCProject project = this.getAllocator().getProject();
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class){

			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();

		// The pin entry above is fetched whether or not this binding is kept.
		if(binding.getFunctionId().contains(resource)){
			pinSource.addBinding(binding);
		}	
	}

	
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		// Drops tags of the other CSI kind, so a CSIH allocatable gets no CSIG tags and the
		// reverse.
		if("CSIH".equalsIgnoreCase(resource) && binding.getId().contains("CSIG")){
			return;
		}
		if("CSIG".equalsIgnoreCase(resource) && binding.getId().contains("CSIH")){
			return;
		}
		String mode = getfiltermode();
		// In receive mode every tag whose id contains CSISO is dropped, including the Unit and
		// Channel ones.
		if(mode.equalsIgnoreCase("receive") && binding.getId().contains("CSISO")){
			return;
		}
		// A tag with no value calculator keeps a fixed value, and any "CSIG" text in it is
		// rewritten to the actual kind.
		if (binding != null && binding.getValueCalculator() == null ) {
			binding.setValue(binding.getValue().replace("CSIG", resource));
		} 
		tagSource.addBinding(binding);
	}

	
	public String getId() {
		return getChannel(ChannelLevel.Level0);
	}
	
	
	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}
	
	
	public String getType() {
		return "";
	}

	protected String parseChannel(String text){
		// Replaces every occurrence of the level-0 placeholder sequence in text with the
		// allocator's level-0 channel.
		return text.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Copies the Mode filter selection into the Mode option, then hides the option and marks
		// it as not relocatable.
		Option option = optionSource.getOption(Constants.OPTION_MODE);
		option.setSelection(getfiltermode());
		
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		//get csi's resource
		resource = this.getAllocator().getDisplay().replaceAll("[0-9]" , "");
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		super.initializeCode(codeSource);
		
		// Pin names are the display plus SC or SO, e.g. "CSIG0SC". The SO calls are skipped in
		// receive mode, matching the SO tags dropped in initializeTag.
		modifyPortTagValue("CSISC",getAllocator().getDisplay()+"SC");
		if(!getfiltermode().equalsIgnoreCase("receive")){
			modifyPortTagValue("CSISO",getAllocator().getDisplay()+"SO");
		}
		
		modifyPortUnitTagValue("CSISCUnit",getAllocator().getDisplay()+"SC");
		if(!getfiltermode().equalsIgnoreCase("receive")){
			modifyPortUnitTagValue("CSISOUnit",getAllocator().getDisplay()+"SO");
		}
		
		modifyPortChannelTagValue("CSISCChannel",getAllocator().getDisplay()+"SC");
		if(!getfiltermode().equalsIgnoreCase("receive")){
			modifyPortChannelTagValue("CSISOChannel",getAllocator().getDisplay()+"SO");
		}
		
	}
	
	/**
	 * Returns the id of the selected item of the filter option "Mode". It returns "" when no such
	 * option exists, which counts as not receive.
	 */
	protected String getfiltermode(){
		IFilter filter = this.getAllocator().getContext().getFilter();
			for(FilterOption opt : filter.getOptions()){
				if(opt.getId().equals("Mode"))
					return opt.getSelection().getId();
			}
		return "";

	}
	/**
	 * Uses a port function directly, or else the port the pin function is allocated to, and writes
	 * its full name. If no port is found the tag gets "xxx", and a missing tag leaves everything
	 * unchanged. Requires initializePin to have set pinInformationServiceEntry.
	 */
	private void modifyPortTagValue(String tagKey, String pinname) {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tag =(TagBinding) tags.getTag(tagKey);
		if(tag == null)
			return;
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if(pinFunc != null){
			if(!pinFunc.isPort()){
				if(pinFunc.getAllocate() != null)
					portFunc = pinFunc.getAllocate().getPortFunction();
			}else{
				portFunc = pinFunc;
			}
		}
	
		if(portFunc != null){
			tag.setValue(portFunc.getName());
		}else{
			tag.setValue("xxx");
		}
	}
	
	/**
	 * Same port lookup as modifyPortTagValue, but writes only the port number part of the name.
	 */
	protected void modifyPortUnitTagValue(String tagKey, String pinname) {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tag =(TagBinding) tags.getTag(tagKey);
		if(tag == null)
			return;
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if(pinFunc != null){
			if(!pinFunc.isPort()){
				if(pinFunc.getAllocate() != null)
					portFunc = pinFunc.getAllocate().getPortFunction();
			}else{
				portFunc = pinFunc;
			}
		}
	
		if(portFunc != null){
			String portName = portFunc.getName();
			// Takes the text between the first "P" and the first "_", e.g. "P10_3" gives "10". The
			// name must contain "_" after "P", or substring throws.
			String nameString = portName.substring(portName.indexOf("P")+1,portName.indexOf("_"));
			tag.setValue(nameString);
		}else{
			tag.setValue("xxx");
		}
	}
	
	/**
	 * Same port lookup, but writes only the part of the name after the underscore.
	 */
	protected void modifyPortChannelTagValue(String tagKey, String pinname) {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tag =(TagBinding) tags.getTag(tagKey);
		if(tag == null)
			return;
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if(pinFunc != null){
			if(!pinFunc.isPort()){
				if(pinFunc.getAllocate() != null)
					portFunc = pinFunc.getAllocate().getPortFunction();
			}else{
				portFunc = pinFunc;
			}
		}
	
		if(portFunc != null){
			String portName = portFunc.getName();
			
			// Takes everything after the first "_", e.g. "P10_3" gives "3". A name without "_" is
			// kept whole, because indexOf returns -1.
			String nameString = portName.substring(portName.indexOf("_")+1);
			tag.setValue(nameString);
		}else{
			tag.setValue("xxx");
		}
	}
}
