/*
 * Builds the port component: after the inherited initialization it adds, for each entry of the
 * inherited port map, a channel child with that entry's pins and default PDR value, then a
 * checkbox child on the same Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui.RX111PortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class RX111Port extends AbstractPort{

  public RX111Port(){
    // Runs after the superclass constructor and rewrites every occurrence of RX in the inherited
    // templateFolder to RX111.
    templateFolder=templateFolder.replace("RX", "RX111");
  }
  
  @Override
  public void initialize(Allocatable parent, Allocator allocator)
  {
    super.initialize(parent, allocator);
    addPortChildren();
  }
  
  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new RX111PortCompositeSource(this);
  }

  protected void addPortChildren()
  {
    // A null map adds no children, and so does an empty one; child order follows the map's entry
    // order.
    if(portinfor != null){
      for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
        // A key missing from pdrdefaultValue passes null, which the channel's tag setup then
        // skips.
        RX111PortChan portn = new RX111PortChan(portinfor.get(port.getKey()), pdrdefaultValue.get(port.getKey()));
        // The channel is the key without its first four characters, so key ABCD7 gives 7; a key
        // shorter than four characters throws.
        portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
        portn.setPinpack(pinpack);
        addChild(portn);
        
        RX111PortnCheckbox portncheck = new RX111PortnCheckbox();
        portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
        addChild(portncheck);
      }
    }
    
  }


}
