/*
 * Maps a tag id to the constant name for the GRC or GRD register function of the allocated timer
 * unit, and returns null for any other tag id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CDFunctionTagCalculator extends AbstractTagValueCalculator
{
	/**
	 * Overwritten with the current tag's id on each getValue call.
	 */
	private String TagID;

    @SuppressWarnings("unused")
    public String getValue()
    {
    String unit =getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    TagID = getTag().getId();

    if(TagID.equals("CFuncGeneral"))
    	{
    	String s2 = "_00_TRD_TRDGRC" + unit + "_GENERAL";
    	return s2;
    	}
    // Buffer names use prefix _10 (GRC) or _20 (GRD) for unit "0", and _40 or _80 for any other
    // unit, with the unit appended. Unit "1" gives "_40_TRD_TRDGRC1_BUFFER".
    if(TagID.equals("CFuncBuffer"))
    	{
    	if(unit.equals("0"))
    		{
    		String s3 = "_10_TRD_TRDGRC" + unit + "_BUFFER";
			return s3;
    		}
    	else
    		{
    		String s4 = "_40_TRD_TRDGRC" + unit + "_BUFFER";
			return s4;
    		}            	            		
    	}
    if(TagID.equals("DFuncGeneral"))
		{
		String s6 = "_00_TRD_TRDGRD" + unit + "_GENERAL";
		return s6;
		}
    if(TagID.equals("DFuncBuffer"))
		{
		if(unit.equals("0"))
			{
			String s7 = "_20_TRD_TRDGRD" + unit + "_BUFFER";
			return s7;
			}
		else
			{
			String s8 = "_80_TRD_TRDGRD" + unit + "_BUFFER";
			return s8;
			}            	            		
		}    
    return null;
    }
}
