/*
 * Base for DSMIF allocatables whose id, name and type are all "DSMIF" followed by the level-0
 * channel. When the framework initializes options and pins, it rewrites the "#m" placeholder in
 * the three data-edge options and the six clock and data pin bindings with concrete DSM indexes: 0
 * to 2 on channel "0", 3 to 5 on any other channel. It also masks the clock divider option unless
 * the Mode filter option selects Master, which it reads through getActiveMode.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.tools.swcomponent.cg.dsmif.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractDSMIF extends EditorGeneratedAllcatable {
	
	/**
	 * Every DSMIF channel takes its settings from the single IP1DSMIF setting data ID.
	 */
	protected String getSettingId() {
		return IPConstants.IP1DSMIF;
	}

	/**
	 * No binding data ID is supplied here; subclasses can override this protected method.
	 */
	protected String getBindingId() {
		return null;
	}

	/**
	 * For example channel "1" yields "DSMIF1"; getName and getType build the same string.
	 */
	public String getId() {
		return IPConstants.COMPONENTNAME + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return IPConstants.COMPONENTNAME + getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return IPConstants.COMPONENTNAME + getChannel(ChannelLevel.Level0);
	}

	protected ICompositeSource initializeComposite() {
		return null;
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Channel "0" maps the option groups 0, 1, 2 to DSM indexes 0, 1, 2. Any other channel
		// value, not only "1", takes the else branch and uses 3, 4, 5, so on channel 1 the
		// DAT0EdgeSel option and its CLK0 items get index 3.
		if (IPConstants.DSM_INDEX0.equals(getChannel(ChannelLevel.Level0))) {// DSM0
			// DAT0EdgeSel
			IOption DAT0EdgeSel = optionSource.getOption(IPConstants.OPTION_DAT0EDGESEL);
			replaceDSMIndex(
					DAT0EdgeSel,
					IPConstants.ITEM_CLK0FALLING,
					IPConstants.ITEM_CLK0RISING,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX0);

			// DAT1EdgeSel
			IOption DAT1EdgeSel = optionSource.getOption(IPConstants.OPTION_DAT1EDGESEL);
			replaceDSMIndex(
					DAT1EdgeSel,
					IPConstants.ITEM_CLK1FALLING,
					IPConstants.ITEM_CLK1RISING,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX1);

			// DAT2EdgeSel
			IOption DAT2EdgeSel = optionSource.getOption(IPConstants.OPTION_DAT2EDGESEL);
			replaceDSMIndex(
					DAT2EdgeSel,
					IPConstants.ITEM_CLK2FALLING,
					IPConstants.ITEM_CLK2RISING,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX2);
		} else {// DSM1
			
			// DAT0EdgeSel
			IOption DAT0EdgeSel = optionSource.getOption(IPConstants.OPTION_DAT0EDGESEL);
			replaceDSMIndex(
					DAT0EdgeSel,
					IPConstants.ITEM_CLK0FALLING,
					IPConstants.ITEM_CLK0RISING,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX3);

			// DAT1EdgeSel
			IOption DAT1EdgeSel = optionSource.getOption(IPConstants.OPTION_DAT1EDGESEL);
			replaceDSMIndex(
					DAT1EdgeSel,
					IPConstants.ITEM_CLK1FALLING,
					IPConstants.ITEM_CLK1RISING,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX4);

			// DAT2EdgeSel
			IOption DAT2EdgeSel = optionSource.getOption(IPConstants.OPTION_DAT2EDGESEL);
			replaceDSMIndex(
					DAT2EdgeSel,
					IPConstants.ITEM_CLK2FALLING,
					IPConstants.ITEM_CLK2RISING,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX5);
		}

		// getActiveMode returns an empty string when the filter has no Mode option, and that also
		// counts as not master, so CLKDivRatio is masked in that case too.
		if(!IPConstants.ITEM_MASTER.equals(getActiveMode())) {// not master mode
			// CLKDivRatio Masked
			optionSource.getOption(IPConstants.OPTION_CLKDIVRATIO).setMasked(true);
		}
	}

	/**
	 * Uses the same channel mapping as the options, and each clock pin and its matching data pin
	 * get the same index; for example, on channel 1 both PinDSMCLK0 and PinDSMDAT0 get "3" in
	 * their name and function ID.
	 */
	protected void initializePinSource(AllocatablePinSource pinSource) {
		if (IPConstants.DSM_INDEX0.equals(getChannel(ChannelLevel.Level0))) {// DSM0
			// CLK0
			PinBinding pinBinding = pinSource.getBinding(IPConstants.PIN_DSMCLK0);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX0);

			// DAT0
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMDAT0);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX0);

			// CLK1
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMCLK1);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX1);

			// DAT1
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMDAT1);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX1);

			// CLK2
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMCLK2);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX2);

			// DAT2
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMDAT2);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX2);
		} else {// DSM1

			// CLK0
			PinBinding pinBinding = pinSource.getBinding(IPConstants.PIN_DSMCLK0);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX3);

			// DAT0
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMDAT0);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX3);

			// CLK1
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMCLK1);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX4);

			// DAT1
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMDAT1);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX4);

			// CLK2
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMCLK2);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX5);

			// DAT2
			pinBinding = pinSource.getBinding(IPConstants.PIN_DSMDAT2);
			replaceDSMPinIndex(
					pinBinding,
					IPConstants.INDEX_MASK,
					IPConstants.DSM_INDEX5);
		}
	}

	// get active Mode item ID of DSMIF
	protected String getActiveMode() {
		// The empty string is the result when no filter option has the id Mode; the id match
		// ignores case, and the first match wins.
		String describeMode = "";
		for (FilterOption option : getAllocator().getContext().getFilter().getOptions()){
			if(IPConstants.OPTION_MODE.equalsIgnoreCase(option.getId())) {
				describeMode = option.getSelection().getId();
				break;
			}
		}
		return describeMode;
	}

	/**
	 * String.replace swaps every occurrence of orgIndex in the option name and in both item names.
	 * The option is expected to hold both items, since their names are read and set directly.
	 */
	private void replaceDSMIndex(IOption option, String item1ID, String item2ID, String orgIndex, String curIndex) {
		option.setName(option.getName().replace(orgIndex, curIndex));
		option.getItem(item1ID).setName(option.getItem(item1ID).getName().replace(orgIndex, curIndex));
		option.getItem(item2ID).setName(option.getItem(item2ID).getName().replace(orgIndex, curIndex));
	}
	
	/**
	 * Rewrites both the pin name and its function id, so that each carries the concrete index
	 * instead of the placeholder.
	 */
	private void replaceDSMPinIndex(PinBinding pinBinding, String orgIndex, String curIndex) {
		pinBinding.setName(pinBinding.getName().replace(orgIndex, curIndex));
		pinBinding.setFunctionId(pinBinding.getFunctionId().replace(orgIndex, curIndex));
	}


}
