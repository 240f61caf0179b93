/*
 * Extends the base header globals with include entries, so the generated header is registered for
 * import.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public G15TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		// Copies the base globals into a new list before appending, so the list returned by super
		// is not changed.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		key = "Header";
		// The header name is the file name and extension joined by a dot, for example name "x"
		// with extension "h" gives "x.h".
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
