/*
 * Sets up the option, tag and pin sources for a group-scan-mode component, mainly by hiding or
 * dropping entries the device cannot use. initializeOptionSource masks items of the comparison-B
 * channel option from maskpinOpts, which it inherits and subclasses may set, then prepares items
 * for both start triggers. initializeTag adds a tag binding unless cutdiffTags matches its id
 * against cutBinding. initializePin adds a pin binding only when the project's pin info knows its
 * function id. maskADChanOptions applies the same pin-info test to AD channels and masks each
 * missing channel's related options; the last two helpers build tag bindings and OR conditions for
 * subclasses.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip8;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/*< define class >**************************************************************
 * Class Name     : AbstractGSMIP8
 * Description    : abstract group scan mode base for IP8, extends the AbstractGSM
 *******************************************************************************/
public abstract class AbstractGSMIP8 extends AbstractGSM {

	/**
	 * Tag ids are tested with contains, so an entry such as "AN022" cuts every binding whose id
	 * holds that text, for example "AN022_Sampling".
	 */
	protected String[] cutBinding = new String[] { "AN022", "AN023", "AN027",
			"AN028", "AN029", "AN030", "AN031" };

	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.ip8";
	}

	@Override
	protected void initializeOption(Option option) {
		// Does nothing per option; all masking is done once over the whole source in
		// initializeOptionSource.
		return;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		this.maskCMPBChan(optionSource);
		this.setTriggerOptionItemsX(optionSource.getOption("StartTriggerA"));
		this.setTriggerOptionItemsX(optionSource.getOption("StartTriggerB"));
	}

	protected void maskCMPBChan(AllocatableOptionSource optionSource) {
		// / ComparisionBchannel
		Option optCMPBChan = optionSource.getOption("ComparisionBchannel");
		// Only the items named in maskpinOpts are masked, so the channel list shown depends on
		// what was stored there before this call.
		this.maskdiffOptItems(optCMPBChan, maskpinOpts);
	}

	protected void maskADChanOptions(AllocatableOptionSource optionSource,
			String[] maskList) {
		for (String adChan : maskList) {
			String adChantemp = adChan;
			// Every "x" is replaced, so with chanNo "0" the entry "ANx03" is looked up as "AN003".
			// The options themselves are still masked under the unreplaced name.
			adChantemp = adChantemp.replace("x", chanNo);
			if ((IP1GRPSConstants.getPinInfoEntry(getProject())
					.getFun(adChantemp)) == null) {
				// Only the _Sampling option is checked for null, so it may be absent; the other
				// four options and the comparison-B item are fetched directly.
				optionSource.getOption(adChan).setMasked(true);
				optionSource.getOption(adChan + "_Add").setMasked(true);
				optionSource.getOption(adChan + "_CMPA").setMasked(true);
				optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
				optionSource.getOption("ComparisionBchannel")
						.getItem(adChan).setMasked(true);
				if (optionSource.getOption(adChan + "_Sampling") != null) {
					optionSource.getOption(adChan + "_Sampling").setMasked(true);
				}
			}
		}
	}

	@Override
	protected boolean cutdiffTags(TagBinding binding, String[] options) {
		boolean needCut = false;
		if (options != null) {
			for (String opt : options) {
				String bindingId = binding.getId();
				// "ANx00SDF_Sampling" is never cut, even when it contains one of the given
				// strings.
				if (!"ANx00SDF_Sampling".equals(bindingId)
						&& bindingId.contains(opt)) {
					needCut = true;
					break;
				}
			}
		}
		// Stays false when options is null or empty, or when no string matches.
		return needCut;
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		this.addTriggerTagX(tagSource, "A");
		this.addTriggerTagX(tagSource, "B");
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// A cut binding is simply never added, so it does not appear in the tag source.
		boolean cut = cutdiffTags(binding, cutBinding);
		if (!cut) {
			tagSource.addBinding(binding);
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Pins whose function id has no entry in the project's pin info are skipped without error.
		if ((IP1GRPSConstants.getPinInfoEntry(getProject()).getFun(binding
				.getFunctionId())) == null) {
			return;
		}
		pinSource.addBinding(binding);
	}

	protected TagBinding createTagBinding(String id, String key, String value,
			ICondition condition) {
		TagBinding tagBinding = new TagBinding();
		tagBinding.setId(id);
		tagBinding.setKey(key);
		tagBinding.setValue(value);
		tagBinding.setCondition(condition);

		return tagBinding;
	}

	/**
	 * Null arguments are left out, so with both null the result is an OrCondition with no children
	 * rather than null.
	 */
	protected ICondition orRefCondition(ICondition refCondition1,
			ICondition refCondition2) {
		OrCondition orCondition = new OrCondition();
		if (refCondition1 != null) {
			orCondition.addChild(refCondition1);
		}
		if (refCondition2 != null) {
			orCondition.addChild(refCondition2);
		}
		return orCondition;
	}
}
