/*
 * Contract for a synchronous binding, declaring the same members as IAsynBinding under a separate
 * type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public interface ISynBinding {

  String getId();

  String getKey();

  IOption getOption();

  boolean getEffective();

  ISynSource getSource();

  void initialize(ISynServiceEntry entry);

  void deinitialize(ISynServiceEntry entry);
}
