/*
 * Picks the initial-high output constant name for one of the pins TRDIOA to TRDIOD from the tag id
 * and the allocated unit. Unknown tag ids yield null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InitialHighTagCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
    String unit =getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    String TagID = getTag().getId();

    // Determine which option is changed to calulate the corresponding Tag Value
    if(TagID.equals("AInitialHigh"))
    {
    	// Unit "0" gives the _01/_02/_04/_08 names for pins A to D. Any other unit gives the fixed
    	// unit-1 names with _10/_20/_40/_80, because the unit string is not inserted here.
    	if(unit.equals("0"))
    	{
    		String s1 = "_01_TRD_TRDIOA0_INITIAL_OUTPUT_H";
        	return s1;
    	}
    	else
    	{
            String s1 = "_10_TRD_TRDIOA1_INITIAL_OUTPUT_H";
    		return s1;
    	}
    }
    if(TagID.equals("BInitialHigh"))
	{
		if(unit.equals("0"))
		{
    		String s2 = "_02_TRD_TRDIOB0_INITIAL_OUTPUT_H";
			return s2;
		}
		else
		{
    		String s2 = "_20_TRD_TRDIOB1_INITIAL_OUTPUT_H";
			return s2;
		}
	}
    if(TagID.equals("CInitialHigh"))
   	{
   		if(unit.equals("0"))
   		{
    		String s3 = "_04_TRD_TRDIOC0_INITIAL_OUTPUT_H";
   			return s3;
   		}
   		else
   		{
    		String s3 = "_40_TRD_TRDIOC1_INITIAL_OUTPUT_H";
   			return s3;
   		}
   	}
    if(TagID.equals("DInitialHigh"))
   	{
   		if(unit.equals("0"))
   		{
    		String s4 = "_08_TRD_TRDIOD0_INITIAL_OUTPUT_H";
   			return s4;
   		}
   		else
   		{
    		String s4 = "_80_TRD_TRDIOD1_INITIAL_OUTPUT_H";
   			return s4;
   		}
   	}
    return null;
    }
}
