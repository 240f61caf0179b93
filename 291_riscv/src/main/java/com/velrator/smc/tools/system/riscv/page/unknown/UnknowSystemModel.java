/*
 * Models a system with no sections service whose adapter lookup answers only for the file source
 * and the project, and the file source it supplies produces nothing.
 */
package com.velrator.smc.tools.system.riscv.page.unknown;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.service.SectionsService;

public class UnknowSystemModel extends SystemModel
{

	@Override
	public SectionsService getSectionsService()
	{
		return null;
	}

	@Override
	protected double validateIdInput(String stack)
	{
		// Any input yields zero.
		return 0;
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IFileSource.class)
		{
			// Created on first request and kept in the inherited field, so later lookups return
			// the same instance.
			if (fileSource == null)
				fileSource = new UnknowOcdFileSource();
			return (T) fileSource;
		}
		else if (adapter == ISMCProject.class)
			return (T) project;
		// Every other adapter type yields null.
		return null;
	}

}
