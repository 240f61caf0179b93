package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class F22TRDConfigCHeadCode.
 * 
 * 
 */
public class F22TRDConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Instantiates a new f22 trd configuration c head code.
	 * 
	 * @param module
	 *            the module.
	 */
	public F22TRDConfigCHeadCode(Allocatable module) {
		super(module);
	}

	/** {@inheritDoc} */
	@Override
	public Collection<Global> getGlobal() {
		// Builds a new list from the inherited globals and then appends the include entries to it.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}

	/**
	 * Adds the header file global.
	 * 
	 * @param globals
	 *            the globals.
	 */
	private void addHeaderFileGlobal(final Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTRD";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}

}
