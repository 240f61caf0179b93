/*
 * Decides whether one item of a wait-setting option may be offered by comparing the item's numeric
 * value with the current selections of the options that bound it. The constructor fixes the option
 * (optionId) and item (itemId) being judged. attachToOption must run before getEnabled or
 * getErrorSetting, because it looks up every related option and subscribes listeners, chosen per
 * optionId, that call notifyEffectiveChanged when a limiting option changes. The per-option rules
 * are split between getEnabled and getEnabled2, and getErrorSetting names the options that impose
 * the limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class CSWaitCondition extends AbstractComplexCondition {

	private IOption optInterface;

	private IOption optPageRWait;

	private IOption optPageWWait;

	private IOption optNormalRWait;

	private IOption optNormalWWait;

	private IOption optWriteCSExt;

	private IOption optAdrWait;

	private IOption optRDWait;

	private IOption optWRWait;

	private IOption optWDWait;

	/**
	 * The option being judged; the other IOption fields hold the options it is compared against.
	 */
	private IOption option;

	private String optionId;

	private String itemId;

	public CSWaitCondition(String optionId, String itemId) {
		this.optionId = optionId;
		this.itemId = itemId;
	}

	@Override
	protected void attachToOption() {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optInterface = options.getOption("Interface");
		optPageRWait = options.getOption("PageReadCycle");
		optPageWWait = options.getOption("PageWriteCycle");
		optNormalRWait = options.getOption("NormalReadCycle");
		optNormalWWait = options.getOption("NormalWriteCycle");
		optWriteCSExt = options.getOption("WriteaccessCsExtension");
		optAdrWait = options.getOption("AddressCycleWait");
		optRDWait = options.getOption("RdAssetWait");
		optWRWait = options.getOption("WrAssetWait");
		optWDWait = options.getOption("WriteDataOutput");
		option = options.getOption(optionId);

		// Listen to the options this wait setting is limited by
		switch (optionId) {
		case "CsAssetWait":
			optRDWait.addSelectionListener(new CondOptionSelection());
			optWRWait.addSelectionListener(new CondOptionSelection());
			optInterface.addSelectionListener(new CondOptionSelection());
			optAdrWait.addSelectionListener(new CondOptionSelection());
			// The enable listener is needed as well, because getEnabled2 applies the
			// AddressCycleWait bound only while that option is enabled.
			optAdrWait.addEnableListener(new CondOptionEnable());
			break;
		case "RdAssetWait":
			optNormalRWait.addSelectionListener(new CondOptionSelection());
			optPageRWait.addSelectionListener(new CondOptionSelection());
			// PageReadCycle bounds RdAssetWait only while it is enabled, so its enable changes
			// must also cause notification.
			optPageRWait.addEnableListener(new CondOptionEnable());
			break;
		case "WrAssetWait":
			optNormalWWait.addSelectionListener(new CondOptionSelection());
			optPageWWait.addSelectionListener(new CondOptionSelection());
			optPageWWait.addEnableListener(new CondOptionEnable());
			break;
		case "AddressCycleWait":
			optRDWait.addSelectionListener(new CondOptionSelection());
			optWRWait.addSelectionListener(new CondOptionSelection());
			optWDWait.addSelectionListener(new CondOptionSelection());
			break;
		case "WriteDataOutputExtension":
			optWriteCSExt.addSelectionListener(new CondOptionSelection());
			break;
		case "WriteDataOutput":
			optWRWait.addSelectionListener(new CondOptionSelection());
			break;
		// Other option ids subscribe to nothing, so changes elsewhere never reach
		// notifyEffectiveChanged through this object.
		default:
			break;
		}
	}

	@Override
	protected boolean getEnabled() {
		// The item's value is the bound under test. For example, item value 3 under RdAssetWait
		// needs NormalReadCycle at least 3 and, when PageReadCycle is enabled, PageReadCycle at
		// least 3 too.
		long itemValue = option.getItem(itemId).getValue();
		boolean enabled = false;
		switch (optionId) {
		case "RdAssetWait":
			enabled = optNormalRWait.getSelection().getValue() >= itemValue;
			if (optPageRWait.getEnabled()) {
				enabled = enabled && optPageRWait.getSelection().getValue() >= itemValue;
			}

			break;

		case "AddressCycleWait":
			// The address wait plus 2 cycles must not exceed the other waits
			boolean acond1 = optRDWait.getSelection().getValue() >= (itemValue + 2);
			boolean acond2 = optWRWait.getSelection().getValue() >= (itemValue + 2);
			boolean acond3 = optWDWait.getSelection().getValue() >= (itemValue + 2);
			// Example: item value 3 is allowed only when the RdAssetWait, WrAssetWait and
			// WriteDataOutput selections are each at least 5.
			enabled = acond1 && acond2 && acond3;

			break;

		case "WriteDataOutputExtension":
			enabled = optWriteCSExt.getSelection().getValue() >= itemValue;
			break;
		default:
			// Any remaining id goes to getEnabled2, and an id handled by neither switch yields
			// false.
			enabled = getEnabled2(itemValue);
			break;
		}
		return enabled;
	}

	/**
	 * Holds the second half of the per-option rules and returns false for ids it does not handle.
	 */
	protected boolean getEnabled2(long itemValue) {
		boolean enabled = false;
		switch (optionId) {
		case "WriteDataOutput":
			enabled = optWRWait.getSelection().getValue() >= itemValue;
			break;
		case "WrAssetWait":
			enabled = optNormalWWait.getSelection().getValue() >= itemValue;
			if (optPageWWait.getEnabled()) {
				// As with reads, the page write bound applies only while PageWriteCycle is
				// enabled; otherwise the normal write cycle alone decides.
				enabled = enabled && optPageWWait.getSelection().getValue() >= itemValue;
			}

			break;
		case "CsAssetWait":
			// CsAssetWait may not exceed RdAssetWait or WrAssetWait, nor AddressCycleWait while
			// that option is enabled. For example, item 2 with read 3 and write 1 fails.
			enabled = optRDWait.getSelection().getValue() >= itemValue
					&& optWRWait.getSelection().getValue() >= itemValue;
			if (optAdrWait.getEnabled()) {
				enabled = enabled && optAdrWait.getSelection().getValue() >= itemValue;
			}
			break;
		default:
			break;
		}

		return enabled;
	}

	/**
	 * Calls notifyEffectiveChanged for any selection change without looking at the event; one
	 * instance is created per subscribed option.
	 */
	private class CondOptionSelection implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionEnable implements IOptionEnableListener {
		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition#getErrorSetting()
	 */
	@Override
	protected String getErrorSetting() {
		// Lists the names of every limiting option, joined by "/ ", including optional ones that
		// are currently disabled. Ids without rules return null.
		String name = null;

		switch (optionId) {
		case "CsAssetWait":
			name = optRDWait.getName() + "/ " + optWRWait.getName() + "/ " + optAdrWait.getName();
			break;
		case "RdAssetWait":
			name = optNormalRWait.getName() + "/ " + optPageRWait.getName();
			break;
		case "AddressCycleWait":
			name = optRDWait.getName() + "/ " + optWRWait.getName() + "/ " + optWDWait.getName();
			break;
		case "WriteDataOutputExtension":
			name = optWriteCSExt.getName();
			break;
		case "WrAssetWait":
			name = optNormalWWait.getName() + "/ " + optPageWWait.getName();
			break;
		case "WriteDataOutput":
			name = optWRWait.getName();
			break;
		default:
			break;
		}
		return name;
	}
}
