// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): the base of the model objects, which keep their values in the features of their class.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public abstract class LinkerScriptObjectImpl extends DynamicEObjectImpl {

	protected LinkerScriptObjectImpl(String className) {
		super(LinkerScriptPackageImpl.getEClass(className));
	}

	protected Object get(String featureName) {
		return eGet(eClass().getEStructuralFeature(featureName));
	}

	protected void set(String featureName, Object value) {
		eSet(eClass().getEStructuralFeature(featureName), value);
	}

	@SuppressWarnings("unchecked")
	protected <T> EList<T> getList(String featureName) {
		return (EList<T>) get(featureName);
	}
}
