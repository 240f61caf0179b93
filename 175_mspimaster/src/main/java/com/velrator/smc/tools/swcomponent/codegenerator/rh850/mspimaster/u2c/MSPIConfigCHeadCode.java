package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class MSPIConfigCHeadCode extends ConfigurationCHeadCode {
	
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

	
	public MSPIConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		
		// LinkedList keeps insertion order, so in each namespace the generic type entry comes
		// before the per-file entries.
		Collection<Global> globles = new LinkedList<Global>();
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include."+getFileName();
		key = "Type";
		value = "MSPI_Import";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		value = getFileName()+"."+getFileExtend();
		globles.add(new Global(namespace, key, value));
		 // The module-header entries go into the same collection, after the three include entries.
		 addHeaderFileGlobal(globles);
		return globles;
	}
	
	 /**
     * add header file globals.
     * 
     * @param globles
     */
    private void addHeaderFileGlobal(Collection<Global> globles) {

        String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
        String key = "Type";
        String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        globles.add(new Global(namespace, key, value));

        namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
        key = "Type";
        value = "MSPI_Header_File";
        globles.add(new Global(namespace, key, value));

        key = "Header_File";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));

    }

}
