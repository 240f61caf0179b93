/*
 * Returns a fixed number string chosen by the Level0 channel of the allocatable behind the tag:
 * "376" for "1", "564" for "2", "74" for "A", and null for any other channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CMPXIntNumCalculator extends AbstractTagValueCalculator {

	public String getValue() {
        String channel = this.getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
        // This check comes first because a switch on a null string throws NullPointerException.
        if(channel == null)
        {
            return null;
        }
        String errIntNum = null;
        switch (channel)
        {
          case "1":
            errIntNum = "376";
            break;
          case "2":
            errIntNum = "564";
            break;
          case "A":
            errIntNum = "74";
            break;
          default:
            errIntNum = null;
            break;
        }
        return errIntNum;
    }
}
