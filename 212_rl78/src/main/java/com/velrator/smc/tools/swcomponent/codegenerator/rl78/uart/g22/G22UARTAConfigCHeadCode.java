/*
 * Adds include entries to the parent's header entries. These are a generic Include type, then,
 * under this file's namespace, the "ImportUARTA" type and the header file name built from the file
 * name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22UARTAConfigCHeadCode extends ConfigurationCHeadCode {

    public G22UARTAConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include"; //$NON-NLS-1$
        String key = "Type"; //$NON-NLS-1$
        String value = "Include"; //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));

        namespace = "Include" + "." + getFileName(); //$NON-NLS-1$ //$NON-NLS-2$
        // Reuses key "Type" from the first entry. Only the following "Header" entry changes the
        // key.
        value = "ImportUARTA"; //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
        key = "Header"; //$NON-NLS-1$
        value = getFileName() + "." + getFileExtend(); //$NON-NLS-1$
        globles.add(new Global(namespace, key, value));
    }
}
