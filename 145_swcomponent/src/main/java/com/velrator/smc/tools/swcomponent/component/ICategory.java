/*
 * Read-only category record that refers to its parent by id.
 */
package com.velrator.smc.tools.swcomponent.component;

public interface ICategory {

	public String getId();

	public String getDisplay();

	public String getDescription();

	public String getParentId();
}
