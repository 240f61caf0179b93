/*
 * Sets the RX24T device limits for period-value calculation: a period maximum of 131068 and a
 * dead-time maximum of 65535.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.PeriodValueCalculator;

public class RX24T_GPT_Triangle_PeriodValueCalculator extends PeriodValueCalculator{

	@Override
	protected void updateDeviceRange() {
		
		periodGPTMAX = 131068;
		deadtimeGPTMAX = 65535;
		
	}

}
