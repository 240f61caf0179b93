/*
 * Adapts the RX231 asynchronous serial settings to a device without DMAC transfer, 9-bit data
 * length or duty correction. It masks those choices in the options, drops their tags, and disables
 * the inherited bgdm and mddr tag updates. The timer clock source depends on the channel. Channels
 * "5", "1" and "12" keep the clock item but have its name and tag values changed from TMR to MTU.
 * Every other channel has that item masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.BitrateValueCalculator2;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113.ui.RX113SCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX113SCIAsync extends RX231SCIAsync {

	public RX113SCIAsync() {
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return  new RX113SCIAsyncCompositeSource(this);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync#maskSCKpinFunOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void maskSCKpinFunOption(Option option) {
	}
	
	
	/**
	 * An empty override replaces the inherited behavior, so this class masks no hardware
	 * flow-control option.
	 */
	@Override
	protected void maskHWCtlOption(Option option) {
	}


	@Override
	protected boolean isRemoveTag(String id) {
		boolean cut = super.isRemoveTag(id);
		// Each line can only add removals to the parent's result, never keep a tag the parent cut;
		// "DutyCorrection_3", for example, is dropped through the prefix test.
		cut |= "DataLength_9Bits".equals(id) || "DataLength_8_7Bits".equals(id); 
		cut |= "TransDMAC".equals(id) || "RecvDMAC".equals(id);
		// id must be non-null here because startsWith is called on it directly.
		cut |= "BGDMValue".equals(id) || id.startsWith("DutyCorrection_") || "MddrValue".equals(id);
		return cut;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync#isSupportTMR()
	 */
	@Override
	protected boolean isSupportTMR() {
		// Channels are compared as strings, so "01" counts as a channel other than "1" and gets
		// true.
		if(!"5".equals(chanNo) && !"1".equals(chanNo) &&
				!"12".equals(chanNo)){ //does not support MTU ortther than 5,1,12
			return true;
		}
		return false;
	}

	/**
	 * Empty so that no bgdm tag value is computed from the calculator on this device.
	 */
	@Override
	protected void updatebgdmTag(BitrateValueCalculator calculator) {
	}

	/**
	 * Empty so that no mddr tag value is computed from the calculator on this device.
	 */
	@Override
	protected void updatemddrTag(BitrateValueCalculator calculator) {
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		// This assumes the option source built by the parent contains a "DutyCorrection" option,
		// since the result of getOption is used without a null check.
		options.getOption("DutyCorrection").setMasked(true);
		
		return options;
	}
	
	@Override
	protected void maskTransClkItem(Option option){
		// The rename and the mask affect only the "TransClock" option's "TMRClk" item, and exactly
		// one of the two happens for each channel.
		boolean validChanNo = "5".equals(chanNo) || "1".equals(chanNo) || "12".equals(chanNo);	
		if(option.getId().equals("TransClock")){
			if(!validChanNo){
				option.getItem("TMRClk").setMasked(true);
			}else{
				String mtuItem = option.getItem("TMRClk").getName();
				// replace changes every "TMR" in the display name, so an item named "TMR clock"
				// becomes "MTU clock".
				mtuItem = mtuItem.replace("TMR", "MTU");
				option.getItem("TMRClk").setName(mtuItem);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync#initializeOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void initializeOption(Option option) {
		// The parent sets the option up first, and the masks below then hide items it has created.
		super.initializeOption(option);
		
		if(option.getId().equals("DataLength")){
			option.getItem("9Bits").setMasked(true);
		}
		
		if(option.getId().equals("TransDataHandle")){
			option.getItem("DMAC").setMasked(true);
		}
		
		if(option.getId().equals("RecvDataHandle")){
			option.getItem("DMAC").setMasked(true);
		}
		
		if(option.getId().equals("Bitrate")){
			// The cast requires the "FreeValue" item to be a DynamicItem, and a different item
			// type would throw ClassCastException.
			DynamicItem item = (DynamicItem)option.getItem("FreeValue");
			item.setValueCalculator(new BitrateValueCalculator2());
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync#initializeTag(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource, com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding)
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// The rename happens before initializeTagSuper so that call receives the value with MTU
		// already in place, for every channel.
		if(binding.getId().startsWith("TMRClk_")){
			binding.setValue(binding.getValue().replace("TMR", "MTU"));
		}
		
		initializeTagSuper(tagSource, binding);
	}
}
