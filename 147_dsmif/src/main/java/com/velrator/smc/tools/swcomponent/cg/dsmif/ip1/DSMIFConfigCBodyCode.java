/*
 * Builds the globals for the generated configuration C body. It takes the superclass's globals,
 * then adds a GroupBL2 Type entry, then one interrupt handler entry for each of the OCDI, SCDI and
 * SUMEI interrupt options set to Enable, all in the GroupBL2 namespace.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.cg.dsmif.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class DSMIFConfigCBodyCode extends ConfigurationCBodyCode {
	/* key for DSMIF properties */
	protected String grpBL2IntKey  = "GroupBL2_DSMIF";
	protected String strInterrupt = "_interrupt";

    public DSMIFConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<>();
        globles.addAll(super.getGlobal());

        String namespace = "GroupBL2";
        String key = "Type";
        String value = "GroupBL2";
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);

        // The Type entry is added even when no interrupt is enabled.
        globles.add(new Global(namespace, key, value));

        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        IOption optInt = options.getOption(IPConstants.OPTION_INTOCDI); 
        if (optInt.isActive(IPConstants.ITEM_ENABLE)) {
        	// Example: channel "1" and configuration name "Cfg" give key
        	// "GroupBL2_DSMIF1_OCDI1_ISR" and value "r_Cfg_ocdi1_interrupt"; the SCDI and SUMEI
        	// blocks follow the same pattern.
        	key = grpBL2IntKey + channel + "_OCDI" + channel + "_ISR";
        	value = "r_" + getAllocatable().getConfiguration().getName() + "_ocdi" + channel + strInterrupt;
            globles.add(new Global(namespace, key, value));
        }
        
        optInt = options.getOption(IPConstants.OPTION_INTSCDI);
        if (optInt.isActive(IPConstants.ITEM_ENABLE)) {
        	key = grpBL2IntKey + channel + "_SCDI" + channel + "_ISR";
        	value = "r_" + getAllocatable().getConfiguration().getName() + "_scdi" + channel + strInterrupt;
            globles.add(new Global(namespace, key, value));
        }
        
        optInt = options.getOption(IPConstants.OPTION_INTSUMEI);
        if (optInt.isActive(IPConstants.ITEM_ENABLE)) {
        	key = grpBL2IntKey + channel + "_SUMEI" + channel + "_ISR";
        	value = "r_" + getAllocatable().getConfiguration().getName() + "_sumei" + channel + strInterrupt;
            globles.add(new Global(namespace, key, value));
        }
        
        // The LinkedList keeps insertion order: superclass globals first, then Type, then the
        // OCDI, SCDI and SUMEI entries.
        return globles;
    }
}
