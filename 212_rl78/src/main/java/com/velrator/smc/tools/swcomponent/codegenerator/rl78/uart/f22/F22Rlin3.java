/*
 * Configures the RLIN3-based UART allocatable for the RL78/F22. It names the F22 RLIN3 binding id
 * and type, builds its settings composite, and registers three C templates for generation. The
 * code setup of the base AbstractRlin3Uart runs first, then the header, body and user-code entries
 * are added to the code source in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui.F22Rlin3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.AbstractRlin3Uart;

public class F22Rlin3 extends AbstractRlin3Uart {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22Rlin3CompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return F22Constants.RLIN3_UART_BINDING;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Calling super first keeps any code the base class registers ahead of the F22 templates.
        super.initializeCode(codeSource);
		ICode code = new ConfigurationCHeadCode(this);
		// getEntry finds the template by path inside this plug-in's bundle and returns null if no
		// entry exists there.
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F22/rlin3.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F22/rlin3.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F22/rlin3_user.c"));
		codeSource.addCode(code);
    }

	@Override
	public String getType() {
		return F22Constants.RLIN3;
	}
}
