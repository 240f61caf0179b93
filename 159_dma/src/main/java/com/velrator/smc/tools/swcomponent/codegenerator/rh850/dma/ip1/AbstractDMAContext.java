/*
 * A component context that registers the allocators created by its ContextDescriptor and later
 * matches a saved allocator memento to one of them. Each supported allocator is stored twice:
 * under its id, and under a key that joins its type and channel levels 0 to 5 with underscores.
 * getAllocator tries the id map first and falls back to the key rebuilt from the memento. Both
 * maps keep insertion order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.ContextDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * the context
 */
public class AbstractDMAContext extends AbstractComponentContext 
{
	protected static String CONTEXTID_F1KM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.f1kms1s4";
	protected static String CONTEXTID_F1KH = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.f1kh";
	protected static String CONTEXTID_U2A = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2a";
	protected static String CONTEXTID_C1M = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.c1m";
	protected static String CONTEXTID_U2B = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2b";
	protected static String CONTEXTID_U2C = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2c";

	protected Map<String, Allocator> allocatorsKeyMap = new LinkedHashMap<String, Allocator>();
	protected Map<String, Allocator> allocatorsIdMap = new LinkedHashMap<String, Allocator>();

	/**
	 * initialize the context
	 */
	@Override
	public void initialize(ContextDescriptor contextDescriptor, ISMCProject project) 
	{
		super.initialize(contextDescriptor, project);

		for (Allocator allocator : contextDescriptor.createAllocators(this)) 
		{
			addAllocator(allocator);
		}
	}

	/**
	 * Returns null when the memento matches no allocator, either by id or by type and channel
	 * levels.
	 */
	public Allocator getAllocator(Memento allocatorMemento)
	{
		Allocator matched = getMatchById(allocatorMemento);
		if (matched != null) 
		{
			return matched;
		}
		
		matched = getMatchByType(allocatorMemento);
		if (matched != null) 
		{
			return matched;
		}

		return null;
	}

	/**
	 * add allocator to context
	 * 
	 * @param allocator
	 */
	protected void addAllocator(Allocator allocator)
	{
		// Unsupported allocators go into neither map, so no memento can resolve to them.
		if (!allocator.isSupport())
		{
			return;
		}

		// A later allocator with the same id, or the same key, replaces the earlier one in that
		// map.
		this.allocatorsIdMap.put(allocator.getId(), allocator);

		// The key has the form type_level0_..._level5. For example, type DMAC with levels 0, 1, 2,
		// 3, 4, 5 gives DMAC_0_1_2_3_4_5. getMatchByType must build the same format.
		StringBuilder key = new StringBuilder();
		key.append(allocator.getType());
		key.append("_");
		key.append(allocator.getChannelLevel0());
		key.append("_");
		key.append(allocator.getChannelLevel1());
		key.append("_");
		key.append(allocator.getChannelLevel2());
		key.append("_");
		key.append(allocator.getChannelLevel3());
		key.append("_");
		key.append(allocator.getChannelLevel4());
		key.append("_");
		key.append(allocator.getChannelLevel5());

		this.allocatorsKeyMap.put(key.toString(), allocator);
	}

	/**
	 * get allocator by ID
	 * 
	 * @param allocatorMemento
	 * 
	 * @return allocator
	 */
	protected Allocator getMatchById(Memento allocatorMemento)
	{
		if (!this.allocatorsIdMap.containsKey(allocatorMemento.getId()))
		{
			return null;
		}
		
		return this.allocatorsIdMap.get(allocatorMemento.getId());
	}

	/**
	 * Get allocator by information
	 * 
	 * @param allocatorMemento
	 * 
	 * @return allocator : if want to find a matching allocator same as allocatorMemento;
	 *         <code>null</code> : if not find a matching allocator
	 */
	protected Allocator getMatchByType(Memento allocatorMemento) 
	{
		// Reads type and channelLevel0 to channelLevel5 from the memento in the same order and
		// with the same separators as addAllocator. This way a memento whose id is unknown still
		// matches an allocator with the same type and levels.
		StringBuilder key = new StringBuilder();
		key.append(allocatorMemento.getString("type"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel0"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel1"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel2"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel3"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel4"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel5"));
		
		if (!this.allocatorsKeyMap.containsKey(key.toString())) 
		{
			return null;
		} 
		
		return this.allocatorsKeyMap.get(key.toString());
	}
}
