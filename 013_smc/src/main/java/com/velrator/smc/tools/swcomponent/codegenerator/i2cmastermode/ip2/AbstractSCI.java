/*
 * Base allocatable for this SCI mode. It supplies the composite source and the setting id used to
 * look up options, and it substitutes the channel into placeholder text. After the base class
 * builds the options, it masks the transfer and receive configuration options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui.SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractSCI extends EditorGeneratedAllcatable {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCICompositeSource(this);
	}
	
	/*
	 * Get the setting id.
	 */
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2";
	}

	protected String parseChannel(String string) {
		// Every occurrence of the Level0 placeholder sequence is replaced with the Level0 channel,
		// so with channel "3" each placeholder becomes "3".
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		
		Option option = options.getOption("TransConfig");
		// Both options must exist in the base option source, because getOption's result is used
		// directly.
		option.setMasked(true);
		
		option = options.getOption("RecvConfig");
		option.setMasked(true);
		
		return options;
	}
}
