package com.velrator.smc.swc.cg.rx.gsm.rx671;

import com.velrator.smc.swc.cg.rx.gsm.rx671.ui.RX671GSMCompositeSource;
import com.velrator.smc.swc.cg.rx.gsm.rx72m.RX72MGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * the group scan mode component of RX671
 *
 */
public class RX671GSM extends RX72MGSM {

	/**
	 * the template path of RX671
	 */
	protected String rx671TempDir = "resource/template/RX671";

	/**
	 * the array of disable control option RX671
	 */
	protected String[] rx671MaskList = { "AN000DSHcheck",
			"AN001DSHcheck",
			"AN002DSHcheck",
			"DSH_Sampling",
			"ANLarger_Sampling" };

	/**
	 * the array of masked AD channel  for gsmCh1 for pin 145 and pin 144
	 */
	protected String[] ch1MaskList145_144pin = { "ANx12",
			"ANx13",
			"ANx14",
			"ANx15",
			"ANx16",
			"ANx17",
			"ANx18",
			"ANx19",
			"ANx20" };

	/**
	 * the array of masked AD channel  for gsmCh1 for pin100
	 */
	protected String[] ch1MaskList100pin = { "ANx08",
			"ANx09",
			"ANx10",
			"ANx11",
			"ANx12",
			"ANx13",
			"ANx14",
			"ANx15",
			"ANx16",
			"ANx17",
			"ANx18",
			"ANx19",
			"ANx20" };

	/**
	 * the array of masked AD channel  for gsmCh0 for pin 64 and pin 48
	 */
	protected String[] ch0MaskList64_48pin = { "ANx04",
			"ANx05",
			"ANx06",
			"ANx07" };

	/**
	 * the array of masked AD channel  for gsmCh1 for pin64
	 */
	protected String[] ch1MaskList64pin = { "ANx06",
			"ANx07",
			"ANx08",
			"ANx09",
			"ANx10",
			"ANx11",
			"ANx12",
			"ANx13",
			"ANx14",
			"ANx15",
			"ANx16",
			"ANx17",
			"ANx18",
			"ANx19",
			"ANx20" };

	/**
	 * the array of masked AD channel  for gsmCh1 for pin48
	 */
	protected String[] ch1MaskList48pin = { "ANx00", "ANx01", "ANx06",
			"ANx07", "ANx08", "ANx09", "ANx10", "ANx11", "ANx12", "ANx13",
			"ANx14", "ANx15", "ANx16", "ANx17", "ANx18", "ANx19", "ANx20" };

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after super.initialize, which sets tempDir to the RX72M template path, so RX671
		// templates win. The tempWait of 30.0 set there still applies.
		this.tempDir = rx671TempDir;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671GSMCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		super.initializeOptionSource(optionSource);

		setSelfDiagOptName(optionSource);
	}

	@Override
	protected void maskOptions(AllocatableOptionSource optionSource) {
		// The option mask for RX671
		for (String opt : rx671MaskList) {
			// Masks before super.maskOptions. getOption is dereferenced directly, so every name in
			// rx671MaskList must exist as an option.
			optionSource.getOption(opt).setMasked(true);
		}
		super.maskOptions(optionSource);
	}

	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		super.maskCh0Options(optionSource);

		// Channel 0 gets extra masking only at 64 and 48 pins; other pin counts keep only what the
		// parent masks.
		if ("64".equals(pinCount) || "48".equals(pinCount)) {
			maskADChanOptions(optionSource, ch0MaskList64_48pin);
		}
	}

	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		// super.maskCh1Options is not called here, so channel 1 masking comes only from these
		// lists. A pin count outside 145, 144, 100, 64 and 48 masks nothing.
		if ("145".equals(pinCount) || "144".equals(pinCount)) {
			maskADChanOptions(optionSource, ch1MaskList145_144pin);
		} else if ("100".equals(pinCount)) {
			maskADChanOptions(optionSource, ch1MaskList100pin);
		} else if ("64".equals(pinCount)) {
			maskADChanOptions(optionSource, ch1MaskList64pin);
		} else if ("48".equals(pinCount)) {
			// The 48-pin list includes ANx00, so it goes through the local variant, which leaves
			// ANx00_Sampling unmasked. Masking also covers Extendmode.
			maskADChanOptionsRX671(optionSource, ch1MaskList48pin);
			maskOption(optionSource, "Extendmode");
		}
	}

	/**
	 * Masks the given AD channels and their related options for RX671
	 * 
	 * @param optionSource the optionSource
	 * @param maskList the array of the AD channels to mask
	 */
	private void maskADChanOptionsRX671(AllocatableOptionSource optionSource, String[] maskList) {

		for (String adChan : maskList) {
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan + "_Add").setMasked(true);
			optionSource.getOption(adChan + "_CMPA").setMasked(true);
			optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
			optionSource.getOption("ComparisionBchannel").getItem(adChan).setMasked(true);
			// ANx00 keeps its sampling option even when the channel is masked. Other channels mask
			// _Sampling only if such an option exists.
			if (!"ANx00".equals(adChan) && optionSource.getOption(adChan + "_Sampling") != null) {
			optionSource.getOption(adChan + "_Sampling").setMasked(true);
			}
		}
	}

	/**
	 * Set user selfdiagnosis option name for RX671
	 * 
	 * @param optionSource the optionSource
	 */
	private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
		// Applies only to channel 1 at 48 pins. The option must exist, and only the "AN100/" part
		// of its name is removed.
		if ("1".equals(chanNo) && "48".equals(pinCount)) {
			// Display correct AN channel name
			Option selfdiagOpt = optionSource.getOption("ANx00SDF_Sampling");
			selfdiagOpt.setName(selfdiagOpt.getName().replace("AN100/", ""));
		}
	}

	@Override
	protected boolean cutCha0Tags(TagBinding binding) {

			boolean cut = super.cutCha0Tags(binding);
			if (!cut) {
				if ("64".equals(pinCount) || "48".equals(pinCount)) {
					cut = cutSamplingTagCheck(binding, ch0MaskList64_48pin);
				}
			}

			return cut;
	}

	@Override
	protected boolean cutCha1Tags(TagBinding binding) {
			boolean cut = super.cutCha1Tags(binding);

		// This tag is always cut on channel 1, whatever the parent decided, in line with
		// ANLarger_Sampling being masked in rx671MaskList.
		if ("ANLarger_Sampling_Tag".equals(binding.getId())) {

			cut = true;
		}

		if (!cut) {
			if ("145".equals(pinCount) || "144".equals(pinCount)) {
				cut = cutSamplingTagCheck(binding, ch1MaskList145_144pin);
			} else if ("100".equals(pinCount)) {
				cut = cutSamplingTagCheck(binding, ch1MaskList100pin);

			} else if ("64".equals(pinCount)) {
				cut = cutSamplingTagCheck(binding, ch1MaskList64pin);
			} else if ("48".equals(pinCount)) {
				cut = cutSamplingTagCheck(binding, ch1MaskList48pin);
			}
		}

		return cut;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// VREFH0/VREFL0 are bound only on channel 0. PinANEX0/1 are bound only on channel 1 and
		// never at 48 pins. Every other pin is always bound.
		if ("VREFH0".equals(binding.getId()) || "VREFL0".equals(binding.getId())) {

			if ("0".equals(chanNo)) {
				pinSource.addBinding(binding);
			}

		} else if ("PinANEX0".equals(binding.getId()) || "PinANEX1".equals(binding.getId())) {

			if (!"48".equals(pinCount) && "1".equals(chanNo)) {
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

			// ANx00 is skipped on channel 1, matching the option mask that leaves ANx00_Sampling
			// in place. With the 48-pin list, ANx00_Sampling_Tag stays and ANx01_Sampling_Tag is
			// cut.
			if ("ANx00".equals(chan) && "1".equals(chanNo)) {
				continue;
			}

			// Matches the exact id, e.g. "ANx06" cuts only "ANx06_Sampling_Tag".
			if (binding.getId().equals(chan + "_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		return cut;
	}

}
