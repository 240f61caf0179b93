/*
 * Base for the synchronous start/clear mode allocatable. It returns the mode's setting id and a
 * fixed id, and after the base initialization it keeps the allocator's display text in resource
 * for subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

public abstract class AbstractSynchronMode  extends EditorGeneratedAllcatable {

	protected String resource;

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3synstartclear";
	}
	
	@Override
	public String getId() {
		return "TKBSimultaneousStartStopByCr";
	}
		
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Read only after the superclass has been initialized with the given allocator.
		resource = getAllocator().getDisplay();
	}
}
