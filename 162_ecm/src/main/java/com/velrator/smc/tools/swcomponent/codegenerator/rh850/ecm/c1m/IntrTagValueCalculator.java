/*
 * Builds the INTRGVALUE tag name for the Level1 channel of the tagged allocatable, filling in the
 * bit number (the channel modulo 32) and the register number (the channel divided by 32).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntrTagValueCalculator extends AbstractTagValueCalculator{
 public String getValue(){
   String  channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
   int     idresidue   = Integer.parseInt(channelno) % C1MECMConstants.BIT32;
   String  id          = String.valueOf(idresidue);
   String  regno       = String.valueOf(Integer.parseInt(channelno) / C1MECMConstants.BIT32);
   String  tagvalue     = "";
   // Only bits below 10 are padded: channel 31 gives bit 31 and register 0, which produces
   // _ECM_31_INTERNAL_RESET0_ENABLED.
   if(idresidue < 10){
	   tagvalue = C1MECMConstants.INTRGVALUE.replace(C1MECMConstants.REPLACE_VALUE_ID, C1MECMConstants.VALUE0 + id).replace(C1MECMConstants.REPLACE_VALUE_REGNO, regno);
   }else{
	   tagvalue = C1MECMConstants.INTRGVALUE.replace(C1MECMConstants.REPLACE_VALUE_ID, id).replace(C1MECMConstants.REPLACE_VALUE_REGNO, regno);
   }
   return tagvalue;
 }

}
