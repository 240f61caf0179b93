package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.RegValueCalculator;

/* used to calculate the register values used in this component*/
public class RegValueCalculatorIP4 extends RegValueCalculator {
	public RegValueCalculatorIP4(){
       super();
       // Narrows iMAX to 16 bits, 0xFFFF = 65535, after the parent constructor has run.
       iMAX= 0xFFFF;


}
}
