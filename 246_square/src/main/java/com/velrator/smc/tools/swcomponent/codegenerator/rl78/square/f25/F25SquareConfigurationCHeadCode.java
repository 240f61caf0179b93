/*
 * Extends the inherited header-code globals with include entries. It adds an "Include" type
 * marker, then a per-file namespace holding type "ImportTAU" and the header file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25SquareConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F25SquareConfigurationCHeadCode(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The parent's globals are copied first, so the include entries come after them.
		final Collection<Global> globals = new LinkedList<>(super.getGlobal());

		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(final Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + this.getFileName();
		// The key is still "Type", so this entry marks the per-file namespace as a TAU import.
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		// The header name is the file name, a dot, then the extension reported by getFileExtend.
		value = this.getFileName() + "." + this.getFileExtend();
		globals.add(new Global(namespace, key, value));
	}

}
