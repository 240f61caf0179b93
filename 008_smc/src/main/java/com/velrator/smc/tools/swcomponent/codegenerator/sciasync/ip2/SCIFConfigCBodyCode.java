/*
 * Builds the global entries written into generated configuration C code for one SCIF channel. It
 * keeps the base class entries, adds a "Type" entry for GroupAL0, and then adds one
 * interrupt-handler entry for each interrupt source the selected work mode uses. The mode comes
 * from the filter's "Mode" option. Transmit mode adds TEIF only, receive mode adds ERIF, BRIF and
 * DRIF, and any other mode adds all four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class SCIFConfigCBodyCode extends ConfigurationCBodyCode {
    /**
     * Prefix of every interrupt key: the channel is appended to it, and again after the source
     * name.
     */
    private String grpIntKey = "GroupAL0_SCIFA";

    public SCIFConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        // Worked example: channel "1", configuration name "Config_SCIF1" and TransMode give key
        // "GroupAL0_SCIFA1_TEIF1_ISR" with value "r_Config_SCIF1_teif_interrupt".
        String workMode = this.getWorkMode();
        // Every entry this method adds shares the scope "GroupAL0".
        String longFileScope = "GroupAL0";
        String key = "Type";
        String value = "GroupAL0";
        globles.add(new Global(longFileScope, key, value));
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // The mode is compared ignoring case, so "transmode" also selects the transmit-only
        // handler.
        if ("TransMode".equalsIgnoreCase(workMode)) {
            key = grpIntKey + channel + "_TEIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_teif_interrupt";
            globles.add(new Global(longFileScope, key, value));

        } else if ("RecvMode".equalsIgnoreCase(workMode)) {
            key = grpIntKey + channel + "_ERIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_erif_interrupt";
            globles.add(new Global(longFileScope, key, value));

            key = grpIntKey + channel + "_BRIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_brif_interrupt";
            globles.add(new Global(longFileScope, key, value));

            key = grpIntKey + channel + "_DRIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_drif_interrupt";
            globles.add(new Global(longFileScope, key, value));
        } else {
            key = grpIntKey + channel + "_TEIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_teif_interrupt";
            globles.add(new Global(longFileScope, key, value));

            key = grpIntKey + channel + "_ERIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_erif_interrupt";
            globles.add(new Global(longFileScope, key, value));

            key = grpIntKey + channel + "_BRIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_brif_interrupt";
            globles.add(new Global(longFileScope, key, value));

            key = grpIntKey + channel + "_DRIF" + channel + "_ISR";
            value = "r_"
                    + getAllocatable().getConfiguration().getName()
                    + "_drif_interrupt";
            globles.add(new Global(longFileScope, key, value));
        }
        return globles;
    }

    /**
     * Scans the filter options for the first whose id equals "Mode", ignoring case, and returns
     * the id of its selected item. It returns "" when no option matches.
     */
    private String getWorkMode() {
        String workMode = "";
        String modeID = "Mode";
        for (FilterOption option : getAllocatable().getAllocator().getContext()
                .getFilter().getOptions()) {
            if (modeID.equalsIgnoreCase(option.getId())) {
                workMode = option.getSelection().getId();
                break;
            }
        }
        return workMode;
    }
}
