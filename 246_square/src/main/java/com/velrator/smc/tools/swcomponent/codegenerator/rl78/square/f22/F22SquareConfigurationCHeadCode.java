package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22SquareConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F22SquareConfigurationCHeadCode(Allocatable parent) {
		super(parent);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied into a new list before the include entries are
		// appended.
		Collection<Global> globals = new LinkedList<Global>(
				super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}
	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));
		namespace = "Include." + this.getFileName();
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		key = "Header";
		// The header is the file name, a dot and the extension: name X with extension "h" gives
		// "X.h".
		value = this.getFileName() + "." + this.getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
