package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.ui.IICAslaveLayoutSource;

/**
 * Base allocatable for an IICA slave; its settings panel comes from IICAslaveLayoutSource.
 */
public abstract class AbstractIICAslave extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1"; //$NON-NLS-1$
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new IICAslaveLayoutSource(this);
	}

	/**
	 * Get id of IICA slave
	 * @return the id of IICA slave
	 */
	public String getId(){
		// Id and name both return the level-0 channel, so they are always equal.
		return getChannel(ChannelLevel.Level0);
	}
	
	/**
	 * Get name of IICA slave
	 * @return the name of IICA slave
	 */
	public String getName(){
		return  getChannel(ChannelLevel.Level0);
	}
	
	/**
	 * Get type of IICA slave
	 * @return the type of IICA slave
	 */
	public String getType(){
		return "IICA";
	}
	
}
