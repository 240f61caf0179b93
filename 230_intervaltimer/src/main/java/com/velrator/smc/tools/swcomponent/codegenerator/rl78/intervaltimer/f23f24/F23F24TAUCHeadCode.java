/*
 * Header-code generator that adds include entries to the globals inherited from
 * ConfigurationCHeadCode. getGlobal builds the combined list, and addHeaderFileGlobal appends
 * three Global records in a fixed order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUCHeadCode extends ConfigurationCHeadCode {

    public F23F24TAUCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The inherited globals are copied into a new list, and the include entries are added
        // after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

        addHeaderFileGlobal(globles);

        return globles;
    }


    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        Global global = new Global(namespace, key, value);
        globles.add(global);

        namespace = "Include" + "." + getFileName();
        key = "Type";
        value = "ImportTAU";
        global = new Global(namespace, key, value);
        globles.add(global);

        key = "Header";
        value = getFileName() + "." + getFileExtend();
        global = new Global(namespace, key, value);
        globles.add(global);
    }

}
