// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an expression in parentheses.
package org.eclipse.cdt.linkerscript.linkerScript;

public interface LParenthesizedExpression extends LExpression {

	LExpression getExp();
}
