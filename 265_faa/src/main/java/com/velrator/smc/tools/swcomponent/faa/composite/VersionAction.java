/*
 * A JFace action that only carries the text VersionCheck and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import org.eclipse.jface.action.Action;

public class VersionAction extends Action {
	public VersionAction() {
		super("VersionCheck");
	}
}
