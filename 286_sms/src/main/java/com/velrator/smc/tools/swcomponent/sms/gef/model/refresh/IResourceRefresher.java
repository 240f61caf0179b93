package com.velrator.smc.tools.swcomponent.sms.gef.model.refresh;

/**
*
*          IResourceRefresher <br>
*          The IResourceRefresher will update the resources of a model.<br> 
*/
public interface IResourceRefresher {

 /**
  * update resource informations.
  */
 void updateResourceInfos();
}
