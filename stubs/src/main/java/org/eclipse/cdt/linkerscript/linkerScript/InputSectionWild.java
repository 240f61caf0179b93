// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): an input section given by a file pattern and section patterns, such as "*(.text*)".
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.common.util.EList;

public interface InputSectionWild extends InputSection {

	Wildcard getWildFile();

	void setWildFile(Wildcard value);

	EList<Wildcard> getSections();
}
