/*
 * Chooses the output-disable constant name for pin TRDIOA, TRDIOB, TRDIOC or TRDIOD from the tag
 * id and the allocated unit, and returns null for other tag ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDisTagCalculator extends AbstractTagValueCalculator
{
    /**
     * Reassigned from the tag on every getValue call.
     */
    private String TagID;
    
    public String getValue()
    {
    	String unit =getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        TagID = getTag().getId();
        
        if(TagID.equals("TRDIOAPinDisable"))
        {
        	// Only "0" selects the unit-0 name. Every other unit string, not just "1", falls
        	// through to the unit-1 name, so "TRDIOAPinDisable" on unit "1" gives
        	// "_10_TRD_TRDIOA1_OUTPUT_DISABLE".
        	if(unit.equals("0"))
        	{
        		String s1 = "_01_TRD_TRDIOA0_OUTPUT_DISABLE";
            	return s1;
        	}
        	else
        	{
                String s1 = "_10_TRD_TRDIOA1_OUTPUT_DISABLE";
        		return s1;
        	}
        }
        if(TagID.equals("TRDIOBPinDisable"))
		{
			if(unit.equals("0"))
			{
	    		String s2 = "_02_TRD_TRDIOB0_OUTPUT_DISABLE";
				return s2;
			}
			else
			{
	    		String s2 = "_20_TRD_TRDIOB1_OUTPUT_DISABLE";
				return s2;
			}
		}
        if(TagID.equals("TRDIOCPinDisable"))
       	{
       		if(unit.equals("0"))
       		{
        		String s3 = "_04_TRD_TRDIOC0_OUTPUT_DISABLE";
       			return s3;
       		}
       		else
       		{
        		String s3 = "_40_TRD_TRDIOC1_OUTPUT_DISABLE";
       			return s3;
       		}
       	}
        if(TagID.equals("TRDIODPinDisable"))
       	{
       		if(unit.equals("0"))
       		{
        		String s4 = "_08_TRD_TRDIOD0_OUTPUT_DISABLE";
       			return s4;
       		}
       		else
       		{
        		String s4 = "_80_TRD_TRDIOD1_OUTPUT_DISABLE";
       			return s4;
       		}
       	}
        return null;
    }
}
