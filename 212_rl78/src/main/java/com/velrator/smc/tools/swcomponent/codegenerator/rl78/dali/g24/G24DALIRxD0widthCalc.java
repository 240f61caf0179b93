/*
 * Quantises the entered value to steps of 3.25. The register holds the step count minus one, and
 * the shown value is the matching multiple of 3.25.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

import java.math.RoundingMode;

public class G24DALIRxD0widthCalc extends AbstractItemValueCalculator {
	  @Override
	    protected void calculateInput() {
		  	calculateDoubleInput(getItem().getInput(), 204.75,RoundingMode.DOWN, 3.25, RoundingMode.UP, 3);
	    }

	  @Override
	  protected void calculateRegisterValue() {   
		  // Rounding half up picks the nearest step. An input of 10 gives 10/3.25 - 1 = 2.08, so
		  // the register is 2 and the shown value is 9.75. The limits 3.25 and 204.75 are steps 1
		  // and 63, which map to registers 0 and 62.
		  int regvalue = Integer.parseInt(doubleToString((getInput() / 3.25) - 1, RoundingMode.HALF_UP, 0));
		  setRegisterValue(regvalue); 
	  }

	  @Override
	  protected void calculateActualInput() {
	      double actualvalue = 0;      
	      int regvalue = Integer.parseInt(doubleToString((getInput() / 3.25) - 1, RoundingMode.HALF_UP, 0));
	      actualvalue = (regvalue + 1)* 3.25;
	      setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
	  }
}
