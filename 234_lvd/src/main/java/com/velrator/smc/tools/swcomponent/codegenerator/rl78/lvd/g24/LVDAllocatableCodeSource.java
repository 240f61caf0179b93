/*
 * Extends the inherited globals with an option-byte entry for channel "0": in namespace
 * OptionByte.user_optionByte it adds "LVD" with a two-character value built from the operation
 * mode and the chosen voltage level. Other channels get only the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class LVDAllocatableCodeSource extends AllocatableCodeSource {

	public LVDAllocatableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		
		// A fresh list is filled, so appending the extra entry leaves the inherited collection as
		// it was.
		Collection<Global> globles = new LinkedList<Global>();
		
		 globles.addAll(super.getGlobal());
		
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		if("0".equals(channel)){
			String namespace = "OptionByte.user_optionByte"; 
			globles.add(new Global(namespace, "LVD", getOptionByteValue())); 
		}
		
		return globles;
	}
	
	/**
	 * The first character is "F" in resetMode, read with resetVoltage, and "B" otherwise, read
	 * with interruptVoltage; the second comes from getVolLevelValue, so resetMode with lvd_2330
	 * gives "FD".
	 */
	private String getOptionByteValue(){
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption opOperationMode = options.getOption("operationMode");
		IOption opResetLevel = options.getOption("resetVoltage");
		IOption opInterruptLevel = options.getOption("interruptVoltage");
		
		if (opOperationMode.getSelection().getId().equals("resetMode"))
		{
			return "F" + getVolLevelValue(opResetLevel);
		}

		return "B" + getVolLevelValue(opInterruptLevel);
	}
	
	/**
	 * Maps five level ids to "A" through "E"; any other id, such as lvd_1650, falls to "F", so
	 * interrupt mode with lvd_1650 yields "BF".
	 */
	private String getVolLevelValue(IOption optVolLevel){
		String returnValue; 
		String selectionId = optVolLevel.getSelection().getId();
		switch(selectionId){
			case "lvd_3880":
				returnValue = "A";
				break;
			case "lvd_2910":
				returnValue = "B";
				break;
			case "lvd_2620":
				returnValue = "C";
				break;
			case "lvd_2330":
				returnValue = "D";
				break;
			case "lvd_1860":
				returnValue = "E";
				break;
			default:
				returnValue = "F";
				break;
		}
		
		return returnValue;
	}
	
}
