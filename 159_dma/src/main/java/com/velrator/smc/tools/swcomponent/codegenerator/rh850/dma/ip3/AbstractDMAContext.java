package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.ContextDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

/// <summary>
/// Component context container for all dma allocator(channel) instances.
/// NOTE: need to save the key and ID for allocator.
/// </summary>
public class AbstractDMAContext extends AbstractComponentContext {

	protected static String CONTEXTID_F1KM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.f1kms1s4";
	protected static String CONTEXTID_F1KH = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.f1kh";
	protected static String CONTEXTID_U2A = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2a";
	protected static String CONTEXTID_C1M = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.c1m";
	protected static String CONTEXTID_U2B = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2b";
	protected static String CONTEXTID_U2C = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2c";

	/**
	 * Both maps keep insertion order. A later allocator with the same id or the same key replaces
	 * the earlier entry.
	 */
	protected Map<String, Allocator> allocatorsKeyMap = new LinkedHashMap<String, Allocator>();
	protected Map<String, Allocator> allocatorsIdMap = new LinkedHashMap<String, Allocator>();

	@Override
	public void initialize(final ContextDescriptor contextDescriptor, final ISMCProject project)
	{
		super.initialize(contextDescriptor, project);

		for (Allocator allocator : contextDescriptor.createAllocators(this))
		{
			this.addAllocator(allocator);
		}
	}

	/// <summary>
	/// Gets allocator by the memento element, first by id, then by type and channels.
	/// </summary>
	/// <param name="allocatorMemento">Allocator memento data.</param>
	public Allocator getAllocator(final Memento allocatorMemento)
	{
		// A match by id always wins. The type and channel key is tried only when no allocator has
		// the memento's id. Returns null when neither matches.
		Allocator matched = null;

		matched = this.getMatchById(allocatorMemento);
		if (matched != null)
		{
			return matched;
		}

		matched = this.getMatchByType(allocatorMemento);
		if (matched != null)
		{
			return matched;
		}

		return null;
	}

	/// <summary>
	/// Adds allocator to the DMA context container.
	/// </summary>
	/// <param name="allocator">Current allocator instance.</param>
	protected void addAllocator(final Allocator allocator)
	{
		// Unsupported allocators go into neither map, so no memento can ever match them.
		if (!allocator.isSupport())
		{
			return;
		}

		// Add allocator to the id map.
		allocatorsIdMap.put(allocator.getId(), allocator);

		// The key format must stay identical to getMatchByType. For example, type "DMAC" with
		// levels "1", "2" and four empty levels gives "DMAC_1_2____".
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

		// Add allocator to the key (type and channel levels) map.
		allocatorsKeyMap.put(key.toString(), allocator);
	}

	/// <summary>
	/// Gets target allocator from the id map.
	/// </summary>
	/// <param name="allocatorMemento">Allocator memento data.</param>
	protected Allocator getMatchById(final Memento allocatorMemento)
	{
		if (!allocatorsIdMap.containsKey(allocatorMemento.getId()))
		{
			return null;
		}

		return allocatorsIdMap.get(allocatorMemento.getId());
	}

	/// <summary>
	/// Gets target allocator from the key map.
	/// </summary>
	/// <param name="allocatorMemento">Allocator memento data.</param>
	protected Allocator getMatchByType(final Memento allocatorMemento)
	{
		// Reads channelLevel0 to channelLevel5 from the memento in the same order and with the
		// same separator as addAllocator.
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

		if (!allocatorsKeyMap.containsKey(key.toString()))
		{
			return null;
		}

		return allocatorsKeyMap.get(key.toString());
	}
}
