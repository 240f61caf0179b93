/*
 * Registers the allocators a context descriptor creates and resolves a saved allocator memento to
 * one of them. Each supported allocator is indexed twice: by id, and by a key of its type and its
 * six channel levels joined with "_". Lookup tries the id first and then a key built the same way
 * from the memento's strings. A saved allocator whose id no longer matches can therefore still be
 * found by type and channel position. Unsupported allocators are never indexed, so they are never
 * returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.ContextDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

public class AbstractDMAContext extends AbstractComponentContext {

	// Type and channel levels + Allocator
	protected Map<String, Allocator> allocatorsKeyMap = new LinkedHashMap<String, Allocator>();
	// Id + Allocator 
	protected Map<String, Allocator> allocatorsIdMap = new LinkedHashMap<String, Allocator>();
	protected static String CONTEXTID_F1KM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.f1kms1s4";

	protected static String CONTEXTID_F1KH = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.f1kh";
	
	protected static String CONTEXTID_U2A = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2a";

	protected static String CONTEXTID_C1M = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.c1m";

	protected static String CONTEXTID_U2B = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.u2b";
	
	/**
	 * super.initialize runs first, then every created allocator passes through addAllocator, which
	 * drops the unsupported ones.
	 */
	@Override
	public void initialize(ContextDescriptor contextDescriptor, ISMCProject project) {
		super.initialize(contextDescriptor, project);

		for (Allocator allocator : contextDescriptor.createAllocators(this)) {
			addAllocator(allocator);
		}
	}

	/**
	 * An id match wins even if the type and channels differ. Returns null when neither map
	 * matches.
	 */
	public Allocator getAllocator(Memento allocatorMemento) {
		Allocator matched = getMatchById(allocatorMemento);
		if (matched != null) {
			return matched;
		}

		matched = getMatchByType(allocatorMemento);
		if (matched != null) {
			return matched;
		}
		return null;
	}

	protected void addAllocator(Allocator allocator) {
		if (!allocator.isSupport()) {
			return;
		}

		// A later allocator with the same id or key replaces the earlier one in that map.
		allocatorsIdMap.put(allocator.getId(), allocator);

		// Type "T" with levels "0", "1" and four empty levels gives "T_0_1____". A null level
		// appends "null", so the memento strings must produce exactly the same text to match.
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

		allocatorsKeyMap.put(key.toString(), allocator);
	}

	protected Allocator getMatchById(Memento allocatorMemento) {
		if (!allocatorsIdMap.containsKey(allocatorMemento.getId())) {
			return null;
		}

		return allocatorsIdMap.get(allocatorMemento.getId());
	}

	/**
	 * Must build the key in exactly the format of addAllocator, reading "type" and "channelLevel0"
	 * through "channelLevel5".
	 */
	protected Allocator getMatchByType(Memento allocatorMemento) {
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

		if (!allocatorsKeyMap.containsKey(key.toString())) {
			return null;
		}

		return allocatorsKeyMap.get(key.toString());
	}

}
