/*
 * RL78F22 variant of the DTCH settings that mirrors F22DTCD. It names its own setting id and reads
 * saved data with DTCHItemIdDeserializer. It fills the trigger list of each aHtsrc option from the
 * same F22DTCConstants tables with the same pin-count masking, and creates its per-channel
 * children as F22DTCHn on level 4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHItemIdDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHn;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22DTCH extends DTCHIP2{
    protected String channo;
    protected String deviceGroupName;
    protected String[] optHsrcList = {"aHtsrc0","aHtsrc1"};

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtch.f22";
    }
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		// Runs from aHtsrc0 up to aHtsrc(slaveendchannel - 1), filling each trigger list before
		// masking it.
		for (int indexChannel = 0; indexChannel < slaveendchannel; indexChannel++){
		    setTriggerOptionItems(optionSource.getOption("aHtsrc" + indexChannel),
					F22DTCConstants.valuesTrigger,
					F22DTCConstants.triggerItems);
			// The masks match F22DTCD: 24 pins drop intp1_itmx2 and intp6_itmx7, 32 pins drop
			// intp6_itmx7, and other counts drop nothing.
			switch(this.pinCount){
			case 24:
				maskItem(optionSource.getOption("aHtsrc" + indexChannel),
				        "intp1_itmx2");
				maskItem(optionSource.getOption("aHtsrc" + indexChannel),
				        "intp6_itmx7");
				break;
			case 32:
				maskItem(optionSource.getOption("aHtsrc" + indexChannel),
				        "intp6_itmx7");
				break;
			default:
				break;
			}
		}
    }
    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        return new DTCHItemIdDeserializer(this);
    }
    @Override
    protected void addDefaultslaveChild(final Allocatable parentAllocatable,
            final String childChannel){
        F22DTCH.addSlaveChild(parentAllocatable, childChannel);
    }
    /**
     * Each call adds one new F22DTCHn to the given parent on level 4, unlike the level 2 used for
     * DTCD children.
     */
    public static void addSlaveChild(final Allocatable parentAllocatable,
            final String childChannel){
        DTCHn cmd2 = new F22DTCHn();
        cmd2.setChannel(ChannelLevel.Level4,childChannel);
        parentAllocatable.addChild(cmd2);
    }



}
