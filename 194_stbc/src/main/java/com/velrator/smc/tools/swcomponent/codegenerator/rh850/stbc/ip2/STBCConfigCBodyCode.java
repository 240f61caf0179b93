/*
 * Extends the globals of the generated configuration C body with two Init entries, added after
 * whatever the superclass already supplies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class STBCConfigCBodyCode extends ConfigurationCBodyCode {

	public STBCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied into a new list first, so the two additions follow them
		// and the superclass's own collection is not modified.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		Global global = new Global(namespace, key, value);
		globles.add(global);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "NoCreate";
		global = new Global(namespace, key, value);
		globles.add(global);
		return globles;
	}
}
