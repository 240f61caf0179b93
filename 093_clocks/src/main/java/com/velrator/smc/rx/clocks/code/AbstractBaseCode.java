/*
 * Base type for the clock files that take part in code generation. Each instance holds the
 * template path, the generation setting and the ClockPage that supplies settings and project data.
 * Subclasses build their output in generateCode, which receives the global map at generation time.
 */
package com.velrator.smc.rx.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rx.clocks.page.ClockPage;

import java.util.Map;

public abstract class AbstractBaseCode implements IFile {

	/**
	 * Template path that subclasses resolve to the real template file.
	 */
	protected String filePath;

	protected Map<String, Global> globals;

	protected ClockPage clockAllocator;

	protected IGenerationSetting setting;

	/**
	 * Constructor of BaseCode
	 * 
	 * @param filePath
	 * @param setting
	 * @param clockPage
	 */
	public AbstractBaseCode(String filePath, IGenerationSetting setting, ClockPage clockPage) {
		// This constructor leaves globals null. Subclasses built through it should use the map
		// passed to generateCode.
		this.filePath = filePath;
		this.setting = setting;
		this.clockAllocator = clockPage;
	}

	/**
	 * Also stores the global map, for subclasses that read this field rather than the argument.
	 */
	public AbstractBaseCode(String filePath, Map<String, Global> globals, IGenerationSetting setting,
			ClockPage clockPage) {
		this.filePath = filePath;
		this.globals = globals;
		this.setting = setting;
		this.clockAllocator = clockPage;
	}

	/**
	 * Generates the source code.
	 * 
	 * @param globals
	 *            the global variables
	 */
	public abstract void generateCode(Map<String, Global> globals);

}
