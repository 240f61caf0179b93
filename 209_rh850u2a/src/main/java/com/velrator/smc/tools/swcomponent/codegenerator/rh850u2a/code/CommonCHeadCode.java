/*
 * Adds include globals to the header globals built by the base generator. getGlobal copies the
 * base collection into a new list before appending, so the base result is left unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.LinkedList;

public class CommonCHeadCode extends
		com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode
{
	public CommonCHeadCode(ISMCProject project)
	{
		super(project);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		final Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(globles);

		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles)
	{

        String namespace ="Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        
		// Every header gets the Include/Type=Include global. Any file whose name contains
		// r_cg_interrupt_handlers gets no ImportCommon or Header globals. For name r_cg_port with
		// extension h, namespace Include.r_cg_port receives Type=ImportCommon and
		// Header=r_cg_port.h.
		if (!getFileName().contains("r_cg_interrupt_handlers")) {
			namespace = "Include." + getFileName();
			key = "Type";
			value = "ImportCommon";
			globles.add(new Global(namespace, key, value));
//		The value of FUNC's include is file name plus file extensions without bracket '<>' or double quotation marks'""'.
			key = "Header";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));
		}
	}
}
