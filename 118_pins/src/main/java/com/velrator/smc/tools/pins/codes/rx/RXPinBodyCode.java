/*
 * Generator for the "Pin.c" source file, which gets per-function register tags; getGeneratePath
 * appends "r_pincfg" to the folder given through setGeneratePath.
 */
package com.velrator.smc.tools.pins.codes.rx;

import com.velrator.smc.content.IFile;

import org.eclipse.core.runtime.IPath;

public class RXPinBodyCode extends AbstractMPCPinCode
  implements IFile
{
  protected IPath generatePath;

  public String getFileName()
  {
    return "Pin";
  }

  public String getFileExtend()
  {
    return "c";
  }

  public IPath getGeneratePath()
  {
    return this.generatePath.append("r_pincfg");
  }

  public void setGeneratePath(IPath generatePath) {
    this.generatePath = generatePath;
  }
}
