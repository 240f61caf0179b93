/*
 * Decides whether a slave-side interrupt is in use on one channel, following the same path as the
 * master condition but with the slaveIntEnable option. initialize splits a "channel#number"
 * parameter, registerConditionTriggers subscribes to each child's slaveIntEnable option and, when
 * a number filter is set, its interruptNumber option. calculateEffective then checks the child on
 * the requested channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition  extends AbstractComplexCondition  {
	
	private String parameter0;
	private String parameter1;
	/**
	 * Overwritten for each child in both loops rather than tied to one channel.
	 */
	private IOption optslaveintUsed;
	private IOption optslaveintNum;

	public void initialize(String parameter){
		// For "5#1", parameter0 is "5" and parameter1 is "1"; a parameter without exactly one '#'
		// leaves parameter1 unassigned, which turns off the number check.
		String[] params = parameter.split("#");
		this.parameter0 = params[0];
		if(params.length==2){
			parameter1 = params[1];
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
			if (optslaveintUsed != null) {
				this.registerConditionTrigger(optslaveintUsed);
			}
			
			// With no filter set here, interruptNumber changes trigger no re-evaluation.
			if(parameter1 != null){
				optslaveintNum = optionSourcechild.getOption("interruptNumber");
				if (optslaveintNum != null) {
					this.registerConditionTrigger(optslaveintNum);
				}
			}
		}		
	}

	@Override
	protected boolean calculateEffective() {
		boolean  slaveintused = false;
		
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
			
			// Only the first child on channel parameter0 that owns a slaveIntEnable option is
			// judged, and the loop then stops; if none qualifies the result stays false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter0)){
				if (optslaveintUsed != null) {
					if(optslaveintUsed.getSelection().getId().equals("Enable")){
						
						if(parameter1 != null){
							optslaveintNum = optionSourcechild.getOption("interruptNumber");
							// With filter "3" the slave counts as used only while interruptNumber
							// selects "num3"; a filter outside "1" to "3" always yields false.
							if((parameter1.equals("1")&&(optslaveintNum.getSelection().getId().equals("num1")))
								||(parameter1.equals("2")&&(optslaveintNum.getSelection().getId().equals("num2")))
								||(parameter1.equals("3")&&(optslaveintNum.getSelection().getId().equals("num3")))){
								slaveintused = true;
							}else{
								slaveintused = false;
							}

						}else{
							slaveintused = true;
						}
						
					}else{
						slaveintused = false;
					}
					break;
				}
				
			}
		}
		return slaveintused;
		
	}
	
}
