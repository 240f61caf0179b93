/*
 * Non-FIFO form of the SCIF composite: the FIFO group and item builders are emptied. Channel "12"
 * skips data-match detection and mode-based widget removal and gets only the instant transmit
 * group, and only when not receiving; other channels use the parent's additions.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * composite content for SCI
 */
public class RX671SCIAsyncComposite extends RX671SCIFAsyncComposite {

  /**
   * initialize the composite
   * 
   * @param parent
   * @param style
   */
  public RX671SCIAsyncComposite(final Composite parent, final int style) {
    super(parent, style);
  }

  @Override
  protected void createFIFOModeGroup() {
  }
  
  @Override
  protected void createFIFODataGroup() {
  }
  
  @Override
  protected void addRTSTrgNumItem() {
  }
  
  @Override
  protected void addRvDataRdyIntItem() {
  }
  
  @Override
  protected void createDataMchDetectGroup()
  {
    if("12".equals(chanNo) ) {
      return;
    } else {
      super.createDataMchDetectGroup();
    }
  }

  @Override
  protected void removeUIByMode() {
    if( "12".equals(chanNo)) {
      return ;
    } else {
      super.removeUIByMode();
    }
  }

  @Override
  protected void removeUIByPinNumber() {
    // Replaces the parent rule: here pinCount is compared as a string, and flow control is dropped
    // for channels "2" and "9" instead of "11".
    if(( "64".equals(pinCount) || "48".equals(pinCount ) ) && ( "2".equals(chanNo) || "9".equals(chanNo) )) {// dispose the hardware flow control group
      grpHWFlowCtrlSetting.dispose();
    }
  }

  @Override
  protected void addNewUIPackageDiff() {
  
    if( "12".equals(chanNo)) {// ch12
      if( !isRv) { // send
        createInstantTransGroup();
      }
    } else {
      super.addNewUIPackageDiff();
    }
  }
}
