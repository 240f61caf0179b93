package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * 
 * <br>Title:PinSettingProblemChecker.java
 * 
 *			</br>
 * Checks the setting of input-pulse-judgment ip1 pins.
 */
public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**  
	 * <p>
	 * Method Name:notConflictCheck.
	 * </p>
	 * Whether two bindings of the same input function on paired channels
	 * (even channel and the following odd channel) are not a conflict.
	 * @param targetBinding (source)
	 * @param binding  (target)
	 * 
	 * @return not a conflict:true
	 * 		   otherwise:false
	 */
	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin = false;		
		// Only identical function IDs containing "I" can pass. Any other pair returns false.
		if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I")) {
			Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
			Allocatable allocatable = binding.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);
			// Channel names must be decimal integers, or parseInt throws.
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			// The four branches accept exactly a pair {2k, 2k+1} in either order. For example, 4
			// and 5 pass, but 5 and 6 do not.
			if (targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num) {
				tauinputpin = true;
			} else if (targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num) {
				tauinputpin = true;
			} else if (channel1num % 2 == 0 && channel1num + 1 == targetchannel1num) {
				tauinputpin = true;
			} else if (channel1num % 2 != 0 && channel1num - 1 == targetchannel1num) {
				tauinputpin = true;
			} else {
				tauinputpin = false;
			}
		}
		return tauinputpin;
	}
}
