/*
 * Adds include globals to those of the C header code: an Include type entry, and a per-file entry
 * of type ImportTAU whose Header value is the file name joined to its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class G22TAUConfigurationCHeadCode.
 */
public class G22TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

    public G22TAUConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Copies the parent globals into a new LinkedList, so the include entries are added at its
        // end.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
    }

    private void addHeaderFileGlobal(Collection<Global> globals) {

        String namespace = null;
        String key = null;
        String value = null;

        namespace = "Include";
        key = "Type";
        value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));

        key = "Header";
        // A file name "F" with extension "h" gives "F.h".
        value = this.getFileName() + "." + this.getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
