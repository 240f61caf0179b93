/*
 * Produces a tag value from the taudinputsel selection of the tag's allocatable, in two steps.
 * First the selection picks a unit: the allocatable's own unit for the TAUD0I items, or its paired
 * unit (0 with 1, 2 with 3) for the TAUD1I items. That unit is then mapped to a fixed code string.
 * The result is an empty string when the option is absent or when the selection or unit is not
 * recognised.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        String channelNo0 = allocatable.getChannel(ChannelLevel.Level0);
        String id;
        String value = "", opNo;

        if (option != null) {
            // The option must have a selection, since getSelection's result is used directly.
            id = option.getSelection().getId();
            switch (id) {
            case "TAUD0I1sel":
                opNo = channelNo0;
                break;
            case "TAUD0I0sel":
                opNo = channelNo0;
                break;
            case "TAUD1I0sel":
                if ("0".equals(channelNo0)) {
                    opNo = "1";
                } else if ("1".equals(channelNo0)) {
                    opNo = "0";
                } else if ("2".equals(channelNo0)) {
                    opNo = "3";
                } else if ("3".equals(channelNo0)) {
                    opNo = "2";
                } else {
                    // Units outside 0 to 3 leave opNo empty, and the second switch then turns it
                    // into an empty value.
                    opNo = "";
                }
                break;
            case "TAUD1I1sel":
                if ("0".equals(channelNo0)) {
                    opNo = "1";
                } else if ("1".equals(channelNo0)) {
                    opNo = "0";
                } else if ("2".equals(channelNo0)) {
                    opNo = "3";
                } else if ("3".equals(channelNo0)) {
                    opNo = "2";
                } else {
                    opNo = "";
                }
                break;
                default:
                    opNo="";
            }

            // Example: unit 2 with TAUD1I0sel selected gives opNo "3", so the result is "7"; unit
            // 0 with TAUD0I0sel gives opNo "0" and returns "3".
            switch (opNo) {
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
            default:
                value = "";
                break;
            }

        }
        return value;

    }

}
