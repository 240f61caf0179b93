/*
 * Double dispatch: HwComponent calls visitComponent and HwCategory calls visitPeripheral, each
 * forwarding the caller's argument.
 */
package com.velrator.smc.tools.pins.model.info.component;

public interface IModelVisitor {
	public void visitComponent(HwComponent component, Object passAlongArgument);
	public void visitPeripheral(HwCategory category, Object passAlongArgument);
}
