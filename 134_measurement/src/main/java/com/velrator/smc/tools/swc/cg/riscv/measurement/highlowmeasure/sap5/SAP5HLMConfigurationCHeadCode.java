/*
 * Adds the include globals for the generated C header to the entries the base class supplies. It
 * adds one generic "Include" entry and two entries keyed by this file's name, which give the
 * import type and the header file name.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5HLMConfigurationCHeadCode extends ConfigurationCHeadCode {

	public SAP5HLMConfigurationCHeadCode(Allocatable _allocator) {
		super(_allocator);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The new list starts with a copy of the superclass entries, and addHeaderFileGlobal then
		// appends to it in place.
		Collection<Global> glob = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(glob);
		return glob;
	}

	private void addHeaderFileGlobal(Collection<Global> glob) {
		String globalId = "Include";
		String typeKey = "Type";
		String typeValue = "Include";
		Global detail = new Global(globalId, typeKey, typeValue);
		glob.add(detail);

		// The same id carries both the Type entry "ImportTAU" and the Header entry. For example,
		// file name F with extension h gives Header "F.h".
		globalId = "Include." + this.getFileName();
		typeValue = "ImportTAU";

		detail = new Global(globalId, typeKey, typeValue);
		glob.add(detail);

		typeKey = "Header";
		typeValue = this.getFileName() + "." + this.getFileExtend();
		detail = new Global(globalId, typeKey, typeValue);
		glob.add(detail);

	}
}
