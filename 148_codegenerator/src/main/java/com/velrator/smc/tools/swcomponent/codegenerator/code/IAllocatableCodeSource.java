/*
 * Contract for a producer of generated code tied to one Allocatable: initialized with generation
 * settings, generates into shared Globals under a progress monitor, then exposes its files and
 * globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

import org.eclipse.core.runtime.SubMonitor;

public interface IAllocatableCodeSource {
	void initialize(IGenerationSetting generationSetting);

	Collection<ICode> getFiles();
	
	Collection<Global> getGlobal();

	void generateCode(Globals globals, SubMonitor monitor);

	Allocatable getAllocatable();
}
