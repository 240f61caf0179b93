/*
 * Builds the global tags for the generated configuration C body of a synchronous SCI component.
 * getGlobal starts from the inherited globals, picks an interrupt group namespace from the Level0
 * channel and adds that group's Type tag. addGlobalTags then adds interrupt handler tags, chosen
 * by the work mode from getWorkMode and the ERI option from isERIEnabled. Handler names are built
 * from the allocatable's configuration name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class SCIConfigurationCBodyCode extends ConfigurationCBodyCode {

    /**
     * Prefixes for the handler tag keys; getGlobal passes the one that matches the namespace it
     * picked, so keep each key paired with its group.
     */
    protected String grpAL0IntKey = "GroupAL0_SCI";
    protected String grpBL0IntKey = "GroupBL0_SCI";
    protected String grpBL1IntKey = "GroupBL1_SCI";

    public SCIConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        // Add tags require by SCI Sync ip1
        String activeMode = getWorkMode();
        // current only init 1 channel.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // Channels "10" and "11" map to GroupAL0, "8" and "9" to GroupBL1, and every other value,
        // including null, falls through to GroupBL0.
        if (("10".equalsIgnoreCase(channel)) || ("11".equalsIgnoreCase(channel))) {
            String namespace = "GroupAL0";
            globles.add(new Global(namespace, "Type", namespace));
            addGlobalTags(globles, activeMode, channel, namespace, this.grpAL0IntKey);
        } else if (("8".equalsIgnoreCase(channel)) || ("9".equalsIgnoreCase(channel))) {
            String namespace = "GroupBL1";
            globles.add(new Global(namespace, "Type", namespace));
            addGlobalTags(globles, activeMode, channel, namespace, this.grpBL1IntKey);
        } else {
            String namespace = "GroupBL0";
            globles.add(new Global(namespace, "Type", namespace));
            addGlobalTags(globles, activeMode, channel, namespace, this.grpBL0IntKey);
        }
        return globles;
    }

    protected void addGlobalTags(Collection<Global> globles, String activeMode, String channel, String namespace, String type) {
        String handleKey = "";
        String handleValue = "";
        // An empty or unrecognised mode adds no handler tags, leaving only the Type tag from
        // getGlobal.
        if ("TransMode".equalsIgnoreCase(activeMode)) {
            // Example: type "GroupBL0_SCI" and channel "5" give the key "GroupBL0_SCI5_TEI5_ISR",
            // and the value is "r_" plus the configuration name plus "_transmitend_interrupt".
            handleKey = type + channel + "_TEI" + channel + "_ISR";
            handleValue = "r_"
                    + getAllocatable().getConfiguration().getName() + "_transmitend_interrupt";

            globles.add(new Global(namespace, handleKey, handleValue));
        } else if ("RecvMode".equalsIgnoreCase(activeMode)) {
            // Receive mode adds only the error handler tag, and only while ERI is enabled; it
            // never adds the transmit-end tag.
            if (isERIEnabled()) {
                handleKey = type + channel + "_ERI" + channel + "_ISR";
                handleValue = "r_"
                        + getAllocatable().getConfiguration().getName() + "_receiveerror_interrupt";

                globles.add(new Global(namespace, handleKey, handleValue));
            }

        } else if ("BothMode".equalsIgnoreCase(activeMode)) {
            handleKey = type + channel + "_TEI" + channel + "_ISR";
            handleValue = "r_"
                    + getAllocatable().getConfiguration().getName() + "_transmitend_interrupt";
            globles.add(new Global(namespace, handleKey, handleValue));

            if (isERIEnabled()) {
                handleKey = type + channel + "_ERI" + channel + "_ISR";
                handleValue = "r_"
                        + getAllocatable().getConfiguration().getName() + "_receiveerror_interrupt";
                globles.add(new Global(namespace, handleKey, handleValue));
            }
        }
    }

    /**
     * Returns the selection id of the first filter option whose id equals "Mode" ignoring case, or
     * an empty string when there is none.
     */
    protected String getWorkMode() {
        String activeMode = "";

        String filterName = "Mode";

        outterloop:
            for (FilterOption item : getAllocatable().getAllocator().getContext().getFilter().getOptions()) {
                if (filterName.equalsIgnoreCase(item.getId())) {
                    activeMode = item.getSelection().getId();
                    break outterloop;
                }
            }
        return activeMode;
    }

    /**
     * Reports false when the allocatable supplies no option source; otherwise reports whether the
     * "ERIEnable" option has its "Enable" item active.
     */
    protected boolean isERIEnabled() {
        IAllocatableOptionSource optionSrc = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        if (optionSrc != null) {
            IOption optERI = optionSrc.getOption("ERIEnable");
            return optERI.isActive("Enable");
        }
        return false;
    }
}
