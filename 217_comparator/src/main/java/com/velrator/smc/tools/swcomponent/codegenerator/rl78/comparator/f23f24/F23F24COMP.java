/*
 * Comparator component for the RL78 F23/F24 binding. It reports its binding id and supplies the
 * source for its settings UI. It also registers three generated files, a header, a body and a user
 * file, each filled from a template packed inside this plug-in's bundle. The header and body code
 * objects add the globals their templates read; the user file uses the shared
 * ConfigurationCUserCode unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ComparatorUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24.ui.F23F24COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.AbstractCOMP;

public class F23F24COMP extends AbstractCOMP
{
  /**
   * Returns the F23/F24 binding constant, which ties this component to that variant.
   */
  public String getBindingId ()
  {
    return F23F24Constants.RL78F23F24_BINDING;
  }

  @Override
  protected AbstractCompositeSource initializeComposite ()
  {
    return new F23F24COMPCompositeSource(this);
  }

  /**
   * Each code object gets its template URL from the bundle before it is added, and they are added
   * in the order header, body, user. Bundle.getEntry returns null for a path that is not in the
   * bundle.
   */
  protected void initializeCode (AllocatableCodeSource codeSource)
  {
    ICode code;

    code = new F23F24COMPConfigCHeadCode (this);
    code.setTempleate (ComparatorUtility.getBundle ().getEntry ("resource/template/RL78F23F24/comp.h")); //$NON-NLS-1$
    codeSource.addCode (code);

    code = new F23F24COMPConfigCBodyCode (this);
    code.setTempleate (ComparatorUtility.getBundle ().getEntry ("resource/template/RL78F23F24/comp.c")); //$NON-NLS-1$
    codeSource.addCode (code);

    code = new ConfigurationCUserCode (this);
    code.setTempleate (ComparatorUtility.getBundle ().getEntry ("resource/template/RL78F23F24/comp_user.c")); //$NON-NLS-1$
    codeSource.addCode (code);
  }
}
