/*
 * Contract for an asynchronous binding: id, key, option, effective state, source, and setup and
 * teardown against a service entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public interface IAsynBinding {

  String getId();

  String getKey();

  IOption getOption();

  boolean getEffective();

  ISynSource getSource();

  void initialize(ISynServiceEntry entry);

  void deinitialize(ISynServiceEntry entry);

}
