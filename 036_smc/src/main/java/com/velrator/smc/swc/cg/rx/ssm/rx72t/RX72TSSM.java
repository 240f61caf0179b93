/*
 * Sets the default sampling-time input of each channel in s12adChaninfor, then of DSH_Sampling,
 * before running setSDFVoltItemName and updateAmpInputIssueChecker. Channels whose sampling id is
 * Internal or Temperature get "4.02", and all others get "0.54".
 */
package com.velrator.smc.swc.cg.rx.ssm.rx72t;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.RX66TSSM;

public class RX72TSSM extends RX66TSSM {
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		for (int i = 0; i < s12adChaninfor.size(); i++){
    		//get option name of sampling 
    		String id = s12adChaninfor.get(i).getSamplingID()+"_Sampling";	    		
    		if("Internal".equals(s12adChaninfor.get(i).getSamplingID()) || "Temperature".equals(s12adChaninfor.get(i).getSamplingID())){
    			setDefautSamplingTime(optionSource,id,"4.02");
			}
    		else{
    			setDefautSamplingTime(optionSource,id,"0.54");
    		}
	    		
    	}
		// DSH_Sampling is not built from s12adChaninfor, so the loop never reaches it and it is
		// set on its own.
		String id = "DSH_Sampling";
		setDefautSamplingTime(optionSource,id,"0.54");
    	setSDFVoltItemName(optionSource);
    	updateAmpInputIssueChecker(optionSource);
	}
	
	/**
	 * Writes the same value to both the default input and the current input. The item is looked up
	 * under the option's own id, and options missing from the source are skipped.
	 */
	private void setDefautSamplingTime(AllocatableOptionSource optionSource,String id, String value){
		Option sampOption = optionSource.getOption(id);
    	if(sampOption != null){
    		
        	Item item = sampOption.getItem(id);
        	
        	item.setDefaultInput(value);
        	item.setInput(value);
    	}
	}
	
}
