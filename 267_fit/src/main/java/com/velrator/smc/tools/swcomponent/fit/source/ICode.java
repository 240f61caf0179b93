/*
 * Extends ISWCFile with a setter and getter for a relative path string.
 */
package com.velrator.smc.tools.swcomponent.fit.source;

import com.velrator.smc.tools.swcomponent.code.ISWCFile;

public interface ICode extends ISWCFile {

  public void setRelativePath(String path);

  public String getRelativePath();
}
