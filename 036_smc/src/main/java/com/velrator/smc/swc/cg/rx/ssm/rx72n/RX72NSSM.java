/*
 * When pinCount is "100", extends the parent's channel-1 handling so that seven more AD channel
 * options and the ANLarger_Sampling option are masked and their matching sampling tags are cut
 * from generation.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx72n;

import com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72NSSM extends RX72MSSM{


	/**
	 * Channels hidden only on the 100-pin package; maskCh1Options and cutCha1Tags both read this
	 * one list, so masked options and cut tags stay in step.
	 */
	protected String[] ch1MaskList100pin = {"AN114","AN115","AN116","AN117","AN118","AN119","AN120"};
	
	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource){
		super.maskCh1Options(optionSource);	
		if("100".equals(pinCount)){
			maskADChanOptions(optionSource,ch1MaskList100pin);
			// getOption can return null here; that case is skipped rather than masked.
			Option anLargerOpt = optionSource.getOption("ANLarger_Sampling");
			if(anLargerOpt != null){
				
				anLargerOpt.setMasked(true);
			}
		}
	}
	
	@Override
	protected boolean cutCha1Tags(TagBinding binding) {
		boolean cut = super.cutCha1Tags(binding);
		// Only looks further when the parent has not already cut the binding; each tag id is the
		// channel name plus "_Sampling_Tag", e.g. AN117 gives AN117_Sampling_Tag.
		if(!cut && "100".equals(pinCount)){
			for (String chan:ch1MaskList100pin){
				if(binding.getId().equals(chan+"_Sampling_Tag")){
					cut = true;
					break;				
				}		
			}
			if("ANLarger_Sampling_Tag".equals(binding.getId())){
				cut = true;
			}
		}
		return cut;
	}

	

}
