// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a symbol used as a value, such as ".".
package org.eclipse.cdt.linkerscript.linkerScript;

public interface LVariable extends LExpression {

	String getFeature();

	void setFeature(String value);
}
