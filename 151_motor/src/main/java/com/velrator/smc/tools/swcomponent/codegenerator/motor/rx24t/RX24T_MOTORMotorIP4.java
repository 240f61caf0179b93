/*
 * Gives each of the eight calculated timing options its own calculator, which carries the RX24T
 * period and dead-time maxima.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4.MOTORMotorIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;

/**
 * Define The RX24T Pin and <br> 
 * Tag For MTU Pins and Tags
 *
 */
public class RX24T_MOTORMotorIP4 extends MOTORMotorIP4 {
	
	protected String[] calOpts = {"PeriodValue", "DdTmValue", "TGRAValue", "TGRBValue", "TGRA4Value", "TGRB4Value", "AdConversionInterval", "CrestInterruptInterval"};

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		for (int i = 0; i < calOpts.length; i++) {
			// The current selection must be a DynamicItem or the cast throws. A new calculator
			// instance is created for every option rather than shared.
			DynamicItem calOpt = (DynamicItem) optionSource.getOption(calOpts[i]).getSelection();
			calOpt.setValueCalculator(new RX24T_GPT_Triangle_PeriodValueCalculator());
		}
	}
}
