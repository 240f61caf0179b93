/*
 * Builds a clock-source condition that is true when any unmasked child condition is effective. The
 * constructor takes a parameter such as "TKB0/clk4" and gives its first part to the base class's
 * brother parsing. Its second part picks which clockSource selections become child conditions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToBrotherCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class ClockSettingAttachToBrotherCond extends
		AbstractAttachToBrotherCondition {

	/**
	 * Separates the brother part from the clock id, as in "TKB0/clk8".
	 */
	protected static final String parameterSplitor = "/";
	/**
	 * Holds the clock id after the separator. It stays null when the parameter is null or lacks
	 * exactly one separator.
	 */
	protected String idClock;

	/**
	 * With "TKB0/clk2", "TKB0" goes to parseParameter and "clk2" becomes idClock. A null parameter
	 * returns before any parsing. A parameter without exactly two parts is still parsed for its
	 * first part, but it adds no children.
	 */
	ClockSettingAttachToBrotherCond(String parameter) {
		if (parameter == null) {
			return;
		}

		String[] attributes = parameter.split(parameterSplitor);
		super.parseParameter(attributes[0]);

		if (attributes.length != 2) {
			return;
		}

		this.idClock = attributes[1];
		this.addChild();
	}

	@Override
	protected boolean calculateEffective() {
		boolean result = false;
		for (ICondition child : this.getChildren()) {
			if (child.getMasked()) {
				continue;
			}
			result |= child.getEffective();
		}
		return result;
	}

	/**
	 * With idClock "clk4", the fall-through adds selections for clk4, clk2 and clk, which is three
	 * children. An id not in the switch adds none.
	 */
	protected void addChild() {
		// Intentional fall-through: each clock also adds all faster clocks below it.
		switch (this.idClock) {
		case "clk16":
			this.addChild(new SelectionCondition("clockSource", "clk16"));
		case "clk8":
			this.addChild(new SelectionCondition("clockSource", "clk8"));
		case "clk4":
			this.addChild(new SelectionCondition("clockSource", "clk4"));
		case "clk2":
			this.addChild(new SelectionCondition("clockSource", "clk2"));
		case "clk":
			this.addChild(new SelectionCondition("clockSource", "clk"));
		}
	}

}
