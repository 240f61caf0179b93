// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): one memory region of a MEMORY command: name, ORIGIN and LENGTH.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;

public class MemoryImpl extends LinkerScriptObjectImpl implements Memory {

	public MemoryImpl() {
		super("Memory"); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	@Override
	public LExpression getOrigin() {
		return (LExpression) get("origin"); //$NON-NLS-1$
	}

	@Override
	public void setOrigin(LExpression value) {
		set("origin", value); //$NON-NLS-1$
	}

	@Override
	public LExpression getLength() {
		return (LExpression) get("length"); //$NON-NLS-1$
	}

	@Override
	public void setLength(LExpression value) {
		set("length", value); //$NON-NLS-1$
	}
}
