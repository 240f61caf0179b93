/*
 * Generated C body file for the F25 comparator. It extends the inherited globals with Init entries
 * naming this file's create function and the common R_COMP_Create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25COMPConfigCBodyCode extends ConfigurationCBodyCode
{

  public F25COMPConfigCBodyCode (Allocatable allocatable)
  {
    super(allocatable);
  }

  @Override
  public Collection<Global> getGlobal ()
  {
    Collection<Global> globles = new LinkedList<Global> ();
    // The inherited globals come first, so the added Init entries follow them.
    globles.addAll (super.getGlobal ());

    String namespace = "Init"; //$NON-NLS-1$
    String key = "Type"; //$NON-NLS-1$
    String value = "Init"; //$NON-NLS-1$
    globles.add (new Global (namespace, key, value));

    namespace = "Init." + getFileName (); //$NON-NLS-1$
    value = "COMP_Create"; //$NON-NLS-1$
    globles.add (new Global (namespace, key, value));

    key = "Function";
    value = "R_" + getFileName () + "_Create";
    globles.add (new Global (namespace, key, value));

    namespace = "Init.COMP Common_Create";
    // The common entry does not depend on the file name, so each instance adds the same
    // Common_Create pair.
    key = "Type";
    value = "Common_Create";
    globles.add (new Global (namespace, key, value));

    key = "Function";
    value = "R_COMP_Create";
    globles.add (new Global (namespace, key, value));

    return globles;
  }

}
