/*
 * Supplies the global entries that the ITL header template consumes. It takes every entry from
 * ConfigurationCHeadCode and appends six more. These register this file under the ModuleHeaderFile
 * namespace as an ITL_Header_File with its full name, and under the Include namespace as an
 * ImportITL header, so the template can list and include it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23ITLCHeadCode extends ConfigurationCHeadCode {
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE         = "ModuleHeaderFile";
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE   = "Module_Header_File";
	
	public G23ITLCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The superclass entries are copied into a new LinkedList, so the additions below do not
		// touch the collection the superclass returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	private void addHeaderFileGlobal( Collection<Global> globles ){
        String nameSpace  = GLOBAL_HEAD_FILE_NAME_SPACE;
        String key        = "Type";
        String value      = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        globles.add( new Global( nameSpace, key, value ) );
        
        // From here nameSpace is reused for two entries. For a file named "X" with extension "h",
        // they become ModuleHeaderFile.X/Type=ITL_Header_File and
        // ModuleHeaderFile.X/Header_File=X.h.
        nameSpace         = GLOBAL_HEAD_FILE_NAME_SPACE + '.' + getFileName();
        key               = "Type";
        value             = "ITL_Header_File";
		globles.add( new Global( nameSpace, key, value ) );
		
		key               = "Header_File";
        value             = getFileName() + '.' + getFileExtend();
		globles.add( new Global( nameSpace, key, value ) );
		
		nameSpace  = "Include";
		key        = "Type";
		value      = "Include";
		globles.add( new Global( nameSpace, key, value ) );
		
		// The same reuse applies here, giving Include.X/Type=ImportITL and Include.X/Header=X.h.
		nameSpace  = "Include" + '.' + getFileName();
		key        = "Type";
		value      = "ImportITL";
		globles.add( new Global( nameSpace, key, value ) );
		
		key               = "Header";
		value             = getFileName() + '.' + getFileExtend();
		globles.add( new Global( nameSpace, key, value ) );
	}
}
