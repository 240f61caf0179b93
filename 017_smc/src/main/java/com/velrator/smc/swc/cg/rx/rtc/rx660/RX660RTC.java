/*
 * Adapts the inherited RTC configuration for one device: it swaps in its own settings UI source,
 * points header, body and user code generation at device-specific templates, masks one
 * clock-source choice and binds three priority tags to calculators. Each override is a hook that
 * the superclass runs during setup. The option and tag hooks call the parent logic first and then
 * adjust what it produced.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx660;

import com.velrator.smc.swc.cg.rx.rtc.rx660.ui.RX660RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.PriTagCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.RX71MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX660RTC extends RX71MRTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660RTCCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The three code units are added in head, body, user order. Each one reads its template
		// from the bundle through RTCPlugin.getEntry, so the plugin must already be started when
		// this runs.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX660/rtc.h")); //$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX660/rtc.c")); //$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX660/rtc_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Only the option whose id is "clockSource" is touched. Its "mainclock" item stays in the
		// option but is marked masked.
		if(option.getId().equals("clockSource")){
			option.getItem("mainclock").setMasked(true);
		}
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// Each tag gets a PriTagCalculator keyed by the matching lower-camel id. These are set
		// after the parent's setup, so they are the last calculators assigned to these tags.
		tagSource.getTag("AlmPriority").setValueCalculator(new PriTagCalculator("almPriority"));
		tagSource.getTag("CupPriority").setValueCalculator(new PriTagCalculator("cupPriority"));
		tagSource.getTag("PrdPriority").setValueCalculator(new PriTagCalculator("prdPriority"));
	}
}
