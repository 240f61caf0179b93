/*
 * Answers which resources the component claims for a context: one interrupt id and one peripheral
 * id, matched exactly. Pins and registers are never claimed.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

class ELCLResourceQuery implements IResourceQuery
{

  private ELCLComponentContext componentContext;

  public ELCLResourceQuery(ELCLComponentContext componentContext)
  {
    this.componentContext = componentContext;
  }

  public boolean queryPin(String functionId)
  {
    return false;
  }

  public boolean queryInterrupt(String functionId)
  {
      // Exact, case-sensitive match. A null id gives false because equals is called on the
      // literal.
      return "ELCL_INTELCL".equals(functionId);
  }

  public boolean queryPeripheral(String peripheralId)
  {
	  return "ELCL".equals(peripheralId);
  }

  public boolean queryRegister(String registerId)
  {
    return false;
  }

}
