/*
 * Defines a master-channel allocatable whose id, display name and type come from fixed text and
 * its level-1 channel. Its settings composite and binding id are fixed. On initialize it gets a
 * condition built from the channel number, and the names of its Generates and IntEnable options
 * have TAUD rewritten to TAUB.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui.F1KHMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUBMaster extends AbstractMaster{
	
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHMasterComositeSource(this);
	}

	protected String getBindingId() {
		
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taubmaster.f1kh.ip1";
	}
	
	/**
	 * Example: level-1 channel 4 gives MASTER4, the form the master tag condition cuts with
	 * substring(6).
	 */
	public String getId() {
		return "MASTER"+getChannel(ChannelLevel.Level1);
	}
	
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The level-1 channel must be numeric text here, or parseInt throws.
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	public String getName() {
		// Replaces the #n marker in the shared message text with the channel number.
		return Messages.tabmaster.replace("#n",
				getChannel(ChannelLevel.Level1));
		
	}

	public String getType() {
		return "MASTER";
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Option opintgenerates=optionSource.getOption("Generates");
		Option opintenable=optionSource.getOption("IntEnable");
		// Either option may be absent. Only the options present are renamed, with every TAUD in
		// the name replaced.
		if(opintgenerates!=null)
		{
			opintgenerates.setName(opintgenerates.getName().replace("TAUD", "TAUB"));
		}
		if(opintenable!=null)
		{
			opintenable.setName(opintenable.getName().replace("TAUD", "TAUB"));
		}
	}
	
}
