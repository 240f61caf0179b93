// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): BLOCK(exp).
package org.eclipse.cdt.linkerscript.linkerScript;

public interface BlockCall extends LExpression {

	LExpression getExp();

	void setExp(LExpression value);
}
