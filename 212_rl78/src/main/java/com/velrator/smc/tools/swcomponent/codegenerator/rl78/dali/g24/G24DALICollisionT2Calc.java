package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

/**
 * The calculator of T2 bit collision threshold.
 *
 */
public class G24DALICollisionT2Calc extends AbstractItemValueCalculator {
  
  private IDynamicItem collisiont1;
  private IDynamicItem collisiont3;
  
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    
    //Get the option source from the item.
    IAllocatableOptionSource options = getItem().getOption().getPeers();

    //Get collisiont1 from threshold value option.
    collisiont1 = (IDynamicItem) options.getOption("Collisionthreshold1").getItem("Collisionthreshold1");

    //Register the collisiont1 item as a calculation trigger.
    registerCalculateTrigger(collisiont1);
    
    //Get collisiont3 from threshold value option.
    collisiont3 = (IDynamicItem) options.getOption("Collisionthreshold3").getItem("Collisionthreshold3");

    //Register the collisiont3 item as a calculation trigger.
    registerCalculateTrigger(collisiont3);
     }

  @Override
  protected void calculateInput() {
	  int collisiont1inputvalue=0;
	  int collisiont3inputvalue=0;
   
    //Get the input value of a dynamic item. If the value is illegal, get the default value.
    try {
    	collisiont1inputvalue = parseIntInput(collisiont1.getInput());
    } catch (Exception e) {
    	collisiont1inputvalue = parseIntInput(collisiont1.getDefaultInput());
    }

    //Get the input value of a dynamic item. If the value is illegal, get the default value.
       try {
    	   collisiont3inputvalue = parseIntInput(collisiont3.getInput());
       } catch (Exception e) {
    	   collisiont3inputvalue = parseIntInput(collisiont3.getDefaultInput());
       }
       int collisiont1value= collisiont1inputvalue+2;
       
       //Collision T2 must be smaller than or equal to 64, so it needs to set to min(collisiont3inputvalue-2,64)
       int collisiont3value= Math.min(collisiont3inputvalue-2,64);
   
 
//  Check the new input, and update it to the dynamic item.

        	calculateLongInput(getItem().getInput(),collisiont3value,collisiont1value);
          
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
