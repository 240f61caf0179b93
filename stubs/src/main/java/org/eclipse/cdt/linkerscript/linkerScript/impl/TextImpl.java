// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a part of a script that this stand-in does not model (a command, a statement or an expression), kept as written.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;

public class TextImpl extends LinkerScriptObjectImpl implements Statement, OutputSectionCommand, LExpression {

	public TextImpl(String text) {
		super("Text"); //$NON-NLS-1$
		set("text", text); //$NON-NLS-1$
	}

	public String getText() {
		return (String) get("text"); //$NON-NLS-1$
	}
}
