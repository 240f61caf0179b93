/*
 * Builds the Global entries for a TAU configuration header: the parent's entries, then three
 * include entries. These are an Include type entry, then per-file entries of type ImportTAU and a
 * header name made of the file name plus extension. It adds no ModuleHeaderFile entries, unlike
 * the ITL header.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUCHeadCode extends ConfigurationCHeadCode {
	public SAP5TAUCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

    @Override
	public Collection<Global> getGlobal() {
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
        // The key is still Type from the entry above; only the namespace changes.
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));

        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
