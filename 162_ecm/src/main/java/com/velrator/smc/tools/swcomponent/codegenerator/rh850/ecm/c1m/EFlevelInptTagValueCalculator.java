/*
 * Builds the EFLEVELINPTVALUE tag name for the Level1 channel of the tagged allocatable, filling
 * in the bit number (the channel modulo 32) and the register number (the channel divided by 32).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class EFlevelInptTagValueCalculator extends AbstractTagValueCalculator{
 public String getValue(){
   String  channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
   int     idresidue   = Integer.parseInt(channelno) % C1MECMConstants.BIT32;
   String  id          = String.valueOf(idresidue);
   String  regno       = String.valueOf(Integer.parseInt(channelno) / C1MECMConstants.BIT32);
   String  tagvalue     = "";
   // Bits below 10 get a leading zero but the register number gets none: channel 3 gives
   // _ECM_03_FELEVELINTERRUPT_GENERATION0_ENABLED.
   if(idresidue < 10){
	   tagvalue = C1MECMConstants.EFLEVELINPTVALUE.replace(C1MECMConstants.REPLACE_VALUE_ID, C1MECMConstants.VALUE0 + id).replace(C1MECMConstants.REPLACE_VALUE_REGNO, regno);
   }else{
	   tagvalue = C1MECMConstants.EFLEVELINPTVALUE.replace(C1MECMConstants.REPLACE_VALUE_ID, id).replace(C1MECMConstants.REPLACE_VALUE_REGNO, regno);
   }
   return tagvalue;
  }

}
