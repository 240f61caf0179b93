/*
 * Adapts the RX231 RTC component for RX23W devices by removing the second time-capture feature in
 * the three places it shows up. It masks the four second-capture options, disables the RTCIC2 tag
 * binding, and sets the capture-2 flag tag to false. It also blanks the REGB and access-width
 * tags, and it returns an RX23W panel source that hides the capture-2 UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.RX231RTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx23w.ui.RX23WRTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23WRTC extends RX231RTC {
	@Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23WRTCCompositeSource(this);
    }
	
	/**
	 * Option ids hidden on RX23W, spelled exactly as the option ids they must match. A matching
	 * option is masked, not removed.
	 */
	protected String[] disOptsRX23W = new String[] {
			"enablecapturepin2",
			"edgeselection2",
			"enablenoisefilter2",
			"noisefitlersource2"
	};
	
	/**
	 * Masks any option whose id equals one of the listed ids and leaves every other option
	 * untouched. Because super is not called, masking done by the parent's version does not apply
	 * here.
	 */
	@Override
	protected void disableDeviceOpt(Option option) {
		for(String optId : disOptsRX23W) {
			if(option.getId().equals(optId)) {
				option.setMasked(true);
			}
		}
	}
	
	@Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        // The parent sets up the binding first, so turning RTCIC2 off afterwards overrides
        // whatever enable state the parent chose.
        super.initializeTag(tagSource, binding);
        if (binding.getId().equals("RTCIC2")) {
        	binding.setEnable(false);
        }
    }
	
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
    	// The parent fills the tags first, and the assignments below then replace those values for
    	// RX23W.
    	super.initializeTagSource(tagSource);

        TagBinding tag = tagSource.getTag("hasEnableTimeCaputre2");
        tag.setValue("false");
        
        // REGB and both access tags are set to empty strings, so they emit no text where they are
        // used.
        tagSource.getTag("REGB").setValue("");
        
        tagSource.getTag("ACCESS_BYTE").setValue("");
        tagSource.getTag("ACCESS_WORD").setValue("");
    }
}
