/*
 * Root "builderSettings" element. It holds the repeated "builderSetting" children and returns the
 * bound list itself.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "builderSettings")
public class BuilderSettings {

   @XmlElement(name    = "builderSetting")
   private List<BuilderSetting> builderSettingList;
    
   public List<BuilderSetting> getBuilderSettingList() {
       return builderSettingList;
   }
}
