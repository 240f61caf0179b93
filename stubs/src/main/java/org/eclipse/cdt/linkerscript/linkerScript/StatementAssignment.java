// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an assignment statement of an output section.
package org.eclipse.cdt.linkerscript.linkerScript;

public interface StatementAssignment extends Statement {

	Assignment getAssignment();

	void setAssignment(Assignment value);
}
