// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an assignment.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.Assignment;
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;

public class AssignmentImpl extends LinkerScriptObjectImpl implements Assignment {

	public AssignmentImpl() {
		super("Assignment"); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	@Override
	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	@Override
	public String getFeature() {
		return (String) get("feature"); //$NON-NLS-1$
	}

	@Override
	public void setFeature(String value) {
		set("feature", value); //$NON-NLS-1$
	}

	@Override
	public LExpression getExp() {
		return (LExpression) get("exp"); //$NON-NLS-1$
	}

	@Override
	public void setExp(LExpression value) {
		set("exp", value); //$NON-NLS-1$
	}
}
