/*
 * Sets up the key-return allocatable for this device family: its settings panel source, binding
 * id, option masks, tag and pin setup, and generated code templates. On devices with fewer than 48
 * pins it hides the KR0 to KR3 options and skips their tag and pin bindings, so those channels
 * appear nowhere. Code generation adds a header, a body and a user-code template on top of
 * whatever the superclass registers.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.INTPUtility;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.AbstractKR;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5.ui.SAP5KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RISCV-CPU KeyReturn Allocatable Module(SAP5)
 * 
 */
public class SAP5KR extends AbstractKR {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The panel source gets this allocatable, so the composite it builds reads this object's
		// options.
		return new SAP5KRCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return SAP5KRConstants.BINDING_ID;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// KR0 to KR3 are not available on devices with fewer than 48 pins
		if (pinCount<48) {
			Option optChkKR0 = optionSource.getOption("kr0");
			// Masking marks each option hidden rather than removing it.
			optChkKR0.setMasked(true);
			Option optChkKR1 = optionSource.getOption("kr1");
			optChkKR1.setMasked(true);
			Option optChkKR2 = optionSource.getOption("kr2");
			optChkKR2.setMasked(true);
			Option optChkKR3 = optionSource.getOption("kr3");
			optChkKR3.setMasked(true);
		}
	}
 
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// pinCount is inherited; tag binding ids carry a trailing underscore, unlike the pin ids
		// below.
		if (pinCount < 48) {
			// Returning before the superclass call means no tag is initialized for these four
			// bindings.
			if ( binding.getId().equals("KR0_")||binding.getId().equals("KR1_")||binding.getId().equals("KR2_")||binding.getId().equals("KR3_")) {
				return;
			}
		}
		super.initializeTag(tagSource, binding);
	}
 
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		if (pinCount < 48) {
			// Same pin-count rule for pins; skipped bindings never reach the superclass, so no pin
			// is set up for them.
			if ( binding.getId().equals("KR0")||binding.getId().equals("KR1")||binding.getId().equals("KR2")||binding.getId().equals("KR3")) {
				return;
			}
		}
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass runs first, so its code entries come before these three templates.
		super.initializeCode(codeSource);

		ICode code = new ConfigurationCHeadCode(this);
		// Templates are read as entries of the utility bundle by path, and head, body and user
		// code are added in that order.
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/SAPPORO5/kr.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/SAPPORO5/kr.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/SAPPORO5/kr_user.c"));
		codeSource.addCode(code);
	}
}
