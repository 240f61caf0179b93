package com.velrator.smc.tools.swcomponent.sms.gef.model.refresh;

/**
*
*          IModelRefresher<br>
*          The IModelRefresher enable updating of the resource for all elements and
*           diagram, and apply all changed of project and config files to model levels.
*/
public interface IModelRefresher {
 
  /**
   * Refresh all model data and resources. Diagram model is the topest level, element models and option
   * models are the lowest levels.
   * @param oldObject the old object of model object.
   * @param newObject the new object of model.
   */
  void refreshModels(Object oldObject, Object newObject);
}
