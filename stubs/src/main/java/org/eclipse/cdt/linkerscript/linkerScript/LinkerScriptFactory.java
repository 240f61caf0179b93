// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): creates the model objects.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.cdt.linkerscript.linkerScript.impl.AlignCallImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.AssignmentImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.BlockCallImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.InputSectionWildImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.LNumberLiteralImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.LVariableImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.OutputSectionTypeNoLoadImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.StatementAssignmentImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.StatementIncludeImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.StatementInputSectionImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.WildcardImpl;

/**
 * In this stub the factory is a plain class, so eINSTANCE is no EFactory and has no reflective
 * create(EClass); EMF's generated factory is an interface that extends EFactory.
 */
public class LinkerScriptFactory {

	public static final LinkerScriptFactory eINSTANCE = new LinkerScriptFactory();

	protected LinkerScriptFactory() {
	}

	public LNumberLiteral createLNumberLiteral() {
		return new LNumberLiteralImpl();
	}

	public LVariable createLVariable() {
		return new LVariableImpl();
	}

	public BlockCall createBlockCall() {
		return new BlockCallImpl();
	}

	public AlignCall createAlignCall() {
		return new AlignCallImpl();
	}

	public OutputSectionType createOutputSectionTypeNoLoad() {
		return new OutputSectionTypeNoLoadImpl();
	}

	public StatementInputSection createStatementInputSection() {
		return new StatementInputSectionImpl();
	}

	public InputSectionWild createInputSectionWild() {
		return new InputSectionWildImpl();
	}

	public Wildcard createWildcard() {
		return new WildcardImpl();
	}

	public StatementAssignment createStatementAssignment() {
		return new StatementAssignmentImpl();
	}

	public StatementInclude createStatementInclude() {
		return new StatementIncludeImpl();
	}

	public Assignment createAssignment() {
		return new AssignmentImpl();
	}
}
