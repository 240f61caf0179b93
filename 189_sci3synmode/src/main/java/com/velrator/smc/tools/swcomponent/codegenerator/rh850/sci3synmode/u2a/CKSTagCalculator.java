/*
 * Turns the clock-select code from the bitrate calculator behind the "Bitrate" option's
 * "FreeValue" item into the macro name written for the CKS tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CKSTagCalculator extends AbstractTagValueCalculator {

  public String getValue(){
    
      IAllocatableOptionSource optionSource =
             getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
      DynamicItem bitrateitem = (DynamicItem)optionSource.getOption("Bitrate").getItem("FreeValue");
      BitrateValueCalculator calculator =(BitrateValueCalculator) bitrateitem.getAdapter(IItemValueCalculator.class);
      // Codes 0 to 3 map to the clock select macros for 1, 4, 16 and 64; for example, 2 gives
      // "_SCI3_CLOCK_SELECT_16".
      int ckvalue =calculator.getCKSValue();
      if (ckvalue==0)
          return "_SCI3_CLOCK_SELECT_1";
      if (ckvalue==1)
          return "_SCI3_CLOCK_SELECT_4";
      if (ckvalue==2)
          return "_SCI3_CLOCK_SELECT_16";
      if (ckvalue==3)
          return "_SCI3_CLOCK_SELECT_64";
    
      // Any other code, whether negative or above 3, yields null instead of a macro name.
      return null;
    }
}
