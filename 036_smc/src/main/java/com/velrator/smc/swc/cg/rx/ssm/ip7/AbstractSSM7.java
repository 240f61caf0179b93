/*
 * Adapts the generic single-scan-mode component to this AD IP, mainly by dropping inputs that a
 * device does not support. Pins are bound only when the project's pin info has a function for
 * them. Tags whose IDs contain one of the cutBinding channel names are not added.
 * maskADChanOptions masks every per-channel option, and the channel's CMPBChan item, when the
 * channel has no pin function.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Abstract ssm 7
 */
public abstract class AbstractSSM7 extends AbstractSSM {

	/**
	 * differential pin information
	 */
	protected String[] cutBinding = { "AN022", "AN023", "AN027", "AN028",
			"AN029", "AN030", "AN031" };

	/**
	 * set setting ID
	 */
	protected String getSettingId() {
		// Returns this package's name as the setting ID.
		return "com.velrator.smc.swc.cg.rx.ssm.ip7";
	}

	/**
	 * Empty override: this IP adds no options at this step.
	 */
	@Override
	/**
	 * set the option which ip you want
	 */
	protected void setSsmOptions(AllocatableOptionSource optionSource) {

	}

	@Override
	/**
	 * Initialize option source
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// change option structure
		setTriggerOptionItemsX(optionSource);
		setLargerChanName(optionSource);
	}

	/**
	 * Initialize Tag source
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		addADTriggerTagX(tagSource);

	}

	@Override
	/**
	 * Initialize Tag
	 * 
	 * @param tagSource
	 * @param binding
	 */
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		boolean cut = false;
		// The match is by substring on the tag ID. For example, an ID containing "AN028" is cut
		// and never reaches the tag source.
		cut = cutdiffTags(binding, cutBinding);
		if (!cut) {
			tagSource.addBinding(binding);
		}
	}

	@Override
	/**
	 * Initialize Pin
	 * 
	 * @param pinSource
	 * @param binding
	 */
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Get ANxxx LargerANChan VREF
		if (null == IP2SSMConstants.getPinInfoEntry(getProject()).getFun(
				binding.getFunctionId())) {
			// Stops here when the pin info entry has no function for this binding's function ID,
			// so such pins are never added.
			return;
		}
		pinSource.addBinding(binding);
	}

	@Override
	/**
	 * Set mask function for differential pins
	 * 
	 */
	protected boolean cutdiffTags(TagBinding binding, String[] options) {
		boolean needCut = false;
		// A null list cuts nothing and returns false.
		if (null != options) {
			for (String opt : options) {
				String bindingId = binding.getId();
				// if AN Tag
				if (!"ANx00_Sampling".equals(bindingId)) {
					if (bindingId.contains(opt)) {
						needCut = true;
						break;
					}
				}
			}
		}
		return needCut;

	}

	@Override
	protected void addTriggerTags(AllocatableTagSource tagSource) {

	}

	/**
	 * Set mask function for AN pins
	 * 
	 */
	protected void maskADChanOptions(AllocatableOptionSource optionSource,
			String[] maskList) {
		// Each "x" in a list entry is replaced by chanNo to form the function ID looked up in the
		// pin info. The option names themselves keep the "x" form.
		for (String adChan : maskList) {
			String adChantemp = adChan;
			adChantemp = adChantemp.replace("x", chanNo);
			if (null == IP2SSMConstants.getPinInfoEntry(getProject()).getFun(
					adChantemp)) {
				// get the option
				optionSource.getOption(adChan).setMasked(true);
				optionSource.getOption(adChan + "_Add").setMasked(true);
				optionSource.getOption(adChan + "_CMPA").setMasked(true);
				optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
				// get the item of CMPBChan
				optionSource.getOption("CMPBChan").getItem(adChan)
						.setMasked(true);

				// ANx00 is exempt from sampling masking. For other channels, the sampling option
				// is masked only if it exists.
				if (!"ANx00".equals(adChan)) {
					if (null != optionSource.getOption(adChan + "_Sampling")) {
						optionSource.getOption(adChan + "_Sampling").setMasked(
								true);
					}

				}
			}
		}

	}

}
