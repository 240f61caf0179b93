/*
 * Supplies the globals for the generated header file. It copies the inherited globals, then adds
 * an "Include" entry and a per-file entry that names the header to import.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23SquareConfigurationCHeadCode extends ConfigurationCHeadCode {

	public L23SquareConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		this.addHeaderFileGlobal(globals);
		return globals;
	}

	/**
	 * Each call reuses the same namespace variable. It starts at "Include" and then becomes
	 * "Include.<fileName>". The Header value joins the file name and extension, so file
	 * "Config_TAU0_1" with extension "h" gives "Config_TAU0_1.h".
	 */
	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = namespace + "." + this.getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		value = this.getFileName() + "." + this.getFileExtend();
		globals.add(new Global(namespace, key, value));

	}

}
