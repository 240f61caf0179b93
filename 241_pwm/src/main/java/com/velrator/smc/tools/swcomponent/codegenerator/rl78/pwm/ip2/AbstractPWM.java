/*
 * Base for a PWM master allocatable that builds its own slave children. initialize lets the
 * superclass set up first. It then caches the project's pin count from the platform service and
 * calls the initialchannelnum hook. Last, it asks the subclass, through addDefaultslaveChild, for
 * one default child per entry of childchannelnum. getAdapter hands out one lazily built
 * PWMConfiguraitonTagCustomize and sends every other adapter type to the superclass, and the
 * editor page comes from PWMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractPWM extends EditorGeneratedAllcatable {

	private PWMConfiguraitonTagCustomize tagCustomize;
	/**
	 * Channel numbers passed to addDefaultslaveChild in array order, so by default seven children
	 * are created, "1" to "7"; a subclass may replace the array in initialchannelnum.
	 */
	protected String[] childchannelnum = new String[] { "1", "2", "3", "4", "5", "6", "7" };
	/**
	 * Null until initialize fills it from getPinCounts, which asks the platform service for the
	 * platform behind the current project.
	 */
	protected Integer pinCount;
	/**
	 * Matches the last entry of the default childchannelnum.
	 */
	protected int slaveendchannel = 7;
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Built on the first request and cached, so later calls return the same customizer
			// bound to this allocatable.
			if (tagCustomize == null) {
				tagCustomize = new PWMConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}
	/**
	 * Empty hook that runs after pinCount is set and before any child is created, so an override
	 * can change childchannelnum according to the pin count.
	 */
	protected void initialchannelnum(){
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		this.pinCount = getPinCounts(getProject());
		initialchannelnum();
		for (String child : childchannelnum) {
			addDefaultslaveChild(this, child);
		}
		
	}
	 protected abstract void addDefaultslaveChild(Allocatable parent, String channel);
	
	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PWMCompositeSource(this);
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2";  
	}

	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}

	
}
