/*
 * Variant of RX66TSCIFSyncComposite without FIFO settings. After the base adjustUI, it disposes
 * the FIFO groups and RTS trigger widgets, and it binds nothing for FIFO control, so those widgets
 * get no bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCISyncComposite extends RX66TSCIFSyncComposite
{
  public RX66TSCISyncComposite(Composite parent, int style)
  {
	super(parent, style);
  }

  @Override
  protected void bindingFIFOControl(){
  }
  
  @Override
  protected void adjustUI(){
	  super.adjustUI();
	  
	  grpFifoModeSetting.dispose();
	  grpFifoDataSetting.dispose();
	  lblRtsxOutputActive.dispose();
	  cmbRTSTriggerNo.dispose();
	  
	  mask64pinItems();
  }
  
  /* Channel 6 on a 64-pin package hides the hardware flow control group */
  protected void mask64pinItems(){
	if("6".equals(chanNo)){ 
		// pinCount is unboxed only on channel "6"; on other channels it is never read here.
		if(pinCount.intValue() == 64)
		grpHWFlowCtrlSetting.dispose();
	}
	
  }
}
