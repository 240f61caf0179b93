/*
 * A provider with a display text and a description that supplies both kinds of binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import java.util.Collection;

public interface ISynSource {

  String getDisplay();

  String getDescription();

  Collection<ISynBinding> getSynBindings();

  Collection<IAsynBinding> getAsynBindings();
}
