/*
 * Adds include globals to the base header-code globals. These are a root "Include" entry, then an
 * "ImportSAU" type and the header file name, built from file name and extension, under a namespace
 * named after this file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22IICConfigCHeadCode extends ConfigurationCHeadCode {

    public F22IICConfigCHeadCode(Allocatable allocatabl) {
        super(allocatabl);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    /**
     * Appends to the given collection in place; getGlobal passes a new list copied from the base
     * globals.
     */
    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportSAU";
        globles.add(new Global(namespace, key, value));

        // Shares the namespace of the "ImportSAU" entry above, pairing the header name with it.
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }

}
