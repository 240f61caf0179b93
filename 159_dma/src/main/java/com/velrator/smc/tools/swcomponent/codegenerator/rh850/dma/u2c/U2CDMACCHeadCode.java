/*
 * Registers the generated DMAC header with the code generator as Global entries. getGlobal adds an
 * "Include" namespace entry, then a per-file "Include.<fileName>" namespace with its type and
 * header name. addHeaderFileGlobal repeats the same pattern under "ModuleHeaderFile", using key
 * "Header_File". Both build the header name from the base class's getFileName() and
 * getFileExtend() as "<fileName>.<extension>".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class U2CDMACCHeadCode extends ConfigurationCHeadCode {

    /**
     * Header File Name space
     */
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";

    /**
     * Header File value
     */
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

    public U2CDMACCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        // The bare namespace entry only declares that namespace's type; this file's own keys go
        // under the dotted per-file namespace that follows.
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + this.getFileName();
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
     * A second registration, parallel to the Include one, under the ModuleHeaderFile namespace.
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
