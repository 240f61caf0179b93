/*
 * A binding condition that depends only on the allocatable's level-1 channel text. It is compared
 * exactly, so "02" or any non-numeric value makes the condition ineffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition
{
   // effective only on channels 2, 4 and 6
   @Override
   protected boolean calculateEffective()
   {
       final String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);

       if(!(channel.equals("2")||channel.equals("4")||channel.equals("6")))
       {

           return false;
       }
       return true;
   }
}
