// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an INCLUDE statement of an output section.
package org.eclipse.cdt.linkerscript.linkerScript;

public interface StatementInclude extends Statement {

	void setName(String value);

	void setFilename(String value);
}
