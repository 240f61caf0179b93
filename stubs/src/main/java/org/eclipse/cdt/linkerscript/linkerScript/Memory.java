// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): one memory region of a MEMORY command: name, ORIGIN and LENGTH.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.ecore.EObject;

public interface Memory extends EObject {

	String getName();

	LExpression getOrigin();

	void setOrigin(LExpression value);

	LExpression getLength();

	void setLength(LExpression value);
}
