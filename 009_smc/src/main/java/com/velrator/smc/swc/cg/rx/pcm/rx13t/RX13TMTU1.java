/*
 * Reuses the RX23T MTU setup with RX13T templates and hides the TRG4AorBN item of option AdSrc0.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx13t;

import com.velrator.smc.swc.cg.rx.pcm.rx23t.RX23TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX13TMTU1 extends RX23TMTU {

	public RX13TMTU1() {
		templateFolder = "resource/template/RX13T/";
	}

	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// The parent initialisation runs first, so the item exists before it is masked.
		if (option.getId().equals("AdSrc0")) {
			option.getItem("TRG4AorBN").setMasked(true);
		}
	}
}
