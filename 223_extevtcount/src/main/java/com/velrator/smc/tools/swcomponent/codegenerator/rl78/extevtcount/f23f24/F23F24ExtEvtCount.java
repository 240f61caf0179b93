/*
 * Configures one timer-array-unit channel, identified by its unit (Level0) and channel (Level1)
 * numbers, for external event counting on RL78/F23 and RL78/F24 devices. The base class calls the
 * initialize hooks overridden here. Those hooks decide which input pin bindings to add, add the
 * tau.h, tau.c and tau_user.c code templates, and then mask or condition options according to
 * device, pin count, unit and channel. The options affected are operation clock, clock source,
 * input source, operation mode, noise filter and edge selection. Device and pin-count tests share
 * one platform that is fetched on first use and then cached in a field. After all masking is done,
 * the ELCInput item gets an issue checker on RL78F24 unit 0 channels 0–3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.ui.F23F24ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class F23F24ExtEvtCount extends AbstractExtEvtCount {

	/**
	 * the platform of current project
	 */
	private IPlatform platform;

	/**
	 * Constructor.
	 */
	public F23F24ExtEvtCount() {
	}

	/**
	 * Clock source items only available with CKm0 or CKm1.
	 */
	private String[] maskedClockSourceItemIds = { "FCLK1", "FCLK8", "FCLK32",
			"FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };

	/**
	 * Clock source items also available with CKm2.
	 */
	private String[] ck2ClockSourceItemIds = { "FCLK2", "FCLK4", "FCLK16",
			"FCLK64" };

	/**
	 * Clock source items also available with CKm3.
	 */
	private String[] ck3ClockSourceItemIds = { "FCLK256", "FCLK1024",
			"FCLK4096", "FCLK16384" };

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.AbstractExtEvtCount
	 * #getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return F23F24ExtEvtCountConstant.BINDING_ID;
	}

	/**
	 * Joins the unit digit and then the channel digit, so unit 1 channel 6 gives "TAU16"; getName
	 * returns the same string.
	 */
	@Override
	public String getId() {
		return "TAU" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F23F24ExtEvtCountCompositeSource(this);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);

		// For unit 0, channel 3 adds only the TI03 binding, and only while InputSrc selects Tin.
		// Channels 4 and 5 add every binding unchanged, and the other channels add only TImn.
		if (unit.equals("0")) {
			if (channel.equals("3")) {
				if (binding.getId().equals("TI03")) {
					binding.setCondition(new SelectionCondition(
							"InputSrc", "Tin"));
					pinSource.addBinding(binding);
				}
			} else if (channel.equals("4") || channel.equals("5")) {
				pinSource.addBinding(binding);
			} else {
				if (binding.getId().equals("TImn")) {
					pinSource.addBinding(binding);
				}

			}
		} else {
			// For any unit other than 0, TImn is added unless the device is RL78F24 with 32 pins
			// and the channel is 6 or 7.
			boolean isRL78F24AndPinCountIs32 = isDevice("RL78F24")
					&& isPinCount(F23F24ExtEvtCountConstant.PIN_COUNT_32);
			boolean isTI106Or107 = channel.equals("6") || channel.equals("7");
			boolean isUnnecessaryToAddTInm = isRL78F24AndPinCountIs32
					& isTI106Or107;
			if (!isUnnecessaryToAddTInm
					&& binding.getId().equals("TImn")) {
				pinSource.addBinding(binding);
			}
		}
		// This runs after the branch above for every binding, so a unit-1 TImn binding passes
		// through both paths, and each path may add it.
		initOtherPinBinding(pinSource, binding);
	}

	/**
	 * Binds the TImn pin of unit 1 unconditionally.
	 * @param pinSource
	 * @param binding
	 */
	private void initOtherPinBinding(AllocatablePinSource pinSource,
			PinBinding binding) {
		// This acts only on the TImn binding of unit 1. On RL78F24, when the pin count is not 32
		// and the channel is 6 or 7, it returns without adding. In every other case it gives the
		// binding a TrueCondition and adds it.
		if (binding.getId().equals("TImn")
				&& this.getChannel(ChannelLevel.Level0).equals("1")) {

			String channel = this.getChannel(ChannelLevel.Level1);
			boolean isRL78F24 = isDevice("RL78F24");
			boolean isPinCount32 = isPinCount(F23F24ExtEvtCountConstant.PIN_COUNT_32);
			boolean isUnnecessaryTImn = isRL78F24 && !isPinCount32
					&& (channel.equals("6") || channel.equals("7"));

			if (isUnnecessaryTImn) {
				return;
			}

			binding.setCondition(new TrueCondition());
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base hook runs first, and then the header, body and user templates are appended in
		// that order, each loaded from the bundle.
		super.initializeCode(codeSource);

		ICode temp = new F23F24TAUConfigurationCHeadCode(this);
		temp.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/tau.h"));
		codeSource.addCode(temp);

		temp = new F23F24TAUConfigurationCBodyCode(this);
		temp.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/tau.c"));
		codeSource.addCode(temp);
		temp = new ConfigurationCUserCode(this);
		temp.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/tau_user.c"));
		codeSource.addCode(temp);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The masking steps run before checkIssueELC. Because of that, the checker is attached
		// only in the unit and channel cases where maskELCItem has left ELCInput unmasked.
		super.initializeOptionSource(optionSource);
		this.maskOperationClock(optionSource);
		this.maskClockSource(optionSource);
		this.maskInputSource(optionSource);
		this.maskOperationMode(optionSource);
		this.modifyEnableNoise(optionSource);
		this.modifyExternalEdgeSelect(optionSource);

		this.checkIssueELC(optionSource);
	}

	/**
	 * CKm2 and CKm3 are not available for unit 1 channels 0 and 2 of RL78/F23.
	 * @param optionSource
	 */
	private void maskOperationClock(AllocatableOptionSource optionSource) {
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		// Only RL78F23 unit 1 channels 0 and 2 are affected: their CK2 and CK3 choices are masked.
		// maskClockSource matches this by limiting those channels' clock sources to CK0 or CK1.
		if ("1".equals(unit) && ("0".equals(channel) || "2".equals(channel))) {
			if (!isDevice("RL78F23")) {
				return;
			}
			Option optOperationClock = optionSource
					.getAnyOption("OperationClock");
			if (optOperationClock != null) {
				Item operationClockItem = optOperationClock
						.getAnyItem("CK2");
				operationClockItem.setMasked(true);
				operationClockItem = optOperationClock.getAnyItem("CK3");
				operationClockItem.setMasked(true);
			}
		}
	}

	/**
	 * Mask clock source item for different units.
	 * 
	 * @param optionSource
	 */
	private void maskClockSource(AllocatableOptionSource optionSource) {
		// "ClockSource"
		Option optClockSource = optionSource
				.getAnyOption("ClockSource");
		if (optClockSource == null) {
			return;
		}
		// Every clock source item first gets a TrueCondition. Devices other than RL78F23, and
		// RL78F23 unit 0, keep that condition.
		for (Item subItem : optClockSource.getAnyItems()) {
			subItem.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
		}
		if (!isDevice("RL78F23")) {
			return;
		}
		// Get unit & channel number
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		if ("1".equals(unit)) {
			switch (channel) {
			// TAU1's channels 1 and 3 also accept CKm2 and CKm3
			case "1":
			case "3":
				// Channels 1 and 3 leave the switch and reach the per-list conditions below. For
				// example, FCLK4 is allowed with CK0, CK1 or CK2, FCLK1024 with CK0, CK1 or CK3,
				// and FCLK8 only with CK0 or CK1. Items not in any of the three lists keep their
				// TrueCondition.
				break;
			default:
				// All other unit-1 channels, including 0 and 2 whose CK2 and CK3 are masked, make
				// every item depend on CK0 or CK1.
				for (Item subItem : optClockSource.getAnyItems()) {
					subItem.setCondition(new OrCondition("OperationClock",
							"CK0", "OperationClock", "CK1"));
				}
				return;
			}
			// Only available with CK0 or CK1
			for (String itemId : maskedClockSourceItemIds) {
				Item item = optClockSource.getAnyItem(itemId);
				item.setCondition(new OrCondition("OperationClock", "CK0",
						"OperationClock", "CK1"));
			}
			// Mask if not select CK0, CK1 or CK2
			for (String itemId : ck2ClockSourceItemIds) {
				Item item = optClockSource.getAnyItem(itemId);
				item.setCondition(new OrCondition("OperationClock", "CK0",
						"OperationClock", "CK1", "OperationClock", "CK2"));
			}
			// Mask if not select CK0, CK1 or CK3
			for (String itemId : ck3ClockSourceItemIds) {
				Item item = optClockSource.getAnyItem(itemId);
				item.setCondition(new OrCondition("OperationClock", "CK0",
						"OperationClock", "CK1", "OperationClock", "CK3"));
			}
		}
	}

	/**
	 * 
	 * @param optionSource
	 */
	private void maskInputSource(AllocatableOptionSource optionSource) {
		// Input Source
		Option optInputSource = optionSource
				.getAnyOption("InputSrc");
		// Returns early when InputSrc is missing or has been masked as a whole for this unit and
		// channel, so the item-level masking runs only on an option that is still shown.
		if (maskOptInputSource(optInputSource)) {
			return;
		}
		Item item = optInputSource.getAnyItem("Elc");
		// Elc is masked in every case that gets past the early return.
		item.setMasked(true);

		this.maskTInmItem(optInputSource);

		this.maskELCItem(optInputSource);

		this.maskTI03Item(optInputSource);

		// This runs last so that the default lands on the first item left unmasked by the calls
		// above.
		this.setDefaultSelection(optInputSource);
	}

	/**
	 * @param optInputSource
	 * @return true if the input source option is missing or masked
	 */
	private boolean maskOptInputSource(Option optInputSource) {
		if (optInputSource == null) {
			return true;
		}
		boolean isMasked = false;
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		// RL78F24 unit 1 channels 0–5 and RL78F23 unit 1 channels 0–3 hide the whole input source
		// option. Every other combination, including any other device, leaves it unmasked.
		if ((isDevice("RL78F24") && "1".equals(unit))) {
			// RL78/F24 unit 1: 0,1,2,3,4,5
			switch (channel) {
			case "0":
			case "1":
			case "2":
			case "3":
			case "4":
			case "5":
				isMasked = true;
				break;
			default:
			}
		} else {
			// RL78/F23 unit 1: 0,1,2,3
			if (isDevice("RL78F23") && "1".equals(unit)) {
				switch (channel) {
				case "0":
				case "1":
				case "2":
				case "3":
					isMasked = true;
					break;
				default:
				}
			}
		}
		// Masking is set in both directions, so a false result also clears an earlier mask.
		optInputSource.setMasked(isMasked);

		return isMasked;
	}

	/**
	 * @param optInputSource
	 */
	private void maskTInmItem(Option optInputSource) {
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("Tin");
		// Tin stays unmasked for units other than 1. It also stays unmasked for unit 1 channels 6
		// or 7 on RL78F24 when the pin count is not 32. Every other unit-1 channel masks it.
		if ("1".equals(unit)) {

			if (("6".equals(channel) || "7".equals(channel))
					&& this.isDevice("RL78F24") && !this.isPinCount(32)) {
				return;
			} else {
				item.setMasked(true);
			}
		}
	}

	/**
	 * RL78/F24 unit0:CH0 ~ CH3 only
	 * @param optInputSource
	 */
	private void maskELCItem(Option optInputSource) {
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("ELCInput");
		// ELCInput is unmasked only on RL78F24 unit 0 channels 0–3 and masked everywhere else.
		// checkIssueELC tests the same conditions.
		if (isDevice("RL78F24") && "0".equals(unit)) {
			switch (channel) {
			// RL78/F24: 0,1,2,3
			case "0":
			case "1":
			case "2":
			case "3":
				item.setMasked(false);
				return;
			default:
			}
		}
		item.setMasked(true);
	}

	/**
	 * 
	 * @param optInputSource
	 */
	private void maskTI03Item(Option optInputSource) {
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("TI03");
		// TI03 is offered only on unit 0 channels 4 and 5, the same channels whose noise-filter
		// and edge-selection names get the "/TI03" suffix.
		if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))) {
			item.setMasked(false);
		} else {
			item.setMasked(true);
		}
	}

	/**
	 * Operation mode setting is only available for channels 1 and 3.
	 * @param optionSource
	 */
	private void maskOperationMode(AllocatableOptionSource optionSource) {
		String channel = this.getChannel(ChannelLevel.Level1);
		// Channels 1 and 3 of any unit keep ModeSetting and only put a condition on its low8bits
		// item; every other channel masks the whole option.
		if ("1".equals(channel) || "3".equals(channel)) {
			modifyOperationMode(optionSource);
		} else {
			Option optOperationMode = optionSource
					.getAnyOption("ModeSetting");
			if (optOperationMode != null) {
				optOperationMode.setMasked(true);
			}
		}
	}

	/**
	 * 
	 * @param optionSource
	 */
	private void modifyOperationMode(AllocatableOptionSource optionSource) {
		Option optOperationMode = optionSource
				.getAnyOption("ModeSetting");
		if (optOperationMode == null) {
			return;
		}

		Item item = optOperationMode.getAnyItem("low8bits");

		if (item != null) {
			// The low8bits item is shown only while the operation clock is CK2 or CK3.
			item.setCondition(new OrCondition("OperationClock", "CK2",
					"OperationClock", "CK3"));
		}
	}

	/**
	 * 
	 * @param optionSource
	 */
	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		Option optEnableNoise = optionSource
				.getAnyOption("EnNoise");
		if (optEnableNoise == null) {
			return;
		}
		// Get unit & channel number
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);

		// On RL78F24 with 32 pins, unit 1 channels 6 or 7 mask the noise filter. Otherwise the
		// filter is shown only while InputSrc is Tin or TI03.
		boolean specDevice = isDevice("RL78F24") && isPinCount(32);
		boolean specResource = "1".equals(unit)
				&& ("6".equals(channel) || "7".equals(channel));

		if (specDevice && specResource) {
			optEnableNoise.setMasked(true);
		} else {
			optEnableNoise.setCondition(new OrCondition("InputSrc", "Tin",
					"InputSrc", "TI03"));
		}

		// Update option name
		if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))) {
			String name = optEnableNoise.getName();
			optEnableNoise.setName(name.replace("TI" + unit + channel, "TI"
					+ unit + channel + "/TI03"));
		}
	}

	private void modifyExternalEdgeSelect(AllocatableOptionSource optionSource) {
		Option optExternalEdgeSelect = optionSource
				.getAnyOption("EdgeSelect");
		if (optExternalEdgeSelect == null) {
			return;
		}

		// Get unit & channel number
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);

		// Update option name
		if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))) {
			// This is the same TI0n to TI0n/TI03 rename as for the noise-filter option, so both
			// names show the shared TI03 input.
			String name = optExternalEdgeSelect.getName();
			optExternalEdgeSelect.setName(name.replace("TI" + unit + channel,
					"TI" + unit + channel + "/TI03"));
		}
	}

	/**
	 * Check if current device name is specified device name.
	 * @param deviceName
	 * @return boolean, true if current device name is same to specified device
	 *         name, or false
	 */
	public boolean isDevice(String deviceName) {
		// Matches on a substring of the platform's PackagePath property, so any path containing
		// "RL78F23" counts as RL78F23. A null name returns false before the platform is fetched.
		if (deviceName == null) {
			return false;
		}
		// The platform is fetched lazily, in the same way as in isPinCount, and stays cached for
		// this instance.
		if (platform == null) {
			platform = ExtEvtCountUtility.getPlatform(this);
		}
		String packagePath = platform.getProperty(F23F24ExtEvtCountConstant.PACKAGE_PATH);
		return packagePath.contains(deviceName);
	}

	/**
	 * Check if pin count of the platform is same as input pinCount
	 * @param pinCount
	 * @return boolean true if pin count of the platform is same to input
	 *         pinCount.
	 */
	public boolean isPinCount(int pinCount) {
		if (platform == null) {
			platform = ExtEvtCountUtility.getPlatform(this);
		}
		// This is an exact comparison: asking for 32 matches only a 32-pin platform, not a 48-pin
		// one.
		if (platform.getPinCount() == pinCount) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Selects the first unmasked item of the option.
	 * @param option
	 */
	private void setDefaultSelection(Option option) {
		// Both the default and the current selection become the first unmasked item in the
		// option's item order. If every item is masked, neither is changed.
		for (Item subItem : option.getAnyItems()) {
			if (!subItem.getMasked()) {
				option.setDefaultSelection(subItem.getId());
				option.setSelection(subItem.getId());
				break;
			}
		}
	}

	/**
	 * @param optionSource
	 */
	private void checkIssueELC(AllocatableOptionSource optionSource) {
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		Option optionInputSrcSetting = optionSource
				.getOption("InputSrc");
		// The option is looked up with getOption rather than getAnyOption. A checker is attached
		// to ELCInput only for RL78F24 unit 0 channels 0–3, which then fall into the empty
		// default.
		if (isDevice("RL78F24") && "0".equals(unit)) {
			// RL78/F24: 0,1,2,3
			switch (channel) {
			case "0":
			case "1":
			case "2":
			case "3":
				optionInputSrcSetting.getItem("ELCInput").setIssueChecker(
						new F23F24StaticItemIssueChecker());
			default:
			}
		}
	}
}
