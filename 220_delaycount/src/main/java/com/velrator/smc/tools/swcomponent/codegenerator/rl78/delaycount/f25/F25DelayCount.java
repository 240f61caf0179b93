/*
 * Describes one F25 timer array channel as a delay-count allocatable, with id and name "TAU" plus
 * unit and channel digits, so unit 0 channel 3 is "TAU03". Option setup masks the mode,
 * input-source and ELC choices by unit and channel, and it also stores unitNo and channelNo, which
 * the pin methods read. initializeOptionSource therefore has to run before them. Pin and tag
 * bindings are filtered, three code templates are registered, and a deserializer that rewrites an
 * older InputSrc value is supplied.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25.ui.F25DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class F25DelayCount extends AbstractDelayCount {

	/**
	 * Set only in initializeOptionSource; until then they are null, and parseInt on a null
	 * channelNo throws.
	 */
	protected String unitNo;
	protected String channelNo;

	private String F25BindingID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.f25";
	String[] listCK0CK1 = new String[] { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192",
			"FCLK32768" };
	String[] listCK0CK1CK2 = new String[] { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };
	String[] listCK0CK1CK3 = new String[] { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25DelayCountCompositeSource(this);
	}

	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAU";
	}

	@Override
	protected String getBindingId() {
		return F25BindingID;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// These assignments feed initializePin and initializePinSource, which have no other source
		// for the numbers.
		unitNo = getChannel(ChannelLevel.Level0);
		channelNo = getChannel(ChannelLevel.Level1);
		Option optionInputSrcSetting = optionSource.getOption("InputSrc");
		// ModeSetting stays usable only for channels 1 and 3, as in the F23/F24 panel.
		if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
			optionSource.getOption("ModeSetting").setMasked(true);
		}
		// The Ti03 input choice is masked for unit 1 and for unit 0 channels other than 4 and 5.
		if ("1".equals(unitNo) || "0".equals(unitNo) && !"4".equals(channelNo) && !"5".equals(channelNo)) {
			optionInputSrcSetting.getItem("Ti03").setMasked(true);
		}
		// ELCInput is masked for unit 0 channels above 3 and for unit 1; elsewhere it gets a
		// checker that raises an error unless the clock source is FCLK1.
		if ("0".equals(unitNo) && Integer.parseInt(channelNo) > 3 || "1".equals(unitNo)) {
			optionInputSrcSetting.getItem("ELCInput").setMasked(true);
		} else {
			optionInputSrcSetting.getItem("ELCInput").setIssueChecker(new F25StaticItemIssueChecker());
		}
		// Unit 1 channels 0 to 5 lose the whole InputSrc option, matching the panel, which
		// disposes that group.
		if ("1".equals(unitNo) && Integer.parseInt(channelNo) < 6) {
			optionInputSrcSetting.setMasked(true);
		}

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Unit 0 channel 3 drops the TImn pin binding and keeps all others; every other channel
		// keeps all bindings.
		if ("0".equals(unitNo) && "3".equals(channelNo)) {
			if (!"TImn".equals(binding.getId())) {
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		// On unit 0 channel 3 the TI03 pin applies only while InputSrc selects Tin.
		if ("0".equals(unitNo) && "3".equals(channelNo)) {
			SelectionCondition pinCond = new SelectionCondition("InputSrc", "Tin");
			PinBinding Ti03PinBinding = pinSource.getBinding("TI03");
			Ti03PinBinding.setCondition(pinCond);
		}
		// parseInt is evaluated before the unit test here, so channelNo must be numeric for every
		// unit; unit 1 channels 0 to 5 always use TImn.
		if (Integer.parseInt(channelNo) < 6 && "1".equals(unitNo)) {
			PinBinding TinPinBinding = pinSource.getBinding("TImn");
			TinPinBinding.setCondition(new TrueCondition());
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Any tag binding whose id contains "_TPS1" is left out.
		if (!binding.getId().contains("_TPS1")) {
			tagSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Header, body and user code are added in that order, each with its template from the
		// RL78F25 folder of the bundle.
		ICode code;
		// H
		code = new F25TAUConfigurationCHeadCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codeSource.addCode(code);
		// c
		code = new F25TAUConfigurationCBodyCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codeSource.addCode(code);
		// user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// Supplies the deserializer that turns a saved "Elc" InputSrc selection into "ELCInput"
		// before loading.
		return new F25DelayCountDeserializer(this);
	}

}
