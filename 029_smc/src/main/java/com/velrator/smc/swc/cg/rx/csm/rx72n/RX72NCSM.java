/*
 * Extends the RX72M continuous scan mode settings so that, when the inherited pinCount is "100",
 * the unit 1 channels ANx14 to ANx20 and the ANLarger_Sampling option are masked and their
 * sampling tags are cut. Both overrides run the parent logic first and only add to its result, so
 * whatever the parent masks or cuts stays masked or cut.
 */
package com.velrator.smc.swc.cg.rx.csm.rx72n;

import com.velrator.smc.swc.cg.rx.csm.rx72m.RX72MCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * Continuous scan mode for RX72N; additionally masks unit 1 channels
 * that the 100-pin package does not provide
 * 
 */
public class RX72NCSM extends RX72MCSM {

	/**
	 * IDs keep the literal x placeholder; appending "_Sampling_Tag" to each gives the tag ID that
	 * cutCha1Tags checks.
	 */
	protected String[] ch1MaskList100pin = { "ANx14", "ANx15", "ANx16", "ANx17", "ANx18", "ANx19",
			"ANx20" };

	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		super.maskCh1Options(optionSource);
		// Base on Pin count change option issue
		if ("100".equals(pinCount)) {
			maskADChanOptions(optionSource, ch1MaskList100pin);
            Option anLargerOpt = optionSource.getOption("ANLarger_Sampling");
            // The option may be absent from the source, in which case masking it is skipped.
            if (anLargerOpt != null) {
            	anLargerOpt.setMasked(true);
            }
		}
	}

	@Override
    protected boolean cutCha1Tags(TagBinding binding) {
	    boolean cut = super.cutCha1Tags(binding);
	    // Only looks further when the parent kept the tag; e.g. id "ANx16_Sampling_Tag" matches
	    // the third entry and is cut, while at any other pin count the parent's answer is returned
	    // unchanged.
	    if (!cut && "100".equals(pinCount)) {
	    	for (String chan : ch1MaskList100pin) {
	    		if (binding.getId().equals(chan + "_Sampling_Tag")) {
	    			cut = true;
	    			break;
	    		}
	    	}
	        if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
	            cut = true;
	        }
	    }
	    return cut;
    }

}
