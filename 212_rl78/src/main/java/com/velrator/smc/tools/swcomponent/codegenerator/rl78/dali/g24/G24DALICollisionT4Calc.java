package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

/**
 * The calculator of T4 bit collision threshold.
 *
 */
public class G24DALICollisionT4Calc extends AbstractItemValueCalculator {
  
  private IDynamicItem collisiont3;
  private IDynamicItem collisiont5;
  
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    
    //Get the option source from the item.
    IAllocatableOptionSource options = getItem().getOption().getPeers();

    //Get collisiont3 from threshold value option.
    collisiont3 = (IDynamicItem) options.getOption("Collisionthreshold3").getItem("Collisionthreshold3");
    //Register the collisiont3 item as a calculation trigger.
    registerCalculateTrigger(collisiont3);
    
    //Get collisiont5 from threshold value option.
    collisiont5 = (IDynamicItem) options.getOption("Collisionthreshold5").getItem("Collisionthreshold5");
    //Register the collisiont5 item as a calculation trigger.
    registerCalculateTrigger(collisiont5);
  } 

  @Override
  protected void calculateInput() {
	  int collisiont3inputvalue=0;
	  int collisiont5inputvalue=0;
   
    //Get the input value of a dynamic item. If the value is illegal, get the default value.
    try {
    	collisiont3inputvalue = parseIntInput(collisiont3.getInput());
         
    } catch (Exception e) {
    	collisiont3inputvalue = parseIntInput(collisiont3.getDefaultInput());
    }
  
       try {
    	   collisiont5inputvalue = parseIntInput(collisiont5.getInput());
       } catch (Exception e) {
    	   collisiont5inputvalue = parseIntInput(collisiont5.getDefaultInput());
       }
       int collisiont3value= collisiont3inputvalue+2;
       int collisiont5value= collisiont5inputvalue-2;   
     
//  Check the new input, and update it to the dynamic item.

        	calculateLongInput(getItem().getInput(),collisiont5value,collisiont3value);          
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
