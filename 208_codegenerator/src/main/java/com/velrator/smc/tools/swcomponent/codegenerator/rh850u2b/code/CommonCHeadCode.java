package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * the implement of this class is following function: implement the abstract
 * function for the class GeneralCHeadCode. these abstract function are change
 * for RH850 Family.
 */
public class CommonCHeadCode extends GeneralCHeadCode {

	public CommonCHeadCode(ISMCProject project) {
		super(project);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copies the parent's entries so the additions below never change the collection that
		// super returns.
		final Collection<Global> globles = new LinkedList<>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String location = "Include"; //$NON-NLS-1$
		String name = "Type"; //$NON-NLS-1$
		String value = "Include"; //$NON-NLS-1$
		globles.add(new Global(location, name, value));

		// The interrupt handlers file gets only the generic Include entry, not an ImportCommon
		// entry or a Header naming itself.
		if (!getFileName().contains("r_cg_interrupt_handlers")) {
			location = "Include." + getFileName(); //$NON-NLS-1$
			name = "Type"; //$NON-NLS-1$
			value = "ImportCommon"; //$NON-NLS-1$
			globles.add(new Global(location, name, value));

			name = "Header"; //$NON-NLS-1$
			// e.g. file name "r_cg_port" with extension "h" gives "r_cg_port.h".
			value = getFileName() + "." + getFileExtend(); //$NON-NLS-1$
			globles.add(new Global(location, name, value));
		}
	}
}
