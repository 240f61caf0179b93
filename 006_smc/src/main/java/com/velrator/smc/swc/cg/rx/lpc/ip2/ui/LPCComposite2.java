/*
 * Builds the low-power settings panel as four stacked groups: initial power control, sleep-mode
 * release, snooze control and snooze exit, each a two-column grid of labels beside controls. The
 * constructor only creates and lays out the widgets. initializeUI later binds each combo, label
 * and the check button to an option of the allocatable's IAllocatableOptionSource, so every widget
 * must exist before it runs. Widths in the first two groups share lenAlign, measured once from a
 * message's text extent. The snooze pictures switch to Japanese file variants when the default
 * locale is Japanese.
 */
package com.velrator.smc.swc.cg.rx.lpc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboDecorationBindingToClockItemActived;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboItemsBindingClockOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class LPCComposite2 extends AbstractComposite {

  protected Group    grpPowerControl;
  protected Group    grpReleaseSleepMode;
  protected Group    grpSnzCtrl;
  protected Group    grpSnzExit;
  /**
   * Read-only combos whose items and active-state decoration come from the PowerControl and
   * ReleaseSleepModeSelect options in initializeUI.
   */
  protected Combo    cmbPowerControl;
  protected Combo    cmbReleaseSleepMode;
  protected Label    lblInitialOperatingPower;
  protected Label    lblInitialSleepMode;

  // Snooze
  protected Button   chkDtcSnz;
  protected Combo    cmbSciSnz;
  protected Combo    cmbLptSnz;
  protected Combo    cmbAdSnz;
  protected Combo    cmbCtsuSnz;

  // SnoozeExit
  protected Combo    cmbIntSCIER;
  protected Combo    cmbIntSCIRX;
  protected Combo    cmbIntLPTCM1;
  protected Combo    cmbIntAD;
  protected Combo    cmbIntCTSUFN;

  /**
   * Labels beside the snooze combos. The four snooze labels get fixed peripheral names in the
   * constructor, while the five exit labels get no text there; all nine are paired with options in
   * initializeUI.
   */
  protected Label    lblSciSnz;
  protected Label    lblLptSnz;
  protected Label    lblAdSnz;
  protected Label    lblCtsuSnz;
  protected Label    lblIntSCIER;
  protected Label    lblIntSCIRX;
  protected Label    lblIntLPTCM1;
  protected Label    lblIntAD;
  protected Label    lblIntCTSUFN;
  /**
   * Pixel width used as widthHint by the first two groups' labels and combos and as part of the
   * picture indent; it is set once in the constructor.
   */
  protected int      lenAlign;
  /**
   * Read once when the panel is created, from the JVM default locale; it is true only for language
   * "ja", which selects the _JP picture files.
   */
  protected boolean  isJa = "ja".equals(Locale.getDefault().getLanguage());

  /**
   * Create the composite.
   */
  public LPCComposite2(Composite parent, int style) {
    super(parent, style);
    // A single column, so the four groups stack top to bottom and each fills the width.
    this.setLayout(new GridLayout(1, false));

    // find the max space
    GC    gc = new GC(parent);

    // find max width
    lenAlign = gc.textExtent(Messages.InitOperatingPower).x + 5;
    // A GC holds a native graphics resource, so it is disposed as soon as the single measurement
    // is done.
    gc.dispose();

    {
      grpPowerControl = new Group(this, SWT.NONE);
      grpPowerControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
      grpPowerControl.setText(Messages.PowerControlSetting);

      // configure layout grpPowerControl
      GridLayout glgrpPowerControl = new GridLayout(2, false);

      // Two columns put each label and its combo on one row; the right margin of 20 is set only in
      // this group.
      glgrpPowerControl.verticalSpacing   = 7;
      glgrpPowerControl.horizontalSpacing = 20;
      glgrpPowerControl.marginTop         = 5;
      glgrpPowerControl.marginBottom      = 5;
      glgrpPowerControl.marginRight       = 20;
      grpPowerControl.setLayout(glgrpPowerControl);

      {
        lblInitialOperatingPower = new Label(grpPowerControl, SWT.NONE);

        GridData gdlblInitialOperatingPower = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

        // The label and the combo both take lenAlign as their width hint, so their columns line up
        // with those of the sleep-mode group below.
        gdlblInitialOperatingPower.widthHint = lenAlign;
        lblInitialOperatingPower.setLayoutData(gdlblInitialOperatingPower);
        lblInitialOperatingPower.setText(Messages.InitialOperatingPower);
      }

      // READ_ONLY keeps the user to the listed items; no items are added here, because the list
      // comes from the option binding.
      cmbPowerControl = new Combo(grpPowerControl, SWT.READ_ONLY);

      GridData gdcmbPowerControl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

      gdcmbPowerControl.widthHint = lenAlign;
      cmbPowerControl.setLayoutData(gdcmbPowerControl);
    }

    {
      grpReleaseSleepMode = new Group(this, SWT.NONE);
      grpReleaseSleepMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
      grpReleaseSleepMode.setText(Messages.ReleaseSleepModeSetting);

      // configure layout grpReleaseSleepMode
      GridLayout glgrpReleaseSleepMode = new GridLayout(2, false);

      glgrpReleaseSleepMode.verticalSpacing   = 7;
      glgrpReleaseSleepMode.horizontalSpacing = 20;
      glgrpReleaseSleepMode.marginTop         = 5;
      glgrpReleaseSleepMode.marginBottom      = 5;
      grpReleaseSleepMode.setLayout(glgrpReleaseSleepMode);
      {
        lblInitialSleepMode = new Label(grpReleaseSleepMode, SWT.NONE);
        // Shows the same message that lenAlign was measured from, so the text fits within the hint
        // width.
        lblInitialSleepMode.setText(Messages.InitOperatingPower);

        GridData gdlblInitialSleepMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

        gdlblInitialSleepMode.widthHint = lenAlign;
        lblInitialSleepMode.setLayoutData(gdlblInitialSleepMode);
      }

      cmbReleaseSleepMode = new Combo(grpReleaseSleepMode, SWT.READ_ONLY);

      GridData gdcmbReleaseSleepMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

      // Uses the same width hint and style as the power control combo, which keeps the two groups
      // aligned.
      gdcmbReleaseSleepMode.widthHint = lenAlign;
      cmbReleaseSleepMode.setLayoutData(gdcmbReleaseSleepMode);
    }

    // Snooze Control
    {
      grpSnzCtrl = new Group(this, SWT.NONE);
      grpSnzCtrl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
      grpSnzCtrl.setText(Messages.grpSnzCtrl);

      // configure layout grpSnzCtrl
      GridLayout glgrpSnzCtrl = new GridLayout(2, false);

      glgrpSnzCtrl.verticalSpacing   = 12;
      glgrpSnzCtrl.horizontalSpacing = 20;
      glgrpSnzCtrl.marginTop         = 5;
      glgrpSnzCtrl.marginBottom      = 8;
      grpSnzCtrl.setLayout(glgrpSnzCtrl);
      {
        Label lblSnzCtrlPic = new Label(grpSnzCtrl, SWT.NONE);
        // Spans both columns, so the picture gets a row of its own above the label and combo
        // pairs, shifted right by lenAlign plus 20 pixels.
        GridData gdlblSnzCtrlPic=new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1);
        
        gdlblSnzCtrlPic.horizontalIndent=lenAlign+20;
        lblSnzCtrlPic.setLayoutData(gdlblSnzCtrlPic);
        String snzCtrlPicPath="resource/icons/SnoozeControl.png";
        // Under a Japanese locale the file name gains a suffix: SnoozeControl.png becomes
        // SnoozeControl_JP.png in the same folder.
        if(isJa==true)
        {
          snzCtrlPicPath = snzCtrlPicPath.replace(".png", "_JP.png");
        }
        // The image is loaded from the named plugin bundle rather than from this package, so both
        // picture variants have to exist there.
        lblSnzCtrlPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lpc", snzCtrlPicPath));  
      }
      lblSciSnz = new Label(grpSnzCtrl, SWT.NONE);
      // Fixed peripheral name; initializeUI also passes this label to a LabelBindingOption for the
      // SciSnz option.
      lblSciSnz.setText("SCI5");

      cmbSciSnz = new Combo(grpSnzCtrl, SWT.READ_ONLY);
      // The combo fills its cell horizontally but does not grab extra space.
      cmbSciSnz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblLptSnz = new Label(grpSnzCtrl, SWT.NONE);
      lblLptSnz.setText("LPT");

      cmbLptSnz = new Combo(grpSnzCtrl, SWT.READ_ONLY);
      cmbLptSnz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblAdSnz = new Label(grpSnzCtrl, SWT.NONE);
      lblAdSnz.setText("S12AD");

      cmbAdSnz = new Combo(grpSnzCtrl, SWT.READ_ONLY);
      cmbAdSnz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblCtsuSnz = new Label(grpSnzCtrl, SWT.NONE);
      lblCtsuSnz.setText("CTSU");

      cmbCtsuSnz = new Combo(grpSnzCtrl, SWT.READ_ONLY);
      cmbCtsuSnz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      // Check button spanning both columns on the last row; no text is set here, and it is bound
      // in initializeUI.
      chkDtcSnz = new Button(grpSnzCtrl, SWT.CHECK);
      chkDtcSnz.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
    }

    // Snooze Exit
    {
      grpSnzExit = new Group(this, SWT.NONE);
      grpSnzExit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
      grpSnzExit.setText(Messages.grpSnzExit);

      // configure layout grpSnzExit
      GridLayout glgrpSnzExit = new GridLayout(2, false);

      glgrpSnzExit.verticalSpacing   = 12;
      glgrpSnzExit.horizontalSpacing = 20;
      glgrpSnzExit.marginTop         = 5;
      glgrpSnzExit.marginBottom      = 8;
      grpSnzExit.setLayout(glgrpSnzExit);
      {
        Label lblSnzExitPic = new Label(grpSnzExit, SWT.NONE);
        GridData gdlblSnzExitPic=new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1);
        
        gdlblSnzExitPic.horizontalIndent=lenAlign+20;
        lblSnzExitPic.setLayoutData(gdlblSnzExitPic);
        String snzExitPicPath="resource/icons/SnoozeRelease.png";
        // Same locale switch as in the snooze control group: SnoozeRelease.png becomes
        // SnoozeRelease_JP.png.
        if(isJa==true)
        {
          snzExitPicPath = snzExitPicPath.replace(".png", "_JP.png");
        }
        lblSnzExitPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lpc", snzExitPicPath));  
      }

      // The exit labels get no text here; each one is handed, together with its option, to a
      // LabelBindingOption in initializeUI.
      lblIntSCIER = new Label(grpSnzExit, SWT.NONE);

      cmbIntSCIER = new Combo(grpSnzExit, SWT.READ_ONLY);
      cmbIntSCIER.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblIntSCIRX = new Label(grpSnzExit, SWT.NONE);

      cmbIntSCIRX = new Combo(grpSnzExit, SWT.READ_ONLY);
      cmbIntSCIRX.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblIntLPTCM1 = new Label(grpSnzExit, SWT.NONE);

      cmbIntLPTCM1 = new Combo(grpSnzExit, SWT.READ_ONLY);
      cmbIntLPTCM1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblIntAD = new Label(grpSnzExit, SWT.NONE);

      cmbIntAD = new Combo(grpSnzExit, SWT.READ_ONLY);
      cmbIntAD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

      lblIntCTSUFN = new Label(grpSnzExit, SWT.NONE);

      cmbIntCTSUFN = new Combo(grpSnzExit, SWT.READ_ONLY);
      cmbIntCTSUFN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }
  }

  @Override
  protected void initializeUI() {
    // Every option name below is looked up in this adapter, and each lookup relies on the widgets
    // the constructor created.
    IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    IOption optPowerCtrl=options.getOption("PowerControl");
    // The two upper combos use the clock-option binding pair, one binding for the items and one
    // for the active-item decoration, both on the same option object.
    new ComboItemsBindingClockOptionItems(cmbPowerControl,optPowerCtrl);
    new ComboDecorationBindingToClockItemActived(cmbPowerControl, optPowerCtrl);
    IOption optReleaseSleepModeSelect=options.getOption("ReleaseSleepModeSelect");
    new ComboItemsBindingClockOptionItems(cmbReleaseSleepMode, optReleaseSleepModeSelect);
    new ComboDecorationBindingToClockItemActived(cmbReleaseSleepMode, optReleaseSleepModeSelect);

    // The check button binds to a single item, Enabled, of DtcSnz rather than to the whole option.
    new CheckButtonBindingItem(chkDtcSnz, options.getOption("DtcSnz").getItem("Enabled"));
    // Each label and combo pair is bound to the same option key, looked up twice; the binding
    // objects are not stored, so nothing here refers to them again.
    new LabelBindingOption(lblSciSnz, options.getOption("SciSnz"));
    new ComboBindingOption(cmbSciSnz, options.getOption("SciSnz"));
    new LabelBindingOption(lblLptSnz, options.getOption("LptSnz"));
    new ComboBindingOption(cmbLptSnz, options.getOption("LptSnz"));
    new LabelBindingOption(lblAdSnz, options.getOption("AdSnz"));
    new ComboBindingOption(cmbAdSnz, options.getOption("AdSnz"));
    new LabelBindingOption(lblCtsuSnz, options.getOption("CtsuSnz"));
    new ComboBindingOption(cmbCtsuSnz, options.getOption("CtsuSnz"));
    new LabelBindingOption(lblIntSCIER, options.getOption("IntSCIER"));
    new ComboBindingOption(cmbIntSCIER, options.getOption("IntSCIER"));
    new LabelBindingOption(lblIntSCIRX, options.getOption("IntSCIRX"));
    new ComboBindingOption(cmbIntSCIRX, options.getOption("IntSCIRX"));
    new LabelBindingOption(lblIntLPTCM1, options.getOption("IntLPTCM1"));
    new ComboBindingOption(cmbIntLPTCM1, options.getOption("IntLPTCM1"));
    new LabelBindingOption(lblIntAD, options.getOption("IntAD"));
    new ComboBindingOption(cmbIntAD, options.getOption("IntAD"));
    new LabelBindingOption(lblIntCTSUFN, options.getOption("IntCTSUFN"));
    new ComboBindingOption(cmbIntCTSUFN, options.getOption("IntCTSUFN"));
  }

  /**
   * All wiring happens in initializeUI, so these hooks are left empty.
   */
  @Override
  protected void initializeOption() {
  }

  @Override
  protected void deinitializeUI() {
  }

  @Override
  protected void deinitializeOption() {
  }
}
