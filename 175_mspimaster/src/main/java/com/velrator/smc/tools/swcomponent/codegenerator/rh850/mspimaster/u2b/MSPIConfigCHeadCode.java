package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * [Summary] <br>
 * MSPIConfigCHeadCode.java <br>
 * 
 */
public class MSPIConfigCHeadCode extends ConfigurationCHeadCode {
	/**
	 * GLOBAL_HEAD_FILE_NAME_SPACE
	 */
	private final static String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	/**
	 * GLOBAL_HEAD_FILE_NAME_SPACE_VALUE
	 */
	private final static String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

	/**
	 * [Summary] <br>
	 * Constructor <br>
	 * 
	 * @param allocatable
	 *            instance
	 */
	public MSPIConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.code.AbstractCode#getGlobal
	 * ()
	 */
	@Override
	public Collection<Global> getGlobal() {
		// The include entries come before the module header entries in the returned list.
		Collection<Global> globles = new LinkedList<Global>();
		// set the import code
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		namespace = "Include." + getFileName();
		key = "Type";
		value = "MSPI_Import";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
		addHeaderFileGlobal(globles);
		return globles;
	}

	/**
	 * [Summary]<br>
	 * add the head file global <br>[Explanation]<br>
	 * add the head file global
	 * 
	 * @param globles
	 *            collection instance
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		// The parent node's type is written first, then the per-file node with its own type and
		// the header file name.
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
