/*
 * Extends the configuration header generator so that its global table also announces the generated
 * TRD header for inclusion. getGlobal copies the inherited globals into a new list and then
 * appends three entries under the Include namespaces.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24ExtPWMCHeadCode extends ConfigurationCHeadCode {

	public G24ExtPWMCHeadCode(Allocatable allocatable) {

		super(allocatable);

	}

	public Collection<Global> getGlobal() {

		// Appending to this copy leaves the collection returned by super unchanged.
		Collection<Global> globles = new LinkedList<>(super.getGlobal());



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

		value = "ImportTRD";

		globles.add(new Global(namespace, key, value));

		key = "Header";

		// The header value is the file name joined to its extension, e.g. name X with extension h
		// gives X.h.
		value = getFileName() + "." + getFileExtend();

		globles.add(new Global(namespace, key, value));

	}

}
