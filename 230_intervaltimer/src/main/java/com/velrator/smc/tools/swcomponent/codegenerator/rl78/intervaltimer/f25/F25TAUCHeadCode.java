/*
 * Header code part for a TAU channel. It takes the globals from the base class and adds include
 * entries, so the generated header is registered for inclusion.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUCHeadCode extends ConfigurationCHeadCode {
	public F25TAUCHeadCode(Allocatable allocator){
		super(allocator);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base collection is copied into a new list, so the added entries never change the
		// collection the base class returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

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
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
