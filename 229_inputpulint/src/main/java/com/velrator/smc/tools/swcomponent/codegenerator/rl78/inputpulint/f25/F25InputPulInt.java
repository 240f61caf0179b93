/*
 * Configures one TAU unit/channel pair, identified by its Level0 (unit) and Level1 (channel)
 * strings, for the F25. It names the allocatable, chooses which pins bind, adds three code
 * templates and tailors the options inherited from AbstractInputPulInt. Option setup runs in a
 * fixed order: masking of input sockets, then ClockSource items, then InputSrc and its items
 * (choosing a default from what stays visible), then the noise filter, and finally calculators for
 * the fIL and fSL items. Device checks read the platform's package path; the platform is fetched
 * lazily and kept in a field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.ui.F25InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

/**
* <b>TAU</b><br>
* This class is used to defined F25InputPulInt <br>
*/
public class F25InputPulInt extends AbstractInputPulInt {

	/**
	 * Fetched on first use by isDevice or isPinCount and reused afterwards.
	 */
	private IPlatform platform;
	/**
	 * These InputSrc items are masked on every channel before the per-channel rules run.
	 */
	private String[] maskedInputSourceItemIds = { "Elc", "fIMP", "fSUB" };
	/**
	 * Sockets hidden by maskInputSockets on every channel, while those in unmaskedInputSocketKeys
	 * are made visible.
	 */
	private String[] maskedInputSocketKeys = { "fIMP", "fSXL" };
	private String[] unmaskedInputSocketKeys = { "fSL", "fMP_fCLK" };
	
	/**
	 * @see AbstractAllocatable#getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return F25Constants.BINDING_ID;
	}

	/**
	 * @see AbstractAllocatable#getId()
	 */
	@Override
	public String getId() {
		// Unit is followed by channel, so Level0 "0" and Level1 "3" give "TAU03"; getName builds
		// the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	/**
	 * @see AbstractAllocatable#getName()
	 */
	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.AbstractInputPulInt#initializeComposite()
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new F25InputPulIntCompositeSource(this);
	}

	/**
	 * @see AbstractAllocatable#initializePin(AllocatablePinSource, PinBinding)
	 */
	@Override
	protected void initializePin(AllocatablePinSource source, PinBinding binding) {
		// Each call offers one binding, and it reaches the source only if one of the rules below
		// adds it.
		final String channelLevel0 = getChannel(ChannelLevel.Level0);
		final String channelLevel1 = getChannel(ChannelLevel.Level1);
		// TI03
		if (channelLevel0.equals("0") && channelLevel1.equals("3")) {
			// Unit 0 channel 3 takes only the TI03 pin, and only while InputSrc selects Tin; TImn
			// and the other pins are not added.
			if (binding.getId().equals("TI03")) {
				binding.setCondition(new SelectionCondition("InputSrc", "Tin"));
				source.addBinding(binding);
			}
		} else if (channelLevel0.equals("0") && (channelLevel1.equals("4") || channelLevel1.equals("5"))) {
			// Unit 0 channels 4 and 5 add every offered binding, each with the condition it
			// already has.
			source.addBinding(binding);
		} else {
			// All other channels take only the TImn pin here.
			if (binding.getId().equals("TImn")) {
				source.addBinding(binding);
			}
		}
		// Runs for every binding, after the rules above, to apply the unit 1 rule.
		initOtherPinBinding(source, binding);

	}

	/**
	 * Adds the TImn binding unconditionally for unit 1 channels other than 6 and 7.
	 * 
	 * @param source
	 *            pin source
	 * @param binding
	 *            pin binding
	 */
	private void initOtherPinBinding(AllocatablePinSource source, PinBinding binding) {
		// Only TImn on unit 1 is touched; channels 6 and 7 return early and keep TImn's existing
		// condition.
		if (binding.getId().equals("TImn") && getChannel(ChannelLevel.Level0).equals("1")) {
			String channel = getChannel(ChannelLevel.Level1);
			if (channel.equals("6") || channel.equals("7")) {
				return;
			}
			// TrueCondition binds the pin whatever the input source selection is.
			binding.setCondition(new TrueCondition());
			source.addBinding(binding);
		}

	}

	/**
	 * @see AbstractAllocatable#initializeCode(AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base class's code is set up first, and then the F25 header, body and user templates
		// are added in that order, each loaded from the bundle's resource/template/RL78F25 folder.
		super.initializeCode(codeSource);
		ICode code;
		// config.h
		code = new F25TAUConfigurationCHeadCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codeSource.addCode(code);
		// config.c
		code = new F25TAUConfigurationCBodyCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codeSource.addCode(code);
		// user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Initialize option allocatableOption.
	 * 
	 * @param optionSource
	 *            allocatableOption source
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Inherited options are built first, because every step below looks them up by ID and
		// skips any that are missing.
		super.initializeOptionSource(optionSource);
		maskInputSockets(optionSource);
		maskClockSource(optionSource);
		maskInputSource(optionSource);
		modifyEnableNoise(optionSource);

		// Calculators are attached last, once the InputSrc items have their final mask state.
		setItemValueCalculator(optionSource);
	}

	/**
	 * Keys whose socket lookup returns null are skipped, so a missing socket is not an error.
	 */
	private void maskInputSockets(AllocatableOptionSource optionSource) {
		for (String key : maskedInputSocketKeys) {
			InputSocket socket = optionSource.getAnyInputSocket(key);
			if (socket != null) {
				socket.setMasked(true);
			}
		}
		for (String key : unmaskedInputSocketKeys) {
			InputSocket socket = optionSource.getAnyInputSocket(key);
			if (socket != null) {
				socket.setMasked(false);
			}
		}
	}

	private void maskClockSource(AllocatableOptionSource optionSource) {
		Option optClockSource = optionSource.getAnyOption("ClockSource");
		if (optClockSource == null) {
			return;
		}
		for (Item subItem : optClockSource.getAnyItems()) {
			// Fully qualified because the imported TrueCondition is the pin-binding class; this
			// one gives each clock source item a condition that always holds.
			subItem.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
		}
	}

	private void maskInputSource(AllocatableOptionSource optionSource) {
		Option optInputSource = optionSource.getAnyOption("InputSrc");
		// Stops when InputSrc is missing or masked as a whole, in which case no item masks or
		// default selection are applied.
		if (maskOptInputSource(optInputSource)) {
			return;
		}
		// These items are hidden on every channel, and the rules that follow only hide or show
		// other items.
		for (String itemId : maskedInputSourceItemIds) {
			Item item = optInputSource.getAnyItem(itemId);
			if (item != null) {
				item.setMasked(true);
			}
		}
		maskTInmItem(optInputSource);
		maskELCItem(optInputSource);
		maskTI03Item(optInputSource);
		maskRTC1HZItem(optInputSource);
		maskRxD0Item(optInputSource);
		maskFILItem(optInputSource);
		maskFSLItem(optInputSource);
		
		// Runs after all item masks are set, so the default is the first item still visible.
		setDefaultSelection(optInputSource);
	}

	/**
	 * Masks the input source option for unit 1 channels 0 to 5 of RL78F25.
	 * 
	 * @param optInputSource
	 *            input source option
	 * @return <code>true</code> if the option is missing or masked
	 */
	private boolean maskOptInputSource(Option optInputSource) {
		// A missing option counts as masked, which makes the caller stop.
		if (optInputSource == null) {
			return true;
		}
		boolean status = false;
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		// On an RL78F25 package, unit 1 channels 0 to 5 lose the whole option: TAU13 returns true,
		// TAU16 false.
		if (isDevice(F25Constants.RL78F25) && "1".equals(channelLevel0)) {
			switch (channelLevel1) {
			case "0":
			case "1":
			case "2":
			case "3":
			case "4":
			case "5":
				status = true;
				break;
			}
		}
		// The mask is written in both directions, so a channel outside that range gets the option
		// unmasked.
		optInputSource.setMasked(status);
		return status;

	}

	private void maskTInmItem(Option optInputSource) {
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("Tin");
		if (item == null) {
			return;
		}
		// Unit 0 leaves Tin as it is, while unit 1 shows it only on channels 6 and 7, so TAU16
		// shows it and TAU12 hides it.
		if ("1".equals(channelLevel0)) {
			if ("6".equals(channelLevel1) || "7".equals(channelLevel1)) {
				item.setMasked(false);
				return;
			}
			item.setMasked(true);
		}
	}

	private void maskELCItem(Option optInputSource) {
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("ELCInput");
		if (item == null) {
			return;
		}
		boolean status = false;
		// ELCInput stays visible only on an RL78F25 package for unit 0 channels 0 to 3, and is
		// masked everywhere else.
		if (isDevice(F25Constants.RL78F25) && "0".equals(channelLevel0)) {
			status = false;
			switch (channelLevel1) {
			case "0":
			case "1":
			case "2":
			case "3":
				status = true;
				break;
			}
		}
		if (!status) {
			item.setMasked(true);
		} else {
			item.setMasked(false);
			// A visible ELCInput gets a checker that flags it whenever ClockSource does not have
			// FCLK1 active.
			item.setIssueChecker(new F25StaticItemIssueChecker());
		}
	}

	private void maskTI03Item(Option optInputSource) {
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("TI03");
		if (item == null) {
			return;
		}
		// TI03 is offered only on unit 0 channels 4 and 5, the channels for which initializePin
		// adds every offered pin.
		if ("0".equals(channelLevel0) && ("4".equals(channelLevel1) || "5".equals(channelLevel1))) {
			item.setMasked(false);
			return;
		}
		item.setMasked(true);
	}

	private void maskRTC1HZItem(Option optInputSource) {
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("RTC1HZ");
		if (item == null) {
			return;
		}
		// The unit is not checked, so channels 6 and 7 of either unit show RTC1HZ.
		if ("6".equals(channelLevel1) || "7".equals(channelLevel1)) {
			item.setMasked(false);
			return;
		}
		item.setMasked(true);
	}

	private void maskRxD0Item(Option optInputSource) {
		Item item = optInputSource.getAnyItem("RxD0");
		if (item == null) {
			return;
		}
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		// RxD0 is shown only on unit 0 channel 7.
		if ("0".equals(channelLevel0) && "7".equals(channelLevel1)) {
			item.setMasked(false);
			return;
		}
		item.setMasked(true);
	}


	private void maskFILItem(Option optInputSource) {
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("fIL");
		if (item == null) {
			return;
		}
		// fIL (and fSL, in maskFSLItem) is shown only on unit 0 channel 1.
		if ("0".equals(channelLevel0) && "1".equals(channelLevel1)) {
			item.setMasked(false);
			return;
		}
		item.setMasked(true);
	}

	private void maskFSLItem(Option optInputSource) {
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		Item item = optInputSource.getAnyItem("fSL");
		if (item == null) {
			return;
		}
		if ("0".equals(channelLevel0) && "1".equals(channelLevel1)) {
			item.setMasked(false);
			return;
		}
		item.setMasked(true);
	}
	
	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		if (optEnableNoise == null) {
			return;
		}

		String channelLevel0 = getChannel(ChannelLevel.Level0);
		String channelLevel1 = getChannel(ChannelLevel.Level1);
		// The noise filter applies only when InputSrc is Tin, TI03 or RxD0, and this condition is
		// set on every channel.
		optEnableNoise.setCondition(new OrCondition("InputSrc", "Tin", "InputSrc", "TI03", "InputSrc", "RxD0"));

		// The name gains the shared pin, so for unit 0 channel 4 "TI04" becomes "TI03/TI04"; a
		// name without that text is left as it is.
		if ("0".equals(channelLevel0) && ("4".equals(channelLevel1) || "5".equals(channelLevel1))) {
			String name = optEnableNoise.getName();
			optEnableNoise.setName(name.replace("TI" + channelLevel0 + channelLevel1, "TI03/TI" + channelLevel0 + channelLevel1));
		} else if ("0".equals(channelLevel0) && "7".equals(channelLevel1)) {
			String name = optEnableNoise.getName();
			optEnableNoise.setName(name.replace("TI" + channelLevel0 + channelLevel1, "TI" + channelLevel0 + channelLevel1 + "/RxD0"));
		}
	}

	private void setItemValueCalculator(AllocatableOptionSource optionSource) {
		Option optInputSource = optionSource.getAnyOption("InputSrc");
		if (optInputSource == null) {
			return;
		}
		// Each calculator gets the same key as its item, so it watches that clock's socket.
		Item inputSourceFIL = optInputSource.getAnyItem("fIL");
		if (inputSourceFIL != null) {
			inputSourceFIL.setValueCalculator(new ClockItemValueCalculator("fIL"));
		}
		Item inputSourceFSL = optInputSource.getAnyItem("fSL");
		if (inputSourceFSL != null) {
			inputSourceFSL.setValueCalculator(new ClockItemValueCalculator("fSL"));
		}
	}
	
    /**
     * check if device package
     * 
     * @param deviceCode
     *            device code
     * @return <code>true</code> if device using, or else <code>false</code>
     */
    public boolean isDevice(final String deviceCode) {
    	// A null code never matches.
    	if (deviceCode == null) {
    		return false;
    	}
    	if (platform == null) {
    		platform = InputPulIntUtility.getPlatform(this);
    	}
    	// The match is a substring test on the PackagePath property, so any package path
    	// containing the given code counts.
    	String packagePath = platform.getProperty(F25Constants.PACKAGE_PATH);
    	return packagePath.contains(deviceCode);
    }

    public boolean isPinCount(final int pinCount) {
    	if (platform == null) {
    		platform = InputPulIntUtility.getPlatform(this);
    	}
    	// The test is exact equality, so a 64-pin platform matches only PIN_COUNT_64.
    	if (platform.getPinCount() == pinCount) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Set default selection for option
     * 
     * @param option
     *            Option instance
     */
    private void setDefaultSelection(Option option) {
        // The first unmasked item in getAnyItems order becomes both the default and the current
        // selection; if all items are masked, the option is left unchanged.
        for (Item item : option.getAnyItems()) {
            if (item.getMasked()) {
                continue;
            }
            option.setDefaultSelection(item.getId());
            option.setSelection(item.getId());
            break;
        }
    }
}
