/*
 * Adapts the RX24T component it extends for RX23T devices. Option masking depends on the pin count
 * in pinCnt, and the AdSrc0 option gets an extra trigger item. Code generation uses the RX23T
 * template folder. Syn setup is skipped for the two bindings that match the AdSrc1 and ADSM1
 * options, which are masked here.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t.ui.RX23TCmppwmCompositeSource;
import com.velrator.smc.swc.cg.rx.cmppwmmode.rx24t.RX24TCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX23TCmppwm extends RX24TCmppwm {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23TCmppwmCompositeSource(this);
	}

	@Override
	protected void maskSynClrSetting(Option option) {
		// This calls maskComOpt directly instead of super.maskSynClrSetting, so RX24T's 64-pin
		// ExtB masking is bypassed while its shared masking and interrupt-priority conditions
		// still apply.
		super.maskComOpt(option);
		if (option.getId().equals("CntClk")) {
			// With 48 pins, both external clock items are hidden. With 52 pins, only ExtB is
			// hidden. Any other count leaves both items visible.
			if (pinCnt == 48) {
				option.getItem("ExtA").setMasked(true);
				option.getItem("ExtB").setMasked(true);
			} else if (pinCnt == 52) {
				option.getItem("ExtB").setMasked(true);
			}
		}
		if (option.getId().equals("ExtNoiseClk")) {
			if (48 == pinCnt) {
				option.setMasked(true);
			}
		}
		// These options are masked outright, for every pin count.
		if (option.getId().equals("AdSrc1") || option.getId().equals("ADSM1")) {
			option.setMasked(true);
		}
		if (option.getId().equals("AdSrc0")) {
			// The new item is added to AdSrc0 before the other items are masked, so the option
			// still offers this choice once the TRG6/7/9/0 variants are hidden.
			StaticItem itm = new StaticItem();
			itm.setId("TRG4AorBN");
			itm.setName(Messages.Text_itmTRG4AorBN);
			itm.setEnabled(true);
			option.addValue(itm);
			option.getItem("TRGA6N").setMasked(true);

			option.getItem("TRGA7N").setMasked(true);
			option.getItem("TRG7AN").setMasked(true);
			option.getItem("TRG7BN").setMasked(true);
			option.getItem("TRG7ABN").setMasked(true);

			option.getItem("TRGA9N").setMasked(true);
			option.getItem("TRG9N").setMasked(true);

			option.getItem("TRG9AEN").setMasked(true);
			option.getItem("TRG0AEN").setMasked(true);
			option.getItem("TRGA09N").setMasked(true);
			option.getItem("TRG09N").setMasked(true);
		}
	}

	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {

		// The base templates are replaced rather than extended: super.generateCode is not called.
		// The header, body and user code are registered in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX23T/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX23T/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX23T/mtu_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		// Only bindings other than these two reach the inherited syn setup. The two skipped
		// bindings match the options masked in maskSynClrSetting.
		if (!"synAdSrc1".equals(synBinding.getId()) && !"synADSM1".equals(synBinding.getId())) {
			super.initializeSyn(synSource, synBinding);
		}
	}
}
