/*
 * Defines the PWMOPA component for this device group. It names the component and gives its binding
 * id. It wires three generated outputs (a header, a configuration C body and a user C file) to
 * their bundled templates. It supplies the settings panel source and the asynchronous-conflict
 * checker. isDevice compares a device name with the platform's group and looks up the platform
 * only on its first call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.PWMOptionUnitAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25.ui.F25PWMOPACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.AbstractPWMOPA;

public class F25PWMOPA extends AbstractPWMOPA {

	/**
	 * Cached by isDevice on first use and reused afterwards; it stays null until isDevice is first
	 * called with a non-null name.
	 */
	private IPlatform platform;

	@Override
	protected String getBindingId() {
		return F25PWMOPAConstants.BINDING_ID;
	}

	@Override
	public String getId() {
		return "PWMOPA";//$NON-NLS-1$
	}

	@Override
	public String getName() {
		return "PWMOPA";//$NON-NLS-1$
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25PWMOPACompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// init head code
		ICode code = new F25PWMOPAHeadCode(this);
		// Each code object gets its template from the utility bundle before it is added, and
		// codeSource receives them in this order: header, then C body, then user code.
		code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F25/pwmopa.h"));//$NON-NLS-1$
		codeSource.addCode(code);

		// init configure C body code
		code = new F25PWMOPAConfigCBody(this);
		code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F25/pwmopa.c"));//$NON-NLS-1$
		codeSource.addCode(code);

		// init configure c user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F25/pwmopa_user.c"));//$NON-NLS-1$
		codeSource.addCode(code);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PWMOPAAllocatableProblemChecker(this);
	}

	/**
	 * A null name returns false before any platform lookup, so a null argument never fills the
	 * cache.
	 */
	public boolean isDevice(String deviceName) {
		if (deviceName == null) {
			return false;
		}
		if (platform == null) {
			platform = PWMOptionUnitAUtility.getPlatform(this);
		}
		// Needs an exact, case-sensitive match with the platform group.
		return platform.getGroup().equals(deviceName);
	}

}
