/*
 * Base for parsed description nodes: holds the parent link given at construction and the
 * ModuleInfo set later.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

public abstract class AbstractNode {
	protected AbstractNode parent;
	protected ModuleInfo moduleInfo;

	public AbstractNode(final AbstractNode parent) {
		this.parent = parent;
	}

	public void setModuleInfo(final ModuleInfo moduleInfo) {
		this.moduleInfo = moduleInfo;
	}

	public AbstractNode getParent() {
		return this.parent;
	}
}
