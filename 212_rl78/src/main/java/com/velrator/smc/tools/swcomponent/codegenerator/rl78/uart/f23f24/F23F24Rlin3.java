/*
 * RLIN3-based UART component for the F23/F24 group. It supplies its settings composite, its
 * binding id and its type name. It then registers three code templates, header, body and user
 * source, taken from the UART bundle, after whatever code the base class registers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui.F23F24Rlin3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.AbstractRlin3Uart;

public class F23F24Rlin3 extends AbstractRlin3Uart {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F23F24Rlin3CompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        // The binding id is the ip2 RLIN3 package name from F23F24Constants, not this class's own
        // package name.
        return F23F24Constants.RLIN3_UART_BINDING;
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base code is registered first, so these three templates follow it in the code
        // source.
        super.initializeCode(codeSource);
        
        /* Add code template */
        ICode code = new ConfigurationCHeadCode(this);
        // Each template path is resolved inside the bundle returned by UartUtility. The head, body
        // and user code objects take rlin3.h, rlin3.c and rlin3_user.c respectively.
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F23F24/rlin3.h"));
        codeSource.addCode(code);

        // The variable is reused, but each code object is added before it is replaced, so all
        // three stay registered.
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F23F24/rlin3.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F23F24/rlin3_user.c"));
        codeSource.addCode(code);
    }

	@Override
	public String getType() {
		return F23F24Constants.RLIN3;
	}
}
