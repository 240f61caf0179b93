/*
 * Base PWM allocatable that, during initialize, reads the project's pin count and asks the
 * subclass to add one slave child per entry of childchannelnum. It hands out a single cached
 * PWMConfiguraitonTagCustomize through getAdapter and edits through PWMCompositeSource.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swc.cg.riscv.pwm.PWMUtility;
import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractPWM extends EditorGeneratedAllcatable {

	private PWMConfiguraitonTagCustomize tagCustomize;
	/**
	 * Passed in order to addDefaultslaveChild, so seven children are added unless a subclass
	 * changes the array before initialize runs.
	 */
	protected String[] childchannelnum = { "1", "2", "3", "4", "5", "6", "7" };
	protected Integer pinCount;
	protected int slaveendchannel = IP1Constants.SLAVE;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Built on the first request and reused for every later call.
			if (tagCustomize == null) {
				tagCustomize = new PWMConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * optimization channel num
	 */
	protected void initialchannelnum() {
	}

	/**
	 * add smc child
	 */
	@Override
	public void initialize(Allocatable parent, Allocator Tauallocator) {
		super.initialize(parent, Tauallocator);

		// Set before the children are added, so addDefaultslaveChild can already use pinCount.
		pinCount = PWMUtility.getPinCounts(Tauallocator.getProject());
		for (String child : childchannelnum) {
			addDefaultslaveChild(this, child);
		}
	}

	/**
	 * add slave child, must be implemented
	 * 
	 * @param allocatable
	 * @param channel
	 */
	protected abstract void addDefaultslaveChild(Allocatable allocatable, String channel);

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PWMCompositeSource(this);
	}

	protected String getSettingId() {
		return IP1Constants.IP1INPUTIT;
	}

}
