package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22UARTAConfigCBodyCode extends ConfigurationCBodyCode {

    public G22UARTAConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<>();
        globles.addAll(super.getGlobal());

        String namespace = "Init"; //$NON-NLS-1$
        String key = "Type"; //$NON-NLS-1$
        String value = "Init"; //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));

        namespace = "Init" + "." + getFileName(); //$NON-NLS-1$ //$NON-NLS-2$
        // key is still "Type" here, so this adds Type=UARTA_Create before the key changes to
        // "Function".
        value = "UARTA_Create"; //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "Function"; //$NON-NLS-1$
        value = "R_" + getFileName() + "_Create"; //$NON-NLS-1$ //$NON-NLS-2$
        globles.add(new Global(namespace, key, value));

        namespace = "Init" + ".UARTACommon_Create"; //$NON-NLS-1$ //$NON-NLS-2$
        key = "Type"; //$NON-NLS-1$
        value = "Common_Create"; //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "Function"; //$NON-NLS-1$
        value = "R_UARTA_Create"; //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}
