/*
 * Computes the interrupt-number tag value for a TAUD or TAUJ allocatable by adding its channel
 * number to a base chosen by unit and type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTAUDTagNumberCalculator extends AbstractTagValueCalculator {
    
	public C1MTAUDTagNumberCalculator() {
	
	}
    
	/**
	 * Unit and channel are parsed from the adapted allocatable's level strings, so a non-numeric
	 * value throws NumberFormatException, and a null type throws NullPointerException in the
	 * equals checks for units 0 and 1.
	 */
	public String getValue() {

		int unit = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0));
    	int channel = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1));
    	String type = getTag().getAdapter(Allocatable.class).getType();
    	
    	String interruptNum = "";
    	
    	switch (unit) {
        case C1MInputPeriodCountDetectionConstants.TAUD_CHANNEL_0:
        	if(type.equals(C1MInputPeriodCountDetectionConstants.DEFINE_TAUD)) {
        		// e.g. TAUD00 interrupt number is 98, TAUD01 interrupt number is 98+1=99.....
        		interruptNum = Integer.toString(C1MInputPeriodCountDetectionConstants.TAUD_INT_BASE_NUM_UNIT_0 + channel);
        	}else {
        		// e.g. TAUJ00 interrupt number is 90, TAUJ01 interrupt number is 90+1=91
        		interruptNum = Integer.toString(C1MInputPeriodCountDetectionConstants.TAUJ_INT_BASE_NUM_UNIT_0 + channel);
        	}
            break;    
        case C1MInputPeriodCountDetectionConstants.TAUD_CHANNEL_1:
        	if(type.equals(C1MInputPeriodCountDetectionConstants.DEFINE_TAUD)) {
        		// e.g. TAUD10 interrupt number is 114, TAUD11 interrupt number is 114+1=115.....
           		interruptNum = Integer.toString(C1MInputPeriodCountDetectionConstants.TAUD_INT_BASE_NUM_UNIT_1 + channel); 
        	}else {
        		// e.g. TAUJ10 interrupt number is 94, TAUJ11 interrupt number is 94+1=95
        		interruptNum = Integer.toString(C1MInputPeriodCountDetectionConstants.TAUJ_INT_BASE_NUM_UNIT_1 + channel);
        	}
            break;     
		// Units 2 and 3 always use the TAUD base, whatever the type; for example, unit 2 channel 3
		// gives 130+3 = "133".
		case C1MInputPeriodCountDetectionConstants.TAUD_CHANNEL_2:
			   interruptNum = Integer.toString(C1MInputPeriodCountDetectionConstants.TAUD_INT_BASE_NUM_UNIT_2 + channel);
			break;
        case C1MInputPeriodCountDetectionConstants.TAUD_CHANNEL_3:  
	           interruptNum = Integer.toString(C1MInputPeriodCountDetectionConstants.TAUD_INT_BASE_NUM_UNIT_3 + channel);
	           break;    
        // Any unit outside 0 to 3 returns null instead of a number.
        default:
        	interruptNum = null;
            break;
		}
		return interruptNum;
	}
}
