package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16SquareConfigurationCHeadCode extends ConfigurationCHeadCode {

	public G16SquareConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied first, so the include entries come after them.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);

		return globals;
	}

	/**
	 * Adds to the passed collection in place. Each getGlobal call builds a new list, so repeated
	 * calls do not pile up entries.
	 */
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
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
	}
}
