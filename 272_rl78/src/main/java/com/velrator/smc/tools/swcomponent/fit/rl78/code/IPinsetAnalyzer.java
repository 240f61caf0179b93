package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.service.project.ISMCProject;

/**
 * Interface for class adapt to a special code generator.
 */
public interface IPinsetAnalyzer {

  /**
   * Initial analyzer.
   * @param project
   */
  void initialAnalyzer(ISMCProject project);

  /**
   * Get pinset code.
   * @return
   */
  String getPinsettingCode(String FitDir, String FunName);

}
