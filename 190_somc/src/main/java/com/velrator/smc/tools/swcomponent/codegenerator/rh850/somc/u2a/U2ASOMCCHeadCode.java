package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class U2ASOMCCHeadCode extends ConfigurationCHeadCode {

    private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";

    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

    public U2ASOMCCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The base globals are copied into a new list, so the entries added here go into that list
        // and not into the collection super returned.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace, key, value;

        namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
        key = "Type";
        value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        globles.add(new Global(namespace, key, value));

        namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
        key = "Type";
        value = "ATOM_Header_File";
        globles.add(new Global(namespace, key, value));

        key = "Header_File";
        // A file name X with extension h yields X.h.
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }

}
