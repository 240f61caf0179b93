// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): ALIGN(expOrAlign).
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.AlignCall;
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;

public class AlignCallImpl extends LinkerScriptObjectImpl implements AlignCall {

	public AlignCallImpl() {
		super("AlignCall"); //$NON-NLS-1$
	}

	@Override
	public LExpression getExpOrAlign() {
		return (LExpression) get("expOrAlign"); //$NON-NLS-1$
	}

	@Override
	public void setExpOrAlign(LExpression value) {
		set("expOrAlign", value); //$NON-NLS-1$
	}
}
