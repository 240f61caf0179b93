/*
 * Turns the Level1 channel of the tagged allocatable into a two-digit bit number, which is the
 * channel modulo 32; a channel that is not a decimal integer makes parseInt throw.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class BITNUMTagValueCalculator  extends AbstractTagValueCalculator{
 public String getValue(){
   String  channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
   int   regnum      = Integer.parseInt(channelno) % 32;
   String regnumvalue  = String.valueOf(regnum);
   // Bit numbers below 10 get a leading zero: channel 37 gives 5 and then "05", and channel 45
   // gives "13".
   if(regnum < 10){
       regnumvalue = C1MECMConstants.VALUE0 + String.valueOf(regnum);
   }
   return regnumvalue;
 }

}
