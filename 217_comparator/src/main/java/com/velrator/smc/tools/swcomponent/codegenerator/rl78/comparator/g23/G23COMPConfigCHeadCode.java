package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class G23COMPConfigCHeadCode.
 *
 * add table import
 */
public class G23COMPConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Instantiates a new G23COMP config c head code.
	 *
	 * @param allocatable
	 *            the allocatable
	 */
	public G23COMPConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The copy keeps inherited globals ahead of the Include entries and leaves the super
		// result unchanged.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		/* Add header files in Include global session */
		addHeaderFileGlobal(globles);
		return globles;
	}

	/**
	 * Adds the header file global in Include global session.
	 *
	 * @param globles
	 *            the globles
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace;
		String key;
		String value;

		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportCOMP";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
