/*
 * Copies the inherited C-header globals and appends include entries so the header template can
 * emit an include of the generated header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22SquareConfigurationCHeadCode extends ConfigurationCHeadCode {
    public G22SquareConfigurationCHeadCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        final Collection<Global> result = new LinkedList<Global>(super.getGlobal());
        /* header file */
        addHeaderFileGlobal(result);

        return result;
    }

    private void addHeaderFileGlobal(final Collection<Global> result) {
        String namespace;
        String key;
        String value;

        namespace = "Include";
        key = "Type";
        value = "Include";

        result.add(new Global(namespace, key, value));

        namespace = "Include" + "." + getFileName();
        key = "Type";
        value = "ImportTAU";
        result.add(new Global(namespace, key, value));

        key = "Header";
        value = getFileName() + "." + getFileExtend();
        result.add(new Global(namespace, key, value));
    }
}
