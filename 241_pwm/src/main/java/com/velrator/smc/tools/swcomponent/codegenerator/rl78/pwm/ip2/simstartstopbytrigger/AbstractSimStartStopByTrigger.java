/*
 * Base for the simultaneous start/stop by trigger setting. initialize runs the base setup and
 * records the allocator's display text in resource. It then calls the master, slave 1 and slave 2
 * hooks in that order. The hooks are empty here, so the three child fields stay null unless a
 * subclass overrides them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui.SimStartStopByTriggerCompositeSource;

public abstract class AbstractSimStartStopByTrigger extends EditorGeneratedAllcatable {
	protected String resource;
	protected AbstractFunction childMasterSetting;
	protected AbstractFunction childSlave1Setting;
	protected AbstractFunction childSlave2Setting;

	@Override
	public void initialize(Allocatable parent, Allocator source) {
		super.initialize(parent, source);
		// Read after the base initialize and before the hooks, so an overriding hook can already
		// use resource.
		resource = source.getDisplay();
		addMasteretting();
		addSlave1Setting();
		addSlave2Setting();
	}
	
	/**
	 * Empty hook; left as is, childMasterSetting stays null.
	 */
	protected void addMasteretting()
	{
	}
	
	protected void addSlave1Setting()
	{
	}
	
	protected void addSlave2Setting()
	{
	}
	
	
	/** {@inheritDoc} */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SimStartStopByTriggerCompositeSource(this);
	}
	
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tkb3.simstartstop.trigger";
	}
	
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3.simstartstop.trigger";
	}
	
	
	
}
