/*
 * File that accepts three generation flags before generation and can report the globals it
 * contributes.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;

import java.util.Collection;

public interface ISWCFile extends IFile {
	void setOutputGenDate(boolean outputGenDate);

	void setInitAPIMode(boolean initAPIMode);

	void setRawDataAPIStyle(boolean rawDataAPIStyle);

	Collection<Global> getGlobal();
}
