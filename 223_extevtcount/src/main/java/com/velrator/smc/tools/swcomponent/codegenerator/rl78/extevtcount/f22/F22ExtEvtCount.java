/*
 * Configures one TAU unit and channel as an external event counter on F22 devices, with Level0 as
 * the unit and Level1 as the channel. initializePin keeps only the pin bindings that fit the unit,
 * channel and pin count, and initializeCode registers three template-backed code objects.
 * initializeOptionSource runs a fixed chain of steps that mask items, attach OrCondition rules
 * tied to OperationClock or InputSrc, and rename options. Many rules turn on unit 1, on unit 0
 * channel 3, or on unit 0 channels 4 and 5 of devices other than 24 pins. The platform is fetched
 * once and cached in a field that isDevice and isPinCount share.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.ui.F22ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

import java.util.Iterator;

public class F22ExtEvtCount extends AbstractExtEvtCount {

	/**
	 * Filled on first use by isDevice or isPinCount through ExtEvtCountUtility.getPlatform, then
	 * reused.
	 */
	private IPlatform platform;
	/**
	 * On unit 1 channels 1 and 3, these clock sources stay selectable only with operation clock
	 * CK0 or CK1.
	 */
	private String[] maskedClockSourceItemIds = { "FCLK1", "FCLK8", "FCLK32",
			"FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };
	/**
	 * Like the group above, but CK2 also allows these.
	 */
	private String[] ck2ClockSourceItemIds = { "FCLK2", "FCLK4", "FCLK16",
			"FCLK64" };

	/**
	 * Like the first group, but CK3 also allows these.
	 */
	private String[] ck3ClockSourceItemIds = { "FCLK256", "FCLK1024",
			"FCLK4096", "FCLK16384" };

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.tau";
	}

	@Override
	public String getId() {
		// Unit then channel, so unit "0" channel "3" gives "TAU03"; getName returns the same text.
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F22ExtEvtCountCompositeSource(this);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		// If the unit is equal with 0.
		if (unit.equals("0")) {
			// Channel 3 on unit 0 takes only the TI03 binding, active when InputSrc selects Tin;
			// every other binding id is dropped.
			if (channel.equals("3")) {
				if (binding.getId().equals("TI03")) {
					// Switch binding by selection of input source
					binding.setCondition(new SelectionCondition("InputSrc",
							"Tin"));
					pinSource.addBinding(binding);
				}
			} else if ((channel.equals("4") || channel.equals("5"))
					&& !isPinCount(F22ExtEvtCountConstant.PIN_COUNT_24)) {
				// Channels 4 and 5 on any device other than 24 pins add every binding they are
				// given, whatever its id.
				pinSource.addBinding(binding);
			} else {
				if (binding.getId().equals("TImn")) {
					pinSource.addBinding(binding);
				}
			}
		} else {
			if (binding.getId().equals("TImn")) {
				pinSource.addBinding(binding);
			}
		}

		// initOtherPinBinding acts only on TImn bindings of unit 1 and returns at once for
		// anything else.
		initOtherPinBinding(pinSource, binding);
	}

	private void initOtherPinBinding(AllocatablePinSource pinSource,
			PinBinding binding) {

		if (!binding.getId().equals("TImn")) {
			return;
		}
		if (!getChannel(ChannelLevel.Level0).equals("1")) {
			return;
		}
		// Replaces any condition set on the binding, so it applies under every selection.
		binding.setCondition(new TrueCondition());
		pinSource.addBinding(binding);

	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Header, body and user templates are registered in that order from the bundle's
		// resource/template/RL78F22 folder; Bundle.getEntry yields null for a missing path.
		ICode code = new F22TAUConfigurationCHeadCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F22/tau.h"));
		codeSource.addCode(code);

		code = new F22TAUConfigurationCBodyCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F22/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F22/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up first; each step below then looks up its option by id and
		// returns early when it is absent, while the items it reads inside are expected to exist.
		super.initializeOptionSource(optionSource);

		maskOperationClock(optionSource);

		maskClockSource(optionSource);

		maskInputSource_Ext(optionSource);

		maskOperationMode(optionSource);

		modifyEnableNoise(optionSource);

		modifyExternalEdgeSelect(optionSource);
	}

	private void maskOperationClock(AllocatableOptionSource optionSource) {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		// Unit 1 channels 0 and 2 mask the CK2 and CK3 operation clock items; both items must be
		// present.
		if ("1".equals(unit)) {
			if ("0".equals(channel) || "2".equals(channel)) {
				Option optOperationClock = optionSource
						.getAnyOption("OperationClock");

				if (optOperationClock == null) {
					return;
				}
				Item operationClockItem = optOperationClock
						.getAnyItem("CK2");
				operationClockItem.setMasked(true);
				operationClockItem = optOperationClock
						.getAnyItem("CK3");
				operationClockItem.setMasked(true);
			}
		}
	}

	private void maskClockSource(AllocatableOptionSource optionSource) {
		Option optClockSource = optionSource
				.getAnyOption("ClockSource");

		if (optClockSource == null) {
			return;
		}
		// Every clock source starts with an always-true condition, which stays as the final state
		// on unit 0.
		for (Item subItem : optClockSource.getAnyItems()) {

			subItem.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
		}

		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		if ("1".equals(unit)) {
			// Example for unit 1 channel 1 with OperationClock CK2: FCLK2 to FCLK64 stay
			// available, while the FCLK1 group and the FCLK256 group do not. Other channels fall
			// to default, where every clock source needs CK0 or CK1.
			switch (channel) {

			case "1":
			case "3":
				for (String id : maskedClockSourceItemIds) {
					Item item = optClockSource.getAnyItem(id);
					item.setCondition(new OrCondition(
							"OperationClock",
							"CK0",
							"OperationClock",
							"CK1"));
				}

				for (String id : ck2ClockSourceItemIds) {
					Item item = optClockSource.getAnyItem(id);
					item.setCondition(new OrCondition(
							"OperationClock",
							"CK0",
							"OperationClock",
							"CK1",
							"OperationClock",
							"CK2"));
				}

				for (String id : ck3ClockSourceItemIds) {
					Item item = optClockSource.getAnyItem(id);
					item.setCondition(new OrCondition(
							"OperationClock",
							"CK0",
							"OperationClock",
							"CK1",
							"OperationClock",
							"CK3"));
				}
				break;

			default:
				for (Item subItem : optClockSource.getAnyItems()) {

					subItem.setCondition(new OrCondition(
							"OperationClock",
							"CK0",
							"OperationClock",
							"CK1"));
				}
				break;
			}
		}
	}

	private void maskInputSource_Ext(AllocatableOptionSource optionSource) {

		Option optInputSource = optionSource
				.getAnyOption("InputSrc");

		// maskOptInputSource masks the option and stops here on unit 1 channels 0 to 3, and
		// unmasks it in every other case; a missing option also ends here.
		if (maskOptInputSource(optInputSource)) {
			return;
		}

		// Elc is always masked; the other items are masked by unit and channel before the default
		// is chosen, so setDefaultSelection must run last.
		Item item = optInputSource.getAnyItem("Elc");
		item.setMasked(true);

		maskTInmItem(optInputSource);

		maskELCItem(optInputSource);

		maskTI03Item(optInputSource);

		setDefaultSelection(optInputSource);

	}

	private boolean maskOptInputSource(Option optInputSource) {
		if (optInputSource == null) {
			return true;
		}
		boolean isMasked = false;
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		// Only unit 1 channels 0 to 3 hide the input source; any other channel falls through with
		// isMasked false.
		if ("1".equals(unit)) {
			switch (channel) {
			case "0":
			case "1":
			case "2":
			case "3":
				isMasked = true;
				break;
			}
		}
		optInputSource.setMasked(isMasked);
		return isMasked;
	}

	private void maskTInmItem(Option optInputSource) {
		String unit = getChannel(ChannelLevel.Level0);
		Item item = optInputSource.getAnyItem("Tin");
		// Tin is masked on unit 1 and left as it was on other units.
		if ("1".equals(unit)) {
			item.setMasked(true);
		}
	}

	private void maskELCItem(Option optInputSource) {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("ELCInput");

		// ELCInput is shown only for unit 0 channels 0 to 3; every other case masks it, including
		// every unit 1 channel.
		if ("0".equals(unit)) {
			switch (channel) {
			case "0":
			case "1":
			case "2":
			case "3":
				item.setMasked(false);
				return;
			}
		}

		item.setMasked(true);
	}

	private void maskTI03Item(Option optInputSource) {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("TI03");
		// TI03 is offered only on unit 0 channels 4 and 5 of devices other than 24 pins, the same
		// rule initializePin uses to add all bindings.
		if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))
				&& !isPinCount(F22ExtEvtCountConstant.PIN_COUNT_24)) {
			item.setMasked(false);
			return;
		}

		item.setMasked(true);
	}

	private void maskOperationMode(AllocatableOptionSource optionSource) {

		String channel = getChannel(ChannelLevel.Level1);

		// Checks the channel only, so this applies on both units: channels 1 and 3 condition the
		// low8bits item, all others mask the whole ModeSetting option.
		if ("1".equals(channel) || "3".equals(channel)) {
			modifyOperationMode(optionSource);
		} else {
			Option optOperationMode = optionSource
					.getAnyOption("ModeSetting");

			if (optOperationMode == null) {
				return;
			}
			optOperationMode.setMasked(true);
		}
	}

	private void modifyOperationMode(AllocatableOptionSource optionSource) {
		Option optOperationMode = optionSource
				.getAnyOption("ModeSetting");

		if (optOperationMode == null) {
			return;
		}

		Item item = optOperationMode
				.getAnyItem("low8bits");
		// low8bits is offered only when the operation clock is CK2 or CK3; a missing item is
		// skipped.
		if (item != null) {
			item.setCondition(new OrCondition(
					"OperationClock", "CK2",
					"OperationClock", "CK3"));
		}
	}

	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		Option optEnableNoise = optionSource
				.getAnyOption("EnNoise");
		if (optEnableNoise == null) {
			return;
		}
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);

		// The noise filter setting applies whenever InputSrc is Tin or TI03, on every unit and
		// channel.
		optEnableNoise.setCondition(new OrCondition("InputSrc",
				"Tin", "InputSrc", "TI03"));
		if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))
				&& !isPinCount(F22ExtEvtCountConstant.PIN_COUNT_24)) {
			String name = optEnableNoise.getName();
			// Example: unit 0 channel 4 turns "TI04" in the name into "TI04/TI03"; a name without
			// that text stays unchanged.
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

		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);

		// Same rename as in modifyEnableNoise, here for the edge selection option.
		if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))
				&& !isPinCount(F22ExtEvtCountConstant.PIN_COUNT_24)) {

			String name = optExternalEdgeSelect.getName();
			name = name.replace("TI" + unit + channel, "TI" + unit + channel
					+ "/TI03");
			optExternalEdgeSelect.setName(name);
		}
	}

	public boolean isDevice(String deviceName) {
		// A null name is never reported as a match.
		if (deviceName == null) {
			return false;
		}

		if (platform == null) {
			platform = ExtEvtCountUtility.getPlatform(this);
		}

		String packagePath = platform
				.getProperty(F22ExtEvtCountConstant.PACKAGE_PATH);
		// Plain substring test: true when deviceName appears anywhere in the PackagePath property.
		return packagePath.contains(deviceName);
	}

	public boolean isPinCount(int pinCount) {
		if (platform == null) {
			platform = ExtEvtCountUtility.getPlatform(this);
		}

		// Exact comparison with the platform's pin count, e.g. isPinCount(24) on a 48-pin platform
		// gives false.
		if (platform.getPinCount() == pinCount) {
			return true;
		}
		return false;
	}

	private void setDefaultSelection(Option option) {
		// The first unmasked item in iteration order becomes both the default and the current
		// selection; if every item is masked, neither is changed.
		Iterator<Item> itrItems = option.getAnyItems().iterator();
		while (itrItems.hasNext()) {
			Item subItem = itrItems.next();
			if (!subItem.getMasked()) {
				option.setDefaultSelection(subItem.getId());
				option.setSelection(subItem.getId());
				break;
			}
		}
	}
}
