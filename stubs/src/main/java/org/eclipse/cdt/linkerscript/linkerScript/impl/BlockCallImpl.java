// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): BLOCK(exp).
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.BlockCall;
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;

public class BlockCallImpl extends LinkerScriptObjectImpl implements BlockCall {

	public BlockCallImpl() {
		super("BlockCall"); //$NON-NLS-1$
	}

	@Override
	public LExpression getExp() {
		return (LExpression) get("exp"); //$NON-NLS-1$
	}

	@Override
	public void setExp(LExpression value) {
		set("exp", value); //$NON-NLS-1$
	}
}
