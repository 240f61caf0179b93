/*
 * Adds a GSM normal-mode label to the inherited SCI panel and prunes controls once the inherited
 * disposal has run. Which GSM controls are removed depends on which GSM option items exist, and
 * the isTrans, isRecep and isTransandRecep flags each remove a further set of Rx, Tx or priority
 * controls.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeIP1B;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX261SCIComposite extends SCICompositeIP1B
{
  protected Label lblrdoGSMNormalMode;
  
  public RX261SCIComposite(Composite parent, int style)
  {
    super(parent, style);
  }
  
  protected void disposeControls()
  {
    super.disposeControls();
    // When both GSM items are present, the label is removed and the radio buttons are kept; if
    // either item is missing, the two radio buttons are removed and the label is kept.
    if ((optGSM.getItem("GSMNomalMode") != null) && (optGSM.getItem("GSMMode") != null))
    {
      lblrdoGSMNormalMode.dispose();
    }
    else
    {
      rdoGSM.dispose();
      rdoGSMNormalMode.dispose();
    }
    
    if (isTrans)
    {
      lblDataRx.dispose();
      cmbDataRx.dispose();
      htkConfigRx.dispose();
      lblPriRx.dispose();
      cmbPriRx.dispose();
      chkEri.dispose();
      lblPriEx.dispose();
      cmbPriEx.dispose();
      chkCbRx.dispose();
      chkCbEr.dispose();
    }
    if (isRecep)
    {
      lblDataTx.dispose();
      cmbDataTx.dispose();
      htkConfigTx.dispose();
      lblPriTx.dispose();
      cmbPriTx.dispose();
      lblPriRx.dispose();
      cmbPriRx.dispose();
      chkCbTx.dispose();
    }
    if (isTransandRecep)
    {
      lblPriTx.dispose();
      cmbPriTx.dispose();
      lblPriRx.dispose();
      cmbPriRx.dispose();
    }
  }
  
  protected void createContents(Composite parent)
  {
    super.createContents(parent);
    // The label is created after the inherited contents, as a child of grpGSM with no SWT style
    // bits.
    lblrdoGSMNormalMode = new Label(grpGSM, 0);
    lblrdoGSMNormalMode.setText(Messages.textrdoNormalMode);
  }
}
