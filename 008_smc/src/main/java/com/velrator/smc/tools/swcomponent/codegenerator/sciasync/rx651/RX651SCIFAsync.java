package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651.ui.RX651SCIFAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.RX66TSCIFAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * RX651SCIFAsync
 * 
 */
public class RX651SCIFAsync extends RX66TSCIFAsync {

	public RX651SCIFAsync() {
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651SCIFAsyncCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		return initializeOptionsSuper();
	}

	/*
	 * In RX651, the ERI priority group name is AL0 instead of BL0
	 */
	@Override
	protected void initVaribleOpt(AllocatableOptionSource options) {
		Option optionAL0 = options.getOption("ERIPriority");
		// If the name holds no BL0, replace leaves it unchanged.
		optionAL0.setName(optionAL0.getName().replace("BL0", "AL0"));
	}

	/*
	 * RX651 supports dataMatch
	 * @param options
	 */ 
	@Override
	protected void maskDataMatchOpt(AllocatableOptionSource options) {
		//do nothing
	}
	
	/**
	 * RX651, the TEI/ERI group vector No.
	 */
	@Override
	protected void updateGroupVectNo() {
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
		
		// Only channels 10 and 11 get values: TEI 8 and ERI 9 for channel 10, TEI 12 and ERI 13
		// for channel 11. Other channels keep their tag values. A null chanNo throws
		// NullPointerException here.
		switch (chanNo) {
		case "10":
			teiVectTag.setValue("8");
			eriVectTag.setValue("9");
			break;
		case "11":
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
			break;
		default:
			break;
		}
	}

	/*
	 * Initialize the option details to the new Option and NewOptionSet
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		initVaribleOpt(optionSource);
		
		maskFiFoTrigger(optionSource);

		//only channel 11- 64 pins, it has no CTS
		if( ("11".equals(chanNo)) && (64 == pinCount) ){
			// OutActiveNum is masked only when not transmitting, while FlowControl is masked in
			// both cases.
			if (!isTx){
				optionSource.getOption("OutActiveNum").setMasked(true);	
			}
			
			optionSource.getOption("FlowControl").setMasked(true);	
		}
		
	}

	/**
	 * channel 11, 64 pins, no CTS/RTS pin 
	 * @param id
	 * @return
	 */
	@Override
	protected boolean isCutPin(String id) {
		boolean cut= super.isCutPin(id);	
		
		// This only adds cuts to the parent's. Channel 11 on 64 pins must agree with
		// addRTSTrgNumTag and initializeOptionSource.
		if(!cut){
			if ( ("CTS".equals(id)) || ("RTS".equals(id)) ) {
				cut= (64 == pinCount && "11".equals(chanNo)  );
			}	
		}
		
		return cut;
	}
	
	/*
	 * add data match detection tag;
	 * add ID frame tag in multiprocessor mode
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addDataMatchDetectTag(tagSource);
		
		// The data-match tag is always added, but the ID frame tag is added only in multiprocessor
		// mode.
		if(isMultiProcessor){
			addIDFrameTag(tagSource);			
		}
		return tagSource;
	}
	
	/*
	 * for pkg 64 and channel 11, do not add the RTS trg tag;
	 * or else, add them
	 */
	@Override
	protected  void addRTSTrgNumTag(AllocatableTagSource tagSource){
		// The tag is skipped only when both conditions hold, 64 pins and channel 11.
		if (64 != pinCount || !"11".equals(chanNo)) {
			super.addRTSTrgNumTag(tagSource);	
		}		
	}
	
	
	/*
	 * for RX651, remove the ABCSEValue tag
	 */
	@Override
	protected boolean isRemoveTag(String id) {
		boolean cut = super.isRemoveTag(id);	
		if (!cut && "ABCSEValue".equals(id)) {
			cut = true;
		}

		return cut;
	}
	
	@Override
	protected void updateBitrateTags() {
		updateBitrateTagsSuper();
	}
	
}
