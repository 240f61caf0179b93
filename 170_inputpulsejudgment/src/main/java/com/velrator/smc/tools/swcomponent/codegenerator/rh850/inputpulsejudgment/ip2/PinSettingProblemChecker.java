/*
 * Flags pairs of pin bindings that have the same function id containing "I" and whose Level1
 * channels are equal or an even/odd pair.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Level1 channels must be numeric, or Integer.parseInt throws. The channels pair as 2k and
	 * 2k+1, so 4 and 5 give true and 5 and 6 give false; equal channels also give true.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,IPinBinding binding) {
		boolean tauinputpin=false;
		if(targetBinding.getFunctionId().equals(binding.getFunctionId())){
			if(targetBinding.getFunctionId().contains("I")){
				Allocatable targetallocatable=targetBinding.getAdapter(Allocatable.class);//別のinstanceから先に選択したピン
				Allocatable allocatable=binding.getAdapter(Allocatable.class);//現在ユーザが選択しようとしてるピン
				String targetchannel1=targetallocatable.getChannel(ChannelLevel.Level1);
				String channel1=allocatable.getChannel(ChannelLevel.Level1);
				int  targetchannel1num=Integer.parseInt(targetchannel1); 
				int  channel1num=Integer.parseInt(channel1);
				// The four branches together cover both orders of an even channel and the odd one
				// after it.
				if(targetchannel1num%2==0&&((targetchannel1num+1)==channel1num)){
					tauinputpin=true;
				}else if(targetchannel1num%2!=0&&((targetchannel1num-1)==channel1num)){
					tauinputpin=true;
				}else if(channel1num%2==0&&((channel1num+1)==targetchannel1num)){
					tauinputpin=true;
				}else if(channel1num%2!=0&&((channel1num-1)==targetchannel1num)){
					tauinputpin=true;
				}else if(channel1num==targetchannel1num){
					tauinputpin=true;
				}else{
					tauinputpin=false;
				}				
			}
		}
		return tauinputpin;
	}
	
}
