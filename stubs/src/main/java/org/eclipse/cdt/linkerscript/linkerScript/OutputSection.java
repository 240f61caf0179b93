// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an output section: name [address] [(type)] : [AT(at)] { statements } [>memory] [AT>atMemory].
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.common.util.EList;

public interface OutputSection extends OutputSectionCommand {

	String getName();

	void setName(String value);

	LExpression getAddress();

	void setAddress(LExpression value);

	OutputSectionType getType();

	void setType(OutputSectionType value);

	LExpression getAt();

	void setAt(LExpression value);

	String getMemory();

	void setMemory(String value);

	String getAtMemory();

	void setAtMemory(String value);

	EList<Statement> getStatements();
}
