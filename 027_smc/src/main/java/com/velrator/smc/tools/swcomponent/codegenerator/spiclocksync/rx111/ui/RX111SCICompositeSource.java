package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui.RX113SCICompositeSource;

/**
 * @brief Composite class for SCI UI of rx111 microcontrollers. 
 */
 public class RX111SCICompositeSource extends RX113SCICompositeSource {
 
     /**
      * Constructor for RX111SCICompositeSource
      * 
      * @param allocatalbe Current Allocatable
      */
     public RX111SCICompositeSource(Allocatable allocatalbe) {
         // createCompositeInternal is inherited, so RX111 gets the RX113 SCI page without the
         // Modulate checkbox.
         super(allocatalbe);
     }

}
