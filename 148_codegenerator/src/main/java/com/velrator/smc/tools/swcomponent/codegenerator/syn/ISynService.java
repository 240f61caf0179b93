/*
 * Per-project lifecycle of service entries: check for one, load it, fetch it and release it, each
 * keyed by ISMCProject.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.service.project.ISMCProject;

public interface ISynService {

  boolean containsServiceEntry(ISMCProject project);

  void loadServiceEntry(ISMCProject project);

  ISynServiceEntry getServiceEntry(ISMCProject project);

  void releaseServiceEntry(ISMCProject project);
}
