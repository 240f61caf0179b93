/*
 * Base for RLIN3 UART allocatables that configures their option source from the allocator's
 * filter. initializeOptionSource takes the mode chosen in the filter, fixes the Mode option to it
 * and hides that option. It then masks the options of the unused direction and attaches a
 * reachability condition to each static baud-rate item. The id and the name both join RLIN3 with
 * the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 * @ingroup IP2_RLIN3_UART_COMMON
 */
public abstract class AbstractRlin3Uart extends EditorGeneratedAllcatable{
    static final String RLIN3 = "RLIN3";
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		String mode = getFilterMode();
		Option option = optionSource.getOption(IP2Constants.OPT_MODE);
		option.setSelection(mode);
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		// The Mode option is hidden and not relocatable; its value is forced from the filter
		// above.
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		
		// Transmit masks receive priorities, callbacks, the noise filter and the receive data
		// level. Receive masks the stop bits, the transmit data level, priority and callback. Any
		// other mode, such as both or an empty string, masks nothing.
		if(IP2Constants.ITM_TRANSMIT.equals(mode)) {
			maskOptions(optionSource, IP2Constants.OPT_RVCPRIORITY, IP2Constants.OPT_STAPRIORITY,IP2Constants.OPT_RXCALLBACK, IP2Constants.OPT_RXERRORCALLBACK, IP2Constants.OPT_NOISEFILTER, IP2Constants.OPT_RX_DATA_LEVEL);
		} else if(IP2Constants.ITM_RECEIVE.equals(mode)) {
			maskOptions(optionSource, IP2Constants.OPT_STOPBIT,IP2Constants.OPT_TX_DATA_LEVEL,IP2Constants.OPT_TMRPRIORITY, IP2Constants.OPT_TXCALLBACK);
		}
		
		option = optionSource.getAnyOption(IP2Constants.OPT_BAUDRATE);
		for(Item item:option.getAnyItems()) {
			// Only static items get a condition, keyed by the item id.
			if(item instanceof StaticItem) {
				item.setCondition(new Rlin3UartBaudItemCondition(item.getId()));
			}
			
		}
	}
	
	private void maskOptions(AllocatableOptionSource optionSource, String... optIDs) {
		for(String optID:optIDs) {
			Option option = optionSource.getOption(optID);
			// Ids missing from the option source are skipped instead of failing.
			if(option != null) {
				option.setMasked(true);
			}
		}
	}
	
	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();

		// determine mode from filter option
		for (FilterOption opt : filter.getOptions()) {
			// The first filter option with the Mode id wins; with none, an empty string is
			// returned.
			if (opt.getId().equals(IP2Constants.OPT_MODE))
				return opt.getSelection().getId();
		}

		return "";
	}
	
	@Override
	public String getId() {
		// For level-0 channel 0 this yields RLIN30.
		return RLIN3+getChannel(ChannelLevel.Level0);
	}
	
	@Override
	public String getName() {
		return RLIN3+getChannel(ChannelLevel.Level0);
	}
	
	@Override
	protected String getSettingId() {
		return IP2Constants.RLIN3_UART_SETTING;
	}

}
