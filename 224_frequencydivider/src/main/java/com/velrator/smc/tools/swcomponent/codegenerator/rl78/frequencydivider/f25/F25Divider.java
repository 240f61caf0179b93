/*
 * Describes one RL78/F25 timer array channel as an allocatable divider: it names itself from its
 * unit and channel numbers, supplies its composite, binding id and three code generators, and
 * shapes its options and pins. initializeOptionSource caches the platform, unit number, channel
 * number and pin count in fields. It then masks input items, renames the noise filter option,
 * masks the slow mode option and attaches value calculators. initializePin reads the cached unit
 * and channel numbers, so it relies on initializeOptionSource having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25.ui.F25DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.DividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The divider to support RL78/F25
 */
public class F25Divider extends AbstractClockDivider {
	String[] listCK0CK1 = { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };
	String[] listCK0CK1CK2 = { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };
	String[] listCK0CK1CK3 = { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };
	/**
	 * The next four fields are assigned only in initializeOptionSource and are read by the pin and
	 * option setup methods.
	 */
	IPlatform platform;
	String unitNo;
	String channelNo;
	int pinCount;
	/**
	 * Set only by setNoiseFilter, and only for unit 0 channels 4 and 5.
	 */
	String noisefilter;



	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25DividerCompositeSource(this);
	}

	protected String getBindingId() {
		return F25DividerConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// Unit and channel are joined after the prefix, so unit "1" and channel "3" give "TAU13".
		// getName builds the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);

	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAU";
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Unit 0 keeps every binding except TO03 on channels 4 and 5. Other units drop both TI03
		// and TO03 and give each remaining binding a TrueCondition before adding it. For example,
		// TO03 on unit 0 channel 2 is added, but on channel 4 it is skipped.
		if ("0".equals(unitNo)) {
			if (!(channelNo.equals("4") || channelNo.equals("5"))) {
				pinSource.addBinding(binding);
			} else {
				if (!binding.getId().equals("TO03")) {
					pinSource.addBinding(binding);
				}
			}
		} else {
			if (!(binding.getId().equals("TI03") || binding.getId().equals("TO03"))) {
				binding.setCondition(new TrueCondition());
				pinSource.addBinding(binding);
			}
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		// The head, body and user code are added in this order, each with its template from the
		// bundle under resource/template/RL78F25.
		code = new F25DividerConfigCHeadCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codeSource.addCode(code);

		code = new F25DividerConfigCBodyCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// The first three setters below read these fields, so they must be assigned first.
		platform = DividerUtility.getPlatform(this);
		unitNo = getChannel(ChannelLevel.Level0);
		channelNo = getChannel(ChannelLevel.Level1);
		pinCount = platform.getPinCount();

		setInputSource(optionSource);
		setNoiseFilter(optionSource);
		setOutputSetting(optionSource);
		setItemValueCalculator(optionSource);
	}

	private void setInputSource(AllocatableOptionSource optionSource) {

		// Masks items of InputSetting so that only the inputs this unit, channel and pin count
		// allow stay selectable; where a single item is left, it is also selected. Units other
		// than 0 and 1 leave the option untouched.
		if (unitNo.equals("0")) {
			// Of the items named here, only TinFixed stays open on these channels.
			if (channelNo.equals("0") || channelNo.equals("2") || channelNo.equals("3") || channelNo.equals("6") || channelNo.equals("7")) {
				optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
				optionSource.getOption("InputSetting").setSelection("TinFixed");
			}
			// Channel 1 keeps Tin, fIL and fSL open.
			if (channelNo.equals("1")) {
				optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
			}
			if (channelNo.equals("4") || channelNo.equals("5")) {
				// On 100 and 80 pin parts, Tin and Ti03 stay open. On 64 and 48 pin parts, channel
				// 4 is reduced to Ti03Fixed while channel 5 keeps Tin and Ti03. Any other pin
				// count reduces both channels to Ti03Fixed.
				if (pinCount == 100 || pinCount == 80) {
					optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
					optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
				} else if (pinCount == 64 || pinCount == 48) {
					if (channelNo.equals("4")) {
						optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
						optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
						optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
						optionSource.getOption("InputSetting").setSelection("Ti03Fixed");
					}
					if (channelNo.equals("5")) {
						optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
						optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
					}
				} else {
					optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
					optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
					optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
					optionSource.getOption("InputSetting").setSelection("Ti03Fixed");
				}
			}
		} else if (unitNo.equals("1")) {
			// Channels 6 and 7 are reduced to TinFixed, and every other channel of unit 1 masks
			// the whole InputSetting option.
			if (!(channelNo.equals("6") || channelNo.equals("7"))) {
				optionSource.getOption("InputSetting").setMasked(true);
			}
			if (channelNo.equals("6") || channelNo.equals("7")) {
				optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
				optionSource.getOption("InputSetting").setSelection("TinFixed");
			}
		}
	}
	private void setNoiseFilter(AllocatableOptionSource optionSource) {

		// Only unit 0 channels 4 and 5 rename the Noiseinput option. The noiseFilterTi03 message
		// is used on 100 and 80 pin parts and for channel 5 on 64 and 48 pin parts. Channel 4 on
		// 64 and 48 pins, and any other pin count, use the For32pin message.
		if (unitNo.equals("0")) {
			if (channelNo.equals("4") || channelNo.equals("5")) {
				if (pinCount == 100 || pinCount == 80) {
					noisefilter = parseChannel(DividerMessages.noiseFilterTi03);
				}
				else if (pinCount == 64 || pinCount == 48)
				{
					if (channelNo.equals("4")) {
						noisefilter = parseChannel(DividerMessages.noiseFilterTi03For32pin);
					}
					else if (channelNo.equals("5")) {
						noisefilter = parseChannel(DividerMessages.noiseFilterTi03);
					}
				}
				else {
					noisefilter = parseChannel(DividerMessages.noiseFilterTi03For32pin);
				}
				optionSource.getOption("Noiseinput").setName(noisefilter);
			}
		}
	}

	private void setOutputSetting(AllocatableOptionSource optionSource) {
		// SlowMode stays unmasked only for channel 1 of any unit, unit 0 channels 6 and 7, and
		// unit 1 channel 3. For example, unit 1 channel 6 masks it.
		if (!"1".equals(channelNo) && !("0".equals(unitNo) && "6".equals(channelNo)) && !("0".equals(unitNo) && "7".equals(channelNo))
				&& !("1".equals(unitNo) && "3".equals(channelNo))) {
			optionSource.getOption("SlowMode").setMasked(true);
		}
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2";
	}



	private void setItemValueCalculator(AllocatableOptionSource optionSource) {

		// The getAnyOption and getAnyItem results are null-checked, so a missing InputSetting
		// option or a missing fIL or fSL item is skipped rather than failing.
		Option optInputSource = optionSource.getAnyOption("InputSetting");
		if (optInputSource != null) {
			Item inputSourceFIL = optInputSource.getAnyItem("fIL");
			if (inputSourceFIL != null) {
				inputSourceFIL.setValueCalculator(new F25fILCalculator());
			}

			Item inputSourceFSL = optInputSource.getAnyItem("fSL");
			if (inputSourceFSL != null) {
				inputSourceFSL.setValueCalculator(new F25fSLCalculator());
			}
		}
	}

}
