/*
 * Generated C header for the F25 comparator. getGlobal copies the inherited globals and appends
 * Include entries that give the file's ImportCOMP type and its header name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25COMPConfigCHeadCode extends ConfigurationCHeadCode
{

  public F25COMPConfigCHeadCode (Allocatable allocatable)
  {
    super(allocatable);
  }

  @Override
  public Collection<Global> getGlobal ()
  {
    // The inherited globals seed a new LinkedList that receives the header entries.
    Collection<Global> globles = new LinkedList<Global> (super.getGlobal ());

    addHeaderFileGlobal (globles);

    return globles;

  }

  private void addHeaderFileGlobal (Collection<Global> globles)
  {
    String namespace = "Include";
    String key = "Type";
    String value = "Include";

    globles.add (new Global (namespace, key, value));

    namespace = "Include." + getFileName ();
    value = "ImportCOMP";
    globles.add (new Global (namespace, key, value));

    key = "Header";
    // The file name and extension are joined by a dot, for example Config_COMP.h.
    value = getFileName () + "." + getFileExtend (); //$NON-NLS-1$

    globles.add (new Global (namespace, key, value));

  }

}
