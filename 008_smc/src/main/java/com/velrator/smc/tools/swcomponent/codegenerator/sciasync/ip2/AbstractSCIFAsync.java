/*
 * Base for generated SCI asynchronous allocatables of this IP revision: it fixes the setting id,
 * expands the Level0 channel placeholder in driver names, and masks the TransConfig and RecvConfig
 * options after the inherited options are built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractSCIFAsync extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2";
	}
	
	/**
	 * Replaces every occurrence of the Level0 placeholder sequence with this allocatable's Level0
	 * channel, so one driver name template serves every channel.
	 */
	protected String parseChannel(String drvName) {
		return drvName.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Each option is looked up by key and skipped if absent; present ones are masked through
		// the deprecated setMasked call.
		AllocatableOptionSource options = super.initializeOptions();

		Option option = options.getOption("TransConfig");
		if (option != null) {
			option.setMasked(true);
		}
		
		option = options.getOption("RecvConfig");
		if (option != null) {
			option.setMasked(true);
		}
		
		return options;
	}

}
