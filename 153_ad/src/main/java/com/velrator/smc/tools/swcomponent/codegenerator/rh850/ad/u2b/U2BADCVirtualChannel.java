/*
 * Configures one virtual channel of a U2B ADCA unit for the code generator. While the option
 * source is being built, it first masks the physical channel items whose ids are in a named set.
 * On unit 0 it renames the DEF options. It then caches the conversion-type and physical-channel
 * options, adds a listener to the conversion type, and hides the physical channels and the
 * hold-value conversion that the unit, pin count and MCU group exclude. Later conversion-type
 * selections reach selected() through that listener and re-mask a few physical channels, while tag
 * bindings with masked ids are skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashSet;
import java.util.Set;

public class U2BADCVirtualChannel extends AbstractADCVirtualChannel {

	/***
	 * strings control to list the item we want to mask.
	 */
	private Set<String> phyChansMasked = new HashSet<String>();

	/**
	 * Both options are assigned in initializeOptionSource. They must be set before
	 * installListeners, initPhysicalChanSelect or selected runs, because those methods dereference
	 * them with no null check.
	 */
	protected Option opConversionTypeSelect;
	protected Option opPhysicalChanSelect;

	// parent method implementation

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		// Supplies a U2B-specific deserializer that is given this channel instance.
		return new U2BADCAllocatableFullDeserializer(this);
	}

	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);

		// Level1 is the channel that getId and getName also use. Integer.parseInt throws
		// NumberFormatException if it is not a decimal string, and the parsed number keys the
		// enable condition.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

		this.setCondition(new U2BVirChanEnableStingCondition(channel));

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Runs right after the parent builds the options, so items named in phyChansMasked are
		// hidden before the unit-specific masking below. That later masking only adds masks to
		// these.
		initPhyChansByChannel(optionSource);

		// rename the DEF options for ADCA0
		String adcChan = getChannel(ChannelLevel.Level0);
		// Only unit 0 gets its DEF options renamed. Each option is renamed only if the option
		// source returned it, so an absent option is skipped instead of raising
		// NullPointerException.
		if (adcChan.equals("0")) {
			IOption optGTMEntryEnable = optionSource.getOption("DEFEnable");
			IOption optGTMTagSetting = optionSource.getOption("DEFSetting");

			if (optGTMEntryEnable != null) {
				optGTMEntryEnable.setName(MessagesIP4.DEFORASFEnable);
			}

			if (optGTMTagSetting != null) {
				optGTMTagSetting.setName(MessagesIP4.DEFORASFSetting);
			}

		}

		// masked some option item to configuration dialog.
		this.opConversionTypeSelect = optionSource.getAnyOption("conversionTypeSelect");
		this.opPhysicalChanSelect = optionSource.getAnyOption("physicalChanSelect");

		// The two option fields must be assigned on the lines above before this call. The listener
		// and initPhysicalChanSelect both use them, so swapping the order would dereference null
		// fields.
		this.installListeners();

		initPhysicalChanSelect(optionSource);

		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

		IPlatform platform = ADCAUtility.getPlatform(this);
		// Hold-value conversion is hidden on unit 3 for every group, and on unit 2 only for
		// RH850U2B10. For example, unit 2 on RH850U2B6 keeps it selectable.
		String grpInfo = platform.getGroup();

		// hold value conversion is not supported on ADCA3, nor on ADCA2 of U2B10
		if (channel.equals("3") || (channel.equals("2") && grpInfo.equals("RH850U2B10"))) {

			opConversionTypeSelect.getAnyItem("holdValueADConverType").setMasked(true);
		}

	}

	/***
	 * Masks the physical channels that the ADCA unit, the pin count and the MCU group do not provide.
	 * 
	 * @param optionSource
	 */
	private void initPhysicalChanSelect(AllocatableOptionSource optionSource) {

		// The masks depend on the unit (Level0 channel), the package pin count and the MCU group.
		// This method only sets items masked and never unmasks them, so its result adds to any
		// masks applied earlier.
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

		IPlatform platform = ADCAUtility.getPlatform(this);

		String grpInfo = platform.getGroup();

		int pinCount = platform.getPinCount();

		// Unit 0 loses ANn7x to ANn9x on every package, and a 292-pin package also loses ANn5x and
		// ANn6x. ANn0x to ANn4x are not masked here.
		if (channel.equals("0")) {

			// mask the <ANn7x, ANn8x, ANn9x>
			opPhysicalChanSelect.getAnyItem("ANn70").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn71").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn72").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn73").setMasked(true);

			opPhysicalChanSelect.getAnyItem("ANn80").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn81").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn82").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn83").setMasked(true);

			opPhysicalChanSelect.getAnyItem("ANn90").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn91").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn92").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn93").setMasked(true);

			if (pinCount == 292) {
				// mask the <ANn5x, ANn6x>
				opPhysicalChanSelect.getAnyItem("ANn50").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn51").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn52").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn53").setMasked(true);

				opPhysicalChanSelect.getAnyItem("ANn60").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn61").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn62").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn63").setMasked(true);

			}

		} else if (channel.equals("1")) {

			// mask the <ANn7x, ANn8x, ANn9x>
			opPhysicalChanSelect.getAnyItem("ANn70").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn71").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn72").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn73").setMasked(true);

			opPhysicalChanSelect.getAnyItem("ANn80").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn81").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn82").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn83").setMasked(true);

			opPhysicalChanSelect.getAnyItem("ANn90").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn91").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn92").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn93").setMasked(true);

			// mask power supply monitoring AN
			opPhysicalChanSelect.getAnyItem("VMON_VCC").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_E0VCC").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_AWOVDD").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_ISOVDD").setMasked(true);

			// On 292 pins, unit 1 also loses ANn4x through ANn6x, one group more than unit 0. The
			// ANn7x to ANn9x groups and the four VMON items above are masked on unit 1 whatever
			// the pin count.
			if (pinCount == 292) {

				opPhysicalChanSelect.getAnyItem("ANn40").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn41").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn42").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn43").setMasked(true);

				opPhysicalChanSelect.getAnyItem("ANn50").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn51").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn52").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn53").setMasked(true);

				opPhysicalChanSelect.getAnyItem("ANn60").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn61").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn62").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn63").setMasked(true);

			}

		} else if (channel.equals("2")) {

			// mask the <ANn8x, ANn9x>
			opPhysicalChanSelect.getAnyItem("ANn80").setMasked(true);
			// Unit 2 keeps ANn7x but loses ANn8x, ANn9x and the four VMON items, with no
			// dependence on pin count.
			opPhysicalChanSelect.getAnyItem("ANn81").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn82").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn83").setMasked(true);

			opPhysicalChanSelect.getAnyItem("ANn90").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn91").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn92").setMasked(true);
			opPhysicalChanSelect.getAnyItem("ANn93").setMasked(true);

			// mask power supply monitoring AN
			opPhysicalChanSelect.getAnyItem("VMON_VCC").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_E0VCC").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_AWOVDD").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_ISOVDD").setMasked(true);

		} else if (channel.equals("3")) {
			// mask power supply monitoring AN
			opPhysicalChanSelect.getAnyItem("VMON_VCC").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_E0VCC").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_AWOVDD").setMasked(true);
			opPhysicalChanSelect.getAnyItem("VMON_ISOVDD").setMasked(true);

			// Unit 3 keeps ANn6x to ANn9x unless the package has 373 pins, where all four groups
			// are hidden. Its VMON items are hidden on every package.
			if (pinCount == 373) {

				// mask the <ANn6x, ANn7x, ANn8x, ANn9x>
				opPhysicalChanSelect.getAnyItem("ANn60").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn61").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn62").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn63").setMasked(true);

				opPhysicalChanSelect.getAnyItem("ANn70").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn71").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn72").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn73").setMasked(true);

				opPhysicalChanSelect.getAnyItem("ANn80").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn81").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn82").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn83").setMasked(true);

				opPhysicalChanSelect.getAnyItem("ANn90").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn91").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn92").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn93").setMasked(true);

			}

		}

		// VMON_AWOVDD is not available on U2B10 and U2B6
		switch (grpInfo) {
		// Group masking runs after unit masking for every unit, including unit numbers outside 0
		// to 3 that received no unit masks above. RH850U2B10 falls through into the RH850U2B6
		// case, so both groups end with VMON_AWOVDD masked. Other groups leave it as the unit
		// masking set it.
		case "RH850U2B10":

			// mask VMON_AWOVDD
			opPhysicalChanSelect.getAnyItem("VMON_AWOVDD").setMasked(true);
			// fall through

		case "RH850U2B6":
			opPhysicalChanSelect.getAnyItem("VMON_AWOVDD").setMasked(true);
			break;

		default:
			break;

		}

	}

	protected void installListeners() {
		// Routes each selection change of the conversion type to selected(), which updates the
		// physical channel masks.
		opConversionTypeSelect.addSelectionListener(new ConversionTypeSelectListener());
	}

	/**
	 * Skips the tag bindings whose ids are in the masked set.
	 * 
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// A binding whose id matches an entry in phyChansMasked returns before the parent runs, so
		// no tag is set up for it. Every other binding goes through the parent's path.
		String tagBindingId = binding.getId();

		// special for un-used configuration when mask
		if (phyChansMasked.contains(tagBindingId)) {
			return;
		}

		super.initializeTag(tagSource, binding);

	}

	/**
	 * Masks the physical channel items whose ids are in the masked set.
	 * 
	 * @param optionSource
	 *            source of the physicalChanSelect option
	 * 
	 */
	private void initPhyChansByChannel(AllocatableOptionSource optionSource) {

		// Returns without effect when there is no option source. Ids are compared by set
		// membership, so an empty set masks nothing.
		if (optionSource == null || phyChansMasked == null)
			return;

		Option optPhyChanSelect = optionSource.getAnyOption("physicalChanSelect");

		// Each item whose id is in the set is cast to Item to call setMasked, so such items must
		// be Item instances or a ClassCastException follows.
		for (IItem phyChan : optPhyChanSelect.getAnyItems()) {
			if (!phyChansMasked.contains(phyChan.getId())) {
				continue;
			} else
				((Item) phyChan).setMasked(true);
		}

	}

	protected String getBindingId() {

		// Fixed binding id for the U2B virtual channel, the same for every channel number.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.virtual";

	}

	public String getId() {
		// Replaces the [#m] placeholder with the Level1 channel; for example, "3" gives
		// ADCA_VIRTUAL_CHANNEL3.
		return "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]", getChannel(ChannelLevel.Level1));
	}

	public String getName() {
		// Fills the Level1 channel into the virChanName message through MessagesIP4.bind.
		return MessagesIP4.bind(MessagesIP4.virChanName, getChannel(ChannelLevel.Level1));
	}

	/**
	 * initialize the composite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {

		// Builds a new U2B source for this channel instance on each call.
		return new U2BADCVirtualChannelSource(this);
	}

	/**
	 * control by_[conversionTypeSelect]
	 * 
	 * 
	 */
	private class ConversionTypeSelectListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// Delegates to the outer instance so the listener acts on that instance's cached
			// option fields.
			U2BADCVirtualChannel.this.selected(event);

		}

	}

	/**
	 * Updates the physicalChanSelect items when the conversion type changes.
	 * 
	 * @param event
	 *            selection event of conversionTypeSelect
	 * 
	 */
	private void selected(OptionSelectionEvent event) {

		// reset the first set of physicalChanSelect
		opPhysicalChanSelect.getAnyItem("ANn00").setMasked(false);
		// The reset runs on every selection, so switching away from hold-value conversion unhides
		// ANn00 to ANn03, ANn10 and ANn11. initPhysicalChanSelect masks none of these items, so
		// the reset does not undo its work.
		opPhysicalChanSelect.getAnyItem("ANn01").setMasked(false);
		opPhysicalChanSelect.getAnyItem("ANn02").setMasked(false);
		opPhysicalChanSelect.getAnyItem("ANn03").setMasked(false);

		opPhysicalChanSelect.getAnyItem("ANn10").setMasked(false);
		opPhysicalChanSelect.getAnyItem("ANn11").setMasked(false);

		// Only the hold-value selection re-masks anything. Unit 2 hides ANn10 and ANn11 again,
		// unit 3 masks the whole option, and any other unit keeps the reset items visible. Level0
		// is parsed here, so a non-numeric unit throws NumberFormatException.
		if ("holdValueADConverType".equals(event.getOption().getSelection().getId())) {
			int channel = Integer.parseInt(getChannel(ChannelLevel.Level0));

			if (channel == 2) {
				opPhysicalChanSelect.getAnyItem("ANn10").setMasked(true);
				opPhysicalChanSelect.getAnyItem("ANn11").setMasked(true);
			}

			else if (channel == 3) {
				// Masks the physicalChanSelect option as a whole, not its individual items.
				opPhysicalChanSelect.setMasked(true);

			}

		}

	}

}
