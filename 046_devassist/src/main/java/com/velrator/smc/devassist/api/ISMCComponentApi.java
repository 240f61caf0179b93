package com.velrator.smc.devassist.api;

import java.util.List;

/**
 * The API of one component configuration: its identity, manual file and the functions development
 * assist lists.
 */
public interface ISMCComponentApi
{

  /**
   *
   * @return the ID of this component.
   */
  String getComponnetId();

  /**
   *
   * @return the configuration name of the component.
   */
  String getConfigName();

  /**
   *
   * @return the allocator ID set of the componment API.
   */
  String getAllocatorIdSet();

  /**
   *
   * @return the manual file of the component API.
   */
  String getApiManualFile();

  /**
   *
   * @return The list of all functions of this component.
   */
  List<ISMCApiFunction> getFunctions();

}
