/*
 * Builds the configuration C body's template globals. It starts from the base class's globals and
 * appends entries that register this file's create function under "Init" plus a common TRD create
 * entry. Namespaces are built from the generated file name, so the entries follow that name. For a
 * file named "X", the added function name is "R_X_Create".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25PWMOPAConfigCBody extends ConfigurationCBodyCode {

    public F25PWMOPAConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<>();
        // Base globals come first, so the ones added here follow them in the list.
        globles.addAll(super.getGlobal());

        String namespace = "Init";//$NON-NLS-1$
        String key = "Type";//$NON-NLS-1$
        String value = "Init";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));

        namespace = "Init." + getFileName();//$NON-NLS-1$
        value = "TRD_Create";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "PWMOPA_CREATE";//$NON-NLS-1$
        value = "true";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "Function";//$NON-NLS-1$
        value = "R_" + getFileName() + "_Create";//$NON-NLS-1$//$NON-NLS-2$
        globles.add(new Global(namespace, key, value));

        namespace = "Init.TRD_Common_Create";//$NON-NLS-1$
        key = "Type";//$NON-NLS-1$
        value = "Common_Create";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "Function";//$NON-NLS-1$
        value = "R_TRD_Create";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        return globles;
    }

}
