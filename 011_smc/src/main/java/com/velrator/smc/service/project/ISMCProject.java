package com.velrator.smc.service.project;

import org.eclipse.core.runtime.IPath;

/**
 * project
 * 
 */
public interface ISMCProject {

  public final static String PROJECT_FILE_EXT = "scfg";

  /**
   * Get file full path
   * 
   * @param project
   * @return
   */
  public static IPath getFullPath(ISMCProject project) {
    // The full path is the project path plus the name plus the file extension, e.g. path
    // /work/demo and name blinky give /work/demo/blinky.scfg.
    return project.getPath().append(project.getName()).addFileExtension(PROJECT_FILE_EXT);
  }

  /**
   * Get file name
   * 
   * @param project
   * @return
   */
  public static String getFileName(ISMCProject project) {
    // Builds the same path but keeps only its last segment, e.g. blinky.scfg.
    return project.getPath().append(project.getName()).addFileExtension(PROJECT_FILE_EXT).lastSegment();
  }

    /**
     * Get file path
     * @return
     */
    IPath getPath();

    /**
     * Get project name
     * @return
     */
    String getName();

}
