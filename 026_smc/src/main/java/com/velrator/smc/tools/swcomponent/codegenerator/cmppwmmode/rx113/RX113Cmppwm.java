/*
 * Cmppwm component for RX113, built on the RX231 one. It supplies the RX113 composite source,
 * remaps the key of one clock input binding, and registers three RX113 MTU templates for code
 * generation. initializeCode adds the header, body and user code to the code source in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113.ui.RX113CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.RX231Cmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;

public class RX113Cmppwm extends RX231Cmppwm {

	@SuppressWarnings("rawtypes")
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113CmppwmCompositeSource(this);
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// The parent's setup runs first, so the key set here for MTU_PCLK replaces whatever the
		// parent assigned. Bindings with any other id keep the parent's result.
		super.initializeInputBinding(dependenceSource, binding);
		// The match is an exact, case-sensitive comparison of the binding id.
		if (binding.getId().equals("MTU_PCLK")) {
			binding.setDependenceKey("pclkb");
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The parent's initializeCode is not called, so these three templates are the only code
		// this class registers. Each code object is created for this component and given its
		// template before it is added.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX113/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX113/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX113/mtu_user.c"));
		codeSource.addCode(code);
	}
}
