/*
 * Adapts the RX66T component for RX24T devices by supplying its own UI composite source, binding
 * ID, templates and deserializer. Option masking is split in two steps. maskSynClrSetting adds a
 * 64-pin check and then calls maskComOpt. maskComOpt applies the shared rules, which RX23TCmppwm
 * reuses without the 64-pin step.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx24t;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx24t.ui.RX24TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.RX66TCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class RX24TCmppwm extends RX66TCmppwm {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TCmppwmCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1bind.rx24t";
	}

	@Override
	protected void maskSynClrSetting(Option option) {
		// With 64 pins, the ExtB count clock item is hidden. Other counts fall through to the
		// shared rules only.
		if (pinCnt == 64) {
			if (option.getId().equals("CntClk"))
				option.getItem("ExtB").setMasked(true);

		}
		maskComOpt(option);
	}

	protected void maskComOpt(Option option) {
		// The RX66T masking runs first, and the RX24T changes are applied on top of it.
		super.maskSynClrSetting(option);
		if (option.getId().equals("PrioB") || option.getId().equals("PrioB4"))
			option.setMasked(true);
		if (option.getId().equals("PrioA")) {
			// The priority option is tied to either interrupt: it applies when Tgia or Tgib is set
			// to Enable. PrioB is masked above, so this single option covers both interrupts.
			option.setCondition(new OrCondition("Tgia", "Enable", "Tgib", "Enable"));
		}
		if (option.getId().equals("PrioA4")) {
			option.setCondition(new OrCondition("Tgia4", "Enable", "Tgib4", "Enable"));
		}
	}

	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {

		// The three templates come from the RX24T folder and are registered in header, body and
		// user order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX24T/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX24T/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX24T/mtu_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new CmppwmDeserializer(this);
	}
}
