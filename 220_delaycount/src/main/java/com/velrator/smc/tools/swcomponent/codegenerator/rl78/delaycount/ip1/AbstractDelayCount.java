/*
 * Base for delay-count allocatables edited through a generated editor, wiring them to the ip1
 * settings panel and the ip1 setting and binding identifiers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountCompositeSource;

public abstract class AbstractDelayCount extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This is passed so the panel source works on this allocatable's options.
		return new DelayCountCompositeSource(this);
	}

	protected String getSettingId() {
		return IP1Constants.IP1SETID;
	}
	
	protected String getBindingId() {
		return IP1Constants.IP1BINDID;
	}
}
