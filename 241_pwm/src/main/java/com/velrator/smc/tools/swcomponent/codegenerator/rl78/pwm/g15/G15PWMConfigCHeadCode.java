/*
 * Adds include entries to the configuration C header globals, after the base entries. It adds an
 * Include namespace typed Include, and a per-file namespace typed ImportTAU whose Header is the
 * file name joined to its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15PWMConfigCHeadCode extends ConfigurationCHeadCode {

    public G15PWMConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The list is seeded with a copy of the base globals, so the include entries come after
        // them.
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
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // The file name and extension are joined with a dot, so name F with extension "h" gives
        // "F.h".
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }

}
