/*
 * Builds the SWT settings panel for a clocked SPI channel and adjusts it to the channel and
 * operating mode. The constructor builds every group top to bottom in a one-column grid. It then
 * sizes labels and combos so that columns in different groups line up. Subclasses fill the item
 * lists, set chanNo, optMode, isSlave and isTx, and then call updateLayoutbyMode and
 * updateLayoutbyChan, which dispose of controls or rewrite their text. The command section keeps
 * one tab per command child of the allocatable, and updateCmdNum keeps the tabs and the children
 * in step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPICMD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Layout for GUI. Sets the text strings and adjusts the color. Default values for items.
 */
public abstract class AbstractRSPILayout extends AbstractComposite 
{
  //Combo items
  protected List<String> itemsBufWid = new ArrayList<String>();  
  /**
   * Entries 1 and 2 are overwritten by updateParityItems, so this list must hold at least three
   * entries before that call.
   */
  protected List<String> itemsParity = new ArrayList<String>();
  protected List<String> itemsCKdelay = new ArrayList<String>();
  protected List<String> itemsSLNdelay = new ArrayList<String>();
  protected List<String> itemsNAdelay = new ArrayList<String>();
  protected List<String> itemsMosiIdle = new ArrayList<String>();
  protected List<String> itemsOutMode = new ArrayList<String>();  
  protected List<String> itemsLoop = new ArrayList<String>();    
  protected List<String> itemsDataHdl = new ArrayList<String>();    
  protected List<String> itemsConfigFx = new ArrayList<String>();
  protected List<String> itemsPri = new ArrayList<String>();
  protected List<String> itemsCmdNum = new ArrayList<String>();
  
  /**
   * One tab per command, keyed by the command number as a decimal string, so createTabCMD and
   * removeTabCMD can find a command's tab again.
   */
  protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
  
  /**
   * Replaces "#n" in control text in updateControlText, so it must be non-null before
   * updateLayoutbyChan runs, because String.replace throws on a null replacement.
   */
  protected String chanNo;
  /**
   * Queried for "MasterTx" in updateLayoutbyMode, so it must be set before that call.
   */
  protected IOption optMode;
  /**
   * Each of these flags disposes of its own set of controls in updateLayoutbyMode; they are
   * checked independently, so both can apply at once.
   */
  protected boolean isSlave;
  protected boolean isTx;
  /**
   * Natural widths of the first label in three column sets, filled by alignLayoutVertical and
   * reused by alignComboLen for derived combo widths.
   */
  protected int vAlign;
  protected int vAlign2; 
  protected int vAlign3;
  protected boolean hasPriEx;
  protected boolean hasPriRx;
  
  protected Group grpBuffer;
  protected Label lblBufWid;
  protected Combo cmbBufWid;

  protected Group grpDataFormat;
  protected Button rdoSwDis;
  protected Button rdoSwEn;
  protected Label lblSwap;
  protected Label lblParity;
  protected Combo cmbParity;

  protected MyControlDecoration eSwEn;
  protected MyControlDecoration eParity;
  
  protected Group grpSpeed;
  protected Label lblBitrate;
  protected Label lblUnit;
  protected Label lblActual;
  protected Text txtBitrate;
  protected MyControlDecoration eBitrate;
  protected Group grpOutTime;
  protected Label lblCKdelay;
  protected Label lblSLNdelay;
  protected Label lblNAdelay;
  protected Label lblCKD;
  protected Label lblSLND;
  protected Label lblNAD;
  protected Combo cmbCKdelay;
  protected Combo cmbSLNdelay;
  protected Combo cmbNAdelay;
  /**
   * Kept as a field because alignComboLen subtracts its width hint when it sizes the delay combo.
   */
  protected GridData gdLblSLNdelay;
  protected GridLayout glgrpOutTime;
  
  protected Group grpAutoStp;
  protected Button chkAutoStp;

  protected Group grpPinCtrl;
  protected Label lblMosiIdle;
  protected Label lblOutMode;
  protected Label lblLoop; 
  protected Combo cmbMosiIdle;
  protected Combo cmbOutMode; 
  protected Combo cmbLoop;
 
  protected Group grpDataHdl;
  protected Label lblDataFx; 
  protected Combo cmbDataFx;
  protected Label lblConfigFx; 
  protected Combo cmbConfigFx;
  protected MyControlDecoration eConfigFx;
  protected Label htkConfigFx;        
  /**
   * Kept as a field so createHotrackFx and createConfigFx can change its column count after the
   * group exists.
   */
  protected GridLayout glGrpDataHdl;
  
  protected Group grpInt;
  protected GridLayout glgrpInt;
  protected GridData gdgrpInt;
  protected Combo cmbPriTx;
  protected Combo cmbPriRx;
  protected Button chkEri;
  protected Label lblPriTx;  
  protected Label lblPriRx;
  protected Label lblPriEx;
  protected Combo cmbPriEx;
  
  protected Group grpCallback;
  protected GridLayout glgrpCallback;
  protected GridData gdgrpCallback;
  protected Button chkCbTx;
  protected Button chkCbRx;
  protected Button chkCbEr;
  
  protected Group grpCommand; 
  protected Label lblCmdNum;
  protected Combo cmbCmdNum;
  protected TabFolder tabFolder;

  /**
   * The widgets are built here rather than lazily, so overrides of the create methods run before
   * any subclass field initializers.
   */
  public AbstractRSPILayout(Composite parent, int style)
  {
    super(parent, style);
    createContents(this);
    forceFocus();
  }
  
  /**
   * The order of calls matters: both align methods read labels from every group, and alignComboLen
   * needs vAlign and gdLblSLNdelay from earlier steps.
   */
  protected void createContents(Composite parent)
  {
    parent.setLayout(new GridLayout(1, false));
    
    grpBuffer = new Group(parent, SWT.NONE);
    GridLayout glgrpBuffer = new GridLayout(2, false);
    glgrpBuffer.verticalSpacing = 7;
    glgrpBuffer.marginTop = 5;
    glgrpBuffer.marginBottom = 5;
    glgrpBuffer.horizontalSpacing = 20;
    grpBuffer.setLayout(glgrpBuffer);
    grpBuffer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpBuffer.setText(Messages.textgrpBuffer);
   
    lblBufWid = new Label(grpBuffer, SWT.NONE);
    lblBufWid.setText(Messages.textlblBufWid);
    cmbBufWid = new Combo(grpBuffer, SWT.READ_ONLY);
    
    grpDataFormat = new Group(parent, SWT.NONE);
    GridLayout glgrpDataFormat = new GridLayout(3, false);
    glgrpDataFormat.verticalSpacing = 7;
    glgrpDataFormat.horizontalSpacing = 20;
    glgrpDataFormat.marginTop = 5;
    glgrpDataFormat.marginBottom = 5;
    grpDataFormat.setLayout(glgrpDataFormat);
    grpDataFormat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpDataFormat.setText(Messages.textgrpDataFormat);
   
    lblSwap = new Label(grpDataFormat, SWT.NONE);
    lblSwap.setText(Messages.textlblSwap);
    rdoSwDis = new Button(grpDataFormat, SWT.RADIO);
    rdoSwDis.setText(Messages.textrdoSwDis);
    rdoSwEn = new Button(grpDataFormat, SWT.RADIO);
    rdoSwEn.setText(Messages.textrdoSwEn);
    // Decorations start hidden, and each carries the shared error icon loaded from this plug-in's
    // resources.
    eSwEn = new MyControlDecoration(rdoSwEn, SWT.CENTER | SWT.RIGHT, grpDataFormat);
    eSwEn.hide();
    eSwEn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync",
        "resource/icons/Icon_error.png"));
    eSwEn.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblBufWid));
    
    lblParity = new Label(grpDataFormat, SWT.NONE);
    lblParity.setText(Messages.textlblParity);
    cmbParity = new Combo(grpDataFormat, SWT.READ_ONLY);
    eParity = new MyControlDecoration(cmbParity, SWT.CENTER | SWT.RIGHT, grpDataFormat);
    eParity.hide();
    eParity.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync",
        "resource/icons/Icon_error.png"));
    eParity.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblSwap));
    
    grpSpeed = new Group(parent, SWT.NONE);
    GridLayout glgrpSpeed = new GridLayout(4, false);
    glgrpSpeed.verticalSpacing = 7;
    glgrpSpeed.marginTop = 5;
    glgrpSpeed.marginBottom = 5;
    glgrpSpeed.horizontalSpacing = 20;
    grpSpeed.setLayout(glgrpSpeed);
    grpSpeed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpSpeed.setText(Messages.textgrpSpeed);
   
    lblBitrate = new Label(grpSpeed, SWT.NONE);
    lblBitrate.setText(Messages.textlblBitrateBase);
    txtBitrate = new Text(grpSpeed, SWT.BORDER);
    // This sample text only sets the field's width; the width hint below is its preferred size, so
    // values up to this length fit without scrolling.
    txtBitrate.setText("1234567890.123456");
    GridData gdTxtBitrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdTxtBitrate.widthHint = txtBitrate.computeSize(-1, -1).x;
    txtBitrate.setLayoutData(gdTxtBitrate); 
    eBitrate = new MyControlDecoration(txtBitrate, SWT.CENTER | SWT.RIGHT, grpSpeed);
    eBitrate.hide();
    eBitrate.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync",
        "resource/icons/Icon_error.png"));
    
    lblUnit = new Label(grpSpeed, SWT.NONE);
    lblUnit.setText(Messages.textlblUnitKbps);
    lblActual = new Label(grpSpeed, SWT.NONE);
    lblActual.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    lblActual.setText(Messages.textlblActual);
    lblActual.setForeground(SWTResourceManager.getColor(36));

    // The out-timing group must be created before alignComboLen, which reads gdLblSLNdelay and
    // glgrpOutTime.
    createGrpOutTime(parent);   

    grpAutoStp = new Group(parent, SWT.NONE);
    GridLayout glgrpAutoStp = new GridLayout(1, false); 
    glgrpAutoStp.verticalSpacing = 7;
    glgrpAutoStp.marginTop = 5;
    glgrpAutoStp.marginBottom = 5;
    grpAutoStp.setLayout(glgrpAutoStp);
    grpAutoStp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
    grpAutoStp.setText(Messages.textgrpAutoStp);
    chkAutoStp = new Button(grpAutoStp, SWT.CHECK);
    chkAutoStp.setText(Messages.textchkAutoStp);
    
    createGrpPinCtrl(parent);
    createGrpDataHdl(parent);
    createGrpInt(parent);
    createGrpCallback(parent);    
    createGrpCommand(parent);    
    // Runs after all groups exist, because it reads labels from the pin, data, interrupt, command
    // and callback groups.
    alignLayoutVertical();
    alignComboLen();
  }
  
  /**
   * Each row has three columns: a description label, a register-name label aligned right, and a
   * combo. The horizontal spacing is 7 here, not 20, and alignComboLen relies on this value.
   */
  protected void createGrpOutTime(Composite parent)
  {
    grpOutTime = new Group(parent, SWT.NONE);
    glgrpOutTime = new GridLayout(3, false);
    glgrpOutTime.verticalSpacing = 7;
    glgrpOutTime.marginTop = 5;
    glgrpOutTime.marginBottom = 5;
    glgrpOutTime.horizontalSpacing = 7;
    grpOutTime.setLayout(glgrpOutTime);
    grpOutTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
    grpOutTime.setText(Messages.textgrpOutTime); 
   

    lblCKdelay = new Label(grpOutTime, SWT.NONE);
    lblCKdelay.setText(Messages.textlblCKdelay);
    lblCKD = new Label(grpOutTime, SWT.NONE);
    lblCKD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblCKD.setText("SPCKD");
    cmbCKdelay = new Combo(grpOutTime, SWT.READ_ONLY);
    
    lblSLNdelay = new Label(grpOutTime, SWT.NONE);
    lblSLNdelay.setText(Messages.textlblSLNdelay);
    gdLblSLNdelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // The hint is the label's natural width plus 20; it widens the whole first column of this
    // group, because a grid column takes its widest cell.
    gdLblSLNdelay.widthHint = lblSLNdelay.computeSize(-1, -1).x + 20; // extra width for indent
    lblSLNdelay.setLayoutData(gdLblSLNdelay);
    lblSLND = new Label(grpOutTime, SWT.NONE);
    lblSLND.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblSLND.setText("SSLND");
    cmbSLNdelay = new Combo(grpOutTime, SWT.READ_ONLY);
    cmbSLNdelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1)); 
    
    lblNAdelay = new Label(grpOutTime, SWT.NONE);
    lblNAdelay.setText(Messages.textlblNAdelay);
    lblNAD = new Label(grpOutTime, SWT.NONE);
    lblNAD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblNAD.setText("SPND");
    cmbNAdelay = new Combo(grpOutTime, SWT.READ_ONLY);           
    cmbNAdelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
  }

  protected void createGrpPinCtrl(Composite parent)
  {
    grpPinCtrl = new Group(parent, SWT.NONE);
    GridLayout glGrpPinCtrl = new GridLayout(2, false);
    glGrpPinCtrl.verticalSpacing = 7;
    glGrpPinCtrl.marginTop = 5;
    glGrpPinCtrl.marginBottom = 5;
    glGrpPinCtrl.horizontalSpacing = 20;
    grpPinCtrl.setLayout(glGrpPinCtrl);
    grpPinCtrl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
    grpPinCtrl.setText(Messages.textgrpPinCtrl);
   
    lblMosiIdle = new Label(grpPinCtrl, SWT.NONE);
    lblMosiIdle.setText(Messages.textlblMosiIdle);
    cmbMosiIdle = new Combo(grpPinCtrl, SWT.READ_ONLY);
    cmbMosiIdle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    
    lblOutMode = new Label(grpPinCtrl, SWT.NONE);
    lblOutMode.setText(Messages.textlblOutMode);
    cmbOutMode = new Combo(grpPinCtrl, SWT.READ_ONLY);
    
    lblLoop = new Label(grpPinCtrl, SWT.NONE);
    lblLoop.setText(Messages.textlblLoop);
    cmbLoop = new Combo(grpPinCtrl, SWT.READ_ONLY); 
    cmbLoop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));    
  }
  
  /**
   * Starts with two columns; createHotrackFx then switches to three, so the data combo and the
   * hotrack label share one row.
   */
  protected void createGrpDataHdl(Composite parent)
  {
    grpDataHdl = new Group(parent, SWT.NONE);
    glGrpDataHdl = new GridLayout(2, false);
    glGrpDataHdl.verticalSpacing = 7;
    glGrpDataHdl.marginTop = 5;
    glGrpDataHdl.marginBottom = 5;
    glGrpDataHdl.horizontalSpacing = 20;
    grpDataHdl.setLayout(glGrpDataHdl);
    grpDataHdl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpDataHdl.setText(Messages.textgrpDataHdl);
   
    lblDataFx = new Label(grpDataHdl, SWT.NONE);
    lblDataFx.setText(Messages.textlblDataFx);
    cmbDataFx = new Combo(grpDataHdl, SWT.READ_ONLY);
    // This single item exists only so alignComboLen can measure the combo; items set later replace
    // it.
    cmbDataFx.setItems(new String[] {Messages.itemDataIsr}); // needed to compute size
    
    createHotrackFx();
  }
  
  /**
   * Can be overridden; the label text comes from Messages.hotrackConfig with "xxx" replaced by
   * "DMAC", and its width hint fixes the width at that text.
   */
  protected void createHotrackFx()
  {
    glGrpDataHdl.numColumns = 3;
   
    htkConfigFx = new Label(grpDataHdl, SWT.NONE);
    htkConfigFx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
    GridData gdHtkConfigFx = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    gdHtkConfigFx.widthHint = htkConfigFx.computeSize(-1, -1).x;
    htkConfigFx.setLayoutData(gdHtkConfigFx);
    htkConfigFx.setForeground(SWTResourceManager.getColor(36));
  }
  
  /**
   * Not called in this class; a subclass that calls it gets a label and combo pair in two columns,
   * with a hidden error decoration on the combo.
   */
  protected void createConfigFx()
  {
    glGrpDataHdl.numColumns = 2;
    
    lblConfigFx = new Label(grpDataHdl, SWT.NONE);
    lblConfigFx.setText(Messages.textlblConfigFx);
    cmbConfigFx = new Combo(grpDataHdl, SWT.READ_ONLY);
    cmbConfigFx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1)); 
    eConfigFx = new MyControlDecoration(cmbConfigFx, SWT.CENTER | SWT.RIGHT, grpDataHdl);
    eConfigFx.hide();
    eConfigFx.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync",
        "resource/icons/Icon_error.png"));
  }
  
  protected void createGrpInt(Composite parent)
  {
    grpInt = new Group(parent, SWT.NONE);
    glgrpInt = new GridLayout(2, false);
    glgrpInt.verticalSpacing = 7;
    glgrpInt.marginTop = 5;
    glgrpInt.marginBottom = 5;
    glgrpInt.horizontalSpacing = 20;
    grpInt.setLayout(glgrpInt);
    gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
    grpInt.setLayoutData(gdgrpInt);
    grpInt.setText(Messages.textgrpInt);
   
    lblPriTx = new Label(grpInt, SWT.NONE);
    lblPriTx.setText(Messages.textlblPriTxSpi);
    cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);
    
    lblPriRx = new Label(grpInt, SWT.NONE);
    lblPriRx.setText(Messages.textlblPriRxSpi);
    cmbPriRx = new Combo(grpInt, SWT.READ_ONLY);
    cmbPriRx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    
    chkEri = new Button(grpInt, SWT.CHECK);
    // Spans both columns so the checkbox sits on its own row between the priority rows.
    chkEri.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
    chkEri.setText(Messages.textchkEriSpi);
    
    lblPriEx = new Label(grpInt, SWT.NONE);
    lblPriEx.setText(Messages.textlblPriExSpi);
    cmbPriEx = new Combo(grpInt, SWT.READ_ONLY);
    cmbPriEx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1)); 
  }
 
  /**
   * Three columns place the three callback checkboxes on one row; alignLayoutVertical gives the
   * first two the same width as the command number label.
   */
  protected void createGrpCallback(Composite parent)
  {
    grpCallback = new Group(parent, SWT.NONE);
    glgrpCallback = new GridLayout(3, false);
    glgrpCallback.verticalSpacing = 7;
    glgrpCallback.marginTop = 5;
    glgrpCallback.marginBottom = 5;
    glgrpCallback.horizontalSpacing = 20;
    grpCallback.setLayout(glgrpCallback);
    gdgrpCallback = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
    grpCallback.setLayoutData(gdgrpCallback);
    grpCallback.setText(Messages.textgrpCallback);
           
    chkCbTx = new Button(grpCallback, SWT.CHECK);
    chkCbTx.setText(Messages.textchkCbTx);
    
    chkCbRx = new Button(grpCallback, SWT.CHECK);
    chkCbRx.setText(Messages.textchkCbRx);
    
    chkCbEr = new Button(grpCallback, SWT.CHECK);
    chkCbEr.setText(Messages.textchkCbErSpi);
  }
  
  protected void createGrpCommand(Composite parent)
  {
    grpCommand = new Group(parent, SWT.NONE);
    GridLayout glgrpCommand = new GridLayout(2, false);
    glgrpCommand.verticalSpacing = 7;
    glgrpCommand.marginTop = 5;
    glgrpCommand.marginBottom = 5;
    glgrpCommand.horizontalSpacing = 20;
    grpCommand.setLayout(glgrpCommand);
    grpCommand.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
    grpCommand.setText(Messages.textgrpCommand);
   
    lblCmdNum = new Label(grpCommand, SWT.NONE);
    lblCmdNum.setText(Messages.textlblCmdNum);
    cmbCmdNum = new Combo(grpCommand, SWT.READ_ONLY);
   
    // Spans both columns below the number combo; tabs are added and removed by createTabCMD and
    // removeTabCMD.
    tabFolder = new TabFolder(grpCommand, SWT.NONE);
    tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
  }  
  
  /**
   * Adds a tab labelled with cmdNo in place of "#n", with an empty composite as its page. It then
   * lets the matching command child draw its own controls into that page.
   */
  protected void createTabCMD(String cmdNo)
  {
    TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
    tabCMD.setText(Messages.texttabCMD.replace("#n", cmdNo));

    Composite comCMD = new Composite(tabFolder, SWT.NONE);
    comCMD.setLayout(new GridLayout(1, false));
    comCMD.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
    tabCMD.setControl(comCMD);
    // The map entry is what updateCmdNum checks to decide whether a tab already exists for this
    // number.
    tabsCMD.put(cmdNo, tabCMD);
    
    String cmdKey = "RSPI_CMD" + cmdNo;
    // If there is no "RSPI_CMD" child for this number, or the child is not an AbstractRSPICMD, the
    // tab stays empty.
    if (this.getAllocatable().containsChild(cmdKey))
    {
      Allocatable cmd = this.getAllocatable().getChild(cmdKey);
      if (cmd instanceof AbstractRSPICMD)
      {
        ICompositeSource guiSource =  cmd.getAdapter(ICompositeSource.class);
        guiSource.createComposite(comCMD, SWT.NONE);
      }        
    }
  }
  
  /**
   * Precondition: cmdNo must have a tab in tabsCMD, otherwise getControl is called on null and
   * throws NullPointerException; updateCmdNum checks this before calling.
   */
  protected void removeTabCMD(String cmdNo)
  {
    TabItem tabCMD = tabsCMD.get(cmdNo);
    tabsCMD.remove(cmdNo);
    // The page composite is fetched before the tab is disposed so that both can be disposed.
    Control comCMD = tabCMD.getControl();
    tabCMD.dispose();
    comCMD.dispose();
  }  
  
  /**
   * Makes commands 0 to numCmd-1 exist as children and tabs, and removes both for numCmd to 7. For
   * example, 3 keeps tabs "0", "1", "2" and removes "3" to "7"; 0 removes all of them.
   */
  protected void updateCmdNum(int numCmd)
  {
    for (int i=0; i<numCmd; i++)
    {
      String cmdNo = Integer.toString(i);
      String cmdKey = "RSPI_CMD" + cmdNo;
      //Add as needed to RSPI from CMD
      if (!this.getAllocatable().containsChild(cmdKey))
      {
        // The child is added before the tab is created, so createTabCMD finds it and fills the
        // page; if addChildCMD adds nothing, the tab stays empty.
        addChildCMD(cmdNo);
      }
      if (tabsCMD.get(cmdNo) == null)
      {
        createTabCMD(cmdNo);
      }      
    }

    // For numCmd of 8 or more this loop does not run; for numCmd below 8 it covers every remaining
    // ID up to 7.
    for (int i=numCmd; i<8; i++) // number is max for CMDn IDs
    {
      String cmdNo = Integer.toString(i);
      String cmdKey = "RSPI_CMD" + cmdNo;
      //Remove excess tabs
      if (tabsCMD.get(cmdNo) != null)
      {
        // The tab is removed first; the child is then removed from the allocatable independently,
        // so a child without a tab is also cleaned up.
        removeTabCMD(cmdNo);
      } 
      //Remove CMDs if more than number
      if (this.getAllocatable().containsChild(cmdKey))
      {
        this.getAllocatable().removeChild(cmdKey);
      }      
    }   
    tabFolder.redraw();
  }
  
  /**
   * Called by updateCmdNum for each missing command child; this base version adds nothing.
   */
  protected void addChildCMD(String cmdNo)
  {
    //Implemented in inherited Layouts only
  }
  
  /**
   * Sets the first-column width of several groups to one measured label so their second columns
   * start at the same x position.
   */
  protected void alignLayoutVertical()
  {
    //Computes to common width
    vAlign = lblBufWid.computeSize(-1, -1).x;
    // vAlign is the natural width of the buffer-width label, applied here to the first cells of
    // the buffer, data format and speed groups.
    GridData gdLblBufWid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblBufWid.widthHint = vAlign;
    lblBufWid.setLayoutData(gdLblBufWid);
    GridData gdLblSwap = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblSwap.widthHint = vAlign;
    lblSwap.setLayoutData(gdLblSwap);
    GridData gdRdoSwDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // Giving the "disable" radio the same width lines up the "enable" radio with the third column.
    gdRdoSwDis.widthHint = vAlign;
    rdoSwDis.setLayoutData(gdRdoSwDis);
    GridData gdlblParity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblParity.widthHint = vAlign;
    lblParity.setLayoutData(gdlblParity);
    GridData gdLblBitrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblBitrate.widthHint = vAlign;
    lblBitrate.setLayoutData(gdLblBitrate);
    
    //Computed in seperate column
    vAlign2 = lblMosiIdle.computeSize(-1, -1).x;
    // lblMosiIdle keeps its natural width, which equals vAlign2, so the pin, data handling and
    // interrupt groups share a first column.
    GridData gdLblOutMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblOutMode.widthHint = vAlign2;
    lblOutMode.setLayoutData(gdLblOutMode);    
    GridData gdLblDataFx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblDataFx.widthHint = vAlign2;
    lblDataFx.setLayoutData(gdLblDataFx);    
    GridData gdLblPriTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblPriTx.widthHint = vAlign2;
    lblPriTx.setLayoutData(gdLblPriTx);
   
    //Computed from the command number label
    vAlign3 = lblCmdNum.computeSize(-1, -1).x;
    GridData gdLblCmdNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblCmdNum.widthHint = vAlign3;
    lblCmdNum.setLayoutData(gdLblCmdNum);   
    // A placeholder item sized by Constants.COMBO_LEN sets the width of the number combo; later
    // item lists replace it.
    cmbCmdNum.setItems(new String[] {Constants.COMBO_LEN});
    GridData gdcmbCmdNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbCmdNum.widthHint = cmbCmdNum.computeSize(-1, -1).x;
    cmbCmdNum.setLayoutData(gdcmbCmdNum);    
    // The callback checkboxes use the command label's width, so the second and third checkboxes
    // line up with the number combo column.
    GridData gdChkCbTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdChkCbTx.widthHint = vAlign3;
    chkCbTx.setLayoutData(gdChkCbTx);
    GridData gdChkCbRx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdChkCbRx.widthHint = vAlign3;
    chkCbRx.setLayoutData(gdChkCbRx);
  }
  
  /**
   * Measures one combo and derives widths for combos in other groups so that their right edges
   * meet. It depends on vAlign from alignLayoutVertical.
   */
  protected void alignComboLen()
  {
    // The longest parity text is loaded only for measuring; the parity and buffer-width combos
    // both get this width.
    cmbParity.setItems(new String[] {Messages.longestItemParity});
    int len = cmbParity.computeSize(-1, -1).x;
    GridData gdcmbParity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdcmbParity.widthHint = len;
    cmbParity.setLayoutData(gdcmbParity);
    cmbParity.select(0);
  
    GridData gdcmbBufWid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbBufWid.widthHint = len;
    cmbBufWid.setLayoutData(gdcmbBufWid);
    
    // factors in other columns
    int lenDly = vAlign + len + 20 - gdLblSLNdelay.widthHint - glgrpOutTime.horizontalSpacing*2 
                            - lblCKD.computeSize(-1, -1).x;
    // lenDly above solves vAlign + 20 + len = SLN label hint + 2 * 7 + register label width +
    // lenDly, so the delay combo ends where the parity combo ends. For example, with 100 + 20 +
    // 150 and 120 + 14 + 40, lenDly is 96.
    GridData gdCmbCKdelay = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdCmbCKdelay.widthHint = lenDly;
    cmbCKdelay.setLayoutData(gdCmbCKdelay);
    // The pin group uses spacing 20 and a first column of vAlign2, so width vAlign + len - vAlign2
    // puts the combo's right edge where the buffer combo's edge is.
    int len2 = vAlign + len - lblMosiIdle.computeSize(-1, -1).x;
    GridData gdCmbOutMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdCmbOutMode.widthHint = len2;
    cmbOutMode.setLayoutData(gdCmbOutMode);
 
    // len3 is measured from the single placeholder item set in createGrpDataHdl, and the interrupt
    // priority combo gets the same width.
    int len3 = cmbDataFx.computeSize(-1, -1).x;
    GridData gdcmbDataFxRx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbDataFxRx.widthHint = len3;
    cmbDataFx.setLayoutData(gdcmbDataFxRx);
    GridData gdcmbPriTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbPriTx.widthHint = len3;
    cmbPriTx.setLayoutData(gdcmbPriTx);
  }
  
  //Re-aligns layout according to the operating mode
  protected void updateLayoutbyMode()
  {
    // Call after createContents and the align methods, and before updateLayoutbyChan, because the
    // disposals are permanent and the new priority label texts may still contain "xxx".
    if (isSlave)
    {
      updateLayoutSlave();
    }
    if (isTx)
    {
      updateLayoutTxOnly();
    }
    // Independent of the two flags above, so a slave or Tx-only layout can also get the MasterTx
    // changes when that option is active.
    if (optMode.isActive("MasterTx"))
    {
      updateLayoutMasterTx();
    }    
    // Runs in every mode because both branches of updateParityItems overwrite entries 1 and 2.
    updateParityItems();
  }
  
  //Re-aligns layout when Slave
  protected void updateLayoutSlave()
  {
    // Disposing whole groups removes their rows from the one-column grid; nothing in this class
    // recreates them, so later code must not use these widgets.
    grpSpeed.dispose();
    grpOutTime.dispose();
    grpAutoStp.dispose();
    lblMosiIdle.dispose();
    lblLoop.dispose();
    cmbMosiIdle.dispose();    
    cmbLoop.dispose();
    // May carry "xxx", which updateLayoutbyChan later replaces.
    lblPriEx.setText(Messages.textlblPriExSpei);   
  }
  
  //Re-aligns layout when TxOnly
  protected void updateLayoutTxOnly()
  {
    // Removes the receive priority row and the receive callback, leaving the transmit parts.
    cmbPriRx.dispose();
    lblPriRx.dispose();
    chkCbRx.dispose();
  }
  
  //Re-aligns layout when MasterTx
  protected void updateLayoutMasterTx()
  {
    // lblPriEx may then hold "xxx", which updateLayoutbyChan replaces.
    chkEri.dispose();
    chkCbEr.dispose();
    lblPriEx.setText(Messages.textlblPriExSpii);    
  }
  
  //Changes values in Parity Combo items when TxOnly
  protected void updateParityItems()
  {
    // Only indexes 1 and 2 change, and index 0 keeps whatever the subclass put there; a list
    // shorter than three throws IndexOutOfBoundsException.
    if (isTx)
    {
      itemsParity.set(1, Messages.parityEvenTx);
      itemsParity.set(2, Messages.parityOddTx);
    }
    else
    {
      itemsParity.set(1, Messages.parityEvenFx);
      itemsParity.set(2, Messages.parityOddFx);      
    }
  }
  
  //Replaces #n with channel No. in every group's controls and xxx in the extra priority label
  protected void updateLayoutbyChan(Composite parent)
  {
    // Walks only the direct children of each group, so controls inside tab pages are not
    // rewritten, and each combo or text field is skipped.
    Control[] children = parent.getChildren();
    for (Control c : children)
    {
      // Every direct child of parent must be a Group, as createContents builds; any other control
      // here throws ClassCastException.
      Group grp = (Group)c;
      Control[] grpChildren = grp.getChildren();
      for (Control ctrl : grpChildren)
      {
        updateControlText(ctrl);
      }
    }

    // The check skips the label if updateLayoutbyMode has already disposed of it.
    if (!lblPriEx.isDisposed())
    {
      lblPriEx.setText(lblPriEx.getText().replace("xxx", "AL0"));
    }   
  }
    
  protected void updateControlText(Control ctrl)
  {
    // Handles radios and checkboxes as well as labels; a control without "#n" keeps its text, so a
    // second call changes nothing.
    if(ctrl instanceof Button)
    {
      Button chk = (Button) ctrl;
      String itemUp = chk.getText().replace("#n", chanNo);
      chk.setText(itemUp);
    }
    if (ctrl instanceof Label)
    {
      Label lbl = (Label) ctrl;
      String itemUp = lbl.getText().replace("#n", chanNo);
      lbl.setText(itemUp);
    }
  }
}
