/*
 * Turns a channel number into a hex bit mask with only that channel's bit set. Tags whose id
 * contains "Master" use the Level1 channel; all others use Level2. Ids containing "16bit" get four
 * hex digits; the rest get two. For example, channel "3" gives 2^3 = 8, which becomes "0008" or
 * "08".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15ChannelTagValueCalculator extends AbstractTagValueCalculator
{

  public String getValue()
  {
    String tagID = getTag().getId();
    String channel;
    if(tagID.contains("Master"))
    {
     channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    }
    else
    {
      channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
    }
    if(tagID.contains("16bit"))
    {
      return String
          .format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
    return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
    
  }

}
