/*
 * Defines the F22 variant of the PWMOPA allocatable: its ids, binding id, UI composite, problem
 * checker and generated code. Option setup lets the base class build the options first, then
 * adjusts them for this device. Two cutoff-source items are masked, and edgeSelect and the
 * "hardware" cutoff release item get a TrueCondition. On 24-pin parts the TRDIOB0 output is
 * renamed. Code setup registers three bundle templates in order: header, config body, then user
 * code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.PWMOptionUnitAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22.ui.F22PWMOPACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.AbstractPWMOPA;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;

public class F22PWMOPA extends AbstractPWMOPA {

	@Override
	protected String getBindingId() {
		return F22PWMOPAConstants.BINDING_ID;
	}

	@Override
	public String getId() {
		return "PWMOPA";
	}

	@Override
	public String getName() {
		return "PWMOPA";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F22PWMOPACompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Must run first, because the lines below look up options the base class creates;
		// getAnyOption results are used without null checks, so "edgeSelect", "cutoffReleaseMode"
		// and its "hardware" item must exist.
		super.initializeOptionSource(optionSource);
		PWMOptionUnitAUtility.maskItems(optionSource, "cutoffSource", "comparator0Output",
				"eventELC");
		// Replaces whatever condition the base class set on this option with a TrueCondition.
		optionSource.getAnyOption("edgeSelect").setCondition(new TrueCondition());
		optionSource.getAnyOption("cutoffReleaseMode").getAnyItem("hardware")
				.setCondition(new TrueCondition());
		// Runs last, after the base class has given the option its name.
		updateNameTRDIOB0(optionSource);
	}

	/**
	 * On 24-pin devices the TRDIOB0 output is named P11 instead of P125(P11).
	 * 
	 * @param optionSource
	 */
	private void updateNameTRDIOB0(AllocatableOptionSource optionSource) {
		// Only an exact count of 24 renames; 32- and 48-pin devices keep the name. For example, a
		// name containing "P125(P11)" has that substring replaced by "P11", and a name without it
		// is unchanged.
		if (F22PWMOPAConstants.PIN_COUNT_24 == PWMOptionUnitAUtility.getPinCounts(this.getProject()).intValue()) {
			String replaceNameTRDIOB0 = optionSource.getAnyOption("TRDIOB0Output").getName()
					.replace("P125(P11)", "P11");
			optionSource.getAnyOption("TRDIOB0Output").setName(replaceNameTRDIOB0);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new F22PWMOPAHeadCode(this);
		// Bundle.getEntry returns null if the template path is absent from the bundle. The order
		// of addCode calls decides the order of the code sources.
		code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F22/pwmopa.h"));
		codeSource.addCode(code);
		code = new F22PWMOPAConfigCBody(this);
		code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F22/pwmopa.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F22/pwmopa_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PWMOPAAllocatableProblemChecker(this);
	}

}
