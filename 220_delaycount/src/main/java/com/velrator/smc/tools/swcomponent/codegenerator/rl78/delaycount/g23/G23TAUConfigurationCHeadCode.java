/*
 * Extends the base header globals with include entries that make the generated G23 timer header
 * importable. The superclass entries are copied into a new list before the additions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

    public G23TAUConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
    }

    private void addHeaderFileGlobal(Collection<Global> globals) {

        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));

        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));

    }

}
