/*
 * Extends the C header code item so its globals also declare the generated header as a TAU
 * include.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUCHeadCode extends ConfigurationCHeadCode {

    public G16TAUCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The base globals are copied into a new list first, so the three include entries are
        // appended after them without changing the base collection.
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
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
