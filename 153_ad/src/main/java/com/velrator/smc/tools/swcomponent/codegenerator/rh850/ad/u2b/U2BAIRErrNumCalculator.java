/*
 * Turns the ADCA unit (Level0 channel) of the allocatable the tag adapts to into an error
 * interrupt number, returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/** 
 * ADCA AIR / CALC ERROR INT NUM.
 * 
 *  for_channel [0], [2]
 * 24+Channel/2
 *  
 * for_channel_else
 * 26+(Channel-1)/2
 */
public class U2BAIRErrNumCalculator extends AbstractTagValueCalculator {

	 
	
    public String getValue() {
    	
    	int errIntNum = 0;
        
         String channel = this.getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
 
        
        // Units 0 and 2 give 24 and 25, and units 1 and 3 give 26 and 27. Integer division by 2
        // sends each even and odd pair to consecutive numbers.
        if(channel.equals("0") || channel.equals("2")){
         
        	errIntNum = Integer.parseInt(channel)/2+24;
        	
         }else{
         
         	// Any value other than 0 or 2 takes this branch; for example, "5" gives 4/2+26 = 28. A
         	// non-numeric channel throws NumberFormatException.
         	errIntNum = (Integer.parseInt(channel)-1)/2+26;
         
         }

        return Integer.toString(errIntNum);
        

	}

}
