/*
 * Condition on the allocatable's own "masterchannelsel" and "slavechannelsel" options, both
 * registered as triggers. It compares the master selection's numeric input with the integer
 * parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SalveinuseCondition extends AbstractComplexCondition {
	  private String  parameter;
	  
	  private IOption optslaveUsed;
	  private IOption optmasterUsed;

	  
	  public void initialize(String parameter)
	  {
	    this.parameter = parameter;
	   
	  }

	  @Override
	  protected void registerConditionTriggers() {

	      // The two options are stored here and read later by calculateEffective.
	      IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		  optmasterUsed = optionSource.getOption("masterchannelsel");
		  if (optmasterUsed!=null) {
		    this.registerConditionTrigger(optmasterUsed);
		  }  
		  this.optslaveUsed = optionSource.getOption("slavechannelsel");
		  if (this.optslaveUsed != null) {
		      this.registerConditionTrigger(optslaveUsed);
		  }

		    
  }

	@Override
	protected boolean calculateEffective() {
		// effective while the selected master channel number does not exceed the parameter
		
		if(this.optslaveUsed==null ){
			return false;
		}
		
		// Example: input "2" with parameter "4" gives 2 <= 4, so true. Non-numeric text in either
		// value throws a NumberFormatException.
		String masternum=optmasterUsed.getSelection().getInput();
    	if(Integer.parseInt(masternum)<=Integer.parseInt(this.parameter)){
			return true;
	    	}
    	else{
    		return false;
    	}
	
	}

}
