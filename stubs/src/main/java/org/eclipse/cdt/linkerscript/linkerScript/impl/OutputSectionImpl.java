// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an output section.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionType;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;

import org.eclipse.emf.common.util.EList;

/**
 * In this stub, values are kept as features of a dynamic EClass built at run time, so eClass()
 * returns that class and not the generated OutputSection class that EMF-generated model code uses.
 */
public class OutputSectionImpl extends LinkerScriptObjectImpl implements OutputSection {

	public OutputSectionImpl() {
		super("OutputSection"); //$NON-NLS-1$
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
	public LExpression getAddress() {
		return (LExpression) get("address"); //$NON-NLS-1$
	}

	@Override
	public void setAddress(LExpression value) {
		set("address", value); //$NON-NLS-1$
	}

	@Override
	public OutputSectionType getType() {
		return (OutputSectionType) get("type"); //$NON-NLS-1$
	}

	@Override
	public void setType(OutputSectionType value) {
		set("type", value); //$NON-NLS-1$
	}

	@Override
	public LExpression getAt() {
		return (LExpression) get("at"); //$NON-NLS-1$
	}

	@Override
	public void setAt(LExpression value) {
		set("at", value); //$NON-NLS-1$
	}

	@Override
	public String getMemory() {
		return (String) get("memory"); //$NON-NLS-1$
	}

	@Override
	public void setMemory(String value) {
		set("memory", value); //$NON-NLS-1$
	}

	@Override
	public String getAtMemory() {
		return (String) get("atMemory"); //$NON-NLS-1$
	}

	@Override
	public void setAtMemory(String value) {
		set("atMemory", value); //$NON-NLS-1$
	}

	@Override
	public EList<Statement> getStatements() {
		return getList("statements"); //$NON-NLS-1$
	}
}
