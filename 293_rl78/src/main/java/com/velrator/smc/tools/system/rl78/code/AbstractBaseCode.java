/*
 * Base for code generators that carry a template path, an output folder and the system model, with
 * an optional map of globals; subclasses supply generateCode, which receives the globals and a
 * character encoding name.
 */
package com.velrator.smc.tools.system.rl78.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.tools.system.rl78.model.SystemModel;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractBaseCode implements IFile{
	
	protected String filePath;
	protected Map<String,Global> globals;
	protected IPath generatePath;
	protected SystemModel systemModel;
	
	/**
	 * Leaves globals null.
	 */
	public AbstractBaseCode(String filePath,IPath generatePath,SystemModel model) {
		this.filePath = filePath;
		this.generatePath = generatePath;
		this.systemModel = model;
		
	}
	
	public AbstractBaseCode(String filePath, Map<String, Global> globals,IPath generatePath,SystemModel model) {
		this.filePath = filePath;
		this.globals = globals;
		this.generatePath = generatePath;
		this.systemModel = model;
	}
	

	public abstract void generateCode(Map<String, Global> globals,String encode);

}
