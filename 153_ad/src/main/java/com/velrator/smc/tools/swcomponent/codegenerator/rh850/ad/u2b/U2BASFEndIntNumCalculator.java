/*
 * Produces the end interrupt number as text by adding 476 to the tag's Level4 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BASFEndIntNumCalculator extends AbstractTagValueCalculator
{

      public String getValue()
      {
	  Allocatable allocatalbe = getTag().getAdapter(Allocatable.class);
	  String asfChannel = allocatalbe.getChannel(ChannelLevel.Level4);
	  // end interrupt number is the ASF channel plus a fixed offset
	  int endIntNum = Integer.parseInt(asfChannel) + 476;
	  // For example, channel "3" gives "479"; non-numeric channel text makes Integer.parseInt
	  // throw NumberFormatException.
	  String value = Integer.toString(endIntNum);
      return value;
      
      }
}
