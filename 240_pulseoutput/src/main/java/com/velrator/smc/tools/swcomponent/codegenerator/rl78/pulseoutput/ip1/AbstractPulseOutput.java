/*
 * Base for a pulse-output allocatable. On initialization it reads the device pin count from the
 * platform service, then creates one default slave child for each entry in childchannelnum.
 * Subclasses may refill childchannelnum in initialchannelnum, which runs after the pin count is
 * set and before any child is added, and they must supply addDefaultslaveChild. It also serves a
 * lazily created tag customizer through getAdapter and supplies the ip1 panel source and setting
 * id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.PulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.PulseOutputConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractPulseOutput extends EditorGeneratedAllcatable {

	// Customize configuration tag dynamically
	private PulseOutputConfiguraitonTagCustomize tagCustomize;
	/**
	 * Default slave channel numbers. initialize adds one child per entry, so replacing this array
	 * in initialchannelnum changes how many children are made.
	 */
	protected String[] childchannelnum = { "1", "2", "3", "4", "5", "6", "7" };
	
	/**
	 * Set in initialize before initialchannelnum runs, so subclasses can use it when choosing
	 * channel numbers.
	 */
	protected Integer pinCount;
	
	protected int slaveendchannel = 7;

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Created on the first request and reused afterwards, so every caller gets the same
			// customizer bound to this allocatable.
			if (null == this.tagCustomize) {
				this.tagCustomize = new PulseOutputConfiguraitonTagCustomize(this);
			}
			return (T) this.tagCustomize;
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * Empty hook that runs once per initialize, after pinCount is known and before slave children
	 * are added.
	 */
	protected void initialchannelnum() {

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 *      EditorGeneratedAllcatable#initialize(com.velrator.smc.tools.
	 *      swcomponent
	 *      .codegenerator.allocatable.Allocatable,com.velrator.smc.tools.
	 *      swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		this.pinCount = getPinCounts(getProject());
		
		initialchannelnum();

		// Each child gets this allocatable as its parent; the default array yields seven slave
		// children numbered "1" to "7".
		for (String child : childchannelnum) {
			addDefaultslaveChild(this, child);
		}
	}

	// add a default slave channel child
	protected abstract void addDefaultslaveChild(Allocatable parent, String channelNum);

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 *      EditorGeneratedAllcatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PulseOutputCompositeSource(this);
	}

	/**
	 * get the setting id
	 * 
	 * @return the setting id
	 */
	protected String getSettingId() {
		// Same string as IP1Constants.IP1INPUTIT.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1";
	}
	
	/**
	 * Looks up the project's platform service entry and returns its platform's pin count, running
	 * the lookup through ServiceReader.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);

				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}

}
