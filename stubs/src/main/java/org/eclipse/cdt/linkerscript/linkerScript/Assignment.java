// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an assignment, such as "_end = ."; the feature is its operator.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.ecore.EObject;

public interface Assignment extends EObject {

	String getName();

	void setName(String value);

	String getFeature();

	void setFeature(String value);

	LExpression getExp();

	void setExp(LExpression value);
}
