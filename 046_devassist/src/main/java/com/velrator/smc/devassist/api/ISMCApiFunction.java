package com.velrator.smc.devassist.api;

import java.util.List;

/**
 * A function of a component API, with its manual anchor and the templates offered for it.
 */
public interface ISMCApiFunction
{

  /**
   *
   * @return The display information.
   */
  String getDisplay();

  /**
   *
   * @return The anchor used to navigate to the function description in manual file.
   */
  String getAnchor();

  /**
   * The templates given information through the function.
   *
   * @return The templates given information through the function.
   */
  List<ISMCApiTemplate> getTemplates();
}
