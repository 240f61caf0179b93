/*
 * Builds the global entries for a generated configuration header. It takes the superclass's
 * globals and appends include declarations that name this code's own file. The entries are
 * prefix/key/value triples: one general include entry, then a type and a header name for this
 * file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class F25TRDPWMConfigCHeadCode extends ConfigurationCHeadCode {

	public F25TRDPWMConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copying into a new LinkedList lets entries be appended without changing the collection
		// the superclass returned.
		Collection<Global> globles = new LinkedList(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		{
			String prefix = "Include";
			String key = "Type";
			String value = "Include";
			globles.add(new Global(prefix, key, value));
		}

		{
			// Both entries share the prefix "Include." plus the file name. With a file name X and
			// extension h, the header value becomes "X.h".
			String prefix = "Include." + getFileName();
			String key = "Type";
			String value = "ImportTRD";
			globles.add(new Global(prefix, key, value));
			key = "Header";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(prefix, key, value));
		}
	}
}
