/*
 * Copies the inherited C-header globals into a new list and appends "Include" entries. These mark
 * this configuration's header, named from the file name and extension, as an SAU import.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22UARTConfigCHeadCode extends ConfigurationCHeadCode {

    public G22UARTConfigCHeadCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        this.addHeaderFileGlobal(globles);

        return globles;
    }

    private void addHeaderFileGlobal(final Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include" + "." + getFileName();
        key = "Type";
        value = "ImportSAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
