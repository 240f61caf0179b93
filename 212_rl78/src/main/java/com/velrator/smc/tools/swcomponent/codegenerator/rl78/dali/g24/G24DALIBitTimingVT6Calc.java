package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

/**
 * The calculator of VT6 bit timing.
 *
 */
public class G24DALIBitTimingVT6Calc extends AbstractItemValueCalculator {

	private IDynamicItem bittimevt2;
	private IDynamicItem bittimevt5;
  
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    
    //Get the option source from the item.
    IAllocatableOptionSource options = getItem().getOption().getPeers();

    //Get VT2 from "Bit Timing Settings" option.
     bittimevt2 = (IDynamicItem) options.getOption("btvt2").getItem("btvt2");
     //Register the VT2 item as a calculation trigger.
    registerCalculateTrigger(bittimevt2);
    
    //Get VT5 from "Bit Timing Settings" option.
     bittimevt5 = (IDynamicItem) options.getOption("btvt5").getItem("btvt5");
    //Register the VT5 item as a calculation trigger.
    registerCalculateTrigger(bittimevt5);
  }

  @Override
  protected void calculateInput() {
	  int bittimevt2inputvalue=0;
	  int bittimevt5inputvalue=0;
	  
    //Get the input value of a dynamic item. If the value is illegal, get the default value.
    try {
    bittimevt2inputvalue = parseIntInput(bittimevt2.getInput());
    } catch (Exception e) {
    	bittimevt2inputvalue = parseIntInput(bittimevt2.getDefaultInput());
    }

    //Get the input value of a dynamic item. If the value is illegal, get the default value.
       try {
    	   bittimevt5inputvalue = parseIntInput(bittimevt5.getInput());
       } catch (Exception e) {
    	   bittimevt5inputvalue = parseIntInput(bittimevt5.getDefaultInput());
       }
       
       //The value must be at least MAX(VT2,VT5)+2 and must not be greater than 512 ticks.
       int bittimevt1value = Math.max(bittimevt5inputvalue+2,bittimevt2inputvalue+2);
     //Check the new input, and update it to the dynamic item.

       			calculateLongInput(getItem().getInput(),512, bittimevt1value);
     }
  

  @Override
  protected void calculateRegisterValue() {
    //Get the input value from a dynamic item as the register value, and update it to the dynamic item.
  	int regvalue  = (int)getInput();
  setRegisterValue(regvalue);
  }

  @Override
  protected void calculateActualInput() {
    //Get the input value from a dynamic item and perform a specific calculation to get the actual input.
    //It is a double value and should be converted to string.
    double actualvalue = 0;
    actualvalue = this.getInput()*6.5;
    setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
  }
}
