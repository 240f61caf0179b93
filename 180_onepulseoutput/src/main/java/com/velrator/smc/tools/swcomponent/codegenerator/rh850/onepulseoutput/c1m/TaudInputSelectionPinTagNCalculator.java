/*
 * Returns, as a tag value, the unit number of the input chosen by the allocatable's taudinputsel
 * option. TAUD0I0sel and TAUD0I1sel give its own unit; TAUD1I0sel and TAUD1I1sel give the paired
 * unit (0 with 1, 2 with 3). Together with the channel from TaudInputSelectionPinTagMCalculator,
 * this gives the same unit and channel that C1MTAUDOnePulseOutput writes into the "#m" and "#n"
 * placeholders of the three renamed item names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        String value="",channelNo0;

        // The unit is compared only as text, so nothing is parsed here; when a TAUD1I item is
        // selected, a unit outside 0 to 3 gives an empty string.
        channelNo0 = allocatable.getChannel(ChannelLevel.Level0);

        if (option != null) {
            String id;
            id = option.getSelection().getId();

            // Example: unit 3 with TAUD1I1sel selected returns "2"; with TAUD0I1sel selected it
            // returns "3".
            switch (id) {
            case "TAUD0I1sel":
                value = channelNo0;
                break;
            case "TAUD0I0sel":
                value = channelNo0;
                break;
            case "TAUD1I0sel":
                if ("0".equals(channelNo0)) {
                    value = "1";
                } else if ("1".equals(channelNo0)) {
                    value = "0";
                } else if ("2".equals(channelNo0)) {
                    value = "3";
                } else if ("3".equals(channelNo0)) {
                    value = "2";
                } else {
                    value = "";
                }
                break;
            case "TAUD1I1sel":
                if ("0".equals(channelNo0)) {
                    value = "1";
                } else if ("1".equals(channelNo0)) {
                    value = "0";
                } else if ("2".equals(channelNo0)) {
                    value = "3";
                } else if ("3".equals(channelNo0)) {
                    value = "2";
                } else {
                    value = "";
                }
                break;
                default:
                    value= "";
            }

        }
        return value;
    }

}
