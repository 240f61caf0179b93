package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24PWMOPAConfigCBody extends ConfigurationCBodyCode {

    public G24PWMOPAConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<>();

        // Inherited globals come first in the list, followed by the entries added here.
        globles.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        namespace = "Init." + getFileName();
        key = "Type";
        value = "TRD_Create";
        globles.add(new Global(namespace, key, value));

        // Type, PWMOPA_CREATE and Function share the per-file namespace; for a file name X the
        // function value is R_X_Create.
        key = "PWMOPA_CREATE";
        value = "true";
        globles.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        namespace = "Init.TRD_Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_TRD_Create";
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}
