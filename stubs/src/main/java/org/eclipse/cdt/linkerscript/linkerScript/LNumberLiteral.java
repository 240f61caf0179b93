// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a number.
package org.eclipse.cdt.linkerscript.linkerScript;

public interface LNumberLiteral extends LExpression {

	Long getValue();

	void setValue(Long value);
}
