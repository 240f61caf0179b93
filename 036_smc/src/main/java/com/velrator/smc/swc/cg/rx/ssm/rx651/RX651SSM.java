/*
 * Adapts the inherited single scan mode generator to the RX651: it swaps in the RX651 template
 * directory, masks A/D channel options and drops channel-1 tags by pin count, rewrites four
 * comparison interrupt tag values, and installs the RX651 deserializer. initialize must run before
 * initializeTagSource, because modifiedTags is filled in initialize and only read when the tag
 * source is set up. Pin counts other than "64" and "100" get only the inherited masking and
 * cutting.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx651;

import com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;

public class RX651SSM extends RX72MSSM {
	/**
	 * Copied into the inherited tempDir in initialize, after super.initialize, so it replaces
	 * whatever directory the base class set.
	 */
	private String rx651TempDir = "resource/template/RX651"; //$NON-NLS-1$
	/**
	 * Each entry is a pair {binding id, replacement tag value}. initialize appends four pairs on
	 * every call, so a repeated call only sets the same values again.
	 */
	private ArrayList<String[]> modifiedTags = new ArrayList<String[]>();
	protected String[] ch0MaskADChanList64pin = new String[] {"ANx04", "ANx05", "ANx06", "ANx07"};
	/**
	 * Includes ANx00, but cutCha1TagsRX651 skips ANx00, so on 64 pins its option is masked while
	 * its sampling tag is kept unless the base class cuts it.
	 */
	protected String[] ch1MaskADChanList64pin = new String[] {"ANx00", "ANx01", "ANx02", "ANx03",
		 "ANx04", "ANx05", "AN108", "AN109", "AN114", "AN115", "AN116", "AN117", "AN118",
		 "AN119", "AN120"};
	/**
	 * The same seven channels that end the 64-pin list.
	 */
	protected String[] ch1MaskADChanList100pin = new String[] {"AN114", "AN115", "AN116", "AN117", "AN118",
		 "AN119", "AN120"};

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		this.tempDir = this.rx651TempDir;
		//tied the tags for comparison interrupt options
		modifiedTags.add(new String[] {"CMPAIE_Uncheck", "_0000_AD_COMPARISON_INTERRUPTA_DISABLE"});
		modifiedTags.add(new String[] {"CMPAIE_Check", "_8000_AD_COMPARISON_INTERRUPTA_ENABLE"});
		modifiedTags.add(new String[] {"CMPBIE_Uncheck", "_0000_AD_COMPARISON_INTERRUPTB_DISABLE"});
		modifiedTags.add(new String[] {"CMPBIE_Check", "_2000_AD_COMPARISON_INTERRUPTB_ENABLE"});
	}

	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		super.maskCh0Options(optionSource);
		//Mask ANx0X for 64 pin
		if ("64".equals(this.pinCount)){
			// Only 64-pin parts lose ANx04 to ANx07 on channel 0. Putting the literal first keeps
			// the check false, not failing, when pinCount is null.
			maskADChanOptions(optionSource, this.ch0MaskADChanList64pin);
		}
	}

	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		super.maskCh1Options(optionSource);
		// The two branches exclude each other, so at most one mask list is applied on top of the
		// base masking.
		if ("100".equals(this.pinCount)){
			maskCh1OptionsRX651(optionSource, this.ch1MaskADChanList100pin);
		} else if ("64".equals(this.pinCount)){
			maskCh1OptionsRX651(optionSource, this.ch1MaskADChanList64pin);
		}
	}
	
	/**
	 * Masks each listed channel option, then the temperature and internal reference option, for
	 * both the 64- and 100-pin cases.
	 */
	private void maskCh1OptionsRX651(AllocatableOptionSource optionSource,
			String[] maskList){
		// Target ANx_x_Sampling
		maskADChanOptions (optionSource, maskList);
		
		// Target Temperature Detection Options
		Option anLargerOpt = optionSource.getOption("ANLarger_Sampling"); //$NON-NLS-1$
		// A missing option is skipped rather than treated as an error.
		if (null != anLargerOpt) {
			anLargerOpt.setMasked(true);
		}
		
	}
	

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// Runs after the base setup so the base tags already exist and the RX651 values overwrite
		// theirs.
		this.updateTagValue(tagSource);
	}
	
	private void updateTagValue(AllocatableTagSource tagSource){
		// Looks up each binding id in order and sets its new value; ids with no tag are skipped
		// silently.
		for (int i = 0; i < this.modifiedTags.size(); i++){
			String bindingId = this.modifiedTags.get(i)[0];
			String newValue = this.modifiedTags.get(i)[1];
			TagBinding tag = tagSource.getTag(bindingId);
			if (null != tag) {
				tag.setValue(newValue);
			}
		}
	}

	@Override
	protected boolean cutCha1Tags(TagBinding binding) {
		// The RX651 lists are checked only when the base class keeps the tag, so a base decision
		// to cut always stands.
		boolean cut = super.cutCha1Tags(binding);
		if (!cut && "100".equals(this.pinCount)){
			cut = cutCha1TagsRX651(binding, cut, this.ch1MaskADChanList100pin);
		}
		if (!cut && "64".equals(this.pinCount)){
			cut = cutCha1TagsRX651 (binding, cut, this.ch1MaskADChanList64pin);
		}
		return cut;
	}

	/**
	 * Both callers pass cut as false, so the result is true only on a match. For example, on 100
	 * pins "AN114_Sampling_Tag" is cut, while on 64 pins "ANx00_Sampling_Tag" is not.
	 * "ANLarger_Sampling_Tag" is cut on either pin count, whatever the list holds.
	 */
	private boolean cutCha1TagsRX651(TagBinding binding, boolean cut, String[] maskList){
		for (String chan : maskList){
			if("ANx00".equals(chan)){
				continue;
			}
			if (binding.getId().equals(chan+"_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		// temperature and internal reference voltage options
		if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
			cut = true;
		}
		return cut;
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// Hands this generator to the deserializer, which reads its channel list from the RX651
		// subclass.
		return new RX651SSMAllocatableDeserializer(this);
	}

}
