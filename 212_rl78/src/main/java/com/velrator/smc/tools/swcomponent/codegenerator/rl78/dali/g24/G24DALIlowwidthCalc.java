/*
 * Quantises the entered value to steps of 6.5. The register holds the step count minus one, and
 * the shown value is the step count times 6.5.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

import java.math.RoundingMode;

public class G24DALIlowwidthCalc extends AbstractItemValueCalculator {
	  @Override
	    protected void calculateInput() {
		  	calculateDoubleInput(getItem().getInput(), 617.5,RoundingMode.DOWN, 214.5, RoundingMode.UP, 3);
	    }

	  @Override
	  protected void calculateRegisterValue() {   
		  // An input of 300 gives 300/6.5 - 1 = 45.15, which rounds half up to register 45 and a
		  // shown value of 299. The limits 214.5 and 617.5 are steps 33 and 95, that is registers
		  // 32 and 94.
		  int regvalue = Integer.parseInt(doubleToString((getInput() / 6.5) - 1, RoundingMode.HALF_UP, 0));
		  setRegisterValue(regvalue); 
	  }

	  @Override
	  protected void calculateActualInput() {
	      double actualvalue = 0;      
	      int regvalue = Integer.parseInt(doubleToString((getInput() / 6.5) - 1, RoundingMode.HALF_UP, 0));
	      actualvalue = (regvalue + 1)* 6.5;
	      setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
	  }
}
