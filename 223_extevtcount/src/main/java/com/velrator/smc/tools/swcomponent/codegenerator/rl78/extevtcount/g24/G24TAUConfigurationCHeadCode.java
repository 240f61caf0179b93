package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public G24TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copying into a new list means the additions never touch the collection returned by
		// super.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

		this.addHeaderFileGlobal(globals);

		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {

		String namespace;
		String key;
		String value;

		namespace = "Include";
		key = "Type";
		value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		value = this.getFileName() + "." + this.getFileExtend();
		globals.add(new Global(namespace, key, value));
		}
}
