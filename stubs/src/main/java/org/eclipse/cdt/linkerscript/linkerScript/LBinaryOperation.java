// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): leftOperand op rightOperand.
package org.eclipse.cdt.linkerscript.linkerScript;

public interface LBinaryOperation extends LExpression {

	LExpression getLeftOperand();

	void setRightOperand(LExpression value);
}
