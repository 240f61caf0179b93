package com.velrator.smc.swc.cg.rx.gsm.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * the group scan mode component of RX72M with lower pin count
 *
 */
public class RX72MLPCGSM extends RX72MGSM {

	/**
	 * Both flags stay false until lostPinfunction runs at the end of initialize. Masking or tag
	 * cutting before then sees neither set.
	 */
	private boolean is144pin = false;
	private boolean is100pin = false;
	/**
	 * the array of masked AD channel  for gsmCh0 for pin144
	 */
	private String[] ch0MaskList144pin = { "ANx05",
			"ANx06", "ANx07" };
	/**
	 * the array of masked AD channel  for gsmCh0 for pin100
	 */
	private String[] ch0MaskList100pin = { "ANx03", "ANx04",
			"ANx05", "ANx06", "ANx07" };
	/**
	 * the array of masked AD channel  for gsmCh1 for pin100
	 */
	private String[] ch1MaskList100pin = { "ANx00", "ANx04",
			"ANx05", "ANx08", "ANx11", "ANx12", "ANx13", "ANx19", "ANx20" };

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Reads pinCount only after super.initialize has finished.
		lostPinfunction();
	}

	/**
	 * the method is to determine whether the RX72M has lost pin  
	 */
	private void lostPinfunction() {
		// determine the PinCount
		if ("144".equals(pinCount)) {
			is144pin = true;
		}
		if ("100".equals(pinCount)) {
			is100pin = true;
		}
	}

	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		super.maskCh0Options(optionSource);

		// The 144- and 100-pin cases are exclusive, so at most one channel-0 list is added to the
		// parent's masking.
		if (is144pin){
		maskADChanOptionsRX72M(optionSource, ch0MaskList144pin);
		}

		if (is100pin){
		maskADChanOptionsRX72M(optionSource, ch0MaskList100pin);
		}
	}

	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		// The parent's masking is kept here, unlike RX671, and the 100-pin list is applied on top.
		super.maskCh1Options(optionSource);

		if (is100pin){
		maskADChanOptionsRX72M(optionSource, ch1MaskList100pin);
		}
	}

	@Override
	protected boolean cutCha0Tags(TagBinding binding) {

		boolean cut = super.cutCha0Tags(binding);

		if (!cut) {
			if (is144pin){
			cut = cutSamplingTagCheck(binding, ch0MaskList144pin);
			}
		}

		if (!cut) {
			if (is100pin){
			cut = cutSamplingTagCheck(binding, ch0MaskList100pin);
			}
		}
		return cut;
	}

	@Override
	protected boolean cutCha1Tags(TagBinding binding) {

		boolean cut = super.cutCha1Tags(binding);

		if (!cut) {
			if (is100pin){
			cut = cutSamplingTagCheck(binding, ch1MaskList100pin);
			}
		}
		return cut;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		if ("VREFH0".equals(binding.getId()) || "VREFL0".equals(binding.getId())) {

			if ("0".equals(chanNo)) {
				pinSource.addBinding(binding);
			}

		} else if ("PinANEX0".equals(binding.getId()) || "PinANEX1".equals(binding.getId())) {

			// ANEX pins are bound only for channel 1, and never at 100 pins.
			if (!is100pin && "1".equals(chanNo)) {
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}

	/**
	 * remove the sampling control chart
	 * 
	 * @param binding the tag binding
	 * @param maskList the array which is the string of the disable AD Channels
	 * @return the boolean to determine whether the tag is removed
	 */
	private boolean cutSamplingTagCheck(TagBinding binding, String[] maskList) {

		boolean cut = false;

		for (String chan: maskList) {

			// ANx00 is skipped on channel 1, matching maskADChanOptionsRX72M, which leaves
			// ANx00_Sampling unmasked.
			if ("ANx00".equals(chan) && "1".equals(chanNo)) {
				continue;
			}

			if (binding.getId().equals(chan + "_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		return cut;
	}

	/**
	 * Masks the given AD channels and their related options for RX72M
	 * 
	 * @param optionSource the optionSource
	 * @param maskList the array of the AD channels to mask
	 */
	protected void maskADChanOptionsRX72M(AllocatableOptionSource optionSource, String[] maskList) {

		for (String adChan : maskList) {
			// Every option here except _Sampling is dereferenced directly and must exist, as must
			// the ANx item of ComparisionBchannel.
			optionSource.getAnyOption(adChan).setMasked(true);
			optionSource.getAnyOption(adChan + "_Add").setMasked(true);
			optionSource.getAnyOption(adChan + "_CMPA").setMasked(true);
			optionSource.getAnyOption(adChan + "_CMPALEVEL").setMasked(true);
			optionSource.getAnyOption("ComparisionBchannel").getItem(adChan).setMasked(true);
			// ANx00 keeps its sampling option. Other channels mask _Sampling only when present.
			if (!"ANx00".equals(adChan) && optionSource.getAnyOption(adChan + "_Sampling") != null) {
			optionSource.getAnyOption(adChan + "_Sampling").setMasked(true);
			}

		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		super.initializeOptionSource(optionSource);

		setSelfDiagOptName(optionSource);
	}

	/**
	 * Set user selfdiagnosis option name for RX72M 100pin
	 * 
	 * @param optionSource the optionSource
	 */
	private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
		// Only channel 1 at 100 pins, where ANx00 is masked. The whole option name is replaced by
		// a message, not edited.
		if (is100pin && "1".equals(chanNo)) {
			// Display correct AN channel name
			Option selfdiagOpt = optionSource.getAnyOption("ANx00SDF_Sampling");
			selfdiagOpt.setName(Messages.ANx00Selfdiagnosis);
		}
	}

}
