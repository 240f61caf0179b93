/*
 * Adapts the RX72MGSM group scan mode component to the RX651 device. It points the template
 * directory to its own folder and masks A/D channel options by pin count, "64" or "100". It cuts
 * the matching channel 1 sampling tags, and after the base tag source is set up it rewrites the
 * values of twelve tag bindings listed in modifiedTags. Its deserializer renames option ids from
 * older saved settings.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx651;

import com.velrator.smc.swc.cg.rx.gsm.rx72m.RX72MGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;

public class RX651GSM extends RX72MGSM {

	/**
	 * Assigned to tempDir after super.initialize, so it overrides whatever directory the base set.
	 */
	private String							rx651TempDir								= "resource/template/RX651";

	/**
	 * Pairs of binding id and replacement value, filled in initialize and read by updateTagValue.
	 */
	private ArrayList<String[]>				modifiedTags								= new ArrayList<String[]>();

	/**
	 * Four channel 0 entries masked only on the 64-pin package.
	 */
	protected String[]			ch0MaskADChanList64pin				= new String[]{"ANx04","ANx05","ANx06","ANx07"};
	/**
	 * Fifteen channel 1 entries for 64 pins; the 100-pin list below masks only the seven entries
	 * ANx14 to ANx20.
	 */
	protected String[]			ch1MaskADChanList64pin				= new String[]{"ANx00","ANx01","ANx02","ANx03",
																				   "ANx04","ANx05","ANx08","ANx09",
																				   "ANx14","ANx15","ANx16","ANx17",
																				   "ANx18","ANx19","ANx20"};
	protected String[]			ch1MaskADChanList100pin				= new String[]{"ANx14","ANx15","ANx16","ANx17",
																				   "ANx18","ANx19","ANx20"};
	
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		tempDir = rx651TempDir;
		// Each call to initialize appends these pairs again, so the list grows with repeated
		// calls.
		modifiedTags.add(new String[] {"CMPAIE_Uncheck", "_0000_AD_COMPARISON_INTERRUPTA_DISABLE"});
		modifiedTags.add(new String[] {"CMPAIE_Check", "_8000_AD_COMPARISON_INTERRUPTA_ENABLE"});
		modifiedTags.add(new String[] {"CMPBIE_Uncheck", "_0000_AD_COMPARISON_INTERRUPTB_DISABLE"});
		modifiedTags.add(new String[] {"CMPBIE_Check", "_2000_AD_COMPARISON_INTERRUPTB_ENABLE"});
		modifiedTags.add(new String[] {"PGS_NoPriority", "_0000_AD_GPAPRIORITY_DISABLE"});
		modifiedTags.add(new String[] {"PGS_WithPriority", "_0001_AD_GPAPRIORITY_ENABLE"});
		modifiedTags.add(new String[] {"GBRSCN_NoAction", "_0000_AD_GPBRESTART_DISABLE"});
		modifiedTags.add(new String[] {"GBRSCN_Restart", "_0002_AD_GPBRESTART_ENABLE"});
		modifiedTags.add(new String[] {"GBRP_NoContinue", "_0000_AD_GPBSCSCS_DISABLE"});
		modifiedTags.add(new String[] {"GBRP_Continue", "_8000_AD_GPBSCSCS_ENABLE"});
		modifiedTags.add(new String[] {"LGRRS_Restart_1st", "_0000_AD_RESTART_START_CHANNEL"});
		modifiedTags.add(new String[] {"LGRRS_Restart_Incomplete", "_4000_AD_RESTART_INCOMPLETED_CHANNEL"});

	}
	
	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		super.maskCh0Options(optionSource);
		// Any pin count other than "64" keeps only the base masking.
		if ("64".equals(pinCount)) {
			maskADChanOptions(optionSource, ch0MaskADChanList64pin);
		}
	}
	
	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		super.maskCh1Options(optionSource);
		// Only "100" and "64" add masking; other pin counts leave channel 1 as the base set it.
		if ("100".equals(pinCount)) {
			maskCh1OptionsRX651(optionSource, ch1MaskADChanList100pin);
		}else if("64".equals(pinCount)){
			maskCh1OptionsRX651(optionSource, ch1MaskADChanList64pin);
		}
	}

	private void maskCh1OptionsRX651(AllocatableOptionSource optionSource, String[] maskList) {
		maskADChanOptions(optionSource, maskList);
		// The larger sampling option is masked on both packages, but only if the option source
		// defines it.
		Option anLargerOpt = optionSource.getOption("ANLarger_Sampling");
		if (anLargerOpt != null) {
			anLargerOpt.setMasked(true);
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		updateTagValue(tagSource);
	}

	private void updateTagValue(AllocatableTagSource tagSource) {
		// Rewrites only pairs already added by initialize; any tag id the source lacks is skipped.
		for (int i = 0; i < modifiedTags.size(); i++) {
			String bindingId = modifiedTags.get(i)[0];
			String newValue = modifiedTags.get(i)[1];
			TagBinding tag = tagSource.getTag(bindingId);
			if (tag != null) {
				tag.setValue(newValue);
			}
		}

	}
	
	@Override
	protected boolean cutCha1Tags(TagBinding binding) {
		// Later checks run only while nothing has cut the binding yet, and pinCount matches at
		// most one list. For example, with "64", "ANx00_Sampling_Tag" is cut, while with "100" it
		// is not in the list and survives unless the base cuts it.
		boolean cut = super.cutCha1Tags(binding);
		if (!cut && "100".equals(pinCount)) {
			cut = cutCha1TagsRX651(binding, cut, ch1MaskADChanList100pin);
		}
		if (!cut && "64".equals(pinCount)) {
			cut = cutCha1TagsRX651(binding, cut, ch1MaskADChanList64pin);
		}
		return cut;
	}

	/**
	 * Both callers pass cut as false. The result is true when the id equals a listed channel plus
	 * "_Sampling_Tag", or is "ANLarger_Sampling_Tag" whatever the list.
	 */
	private boolean cutCha1TagsRX651(TagBinding binding, boolean cut, String[] maskList) {
		for (String chan : maskList) {
			if (binding.getId().equals(chan + "_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
			cut = true;
		}
		return cut;
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// The deserializer is bound to this component.
		return new RX651GSMAllocatableDeserializer(this);
	}
}
