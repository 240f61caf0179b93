/*
 * Looks up a start-tag string in F22DTCConstants.tagStatItem for the source selected in the parent
 * allocatable's "aHtsrc<channel>" option, where the channel is this allocatable's
 * ChannelLevel.Level4 number. The end of the selection id is turned into a 1-based table number,
 * and a disabled option yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * DTC start tag H
 *
 */
public class F22StartTagHValueCalculator extends AbstractTagValueCalculator {

    protected int channel = 0;  
    protected String vectNumstr;
    String str;
    String strr;

    @Override
	public String getValue() {
        IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(
                IAllocatableOptionSource.class);
        
        channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));
        int num =0;
        if(sourceparent.getOption("aHtsrc"+channel).getEnabled())
		{
            str = sourceparent.getOption("aHtsrc"+channel).getSelection().getId();    
			if(str.contains("itmx"))
			{
				// An "itmx" id that also contains "key_" maps to 8; any other "itmx" id uses only
				// its last character, so one ending in 3 gives 3.
				if(str.contains("key_"))
					vectNumstr = "8";
				else 					
					vectNumstr = str.substring(str.length()-1);
			}		
			else if(str.contains("_nim")||str.contains("cmp"))
				vectNumstr = str.substring(str.length()-2);
			else{
				// Suffixes 10 to 14 shift down by one and 23 to 30 shift down by five, so 12 gives
				// 11 and 25 gives 20.
				num = Integer.parseInt(str.substring(str.length()-2));
				if(10<=num && num <=14)
					vectNumstr = Integer.toString(num-1);
				else if(23<=num && num<=30)
					vectNumstr = Integer.toString(num-5);
			}
				
		}
        else
        	vectNumstr = null;
        		
        if (vectNumstr != null) {			
			strr = F22DTCConstants.tagStatItem[Integer.parseInt(vectNumstr)-1];
            return strr;
        }
        return null;
    }
    
}
