/*
 * Defines a master-channel allocatable whose id and name come from its Level1 channel. On
 * initialize it gets a ParentAllocatableMasterCondition for that channel, it masks the
 * interruptNumber option, and it checks whether a peripheral named TAUD0, TAUD1 or TAUD2 followed
 * by the channel exists. Its MASTER id prefix is what MasterIntUsedTagCondition strips and what
 * MasterInterruptPriority matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui.U2CMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2CTAUDMaster extends AbstractMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CMasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2c.taudmaster";
	}



	public String getId() {
		// Channel 2 gives MASTER2; the six-letter prefix matches the CHILDID offset used by
		// MasterIntUsedTagCondition.
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The Level1 channel must be numeric here, otherwise Integer.parseInt throws
		// NumberFormatException.
		setCondition(new  ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	public String getName() {
		return Messages.tabmaster.replace("#n", this.getChannel(ChannelLevel.Level1));
	}

	public String getType() {
		return "MASTER";
	}


	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		optionSource.getAnyOption("interruptNumber").setMasked(true);
	}


	@Override
	protected boolean getcontainsPeripheralTAUD(
			IAllocatablePeripheralSource peripheralSource, String channelnum) {
		String TAUD0name="TAUD0" + channelnum;
		String TAUD1name="TAUD1" + channelnum;
		String TAUD2name="TAUD2" + channelnum;

		// For channelnum 3 the names checked are TAUD03, TAUD13 and TAUD23; if any one is present,
		// the result is true.
		if (peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name) || peripheralSource.containsPeripheral(TAUD2name) ){
			return true;
		}
		else return false;
	}
}
