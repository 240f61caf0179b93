/*
 * Adjusts the inherited SCI smart card setup for the case where pinpack is "32" and the channel is
 * "1". In that case pin options are masked, a fixed CKE tag is added, and bindings whose ids
 * appear in rx231TagUnusedpin are dropped. For every other package or channel, these overrides
 * either do nothing or pass bindings through unchanged. The composite source builds the matching
 * UI.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx13t;

import com.velrator.smc.swc.cg.rx.scismartcard.rx13t.ui.RX13TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx23t.RX23TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX13TSCI extends RX23TSCI {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX13TSCICompositeSource(this);
	}
	
	@Override
	protected void maskPinOpts(Option option, String chan){
		// Unlike the other overrides, this check uses the chan argument rather than the chanNo
		// field.
		if(("32".equals(pinpack))&&("1".equals(chan))){
			if(option.getId().equals("PinFunction"))
				option.setMasked(true);
			if(option.getId().equals("GSM"))
				option.getItem("GSMMode").setMasked(true);;
		}
	}

	@Override
	protected void addCKEValue(AllocatableTagSource tagSource) {
		if(("32".equals(pinpack))&&("1".equals(chanNo)))
		{
			TagBinding tag;
			tag = new TagBinding();
			
			tag.setId("RX231SCKnotUsed");
			tag.setKey("CKE");
			tag.setValue("_00_SCI_INTERNAL_SCK_UNUSED");
			TrueCondition cond = new TrueCondition();
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// cut marks a binding to drop and stays false outside the 32-pin channel 1 case, so there
		// each binding is added.
		boolean cut = false;
		if(("32".equals(pinpack))&&("1".equals(chanNo)))
		{
			for(String tagId : this.rx231TagUnusedpin)
			{
				if(binding.getId().equals(tagId)) {
					cut = true;
					break;
				}
			}
		}
		if(!cut) 
			tagSource.addBinding(binding);
	}
}
