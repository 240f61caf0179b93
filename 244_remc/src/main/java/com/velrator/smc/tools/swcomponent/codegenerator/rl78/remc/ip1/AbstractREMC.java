/*
 * Base for REMC components, supplying the shared setting id, the default composite source and the
 * fixed "REMC" id, name and type; G23REMC overrides the binding id and the composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.ui.REMCCompositeSource;

public abstract class AbstractREMC extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP1Constants.IP1REMC;
	}

	protected String getBindingId() {
		// Null means no device binding; G23REMC returns its own.
		return null;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new REMCCompositeSource(this);
	}

	public String getId() {
		return "REMC"; //$NON-NLS-1$
	}

	public String getName() {
		return "REMC"; //$NON-NLS-1$
	}

	public String getType() {
		return "REMC"; //$NON-NLS-1$
	}
}
