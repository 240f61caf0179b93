/*
 * Defines the RLIN3 allocatable for this device group. It ties together the
 * F25Rlin3CompositeSource UI, the RLIN3 binding id and the type name RLIN3. It also adds three
 * configuration templates to the code source after the codes AbstractRlin3Uart registers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui.F25Rlin3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.AbstractRlin3Uart;

public class F25Rlin3 extends AbstractRlin3Uart
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F25Rlin3CompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return F25Constants.RLIN3_UART_BINDING;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Calling super first keeps the base class codes ahead of the header, body and user
        // templates added below.
        super.initializeCode(codeSource);
        ICode code;
        code = new ConfigurationCHeadCode(this);
        // Each code object gets its template from the UART bundle before it is added. The codes
        // enter codeSource in the order head, body, user.
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F25/rlin3.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F25/rlin3.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F25/rlin3_user.c"));
        codeSource.addCode(code);
    }

    @Override
    public String getType()
    {
        // This literal equals F25Constants.RLIN3.
        return "RLIN3";
    }
}
