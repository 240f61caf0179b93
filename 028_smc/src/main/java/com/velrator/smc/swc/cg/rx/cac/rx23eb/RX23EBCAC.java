/*
 * Decides sub-clock availability from the project's pin information instead of the inherited rule,
 * and points all three generated CAC files at the RX231 templates. maskSubClk consults
 * noSubClkpin, which reads the pin entry through the allocator's project, and hides the SubClk
 * choice in both clock-select options when those pins are absent.
 */
package com.velrator.smc.swc.cg.rx.cac.rx23eb;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.RX130CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX23EBCAC extends RX130CAC {

	/**
	 * The superclass masking is not invoked, so only the pin check below decides whether SubClk is
	 * masked.
	 */
	protected void maskSubClk(AllocatableOptionSource optionSource, IPlatform parts) {
		if (noSubClkpin()) {
			optionSource.getAnyOption("RefClkSel").getAnyItem("SubClk").setMasked(true);
			optionSource.getAnyOption("TargetClkSel").getAnyItem("SubClk").setMasked(true);
		}
	}

	private boolean noSubClkpin() {
		IPinInformationServiceEntry pinsInfo = IP1Constants.getPinInfoEntry(super.getAllocator()
				.getProject());
		// Both XCOUT and XCIN must report a function for the sub clock to stay selectable; if
		// either lookup yields null the method answers true.
		if((null != pinsInfo.getFun("XCOUT"))
				&& (null != pinsInfo.getFun("XCIN"))) {
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Registers header, body and user code in that order, each with its own RX231 template.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX231/cac.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX231/cac.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX231/cac_user.c"));
		codeSource.addCode(code);
	}

}
