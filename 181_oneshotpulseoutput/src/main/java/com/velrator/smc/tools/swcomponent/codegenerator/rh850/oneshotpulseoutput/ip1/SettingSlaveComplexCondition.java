/*
 * Decides whether this channel can act as a slave, which requires its number to be above the
 * selected master channel. initialize parses the channel number. registerConditionTriggers fetches
 * and watches the slavechannelsel and masterchannelsel options, and masternumused compares the
 * master's channel number with this one. If the condition fails, getTrueOperation reports the
 * master option's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class SettingSlaveComplexCondition extends AbstractComplexCondition {

    private int channel;
    private IOption optslaveUsed;
	private IOption optmasterUsed;
    
    public void initialize(String parameter)
    {
    	channel = Integer.parseInt(parameter);
    }

    @Override
    protected void registerConditionTriggers() {
    	ISMCProject smcProject = getAllocatalbe().getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OneShotPulseOutputPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
    	
	    IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
     
	    // Channel 0 never looks up slavechannelsel, so it can never be effective.
	    if(channel > 0){
	    	// On TAUB0 without the TAUB0I9 pin function, channels 9 and 11 return before either
	    	// option is fetched. This leaves optslaveUsed null, so the condition is always false
	    	// for them.
	    	if(getAllocatalbe().getId().contains("TAUB0")
	    			&& !pinInfoServiceEntry.containsFun("TAUB0I9") 
	    			&& (11 == channel || 9 == channel)){
	    		return;	
	    	}
	    	optslaveUsed = optionSource.getOption("slavechannelsel");
        	if (optslaveUsed != null) {
            	registerConditionTrigger(optslaveUsed);
        	}
        }
        
        optmasterUsed = optionSource.getOption("masterchannelsel");
    	if (optmasterUsed != null) {
        	registerConditionTrigger(optmasterUsed);
    	}
    	
    }
    
	
    @Override
    protected boolean calculateEffective() {
        if (optslaveUsed == null) {
            return false;
        }
        
        return masternumused();
    }
    
    private boolean masternumused(){
    	if(optmasterUsed == null){
    		return false;
    	}
    	// master channel is one of channel0,2,4,6,8,10,12,14.
    	int devide = 0;
		// Maps the active master selection to its channel number. If no listed selection is
		// active, it stays 0.
		if(optmasterUsed.isActive("channel0")){
		    devide = 0;
        }else if (optmasterUsed.isActive("channel2")) {
            devide = 2;
        }else if (optmasterUsed.isActive("channel4")) {
            devide = 4;
        }else if (optmasterUsed.isActive("channel6")) {
            devide = 6;
        }else if (optmasterUsed.isActive("channel8")) {
            devide = 8;
        }else if (optmasterUsed.isActive("channel10")) {
            devide = 10;
        }else if (optmasterUsed.isActive("channel12")) {
            devide = 12;
        }else if (optmasterUsed.isActive("channel14")) {
            devide = 14;
        }
		
		// For example, master channel4 with this channel at 5 gives true, while this channel at 3
		// gives false.
		if(devide < channel){
			return true;
		}else{
			return false;
		}
    }

    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {
        public String getOptionName() {
            return optmasterUsed.getName();
        }
        
        public String getSelectionName() {
            return null;
        }

        public void run() {
            return;
        }
    }
}
