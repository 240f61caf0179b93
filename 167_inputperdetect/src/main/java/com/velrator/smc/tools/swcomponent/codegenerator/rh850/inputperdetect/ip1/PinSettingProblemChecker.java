package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	/* ---------------------------------------
	 * Constructor   
	 --------------------------------------- */
	public PinSettingProblemChecker( Allocatable allocatable ){

		super(allocatable);
	}

	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {

		boolean tauinputpin = false;
		if( targetBinding.getFunctionId().equals(binding.getFunctionId() ) 
			&& targetBinding.getFunctionId().contains("I")){
			/************************************************/
			// 是否IO
			/************************************************/			
			Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
			Allocatable allocatable = binding.getAdapter(Allocatable.class);
	
			
			// 偶数通道与相邻的奇数通道成对，不视为冲突
	        String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
	        String channel1 = allocatable.getChannel(ChannelLevel.Level1);
	        // Channels must be decimal text; otherwise Integer.parseInt throws
	        // NumberFormatException.
	        int targetchannel1num = Integer.parseInt(targetchannel1); 
	        int channel1num = Integer.parseInt(channel1);
	        
			// targetchannel1num为偶数
			if (0 == targetchannel1num % 2 && targetchannel1num+1 == channel1num) {
				// Together, the four branches accept exactly the pairs {2k, 2k+1} in either order.
				// For example, 4 with 5 or 5 with 4 passes, but 5 with 6 fails because 5 is odd
				// and pairs only with 4.
				tauinputpin = true;
			} else if (0 != targetchannel1num % 2 && targetchannel1num-1 == channel1num) {
				tauinputpin = true;
			}
			// channel1num为偶数
			else if (0 == channel1num % 2 && channel1num+1 == targetchannel1num) {
				tauinputpin = true;
			} else if (0 != channel1num % 2 && channel1num-1 == targetchannel1num) {
				tauinputpin = true;
			} else {
				tauinputpin = false;
			}
		}
		// The result stays false whenever the function ids differ or do not contain an I.
		return tauinputpin;
	}

}
