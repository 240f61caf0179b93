/*
 * Base for input capture allocatables of this variant: it binds the editor to the ui
 * InputCaptureCompositeSource, handing it this allocatable, and reports IP2SETID as its setting
 * id; concrete subclasses supply everything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.ui.InputCaptureCompositeSource;

public abstract class AbstractInputCapture extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new InputCaptureCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return IP2Constants.IP2SETID;
	}

}
