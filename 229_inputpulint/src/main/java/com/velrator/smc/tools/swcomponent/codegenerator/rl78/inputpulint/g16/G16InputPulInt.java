/*
 * Builds one G16 timer channel for input pulse interval measurement: it supplies binding and
 * setting ids, a UI composite, pin bindings, three code templates and channel-dependent option
 * masking. The channel number (ChannelLevel.Level1) drives most rules, and the unit number
 * (Level0) only enters ids and names. Option rules run in order: the base setup first, then the
 * operation clock masks, then the input source masks, then the noise filter changes. Two rules
 * also depend on the part's pin count, which isPinCount reads once from the platform and keeps in
 * a field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16.ui.G16InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Allocatable create for RL78 G16.
 */
public class G16InputPulInt extends AbstractInputPulInt {

	/**
	 * Cached platform, fetched on the first isPinCount call and reused by every later call.
	 */
	private IPlatform platform;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getBindingId() {
		return G16Constants.BINDING_ID;
	}

	/**
	 * Joins unit and channel: unit "0" and channel "3" give "TAU03". getName builds the same
	 * string.
	 */
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSettingId() {
		return G16Constants.G16_SETTING_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new G16InputPulIntCompositeSource(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// Only the channel number matters here, not the unit.
		String strChannel = getChannel(ChannelLevel.Level1);
		// For any channel other than 1 or 5, the TImn binding gets a TrueCondition. Channels 1 and
		// 5 keep whatever condition the binding already has.
		if (!G16Constants.CHANNEL_1.equals(strChannel) && !G16Constants.CHANNEL_5.equals(strChannel)) {
			if (binding.getId().equals("TImn")) {
				binding.setCondition(new TrueCondition());

			}
		}
		// Every binding is added, whether or not its condition was changed above.
		pinSource.addBinding(binding);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base codes are added first, so the three G16 templates follow them in the header,
		// body, user order below.
		super.initializeCode(codeSource);
		// Setup head code.
		ICode head = new G16TAUConfigurationCHeadCode(this);
		head.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
		codeSource.addCode(head);

		// Setup body code.
		ICode body = new G16TAUConfigurationCBodyCode(this);
		body.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
		codeSource.addCode(body);
		final ConfigurationCUserCode tauUserCode = new ConfigurationCUserCode(this);
		tauUserCode.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
		codeSource.addCode(tauUserCode);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Channels 1 and 3 keep all operation clock items. Any other channel loses CK2 and CK3.
		final String strChannel = getChannel(ChannelLevel.Level1);

		if (!strChannel.equals(G16Constants.CHANNEL_1) && !strChannel.equals(G16Constants.CHANNEL_3)) {
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
		
		// Runs after the base option setup and the clock masks, so it sees the options already
		// built.
		maskInputSource(optionSource);

		//Modify enable noise option item.
		modifyEnableNoise(optionSource);
	}
	
	/**
	 * Channel 1 masks fIL and fSUB. Channel 5 masks RxD0 when the part does not have 10 pins.
	 * Channel 5 on a 10-pin part selects fIL and masks fSUB, Tin and RxD0, which leaves fIL as the
	 * chosen source. Every other channel masks the whole InputSrc option.
	 */
	private void maskInputSource(AllocatableOptionSource optionSource) {
		final Option optInputSource = optionSource.getAnyOption("InputSrc");

		final String strChannel = getChannel(ChannelLevel.Level1);

		if (G16Constants.CHANNEL_1.equals(strChannel)) {
			optInputSource.getItem("fIL").setMasked(true);
			optInputSource.getItem("fSUB").setMasked(true);
		} else if (G16Constants.CHANNEL_5.equals(strChannel) && !isPinCount(10)) {
			optInputSource.getItem("RxD0").setMasked(true);
		} else if (G16Constants.CHANNEL_5.equals(strChannel) && isPinCount(10)) {
			optInputSource.setSelection("fIL");
			optInputSource.getItem("fSUB").setMasked(true);
			optInputSource.getItem("Tin").setMasked(true);
			optInputSource.getItem("RxD0").setMasked(true);
		} else {
			optInputSource.setMasked(true);
		}
	}
	
	/**
	 * Does nothing when no NoiseFilter option exists. Channel 1 widens the label, so with unit "0"
	 * every "TI01" in the name becomes "TI01/RxD0". Channel 5 on a 10-pin part hides the option.
	 */
	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		final String strUnit = getChannel(ChannelLevel.Level0);
		final String strChannel = getChannel(ChannelLevel.Level1);
		final Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");

		if (optEnableNoise == null) {
			return;
		}
		
		//Modify "TImn/RxD0" if channel is 1.
		if (G16Constants.CHANNEL_1.equals(strChannel)) {
			String strName = optEnableNoise.getName();
			optEnableNoise.setName(strName.replace("TI" + strUnit + strChannel, "TI" + strUnit + strChannel + "/RxD0"));
		}
		
		//Mask enable noise from channel 5 if pin count of MCU = 10.
		if (G16Constants.CHANNEL_5.equals(strChannel) && isPinCount(10)) {
			optEnableNoise.setMasked(true);
		}
	}
	
	/**
	 * Compares for exact equality with the platform pin count. The platform lookup happens only
	 * while the cached field is still null.
	 */
	public boolean isPinCount(int pinCount) {
		if (platform == null) {
			platform = InputPulIntUtility.getPlatform(this);
		}
		if (platform.getPinCount() == pinCount) {
			return true;
		} else {
			return false;
		}
	}
}
