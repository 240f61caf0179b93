package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigCHeadCode extends ConfigurationCHeadCode
{
  public G15TAUConfigCHeadCode(Allocatable allocatable)
  {
    super(allocatable);
  }

  public Collection<Global> getGlobal()
  {
    // Copying the base globals first keeps them ahead of the include entries added below.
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

    namespace = "Include." + getFileName();
    key = "Type";
    value = "ImportTAU";
    globles.add(new Global(namespace, key, value));
    
    key = "Header";
    value = getFileName() + "." + getFileExtend();
    globles.add(new Global(namespace, key, value));
  }

}
