/*
 * Builds this tag's value text from the peer bindings of the current tag, appending them in the
 * order getBindings yields them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Joins the effective _STBC_WUFMSK0_A0_FACTOR bindings onto the default value with " & ".
 */
public class WUF0A0EnableValueCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    String currentTagKey="_STBC_WUFMSK0_A0_FACTOR"; //$NON-NLS-1$
    StringBuilder enableMacroDef = new StringBuilder("_STBC_FACTOR_DEFAULT_VALUE");

    for (ITagBinding binding : this.getTag().getPeers().getBindings()) {
      // A binding counts only if it is effective and the text from getValue(false) contains the
      // key as a substring; with matches V1 and V2 the result is _STBC_FACTOR_DEFAULT_VALUE & V1 &
      // V2, and with none it is just the default name.
      if (binding.getEffective() && ((TagBinding) binding).getValue(false).contains(currentTagKey)) {
          enableMacroDef.append(" & " + ((TagBinding) binding).getValue(false));
      }
    }
    return enableMacroDef.toString();
  }
}
