/*
 * Builds an SWT settings form for one timer channel as ten groups stacked in a one-column grid.
 * The groups hold labels, read-only combos, text fields and check boxes, and several inputs carry
 * a hidden error decoration. The constructor creates every control for every kind of channel.
 * Later, updateLayoutbyChan disposes the rows and groups that the current resource, ip and pin
 * flags rule out, and setComboItems copies the protected item lists into the combos that survive.
 * The create helpers share measured widths (vAlign, colLen, textLen, colLen2) and the scratch
 * string eMessage, so they must run in the order createContents calls them. Callers set the
 * channel fields and fill the lists before calling the update methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Every member is protected, so subclasses work with the controls directly. All controls exist
 * once construction ends, but some are disposed later, so code that touches one must either check
 * isDisposed or know that the current channel keeps it.
 */
public abstract class AbstractNMLayout extends AbstractComposite
{
    /**
     * Item lists that setComboItems copies into the combo with the matching suffix, so itemsTgra
     * feeds cmbTgra. itemsPri feeds all seven priority combos and both disabled extra combos.
     * setItems replaces whatever the combo held, so a list must be filled before that call. An
     * empty list leaves its combo with no entries.
     */
    protected List<String> itemsClrSrc = new ArrayList<String>();
    protected List<String> itemsCntClk = new ArrayList<String>();
    protected List<String> itemsClkEdg = new ArrayList<String>();
    protected List<String> itemsExtNoiseClk = new ArrayList<String>();
    protected List<String> itemsTgra = new ArrayList<String>();
    protected List<String> itemsTgraScale = new ArrayList<String>();
    protected List<String> itemsTgrb = new ArrayList<String>();
    protected List<String> itemsTgrbScale = new ArrayList<String>();
    protected List<String> itemsTgrc = new ArrayList<String>();
    protected List<String> itemsTgrcScale = new ArrayList<String>();
    protected List<String> itemsTgrd = new ArrayList<String>();
    protected List<String> itemsTgrdScale = new ArrayList<String>();
    protected List<String> itemsTgre = new ArrayList<String>();
    protected List<String> itemsTgreScale = new ArrayList<String>();
    protected List<String> itemsTgrf = new ArrayList<String>();
    protected List<String> itemsTgrfScale = new ArrayList<String>();
    protected List<String> itemsBufA = new ArrayList<String>();
    protected List<String> itemsBufB = new ArrayList<String>();
    protected List<String> itemsBufE = new ArrayList<String>();
    protected List<String> itemsIOA = new ArrayList<String>();
    protected List<String> itemsIOB = new ArrayList<String>();
    protected List<String> itemsIOC = new ArrayList<String>();
    protected List<String> itemsIOD = new ArrayList<String>();
    protected List<String> itemsIOAIN = new ArrayList<String>();
    protected List<String> itemsIOBIN = new ArrayList<String>();
    protected List<String> itemsIOCIN = new ArrayList<String>();
    protected List<String> itemsIODIN = new ArrayList<String>();
    /**
     * When setComboItems runs, this list replaces the four default entries that createGrpNoiseClk
     * put into cmbNoiseClk, and the default selection is lost with them.
     */
    protected List<String> itemsNoiseClk = new ArrayList<String>();
    protected List<String> itemsPri = new ArrayList<String>();

    /**
     * Matched exactly and case-sensitively against names such as "MTU0", "MTU9" and "TPU5" in
     * every dispose method. A null value matches none of them, so it takes each else branch.
     */
    protected String resource;
    /**
     * Only passed on, together with ip, to UIConstants.updateLayoutText after the disposals
     * finish.
     */
    protected String chanNo;
    protected int    pinCount;
    /**
     * This class tests only one value of ip: "TPU", in disposeExtClk, where it removes the whole
     * external clock group.
     */
    protected String ip;
    /**
     * When true, disposeTgr, disposeIO and disposeInt remove the C and D rows. No method here
     * assigns it, so it must hold the channel's value before updateLayoutbyChan runs.
     */
    protected boolean is2Pin;
    /**
     * Read only by updateLayoutbyMode, to decide whether the D pin label is relabelled.
     */
    protected boolean is4Pin;
    /**
     * Both flags are recomputed by setNonexistPin. disposeIO reads them only when is2Pin is false.
     */
    protected boolean noIOC;
    protected boolean noIOD;
    protected IOption optMode;
    /**
     * Scratch text for decoration descriptions; each assignment overwrites the last.
     * createGrpADset reads it without assigning, so its four decorations get whatever value
     * createGrpIO left here.
     */
    protected String eMessage;
    /**
     * Preferred width of the count-clock label. It is used as widthHint for the first-column
     * labels in the register and pin groups, so those columns start at a similar width.
     */
    protected int vAlign;
    /**
     * Preferred width of cmbCntClk while it holds only Constants.CMB_ALIGN1. cmbCntClk and cmbTgra
     * share it as their widthHint.
     */
    protected int colLen;
    /**
     * Preferred width of txtTgra while it holds Constants.TXT_ALIGN. txtTgra and the four A/D
     * cycle fields share it as their widthHint.
     */
    protected int textLen;
    /**
     * widthHint for the A pin combo. createContents derives it from the register group's measured
     * column widths.
     */
    protected int colLen2;

    /**
     * Every widget is created once, by createContents and its helpers. A disposed widget's field
     * is not cleared, so it stays non-null and only isDisposed tells whether it is gone.
     */
    protected Group    grpSync;
    protected Button   chkSync;
    protected Label    lblSync;
    protected Group    grpTcntCount;
    protected Combo    cmbClrSrc;
    protected Combo    cmbCntClk;
    protected Combo    cmbClkEdg;
    /**
     * Error decoration on the clear-source combo, created hidden. Its description embeds the title
     * of the first group.
     */
    protected MyControlDecoration elblClrSrc;
    protected Label    lblCascade;
    protected Label    lblClrSrc;
    protected Label    lblCntClk;
    protected GridData gdlblClrSrc;
    protected GridData gdcmbClkSrc;
    protected GridLayout glgrpTcntCount;
    protected Group    grpExtClk;
    protected Button   chkExtNoiseA;
    protected Button   chkExtNoiseB;
    protected Button   chkExtNoiseC;
    protected Button   chkExtNoiseD;
    protected Label    lblExtNoiseClk;
    protected Combo    cmbExtNoiseClk;

    protected Group    grpSynClr;
    protected Button   chkSyn0A;
    protected Button   chkSyn0B;
    protected Button   chkSyn0C;
    protected Button   chkSyn0D;
    protected Button   chkSyn1A;
    protected Button   chkSyn1B;
    protected Button   chkSyn2A;
    protected Button   chkSyn2B;

    protected Group    grpTgr;
    protected Label    lblTgra;
    protected Label    lblTgrb;
    protected Label    lblTgrc;
    protected Label    lblTgrd;
    protected Label    lblTgre;
    protected Label    lblTgrf;
    protected Combo    cmbTgra;
    protected Combo    cmbTgrb;
    protected Combo    cmbTgrc;
    protected Combo    cmbTgrd;
    protected Combo    cmbTgre;
    protected Combo    cmbTgrf;
    /**
     * Decorations on the six register source combos. Each description is built from the
     * clear-source label's text.
     */
    protected MyControlDecoration elblcmbTgra;
    protected MyControlDecoration elblcmbTgrb;
    protected MyControlDecoration elblcmbTgrc;
    protected MyControlDecoration elblcmbTgrd;
    protected MyControlDecoration elblcmbTgre;
    protected MyControlDecoration elblcmbTgrf;
    protected GridData gdgrpTgr;
    protected GridLayout glgrpTgr;
    protected GridLayout glgrpNoiseClk;
    protected GridData gdlblTgra;
    protected GridData gdlblTgrb;
    protected GridData gdcmbTgra;
    protected GridData gdcmbTgrb;
    protected GridData gdlblTgrc;
    protected GridData gdcmbTgrc;
    protected GridData gdlblTgrd;
    protected GridData gdcmbTgrd;
    protected GridData gdlblTgre;
    protected GridData gdcmbTgre;
    protected GridData gdlblTgrf;
    protected GridData gdcmbTgrf;
    protected GridData gdlblPeriod;

    protected Group    grpIO;
    protected Label    lblIOA;
    protected Label    lblIOB;
    protected Label    lblIOC;
    protected Label    lblIOD;
    protected Combo    cmbIOA;
    protected Combo    cmbIOB;
    protected Combo    cmbIOC;
    protected Combo    cmbIOD;

    /**
     * Decorations on the pin combos. Each description puts a register letter in front of the
     * register group's title, as in "TGRA " plus that title.
     */
    protected MyControlDecoration elblIOA;
    protected MyControlDecoration elblIOB;
    protected MyControlDecoration elblIOC;
    protected MyControlDecoration elblIOD;
    protected GridData gdgrpIO;
    protected GridData gdlblApin;
    protected GridData gdcmbApin;
    protected GridLayout glgrpIO;
    protected Group    grpNoiseClk;
    protected Label    lblPeriod;
    protected MyControlDecoration  elblPeriod;
    /**
     * Decorations on the six register value text fields. Each is described with the register
     * group's title.
     */
    protected MyControlDecoration  elblTgra;
    protected MyControlDecoration  elblTgrb;
    protected MyControlDecoration  elblTgrc;
    protected MyControlDecoration  elblTgrd;
    protected MyControlDecoration  elblTgre;
    protected MyControlDecoration  elblTgrf;
    protected Combo    cmbNoiseClk;
    protected Group    grpADset;
    protected GridData gdgrpADset;
    protected Button   chkTRGAN;
    protected Button   chkTRG0N;
    protected Button   chkTRG4ABN;
    protected Button   chkTRG4AN;
    protected Button   chkTRG4BN;
    protected Label    lblCycA;
    protected Label    lblCycB;
    protected Label    lblCycAb;
    protected Label    lblCycBb;
    protected Text     txtCycA;
    protected Text     txtCycAb;
    protected Text     txtCycB;
    protected Text     txtCycBb;
    /**
     * Decorations on the four A/D cycle text fields. They all carry the eMessage value that
     * createGrpIO left behind.
     */
    protected MyControlDecoration  elblCycA;
    protected MyControlDecoration  elblCycAb;
    protected MyControlDecoration  elblCycB;
    protected MyControlDecoration  elblCycBb;
    protected Group    grpInt;
    protected GridLayout glgrpInt;
    protected GridData gdgrpInt;
    protected Button   chkADtf;
    protected Button   chkTgia;
    protected Button   chkTgib;
    protected Button   chkTgic;
    protected Button   chkTgid;
    protected Button   chkTgie;
    protected Button   chkTgif;
    protected Button   chkTciv;
    protected Label    lblPrioA;
    protected Label    lblPrioB;
    protected Label    lblPrioC;
    protected Label    lblPrioD;
    protected Label    lblPrioE;
    protected Label    lblPrioF;
    protected Label    lblPrioV;
    protected Combo    cmbPrioA;
    protected Combo    cmbPrioB;
    protected Combo    cmbPrioC;
    protected Combo    cmbPrioD;
    protected Combo    cmbPrioE;
    protected Combo    cmbPrioF;
    protected Combo    cmbPrioV;
    protected Text     txtTgra;
    protected Text     txtTgrb;
    protected Text     txtTgrc;
    protected Text     txtTgrd;
    protected Text     txtTgre;
    protected Text     txtTgrf;
    protected Combo    cmbTgraScale;
    protected Combo    cmbTgrbScale;
    protected Combo    cmbTgrcScale;
    protected Combo    cmbTgrdScale;
    protected Combo    cmbTgreScale;
    protected Combo    cmbTgrfScale;
    protected Label    lblNMRegActA;
    protected Label    lblNMRegActB;
    protected Label    lblNMRegActC;
    protected Label    lblNMRegActD;
    protected Label    lblNMRegActE;
    protected Label    lblNMRegActF;
    protected Button   chkNoiseA;
    protected Button   chkNoiseB;
    protected Button   chkNoiseC;
    protected Button   chkNoiseD;
    protected Label    lblNoiseClk;
    /**
     * Two disabled label and combo pairs. setComboItems gives both combos the priority list, but
     * nothing in this class enables them or selects an entry.
     */
    protected Label    lblNMInt1;
    protected Combo    cmbNMInt1;
    protected Label    lblNMInt2;
    protected Combo    cmbNMInt2;
    protected Label    lblTpuCount;
    protected Label    lblTpuCountDum;
    protected Group    grpMultiInt;
    protected GridLayout glgrpMultiInt;
    protected GridData gdgrpMultiInt;
    /**
     * Seven check boxes, created here with no text and no layout data.
     */
    protected Button   chkMulTgia;
    protected Button   chkMulTgib;
    protected Button   chkMulTgic;
    protected Button   chkMulTgid;
    protected Button   chkMulTgie;
    protected Button   chkMulTgif;
    protected Button   chkMulTciv;

    /**
     * @param parent
     *            The parent Composite
     * @param style
     *            the Composite style
     */
    public AbstractNMLayout(Composite parent, int style)
    {
        super(parent, style);
        // Runs while this constructor is still active, so resource, ip and the pin flags still
        // hold their defaults and nothing is disposed yet. If a subclass overrides this method,
        // the override runs before that subclass's own field initializers.
        this.createContents(this);
        // Moves keyboard focus onto the composite itself rather than leaving it on a child
        // control.
        this.forceFocus();
    }

    protected void updateLayoutbyChan(Composite parent)
    {
        // Prunes the controls for the current channel, then relabels. Each dispose method reads
        // resource, ip, is2Pin, noIOC and noIOD directly, so those fields must already hold the
        // channel's values. Disposal is permanent: no method in this class recreates a removed
        // control.
        disposeExtClk();
        disposeSynClr();
        disposeADset();
        disposeTgr();
        disposeIO();
        disposeInt();
        // Relabels through UIConstants once the pruning is finished. Only ip and chanNo are
        // passed, along with the composite.
        UIConstants.updateLayoutText(ip, chanNo, parent);
    }

    protected void disposeTgr()
    {
        // MTU0 and MTU9 keep all six register rows. Every other resource loses rows E and F, and
        // two-pin channels also lose C and D. For example, resource "MTU3" with is2Pin true keeps
        // only rows A and B.
        if("MTU0".equals(resource) || "MTU9".equals(resource))
        {
            //TMDR2
            //Nothing
        }
        else
        {
            // A register row is five widgets: label, source combo, value text, scale combo and
            // actual-value label. All five are disposed together so the rows that remain still
            // fill the five-column grid in step.
            if(is2Pin){
                //TMDR1
                cmbTgrc.dispose();
                lblTgrc.dispose();
                txtTgrc.dispose();
                cmbTgrcScale.dispose();
                lblNMRegActC.dispose();

                cmbTgrd.dispose();
                lblTgrd.dispose();
                txtTgrd.dispose();
                cmbTgrdScale.dispose();
                lblNMRegActD.dispose();
           }
            //TMDR2
            cmbTgre.dispose();
            lblTgre.dispose();
            txtTgre.dispose();
            cmbTgreScale.dispose();
            lblNMRegActE.dispose();

            // The F row's text field, scale combo and actual-value label are created at the end of
            // createContents, not in createGrpTgr. This call therefore needs createContents to
            // have run to completion.
            cmbTgrf.dispose();
            lblTgrf.dispose();
            txtTgrf.dispose();
            cmbTgrfScale.dispose();
            lblNMRegActF.dispose();
        }
    }

    protected void disposeIO()
    {
        // On two-pin channels the C and D pin rows are removed whole: label, combo and noise check
        // box. That keeps the three-column grid aligned, so the subtitle row still lands in its
        // own row.
        if(is2Pin){
            //IOR1
            cmbIOD.dispose();
            lblIOD.dispose();
            chkNoiseD.dispose();

            cmbIOC.dispose();
            lblIOC.dispose();
            chkNoiseC.dispose();
        }else{
            //IOR2
            if(noIOC){
                //IOR2
                cmbIOC.dispose();
                lblIOC.dispose();
            }
            if(noIOD){
                //IOR2
                cmbIOD.dispose();
                lblIOD.dispose();
            }
        }
    }

    protected void disposeInt()
    {
        // Two independent tests. Resources other than MTU0 and MTU9 lose the E and F interrupt
        // rows, and two-pin channels also lose C and D, so a two-pin MTU3 keeps A, B and V. The A,
        // B and V rows and the two disabled extra rows are never removed here.
        if("MTU0".equals(resource) || "MTU9".equals(resource)){
            //TIER2,TIER3
            //Nothing
        }else{
            //TIER0,TIER1
            cmbPrioF.dispose();
            lblPrioF.dispose();
            chkTgif.dispose();

            cmbPrioE.dispose();
            lblPrioE.dispose();
            chkTgie.dispose();
        }

        if(is2Pin){
            //TIER1
            cmbPrioD.dispose();
            lblPrioD.dispose();
            chkTgid.dispose();

            cmbPrioC.dispose();
            lblPrioC.dispose();
            chkTgic.dispose();
        }
    }

    protected void disposeADset()
    {
        // TPU5 disposes the whole A/D group, and SWT disposes its children with it. The later
        // calls in this method then act on widgets that are already gone.
        if("TPU5".equals(resource)){
            //TADCR,TADCOBRA/B
            grpADset.dispose();
        }
        // MTU4 and MTU7 keep the A/D delay controls. Every other resource, including TPU5 and
        // null, goes through disposeADdelay.
        if("MTU4".equals(resource) || "MTU7".equals(resource)){
            //MTUSR96to99
            //Nothing
        }else{
            disposeADdelay();
        }

        // Only MTU0 and MTU9 keep chkTRG0N. chkTRGAN is never disposed on its own; it goes only
        // with the whole group.
        if("MTU0".equals(resource) || "MTU9".equals(resource)){
            //TRGCR0
            //Nothing
        }else{
            //TRG0N
            chkTRG0N.dispose();
        }

    }

    protected void disposeADdelay()
    {
        // Removes the A/D delay block and leaves only chkTRGAN and chkTRG0N. Each cycle row's
        // label and text field are disposed together, so the two-column grid stays paired. The
        // spanning check boxes fill a full row each, so removing them does not shift any cell.
        chkADtf.dispose();

        txtCycBb.dispose();
        lblCycBb.dispose();

        txtCycB.dispose();
        lblCycB.dispose();

        chkTRG4BN.dispose();

        txtCycAb.dispose();
        lblCycAb.dispose();

        txtCycA.dispose();
        lblCycA.dispose();

        chkTRG4AN.dispose();
        chkTRG4ABN.dispose();
    }

    protected void disposeSynClr()
    {
        // Only MTU6 and MTU7 keep the synchronous-clear group.
        if("MTU6".equals(resource) || "MTU7".equals(resource)){
            //Nothing
        }else{
            grpSynClr.dispose();
        }

        // A separate test: MTU8 also loses the first group, so for MTU8 both groups are removed.
        if("MTU8".equals(resource)){
            grpSync.dispose();
        }
    }

    protected void disposeExtClk()
    {
        // MTU0 and MTU9 keep all four filter check boxes. This test comes first, so those
        // resources keep the group even when ip is "TPU".
        if("MTU0".equals(resource) || "MTU9".equals(resource)){
            //TMDR2
            //Nothing
        }else{
            // With ip "TPU" the entire group goes, including cmbExtNoiseClk. setComboItems checks
            // for that case.
            if("TPU".equals(ip)){
                grpExtClk.dispose();
            }else if("MTU2".equals(resource)){
                // The group is a two-column grid laid out as A,B / C,D / label,combo. Removing
                // only D would move the label into D's cell and push the combo onto a row of its
                // own. So a blank label is first moved directly after D and takes D's cell once D
                // is gone, giving A,B / C,blank / label,combo. moveBelow needs chkExtNoiseD to
                // still exist, so this step must come before the dispose.
                Label lblDummy = new Label(grpExtClk,SWT.NONE);
                lblDummy.moveBelow(chkExtNoiseD);

                chkExtNoiseD.dispose();
            }else{
                // Removing C and D together keeps the pairs aligned: A,B / label,combo.
                chkExtNoiseC.dispose();
                chkExtNoiseD.dispose();
            }
        }
    }

    protected void createContents(Composite parent)
    {
        // The parent gets one column, so each group occupies a full-width row in creation order.
        // The ten groups follow this order top to bottom.
        parent.setLayout(new GridLayout(1, false));

        //Group00
        grpSync = new Group(parent, SWT.NONE);
        // Two columns: the sync check box, and a link-coloured label that grabs the remaining
        // width.
        GridLayout glgrpSync = new GridLayout(2, false);
        glgrpSync.verticalSpacing = 7;
        glgrpSync.horizontalSpacing = 20;
        glgrpSync.marginTop = 5;
        glgrpSync.marginBottom = 5;
        grpSync.setLayout(glgrpSync);
        grpSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpSync.setText(Messages.textgrpSync);

        chkSync = new Button(grpSync, SWT.CHECK);
        chkSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSync.setText(Messages.textchkSync);

        lblSync = new Label(grpSync, SWT.NONE);
        lblSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblSync.setText(Messages.textHotTrackSync);
        // Coloured like a link. No listener is attached to it in this class.
        lblSync.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        //Group01
        grpTcntCount = new Group(parent, SWT.NONE);
        // Four columns. Row one holds the clear-source label, the clear-source combo spanning two
        // columns, and an empty label in the fourth cell. Row two holds the count-clock label, the
        // count-clock combo, the edge combo and a link-coloured label.
        glgrpTcntCount = new GridLayout(4, false);
        glgrpTcntCount.verticalSpacing = 7;
        glgrpTcntCount.marginTop = 5;
        glgrpTcntCount.marginBottom = 5;
        glgrpTcntCount.horizontalSpacing = 20;
        grpTcntCount.setLayout(glgrpTcntCount);
        grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpTcntCount.setText(Messages.textgrpTcntCount);

        lblClrSrc = new Label(grpTcntCount, SWT.NONE);
        gdlblClrSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        lblClrSrc.setText(Messages.textlblClrSrc);

        cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);
        cmbClrSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        // Each error decoration in this class loads the same error icon from the plug-in bundle,
        // starts hidden, and is attached to its control on the given group.
        elblClrSrc = new MyControlDecoration(cmbClrSrc, SWT.RIGHT | SWT.CENTER,grpTcntCount);
        elblClrSrc.hide();
        elblClrSrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        // Uses grpSync's title, so grpSync must be created and titled before this point.
        eMessage = Messages.errInvalidSetting.replace("xxx", grpSync.getText());
        elblClrSrc.setDescriptionText(eMessage);

        // Fills the fourth cell of row one so that the count-clock label starts row two.
        new Label(grpTcntCount, SWT.NONE);

        lblCntClk = new Label(grpTcntCount, SWT.NONE);
        lblCntClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCntClk.setText(Messages.textlblCntClk);
        // Measured after setText, so the width reflects the message text.
        vAlign = lblCntClk.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

        cmbCntClk = new Combo(grpTcntCount, SWT.READ_ONLY);

        gdcmbClkSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Seeded with a single alignment string only so it can be measured. setComboItems later
        // replaces the items, but the widthHint keeps this measured width.
        cmbCntClk.setItems(new String[] { Constants.CMB_ALIGN1 });
        cmbCntClk.select(0);
        colLen = cmbCntClk.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        gdcmbClkSrc.widthHint = colLen;
        cmbCntClk.setLayoutData(gdcmbClkSrc);

        cmbClkEdg = new Combo(grpTcntCount, SWT.READ_ONLY);
        cmbClkEdg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblCascade = new Label(grpTcntCount, SWT.NONE);
        lblCascade.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblCascade.setText(Messages.textHotTrackCascade);
        lblCascade.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        // Helpers run in display order. createGrpTgr needs vAlign, colLen and lblClrSrc's text,
        // and createGrpIO needs grpTgr's title. These calls must therefore stay after the lines
        // above and in this sequence.
        createGrpExtClk(parent);

        createGrpTgr(parent);

        createGrpIO(parent);

        createGrpNoiseClk(parent);

        // createGrpADset reads textLen, which createGrpTgr sets, and the eMessage that createGrpIO
        // left.
        createGrpADset(parent);
        createGrpInt(parent);
        createGrpMultiInt(parent);
        createGrpSynClr(parent);

        //Pin (for input)
        colLen2 = colLen+glgrpTgr.horizontalSpacing+txtTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x+cmbTgraScale.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        // Applied here rather than in createGrpIO because it needs measurements taken from the
        // register group.
        gdcmbApin.widthHint = colLen2;
        cmbIOA.setLayoutData(gdcmbApin);

        // Completes row F, which createGrpTgr ended after lblTgrf and cmbTgrf. The text field,
        // scale combo and actual-value label become its third to fifth cells, because cmbTgrf is
        // the last child of grpTgr when they are appended.
        txtTgrf = new Text(grpTgr, SWT.BORDER);
        txtTgrf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblTgrf = new MyControlDecoration(txtTgrf, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblTgrf.hide();
        elblTgrf.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        // Like rows A to E, the F text decoration names the register group's title.
        eMessage = Messages.errInvalidSetting.replace("xxx", grpTgr.getText());
        elblTgrf.setDescriptionText(eMessage);

        cmbTgrfScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrfScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMRegActF = new Label(grpTgr, SWT.NONE);
        lblNMRegActF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNMRegActF.setText(Messages.textActualValue);
        lblNMRegActF.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        // A blank first cell followed by a subtitle spanning two columns gives the three-column
        // pin group a final row of its own.
        lblTpuCountDum = new Label(grpIO, SWT.NONE);

        //Subtitle for IO
        lblTpuCount    = new Label(grpIO, SWT.NONE);
        lblTpuCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        lblTpuCount.setText(Messages.textCount);
        lblTpuCount.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

    }

    protected void createGrpExtClk(Composite parent)
    {
        // Two columns: four filter check boxes in two rows, then the noise-clock label and combo.
        // disposeExtClk depends on this pairing. cmbExtNoiseClk gets no layout data or items here;
        // setComboItems fills it while it exists.
        grpExtClk = new Group(parent, SWT.NONE);
        GridLayout glgrpExtClk = new GridLayout(2, false);
        glgrpExtClk.verticalSpacing = 7;
        glgrpExtClk.marginTop = 5;
        glgrpExtClk.marginBottom = 5;
        glgrpExtClk.horizontalSpacing = 20;
        grpExtClk.setLayout(glgrpExtClk);
        grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpExtClk.setText(Messages.textgrpExtClk);

        chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkExtNoiseA.setText(Messages.textchkExtNoiseA);

        chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkExtNoiseB.setText(Messages.textchkExtNoiseB);

        chkExtNoiseC = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkExtNoiseC.setText(Messages.textchkExtNoiseC);

        chkExtNoiseD = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkExtNoiseD.setText(Messages.textchkExtNoiseD);

        lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
        lblExtNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblExtNoiseClk.setText(Messages.textlblExtNoiseClk);

        cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);
    }

    protected void createGrpNoiseClk(Composite parent)
    {
        // A two-column label and combo group that no dispose method removes. The combo starts with
        // four message-based entries and the first one selected, and setComboItems later replaces
        // those from itemsNoiseClk.
        grpNoiseClk = new Group(parent, SWT.NONE);
        glgrpNoiseClk = new GridLayout(2, false);
        glgrpNoiseClk.verticalSpacing = 7;
        glgrpNoiseClk.horizontalSpacing = 20;
        glgrpNoiseClk.marginTop = 5;
        glgrpNoiseClk.marginBottom = 5;
        grpNoiseClk.setLayout(glgrpNoiseClk);
        grpNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpNoiseClk.setText(Messages.textgrpNmOut);

        lblNoiseClk = new Label(grpNoiseClk, SWT.NONE);
        lblNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblNoiseClk.setText(Messages.textlblExtNoiseClk);

        cmbNoiseClk = new Combo(grpNoiseClk, SWT.READ_ONLY);
        cmbNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbNoiseClk.setItems(new String[] { Messages.cntClkDiv1,Messages.cntClkDiv8,Messages.cntClkDiv32,Messages.cntSrc });
        cmbNoiseClk.select(0);
    }

    protected void createGrpIO(Composite parent)
    {
        //Group05(3column)
        grpIO = new Group(parent, SWT.NONE);
        glgrpIO = new GridLayout(3, false);
        glgrpIO.verticalSpacing = 7;
        glgrpIO.marginTop = 5;
        glgrpIO.marginBottom = 5;
        glgrpIO.horizontalSpacing = 20;
        grpIO.setLayout(glgrpIO);
        gdgrpIO = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpIO.setLayoutData(gdgrpIO);
        grpIO.setText(Messages.textgrpIO);


        lblIOA = new Label(grpIO, SWT.NONE);
        gdlblApin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        lblIOA.setText(Messages.textlblApin);

        cmbIOA = new Combo(grpIO, SWT.READ_ONLY);
        // This GridData stays detached until createContents sets its widthHint to colLen2 and
        // applies it to cmbIOA.
        gdcmbApin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        elblIOA = new MyControlDecoration(cmbIOA, SWT.RIGHT | SWT.CENTER,grpIO);
        elblIOA.hide();
        elblIOA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        // The description puts register A in front of the register group's title. The B, C and D
        // rows below follow the same pattern with their own letters.
        eMessage = Messages.errInvalidSetting.replace("xxx","TGRA "+ grpTgr.getText());
        elblIOA.setDescriptionText(eMessage);

        chkNoiseA = new Button(grpIO, SWT.CHECK);
        chkNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkNoiseA.setText(Messages.textchkNoise);

        lblIOB = new Label(grpIO, SWT.NONE);
        GridData gdlblIOB = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Uses the count-clock label's width, so the label column matches the width used in the
        // register group.
        gdlblIOB.widthHint=vAlign;
        lblIOB.setLayoutData(gdlblIOB);
        lblIOB.setText(Messages.textlblBpinNm2);

        cmbIOB = new Combo(grpIO, SWT.READ_ONLY);

        cmbIOB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblIOB = new MyControlDecoration(cmbIOB, SWT.RIGHT | SWT.CENTER,grpIO);
        elblIOB.hide();
        elblIOB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx","TGRB "+ grpTgr.getText());
        elblIOB.setDescriptionText(eMessage);


        chkNoiseB = new Button(grpIO, SWT.CHECK);
        chkNoiseB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkNoiseB.setText(Messages.textchkNoise);

        lblIOC = new Label(grpIO, SWT.NONE);
        GridData gdlblIOC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblIOC.widthHint=vAlign;
        lblIOC.setLayoutData(gdlblIOC);
        lblIOC.setText(Messages.textlblCpin);

        cmbIOC = new Combo(grpIO, SWT.READ_ONLY);
        cmbIOC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblIOC = new MyControlDecoration(cmbIOC, SWT.RIGHT | SWT.CENTER,grpIO);
        elblIOC.hide();
        elblIOC.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx","TGRC "+ grpTgr.getText());
        elblIOC.setDescriptionText(eMessage);

        chkNoiseC = new Button(grpIO, SWT.CHECK);
        chkNoiseC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkNoiseC.setText(Messages.textchkNoise);

        lblIOD = new Label(grpIO, SWT.NONE);
        GridData gdlblIOD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblIOD.widthHint=vAlign;
        lblIOD.setLayoutData(gdlblIOD);
        lblIOD.setText(Messages.textlblDpinNm2);

        cmbIOD = new Combo(grpIO, SWT.READ_ONLY);
        cmbIOD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblIOD = new MyControlDecoration(cmbIOD, SWT.RIGHT | SWT.CENTER,grpIO);
        elblIOD.hide();
        elblIOD.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx","TGRD "+ grpTgr.getText());
        elblIOD.setDescriptionText(eMessage);

        chkNoiseD = new Button(grpIO, SWT.CHECK);
        chkNoiseD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkNoiseD.setText(Messages.textchkNoise);
    }

    protected void createGrpTgr(Composite parent)
    {
        //Group04(5column)
        grpTgr = new Group(parent, SWT.NONE);
        glgrpTgr = new GridLayout(5, false);
        glgrpTgr.verticalSpacing = 7;
        glgrpTgr.marginTop = 5;
        glgrpTgr.marginBottom = 5;
        glgrpTgr.horizontalSpacing = 20;
        grpTgr.setLayout(glgrpTgr);
        gdgrpTgr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpTgr.setLayoutData(gdgrpTgr);
        grpTgr.setText(Messages.textgrpTgr);


        lblTgra = new Label(grpTgr, SWT.NONE);
        GridData gdlBlTgra = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlBlTgra.widthHint=vAlign;
        lblTgra.setLayoutData(gdlBlTgra);
        lblTgra.setText(Messages.textlblTgra);

        cmbTgra = new Combo(grpTgr, SWT.READ_ONLY);
        gdcmbTgra = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // colLen comes from cmbCntClk, so this must run after createContents has measured it.
        gdcmbTgra.widthHint = colLen;
        cmbTgra.setLayoutData(gdcmbTgra);

        elblcmbTgra = new MyControlDecoration(cmbTgra, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblcmbTgra.hide();
        elblcmbTgra.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        // Source-combo decorations describe the error using the clear-source label's text, so
        // lblClrSrc must already exist and have its text.
        eMessage = Messages.errInvalidSetting.replace("xxx",lblClrSrc.getText());
        elblcmbTgra.setDescriptionText(eMessage);

        txtTgra = new Text(grpTgr, SWT.BORDER);
        GridData gdtxtTgra = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // TXT_ALIGN is placed only to measure textLen. Nothing in this class clears it, so it
        // stays in the field until other code sets a value.
        txtTgra.setText(Constants.TXT_ALIGN);
        textLen = txtTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        gdtxtTgra.widthHint = textLen;
        txtTgra.setLayoutData(gdtxtTgra);

        elblTgra = new MyControlDecoration(txtTgra, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblTgra.hide();
        elblTgra.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx", grpTgr.getText());
        elblTgra.setDescriptionText(eMessage);

        cmbTgraScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgraScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMRegActA = new Label(grpTgr, SWT.NONE);
        GridData gdlblNMRegActA = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        lblNMRegActA.setLayoutData(gdlblNMRegActA);
        // Measured with the longest actual-value message, then switched to the normal text. The
        // fixed widthHint keeps room for the longest text, so the column does not resize when the
        // label changes.
        lblNMRegActA.setText(Messages.longestTextActVal);
        gdlblNMRegActA.widthHint = lblNMRegActA.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        lblNMRegActA.setText(Messages.textActualValue);
        lblNMRegActA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblTgrb = new Label(grpTgr, SWT.NONE);
        lblTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        gdlblTgrb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblTgrb.setText(Messages.textlblTgrb);

        cmbTgrb = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblcmbTgrb = new MyControlDecoration(cmbTgrb, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblcmbTgrb.hide();
        elblcmbTgrb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx",lblClrSrc.getText());
        elblcmbTgrb.setDescriptionText(eMessage);

        txtTgrb = new Text(grpTgr, SWT.BORDER);
        txtTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblTgrb = new MyControlDecoration(txtTgrb, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblTgrb.hide();
        elblTgrb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx", grpTgr.getText());
        elblTgrb.setDescriptionText(eMessage);

        cmbTgrbScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrbScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMRegActB = new Label(grpTgr, SWT.NONE);
        lblNMRegActB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNMRegActB.setText(Messages.textActualValue);
        lblNMRegActB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblTgrc = new Label(grpTgr, SWT.NONE);
        lblTgrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        gdlblTgrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblTgrc.setText(Messages.textlblTgrc);

        cmbTgrc = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblcmbTgrc = new MyControlDecoration(cmbTgrc, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblcmbTgrc.hide();
        elblcmbTgrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx",lblClrSrc.getText());
        elblcmbTgrc.setDescriptionText(eMessage);

        txtTgrc = new Text(grpTgr, SWT.BORDER);

        txtTgrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblTgrc = new MyControlDecoration(txtTgrc, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblTgrc.hide();
        elblTgrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx", grpTgr.getText());
        elblTgrc.setDescriptionText(eMessage);

        cmbTgrcScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrcScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMRegActC = new Label(grpTgr, SWT.NONE);
        lblNMRegActC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNMRegActC.setText(Messages.textActualValue);
        lblNMRegActC.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblTgrd = new Label(grpTgr, SWT.NONE);
        lblTgrd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblTgrd.setText(Messages.textlblTgrd);

        cmbTgrd = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblcmbTgrd = new MyControlDecoration(cmbTgrd, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblcmbTgrd.hide();
        elblcmbTgrd.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx",lblClrSrc.getText());
        elblcmbTgrd.setDescriptionText(eMessage);

        txtTgrd = new Text(grpTgr, SWT.BORDER);
        txtTgrd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblTgrd = new MyControlDecoration(txtTgrd, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblTgrd.hide();
        elblTgrd.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx", grpTgr.getText());
        elblTgrd.setDescriptionText(eMessage);

        cmbTgrdScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrdScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMRegActD = new Label(grpTgr, SWT.NONE);
        lblNMRegActD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNMRegActD.setText(Messages.textActualValue);
        lblNMRegActD.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblTgre = new Label(grpTgr, SWT.NONE);
        lblTgre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblTgre.setText(Messages.textlblTgre);

        cmbTgre = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblcmbTgre = new MyControlDecoration(cmbTgre, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblcmbTgre.hide();
        elblcmbTgre.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx",lblClrSrc.getText());
        elblcmbTgre.setDescriptionText(eMessage);

        txtTgre = new Text(grpTgr, SWT.BORDER);

        txtTgre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblTgre = new MyControlDecoration(txtTgre, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblTgre.hide();
        elblTgre.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx", grpTgr.getText());
        elblTgre.setDescriptionText(eMessage);

        cmbTgreScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgreScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMRegActE = new Label(grpTgr, SWT.NONE);
        lblNMRegActE.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNMRegActE.setText(Messages.textActualValue);
        lblNMRegActE.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblTgrf = new Label(grpTgr, SWT.NONE);
        lblTgrf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblTgrf.setText(Messages.textlblTgrf);

        cmbTgrf = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        elblcmbTgrf = new MyControlDecoration(cmbTgrf, SWT.RIGHT | SWT.CENTER,grpTgr);
        elblcmbTgrf.hide();
        elblcmbTgrf.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        eMessage = Messages.errInvalidSetting.replace("xxx",lblClrSrc.getText());
        elblcmbTgrf.setDescriptionText(eMessage);
    }

    protected void createGrpADset(Composite parent)
    {
        //Group09
        grpADset = new Group(parent, SWT.NONE);
        GridLayout glgrpADset = new GridLayout(2, false);
        glgrpADset.verticalSpacing = 7;
        glgrpADset.marginTop = 5;
        glgrpADset.marginBottom = 5;
        glgrpADset.horizontalSpacing = 20;
        grpADset.setLayout(glgrpADset);
        gdgrpADset = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpADset.setLayoutData(gdgrpADset);
        grpADset.setText(Messages.textgrpADset);

        chkTRGAN = new Button(grpADset, SWT.CHECK);
        chkTRGAN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkTRGAN.setText(Messages.textchkTRGAN);

        chkTRG0N = new Button(grpADset, SWT.CHECK);
        chkTRG0N.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkTRG0N.setText(Messages.textchkTRG0N);

        chkTRG4ABN = new Button(grpADset, SWT.CHECK);
        chkTRG4ABN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkTRG4ABN.setText(Messages.textchkTRG4ABN);

        chkTRG4AN = new Button(grpADset, SWT.CHECK);
        chkTRG4AN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkTRG4AN.setText(Messages.textchkTRG4AN);

        lblCycA = new Label(grpADset, SWT.NONE);
        lblCycA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCycA.setText(Messages.textlblADcycA);


        txtCycA = new Text(grpADset, SWT.BORDER);
        GridData gdtxtADcycA = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdtxtADcycA.widthHint=textLen;
        txtCycA.setLayoutData(gdtxtADcycA);

        elblCycA = new MyControlDecoration(txtCycA, SWT.RIGHT | SWT.CENTER,grpADset);
        elblCycA.hide();
        elblCycA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        // eMessage is not reassigned anywhere in this method. The four cycle decorations get the
        // last value createGrpIO assigned.
        elblCycA.setDescriptionText(eMessage);

        lblCycAb = new Label(grpADset, SWT.NONE);
        lblCycAb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCycAb.setText(Messages.textlblADcycAbuf);

        txtCycAb = new Text(grpADset, SWT.BORDER);
        GridData gdtxtADcycAbuf = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdtxtADcycAbuf.widthHint=textLen;
        txtCycAb.setLayoutData(gdtxtADcycAbuf);

        elblCycAb = new MyControlDecoration(txtCycAb, SWT.RIGHT | SWT.CENTER,grpADset);
        elblCycAb.hide();
        elblCycAb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        elblCycAb.setDescriptionText(eMessage);

        chkTRG4BN = new Button(grpADset, SWT.CHECK);
        chkTRG4BN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkTRG4BN.setText(Messages.textchkTRG4BN);

        lblCycB = new Label(grpADset, SWT.NONE);
        lblCycB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCycB.setText(Messages.textlblADcycB);

        txtCycB = new Text(grpADset, SWT.BORDER);
        GridData gdtxtADcycB = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdtxtADcycB.widthHint=textLen;
        txtCycB.setLayoutData(gdtxtADcycB);

        elblCycB = new MyControlDecoration(txtCycB, SWT.RIGHT | SWT.CENTER,grpADset);
        elblCycB.hide();
        elblCycB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        elblCycB.setDescriptionText(eMessage);


        lblCycBb = new Label(grpADset, SWT.NONE);
        lblCycBb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCycBb.setText(Messages.textlblADcycBbuf);

        txtCycBb = new Text(grpADset, SWT.BORDER  );
        GridData gdtxtADcycBbuf = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdtxtADcycBbuf.widthHint=textLen;
        txtCycBb.setLayoutData(gdtxtADcycBbuf);

        elblCycBb= new MyControlDecoration(txtCycBb, SWT.RIGHT | SWT.CENTER,grpADset);
        elblCycBb.hide();
        elblCycBb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.normalmode", "resource/icons/Icon_error.png"));
        elblCycBb.setDescriptionText(eMessage);

        chkADtf = new Button(grpADset, SWT.CHECK);
        chkADtf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkADtf.setText(Messages.textchkADtf);
    }

    protected void createGrpInt(Composite parent)
    {
        // Six columns. Each interrupt row is a check box spanning four columns, a priority label
        // and a priority combo, which adds up to 4+1+1. Unlike the other groups it is centred
        // vertically in its row rather than filled.
        grpInt = new Group(parent, SWT.NONE);
        glgrpInt = new GridLayout(6, false);
        glgrpInt.verticalSpacing = 7;
        glgrpInt.marginTop = 5;
        glgrpInt.marginBottom = 5;
        glgrpInt.horizontalSpacing = 20;
        grpInt.setLayout(glgrpInt);
        gdgrpInt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        grpInt.setLayoutData(gdgrpInt);
        grpInt.setText(Messages.textgrpInt);

        chkTgia = new Button(grpInt, SWT.CHECK);
        chkTgia.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTgia.setText(Messages.textchkTgia);

        lblPrioA = new Label(grpInt, SWT.NONE);
        lblPrioA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioA.setText(Messages.textlblPrio);

        cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        chkTgib = new Button(grpInt, SWT.CHECK);
        chkTgib.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTgib.setText(Messages.textchkTgib);

        lblPrioB = new Label(grpInt, SWT.NONE);
        lblPrioB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioB.setText(Messages.textlblPrio);

        cmbPrioB = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        chkTgic = new Button(grpInt, SWT.CHECK);
        chkTgic.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTgic.setText(Messages.textchkTgic);

        lblPrioC = new Label(grpInt, SWT.NONE);
        lblPrioC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioC.setText(Messages.textlblPrio);

        cmbPrioC = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        chkTgid = new Button(grpInt, SWT.CHECK);
        chkTgid.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTgid.setText(Messages.textchkTgid);

        lblPrioD = new Label(grpInt, SWT.NONE);
        lblPrioD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioD.setText(Messages.textlblPrio);

        cmbPrioD = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // After row D, and again after row V, a disabled label and a disabled combo, each spanning
        // three columns, fill one full row.
        lblNMInt1 = new Label(grpInt, SWT.NONE);
        lblNMInt1.setEnabled(false);
        lblNMInt1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        lblNMInt1.setText(Messages.textlblPrio);

        cmbNMInt1 = new Combo(grpInt, SWT.READ_ONLY);
        cmbNMInt1.setEnabled(false);
        cmbNMInt1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        chkTgie = new Button(grpInt, SWT.CHECK);
        chkTgie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTgie.setText(Messages.textchkTgie);

        lblPrioE = new Label(grpInt, SWT.NONE);
        lblPrioE.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioE.setText(Messages.textlblPrio);

        cmbPrioE = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioE.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        chkTgif = new Button(grpInt, SWT.CHECK);
        chkTgif.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTgif.setText(Messages.textchkTgif);

        lblPrioF = new Label(grpInt, SWT.NONE);
        lblPrioF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioF.setText(Messages.textlblPrio);

        cmbPrioF = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        chkTciv = new Button(grpInt, SWT.CHECK);
        chkTciv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        chkTciv.setText(Messages.textchkTciv);

        lblPrioV = new Label(grpInt, SWT.NONE);
        lblPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioV.setText(Messages.textlblPrio);

        cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNMInt2 = new Label(grpInt, SWT.NONE);
        lblNMInt2.setEnabled(false);
        lblNMInt2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        lblNMInt2.setText(Messages.textlblPrio);

        cmbNMInt2 = new Combo(grpInt, SWT.READ_ONLY);
        cmbNMInt2.setEnabled(false);
        cmbNMInt2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
    }

    protected void createGrpMultiInt(Composite parent)
    {
        //Group08
        grpMultiInt = new Group(parent, SWT.NONE);
        glgrpMultiInt = new GridLayout(1, false);
        glgrpMultiInt.verticalSpacing = 7;
        glgrpMultiInt.marginTop = 5;
        glgrpMultiInt.marginBottom = 5;
        glgrpMultiInt.horizontalSpacing = 20;
        grpMultiInt.setLayout(glgrpMultiInt);
        gdgrpMultiInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        grpMultiInt.setLayoutData(gdgrpMultiInt);
        grpMultiInt.setText(Messages.textgrpMultiInt);

        chkMulTgia = new Button(grpMultiInt, SWT.CHECK);

        chkMulTgib = new Button(grpMultiInt, SWT.CHECK);

        chkMulTgic = new Button(grpMultiInt, SWT.CHECK);

        chkMulTgid = new Button(grpMultiInt, SWT.CHECK);

        chkMulTgie = new Button(grpMultiInt, SWT.CHECK);

        chkMulTgif = new Button(grpMultiInt, SWT.CHECK);

        chkMulTciv = new Button(grpMultiInt, SWT.CHECK);
    }

    protected void createGrpSynClr(Composite parent)
    {
        //Group10
        grpSynClr = new Group(parent, SWT.NONE);
        GridLayout glgrpSyncClr = new GridLayout(1, false);
        glgrpSyncClr.marginTop = 3;
        glgrpSyncClr.verticalSpacing = 10;
        glgrpSyncClr.marginBottom = 5;
        glgrpSyncClr.horizontalSpacing = 20;
        grpSynClr.setLayout(glgrpSyncClr);
        grpSynClr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpSynClr.setText(Messages.textgrpSynClr);
        //Grp for CH#
        chkSyn0A = new Button(grpSynClr, SWT.CHECK);
        chkSyn0A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Every "#i" in the template becomes the channel digit, then every capital "X" becomes the
        // letter. Because of that second step, any other capital X in the template text would also
        // be replaced.
        chkSyn0A.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "A"));

        chkSyn0B = new Button(grpSynClr, SWT.CHECK);
        chkSyn0B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn0B.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "B"));

        chkSyn0C = new Button(grpSynClr, SWT.CHECK);
        chkSyn0C.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn0C.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "C"));

        chkSyn0D = new Button(grpSynClr, SWT.CHECK);
        chkSyn0D.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn0D.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "D"));

        //Grp for CH#
        chkSyn1A = new Button(grpSynClr, SWT.CHECK);
        chkSyn1A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn1A.setText(Messages.textchkSynClr.replace("#i", "1").replace("X", "A"));

        chkSyn1B = new Button(grpSynClr, SWT.CHECK);
        chkSyn1B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn1B.setText(Messages.textchkSynClr.replace("#i", "1").replace("X", "B"));

        //Grp for CH#
        chkSyn2A = new Button(grpSynClr, SWT.CHECK);
        chkSyn2A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn2A.setText(Messages.textchkSynClr.replace("#i", "2").replace("X", "A"));

        chkSyn2B = new Button(grpSynClr, SWT.CHECK);
        chkSyn2B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkSyn2B.setText(Messages.textchkSynClr.replace("#i", "2").replace("X", "B"));
    }

    protected void setNonexistPin(IPlatform platform)
    {
        // Both flags are recomputed on every call, so no value carries over from an earlier
        // channel. This must run before updateLayoutbyChan for disposeIO to see the result.
        noIOC=false;
        noIOD=false;
        // Both flags become true only for resource "MTU7" when the platform's "PinCount" property
        // is exactly the string "100". Any other value, such as "144", " 100" or null, leaves both
        // false.
        if("MTU7".equals(resource) && "100".equals(platform.getProperty("PinCount")))
        {
            noIOC=true;
            noIOD=true;
        }
    }

    protected void updateLayoutbyMode()
    {
        // Resets the B pin label text. lblIOB is never disposed in this class.
        lblIOB.setText(Messages.textlblBpinNm2);
        // setText on a disposed label throws SWTException, so is4Pin must be false whenever
        // disposeIO has removed lblIOD.
        if(is4Pin)
        {
            lblIOD.setText(Messages.textlblDpinNm2);
        }
    }

    protected void setComboItems()
    {
        // Copies each list into its combo. setItems replaces the old entries and clears the
        // selection. Combos that some channels dispose are checked with isDisposed first.
        cmbClrSrc.setItems(itemsClrSrc.toArray(new String[] {}));
        cmbCntClk.setItems(itemsCntClk.toArray(new String[] {}));
        cmbClkEdg.setItems(itemsClkEdg.toArray(new String[] {}));
        // This combo is disposed along with its group when ip is "TPU".
        if(!cmbExtNoiseClk.isDisposed())
        {
            cmbExtNoiseClk.setItems(itemsExtNoiseClk.toArray(new String[] {}));
        }

        cmbTgra.setItems(itemsTgra.toArray(new String[] {}));

        cmbTgrb.setItems(itemsTgrb.toArray(new String[] {}));

        cmbTgrc.setItems(itemsTgrc.toArray(new String[] {}));

        cmbTgrd.setItems(itemsTgrd.toArray(new String[] {}));
        cmbTgre.setItems(itemsTgre.toArray(new String[] {}));
        cmbTgrf.setItems(itemsTgrf.toArray(new String[] {}));

        cmbIOA.setItems(itemsIOA.toArray(new String[] {}));

        cmbIOB.setItems(itemsIOB.toArray(new String[] {}));

        // cmbIOD is filled under the cmbIOC test alone. The shown disposal paths remove both pin
        // combos together, either through is2Pin or through setNonexistPin setting both flags.
        if(!cmbIOC.isDisposed())
        {
            cmbIOC.setItems(itemsIOC.toArray(new String[] {}));

            cmbIOD.setItems(itemsIOD.toArray(new String[] {}));
        }

        cmbTgraScale.setItems(itemsTgraScale.toArray(new String[] {}));
        cmbTgrbScale.setItems(itemsTgrbScale.toArray(new String[] {}));
        cmbTgrcScale.setItems(itemsTgrcScale.toArray(new String[] {}));
        cmbTgrdScale.setItems(itemsTgrdScale.toArray(new String[] {}));
        cmbTgreScale.setItems(itemsTgreScale.toArray(new String[] {}));
        cmbTgrfScale.setItems(itemsTgrfScale.toArray(new String[] {}));
        cmbNoiseClk.setItems(itemsNoiseClk.toArray(new String[] {}));

        // The whole priority block is guarded by checking only cmbPrioA.
        if(!cmbPrioA.isDisposed())
        {
            cmbPrioA.setItems(itemsPri.toArray(new String[] {}));
            // select(15) picks the sixteenth entry. SWT ignores an out-of-range index, so a list
            // with fewer than sixteen entries leaves the combo with no selection.
            cmbPrioA.select(15);

            cmbPrioB.setItems(itemsPri.toArray(new String[] {}));
            cmbPrioB.select(15);

            cmbPrioC.setItems(itemsPri.toArray(new String[] {}));
            cmbPrioC.select(15);

            cmbPrioD.setItems(itemsPri.toArray(new String[] {}));
            cmbPrioD.select(15);

            cmbPrioE.setItems(itemsPri.toArray(new String[] {}));
            cmbPrioE.select(15);

            cmbPrioF.setItems(itemsPri.toArray(new String[] {}));
            cmbPrioF.select(15);

            cmbPrioV.setItems(itemsPri.toArray(new String[] {}));
            cmbPrioV.select(15);
        }

        // These two combos receive the same priority list but no selection, and they stay
        // disabled.
        if(!cmbNMInt1.isDisposed())
        {
            cmbNMInt1.setItems(itemsPri.toArray(new String[] {}));
            cmbNMInt2.setItems(itemsPri.toArray(new String[] {}));
        }
    }
}
