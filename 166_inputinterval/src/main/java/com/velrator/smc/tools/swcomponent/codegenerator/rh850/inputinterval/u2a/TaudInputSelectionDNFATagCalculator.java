/*
 * Derives a two-digit tag value from the "taudinputsel" option and the level 0 channel. TAUD0
 * selections map channel "0" to "10" and anything else to "11". TAUD1 selections swap those
 * results.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2A taud input selection Option Tag D, N, F, A calculator
 *
 *
 */

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator
{
    public String getValue() {

    		String value = "";
    		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
    		// A missing option leaves the result as the empty string.
    		IOption option = optionSource.getOption("taudinputsel");
    		String channel = allocatable.getChannel(ChannelLevel.Level0);
    		if(option != null){
    			String selectTypeId = option.getSelection().getId();
    			// Example: "TAUD1I0sel" on channel "0" gives "11", and on channel "1" gives "10";
    			// any other selection id also leaves the empty string.
    			switch(selectTypeId){
    			case "TAUD0I0sel":
    			case "TAUD0I1sel":
    				if("0".equals(channel)){
    					value = "10";
    				}else{
    					value = "11";
    				}
    				break;
    			case "TAUD1I0sel":
    			case "TAUD1I1sel":
    				if("0".equals(channel)){
    					value = "11";
    				}else{
    					value = "10";
    				}
    				break;
    			default:
    				break;
    			}

    		}
    		return value;
    }

}
