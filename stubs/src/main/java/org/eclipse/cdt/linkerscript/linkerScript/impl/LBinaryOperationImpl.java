// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): leftOperand op rightOperand.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LBinaryOperation;
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;

public class LBinaryOperationImpl extends LinkerScriptObjectImpl implements LBinaryOperation {

	public LBinaryOperationImpl() {
		super("LBinaryOperation"); //$NON-NLS-1$
	}

	@Override
	public LExpression getLeftOperand() {
		return (LExpression) get("leftOperand"); //$NON-NLS-1$
	}

	@Override
	public void setRightOperand(LExpression value) {
		set("rightOperand", value); //$NON-NLS-1$
	}
}
