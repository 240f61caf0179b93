/*
 * Configures the analog front end generator for one device family and adjusts it when the package
 * has 40 pins. Option masking, tag binding and pin binding each test pinCount against 40 and drop
 * the same four analog inputs, AIN2, AIN3, AIN10 and AIN11, so those inputs leave settings, tags
 * and pins together. Any other pin count keeps everything. Code generation always registers a
 * header, a body and a user-code template from the device template folder.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23ea;

import com.velrator.smc.swc.cg.rx.afe.AFEPlugin;
import com.velrator.smc.swc.cg.rx.afe.ip1.AbstractAFE;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EAAFE extends AbstractAFE {

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// pinCount must be set before this runs. On the 40-pin package the enable options for the
		// four absent inputs are masked, and then the same four items are masked in each
		// excitation current selector, OptIEXC0 to OptIEXC3, so none of them can route current to
		// a missing pin.
		if (40 == pinCount.intValue()) {
			optionSource.getOption("EnAIN2").setMasked(true);
			optionSource.getOption("EnAIN3").setMasked(true);
			optionSource.getOption("EnAIN10").setMasked(true);
			optionSource.getOption("EnAIN11").setMasked(true);
			
			optionSource.getOption("OptIEXC0").getItem("AIN2").setMasked(true);
			optionSource.getOption("OptIEXC0").getItem("AIN3").setMasked(true);
			optionSource.getOption("OptIEXC0").getItem("AIN10").setMasked(true);
			optionSource.getOption("OptIEXC0").getItem("AIN11").setMasked(true);
			
			optionSource.getOption("OptIEXC1").getItem("AIN2").setMasked(true);
			optionSource.getOption("OptIEXC1").getItem("AIN3").setMasked(true);
			optionSource.getOption("OptIEXC1").getItem("AIN10").setMasked(true);
			optionSource.getOption("OptIEXC1").getItem("AIN11").setMasked(true);
			
			optionSource.getOption("OptIEXC2").getItem("AIN2").setMasked(true);
			optionSource.getOption("OptIEXC2").getItem("AIN3").setMasked(true);
			optionSource.getOption("OptIEXC2").getItem("AIN10").setMasked(true);
			optionSource.getOption("OptIEXC2").getItem("AIN11").setMasked(true);
			
			optionSource.getOption("OptIEXC3").getItem("AIN2").setMasked(true);
			optionSource.getOption("OptIEXC3").getItem("AIN3").setMasked(true);
			optionSource.getOption("OptIEXC3").getItem("AIN10").setMasked(true);
			optionSource.getOption("OptIEXC3").getItem("AIN11").setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The three generated sources are added in head, body, user order, and each is a fresh
		// object assigned to the same variable.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(AFEPlugin.getEntry("resource/template/RX23EA/afe.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(AFEPlugin.getEntry("resource/template/RX23EA/afe.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(AFEPlugin.getEntry("resource/template/RX23EA/afe_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		// Tag ids are matched by substring, so any id that contains, for example, pin2 counts as a
		// tag for a missing input.
		boolean noTag = binding.getId().contains("pin2")
				|| binding.getId().contains("pin3")
				|| binding.getId().contains("pin10")
				|| binding.getId().contains("pin11");

		// A binding is skipped only when the package has 40 pins and the id matches; on other
		// packages every tag is added.
		if (pinCount.intValue() == 40 && noTag){
			//Do nothing
		} else {
			tagSource.addBinding(binding);
		}

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// Pin ids are matched exactly, unlike the substring test on tags.
		boolean noPin = binding.getId().equals("PinAIN2")
				|| binding.getId().equals("PinAIN3")
				|| binding.getId().equals("PinAIN10")
				|| binding.getId().equals("PinAIN11");

		if (pinCount.intValue() == 40 && noPin) {
			// Do nothing
		} else {
			// Pins that are not excluded go through the inherited binding path.
			super.initializePin(pinSource, binding);
		}

	}

}
