// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an assignment statement.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.Assignment;
import org.eclipse.cdt.linkerscript.linkerScript.StatementAssignment;

public class StatementAssignmentImpl extends LinkerScriptObjectImpl implements StatementAssignment {

	public StatementAssignmentImpl() {
		super("StatementAssignment"); //$NON-NLS-1$
	}

	@Override
	public Assignment getAssignment() {
		return (Assignment) get("assignment"); //$NON-NLS-1$
	}

	@Override
	public void setAssignment(Assignment value) {
		set("assignment", value); //$NON-NLS-1$
	}
}
