/*
 * Describes a generated C header named Pin with extension h, written into an r_pincfg folder under
 * the path given to setGeneratePath.
 */
package com.velrator.smc.tools.pins.rl78.codes;

import com.velrator.smc.content.IFile;

import org.eclipse.core.runtime.IPath;

public class RL78PinHeadCode extends AbstractRL78PinCode implements IFile {

	@Override
	public String getFileName() {
		return "Pin"; //$NON-NLS-1$
	}

	@Override
	public String getFileExtend() {
		return "h"; //$NON-NLS-1$
	}

	protected IPath generatePath;

	public IPath getGeneratePath() {
		// setGeneratePath must be called first; a null path throws here.
		return generatePath.append("r_pincfg"); //$NON-NLS-1$
	}

	public void setGeneratePath(IPath generatePath) {
		this.generatePath = generatePath;
	}

}
