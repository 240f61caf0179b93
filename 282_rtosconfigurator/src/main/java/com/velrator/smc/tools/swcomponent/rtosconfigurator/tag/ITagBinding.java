/*
 * Adaptable key/value tag with an id, an effective flag and a write flag; setWrite returns the
 * resulting flag.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import org.eclipse.core.runtime.IAdaptable;

public interface ITagBinding extends IAdaptable
{
	public String getId();
	public String getKey();
	public String getValue();

	public boolean getEffective();
	public boolean isWrite();
	public boolean setWrite(boolean v);
}
