/*
 * Describes one timer channel sub-setting for simultaneous start/stop by trigger. It gives the
 * editor its setting and binding identifiers, and a composite source for its panel. Its id and
 * name are built the same way from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui.FunctionCompositeSource;

public class AbstractFunction extends EditorGeneratedAllcatable {
	/** {@inheritDoc} */
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3.simstartstop.trigger.sub";
	}

	/** {@inheritDoc} */
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tkb3.simstartstop.trigger.sub";
	}

	public String getType() {
		return "TKB";
	}

	@Override
	public String getId() {
		// For a level-0 channel of 1, both id and name become "TKB1". getName repeats this
		// expression, so changing one without the other makes them differ.
		return "TKB" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "TKB" + this.getChannel(ChannelLevel.Level0);
	}
	
	/** {@inheritDoc} */
	@Override
	protected ICompositeSource initializeComposite() {
		// Passes itself so the panel source is bound to this setting.
		return new FunctionCompositeSource(this);
	}
	
	
	
	
	
	
	
}
