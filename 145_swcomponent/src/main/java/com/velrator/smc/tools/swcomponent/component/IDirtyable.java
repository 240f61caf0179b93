/*
 * Dirty flag plus registration of IDirtyListener callbacks, whose dirtyChanged reports a change.
 */
package com.velrator.smc.tools.swcomponent.component;

public interface IDirtyable {
	public void setDirty(boolean dirty);

	public boolean isDirty();

	public interface IDirtyListener {
		public void dirtyChanged();
	}

	public void addDirtyListener(IDirtyListener listener);

	public void removeDirtyListener(IDirtyListener listener);

}
