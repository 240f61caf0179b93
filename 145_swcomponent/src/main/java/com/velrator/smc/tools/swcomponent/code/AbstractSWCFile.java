/*
 * Base file type that adds three generation flags: output date (on by default), init-API mode and
 * raw-data API style. Generators set these flags before generation and subclasses read them
 * through protected getters. By default a file contributes no globals.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.AbstractFile;
import com.velrator.smc.content.Global;

import java.util.Collection;
import java.util.Collections;

public abstract class AbstractSWCFile extends AbstractFile implements ISWCFile {

	/**
	 * These defaults hold only until AbstractGenerator.initialize overwrites them from the
	 * settings and preferences.
	 */
	private boolean outputGenDate = true;
	private boolean initAPIMode = false;
	private boolean rawDataAPIStyle = false;

	@Override
	public void setOutputGenDate(boolean outputGenDate) {
		this.outputGenDate = outputGenDate;
	}

	protected boolean getOutputGenDate() {
		return outputGenDate;
	}

	@Override
	public void setInitAPIMode(boolean initAPIMode) {
		this.initAPIMode = initAPIMode;
	}

	protected boolean getInitAPIMode() {
		return initAPIMode;
	}

	@Override
	public void setRawDataAPIStyle(boolean rawDataAPIStyle) {
		this.rawDataAPIStyle = rawDataAPIStyle;
	}

	protected boolean getRawDataAPIStyle() {
		return rawDataAPIStyle;
	}

	// Empty implementation by default
	@Override
	public Collection<Global> getGlobal() {
		return Collections.emptyList();
	}
}
