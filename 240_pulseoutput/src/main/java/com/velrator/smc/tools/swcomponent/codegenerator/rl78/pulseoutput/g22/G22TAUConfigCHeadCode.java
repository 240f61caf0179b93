package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Defines a c head code for pulseoutput.
 */
public class G22TAUConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Constructs a new configuration C head code instance for the specified
	 * allocatable object.
	 * 
	 * @param allocatable
	 *            the allocatable object
	 */
	public G22TAUConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	/** {@inheritDoc} */
	@Override
	public Collection<Global> getGlobal() {
		// Copies the inherited globals so the include entries are appended after them.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		// header file
		addHeaderFileGlobal(globles);

		return globles;
	}

	/**
	 * Add header file for users.
	 * 
	 * @param globles
	 *            the Collection of {@link Global} to be added
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// The header is the file name joined to its extension with a dot, e.g. name r_tau and
		// extension h give r_tau.h.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
