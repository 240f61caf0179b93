/*
 * Computes a tag value from the allocatable's Level0 channel and its "Taudselection" option.
 * "taudone" and "taudself" return that channel unchanged, while "taudtwo" and "taudthree" return a
 * neighbouring value. An empty string is returned when the option is missing or its id is not
 * handled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption inputselection = optionSource.getOption("Taudselection");
        String value="";
        // Kept as text; it is parsed only in the "taudtwo" and "taudthree" cases, so only those
        // can throw NumberFormatException.
        String channeln = allocatable.getChannel(ChannelLevel.Level0);
        if (inputselection != null) {
            switch (inputselection.getSelection().getId()) {
            case "taudone":
                value=channeln;
                break;
            case "taudself":
                value=channeln;
                break;
            case "taudtwo":
                // Only "0" and "2" step up; every other value steps down, so "0" gives "1", "3"
                // gives "2", and "4" gives "3".
                if ("0".equals(channeln) || "2".equals(channeln)) {
                    value=String.valueOf(Integer.parseInt(channeln)+1);
                } else {
                    value=String.valueOf(Integer.parseInt(channeln)-1);
                }
                break;
            case "taudthree":
                if ("0".equals(channeln) || "2".equals(channeln)) {
                    value=String.valueOf(Integer.parseInt(channeln)+1);
                } else {
                    value=String.valueOf(Integer.parseInt(channeln)-1);
                }
                break;
            default:
                break;
            }
        }

        return value;
	}

}
