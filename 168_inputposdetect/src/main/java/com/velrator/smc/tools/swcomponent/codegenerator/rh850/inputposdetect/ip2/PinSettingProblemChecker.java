/*
 * Decides when two pin bindings may share a pin without being reported as a conflict. A pair
 * qualifies only if both have the same function id and that id contains an uppercase "I". Their
 * level-1 channels must also be equal, or form an even/odd pair n and n+1. In every other case the
 * method returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker 
{
	public PinSettingProblemChecker(Allocatable allocatable) 
	{
		super(allocatable);	
	}
	
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) 
	{
		boolean tauinputpin = false;
		
		// Same input function on the same channel or on the even/odd partner channel is not a conflict
		if(targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I"))
		{
			Allocatable targetallocatable =	targetBinding.getAdapter(Allocatable.class);
			Allocatable allocatable = binding.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);
			// Channel strings must be decimal integers; anything else makes Integer.parseInt throw
			// NumberFormatException.
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			
			// These four checks pair each even channel with the next odd one, seen from either
			// binding. Channels 2 and 3 pass. Channels 3 and 4 fail because 3 minus 1 is 2 and 4
			// plus 1 is 5.
			if(targetchannel1num % 2 == 0  && targetchannel1num + 1 == channel1num)
			{
				tauinputpin =  true;
			}
			else if(targetchannel1num % 2 != 0  && targetchannel1num - 1 == channel1num)
			{
				tauinputpin = true;
			}	
			else if(channel1num % 2 == 0  && channel1num + 1 == targetchannel1num)
			{
				tauinputpin = true;
			}
			else if(channel1num % 2 != 0  && channel1num - 1 == targetchannel1num)
			{
				tauinputpin = true;
			}
			else if(channel1num == targetchannel1num)
			{
				tauinputpin = true;
			}
			else
			{
				tauinputpin = false;
			}	
		}
		return tauinputpin;
	}
	
}
