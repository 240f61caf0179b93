/*
 * Base for the per-variant PCLBUZ allocatables. It ties them to the ip1 setting id, supplies
 * PCLBUZCompositeSource as the default editor source, and builds both id and name from the level-0
 * channel, so a channel of 1 gives "PCLBUZ1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZCompositeSource;

public abstract class AbstractPCLBUZ extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP1Constants.IP1PCLBUZ;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PCLBUZCompositeSource(this);
	}

	public String getId() {
		return "PCLBUZ" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "PCLBUZ" + getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return "PCLBUZ";
	}

	/**
	 * Template directory, which subclasses assign in initialize.
	 */
	protected String tempDir;
}
