/*
 * Represents one port channel: it keeps the pin list and default PDR value given at construction,
 * adds one item child per pin after the inherited initialization, and writes the PDR default into
 * its tags only when that value is non-empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui.RX111PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;

public class RX111PortChan extends AbstractPortChan{

  
  public RX111PortChan(List<PortPin> portnInfor, String pdrDefaultValue){
    super(portnInfor, pdrDefaultValue);
  }
  
  @Override
  public void initialize(Allocatable parent, Allocator allocator)
  {
    super.initialize(parent, allocator);
    addPortChanChildren();
  }
  
  @Override
  protected AbstractCompositeSource initializeComposite(){
    return new RX111PortChanCompositeSource(this);
  }
  
  /**
   * A null or empty default leaves the tag source exactly as the superclass built it.
   */
  @Override
  protected AllocatableTagSource initializeTags()
  {
    //Super creates the tag source
    AllocatableTagSource tagSource = super.initializeTags();

    //Set default tag value     
    if (pdrdefaultValue != null && !pdrdefaultValue.isEmpty()) 
      setPDRTag(tagSource, pdrdefaultValue);
    
    return tagSource;
  } 
  
  protected void addPortChanChildren()
  {
    if(portninfor != null){
      // Items are added in list order, one per pin; an empty list adds none.
      for(int i=0; i<portninfor.size();i++){  
        RX111PortItem portmn = new RX111PortItem();
        // The Level2 channel is the pin name without its first two characters, so pin name ABC3
        // gives C3; a name shorter than two characters throws.
        portmn.setChannel(ChannelLevel.Level2, portninfor.get(i).getpinname().substring(2));
        portmn.setPinInfo(portninfor.get(i));
        addChild(portmn);
      } 
    }
  }



}
