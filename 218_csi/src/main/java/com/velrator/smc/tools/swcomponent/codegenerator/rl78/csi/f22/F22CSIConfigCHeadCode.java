/*
 * Adds include entries to the inherited header globals: a root Include type entry, then, under
 * Include plus the file name, an ImportSAU type and the header file name with its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22CSIConfigCHeadCode  extends ConfigurationCHeadCode {

	public F22CSIConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied first into a new list, so the include entries follow
		// them in order.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		this.addHeaderFileGlobal(globles);

		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {

		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// The header value joins the name and the extension with a dot.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));

	}
}
