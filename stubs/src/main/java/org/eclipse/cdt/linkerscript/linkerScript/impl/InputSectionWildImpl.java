// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an input section given by file and section patterns.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;

import org.eclipse.emf.common.util.EList;

public class InputSectionWildImpl extends LinkerScriptObjectImpl implements InputSectionWild {

	public InputSectionWildImpl() {
		super("InputSectionWild"); //$NON-NLS-1$
	}

	@Override
	public boolean isKeep() {
		return (Boolean) get("keep"); //$NON-NLS-1$
	}

	@Override
	public void setKeep(boolean value) {
		set("keep", value); //$NON-NLS-1$
	}

	@Override
	public Wildcard getWildFile() {
		return (Wildcard) get("wildFile"); //$NON-NLS-1$
	}

	@Override
	public void setWildFile(Wildcard value) {
		set("wildFile", value); //$NON-NLS-1$
	}

	@Override
	public EList<Wildcard> getSections() {
		return getList("sections"); //$NON-NLS-1$
	}
}
