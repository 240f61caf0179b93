/*
 * Adds include directives for the file being generated to the base C header's global list. A
 * generic Include entry of type Include is always added, plus an ImportCommon type and a header
 * name under the file's own namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class CommonCHeadCode extends GeneralCHeadCode
{
  public CommonCHeadCode(ISMCProject project)
  {
    super(project);
  }

  public Collection<Global> getGlobal()
  {
    Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
    addHeaderFileGlobal(globles);
    return globles;
  }
  private void addHeaderFileGlobal(Collection<Global> globles)
  {
    String namespace = "Include";
    String key = "Type";
    String value = "Include";
    globles.add(new Global(namespace, key, value));
    // Files whose name contains r_cg_interrupt_handlers get only the generic entry. Otherwise, for
    // file r_cg_port with extension h, the namespace Include.r_cg_port gets Type ImportCommon and
    // Header r_cg_port.h.
    if(getFileName().contains("r_cg_interrupt_handlers"))
    {
    }
    else
    {
      namespace += "." + getFileName();
      key = "Type";
      value = "ImportCommon";
      globles.add(new Global(namespace, key, value));
      key = "Header";
      value = getFileName() + "." + getFileExtend();
      globles.add(new Global(namespace, key, value));
    }
  }
}
