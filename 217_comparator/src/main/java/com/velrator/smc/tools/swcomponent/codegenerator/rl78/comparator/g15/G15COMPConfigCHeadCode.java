package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15COMPConfigCHeadCode extends ConfigurationCHeadCode {

	public G15COMPConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied first, so the include entries are appended after them.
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
		value = "ImportCOMP";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// With file name r_cg_comp and extension h, this gives r_cg_comp.h.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
