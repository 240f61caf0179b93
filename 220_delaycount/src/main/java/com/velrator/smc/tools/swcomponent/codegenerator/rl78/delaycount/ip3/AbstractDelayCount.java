/*
 * Base class for the delay-count allocatable: it builds the editor composite and reports fixed
 * setting and binding identifiers from IP3Constants, which concrete subclasses inherit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.ui.DelayCountCompositeSource;

public abstract class AbstractDelayCount extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// A new composite source is built on each call and given this allocatable.
		return new DelayCountCompositeSource(this);
	}

	protected String getSettingId() {
		return IP3Constants.IP3SETID;
	}

	protected String getBindingId() {
		return IP3Constants.IP3BINDID;
	}

}
