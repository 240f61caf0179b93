package com.velrator.smc.devassist.api;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface describes the template of an API.
 * 
 * @see Template
 */
public interface ISMCApiTemplate extends IAdaptable
{
  /**
   * @return the display of the template.
   * 
   */
  String getDisplay();

  /**
   * @return the category of the template.
   * 
   */
  String getCategory();

  /**
   * @return the content of the template.
   * 
   */
  String getContent();
}
