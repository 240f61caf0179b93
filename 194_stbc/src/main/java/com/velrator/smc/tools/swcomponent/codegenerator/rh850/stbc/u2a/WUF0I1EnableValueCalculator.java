/*
 * Builds this tag's value text from the current tag's peer bindings, using the allocatable's
 * option source, obtained by adapter, to filter which bindings count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Joins the effective _STBC_WUFMSK0_I1_FACTOR bindings that have an option onto the default value with " & ".
 */

public class WUF0I1EnableValueCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(
        IAllocatableOptionSource.class);
    String currentTagKey="_STBC_WUFMSK0_I1_FACTOR"; //$NON-NLS-1$
    StringBuilder enableMacroDef = new StringBuilder("_STBC_FACTOR_DEFAULT_VALUE");

    for (ITagBinding binding : this.getTag().getPeers().getBindings()) {
      // Bindings whose id maps to no option in the source are dropped here, whatever their
      // effective flag or value.
      if(source.getOption(((TagBinding) binding).getId())==null ){
        continue;
      }
      // Those left are appended when effective and their getValue(false) text contains the I1 key;
      // no match returns just _STBC_FACTOR_DEFAULT_VALUE.
      if (binding.getEffective() && ((TagBinding) binding).getValue(false).contains(currentTagKey)) {
          enableMacroDef.append(" & " + ((TagBinding) binding).getValue(false));
      }
    }
    return enableMacroDef.toString();

  }
}
