package com.velrator.smc.tools.swc.cg.riscv.elc.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The class is to calculate the vector number values of the ELC software event
 * interrupts (ELC_SWEVT0/ELC_SWEVT1) used in the templates.
 */
public class SAP5VectTagCalculator extends AbstractTagValueCalculator {
  @Override
  public String getValue() {
    String ELC_SWEVT0_VECT = "";
    String ELC_SWEVT1_VECT = "";
    // The vector numbers of the dynamic interrupts are taken from the ELC.
    SAP5ELC adapter = (SAP5ELC) this.getTag().getPeers().getAllocatalbe();
    ELC_SWEVT0_VECT = adapter.getELC_SWEVT0_VECT();
    ELC_SWEVT1_VECT = adapter.getELC_SWEVT1_VECT();
    
    // Tags ending in _19 get the vector number plus 19
    String id = this.getTag().getId();
    if (id.equals("ELC_SWEVT0_VECT"))
      return String.valueOf(ELC_SWEVT0_VECT);
    else if (id.equals("ELC_SWEVT0_VECT_19"))
    {
      // An unused interrupt stays "" instead of becoming 19. Parsing "" would throw
      // NumberFormatException.
      if ("".equals(ELC_SWEVT0_VECT))
        return ELC_SWEVT0_VECT;
      
      // Vector 5, for example, yields "24".
      int ret = Integer.parseInt(ELC_SWEVT0_VECT) + 19;
      return String.valueOf(ret);
    }
    else if (id.equals("ELC_SWEVT1_VECT"))
      return String.valueOf(ELC_SWEVT1_VECT);
    else if (id.equals("ELC_SWEVT1_VECT_19"))
    {
      if ("".equals(ELC_SWEVT1_VECT))
        return ELC_SWEVT1_VECT;
        
      int ret = Integer.parseInt(ELC_SWEVT1_VECT) + 19;
      return String.valueOf(ret);
    }
    // Error input Id, no output.
    return "";
  }
}
