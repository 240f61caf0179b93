/*
 * Decides whether two pin bindings may coexist without a conflict. Both bindings must have the
 * same function id, and that id must contain "I". Their Level1 channel numbers must then be equal,
 * or be an even channel paired with the next odd channel, in either order. The base checker is
 * built around the given allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {
	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	// Input pins of the same function do not conflict when the channels are equal or form an even/odd pair
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
        boolean tauinputpin = false;
		// The contains test is case-sensitive. Bindings with different function ids, or with ids
		// lacking "I", keep false.
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())&&targetBinding.getFunctionId().contains(("I"))) {
			Allocatable targetallocatable = targetBinding
			.getAdapter(Allocatable.class);
			Allocatable allocatable = binding
			.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);
			// A channel that is not decimal makes parseInt throw NumberFormatException, and
			// nothing here catches it.
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			// These four branches pair 2k with 2k+1 in either order. Channels 4 and 5 give true.
			// Channels 5 and 6 give false, because 5 - 1 = 4, which is not 6, and 6 + 1 = 7, which
			// is not 5.
			if(targetchannel1num%2==0&&targetchannel1num+1==channel1num){
				tauinputpin =true;
			} else if(targetchannel1num%2!=0&&targetchannel1num-1==channel1num){
				tauinputpin =true;
			} else if(channel1num%2==0&&channel1num+1==targetchannel1num){
				tauinputpin =true;
			} else if(channel1num%2!=0&&channel1num-1==targetchannel1num){
				tauinputpin =true;
			} else if(channel1num==targetchannel1num){
				tauinputpin =true;
			}else{
				tauinputpin =false;
			}
		}
		return tauinputpin;
		
	}

}
