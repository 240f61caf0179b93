/*
 * Tells the pin-conflict check when two pin bindings may share a pin. A pair counts as
 * non-conflicting only if both bindings have the same function id and that id contains "I". Their
 * level-1 channels must also be equal or form an even/odd pair (2k and 2k+1).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * It is the error checker of the pin setting.
 */
public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

    /**
	 * Constructor of class PinSettingProblemChecker.
	 * 
	 * @param allocatable
	 *            the allocatable to be checked.
	 */

    public PinSettingProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding,
            IPinBinding binding) {
        boolean tauinputpin =false;
        // A pair with different function ids, or with an id that has no "I", skips this block and
        // returns false.
        if (targetBinding.getFunctionId()
                .equals(binding.getFunctionId())
                && targetBinding.getFunctionId().contains("I")) {

            Allocatable targetallocatable = targetBinding
                    .getAdapter(Allocatable.class);
            Allocatable allocatable = binding
                    .getAdapter(Allocatable.class);

            String targetchannel1 = targetallocatable
                    .getChannel(ChannelLevel.Level1);
            String channel1 = allocatable.getChannel(ChannelLevel.Level1);
            // Both level-1 channels must be decimal integers, or parseInt throws
            // NumberFormatException. As an example, channels 4 and 5 pass in either order, as do 4
            // and 4. Channels 5 and 6 fail, because 5 pairs with 4 and 6 pairs with 7.
            int targetchannel1num=Integer.parseInt(targetchannel1);
            int channel1num=Integer.parseInt(channel1);
            // input pins of the same channel or of the paired even/odd channel do not conflict
            if ((targetchannel1num % 2) ==0 && (targetchannel1num+1) == channel1num) {
                tauinputpin=true;
            } else if((targetchannel1num % 2) !=0 && (targetchannel1num-1)==channel1num){
                tauinputpin=true;
            } else if ((channel1num % 2) ==0 && (channel1num+1) == targetchannel1num) {
                tauinputpin=true;
            } else if((channel1num % 2) !=0 && (channel1num-1)==targetchannel1num){
                tauinputpin=true;
            } else if(channel1num == targetchannel1num){
            	tauinputpin=true;
            }
            else{
                tauinputpin=false;
            }
        }
        // True means the two bindings are not reported as a conflict.
        return tauinputpin;
    }
}
