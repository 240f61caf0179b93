package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23UARTAConfigCBodyCode extends ConfigurationCBodyCode {

	public G23UARTAConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		// The inherited globals come first, so the added entries follow them in the returned list.
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "UARTA_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.UARTACommon_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_UARTA_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
