/*
 * Base allocatable for the IP2 SCIF sync component, and it reuses the IP1 sync composite source
 * for its editor UI. After the parent builds the options, it hides the transmit and receive config
 * options. It also writes "F" plus the channel number into the TXI and RXI priority option names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractSCIFSync extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCISyncCompositeSource(this);
	}
	
	protected String getSettingId()
	{
		return IP2Constants.IP2SCIFSYNC;
	}
	
	/**
	 * Replaces every occurrence of the Level0 channel placeholder in the input with this
	 * allocatable's Level0 channel.
	 */
	protected String parseChannel(final String in_src)
	{
		return in_src.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
	}
	
	/**
	 * Mask the transmit and receive config options and put the channel into the priority option names.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {

		AllocatableOptionSource options = super.initializeOptions();

		// mask transmit and receive config options
		Option option = options.getOption(IP2Constants.OPTION_TRANSCONFIG);
		// Each config option is masked only if it is defined, and a missing id is skipped.
		if (option != null){
			option.setMasked(true);
		}
		option = options.getOption(IP2Constants.OPTION_RECVCONFIG);
		if (option != null){
			option.setMasked(true);
		}
		/*
		 * Update option name.
		 */
		updateOptionName(options, IP2Constants.OPTION_TXIPRIORITY);
		updateOptionName(options, IP2Constants.OPTION_RXIPRIORITY);
		
		return options;
	}
	
	private void updateOptionName(AllocatableOptionSource options, String optID)
	{
		IOption option = options.getOption(optID);
		if (option != null)
		{
			String channelNo = this.getChannel(ChannelLevel.Level0);
			// For channel "2", a name "TXI#x priority" becomes "TXIF2 priority". Names without
			// "#x" are left unchanged.
			channelNo = "F".concat(channelNo);
			String optName = option.getName();
			optName = optName.replace("#x", channelNo);
			option.setName(optName);
		}
	}
}
