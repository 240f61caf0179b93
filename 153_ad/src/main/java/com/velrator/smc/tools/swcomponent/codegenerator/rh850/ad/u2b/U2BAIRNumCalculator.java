/*
 * Derives an interrupt number tag value from the ADCA unit (Level0 channel) and scan group (Level1
 * channel) of the adapted allocatable, with separate bases for even and odd units.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/** 
 * ADCA AIR / CALC INT NUM.
 * 
 * [ADCA0], [ADCA2]
 * 4+Unit/2*5+scanGroup
 * 
 * [ADCA1], [ADCA3]
 * 14+(Unit-1)/2*5+scanGroup
 * 
 * Other units give null.
 */
public class U2BAIRNumCalculator extends AbstractTagValueCalculator {

	 
	/**
	 * Base for units 0 and 2, and base for units 1 and 3; the unit pair index, times 5, is added
	 * to the base before the scan group.
	 */
	final public static int NUM_4 = 4 ;
	final public static int NUM_14 = 14 ;
	
    public String getValue() {
    	
    	int endIntNum = 0;
        
         String adcChannel = this.getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
        
        String scanGrpChannel = this.getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);
        
        
        
       
        // / and * bind left to right, so the unit is halved before multiplying by five. ADCA0
        // group 3 gives 4+0*5+3 = 7, and ADCA2 group 1 gives 4+1*5+1 = 10. ADCA1 group 0 gives 14,
        // and ADCA3 group 4 gives 14+1*5+4 = 23.
        switch (adcChannel) {
        
        case "0":
             
     	   
     	    endIntNum = NUM_4+Integer.parseInt(adcChannel)/2 *  5 +Integer.parseInt(scanGrpChannel);
     	 	break;
        case "1": 
     	    
     	    endIntNum = NUM_14+ (Integer.parseInt(adcChannel)-1)/2 * 5 + Integer.parseInt(scanGrpChannel);
     	    break;
        case "2":
        	
        	endIntNum = NUM_4+Integer.parseInt(adcChannel)/2 *  5 +Integer.parseInt(scanGrpChannel);
     	    break;
        
        case "3":
        
        	endIntNum = NUM_14+ (Integer.parseInt(adcChannel)-1)/2 * 5 + Integer.parseInt(scanGrpChannel);

        	
        	break;
        }
 
        // With a non-negative scan group every case above yields at least 4, so 0 means the unit
        // matched no case, and such units return null instead of a number.
        return endIntNum==0?null:Integer.toString(endIntNum);
        

	}

}
