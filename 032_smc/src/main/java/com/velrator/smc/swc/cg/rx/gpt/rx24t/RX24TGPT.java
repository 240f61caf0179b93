/*
 * Sets up the RX24T variant of the GPT component by supplying its settings composite, its
 * generated-code templates, its interrupt handler names and its channel 3 pin bindings.
 * initializeCode fills the interrupt priority tags first. It then registers a header template, a
 * body template and a user template, in that order. initializeInt and initializePin handle a few
 * binding ids here and pass the rest to AbstractGPTIP3, which initializeInt also reaches for the
 * ids it handles.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx24t;

import com.velrator.smc.swc.cg.rx.gpt.ip3.AbstractGPTIP3;
import com.velrator.smc.swc.cg.rx.gpt.ip3.GPTConfigCBodyCodeIP3;
import com.velrator.smc.swc.cg.rx.gpt.rx24t.ui.RX24TGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTInterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.GPT3GTIOCnPinCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX24TGPT extends AbstractGPTIP3 {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TGPTCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource source) {
		ICode code = new ConfigurationCHeadCode(this);
		// Priority tags are written from the current options before any code object is registered
		// with the source.
		setInterruptPriorityTags();
		code.setTempleate(GPTPlugin.getEntry("resource/template/RX24T/gpt.h"));
		source.addCode(code);

		code = new GPTConfigCBodyCodeIP3(this);
		code.setTempleate(GPTPlugin.getEntry("resource/template/RX24T/gpt.c"));
		source.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(GPTPlugin.getEntry("resource/template/RX24T/gpt_user.c"));
		source.addCode(code);
	}

	protected void setInterruptPriorityTags() {
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);

		// intPrtyTags and intPrtyOpts are paired by index, so intPrtyOpts must have at least as
		// many entries as intPrtyTags.
		for (int i = 0; i < intPrtyTags.length; i++) {
			setIntPrtyTagValue(tagSource, intPrtyTags[i], optionSource, intPrtyOpts[i]);
		}
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.gpt.rx24t";
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource source, InterruptBinding binding){
		// Ids are matched exactly and case-sensitively. The handler is attached before super runs,
		// and super is called for every binding, including these two.
		if(binding.getId().equals("ETGIPInt")) {binding.setInterruptHanlder(new GPTInterruptHandler("r_gpt_etgip_interrupt"));}
		if(binding.getId().equals("ETGINInt")) {binding.setInterruptHanlder(new GPTInterruptHandler("r_gpt_etgin_interrupt"));}
		super.initializeInt(source, binding);
	}
	@Override
	protected void initializePin(AllocatablePinSource source, PinBinding binding) {
		// The literal is compared first, so a null chanNo takes the else branch instead of
		// throwing.
		if("3".equals(chanNo)) {
			// A new condition is made on each call but is only used by the GTIOCApin and GTIOCBpin
			// branches.
			GPT3GTIOCnPinCondition condition = new GPT3GTIOCnPinCondition();
			if(binding.getId().equalsIgnoreCase("GTIOCApin")) {
				condition.initialize("GTIOC3A");
				binding.setCondition(condition);
				source.addBinding(binding);
			}else if(binding.getId().equalsIgnoreCase("GTIOCBpin")) {
				condition.initialize("GTIOC3B");
				binding.setCondition(condition);
				source.addBinding(binding);
			}else if (binding.getId().equalsIgnoreCase("GTIOC3Apin") || binding.getId().equalsIgnoreCase("GTIOC3Bpin")){
				// not bound: channel 3 pins are bound through GTIOCApin/GTIOCBpin above
			}else{
				// Any other pin id on channel 3 falls back to the base binding logic.
				super.initializePin(source,binding);
			}
		}else{
			super.initializePin(source, binding);
		}
	}
}
