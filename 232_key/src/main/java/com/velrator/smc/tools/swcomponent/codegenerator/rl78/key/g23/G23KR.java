/*
 * Configures the RL78/G23 key-return component for the device's package size. The inherited
 * pinCount drives every cut-off: below 48 pins the KR4 and KR5 channels are dropped, and below 52
 * pins KR6 and KR7 are dropped too. Options for those channels are masked, and their tags and pins
 * are skipped before AbstractKR sees them; everything else goes to the superclass unchanged. Code
 * generation then comes from three C templates in the RL78G23 resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g23.ui.G23KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.AbstractKR;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G23KR extends AbstractKR {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Returns the G23 composite source, whose panel disposes the same KR4 to KR7 check boxes
		// that this class masks, so the UI and the settings agree.
		return new G23KRCompositeSource(this);
	}

	protected String getBindingId() {
		// Binding id for this component; G24KR returns a different string that also contains an
		// ip1 segment.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g23";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The two checks are independent, so a small package hits both: at 44 pins kr4 to kr7 are
		// all masked, at 48 only kr6 and kr7, and at 52 or more none.
		if (pinCount < 48) {
			Option optChkKR4 = optionSource.getOption("kr4");
			optChkKR4.setMasked(true);

			Option optChkKR5 = optionSource.getOption("kr5");
			optChkKR5.setMasked(true);
		}

		if (pinCount < 52) {
			Option optChkKR6 = optionSource.getOption("kr6");
			optChkKR6.setMasked(true);

			Option optChkKR7 = optionSource.getOption("kr7");
			optChkKR7.setMasked(true);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Tag ids are matched by substring, so any id containing KR4_ or KR5_ returns early
		// without reaching super. For example, at 50 pins a tag containing KR6_ stops at the
		// second test, while one containing KR4_ passes both tests and is initialised.
		if (pinCount < 48
				&& (binding.getId().contains("KR4_") || binding.getId()
						.contains("KR5_"))) {
			return;
		}
		if (pinCount < 52
				&& (binding.getId().contains("KR6_") || binding.getId()
						.contains("KR7_"))) {
			return;
		}
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Pins, unlike tags, are matched by exact id. The cut-offs are the same as in
		// initializeOptionSource and initializeTag, so the option, tags and pin of one channel are
		// dropped together.
		if (pinCount < 48
				&& (binding.getId().equals("KR4") || binding.getId()
						.equals("KR5"))) {
			return;
		}
		if (pinCount < 52
				&& (binding.getId().equals("KR6") || binding.getId()
						.equals("KR7"))) {
			return;
		}
		super.initializePin(pinSource, binding);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds the header, body and user source in that order, each bound to a bundle entry under
		// resource/template/RL78G23. The variable code is reassigned only after the previous unit
		// has been added.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78G23/kr.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78G23/kr.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78G23/kr_user.c"));
		codeSource.addCode(code);
	}
}
