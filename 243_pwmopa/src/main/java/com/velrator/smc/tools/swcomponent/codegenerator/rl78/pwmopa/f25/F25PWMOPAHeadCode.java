/*
 * Builds the header template's globals by copying the base class's globals and adding include
 * entries. These entries name this file's header, built from the file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25PWMOPAHeadCode extends ConfigurationCHeadCode {
    public F25PWMOPAHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Copies the base globals into a new list, so additions here never touch the base
        // collection.
        Collection<Global> globles = new LinkedList<>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";//$NON-NLS-1$
        String key = "Type";//$NON-NLS-1$
        String value = "Include";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();//$NON-NLS-1$
        // key is still "Type", so this namespace gets Type=ImportTRD before its Header entry.
        value = "ImportTRD";//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "Header";//$NON-NLS-1$
        // For file name "X" with extension "h" this gives "X.h".
        value = getFileName() + "." + getFileExtend();//$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
    }

}
