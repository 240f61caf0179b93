/*
 * Produces the MDDR tag text by reading the bitrate calculator adapted from the "Bitrate" option's
 * "FreeValue" item, which is the same lookup the BRR and CKS tags use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class MddrTagCalculator extends AbstractTagValueCalculator {

  public String getValue(){
     
      IAllocatableOptionSource optionSource =
             getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    
      
    
      DynamicItem bitrateitem = (DynamicItem)optionSource.getOption("Bitrate").getItem("FreeValue");
      BitrateValueCalculator calculator =(BitrateValueCalculator) bitrateitem.getAdapter(IItemValueCalculator.class);
      
      // The value is zero-padded to two uppercase hex digits, so 200 gives "C8"; no locale is
      // passed here, so the default locale applies, whereas the BRR tag passes English.
      String strValue = String.format("%02X", Integer.valueOf(calculator.getMDDRValue()));
      return strValue;

  }

}
