// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an INCLUDE statement.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.StatementInclude;

public class StatementIncludeImpl extends LinkerScriptObjectImpl implements StatementInclude {

	public StatementIncludeImpl() {
		super("StatementInclude"); //$NON-NLS-1$
	}

	@Override
	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	@Override
	public void setFilename(String value) {
		set("filename", value); //$NON-NLS-1$
	}
}
