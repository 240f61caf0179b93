// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an input section statement of an output section.
package org.eclipse.cdt.linkerscript.linkerScript;

public interface StatementInputSection extends Statement {

	InputSection getSpec();

	void setSpec(InputSection value);
}
