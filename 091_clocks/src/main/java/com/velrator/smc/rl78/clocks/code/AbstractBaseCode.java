/*
 * Base for clock code generators, holding the template path inside the tool bundle, the output
 * folder and the ClockModel that supplies settings. Subclasses produce their file in generateCode,
 * which receives the globals and the generation setting at call time.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractBaseCode implements IFile {

	protected String filePath;
	protected Map<String, Global> globals;
	protected IPath generatePath;
	protected ClockModel clockAllocator;

	/**
	 * This constructor leaves globals null; subclasses get the globals as an argument to
	 * generateCode instead.
	 */
	public AbstractBaseCode(String filePath, IPath generatePath, ClockModel clockAllocator) {
		this.filePath = filePath;
		this.generatePath = generatePath;
		this.clockAllocator = clockAllocator;
	}

	public AbstractBaseCode(String filePath, Map<String, Global> globals, IPath generatePath, ClockModel clockAllocator) {
		this.filePath = filePath;
		this.globals = globals;
		this.generatePath = generatePath;
		this.clockAllocator = clockAllocator;
	}

	public abstract void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting);

}
