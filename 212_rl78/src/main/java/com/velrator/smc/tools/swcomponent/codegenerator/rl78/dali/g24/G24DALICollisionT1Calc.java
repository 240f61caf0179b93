package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

/**
 * The calculator of T1 bit collision threshold.
 *
 */
public class G24DALICollisionT1Calc extends AbstractItemValueCalculator {
  
  private IDynamicItem collisiont2;
 
  
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    
    //Get the option source from the item.
    IAllocatableOptionSource options = getItem().getOption().getPeers();

    //Get collisiont2 from threshold value option.
    collisiont2 = (IDynamicItem) options.getOption("Collisionthreshold2").getItem("Collisionthreshold2");

    //Register the collisiont2 item as a calculation trigger.
    registerCalculateTrigger(collisiont2);
      }

  @Override
  protected void calculateInput() {
	  int collisiont2inputvalue=0;
   
    //Get the input value of a dynamic item. If the value is illegal, get the default value.
    try {
    	collisiont2inputvalue = parseIntInput(collisiont2.getInput());
         
    } catch (Exception e) {
    	collisiont2inputvalue = parseIntInput(collisiont2.getDefaultInput());
   
    }
    int collisiont2value= collisiont2inputvalue-2;         
  //  Check the new input, and update it to the dynamic item.
          calculateLongInput(getItem().getInput(),collisiont2value,0);   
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
