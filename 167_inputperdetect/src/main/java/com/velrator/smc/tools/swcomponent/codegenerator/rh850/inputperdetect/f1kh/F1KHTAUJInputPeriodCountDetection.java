/*
 * Configures one TAUJ channel for F1KH input period count detection on the shared ip1 base,
 * supplying the id, name, binding id, a TAUJ-specific composite source and three code templates.
 * Its pin setup differs from TAUB and TAUD: instead of rewriting function ids, it attaches a
 * condition to the pinTAUJ0I0 binding. That pin depends on a selection for certain unit and
 * channel pairs and is unconditional otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh.ui.F1KHTAUJInputPeriodCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1.AbstractInputPeriodCountDetection;

public class F1KHTAUJInputPeriodCountDetection extends AbstractInputPeriodCountDetection {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Uses the TAUJ composite source, not the shared F1KH one that TAUB and TAUD use.
		return new F1KHTAUJInputPeriodCountCompositeSource(this);
	}
	protected String getBindingId() {
		return F1KHInputPeriodCountDetectionConstants.TAUJBINDINGID;

	}
	@Override
	public String getId() {
		// Unit and channel are concatenated, so unit 2 channel 3 gives "TAUJ23"; getName returns
		// the same text.
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUJ";
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Adds nothing to the base input binding setup.
		super.initializeInputBinding(dependenceSource, binding);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// The id built by getId is reused, so the checks below compare unit and channel together
		// as text.
		String tauname = getId();
		
		if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())) {
			// Units 0 and 2 with channel 2 or 3 get the selection condition keyed by
			// "TAUJTTINselection" and "taujport"; TAUJ13, for example, falls to the true
			// condition.
			if (tauname.contains("TAUJ02") ||tauname.contains("TAUJ03")||tauname.contains("TAUJ22")||tauname.contains("TAUJ23")) {
				binding.setCondition(new SelectionCondition("TAUJTTINselection","taujport"));
			}
			else {
				binding.setCondition(new TrueCondition());
			}			
		}
		
		// The condition is set before delegating so the base pin setup receives the binding with
		// it attached.
		super.initializePin(pinSource, binding);
	}
	/**
	 * Registers the header, body and user templates from the TAUJ resources, in that order.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// build code for H code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));
		codeSource.addCode(code);

		// build code for c code.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin
				.getEntry("resource/template/RH850F1KH/tauj.c"));
		codeSource.addCode(code);

		// build code for user c code.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin
				.getEntry("resource/template/RH850F1KH/tauj_user.c"));
		codeSource.addCode(code);
	}

}
