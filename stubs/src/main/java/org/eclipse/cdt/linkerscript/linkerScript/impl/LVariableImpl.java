// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a symbol used as a value.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LVariable;

public class LVariableImpl extends LinkerScriptObjectImpl implements LVariable {

	public LVariableImpl() {
		super("LVariable"); //$NON-NLS-1$
	}

	@Override
	public String getFeature() {
		return (String) get("feature"); //$NON-NLS-1$
	}

	@Override
	public void setFeature(String value) {
		set("feature", value); //$NON-NLS-1$
	}
}
