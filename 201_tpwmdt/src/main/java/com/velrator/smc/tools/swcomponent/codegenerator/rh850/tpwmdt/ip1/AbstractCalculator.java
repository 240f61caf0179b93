/*
 * Scales a time setting by the input clock to give register and phase values. Both calculators
 * divide the entered value by a factor from one of the three unit helpers, multiply by the clock
 * and divide by the selected clock division. When option CK3 is active and the baud check is
 * enabled, they also divide by the baud value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class AbstractCalculator {

	protected static int getregvalue(double doubleinput, double unit,
			IOption clockdivision, IInputSocket inputClock,
			IOption clockckoption, boolean checkbuadvalueenable, int buadvalue) {

		double devide = Double.parseDouble(clockdivision.getSelection()
				.getInput());

		double clock = ((Double) inputClock.getValue()).doubleValue();
		double input = doubleinput / unit;
		double registervalue;

		int regmax = 65535;

		if (clockckoption.isActive("CK3") && checkbuadvalueenable) {

			registervalue = (int) (((input * clock) / (devide * buadvalue)) + 0.5) - 1;

		} else {
			// Adding 0.5 before the int cast rounds half up for non-negative values, then one is
			// subtracted: input 100, unit 1000000, clock 80000000 and division 4 give 2000 + 0.5,
			// cast to 2000, result 1999.
			registervalue = (int) (((input * clock) / (devide)) + 0.5) - 1;
		}

		// Results above 65535, the largest 16-bit unsigned value, are capped at it.
		registervalue = registervalue > regmax ? regmax : registervalue;

		return (int) registervalue;
	}

	protected static double getnormalphasevalue(double doubleinput,
			double unit, IOption clockdivision, IInputSocket inputClock,
			IOption clockckoption, boolean checkbuadvalueenable, int buadvalue) {

		double devide = Double.parseDouble(clockdivision.getSelection()
				.getInput());

		double clock = ((Double) inputClock.getValue()).doubleValue();
		double input = doubleinput / unit;
		double registervalue;

		// Unlike getregvalue, this keeps the fraction, with no rounding, no minus one and no cap.
		if (clockckoption.isActive("CK3") && checkbuadvalueenable) {

			registervalue = ((input * clock) / (devide * buadvalue));

		} else {
			registervalue = ((input * clock) / devide);
		}

		return registervalue;
	}

	protected static double getMasterUnit(IOption intervalUnit) {

		// Defaults to 1000000 when none of ms, us or ns is active, while the two slave helpers
		// below default to 1000.
		double unit = 1000 * 1000;

		if (intervalUnit.isActive("ms")) {

			unit = 1000;

		} else if (intervalUnit.isActive("us")) {

			unit = 1000 * 1000;

		} else if (intervalUnit.isActive("ns")) {

			unit = 1000 * 1000 * 1000;

		}
		return unit;
	}

	protected static double getslave2Unit(IOption opnpunit) {

		double unit = 1000;

		if (opnpunit.isActive("ms")) {

			unit = 1000;

		} else if (opnpunit.isActive("us")) {

			unit = 1000 * 1000;

		} else if (opnpunit.isActive("ns")) {

			unit = 1000 * 1000 * 1000;

		}
		return unit;
	}

	protected static double getslave3Unit(IOption dtUnit) {

		double unit = 1000;

		if (dtUnit.isActive("ms")) {

			unit = 1000;

		} else if (dtUnit.isActive("us")) {

			unit = 1000 * 1000;

		} else if (dtUnit.isActive("ns")) {

			unit = 1000 * 1000 * 1000;

		}
		return unit;
	}
}
