/*
 * Defines the master child of a C1M TAUD multiple PWM. Its id, its name and its condition all come
 * from its level-1 channel, which must be set before initialize runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui.C1MMultiMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.AbstractMultiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ParentAllocatableMasterCondition;

/**
 * Master channel child of the RH850C1M TAUD multiple PWM.
 */
public class C1MTAUDMaster extends AbstractMultiMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MMultiMasterComositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip2.taud.c1m";
	}

	@Override
	public String getId() {
		// For example, level-1 channel "2" gives "MASTER2".
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		// The "#n" placeholder in the tab label is replaced by the level-1 channel.
		return Messages.tabmaster.replace("#n", this.getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "MASTER";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent setup runs first; the condition is then built from the level-1 channel parsed
		// as an int, which throws NumberFormatException for a non-numeric channel.
		super.initialize(parent, allocator);
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}
}
