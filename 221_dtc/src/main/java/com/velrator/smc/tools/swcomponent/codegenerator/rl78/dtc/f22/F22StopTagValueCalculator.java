/*
 * Maps the source selected in the parent's "actsrc<channel>" option, with the channel from
 * ChannelLevel.Level2, to an entry of F22DTCConstants.tagStopItem. A 1-based number is taken from
 * the end of the selection id, and null is returned when the option is disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates stop tag
 */
public class F22StopTagValueCalculator extends AbstractTagValueCalculator {

    protected int channel = 0;
    protected String vectNumstr;
    String str;
    String stop;

    @Override
	public String getValue() {
        IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(
                IAllocatableOptionSource.class);
        
        // The Level2 channel string must parse as an int, because it names which "actsrc" option
        // is read.
        channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
        int num =0;
        if(sourceparent.getOption("actsrc"+channel).getEnabled())
		{
            str = sourceparent.getOption("actsrc"+channel).getSelection().getId();    
			if(str.contains("itmx"))
			{
				if(str.contains("key_"))
					vectNumstr = "8";
				else 					
					vectNumstr = str.substring(str.length()-1);
			}		
			else if(str.contains("_nim")||str.contains("cmp"))
				vectNumstr = str.substring(str.length()-2);
			else{
				num = Integer.parseInt(str.substring(str.length()-2));
				// Suffixes 10-14 lose one and 23-30 lose five, so 26 gives 21 and reads
				// tagStopItem index 20.
				if(10<=num && num <=14)
					vectNumstr = Integer.toString(num-1);
				else if(23<=num && num<=30)
					vectNumstr = Integer.toString(num-5);
			}
				
		}
        else
        	vectNumstr = null;
        				
        if (vectNumstr != null) {        	
			stop = F22DTCConstants.tagStopItem[Integer.parseInt(vectNumstr)-1];			
            return stop;
        }
        return null;
    }
}
