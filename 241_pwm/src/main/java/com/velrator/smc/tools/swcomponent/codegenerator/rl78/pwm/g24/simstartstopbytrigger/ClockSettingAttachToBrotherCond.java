/*
 * Condition for one clock source item, parsed from a "target/clockId" string, that holds one
 * selection child per clock from the given clock down to clk. The constructor passes the part
 * before the slash to the base parser, stores the clock id and builds the children through
 * addChild. calculateEffective then ORs the effective state of the unmasked children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToBrotherCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class ClockSettingAttachToBrotherCond extends AbstractAttachToBrotherCondition{

	/**
	 * Separator between the target part and the clock id in the constructor parameter.
	 */
	protected static final String  parameterSplitor = "/"; //$NON-NLS-1$
	protected String idClock;
	
	/**
	 * A null parameter leaves idClock null and adds no children. If the split does not give
	 * exactly two parts, the first part still reaches parseParameter but no children are added;
	 * "TKB0/clk8" yields "TKB0" for the parser and idClock clk8.
	 */
	ClockSettingAttachToBrotherCond(String parameter){
		if(null == parameter){
			return;
		}
		
		String[] attributes = parameter.split(parameterSplitor);
		super.parseParameter(attributes[0]);
		
		if(attributes.length != 2) {
			return;
		}
		
		idClock = attributes[1];
		
		// addChild runs only after idClock is set, because a switch on a null string throws
		// NullPointerException.
		addChild();
	}

	/**
	 * ORs getEffective over the children that are not masked; with no children, or all of them
	 * masked, the result is false.
	 */
	protected boolean calculateEffective(){
		boolean result = false;
		for(ICondition child : getChildren()){
			if(child.getMasked()){
				continue;
			}
			result |= child.getEffective();
		}
		return result;
	}
	
	protected void addChild(){
		// falls through: each clock also adds every clock with a smaller divide ratio
		switch(idClock) {
		case "clk16" :  //$NON-NLS-1$
			addChild(new SelectionCondition("clockSource", "clk16"));		 //$NON-NLS-1$ //$NON-NLS-2$
		case "clk8" :			 //$NON-NLS-1$
			addChild(new SelectionCondition("clockSource", "clk8"));		 //$NON-NLS-1$ //$NON-NLS-2$
		case "clk4" :			 //$NON-NLS-1$
			addChild(new SelectionCondition("clockSource", "clk4"));		 //$NON-NLS-1$ //$NON-NLS-2$
		case "clk2" :			 //$NON-NLS-1$
			addChild(new SelectionCondition("clockSource", "clk2")); //$NON-NLS-1$ //$NON-NLS-2$
		case "clk" :  //$NON-NLS-1$
			addChild(new SelectionCondition("clockSource", "clk"));		 //$NON-NLS-1$ //$NON-NLS-2$
			break;
		// An unrecognised clock id adds no children, so calculateEffective returns false for it.
		default:
			break;
		}
	}
}
