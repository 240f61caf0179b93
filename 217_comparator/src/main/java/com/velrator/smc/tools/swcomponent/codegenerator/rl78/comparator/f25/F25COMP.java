/*
 * Comparator component for the RL78 F25 binding. It reports its binding id, supplies its settings
 * UI source, and registers header, body and user files. Each file is filled from a template under
 * the bundle's RL78F25 folder. The header and body code objects add the globals their templates
 * read; the user file uses ConfigurationCUserCode unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ComparatorUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25.ui.F25COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.AbstractCOMP;

public class F25COMP extends AbstractCOMP
{
  /**
   * Returns the F25 binding constant, which ties this component to that variant.
   */
  public String getBindingId ()
  {
    return F25Constants.RL78F25_BINDING;
  }

  @Override
  protected AbstractCompositeSource initializeComposite ()
  {
    return new F25COMPCompositeSource (this);
  }

  /**
   * Each code object gets its bundle template before it is added, in the order header, body, user.
   * A path missing from the bundle gives a null template URL.
   */
  protected void initializeCode (AllocatableCodeSource codeSource)
  {
    ICode code;

    code = new F25COMPConfigCHeadCode (this);
    code.setTempleate (ComparatorUtility.getBundle ().getEntry ("resource/template/RL78F25/comp.h")); //$NON-NLS-1$
    codeSource.addCode (code);

    code = new F25COMPConfigCBodyCode (this);
    code.setTempleate (ComparatorUtility.getBundle ().getEntry ("resource/template/RL78F25/comp.c")); //$NON-NLS-1$
    codeSource.addCode (code);

    code = new ConfigurationCUserCode (this);
    code.setTempleate (ComparatorUtility.getBundle ().getEntry ("resource/template/RL78F25/comp_user.c")); //$NON-NLS-1$
    codeSource.addCode (code);
  }
}
