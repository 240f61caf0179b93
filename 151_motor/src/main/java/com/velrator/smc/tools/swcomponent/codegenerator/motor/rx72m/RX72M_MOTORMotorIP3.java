/*
 * A motor setting that lets the parent initialize each option first. In the master option and the
 * three slave combo options, it then disables and masks items GPT4 through GPT9.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx600rx700.RX600RX700_MOTORMotorIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX72M_MOTORMotorIP3 extends RX600RX700_MOTORMotorIP3 {

	public RX72M_MOTORMotorIP3() {
	}
	
	@Override
	protected void initializeOption(Option option) {
		// The masking below runs after this call, so it takes precedence over whatever enabled
		// state the parent gave these items.
		super.initializeOption(option);

		if (option.getId().equals("mastercombo") ||
				option.getId().equals("salvecombo1") ||
				option.getId().equals("salvecombo2") ||
				option.getId().equals("salvecombo3")) {
			// Options with any other id keep the parent's setup. Items other than the six listed
			// stay as they were.
			for(Item possiblevalue : option.getAnyItems()) {
				if (possiblevalue.getId().equals("GPT4") ||
						possiblevalue.getId().equals("GPT5") ||
						possiblevalue.getId().equals("GPT6") ||
						possiblevalue.getId().equals("GPT7") ||
						possiblevalue.getId().equals("GPT8") ||
						possiblevalue.getId().equals("GPT9") ) {
					possiblevalue.setEnabled(false);
					possiblevalue.setMasked(true);
				}
			}
		}
	}
}
