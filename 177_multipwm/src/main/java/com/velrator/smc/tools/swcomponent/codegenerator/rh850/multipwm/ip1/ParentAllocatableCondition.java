/*
 * Decides whether one slave channel of a multi-PWM allocatable is in effect. It watches the
 * channel's slave-enable option and the master-channel selection, and it is effective only when
 * the slave item Enable is active and the slave's channel number is greater than the selected
 * master channel. registerConditionTriggers fills the two option fields that calculateEffective
 * and masternumused read; if either field is left null, the result is false. Channel 0 never gets
 * a slave option, so it is always false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableCondition extends AbstractComplexCondition {

		private IOption optslaveUsed;
		private IOption optmasterUsed;
		private int channel;
		
		public ParentAllocatableCondition(int channel) {
			this.channel = channel;
		}
		    	    
	    @Override
	    protected void registerConditionTriggers() {
	    	ISMCProject smcProject = this.getAllocatalbe().getAllocator().getContext().getProject();
			IPinInformationService iPinInformationService = MultiPWMPlugin.getService(IPinInformationService.class);
			
			IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
	        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    	
	        //Slave
	        if(channel > MultiPWMConstants.CHANNLENUM0){

	        	//Skip TAUB0 channel 9 when the device has no TAUB0I9 pin function
				if(this.getAllocatalbe().getId().contains("TAUB0") && pinInfoServiceEntry.containsFun("TAUB0I9") == false && channel== MultiPWMConstants.TAUB0I9) {
			        // Returning here leaves both option fields null, so this channel always
			        // evaluates to false.
			        return;
				}
				
	        	//Skip TAUB0 channel 11 when the device has no TAUB0I11 pin function
				if(this.getAllocatalbe().getId().contains("TAUB0") && pinInfoServiceEntry.containsFun("TAUB0I11") == false && channel== MultiPWMConstants.TAUB0I11) {
			        return;
				}
	        	
	        	// The option id is "slavechannel" plus the channel number, for example
	        	// "slavechannel5". masternumused later strips the 12-character prefix to get 5
	        	// back.
	        	this.optslaveUsed = optionSource.getOption(MultiPWMConstants.OPTION_SLAVE + channel);
		    	if(optslaveUsed != null){
		    		this.registerConditionTrigger(optslaveUsed);
		    	}
	        }
	        // The master selection is registered for every channel that reaches this point,
	        // channel 0 included, so changing the master re-evaluates the condition.
	        this.optmasterUsed = optionSource.getOption(MultiPWMConstants.OPTION_CHANNELNUM);
	    	if(optmasterUsed != null){
	    		this.registerConditionTrigger(optmasterUsed);
	    	}
	    }

	    @Override
	    protected boolean calculateEffective() {
	    	// This branch covers channel 0, the skipped TAUB0 channels and a slave option that
	    	// does not exist.
	    	if (this.optslaveUsed == null) {
	    		return false;
			}
			else{
				if(masternumused() && optslaveUsed.isActive(MultiPWMConstants.ITEM_ENABLE)){
					return true;
				}else{
					return false;
				}
			}
	    }
	    
	    /**
		 * @return whether the slave channel number is above the selected master channel
		 * @title masternumused
		 * @description Compares the slave channel with the selected master channel
		 */
	    private boolean masternumused(){
		       if (optmasterUsed == null) {
		    	    return false;
				}
		       // If none of the eight items is active, devide stays 0, and any slave from channel
		       // 1 up counts as above the master.
		       int devide=0;
		       if(optmasterUsed.isActive(MultiPWMConstants.ITEM_0)){
		    	   devide = MultiPWMConstants.CHANNLENUM0;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_2)){
		    	   devide = MultiPWMConstants.CHANNLENUM2;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_4)){
		    	   devide = MultiPWMConstants.CHANNLENUM4;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_6)){
		    	   devide = MultiPWMConstants.CHANNLENUM6;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_8)){
		    	   devide = MultiPWMConstants.CHANNLENUM8;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_10)){
		    	   devide = MultiPWMConstants.CHANNLENUM10;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_12)){
		    	   devide = MultiPWMConstants.CHANNLENUM12;
		       }else if(optmasterUsed.isActive(MultiPWMConstants.ITEM_14)){
		    	   devide = MultiPWMConstants.CHANNLENUM14;
		       }
		       // The option id is assumed to be "slavechannel" followed only by digits; anything
		       // else makes parseInt throw.
		       String iopid =  optslaveUsed.getId().substring(MultiPWMConstants.SLAVECHA);
		       int iopnum = Integer.parseInt(iopid);
		       
		       // With "channel4" active, slavechannel5 gives 4 < 5, which is true, while
		       // slavechannel4 gives 4 < 4, which is false.
		       if( devide < iopnum ){
		    	   return true;
		       }else{
		    	   return false;
		       }
	    	
	    }
}
