/*
 * Appends include globals to the configuration header code so that the generated header is
 * declared as an SAU import.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25CSIConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Constructor
	 * 
	 * @param allocatable Allocatable
	 */
	public F25CSIConfigCHeadCode(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copies the superclass globals into a new list, so the base entries come first and the
		// include entries follow.
		final Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		this.addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(final Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		// The header joins the file name and the extension with a dot, so name N with extension h
		// gives N.h.
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
	

}
