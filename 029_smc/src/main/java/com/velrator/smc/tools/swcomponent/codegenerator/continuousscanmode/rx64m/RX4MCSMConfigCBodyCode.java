/*
 * Generates the C body file for the RX64M continuous scan mode configuration. It adds two extra
 * globals to the superclass globals when the GBL1Prity option is enabled: a GroupBL1 type entry,
 * and an ISR entry whose key is built from the level-0 channel and whose value is a handler name
 * built from the configuration name. When the option is disabled, the result holds only the
 * superclass globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX4MCSMConfigCBodyCode extends ConfigurationCBodyCode {

    public RX4MCSMConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Create the globles.
        Collection<Global> globles = new LinkedList<Global>();
        // Add the globals of the super class.
        globles.addAll(super.getGlobal());

        // Both globals share the GroupBL1 namespace, so the type entry and the ISR entry are
        // grouped together in the generated output.
        if (s12cmpaienable()) {
            String namespace = "GroupBL1";
            String key = "Type";
            String value = "GroupBL1";
            globles.add(new Global(namespace, key, value));
            // The level-0 channel appears twice in the key. With channel "0" and configuration
            // name "Config_S12AD0", the key is "GroupBL1_S12AD0_S12CMPI0_ISR" and the value is
            // "r_Config_S12AD0_compare_interrupt".
            key = "GroupBL1_S12AD" + this.getAllocatable().getChannel(ChannelLevel.Level0) + "_S12CMPI"
                    + this.getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
            value = "r_" + this.getAllocatable().getConfiguration().getName()
                    + "_compare_interrupt";
            globles.add(new Global(namespace, key, value));
        }
        // Return the globles.
        return globles;
    }

    /**
     * Returns true only when the GBL1Prity option of this allocatable reports itself enabled;
     * every other state gives false.
     */
    private boolean s12cmpaienable() {
        boolean enable = false;
        IAllocatableOptionSource options = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optGBL1interrupt = options.getOption("GBL1Prity");
        if (optGBL1interrupt.getEnabled()) {
            enable = true;
        }
        return enable;
    }
}
