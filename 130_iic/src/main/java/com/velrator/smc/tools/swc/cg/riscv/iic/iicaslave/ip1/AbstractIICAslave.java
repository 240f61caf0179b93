/*
 * Base allocatable for an IICA slave channel that supplies the setting id, the editor composite
 * and a fixed type text "IICA"; concrete subclasses build on these.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui.IICAslaveLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractIICAslave extends EditorGeneratedAllcatable {
	
	protected String getSettingId() {
		return  IP1Constants.IICA_SETTING;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new IICAslaveLayoutSource(this);
	}
	
	/**
	 * Id and name both come from the level-0 channel, so two instances on the same channel report
	 * the same id.
	 */
	public String getId() {
		return this.getChannel(ChannelLevel.Level0);
	}
	
	public String getName() {
		return this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "IICA";
	}
}
