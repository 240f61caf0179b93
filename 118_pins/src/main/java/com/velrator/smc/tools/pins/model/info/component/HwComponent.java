/*
 * Leaf entry of the category tree; accepting a visitor routes it to visitComponent with the
 * pass-along argument.
 */
package com.velrator.smc.tools.pins.model.info.component;

public class HwComponent extends ComponentModel {
	protected static int cursor = 0;

	public HwComponent(String title, String id) {
		super(title, id);
	}

	@Override
	public void accept(IModelVisitor visitor, Object passAlongArgument) {
		visitor.visitComponent(this, passAlongArgument);
	}
}
