/*
 * Extends the parent header code's globals with include entries that register the generated TAU
 * header for inclusion.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

    public F23F24TAUConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The parent's globals are copied into a new list before the include entries are appended,
        // so the returned list holds both.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        this.addHeaderFileGlobal(globals);
        return globals;
    }

    /**
     * This method is used to add header file globals. <br>
     * 
     * @param globals
     */
    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));
        key = "Header";
        value = this.getFileName() + "." + this.getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
