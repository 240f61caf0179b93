/*
 * Decides whether the binding is effective for the scan group chosen by the parameter string. It
 * uses the same child search, registered triggers and usePwmDiag rule as U2CFCLABdingCondition,
 * but the opposite signal test. The result is true only when the group's trigger mode is
 * hardTrigger or timerHardTrigger and its input signal option exists with none of nine listed
 * values active. Those nine include all six that U2CFCLABdingCondition accepts, so for a given
 * child a signal that passes that test fails this one. parseParameter must run before the other
 * two methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CPIC20BdingCondition extends AbstractComplexCondition {
	
	/**
	 * Raw parameter, null until parseParameter runs; while it is null no child matches.
	 */
	String grpNo;
	
	@Override
	protected void parseParameter(String parameter) {
		this.grpNo = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		Allocatable parentAllocatable = getAllocatalbe();
		
		// Only "Scan group" children whose Level1 channel equals grpNo register their options.
		for (Allocatable allocatable : parentAllocatable.getChildren()) {
			if(allocatable.getType().equals("Scan group")){
				if(allocatable.getChannel(ChannelLevel.Level1).equals(grpNo)){
					IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
					
					IOption optTriggerInputSignal = null;
					optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1");
					if(null != optTriggerInputSignal){
						registerConditionTrigger(optTriggerInputSignal);
					}
					
					IOption optTriggerMode = optionSource.getOption("triggerModeSelect");
					if(null != optTriggerMode){
						registerConditionTrigger(optTriggerMode);
					}
					
                    // register usePwmDiag when Scan group4
                    if(allocatable.getChannel(ChannelLevel.Level1).equals("4")){
                        // usePwmDiag is read from the parent allocatable, and only for group "4".
                        IAllocatableOptionSource optionSourceParrent  = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
                        IOption optUsePWM = optionSourceParrent.getOption("usePwmDiag");
                        if(null != optUsePWM){
                            registerConditionTrigger(optUsePWM);
                        }
                    }
				}
			}
		}
	}

	protected boolean calculateEffective() {
		
		Allocatable parentAllocatable = getAllocatalbe();
		for (Allocatable allocatable : parentAllocatable.getChildren()) {
			if(allocatable.getType().equals("Scan group")){
				if(allocatable.getChannel(ChannelLevel.Level1).equals(grpNo)){
				    // check usePwmDiag when Scan group4
                    if(allocatable.getChannel(ChannelLevel.Level1).equals("4")){
                        // For group "4", a checked usePwmDiag on the parent makes the result false
                        // at once, before any trigger option is read.
                        IAllocatableOptionSource optionSourceParrent  = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
                        IOption optUsePWM = optionSourceParrent.getOption("usePwmDiag");
                        if(null != optUsePWM){
                            if(optUsePWM.isActive("checked")){
                                return false;
                            }
                        }
                    }
                    
					IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
					
					IOption optTriggerInputSignal = null;
					optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1");
					IOption optTriggerMode = optionSource.getOption("triggerModeSelect");
					// A missing trigger mode option, or a mode other than the two hardware ones,
					// skips this child instead of returning.
					if(null != optTriggerMode){
						if(optTriggerMode.isActive("hardTrigger")
						|| optTriggerMode.isActive("timerHardTrigger")){
							
							// The signal option must exist, or this child cannot give true.
							if(null != optTriggerInputSignal){
								// Example: hardTrigger with INTTAUD2I7 active is excluded and
								// falls through, while hardTrigger with a signal outside the nine
								// returns true.
								if(!optTriggerInputSignal.isActive("TAUD2Interrupt")
								&& !optTriggerInputSignal.isActive("TAPATADOUT0")
								&& !optTriggerInputSignal.isActive("TAPATADOUT1")
								&& !optTriggerInputSignal.isActive("INTTAUD2I7")
								&& !optTriggerInputSignal.isActive("INTTAUD2I15")
								&& !optTriggerInputSignal.isActive("INTTAUJ2I3")
								&& !optTriggerInputSignal.isActive("INTTAUJ3I3")
								&& !optTriggerInputSignal.isActive("externalTriggerPin" )
								&& !optTriggerInputSignal.isActive("SEQADTRG" )){
									return true;
								}
							}
						}
					}
				}
			}
		}
		// Reached when no matching child passed, including when grpNo matches no child.
		return false;
	}


}
