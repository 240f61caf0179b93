/*
 * Specializes a single-scan-mode AD component by pin count. For "64" or "48" it hides a fixed list
 * of AN channel ids in the options and in the CMPBChan option's items, and cuts the matching tags.
 * For any other pin count nothing is masked and every tag goes through the parent. pinCount is
 * inherited state read by each masking path. It also supplies this variant's deserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractSSM2B extends AbstractSSM{

	/**
	 * Ids hidden on 64 pins; maskdiffpinCMPBChanItems dereferences getItem's result directly, so
	 * each id is expected to be an item of CMPBChan.
	 */
	protected String[]	mask64pinOpts	= { "ANx05", "ANx07", "AN022",
			"AN023", "AN024", "AN025", "AN026", "AN027", "AN028", "AN029",
			"AN030", "AN031" };
	/**
	 * The 48-pin list holds every 64-pin id plus ANx03, ANx04, AN016 and AN021, 16 ids against 12.
	 */
	protected String[]	mask48pinOpts	= { "ANx03", "ANx04", "ANx05",
			"ANx07", "AN016", "AN021", "AN022", "AN023", "AN024", "AN025",
			"AN026", "AN027", "AN028", "AN029", "AN030", "AN031" };

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2b";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The parent builds the option source first, so CMPBChan exists before its items are
		// masked.
		AllocatableOptionSource optsource = super.initializeOptions();
		maskCMPBChan(optsource);
		return optsource;
	}

	protected void maskCMPBChan(AllocatableOptionSource optsource) {
		Option optCMPBChan = optsource.getOption("CMPBChan");
		// Putting the literal first keeps a null pinCount from throwing; any value other than "64"
		// or "48" leaves CMPBChan untouched.
		if ("64".equals(pinCount)) {
			maskdiffpinCMPBChanItems(optCMPBChan, mask64pinOpts);
		} else if ("48".equals(pinCount)) {
			maskdiffpinCMPBChanItems(optCMPBChan, mask48pinOpts);
		}
	}

	protected void maskdiffpinCMPBChanItems(Option option, String[] options) {
		for (String opt : options) {
			option.getItem(opt).setMasked(true);
		}
	}

	/**
	 * Per-option hook that applies the pin-count list through the inherited maskdiffOpts.
	 */
	protected void initializeOption(Option option) {
		maskOptions(option);
	}

	protected void maskOptions(Option option) {
		if ("64".equals(pinCount)) {
			maskdiffOpts(option, mask64pinOpts);
		} else if ("48".equals(pinCount)) {
			maskdiffOpts(option, mask48pinOpts);
		}
	}

	protected String[]							wordDynamicTag		= { "Cmp0A",
			"Cmp1A", "Cmp0B", "Cmp1B"		};

	@Override
	protected void initializeTag(AllocatableTagSource tagsource,
			TagBinding tagbingding) {
		// cuted stays false for other pin counts, so the parent handles the tag; when cutdiffTags
		// reports a cut, the parent step is skipped.
		boolean cuted = false;
		if ("64".equals(pinCount)) {
			cuted = cutdiffTags(tagbingding, mask64pinOpts);
		} else if ("48".equals(pinCount)) {
			cuted = cutdiffTags(tagbingding, mask48pinOpts);
		}
		if (!cuted) {
			super.initializeTag(tagsource, tagbingding);
		}
	}

	/**
	 * For each channel id, masks its option, its _Add, _CMPA and _CMPALEVEL companions, and its
	 * CMPBChan item; these lookups are dereferenced directly, so each must exist.
	 */
	protected void maskADChanOptions(AllocatableOptionSource optionsource,
			String[] maskeChanOt) {
		for (String opt : maskeChanOt) {

			optionsource.getOption(opt).setMasked(true);
			optionsource.getOption(opt + "_Add").setMasked(true);
			optionsource.getOption(opt + "_CMPA").setMasked(true);
			optionsource.getOption(opt + "_CMPALEVEL").setMasked(true);

			optionsource.getOption("CMPBChan").getItem(opt)
					.setMasked(true);
			// _Sampling is masked only when that option exists and the channel is not ANx00.
			if (!"ANx00".equals(opt)
					&& (optionsource.getOption(opt + "_Sampling") != null)) {
				optionsource.getOption(opt + "_Sampling").setMasked(true);
			}
		}
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// The deserializer is bound to this allocatable, so it can restore this component's saved
		// settings.
		return new SSMAllocatableDeserializer2B(this);
	}
}
