/*
 * Defines the event link child of the ELC, supplying the interrupt binding id from SAP5Constants
 * and a composite source that builds its SAP5 composite.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.AbstractELSELR;
import com.velrator.smc.tools.swc.cg.riscv.elc.sap5.ui.SAP5ELSELRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

public class SAP5ELSELR extends AbstractELSELR {
  protected String getBindingId() {
    return SAP5Constants.ELSELR_BINDING;
  }
  protected ICompositeSource initializeComposite() {
    return new SAP5ELSELRCompositeSource(this);
  }
}
