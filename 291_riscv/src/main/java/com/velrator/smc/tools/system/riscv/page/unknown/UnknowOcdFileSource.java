/*
 * Supplies a file source that adds nothing to generation: it reports no globals or files, and
 * initialize and generate ignore the setting, globals and progress monitor.
 */
package com.velrator.smc.tools.system.riscv.page.unknown;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.SubMonitor;

public class UnknowOcdFileSource implements IFileSource
{

	@Override
	public Collection<Global> getGlobals()
	{
		// Collections.emptyList is immutable, so callers cannot add entries to the returned
		// collection.
		return Collections.emptyList();
	}

	@Override
	public void initialize(IGenerationSetting setting)
	{

	}

	@Override
	public Collection<IFile> getFiles()
	{
		return Collections.emptyList();
	}

	@Override
	public void generate(Globals galobals, SubMonitor progress)
	{

	}
}
