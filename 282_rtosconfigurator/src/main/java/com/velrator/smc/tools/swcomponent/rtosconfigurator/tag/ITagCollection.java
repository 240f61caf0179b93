/*
 * Named group of tag bindings that can list nested child groups, forming a tree.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import java.util.Collection;

public interface ITagCollection
{
	public Collection<ITagBinding> getBindings();
	public String getId();
	public Collection<ITagCollection> getChildrenCollection();
}
