/*
 * Keeps one binding entry per project in a static map, so every SynService instance shares the
 * same entries. Callers load an entry before getting it and release it when done.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.syn;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynService;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.HashMap;
import java.util.Map;

public class SynService implements ISynService {

	private static Map<ISMCProject, SynServiceEntry> entrys;

	static {
		entrys = new HashMap<ISMCProject, SynServiceEntry>();
	}

	@Override
	public boolean containsServiceEntry(ISMCProject project) {
		return entrys.containsKey(project);
	}

	@Override
	public void loadServiceEntry(ISMCProject project) {
		// Replaces any existing entry with a fresh empty one, without deinitializing the old
		// entry's bindings.
		entrys.put(project, new SynServiceEntry());
	}

	@Override
	public ISynServiceEntry getServiceEntry(ISMCProject project) {
		return entrys.get(project);
	}

	@Override
	public void releaseServiceEntry(ISMCProject project) {
		entrys.remove(project);
	}
}
