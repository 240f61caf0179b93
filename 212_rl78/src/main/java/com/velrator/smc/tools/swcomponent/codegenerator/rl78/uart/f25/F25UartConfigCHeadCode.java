/*
 * Extends the configuration C header globals for a UART. It copies the base globals and appends
 * three include entries that point at this file's own header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25UartConfigCHeadCode extends ConfigurationCHeadCode {

    public F25UartConfigCHeadCode(Allocatable allocatable) {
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

        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportSAU";

        globles.add(new Global(namespace, key, value));

        key = "Header";
        value = getFileName() + "." + getFileExtend();

        globles.add(new Global(namespace, key, value));
    }

}
