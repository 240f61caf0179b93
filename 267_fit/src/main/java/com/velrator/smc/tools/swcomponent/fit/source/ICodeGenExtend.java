package com.velrator.smc.tools.swcomponent.fit.source;

/**
 * A device-family hook that runs after source files are generated.
 */
public interface ICodeGenExtend {
  /**
   * Post Process after generating source code files
   */
  public void postSourceGeneration(Object setting, String componentName, String outStr);

  /**
   * Returns the location of the FIT module.
   */
  public String getFITModuleLocation();
}
