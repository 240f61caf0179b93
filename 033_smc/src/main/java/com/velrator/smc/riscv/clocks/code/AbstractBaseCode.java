/*
 * Base for generated code files: it holds the template path, the output root, the clock model and,
 * optionally, a map of globals, and leaves the actual generation to subclasses through
 * generateCode.
 */
package com.velrator.smc.riscv.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.riscv.clocks.page.ClockModel;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractBaseCode implements IFile {
	protected String filePath; //filePath 为模板化文件的路径
	protected Map<String, Global> globals;
	protected IPath generatePath;
	protected ClockModel clockAllocator;
	
	/**
	 * This constructor leaves globals null, so subclasses that use it must rely on the map passed
	 * to generateCode.
	 */
	public AbstractBaseCode(String filePath, IPath generatePath, ClockModel clockAllocator) {
		this.filePath = filePath;
		this.generatePath = generatePath;
		this.clockAllocator = clockAllocator;
	}

	public AbstractBaseCode(String filePath,
			Map<String, Global> globals,
			IPath generatePath,
			ClockModel clockAllocator) {
		this.filePath = filePath;
		this.globals = globals;
		this.generatePath = generatePath;
		this.clockAllocator = clockAllocator;
	}

	public abstract void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting);
}
