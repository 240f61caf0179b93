/*
 * Concrete pin code that generates Pin.c, whose extension selects the register-setting tag set,
 * and reports a generate path under r_pincfg, which requires setGeneratePath to be called first.
 */
package com.velrator.smc.tools.pins.rl78.codes;

import com.velrator.smc.content.IFile;

import org.eclipse.core.runtime.IPath;

public class RL78PinBodyCode extends AbstractRL78PinCode implements IFile{
	
	protected IPath generatePath;
	
	@Override
	public String getFileName() {
		return "Pin";
	}
	
	@Override
	public String getFileExtend() {
		return "c";
	}
	
	public IPath getGeneratePath() {
		return generatePath.append("r_pincfg");
	}
	
	public void setGeneratePath(IPath generatePath) {
		this.generatePath= generatePath;
	}
	
}
