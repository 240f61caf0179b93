// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): the model's classes, built at run time as a dynamic EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

public final class LinkerScriptPackageImpl {

	public static final String NS_URI = "http://www.eclipse.org/cdt/linkerscript/LinkerScript"; //$NON-NLS-1$

	/**
	 * One class per model type. References are containments of any model object, so deleting or
	 * moving an object also updates the object that holds it.
	 */
	public static final EPackage eINSTANCE = createPackage();

	private LinkerScriptPackageImpl() {
	}

	static EClass getEClass(String name) {
		return (EClass) eINSTANCE.getEClassifier(name);
	}

	private static EPackage createPackage() {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("linkerScript"); //$NON-NLS-1$
		ePackage.setNsPrefix("linkerScript"); //$NON-NLS-1$
		ePackage.setNsURI(NS_URI);
		EClassifier string = EcorePackage.Literals.ESTRING;
		addClass(ePackage, "LinkerScript", many("statements")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "SectionsCommand", many("sectionCommands")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "OutputSection", attribute("name", string), one("address"), one("type"), one("at"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				attribute("memory", string), attribute("atMemory", string), many("statements")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addClass(ePackage, "OutputSectionTypeNoLoad"); //$NON-NLS-1$
		addClass(ePackage, "StatementAssignment", one("assignment")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "StatementInclude", attribute("name", string), attribute("filename", string)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addClass(ePackage, "Assignment", attribute("name", string), attribute("feature", string), one("exp")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		addClass(ePackage, "StatementInputSection", one("spec")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "InputSectionWild", attribute("keep", EcorePackage.Literals.EBOOLEAN), one("wildFile"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				many("sections")); //$NON-NLS-1$
		addClass(ePackage, "Wildcard", attribute("name", string)); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "LNumberLiteral", attribute("value", EcorePackage.Literals.ELONG_OBJECT)); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "LVariable", attribute("feature", string)); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "BlockCall", one("exp")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "AlignCall", one("expOrAlign")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "LBinaryOperation", one("leftOperand"), one("rightOperand")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addClass(ePackage, "MemoryCommand", many("memories")); //$NON-NLS-1$ //$NON-NLS-2$
		addClass(ePackage, "Memory", attribute("name", string), one("origin"), one("length")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		addClass(ePackage, "Text", attribute("text", string)); //$NON-NLS-1$ //$NON-NLS-2$
		return ePackage;
	}

	private static void addClass(EPackage ePackage, String name, EStructuralFeature... features) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		for (EStructuralFeature feature : features) {
			eClass.getEStructuralFeatures().add(feature);
		}
		ePackage.getEClassifiers().add(eClass);
	}

	private static EAttribute attribute(String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		return attribute;
	}

	private static EReference one(String name) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(EcorePackage.Literals.EOBJECT);
		reference.setContainment(true);
		return reference;
	}

	private static EReference many(String name) {
		EReference reference = one(name);
		reference.setUpperBound(EStructuralFeature.UNBOUNDED_MULTIPLICITY);
		return reference;
	}
}
