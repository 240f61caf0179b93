/*
 * Configures one timer channel allocatable, identified by a unit (Level0) and a channel (Level1),
 * for code generation. initializeOptionSource records both numbers, then masks options or sets
 * conditions on them by unit and channel. The pin setup and name update later reuse those stored
 * fields, so they rely on it having run first. Three places check TI03 availability through the
 * project's pin information entry. initializeCode registers header, body and user code, each with
 * a template read from the bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22.ui.F22DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class F22DelayCount extends AbstractDelayCount {

	/**
	 * Set in initializeOptionSource. Until then both are null, so every "x".equals check on them
	 * is false and the unit-specific branches stay off.
	 */
	protected String unitNo;
	protected String channelNo;
	protected String templateCode = "resource/template/RL78F22/";

	/**
	 * ClockSource item ids allowed under CK0 or CK1 for unit 1; the next two lists add CK2 and CK3
	 * respectively.
	 */
	String[] listCK0CK1 = new String[] { "FCLK1", "FCLK8", "FCLK32",
			"FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };

	String[] listCK0CK1CK2 = new String[] { "FCLK2", "FCLK4", "FCLK16",
			"FCLK64" };

	String[] listCK0CK1CK3 = new String[] { "FCLK256", "FCLK1024",
			"FCLK4096", "FCLK16384" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22DelayCountCompositeSource(this);
	}

	@Override
	public String getId() {
		// Unit then channel, e.g. unit 0 channel 3 gives "TAU03"; getName returns the same text.
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAU";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.f22";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		unitNo = getChannel(ChannelLevel.Level0);
		channelNo = getChannel(ChannelLevel.Level1);
		Option optClockOperation = optionSource.getAnyOption("OperationClock");
		Option optionInputSrcSetting = optionSource.getAnyOption("InputSrc");
		
		// Mask ModeSetting depending on channel
		if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
			optionSource.getAnyOption("ModeSetting").setMasked(true);
		}

		// Unit 1: mask CK2/CK3 for channels 0,2 and set ClockSource conditions
		if ("1".equals(unitNo)) {
			if ("0".equals(channelNo) || "2".equals(channelNo)) {
				optClockOperation.getAnyItem("CK2").setMasked(true);
				optClockOperation.getAnyItem("CK3").setMasked(true);
			}
			setCondItemClkSrcUnit1(optionSource);
		}

		// Mask Ti03 unless unit 0 channel 4,5 with TI03 available; always mask ELC
		if ("1".equals(unitNo)
				|| ("0".equals(unitNo) && !"4".equals(channelNo) && !"5"
						.equals(channelNo))
				|| null == DelayCountUtility.getPinInfoEntry(getProject())
						.getFun("TI03")) {
			// Any one of three cases masks it: unit 1, unit 0 on a channel other than 4 or 5, or
			// no TI03 pin function. The pin lookup is reached only when the first two are false.
			optionInputSrcSetting.getAnyItem("Ti03").setMasked(true);

		}
		optionInputSrcSetting.getAnyItem("ELCInput").setMasked(true);

		// unitNo =1, mask the InputSrc selection
		if ("1".equals(unitNo)) {
			// Masking the whole option hides InputSrc for unit 1, even though its Ti03 and
			// ELCInput items were already masked above.
			optionInputSrcSetting.setMasked(true);
		}

		// Update names for Ti03
		updateNameTI03(optionSource);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// TI03 is bound only for unit 0 channels 4 and 5, and only when the pin entry lists its
		// function; every other binding is added as is.
		if ("TI03".equals(binding.getId())) {
			if ("0".equals(unitNo) && ("4".equals(channelNo) || "5".equals(channelNo)))
			{
				if (DelayCountUtility.getPinInfoEntry(getProject()).getFun(binding.getFunctionId()) != null) {
					pinSource.addBinding(binding);
				}
			}
		} else {
			pinSource.addBinding(binding);
		}

	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		if ("1".equals(unitNo)) {
			// For unit 1 the TImn binding gets a TrueCondition, so a binding with id TImn must
			// exist in the pin source.
			pinSource.getBinding("TImn").setCondition(new TrueCondition());
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three code units are added in order: header, body, then user code. Bundle.getEntry
		// yields null when the template path is absent from the bundle.
		ICode code = new F22TAUConfigurationCHeadCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry(
				templateCode + "tau.h"));
		codeSource.addCode(code);

		code = new F22TAUConfigurationCBodyCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry(
				templateCode + "tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry(
				templateCode + "tau_user.c"));
		codeSource.addCode(code);

	}

	// Update names for Ti03
	protected void updateNameTI03(AllocatableOptionSource optionSource) {
		// Same unit 0, channel 4 or 5, TI03-present test that leaves Ti03 unmasked above. For unit
		// 0 channel 4, "TI04" in the EnNoise and EdgeSelect names becomes "TI03/TI04".
		if ("0".equals(unitNo)
				&& ("4".equals(channelNo) || "5".equals(channelNo))
				&& null != DelayCountUtility.getPinInfoEntry(getProject()).getFun(
						"TI03")) {
			Option noiseFilter = optionSource.getAnyOption("EnNoise");
			noiseFilter.setName(noiseFilter.getName().replace(
					"TI" + unitNo + channelNo,
					"TI03/TI" + unitNo + channelNo));
			Option edgeSel = optionSource.getAnyOption("EdgeSelect");
			edgeSel.setName(edgeSel.getName().replace(
					"TI" + unitNo + channelNo,
					"TI03/TI" + unitNo + channelNo));
		}
	}

	/**
	 * For unit 1, each ClockSource item named in the three lists gets a new OrCondition over the
	 * listed OperationClock selections. Every listed id must exist as an item.
	 */
	private void setCondItemClkSrcUnit1(AllocatableOptionSource optionSource) {
		Option clockSource = optionSource.getAnyOption("ClockSource");
		Item item;

		for (String itemid : listCK0CK1) {
			item = clockSource.getAnyItem(itemid);
			item.setCondition(new OrCondition("OperationClock", "CK0",
					"OperationClock", "CK1"));
		}

		for (String itemid : listCK0CK1CK2) {
			item = clockSource.getAnyItem(itemid);
			item.setCondition(new OrCondition("OperationClock", "CK0",
					"OperationClock", "CK1", "OperationClock", "CK2"));
		}

		for (String itemid : listCK0CK1CK3) {
			item = clockSource.getAnyItem(itemid);
			item.setCondition(new OrCondition("OperationClock", "CK0",
					"OperationClock", "CK1", "OperationClock", "CK3"));
		}
	}
}
