// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): MAX(exp1, exp2).
package org.eclipse.cdt.linkerscript.linkerScript;

public interface MaxCall extends LExpression {

	LExpression getExp2();
}
