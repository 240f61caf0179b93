/*
 * Per-channel DTS allocatable under a C1MDTC. Its ID is "DTC channel<n>" and its display name is
 * "DTS<n>", where n is its Level1 channel. Option setup runs in this order: group items are masked
 * and unmasked, and CPU mode, SPID and the request group are shown or hidden by comparing this
 * channel with the parent's Level0 channel. The primary and secondary group names are then filled
 * with this channel's trigger source text in the default locale's language, a default group is
 * picked, and the count direction options are relabelled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.ui.C1MDTCnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.AbstractDTCn;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.DTCTriggerSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.TriggerSourceProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Locale;

/**
 * The Class C1MDTCn.
 */
public class C1MDTCn extends AbstractDTCn {

	/** The masked items,mask the item. */
	private String[] maskedItems = {


			"group0",
			"group1",
			"group2",
			"group3",
			"group4",
	};

	/** The unmasked items, unmask the item. */
	private String[] unmaskedItems = {

			"primary",
			"secondary",

	};

	protected String getBindingId() {
		return C1MDTCConstants.C1M_DTC_BINDING_CHAN_ID;
	}

	@Override
	public String getId() {
		// The ID format matches what the deserializer and C1MDTC.addDTCChanChild build, so lookups
		// by channel find this child.
		String id = "DTC channel[#n1]";
		id = id.replace("[#n1]", getChannel(ChannelLevel.Level1));
		return id;
	}

	public String getName() {
		String name = "DTS[#n1]";
		name = name.replace("[#n1]", getChannel(ChannelLevel.Level1));
		return name;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MDTCnCompositeSource(this);
	}

	// change options by channel

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// mask transfer request group option items
		maskItems(optionSource);

		// modify transfer request group option items
		modifyItems(optionSource);

		// judge master or slave channel
		String chainHeaderChan = getParent().getChannel(ChannelLevel.Level0);
		// The parent's Level0 channel marks the chain header. When this channel differs from it,
		// CPU operation mode, SPID and the transfer request group are hidden; only the header
		// channel shows them and gets the SPID value calculator.
		String currentChan = getChannel(ChannelLevel.Level1);
		if (!chainHeaderChan.equals(currentChan)) {

			Option sourOptionCpu = optionSource
					.getAnyOption("cpuOperationMode");

			Option sourOptionSpid = optionSource.getAnyOption("SPID");

			Option optTransReqGroup = optionSource
					.getOption("transferRequestgroup");

			sourOptionCpu.setMasked(true);
			sourOptionSpid.setMasked(true);
			optTransReqGroup.setMasked(true);

		} else {

			Option sourOptionCpu = optionSource
					.getAnyOption("cpuOperationMode");

			Option sourOptionSpid = optionSource.getAnyOption("SPID");

			Option optTransReqGroup = optionSource
					.getOption("transferRequestgroup");

			sourOptionCpu.setMasked(false);
			sourOptionSpid.setMasked(false);
			optTransReqGroup.setMasked(false);

			// add note to supervisor mode ( SPID value)
			sourOptionSpid.getItem("SPIDValue").setValueCalculator(
					new SPIDValueCalculator());

		}

		// set infomation of Trigger Source by channel
		IOption groupSelect = optionSource.getOption("transferRequestgroup");
		// Trigger information is filled in only when the transfer request group option is present.
		if (groupSelect != null) {

			// get channel
			int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

			// get Trigger Source information Provider
			DTCTriggerSource dtcTriggerSource = TriggerSourceProvider
					.getTriggerSource(getProject());

			// get Trigger Source information Data
			DTCTriggerSource.TriggerSource triggerSource = dtcTriggerSource
					.getTriggerSource().get(channel);

			// check whether the Japanese locale is used
			boolean isJa = Locale.getDefault().getLanguage()
					.equals(new Locale("ja").getLanguage());

			// get primary group information
			String triggerInfo = null;

			// primary group
			Item item = null;

			// used group
			String defaultGroup = "groupx";

			// When the default language is Japanese, the Japanese trigger text is used; otherwise
			// the default text is used.
			if (isJa) {
				triggerInfo = triggerSource.getPrimaryTriggerInfoJa();
			} else {
				triggerInfo = triggerSource.getPrimaryTriggerInfo();
			}

			item = (Item) groupSelect.getItem("primary");
			if (item != null) {

				// Trigger text containing "Reserved" hides the item. Otherwise the "xxx"
				// placeholder in the item name is replaced by the text, and primary becomes the
				// default group.
				if (triggerInfo.contains("Reserved")) {
					item.setMasked(true);
				} else {
					item.setName(item.getName().replace("xxx", triggerInfo));
					defaultGroup = "primary";
				}
			}

			// get second group information
			if (isJa) {
				triggerInfo = triggerSource.getSecondaryTriggerInfoJa();
			} else {
				triggerInfo = triggerSource.getSecondaryTriggerInfo();
			}

			// After both items are checked, defaultGroup becomes both the default and the current
			// selection. If primary is usable it is "primary". If only secondary is usable it is
			// "secondary". If both are reserved it stays "groupx".
			item = (Item) groupSelect.getItem("secondary");
			if (item != null) {

				if (triggerInfo.contains("Reserved")) {
					item.setMasked(true);
				} else {
					item.setName(item.getName().replace("xxx", triggerInfo));

					// Secondary becomes the default only when primary was not usable.
					if (!defaultGroup.equals("primary")) {
						defaultGroup = "secondary";
					}
				}
			}

			((Option) groupSelect).setDefaultSelection(defaultGroup);
			((Option) groupSelect).setSelection(defaultGroup);

		}

		// Both the source and destination count direction options get the same option name and the
		// same increment and decrement item labels.
		Option optSourCountDirection = optionSource
				.getOption("sourceCountDirection");

		optSourCountDirection.setName(Messages.optionName40);

		optSourCountDirection.getItem("increment").setName(
				Messages.staticItemName219);
		optSourCountDirection.getItem("decrement").setName(
				Messages.staticItemName220);

		Option optDesCountDirection = optionSource
				.getOption("destinationCountDirection");

		optDesCountDirection.setName(Messages.optionName40);

		optDesCountDirection.getItem("increment").setName(
				Messages.staticItemName219);
		optDesCountDirection.getItem("decrement").setName(
				Messages.staticItemName220);
	}

	/**
	 * Mask items.
	 * 
	 * @param optionSource
	 *            the option source
	 */
	private void maskItems(AllocatableOptionSource optionSource) {

		// Sets primary as both default and current selection; the trigger source step later in
		// initializeOptionSource may change it. group0 to group4 are then hidden.
		Option sourOption = optionSource.getAnyOption("transferRequestgroup");

		sourOption.setDefaultSelection("primary");
		sourOption.setSelection("primary");

		for (String itemId : this.maskedItems) {
			Item item = sourOption.getAnyItem(itemId);
			// Items missing from the option are skipped.
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	/**
	 * Modify items.
	 * 
	 * @param optionSource
	 *            the option source
	 */
	private void modifyItems(AllocatableOptionSource optionSource) {

		// Runs after maskItems, so primary and secondary are visible before any "Reserved" trigger
		// text hides them again.
		Option sourOption = optionSource.getAnyOption("transferRequestgroup");

		for (String itemId : this.unmaskedItems) {
			Item item = sourOption.getAnyItem(itemId);
			if (item != null) {
				item.setMasked(false);
			}
		}
	}
}
