/*
 * Derives a tag value from the "taudinputsel" selection of the tag's allocatable: it first picks a
 * unit number, either the allocatable's own Level0 unit or its partner unit, then maps that unit
 * to a fixed digit string. An empty string is returned when the option is absent, the selection id
 * is not one of the four known ids, or the chosen unit is not 0 to 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {
    public String getValue() {
    	String powher = "";
    	String channel = "";
    	Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        String channeln = allocatable.getChannel(ChannelLevel.Level0);
        if (option != null) {
                // TAUD0I0sel and TAUD0I1sel keep the own unit; TAUD1I0sel and TAUD1I1sel take the
                // partner unit, swapping 0 with 1 and 2 with 3, the same pairing C1MTAUDDelaycount
                // writes into the item names.
                switch (option.getSelection().getId()) {
                case "TAUD0I0sel":
                	channel = channeln;
                    break;
                case "TAUD0I1sel":
                	channel = channeln;
                    break;
                case "TAUD1I0sel":
                	if("0".equals(channeln)){
                    	channel="1";
                    }
                    if("1".equals(channeln)){
                    	channel="0";
                    }
                    if("2".equals(channeln)){
                    	channel="3";
                    }
                    if("3".equals(channeln)){
                    	channel="2";
                    }	
                    break;
                case "TAUD1I1sel":
                	if("0".equals(channeln)){
                    	channel="1";
                    }
                    if("1".equals(channeln)){
                    	channel="0";
                    }
                    if("2".equals(channeln)){
                    	channel="3";
                    }
                    if("3".equals(channeln)){
                    	channel="2";
                    }	
                    break;
                default :
                	break;
                }
                // Units 0, 1, 2 and 3 map to "3", "4", "6" and "7"; e.g. own unit 2 with
                // TAUD1I1sel selects unit 3 and returns "7", while an empty unit falls through and
                // leaves "".
                switch (channel){
                case "0":
                	powher = "3";
                    break;
                case "1":
                	powher = "4";
                	break;
                case "2":
                	powher = "6";
                	break;
                case "3":
                	powher = "7";
                	break;
                default:
                	break; 
                }
        }
        return powher;
    }
}
