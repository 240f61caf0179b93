/*
 * Produces the BRR tag text for the generated SCI3 code. It finds the allocatable's "Bitrate"
 * option, takes the calculator adapted from that option's "FreeValue" item, and formats the
 * calculator's BRR value as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BrrTagCalculator extends AbstractTagValueCalculator {

  public String getValue(){
     
    IAllocatableOptionSource optionSource =
             getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    
    DynamicItem bitrateitem = (DynamicItem)optionSource.getOption("Bitrate").getItem("FreeValue");
    BitrateValueCalculator calculator =(BitrateValueCalculator) bitrateitem.getAdapter(IItemValueCalculator.class);
    
    
    // The value is formatted as at least two uppercase hex digits under an English locale, so 25
    // gives "19" and 5 gives "05"; values above 255 give more digits.
    String strValue = String.format(Locale.ENGLISH, "%02X", Integer.valueOf(calculator.getBRRValue()));
    return strValue;
  }
}
