/*
 * Restricts a lower-limit value to lie between 0 and the value entered in its paired upper-limit
 * item. The two id-mapping hooks pick the partner, the lowerLimitN option or item for N from 0 to
 * 7. setRangeValue then reads that partner's input through ctrlItem and sets rangeMin and
 * rangeMax. These methods override hooks of AbstractSlaveTxtValueCalculator, which owns the range
 * fields and ctrlItem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractSlaveTxtValueCalculator;

public class U2ALowerLimitValueCalculator extends AbstractSlaveTxtValueCalculator {
	@Override
	protected void setRangeDefaultValue() {
		// The defaults span the full unsigned 16-bit range, 0 to 65535.
		this.rangeMinDefault = 0;
		this.rangeMaxDefault = 65535;
	}

	@Override
	protected void setRangeValue() {
		// Without a partner item the previously held rangeMin and rangeMax stay unchanged.
		if (null == this.ctrlItem) {
			return;
		}

		// 1. Set range min to default min.
		this.rangeMin = this.rangeMinDefault;

		// 2. Convert string to int.
		int intCtrlValue = ADCAUtility.convertToInt(this.ctrlItem.getInput(), Integer.MAX_VALUE);

		// 3.1 If value is in range, range max is that value.
		if (intCtrlValue >= this.rangeMinDefault && intCtrlValue <= this.rangeMaxDefault) {
			// For example, an upper-limit input of "1000" gives a range of 0 to 1000, so the lower
			// limit cannot exceed the upper one.
			this.rangeMax = intCtrlValue;
			// 3.2 Else, range max is range max default.
		} else {
			// Inputs outside 0 to 65535 fall back to the default maximum. Examples are 70000, a
			// negative number, or the Integer.MAX_VALUE passed to convertToInt as its second
			// argument.
			this.rangeMax = this.rangeMaxDefault;
		}
	}

	@Override
	protected String getCtrlOptId() {
		String thiId = this.getItem().getOption().getId();

		switch (thiId) {
		case "lowerLimit0":
			return "upperLimit0";
		case "lowerLimit1":
			return "upperLimit1";
		case "lowerLimit2":
			return "upperLimit2";
		case "lowerLimit3":
			return "upperLimit3";
		case "lowerLimit4":
			return "upperLimit4";
		case "lowerLimit5":
			return "upperLimit5";
		case "lowerLimit6":
			return "upperLimit6";
		case "lowerLimit7":
			return "upperLimit7";
		default:
			// An option id outside lowerLimit0 to lowerLimit7 has no partner, and this returns
			// null.
			return null;
		}
	}

	@Override
	protected String getCtrlItemId() {
		String thiId = this.getItem().getId();

		switch (thiId) {
		case "lowerLimit0Value":
			return "upperLimit0Value";
		case "lowerLimit1Value":
			return "upperLimit1Value";
		case "lowerLimit2Value":
			return "upperLimit2Value";
		case "lowerLimit3Value":
			return "upperLimit3Value";
		case "lowerLimit4Value":
			return "upperLimit4Value";
		case "lowerLimit5Value":
			return "upperLimit5Value";
		case "lowerLimit6Value":
			return "upperLimit6Value";
		case "lowerLimit7Value":
			return "upperLimit7Value";
		default:
			// An item id outside the eight lowerLimitNValue ids also returns null.
			return null;
		}
	}
}
