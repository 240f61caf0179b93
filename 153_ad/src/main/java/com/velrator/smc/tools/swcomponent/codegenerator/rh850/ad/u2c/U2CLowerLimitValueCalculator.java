/*
 * Range calculator for each lowerLimitN item, bounded by its paired upperLimitN item. The minimum
 * stays 0, and the maximum follows the upper limit's current input when that input lies between 0
 * and 0xffff. getCtrlOptId and getCtrlItemId supply the pairing that names the controlling option
 * and item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractSlaveTxtValueCalculator;

public class U2CLowerLimitValueCalculator extends AbstractSlaveTxtValueCalculator {

	
	@Override
	protected void setRangeDefaultValue() {
		// The defaults span 0 to 0xffff (65535) and are used whenever the upper limit gives no
		// usable maximum.
		rangeMinDefault = 0;
		rangeMaxDefault = 0xffff;
	}

	@Override
	protected void setRangeValue() {
		// Without a controlling item, the range fields are left unchanged.
		if(ctrlItem == null){
			return;
		}

		rangeMin = rangeMinDefault;
		
		int intCtrlValue =
				ADCAUtility.convertToInt(ctrlItem.getInput(), Integer.MAX_VALUE);
		
		// Example: an upper input of 1000 gives rangeMax 1000, while 70000 or -5 fall outside 0 to
		// 65535 and give 65535.
		if(intCtrlValue < rangeMinDefault || intCtrlValue > rangeMaxDefault){
			rangeMax = rangeMaxDefault;
		}else{
			rangeMax = intCtrlValue;
		}
	}

	@Override
	protected String getCtrlOptId() {
		String optId = null;
		String slaveOptId = this.getItem().getOption().getId() ;
		
        // lowerLimitN maps to upperLimitN for N from 0 to 7; any other option id gives null.
        switch (slaveOptId)
        {
          case "lowerLimit0":
        	  optId = "upperLimit0";
              break;
          case "lowerLimit1":
        	  optId = "upperLimit1";
              break;
          case "lowerLimit2":
        	  optId = "upperLimit2";
              break;
          case "lowerLimit3":
        	  optId = "upperLimit3";
              break;
          case "lowerLimit4":
        	  optId = "upperLimit4";
              break;
          case "lowerLimit5":
        	  optId = "upperLimit5";
              break;
          case "lowerLimit6":
        	  optId = "upperLimit6";
              break;
          case "lowerLimit7":
        	  optId = "upperLimit7";
              break;
          default:
              optId = null;
              break;
        }
		return optId;
	}

	@Override
	protected String getCtrlItemId() {
		String itemId = null;
		String slaveItemId = this.getItem().getId() ;
		
        switch (slaveItemId)
        {
          case "lowerLimit0Value":
        	  itemId = "upperLimit0Value";
              break;
          case "lowerLimit1Value":
        	  itemId = "upperLimit1Value";
              break;
          case "lowerLimit2Value":
        	  itemId = "upperLimit2Value";
              break;
          case "lowerLimit3Value":
        	  itemId = "upperLimit3Value";
              break;
          case "lowerLimit4Value":
        	  itemId = "upperLimit4Value";
              break;
          case "lowerLimit5Value":
        	  itemId = "upperLimit5Value";
              break;
          case "lowerLimit6Value":
        	  itemId = "upperLimit6Value";
              break;
          case "lowerLimit7Value":
        	  itemId = "upperLimit7Value";
              break;
          default:
        	  itemId = null;
              break;
        }
		return itemId;
	}

}
