/*
 * Adds include entries to the parent's header entries. These are a generic Include type, then,
 * under a namespace named after this file, the "ImportSAU" type and the header name built from the
 * file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16UARTConfigCHeadCode extends ConfigurationCHeadCode {

    public G16UARTConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include" + "." + getFileName();
        value = "ImportSAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
