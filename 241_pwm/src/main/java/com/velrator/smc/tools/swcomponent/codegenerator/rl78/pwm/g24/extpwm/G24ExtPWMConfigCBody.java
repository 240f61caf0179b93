package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24ExtPWMConfigCBody extends ConfigurationCBodyCode {

	public G24ExtPWMConfigCBody(Allocatable allocatable) {

		super(allocatable);

	}

	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globles = new LinkedList<>();

		globles.addAll(super.getGlobal());

		String namespace = "Init";

		String key = "Type";

		String value = "Init";

		globles.add(new Global(namespace, key, value));

		namespace = "Init." + getFileName();

		key = "Type";

		value = "TRD_Create";

		globles.add(new Global(namespace, key, value));

		key = "Function";

		// A file name X yields R_X_Create.
		value = "R_" + getFileName() + "_Create";

		globles.add(new Global(namespace, key, value));

		namespace = "Init.TRD_Common_Create";

		// The common entry uses a fixed namespace and function, so every TRD file contributes an
		// identical R_TRD_Create entry.
		key = "Type";

		value = "Common_Create";

		globles.add(new Global(namespace, key, value));

		key = "Function";

		value = "R_TRD_Create";

		globles.add(new Global(namespace, key, value));

		return globles;

	}

}
