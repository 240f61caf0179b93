/*
 * Decides whether two pin bindings may share a pin without being reported as a conflict. It
 * returns true only when both bindings have the same function ID and that ID contains "I". Their
 * level-1 channel numbers must also be equal or form an even/odd pair. Any other pair of bindings
 * gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {
    public PinSettingProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding)  {
                 // Input pins of the same function on paired channels (even/odd) or the same channel do not conflict
                 boolean tauinputpin = false;
                 if(targetBinding.getFunctionId().equals(binding.getFunctionId())&&targetBinding.getFunctionId().contains("I")){
                     Allocatable targetallocatable =targetBinding.getAdapter(Allocatable.class);
                     Allocatable allocatable = binding.getAdapter(Allocatable.class);
                     String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1); 
                      String channel1 = allocatable.getChannel(ChannelLevel.Level1); 
                      // Both channel strings must be decimal integers, because Integer.parseInt
                      // throws NumberFormatException on anything else, null included.
                      int targetchannel1num = Integer.parseInt(targetchannel1);
                      int channel1num = Integer.parseInt(channel1);
                      // Example: target 4 with channel 5 matches this branch, target 5 with
                      // channel 4 matches the next one, and 5 with 6 matches none because an odd
                      // channel only pairs downward.
                      if(targetchannel1num%2==0&&targetchannel1num+1==channel1num){
                          tauinputpin = true;
                      }else if(targetchannel1num%2!=0&&targetchannel1num-1==channel1num){
                          tauinputpin = true;
                      }else if(channel1num%2==0&&channel1num+1==targetchannel1num){
                          tauinputpin = true;
                      }else if(channel1num%2!=0&&channel1num-1==targetchannel1num){
                          tauinputpin = true;
                      }else if(channel1num==targetchannel1num){
                          tauinputpin = true;
                      }else{
                          tauinputpin = false;
                      }
                     
                 }
                 // This stays false when the function IDs differ or lack "I", because the channel
                 // comparison is then skipped.
                 return tauinputpin;
    }

}
