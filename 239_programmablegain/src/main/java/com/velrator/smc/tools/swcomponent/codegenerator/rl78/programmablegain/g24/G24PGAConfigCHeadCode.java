/*
 * Builds the global entries for the generated PGA C header file: the inherited globals plus
 * entries under the Include namespace that name this header for inclusion.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * G24PGAConfigCHeadCode class.
 */
public class G24PGAConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Constructor
	 * 
	 * @param allocatalbe
	 *            allocatalbe
	 */
	public G24PGAConfigCHeadCode(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * override
	 */
	@Override
	public Collection<Global> getGlobal() {

		// Copies the inherited globals first so the include entries are appended after them.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		this.addHeaderFileGlobal(globles);

		return globles;
	}

	/**
	 * Add the header file include globals.
	 * @param globles globals
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		Global global = new Global(namespace, key, value);
		globles.add(global);

		namespace = "Include." + this.getFileName();
		// The key is still "Type" from the first entry, so this marks the file-specific namespace
		// as type ImportPGA before the key changes to Header.
		value = "ImportPGA";
		global = new Global(namespace, key, value);
		globles.add(global);
		
		key = "Header";
		// Combines file name and extension, for example Config_PGA and h give Config_PGA.h.
		value = this.getFileName() + "." + this.getFileExtend();
		global = new Global(namespace, key, value);
		globles.add(global);
		
	}
}
