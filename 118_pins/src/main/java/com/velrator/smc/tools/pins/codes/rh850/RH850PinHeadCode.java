package com.velrator.smc.tools.pins.codes.rh850;

import com.velrator.smc.content.IFile;

import org.eclipse.core.runtime.IPath;

public class RH850PinHeadCode extends AbstractRH850PinCode implements IFile {

	@Override
	public String getFileName() {
		return "Pin"; //$NON-NLS-1$
	}

	@Override
	public String getFileExtend() {
		return "h"; //$NON-NLS-1$
	}

	protected IPath generatePath;

	/**
	 * Needs setGeneratePath first, since a null generatePath makes append throw.
	 */
	public IPath getGeneratePath() {
		return generatePath.append("r_pincfg");
	}

	public void setGeneratePath(IPath path) {
		generatePath = path;
	}
}
