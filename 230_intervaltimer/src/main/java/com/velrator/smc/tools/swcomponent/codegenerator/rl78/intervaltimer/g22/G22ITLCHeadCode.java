/*
 * Extends the configuration header code so the generator also gets globals that register this
 * configuration's header file and an include of it. getGlobal copies the base globals into a new
 * list and then appends six Global entries built from getFileName and getFileExtend: three under a
 * ModuleHeaderFile namespace and three under an Include namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22ITLCHeadCode extends ConfigurationCHeadCode {

    private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

    public G22ITLCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The appends below go into this new LinkedList, not into the collection the base
        // returned.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        
        return globles;
    }
    
    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
        String key = "Type";
        String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        
        globles.add(new Global(namespace, key, value));
        namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
        value = "ITL_Header_File";
        globles.add(new Global(namespace, key, value));
        key = "Header_File";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
        
        namespace = "Include";
        key = "Type";
        value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();
        value = "ImportITL";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
