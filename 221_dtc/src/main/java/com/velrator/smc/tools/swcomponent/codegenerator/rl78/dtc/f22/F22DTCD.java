/*
 * RL78F22 variant of the DTCD channel settings. It names its own setting id and reads saved data
 * with DTCDItemIdDeserializer. It fills the trigger list of every actsrc option from
 * F22DTCConstants, masks some triggers for 24 and 32 pin counts, and creates its per-channel
 * children as F22DTCDn objects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDItemIdDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDn;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22DTCD extends DTCDIP2 {
    protected String channo;
    protected String deviceGroupName;
    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        return new DTCDItemIdDeserializer(this);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcd.f22";
    }
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		// Runs from actsrc0 up to actsrc(slaveendchannel - 1). Each trigger list is filled first
		// and masked afterwards, so the mask applies to the list just built.
		for (int indexChannel = 0; indexChannel < slaveendchannel; indexChannel++){
			setTriggerOptionItems(optionSource.getOption("actsrc" + indexChannel),
					F22DTCConstants.valuesTrigger,
					F22DTCConstants.triggerItems);
			// 24 pins mask intp1_itmx2 and intp6_itmx7, 32 pins mask only intp6_itmx7, and any
			// other pin count keeps every trigger.
			switch(this.pinCount){
			case 24:
				maskItem(optionSource.getOption("actsrc" + indexChannel),
				        "intp1_itmx2");
				maskItem(optionSource.getOption("actsrc" + indexChannel),
				        "intp6_itmx7");
				break;
			case 32:
				maskItem(optionSource.getOption("actsrc" + indexChannel),
				        "intp6_itmx7");
				break;
			default:
				break;
			}
		}
	}
    @Override
    protected void addDefaultslaveChild(final Allocatable parentAllocatable,
            final String childChannel){
        F22DTCD.addSlaveChild(parentAllocatable, childChannel);
    }
    /**
     * Static, so a child can be created for any parent; each call adds one new F22DTCDn on level 2
     * with the given channel.
     */
    public static void addSlaveChild(final Allocatable parentAllocatable,
                                     final String childChannel){
        DTCDn cmd = new F22DTCDn();
        cmd.setChannel(ChannelLevel.Level2,childChannel);
        parentAllocatable.addChild(cmd);
    }

}
