/*
 * Base for a pulse-output allocatable. On initialization it reads the project's pin count, lets a
 * subclass trim the slave channel list, and then creates one default slave child for each
 * remaining entry. It also supplies a lazily built tag customizer for generated defines and a
 * pulse-output editor composite, and it names its setting id.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swc.cg.riscv.pulse.PulseUtility;
import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui.PulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractPulseOutput extends EditorGeneratedAllcatable {

	private PulseOutputConfiguraitonTagCustomize tagCustomize;
	/**
	 * Default slave channel numbers, with one child created per entry; subclasses may replace or
	 * shorten this array in initialChannelNum.
	 */
	protected String[] childChannelNum = { "1", "2", "3", "4", "5", "6", "7" };
	protected Integer pinCount;
	protected int slaveEndChannel = 7;

	protected AbstractPulseOutput() {
	}

	/**
	 * Supplies the tag customizer used for the generated header defines.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Created once and cached, so repeated adapter requests return the same customizer.
			if (tagCustomize == null) {
				tagCustomize = new PulseOutputConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}

	/* Hook for subclasses to adjust the slave channel list */
	protected void initialChannelNum() {
	
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// pinCount is set before the hook runs, so an override of initialChannelNum can use it to
		// decide which channels to keep.
		pinCount = PulseUtility.getPinCounts(allocator.getProject());
		initialChannelNum();
		// add slave child
		for (String child : childChannelNum) {
			addDefaultslaveChild(this,child);
		}
	}

	protected abstract void addDefaultslaveChild(final Allocatable target,String str);
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PulseOutputCompositeSource(this);
	}

	protected String getSettingId() {
		return IP1Constants.IP1PULSEOUTPUT;
	}

}
