/*
 * Provides the shared base for the DA peripheral allocatable. During initialize it reads the
 * device pin count from the platform service. It also reports "DA" as its id, name and type and
 * supplies the default composite source. Before tags are passed to the superclass, the DA1 wait
 * time is written as hex and, on 100-pin devices, the conversion-mode tags are changed. It also
 * converts a wait time into a count based on the ICLK frequency.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.IPDAConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.ui.DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public abstract class AbstractDA extends EditorGeneratedAllcatable {
    protected IDynamicItem da1StableWait;
    /**
     * Holds the platform's "PinCount" property. It stays null until initialize has run.
     */
    protected String pinCount;

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Runs after super.initialize because getPinCount needs the allocator's context.
        getPinCount();
    }

    /**
     * Despite the name, this returns nothing; it stores the platform's pin count in the pinCount
     * field.
     */
    protected void getPinCount() {

        IPlatformService iPlatformService = DAPlugin
                .getService(IPlatformService.class);
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IPlatformServiceEntry platformEntry = iPlatformService
                .getServiceEntry(smcProject);
        IPlatform platform = platformEntry.getPlatform();
        pinCount = platform.getProperty("PinCount");
    }

    /**
     * getId, getName and getType all return the same value, "DA".
     */
    public String getId() {
        return IPDAConstants.PERIPHERAL_BINDINGID;
    }

    public String getName() {
        return IPDAConstants.PERIPHERAL_BINDINGID;
    }

    public String getType() {
        return IPDAConstants.PERIPHERAL_BINDINGID;
    }


    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new DACompositeSource(this);
    }
    
    
    /**
     * Subclasses override this to point at their own setting id.
     */
    protected String getSettingId() {
    	return IPDAConstants.IP1DA;  
    }

    /**
     * Replaces every Level0 placeholder sequence in the text with the channel at Level0.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
    	IAllocatableOptionSource options = getAdapter(
                IAllocatableOptionSource.class);
    	// Runs only when a DA1 wait time option exists. Its selected item is read as a dynamic
    	// item.
    	if(null != options.getOption(IPDAConstants.VAL_DA1WAIT)){
    		 IDynamicItem da1StableWait = (IDynamicItem) options.getOption(
                     IPDAConstants.VAL_DA1WAIT).getSelection();
      	     if(IPDAConstants.DA1_WAIT.equalsIgnoreCase(binding.getId())){
      	    	 // Formats the value as four-digit upper-case hex; for example, 20 becomes "0014".
      	    	 String newValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(da1StableWait.getValue()));/*converts to Hexadecimal*/
            	 binding.setValue(newValue);
      	     }
    	 }
    	 // On 100-pin devices, DAIndep is forced to "1" and DASync is cleared. This happens before
    	 // the superclass sees the binding.
    	 if("100".equals(pinCount)){
    		 if(binding.getId().equals("DAIndep")){
    			 binding.setValue("1");
    		 }
    		 if(binding.getId().equals("DASync")){
    			 binding.setValue(null);
    		 }
    	 }
        // Called last, so the superclass receives the values changed above.
        super.initializeTag(tagSource, binding);
    }
    
    /**
     * Gets ICLK in Hz from the input socket, falling back to the default when the value is null or
     * zero. It then converts to MHz and returns ceil((waitTime × MHz + 1) / 5). For example,
     * waitTime 3 at 120 MHz gives ceil(361 / 5) = 73.0.
     */
    protected Double getWaitTimeValue(int waitTime){
    	IAllocatableOptionSource options = getAdapter(
                IAllocatableOptionSource.class);
        IInputSocket iclkSocket = options.getInputSocket(IPDAConstants.IN_ICLK);
        Double iclkFrequency = (Double)iclkSocket.getValue();
        if (iclkFrequency == null
                || iclkFrequency.compareTo(0.0) == 0) {
            
            iclkFrequency = (Double) iclkSocket.getDefaultValue();
        }
        iclkFrequency = iclkFrequency/1000000;
        return Math.ceil((waitTime * iclkFrequency + 1)/5);
    }
    public String pinCount(){
    	return pinCount;
    }

	/**
	 * Hides the two ASW options and the DA1 wait-time option from the settings editor.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		IPDAConstants.hideOption(optionSource, IPDAConstants.OPT_DA0ASW ,IPDAConstants.OPT_DA1ASW,IPDAConstants.VAL_DA1WAIT);
	}
}
