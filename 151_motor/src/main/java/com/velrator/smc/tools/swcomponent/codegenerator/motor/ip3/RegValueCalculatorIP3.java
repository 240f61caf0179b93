package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.RegValueCalculator;

/* used to calculate the register values used in this component*/
public class RegValueCalculatorIP3 extends RegValueCalculator {
	public RegValueCalculatorIP3(){
		// Sets iMAX to the full unsigned 32-bit range, 0xFFFFFFFF = 4294967295.
		iMAX=0xFFFFFFFFL;
		
	}
}
