/*
 * Base for the parent allocatable in simultaneous start/stop mode. It has a fixed id and setting
 * id, and caches the allocator's display string when it is initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

public abstract class AbstractSimulByCrMode extends EditorGeneratedAllcatable {

	protected String resource;

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3simstartstopbyreg";
	}

	@Override
	public String getId() {
		return "TKBSimultaneousStartStopByCr";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Read only after super.initialize has run, so resource stays null until initialize is
		// called.
		this.resource = this.getAllocator().getDisplay();
	}

}
