/*
 * Returns the function name for an error-source link. It takes the link's id, looks up the error
 * info that its parent ECM holds under that id, and returns the value of a tag keyed "funname", or
 * an empty string if no such tag is found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMTag;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;
import java.util.Map;

public class FunctionNametagValueCalculator extends AbstractTagValueCalculator {
 public String getValue(){
     String value = "";
     String errorSourceId = getTag().getPeers().getAllocatalbe().getId();
     // The parent must be an AbstractECM, or this cast throws.
     AbstractECM ecm = (AbstractECM) getTag().getPeers().getAllocatalbe().getParent();
     List<IECMErrorSource> infos = ((Map<String, List<IECMErrorSource>>)ecm.getErrorInfo()).get(errorSourceId);
     // The outer loop never stops early, so when several sources carry such a tag, the last
     // source's value is returned.
     for (IECMErrorSource info : infos) {
         Map<String,IECMTag> tags = info.getTag();
         // only the first "funname" tag of each error source is taken
         for(IECMTag tag:tags.values()){
             if("funname".equals(tag.getKey())){
                 value = tag.getValue();
                 break;
             }
         }
     }
     return value;
  }
}
