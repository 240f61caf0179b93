/*
 * Produces a tag value from the selected item of the taudinputsel option and the component's
 * Level0 unit. TAUD0I0sel and TAUD0I1sel keep the unit, while TAUD1I0sel and TAUD1I1sel switch to
 * the partner unit (0 with 1, 2 with 3). The resulting unit then maps to "3", "4", "6" or "7". For
 * example, unit 2 with TAUD1I1sel gives unit 3 and the value "7". The result is an empty string
 * when the option is absent, the selection id matches no case, or the unit lies outside 0 to 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends
        AbstractTagValueCalculator {

    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source =
                allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        String channeln =
                allocatable.getChannel(ChannelLevel.Level0);
        String channel = "";
        String value = "";
        if (option != null) {
            // Switching on a String throws NullPointerException if the selection id is null.
            switch (option.getSelection().getId()) {
            case "TAUD0I0sel":
                channel = channeln;
                break;
            case "TAUD0I1sel":
                channel = channeln;
                break;
            case "TAUD1I0sel":
                if ("0".equals(channeln)) {
                    channel = "1";
                } else if ("1".equals(channeln)) {
                    channel = "0";
                } 
                else if ("2".equals(channeln)) {
                    channel = "3";
                }
                else if ("3".equals(channeln)) {
                    channel = "2";
                }
                break;
            case "TAUD1I1sel":
                if ("0".equals(channeln)) {
                    channel = "1";
                } else if ("1".equals(channeln)) {
                    channel = "0";
                } 
                else if ("2".equals(channeln)) {
                    channel = "3";
                }
                else if ("3".equals(channeln)) {
                    channel = "2";
                }
                break;
            }
            // An empty channel matches no case and leaves the value empty.
            switch (channel) {
            case "0":
                value = "3";
                break;
            case "1":
                value = "4";
                break;
            case "2":
                value = "6";
                break;
            case "3":
                value = "7";
                break;
            }
        }
        return value;
    }
}
