/*
 * Post-processes the base continuous scan mode setup for one device family. Option setup runs in a
 * fixed order: hide the channel options the current pin count lacks, fill the placeholder in the
 * ANLarger_Sampling label, then append the start-trigger choices. Tag setup adds one TRSA binding
 * per synchronized trigger and disables the tags of the same hidden channels. Subclasses supply
 * the four per-pin-count mask arrays, and pinCount comes from the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractCSM4 extends AbstractCSM{
	protected String[]  mask64pinOpts;
	protected String[]  mask48pinOpts;
	protected String[]  mask40pinOpts;
	protected String[]  mask36pinOpts;

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		maskOptions(optionSource);
		setANLargerSamplingOption(optionSource);
		setTriggerOptionItems(optionSource);
		return optionSource;
	}

	@Override
	protected void maskOptions(AllocatableOptionSource optionSource) {
		// The constant sits on the left, so a null or unlisted pinCount matches no branch and
		// leaves every channel option visible.
		if("64" .equals(pinCount)){
			maskChanOptions(optionSource,mask64pinOpts);
		}else if("48" .equals(pinCount)){
			maskChanOptions(optionSource,mask48pinOpts);
		}else if("40" .equals(pinCount)){
			maskChanOptions(optionSource,mask40pinOpts);
		}else if("36" .equals(pinCount)){
			maskChanOptions(optionSource,mask36pinOpts);
		}
	}
	/**
	 * Each entry is a channel ID such as "ANx05". The channel option and its "_Add" companion are
	 * both masked. "ANx05_Sampling" is masked only if it exists, since not every channel has its
	 * own sampling option.
	 */
	protected void maskChanOptions(AllocatableOptionSource optionSource,String[] maskList) {
		for(String adChan : maskList){
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan+"_Add").setMasked(true);
			if(optionSource.getOption(adChan+"_Sampling") != null){
				optionSource.getOption(adChan+"_Sampling").setMasked(true);
			}
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// Base tags must exist before trigger tags are added and hidden channels' tags are
		// disabled. The pin-count choice mirrors maskOptions, so options and tags stay in step.
		AllocatableTagSource tagSource = super.initializeTags();
		addADTriggerTag(tagSource);
		if("64" .equals(pinCount)){
			cutdiffTags(tagSource,mask64pinOpts);
		}else if("48" .equals(pinCount)){
			cutdiffTags(tagSource,mask48pinOpts);
		}else if("40" .equals(pinCount)){
			cutdiffTags(tagSource,mask40pinOpts);
		}else if("36" .equals(pinCount)){
			cutdiffTags(tagSource,mask36pinOpts);
		}
		return tagSource;
	}
	/**
	 * Entry i of valuesRX11xTrigger_Sync pairs with entry i of RX11xTriggerTag_Sync. For i = 0
	 * this gives id "TRSA_TRGA0N", key "TRSA" and value "_0100_AD_TRSA_TRG0AN", bound to
	 * StartTrigger selecting "TRGA0N". All nine bindings share key TRSA and differ only by
	 * condition. Software and ADTRG get none because they are absent from the sync list.
	 */
	protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource){
		for(int i = 0 ; i < valuesRX11xTrigger_Sync.length  ; i++){
			TagBinding tagTRSA = new TagBinding();
			tagTRSA.setId("TRSA_"+valuesRX11xTrigger_Sync[i]);
			tagTRSA.setKey("TRSA");
			tagTRSA.setValue(RX11xTriggerTag_Sync[i]);
			SelectionCondition condTRSA = new SelectionCondition("StartTrigger", valuesRX11xTrigger_Sync[i]);
			tagTRSA.setCondition(condTRSA);
			tagSource.addBinding(tagTRSA);
		}
		return tagSource;
	}
	/**
	 * Adds eleven enabled static choices, taking ids from valuesRX11xTrigger and display names
	 * from RX11xTriggerItems at the same index, so the two arrays must keep equal length and
	 * order. Nothing is added if StartTrigger does not exist.
	 */
	protected void setTriggerOptionItems(AllocatableOptionSource options){
		Option triggerOpt = options.getOption("StartTrigger");
		if(triggerOpt != null){
			for(int i = 0 ; i < valuesRX11xTrigger.length ; i++){
				StaticItem item = new StaticItem();
				item.setId(valuesRX11xTrigger[i]);
				item.setName(RX11xTriggerItems[i]);
				item.setEnabled(true);
				triggerOpt.addValue(item);
			}
		}
	}
	/**
	 * Turns off the "_Sampling", "_ANcheck" and "_addcheck" tags of every listed channel, skipping
	 * each tag that is absent; a null list does nothing.
	 */
	protected void cutdiffTags(AllocatableTagSource tagSource,String[] options){
		if(options != null){
			for(String opt : options){
				TagBinding samplingTag = tagSource.getTag(opt+"_Sampling");
				TagBinding anTag = tagSource.getTag(opt+"_ANcheck");
				TagBinding addTag = tagSource.getTag(opt+"_addcheck");
				if(samplingTag != null)
					samplingTag.setEnable(false);
				if(anTag != null)
					anTag.setEnable(false);
				if(addTag != null)
					addTag.setEnable(false);
			}
		}
	}
	protected void setANLargerSamplingOption(AllocatableOptionSource options){
		Option  anLargerOpt = options.getOption("ANLarger_Sampling");
		if(anLargerOpt != null){
			// Fills the "xxxx" placeholder in the option name, then copies the finished name to
			// the current selection, which must be an IDynamicItem.
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN008-AN015"));
			((IDynamicItem)anLargerOpt.getSelection()).setName(anLargerOpt.getName());
		}
	}
	/**
	 * S12AD trigger option / tag item
	 */
	private static final String[] RX11xTriggerItems ={
		Messages.itemSoftware,
		Messages.itemADTRG,
		Messages.itemTRGA0N,
		Messages.itemTRGB0N,
		Messages.itemTRGAN,
		Messages.itemTRG0N,
		Messages.itemTRG0FN,
		Messages.itemTRG4AN,
		Messages.itemTRG4BN,
		Messages.itemTRG4ANorTRG4BN,
		Messages.itemELC,
	};
	/**
	 * Synchronized trigger ids, index-matched to RX11xTriggerTag_Sync; they are the last nine ids
	 * of valuesRX11xTrigger.
	 */
	private static final String[] valuesRX11xTrigger_Sync = {
		"TRGA0N",//0100
		"TRGB0N",//0200
		"TRGAN",//0300
		"TRG0N",//0400
		"TRG0FN",//0500
		"TRG4AN",//0600
		"TRG4BN",//0700
		"TRG4ABN",//0800
		"ELC"		//0900		
	};
	private static final String[] valuesRX11xTrigger = {
		"Software",
		"ADTRG",
		"TRGA0N",//0100
		"TRGB0N",//0200
		"TRGAN",//0300
		"TRG0N",//0400
		"TRG0FN",//0500
		"TRG4AN",//0600
		"TRG4BN",//0700
		"TRG4ABN",//0800
		"ELC"		//0900		
	};
	private static final String[] RX11xTriggerTag_Sync = {
		"_0100_AD_TRSA_TRG0AN",
		"_0200_AD_TRSA_TRG0BN",
		"_0300_AD_TRSA_TRGAN",
		"_0400_AD_TRSA_TRG0EN",
		"_0500_AD_TRSA_TRG0FN",
		"_0600_AD_TRSA_TRG4AN",
		"_0700_AD_TRSA_TRG4BN",
		"_0800_AD_TRSA_TRG4ABN",
		"_0900_AD_TRSA_ELC",
	};
}
