// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an input section description, possibly inside KEEP().
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.ecore.EObject;

public interface InputSection extends EObject {

	boolean isKeep();

	void setKeep(boolean value);
}
