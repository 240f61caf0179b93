/*
 * Builds the delay-timer start tag name for the Level1 channel of the tagged allocatable by
 * filling DELAYTVALUE with the bit number and the register number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DELAYTTagValueCalculator extends AbstractTagValueCalculator{
 public String getValue(){
   String  channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
   int     idresidue   = Integer.parseInt(channelno) % C1MECMConstants.BIT32;
   String  id          = String.valueOf(idresidue);
   // The register number is the channel divided by 32, with no padding: channel 70 gives register
   // 2 and bit 6, which produces _ECM_06_DELAY_TIMER2_START_ENABLED.
   String  regno       = String.valueOf(Integer.parseInt(channelno) / C1MECMConstants.BIT32);
   String  tagvalue     = "";
   if(idresidue < 10){
	   tagvalue = C1MECMConstants.DELAYTVALUE.replace(C1MECMConstants.REPLACE_VALUE_ID, C1MECMConstants.VALUE0 + id).replace(C1MECMConstants.REPLACE_VALUE_REGNO, regno);
   }else{
	   tagvalue = C1MECMConstants.DELAYTVALUE.replace(C1MECMConstants.REPLACE_VALUE_ID, id).replace(C1MECMConstants.REPLACE_VALUE_REGNO, regno);
   }
   return tagvalue;
 }

}
