// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a number.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;

public class LNumberLiteralImpl extends LinkerScriptObjectImpl implements LNumberLiteral {

	public LNumberLiteralImpl() {
		super("LNumberLiteral"); //$NON-NLS-1$
	}

	@Override
	public Long getValue() {
		return (Long) get("value"); //$NON-NLS-1$
	}

	@Override
	public void setValue(Long value) {
		set("value", value); //$NON-NLS-1$
	}
}
