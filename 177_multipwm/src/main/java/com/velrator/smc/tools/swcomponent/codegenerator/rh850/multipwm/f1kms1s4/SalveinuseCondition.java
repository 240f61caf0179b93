/*
 * Decides whether a numbered slave channel is effective by comparing it with the selected master
 * channel. It is re-evaluated whenever the master selection or that slave's own option changes.
 * initialize must run before registerConditionTriggers, because the slave option name is built
 * from the stored parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SalveinuseCondition extends AbstractComplexCondition{
	 /**
	  * The slave channel number as a decimal string; it appears in the option name and is parsed
	  * in calculateEffective.
	  */
	 private String parameter;
	 private IOption optslaveUsed;
	 private IOption optmasterUsed;
	 
	 public void initialize(String parameter) {
	        this.parameter = parameter;
	    }
	 
	    protected void registerConditionTriggers() {

	        // A missing option is not registered as a trigger; a missing slave option also makes
	        // the condition false.
	        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	       
	        optmasterUsed = optionSource.getOption("masterchannelsel");       
	        if(optmasterUsed!=null){registerConditionTrigger(optmasterUsed);}
	        optslaveUsed = optionSource.getOption("slavechannel"+this.parameter);    
	        if(optslaveUsed!=null){registerConditionTrigger(optslaveUsed);}
	    }
	 
	
	 // Slave channel is effective when it is not below the selected master channel
	 protected boolean calculateEffective() {

		 	
		 	if(optslaveUsed == null) {return false;}
		 	
			// Takes the master number from the selection's input text; when that is null or empty,
			// it uses the selection id after its first seven characters.
			String masternum=optmasterUsed.getSelection().getInput();
			if(masternum == null||masternum.isEmpty()) {
				masternum=optmasterUsed.getSelection().getId().substring(7);
			}
		
			// Effective when the master number is at most the slave number; for example, master 2
			// with parameter 2 gives true, and with parameter 1 gives false.
			if(Integer.parseInt(masternum) <= Integer.parseInt(parameter)) {									 
				return true;
			}
		 
		 return false;
		
	 }

}
