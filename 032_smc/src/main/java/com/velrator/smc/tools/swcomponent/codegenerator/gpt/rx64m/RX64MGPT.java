/*
 * RX64M code generator for GPT. It supplies the RX64M composite source, the gpt.h, gpt.c and
 * gpt_user.c templates, and the interrupt handler names for ETGIP and ETGIN. For channel 3, its
 * GTIOC A/B pin bindings are added with a GPT3GTIOCnPinCondition instead of the inherited
 * handling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTInterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.AbstractGPTIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.GPTConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.ui.RX64MGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX64MGPT extends AbstractGPTIP1 {
	
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MGPTCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = new ConfigurationCHeadCode(this);
		// setIntVectTagValue is called before the header code is added to the code source. The
		// three codes are then added in order: header, body, user.
		setIntVectTagValue();
		code.setTempleate(GPTPlugin.getEntry("resource/template/RX64M/gpt.h"));
		codeSource.addCode(code);
		
		code = new GPTConfigCBodyCode(this);
		code.setTempleate(GPTPlugin.getEntry("resource/template/RX64M/gpt.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(GPTPlugin.getEntry("resource/template/RX64M/gpt_user.c"));
		codeSource.addCode(code);

	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m";
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		// Only these two interrupt ids get an explicit handler name here, and every binding then
		// still goes on to the superclass.
		if (binding.getId().equals("ETGIPInt")) {
			binding.setInterruptHanlder(new GPTInterruptHandler("r_gpt_etgip_interrupt"));

		}
		if (binding.getId().equals("ETGINInt")) {
			binding.setInterruptHanlder(new GPTInterruptHandler("r_gpt_etgin_interrupt"));

		}
		
		super.initializeInt(interruptSource, binding);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// chanNo is compared as the string "3", so any other channel uses the inherited pin
		// handling.
		if ("3".equals(chanNo)) {
			GPT3GTIOCnPinCondition cond = new GPT3GTIOCnPinCondition();
			// The GTIOCApin and GTIOCBpin bindings get a fresh condition for GTIOC3A or GTIOC3B
			// and are added directly, without calling super.
			if (binding.getId().equalsIgnoreCase("GTIOCApin")) {
				cond.initialize("GTIOC3A");
				binding.setCondition(cond);
				pinSource.addBinding(binding);
			} else if (binding.getId().equalsIgnoreCase("GTIOCBpin")) {
				cond.initialize("GTIOC3B");
				binding.setCondition(cond);
				pinSource.addBinding(binding);
			} else if (!binding.getId().equalsIgnoreCase("GTIOC3Apin") && !binding.getId().equalsIgnoreCase("GTIOC3Bpin")) {
				super.initializePin(pinSource, binding);
			}
		} else {
			super.initializePin(pinSource, binding);
		}
		
	}

}
