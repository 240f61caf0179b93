// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an input section statement.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.InputSection;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;

public class StatementInputSectionImpl extends LinkerScriptObjectImpl implements StatementInputSection {

	public StatementInputSectionImpl() {
		super("StatementInputSection"); //$NON-NLS-1$
	}

	@Override
	public InputSection getSpec() {
		return (InputSection) get("spec"); //$NON-NLS-1$
	}

	@Override
	public void setSpec(InputSection value) {
		set("spec", value); //$NON-NLS-1$
	}
}
