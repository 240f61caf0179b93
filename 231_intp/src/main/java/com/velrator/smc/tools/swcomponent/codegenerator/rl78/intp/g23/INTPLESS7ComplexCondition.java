/*
 * Condition that is effective when any child INTP channel numbered 0 to 7 is both enabled and
 * effective. With no children it is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPLESS7ComplexCondition extends AbstractAttachToChildrenCondition {

	@Override
	protected String getOption() {
		return "enableINTP";
	}

	@Override
	protected String getItem() {
		return "enable";
	}

	@Override
	protected boolean calculateEffective() {
		for (Allocatable allocatalbe : getAllocatalbe().getChildren()) {
			// The checks short-circuit, so a channel is parsed only for children that are already
			// enabled and effective. "<8" covers channels 0 to 7.
			if (calculateEnable(allocatalbe) && calculateEffective(allocatalbe) && Integer.parseInt(allocatalbe.getChannel(ChannelLevel.Level1))<8) {
				return true;
			}
		}
		return false;
	}

}
