/*
 * Configures the G22 UARTA component. It supplies its composite UI source, its setting and binding
 * IDs, and its generated code. After the inherited code setup, initializeCode adds header, body
 * and user-source generators, each bound to a G22 template loaded from the UART bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22.ui.G22UartaCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUarta;

public class G22Uarta extends AbstractUarta {

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G22UartaCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        // The setting ID differs from the binding ID by its extra "ip1" segment.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.ip1.g22";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.g22";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // The inherited code setup runs before the three G22 generators are added.
        super.initializeCode(codeSource);

        // .h code
        ICode code = new G22UARTAConfigCHeadCode(this);
        String temp = "resource/template/RL78G22/uarta.h";
        code.setTempleate(UartUtility.getBundle().getEntry(temp));
        codeSource.addCode(code);

        // .c code
        code = new G22UARTAConfigCBodyCode(this);
        temp = "resource/template/RL78G22/uarta.c";
        code.setTempleate(UartUtility.getBundle().getEntry(temp));
        codeSource.addCode(code);

        // _user.c code
        code = new ConfigurationCUserCode(this);
        temp = "resource/template/RL78G22/uarta_user.c";
        code.setTempleate(UartUtility.getBundle().getEntry(temp));
        codeSource.addCode(code);
    }

    public String getType() {
        return "UARTA";
    }
}
