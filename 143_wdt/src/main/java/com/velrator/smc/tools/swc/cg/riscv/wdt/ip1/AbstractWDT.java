/*
 * Base allocatable for the WDT peripheral. It fixes the id, name and type to "WDT" and points the
 * settings at the WDT IP1 setting id, the same string as IP1Constants.IP1WDT.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui.AbstractWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

/**
 * The Class AbstractWDT.
 */
public abstract class AbstractWDT extends EditorGeneratedAllcatable {

	/**
	 * Instantiates a new abstract WDT.
	 */
	protected AbstractWDT() {
		// Nothing to do.
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt.ip1";
	}

	@Override
	public String getId() {
		return "WDT";
	}

	@Override
	public String getName() {
		return "WDT";
	}

	@Override
	public String getType() {
		return "WDT";
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		// Each call builds a new composite source bound to this allocatable, so the UI reads its
		// options from this instance.
		return new AbstractWDTCompositeSource(this);
	}
}
