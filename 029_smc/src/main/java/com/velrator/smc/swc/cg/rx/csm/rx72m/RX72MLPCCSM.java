/*
 * Narrows the RX72M continuous scan mode for reduced pin-count packages. It derives three flags
 * from the inherited pin count and channel number and hides unavailable analog inputs in several
 * ways. These inputs are masked as options, dropped as sampling tags and excluded from pin
 * bindings. For 100-pin channel 1, the larger-sampling option and tag become conditional on
 * ANx16–ANx18. That case also relabels the ANx00 sampling option. The flags are set once in
 * initialize, and every later hook reads them.
 */
package com.velrator.smc.swc.cg.rx.csm.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MLPCCSM extends RX72MCSM {

	/**
	 * This flag and the two below start false and are only ever set to true, in lostPinfunction.
	 */
	private boolean is144pin = false;

	private boolean is100pin = false;

	private boolean is100pinCh1 = false;

	/**
	 * Channel IDs masked on channel 0 of the 144-pin package; the 100-pin lists follow the same
	 * form.
	 */
	private String[] ch0MaskList144pin = {
			"ANx05", "ANx06", "ANx07"
	};

	private String[] ch0MaskList100pin = {
			"ANx03","ANx04","ANx05","ANx06","ANx07"
	};

	/**
	 * Includes ANx00, but on channel 1 its sampling tag and sampling option are deliberately kept
	 * (see cutSamplingTagCheck and maskADChanOptionsRX72M).
	 */
	private String[] ch1MaskList100pin = {
			"ANx00", "ANx04", "ANx05","ANx08","ANx11","ANx12","ANx13","ANx19","ANx20"
	};

	/*Sampling Name*/
	protected String anLargeChan;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// pinCount and chanNo are not assigned in this class, so the flags are computed only after
		// the superclass initialization.
		super.initialize(parent, allocator);
		lostPinfunction();
		// Update Sampling for AN name
		updateAnSamplName();
	}

	private void lostPinfunction() {
		// Literal-first comparisons give false rather than failing when pinCount or chanNo is
		// null.
		if ("144".equals(pinCount)) {
			is144pin = true;
		}

		if ("100".equals(pinCount)) {
			is100pin = true;
		}

		if (("100".equals(pinCount)) && ("1".equals(chanNo))) {
			is100pinCh1 = true;
		}
	}

	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		super.maskCh0Options(optionSource);
		if (is144pin) {
			maskADChanOptionsRX72M(optionSource, ch0MaskList144pin);
		}
		if (is100pin) {
			maskADChanOptionsRX72M(optionSource, ch0MaskList100pin);
		}
	}

	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		super.maskCh1Options(optionSource);
		if (is100pin) {
			maskADChanOptionsRX72M(optionSource, ch1MaskList100pin);
			// Beyond the channel list, 100-pin channel 1 also hides the Extendmode option.
			maskOption(optionSource,"Extendmode");
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		updateOptCondANLarger(optionSource);
		setOptAnSamplName(optionSource);
	}

	private void updateOptCondANLarger(AllocatableOptionSource optionSource) {
		if (is100pinCh1) {
			Option ANLarger = optionSource.getAnyOption("ANLarger_Sampling");
			// The option becomes conditional on any of ANx16, ANx17 or ANx18 being set to "Use".
			ANLarger.setCondition(new OrCondition("ANx16","Use","ANx17","Use","ANx18","Use"));
		}
	}

	@Override
	protected boolean cutCha0Tags(TagBinding binding) {
		// Only tags the superclass keeps are tested further; a tag already cut stays cut.
		boolean cut = super.cutCha0Tags(binding);
		// Sampling tags of unavailable channels
		if (!cut && is144pin) {
			cut = cutSamplingTagCheck(binding, ch0MaskList144pin);
		}
		if (!cut && is100pin) {
			cut = cutSamplingTagCheck(binding, ch0MaskList100pin);
		}
		return cut;
	}

	@Override
	protected boolean cutCha1Tags(TagBinding binding) {
		boolean cut = super.cutCha1Tags(binding);
		// Sampling tags of unavailable channels
		if (!cut && is100pin) {
			cut = cutSamplingTagCheck(binding, ch1MaskList100pin);
		}
		return cut;
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		updateTagCondANLarger(tagSource);
	}

	private void updateTagCondANLarger(AllocatableTagSource tagSource) {
		if (is100pinCh1) {
			TagBinding tagAnlager = tagSource.getTag("ANLarger_Sampling_Tag");
			// Uses the binding-package OrCondition, distinct from the setting-package one used for
			// options, with the same three channel conditions.
			tagAnlager.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition("ANx16","Use","ANx17","Use","ANx18","Use"));
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// VREFH0 and VREFL0 are kept only on channel 0, and all other pins except PinANEX0 and
		// PinANEX1 are kept. Those two survive only on channel 1 of a package other than 100-pin:
		// a 144-pin channel 1 keeps them, a 100-pin channel 1 or any channel 0 drops them.
		if ("VREFH0".equals(binding.getId()) || "VREFL0".equals(binding.getId())) {
			if ("0".equals(chanNo)) {
				pinSource.addBinding(binding);
			}
		} else if (!"PinANEX0".equals(binding.getId()) && !"PinANEX1".equals(binding.getId())) {
			pinSource.addBinding(binding);
		} else if (!is100pin && "1".equals(chanNo)) {
			pinSource.addBinding(binding);
		}
	}

	private boolean cutSamplingTagCheck(TagBinding binding, String[] maskList) {
		boolean cut = false;
		for (String chan : maskList) {
			// ANx00 is skipped on channel 1, so its sampling tag is never cut there.
			if ("ANx00".equals(chan) && "1".equals(chanNo)) {
				continue;
			}
			// A channel such as "ANx05" matches only the tag ID "ANx05_Sampling_Tag".
			if (binding.getId().equals(chan+"_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		return cut;
	}

	private void maskADChanOptionsRX72M(AllocatableOptionSource optionSource, String[] maskList) {
		for (String adChan : maskList) {
			optionSource.getAnyOption(adChan).setMasked(true);
			optionSource.getAnyOption(adChan + "_Add").setMasked(true);
			optionSource.getAnyOption(adChan + "_CMPA").setMasked(true);
			optionSource.getAnyOption(adChan + "_CMPALEVEL").setMasked(true);
			// CMPBChan option: cannot have CMPB
			optionSource.getAnyOption("CMPBChan").getItem(adChan).setMasked(true);
			// Only the sampling option is checked for presence. ANx00's is left visible so
			// setOptAnSamplName can relabel it.
			if (!"ANx00".equals(adChan) && optionSource.getAnyOption(adChan + "_Sampling") != null) {
				optionSource.getAnyOption(adChan + "_Sampling").setMasked(true);
			}
		}
	}

	/**
	 * AN Sampling name
	 */
	protected void updateAnSamplName() {
		for (int i=0; i<s12adChaninfor.size(); i++) {
			// The first entry whose sampling ID matches "ANLarger", ignoring case, wins.
			if ("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).getSamplingID())) {
				anLargeChan = s12adChaninfor.get(i).getSampling();
				break;
			}
		}
	}

	protected void setOptAnSamplName(AllocatableOptionSource optionSource) {
		Option anLarge = optionSource.getOption("ANLarger_Sampling");
		if (anLarge != null) {
			// Runs after the inherited option setup in initializeOptionSource, setting the name
			// from the channel table, possibly to null.
			anLarge.setName(anLargeChan);
		}
		if (is100pinCh1) {
			Option selfdiagOpt = optionSource.getOption("ANx00_Sampling");
			selfdiagOpt.setName(Messages.ANx00Selfdiagnosis);
		}
	}

}
