/*
 * Builds the global settings for the g23 header file. getGlobal copies the base class globals into
 * a new list, and addHeaderFileGlobal then appends three include entries after them. For a file
 * name FOO whose getFileExtend returns h, it adds Include.Type=Include, Include.FOO.Type=ImportDAC
 * and Include.FOO.Header=FOO.h. Both the name and the extension are read at call time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23DACConfigCHeadCode extends ConfigurationCHeadCode {

	public G23DACConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

        // add head file global
        addHeaderFileGlobal(globles);

        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        // Include.Type = Include
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        // Include.driverName = ImportDAC
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportDAC";
        globles.add(new Global(namespace, key, value));

        // Include.driverName.HEADER = file name
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }

}
