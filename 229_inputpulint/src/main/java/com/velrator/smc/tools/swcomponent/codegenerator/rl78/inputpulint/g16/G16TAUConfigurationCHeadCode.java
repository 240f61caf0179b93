/*
 * Supplies the globals for the generated TAU header file. It adds an Include type entry, then an
 * entry for this file that marks it as ImportTAU and names its header file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Instantiates a new configuration c head code.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public G16TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		// The base globals come first, and the Include entries are appended after them.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {
		String ns, key, value;
		ns = "Include";
		key = "Type";
		value = "Include";
		globals.add(new Global(ns, key, value));

		// key is still "Type" here, so this entry is Type "ImportTAU" under "Include." plus the
		// file name.
		ns = "Include." + getFileName();
		value = "ImportTAU";
		globals.add(new Global(ns, key, value));

		// A file name F with extension E gives the header value "F.E".
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(ns, key, value));
	}
}
