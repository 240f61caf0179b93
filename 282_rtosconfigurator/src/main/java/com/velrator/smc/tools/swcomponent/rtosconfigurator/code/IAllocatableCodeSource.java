/*
 * Contract for an allocatable's set of code files: codes are added, then initialize resolves their
 * output folder, after which they can be generated, listed with their globals and backed up to a
 * trash path.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.util.Collection;

import org.eclipse.core.runtime.IPath;

public interface IAllocatableCodeSource {

	public void initialize(IGenerationSetting setting);

	public void generateCode(Globals globles);

	public Collection<ICode> getFiles();

	public Collection<Global> getGlobal();

	public AbstractAllocatable getAllocatable();

	public void backup(IPath trashPath);
	
	public void addCode(AbstractCode code);
}
