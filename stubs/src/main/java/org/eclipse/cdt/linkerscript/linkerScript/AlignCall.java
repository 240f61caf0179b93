// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): ALIGN(expOrAlign).
package org.eclipse.cdt.linkerscript.linkerScript;

public interface AlignCall extends LExpression {

	LExpression getExpOrAlign();

	void setExpOrAlign(LExpression value);
}
