/*
 * Lists the Global entries for a DMAC configuration header: an Include group entry and a module
 * header file entry. Both name this header as its file name plus extension. getGlobal adds six
 * Global records in a fixed order, and addHeaderFileGlobal supplies the last three.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class U2BDMACCHeadCode extends ConfigurationCHeadCode {
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

    public U2BDMACCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Each group first gets a Type record on its bare namespace, then a Type record and a
        // header record on namespace.fileName; for a file N with extension h the header value is
        // N.h.
        Collection<Global> globles = new LinkedList<Global>();
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();
        key = "Type";
        value = "DMAC_Import";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
        addHeaderFileGlobal(globles);
        return globles;

    }

    /**
     * Repeats the Include pattern under ModuleHeaderFile, with Header_File as the key and
     * DMAC_Header_File as the type.
     */
    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
        String key = "Type";
        String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        globles.add(new Global(namespace, key, value));

        namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
        key = "Type";
        value = "DMAC_Header_File";
        globles.add(new Global(namespace, key, value));
        key = "Header_File";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
