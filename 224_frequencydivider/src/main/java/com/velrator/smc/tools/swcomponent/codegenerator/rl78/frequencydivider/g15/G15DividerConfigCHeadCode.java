/*
 * Adds include globals to the configuration C header code after the parent's globals. It adds a
 * top-level Include type and, under a namespace named after this file, an ImportTAU type and the
 * header's full file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The implementation of {@link ICode} for configuration C Code of Frequency Divider of G15 Group.
 * 
 */
public class G15DividerConfigCHeadCode extends ConfigurationCHeadCode {
	/**
	 * Constructor.
	 * 
	 * @param allocatable
	 *            An instance of {@link Allocatable}.
	 */
	public G15DividerConfigCHeadCode(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * @see AbstractCodeSource#getGlobal()
	 */
	@Override
	public Collection<Global> getGlobal() {
		// Copies the parent's globals first so the include entries follow them.
		final Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	private void addHeaderFileGlobal(final Collection<Global> globles) {
		String namespace;
		String key;
		String value;

		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// Joins the base name and extension with a dot: a base name X with extension h gives X.h.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
