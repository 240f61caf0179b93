/*
 * Describes one comparator channel as an editor-generated allocatable. It returns the IP2COMP
 * setting ID and supplies a COMPCompositeSource built around itself as its settings page. Its ID
 * and display name are both derived from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui.COMPCompositeSource;

public abstract class AbstractCOMP extends EditorGeneratedAllcatable {
	/**
	 * Method for get ID of component.
	 * 
	 * @return ID of component.
	 */
	protected String getSettingId() {
		return IP2Constants.IP2COMP;
	}

	/**
	 * Method for initialize composite class.
	 * 
	 * @return Composite class.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new COMPCompositeSource(this);
	}

	@Override
	public String getId() {
		// ID and name are built identically, so a level-0 channel of 0 yields "COMP0" for both,
		// and they change together if the channel changes.
		return "COMP" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "COMP" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		// Unlike the ID, the type carries no channel suffix, so every channel reports the same
		// "COMP".
		return "COMP";
	}
}
