/*
 * Produces the PFOE1 mask value for a tag from the level-1 channel of the tag's allocatable.
 * Channel "0" gives 0xFBU, which clears bit 2, and channel "1" gives 0xF7U, which clears bit 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PFOE1のマスク値
 *
 */
public class G23IICPFOE1RegTagValue extends AbstractTagValueCalculator
{
	public String getValue()
	{
	    IAllocatableOptionSource source = getTag()
	            .getPeers().getAllocatalbe()
	            .getAdapter(IAllocatableOptionSource.class);
	    final String c1 = source.getAllocatable().getChannel(
	            ChannelLevel.Level1);
	    String regvale = "";
	    if("0".equals(c1))
	    {
	    	// 0xFB: ~Bit2
	    	regvale = "0xFBU";
	    }
	    if("1".equals(c1))
	    {
	    	// 0xF7: ~Bit3
	    	regvale = "0xF7U";
	    }
	  // Any other channel value, including null, falls through both checks and returns the empty
	  // string.
	  return regvale;
	}
}
