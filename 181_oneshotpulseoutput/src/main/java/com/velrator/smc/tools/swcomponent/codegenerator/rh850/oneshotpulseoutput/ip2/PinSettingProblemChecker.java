/*
 * Checks the pin bindings of the one-shot pulse output for conflicts. notConflictCheck returns
 * true for two bindings that share a function id containing "I" and sit either on the same Level1
 * channel or on an even/odd pair 2k and 2k+1. Every other case returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker{

	

	  
	  public PinSettingProblemChecker(Allocatable allocatable)
	  {
	    super(allocatable);
	  }

	  protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		  boolean tauinputpin = false;
		  if(targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I")){
			  Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
			  Allocatable allocatable = binding.getAdapter(Allocatable.class);
			  String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			  String channel1 = allocatable.getChannel(ChannelLevel.Level1);
			  int targetchannel1num = Integer.parseInt(targetchannel1);
			  int channel1num = Integer.parseInt(channel1);
			  // Example: channels 4 and 5 give true in either order, while 5 and 6 give false
			  // because they are not a pair. Both channel strings must parse as ints, or parseInt
			  // throws.
			  if(targetchannel1num % 2 == 0 && (targetchannel1num + 1) == channel1num ){
				  tauinputpin = true;
			  }else if(targetchannel1num % 2 != 0 && (targetchannel1num - 1) == channel1num ){
				  tauinputpin = true;
			  }else if(channel1num % 2 == 0 && (channel1num + 1) == targetchannel1num ){
				  tauinputpin = true;
			  }else if(channel1num % 2 != 0 && (channel1num - 1) == targetchannel1num ){
				  tauinputpin = true;
			  }else if(channel1num == targetchannel1num){
				  tauinputpin = true;
			  }else{
				  tauinputpin = false;
			  }
		  }
		  return tauinputpin;
	  }
	  
	  
}
