/*
 * Builds an SWT settings panel for one counter channel and connects its widgets to that channel's
 * named configuration options. The constructor stacks the groups top to bottom in a one-column
 * grid, and sizes label and combo columns from two pixel widths measured once with a GC. Later,
 * initializeOption reads the channel number, rewrites channel-dependent label text through
 * adjustUI, and fetches each option by key from the allocatable's IAllocatableOptionSource
 * adapter. initializeUI then creates one binding object per widget and option pair. Widgets must
 * exist before initializeOption, and the option fields must be filled before initializeUI, because
 * each step reads fields the earlier one set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip2.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.LabelVisibleBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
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
 * Every widget, layout and option is a protected field, and the create methods are protected too.
 * The constructor calls these methods, so a subclass override runs before the subclass's own field
 * initializers and constructor body, and must not depend on them.
 */
public class MTU2Composite extends AbstractComposite
{

    /**
     * Channel number text read at ChannelLevel.Level0 in initializeOption; adjustUI puts it in
     * place of each "#n" placeholder and compares it with "2".
     */
    protected String chanNo;

    /**
     * Pin count of the project's platform, read once in initializeOption through
     * getDevicePinCount.
     */
    protected int pinCount;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Counter conditions group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpCntCond;

    // Label
    protected Label lblExtClk;

    protected Label lblCntClk;

    protected Label lblPhaseCountMode;

    protected Label lblPhaseCountPic;

    protected Label lblUpCnt;

    protected Label lblDownCnt;

    // Combo
    protected Combo cmbUpCnt;

    protected Combo cmbDownCnt;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Sync group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpSync;

    // Button
    protected Button chkSync;

    // Label
    protected Label lblSync;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // TCNT count set group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpTcntCount;

    // Label
    protected Label lblClrSrc;

    // Combo
    protected Combo cmbClrSrc;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // TGR set group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpTgr;

    // Label
    protected Label lblTgra;

    protected Label lblTgrb;

    // Combo
    protected Combo cmbTgra;

    protected Combo cmbTgrb;

    // Text
    protected Text txtTgra;

    protected Text txtTgrb;

    // Combo
    protected Combo cmbTgraScale;

    protected Combo cmbTgrbScale;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // I/O set group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpIO;

    // Label
    protected Label lblApin;

    protected Label lblBpin;

    // Combo
    protected Combo cmbApin;

    protected Combo cmbBpin;

    // Button
    protected Button chkNoiseA;

    protected Button chkNoiseB;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Noise filter clock set group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpNoiseClk;

    // Label
    protected Label lblNoiseClk;

    // Combo
    protected Combo cmbNoiseClk;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // A/D set group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpADset;

    // Button
    protected Button chkTRGAN;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Interrupt set group
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Group
    protected Group grpInt;

    /**
     * Kept as a field after createIntSet, unlike the local layouts of most other groups, so the
     * interrupt grid can still be reached once it is built.
     */
    protected GridLayout glgrpInt;
    
    // Button
    protected Button chkTgia;

    protected Button chkTgib;

    protected Button chkTciv;

    protected Button chkTciu;

    // Label
    protected Label lblPrioA;

    protected Label lblPrioV;

    // Combo
    protected Combo cmbPrioA;

    protected Combo cmbPrioV;
    
    //Multi Interrupt
    protected Group grpMultiInt;
    /**
     * The multiple-interrupt group's layout and layout data are both stored in fields by
     * createGrpMultiInt.
     */
    protected GridLayout glgrpMultiInt;
    protected GridData  gdgrpMultiInt;
    
    /**
     * No text is set on the four multiple-interrupt check boxes here; their selection is bound in
     * initializeUIMultiInt to each option's "Check" item.
     */
    protected Button chkMulTgia;
    
    protected Button chkMulTgib;
    
    protected Button chkMulTciv;
    
    protected Button chkMulTciu;


    /**
     * Pixel width of textAlign, measured in the constructor. Several groups use it as the
     * widthHint of their first-column label, so those label columns share one width and the
     * widgets beside them start at matching offsets.
     */
    protected int vAlign;

    /**
     * Sample string whose rendered width becomes vAlign; changing it widens or narrows every label
     * column that uses vAlign.
     */
    protected String textAlign = Messages.Text_lblNoiseFilterClock;

    /**
     * Pixel width of textCombo, used as the widthHint of several read-only combos so they are at
     * least wide enough for that sample entry.
     */
    protected int lenCombo;

    /**
     * Sample combo entry measured for lenCombo.
     */
    protected String textCombo = Messages.Item_cmbPin_Input_TGRA0;

    // Option
    protected IOption optUpCnt;

    protected IOption optDownCnt;

    protected IOption optSync;

    protected IOption optClrSrc;

    protected IOption optTgra;

    protected IOption optTgrb;

    /**
     * Item selected in the TGRAValue option at the moment initializeOption runs, cast to
     * IDynamicItem; txtTgra is bound to it. The field keeps that same item object even if the
     * option's selection changes later.
     */
    protected IDynamicItem valTgra;
    
    protected IDynamicItem valTgrb;

    protected IOption optApin;

    protected IOption optBpin;

    protected IOption optNoiseA;

    protected IOption optNoiseB;

    protected IOption optNoiseClk;

    protected IOption optTRGAN;

    protected IOption optTgia;

    protected IOption optTgib;

    protected IOption optTciv;

    protected IOption optTciu;

    protected IOption optPrioA;

    protected IOption optPrioV;
    
    //multi interrupt option
    protected IOption optTgiaMulti;
    
    protected IOption optTgibMulti;
    
    protected IOption optTcivMulti;
    
    protected IOption optTciuMulti;
    

    /**
     * Create the composite
     * 
     * @param parent
     * @param style
     */
    public MTU2Composite(Composite parent, int style) {
        super(parent, style);

        // Measures both sample strings with a GC on the parent before any child widget exists; the
        // results are pixel widths that feed the widthHint values below.
        GC gc = new GC(parent);
        {
            vAlign = gc.textExtent(textAlign).x;

            lenCombo = gc.textExtent(textCombo).x;
        }
        // A GC holds a native graphics resource, so it is disposed right after the two
        // measurements.
        gc.dispose();

        // One column, so each group created below lands on its own row in creation order;
        // reordering the create calls reorders the groups on screen.
        setLayout(new GridLayout(1, false));
        
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // Counter conditions group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            createCntCond();
        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // Sync group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            // Group
            grpSync = new Group(this, SWT.NONE);
   
            // Two columns: the check box, then the link-coloured hint label to its right.
            GridLayout glgrpSync = new GridLayout(2, false);
            {
                glgrpSync.horizontalSpacing = 20;
                glgrpSync.marginTop = 5;
                glgrpSync.marginBottom = 5;
            }
            grpSync.setLayout(glgrpSync);
            // Grabs extra horizontal space; the TCNT, I/O, noise clock, A/D and interrupt groups
            // do not, and keep their computed width.
            grpSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
            grpSync.setText(Messages.Text_grpSync);

            // Button
            chkSync = new Button(grpSync, SWT.CHECK);
            chkSync.setText(Messages.Text_chkSync);
            
            // Label
            lblSync = new Label(grpSync, SWT.NONE);
            // The hint label grabs the remaining row width so its text is not clipped beside the
            // check box.
            lblSync.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
            lblSync.setText(Messages.textHotTrackSync);
            lblSync.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // TCNT set group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            // Group
            grpTcntCount = new Group(this, SWT.NONE);

            // Two columns: the clear-source label and its combo.
            GridLayout glgrpTcntCount = new GridLayout(2, false);
            {
                glgrpTcntCount.marginTop = 5;
                glgrpTcntCount.marginBottom = 5;
                glgrpTcntCount.horizontalSpacing = 20;
            }
            grpTcntCount.setLayout(glgrpTcntCount);
            grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
            grpTcntCount.setText(Messages.Text_grpTcntCount);

            // Label
            lblClrSrc = new Label(grpTcntCount, SWT.NONE);
            lblClrSrc.setText(Messages.Text_lblClrSrc);

            GridData gdLblClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            {
                // vAlign lines this label up with the first-column labels of the counter, TGR, I/O
                // and interrupt groups.
                gdLblClrSrc.widthHint = vAlign;
            }
            lblClrSrc.setLayoutData(gdLblClrSrc);

            // Combo
            cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);
            GridData gdcmbClrSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            {
                // The read-only combo is given the lenCombo width before any items are loaded into
                // it.
                gdcmbClrSrc.widthHint = lenCombo;
            }
            cmbClrSrc.setLayoutData(gdcmbClrSrc);

        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // TGR set group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            createTgrSet();

        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // I/O set group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            createIOSet();

        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // Noise filter clock set group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            // Group
            grpNoiseClk = new Group(this, SWT.NONE);

            // Two columns: the noise filter clock label and its combo.
            GridLayout glgrpNoiseClk = new GridLayout(2, false);
            {
                glgrpNoiseClk.horizontalSpacing = 20;
                glgrpNoiseClk.marginTop = 5;
                glgrpNoiseClk.marginBottom = 5;
            }
            grpNoiseClk.setLayout(glgrpNoiseClk);
            grpNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
            grpNoiseClk.setText(Messages.Text_grpNoiseClk);

            // Label
            lblNoiseClk = new Label(grpNoiseClk, SWT.NONE);
            lblNoiseClk.setText(Messages.Text_lblNoiseFilterClock);

            // Combo
            cmbNoiseClk = new Combo(grpNoiseClk, SWT.READ_ONLY);
            GridData gdCmbNoiseClk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            {
                // Same lenCombo width as the other pin and priority combos.
                gdCmbNoiseClk.widthHint = lenCombo;
            }
            cmbNoiseClk.setLayoutData(gdCmbNoiseClk);
        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // A/D set group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            createADset();

        }

        // //////////////////////////////////////////////////////////////////////////////////////////////////
        // Interrupt set group
        // //////////////////////////////////////////////////////////////////////////////////////////////////
        {
            
            createIntSet();
            
        }
        
        /**
         * Multi Interrupt checkbox
         */
        createGrpMultiInt();

        // Gives this composite keyboard focus once all groups are built, rather than leaving focus
        // on the first child control.
        this.forceFocus();
    }

    /**
     * create the GrpMultiInt
     */
    protected void createGrpMultiInt() {
        // Adds a one-column group below the interrupt group, with the four check boxes stacked in
        // creation order.
        grpMultiInt = new Group(this, SWT.NONE);
        {
            glgrpMultiInt = new GridLayout(1, false);
            glgrpMultiInt.verticalSpacing = 7;
            glgrpMultiInt.marginTop = 5;
            glgrpMultiInt.marginBottom = 5;
            glgrpMultiInt.horizontalSpacing = 20;
            
            
            grpMultiInt.setLayout(glgrpMultiInt);
            gdgrpMultiInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            grpMultiInt.setLayoutData(gdgrpMultiInt);
            grpMultiInt.setText(Messages.textgrpMultiInt);
            
        }
        
        //Tgia Interrupt
        chkMulTgia = new Button(grpMultiInt, SWT.CHECK);
        
        //Tgib Interrupt
        chkMulTgib = new Button(grpMultiInt, SWT.CHECK);
        
        //Tciv Interrupt
        chkMulTciv = new Button(grpMultiInt, SWT.CHECK);
        
        //Tciu Interrupt
        chkMulTciu = new Button(grpMultiInt, SWT.CHECK);
    }



    /**
     * Builds a three-column grid. Row one holds the external clock label and the counter clock
     * label spanning two cells. Row two holds the up-count label, its combo and a blank cell. Row
     * three holds the down-count label, its combo and the phase counting mode label. Row four
     * holds a blank cell and the picture spanning two cells.
     */
    protected void createCntCond() {
        {
            // Group
            grpCntCond = new Group(this, SWT.NONE);

            GridLayout glgrpCntCond = new GridLayout(3, false);
            {
                glgrpCntCond.verticalSpacing = 7;
                glgrpCntCond.horizontalSpacing = 20;
                glgrpCntCond.marginTop = 5;
                glgrpCntCond.marginBottom = 5;
            }

            grpCntCond.setLayout(glgrpCntCond);
            grpCntCond.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
            grpCntCond.setText(Messages.Text_grpCntCond);

            // Label
            lblExtClk = new Label(grpCntCond, SWT.NONE);
            lblExtClk.setText(Messages.textExtClk);

            lblCntClk = new Label(grpCntCond, SWT.NONE);
            {
                lblCntClk.setText(Messages.textCntClk);
                // Spans two columns so row one is complete and lblUpCnt starts row two.
                lblCntClk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
            }

            lblUpCnt = new Label(grpCntCond, SWT.NONE);
            GridData gdlblUpCnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            {
                // vAlign aligns this label column with the other groups' label columns.
                gdlblUpCnt.widthHint = vAlign;
            }
            lblUpCnt.setLayoutData(gdlblUpCnt);
            lblUpCnt.setText(Messages.Text_lblUpCnt);

            cmbUpCnt = new Combo(grpCntCond, SWT.READ_ONLY);
            cmbUpCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

            // blank
            new Label(grpCntCond, SWT.NONE);

            // lblDownCnt starts row three only because the blank label above filled the last cell
            // of row two. Removing a blank shifts every following widget by one cell.
            lblDownCnt = new Label(grpCntCond, SWT.NONE);
            lblDownCnt.setText(Messages.Text_lblDownCnt);

            cmbDownCnt = new Combo(grpCntCond, SWT.READ_ONLY);
            cmbDownCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

            // This label fills the third cell of the down-count row and is shown in link colour.
            lblPhaseCountMode = new Label(grpCntCond, SWT.NONE);
            {
                lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
                lblPhaseCountMode.setText(Messages.textPCM1);
                lblPhaseCountMode.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
            }
            
            // blank
            new Label(grpCntCond, SWT.NONE);

            // The blank label just before this one fills the first cell, so the picture sits under
            // the two combo columns.
            lblPhaseCountPic = new Label(grpCntCond, SWT.NONE);
            lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
            
            // The picture path is relative to the plugin bundle named in the call below.
            String picName = "resource/pics/PhaseCount1_en.jpg";
            
            // ResourceManager.getPluginImage loads the image from that bundle by id; the label
            // shows it in place of text.
            lblPhaseCountPic.setImage(ResourceManager.getPluginImage(
                    "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picName));

        }
    }

    /**
     * Builds a four-column grid with one row per register. Each row has a label, a function combo,
     * a value text and a scale combo.
     */
    protected void createTgrSet() {
        grpTgr = new Group(this, SWT.NONE);

        GridLayout glgrpTgr = new GridLayout(4, false);
        {
            glgrpTgr.verticalSpacing = 7;
            glgrpTgr.marginTop = 5;
            glgrpTgr.marginBottom = 5;
            glgrpTgr.horizontalSpacing = 20;
        }

        grpTgr.setLayout(glgrpTgr);
        grpTgr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpTgr.setText(Messages.Text_grpTgr);

        lblTgra = new Label(grpTgr, SWT.NONE);
        lblTgra.setText(Messages.Text_lblTgra);

        GridData gdlblTgra = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        {
            // Only the TGRA label gets the vAlign width; the TGRB label shares its column and so
            // gets the same width.
            gdlblTgra.widthHint = vAlign;
        }
        lblTgra.setLayoutData(gdlblTgra);

        cmbTgra = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgra.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        txtTgra = new Text(grpTgr, SWT.BORDER);

        // cmbTgra has no items yet, so this width is the preferred width of an empty read-only
        // combo. txtTgrb below has no hint but shares the column, so it is laid out at this width
        // too.
        GridData gdtxtTgra = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        {
            // Dynamic combo width
            gdtxtTgra.widthHint = cmbTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        }
        txtTgra.setLayoutData(gdtxtTgra);

        cmbTgraScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgraScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        {
            // The scale combo holds a single count entry and selects it at once, so it shows text
            // before any binding exists.
            cmbTgraScale.setItems(new String[] { Messages.Item_cmbTgrScale_count });
            cmbTgraScale.select(0);
        }

        lblTgrb = new Label(grpTgr, SWT.NONE);
        lblTgrb.setText(Messages.Text_lblTgrb);

        cmbTgrb = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        txtTgrb = new Text(grpTgr, SWT.BORDER);
        txtTgrb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

        cmbTgrbScale = new Combo(grpTgr, SWT.READ_ONLY);
        cmbTgrbScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        {
            // Same single count entry for TGRB, selected so the combo is never blank.
            cmbTgrbScale.setItems(new String[] { Messages.Item_cmbTgrScale_count });
            cmbTgrbScale.select(0);
        }
    }

    /**
     * Builds a three-column grid with one row per pin. Each row has a pin label, a pin combo and a
     * noise filter check box.
     */
    protected void createIOSet() {
        grpIO = new Group(this, SWT.NONE);

        GridLayout glgrpIO = new GridLayout(3, false);
        {
            glgrpIO.verticalSpacing = 7;
            glgrpIO.marginTop = 5;
            glgrpIO.marginBottom = 5;
            glgrpIO.horizontalSpacing = 20;
        }

        grpIO.setLayout(glgrpIO);
        grpIO.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpIO.setText(Messages.Text_grpIO);

        lblApin = new Label(grpIO, SWT.NONE);
        // Fixed label text; initializeUI later passes this label with optApin to
        // LabelTextBindingToOptionName.
        lblApin.setText("MTIOC1A pin");

        GridData gdlblApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        {
            gdlblApin.widthHint = vAlign;
        }
        lblApin.setLayoutData(gdlblApin);

        cmbApin = new Combo(grpIO, SWT.READ_ONLY);
        GridData gdcmbApin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        {
            // Only the A pin combo gets lenCombo; the B pin combo shares the column and is laid
            // out at the same width.
            gdcmbApin.widthHint = lenCombo;
        }
        cmbApin.setLayoutData(gdcmbApin);

        chkNoiseA = new Button(grpIO, SWT.CHECK);
        // This check box grabs the spare row width; chkNoiseB shares its column.
        chkNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        chkNoiseA.setText(Messages.Text_chkNoise);

        lblBpin = new Label(grpIO, SWT.NONE);
        lblBpin.setText("MTIOC1B pin");

        cmbBpin = new Combo(grpIO, SWT.READ_ONLY);
        cmbBpin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        chkNoiseB = new Button(grpIO, SWT.CHECK);
        chkNoiseB.setText(Messages.Text_chkNoise);
    }

    /**
     * Builds a two-column grid in which the single check box spans both columns.
     */
    protected void createADset() {
        grpADset = new Group(this, SWT.NONE);

        GridLayout glgrpADset = new GridLayout(2, false);
        {
            glgrpADset.verticalSpacing = 7;
            glgrpADset.marginTop = 5;
            glgrpADset.marginBottom = 5;
            glgrpADset.horizontalSpacing = 20;
        }
        grpADset.setLayout(glgrpADset);
        grpADset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpADset.setText(Messages.Text_grpADset);

        chkTRGAN = new Button(grpADset, SWT.CHECK);
        chkTRGAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTRGAN.setText("Enable start request on TGRA input capture/compare match (MTU1 TRGAN signal)");
    }

    /**
     * Builds a two-column grid. Four check boxes each span a full row. The first priority label
     * and combo follow the two capture/compare check boxes, and the second pair follows the
     * overflow and underflow check boxes.
     */
    protected void createIntSet() {
        grpInt = new Group(this, SWT.NONE);

        glgrpInt = new GridLayout(2, false);
        {
            glgrpInt.verticalSpacing = 7;
            glgrpInt.marginTop = 5;
            glgrpInt.marginBottom = 5;
            glgrpInt.horizontalSpacing = 20;
        }

        grpInt.setLayout(glgrpInt);
        grpInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpInt.setText(Messages.Text_grpInt);

        chkTgia = new Button(grpInt, SWT.CHECK);
        chkTgia.setText("Enable TGRA input capture/compare match interrupt (TGIA1)");
        chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        chkTgib = new Button(grpInt, SWT.CHECK);
        chkTgib.setText("Enable TGRB input capture/compare match interrupt (TGIB1)");
        chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        lblPrioA = new Label(grpInt, SWT.NONE);
        lblPrioA.setText(Messages.Text_lblPrio);

        GridData gdLblPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        {
            // vAlign keeps the priority label column aligned with other groups; the second
            // priority label has no hint but shares the column.
            gdLblPrioA.widthHint = vAlign;
        }
        lblPrioA.setLayoutData(gdLblPrioA);

        cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);

        GridData gdCmbPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        {
            // lenCombo sets the priority combo column width for both priority combos.
            gdCmbPrioA.widthHint = lenCombo;
        }
        cmbPrioA.setLayoutData(gdCmbPrioA);

        chkTciv = new Button(grpInt, SWT.CHECK);
        chkTciv.setText("Enable overflow interrupt (TCIV1)");
        chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        chkTciu = new Button(grpInt, SWT.CHECK);
        chkTciu.setText("Enable underflow interrupt (TCIU1)");
        chkTciu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        lblPrioV = new Label(grpInt, SWT.NONE);
        lblPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPrioV.setText(Messages.Text_lblPrio);

        cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
        cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }

    /**
     * Must run after the constructor, because adjustUI edits labels created there, and before
     * initializeUI, which reads every option field set here.
     */
    protected void initializeOption() {

        // chanNo has to be set before adjustUI, which uses it for replacements and the channel "2"
        // test.
        chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
        pinCount = getDevicePinCount();

        // Rewrites channel-dependent texts before any binding is created.
        adjustUI();

        // Each option is looked up by its string key. A key the source does not know yields
        // whatever getOption returns for it, and that value is stored unchecked in the field.
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        optUpCnt = options.getOption("UpCnt");
        optDownCnt = options.getOption("DownCnt");
        optSync = options.getOption("EnableSync");

        optClrSrc = options.getOption("ClearSource");

        optTgra = options.getOption("TGRAFunction");
        optTgrb = options.getOption("TGRBFunction");
        // getSelection of the value option is cast to IDynamicItem. A selection of another type
        // throws ClassCastException here.
        valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
        valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();

        optApin = options.getOption("TIOCApin");
        optBpin = options.getOption("TIOCBpin");

        optNoiseA = options.getOption("NoiseAEnable");
        optNoiseB = options.getOption("NoiseBEnable");

        optNoiseClk = options.getOption("NoiseClock");

        optTRGAN = options.getOption("TRGAN");

        optTgia = options.getOption("EnableTGIA");
        optTgib = options.getOption("EnableTGIB");
        optTciv = options.getOption("EnableTCIV");
        optTciu = options.getOption("EnableTCIU");

        optPrioA = options.getOption("IntAPriority");
        optPrioV = options.getOption("IntVPriority");
        
        //initialize multiInt check Button
        initializeMultiInt();
    }
    
    /**
     * Fetches the adapter again instead of receiving it from initializeOption, so it can also be
     * called on its own.
     */
    protected void initializeMultiInt() {
        
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        optTgiaMulti = options.getOption("MultiIntTgiaEnable");
        optTgibMulti = options.getOption("MultiIntTgibEnable");
        optTcivMulti = options.getOption("MultiIntTcivEnable");
        optTciuMulti = options.getOption("MultiIntTciuEnable");
        
    }

    protected void deinitializeOption() {
    }

    /**
     * Every option field except optNoiseB is dereferenced or handed on without a null check, so
     * initializeOption must have found all of them. Constructing each binding object is the whole
     * step, and no reference to them is held.
     */
    protected void initializeUI() {

        new ComboBindingOption(cmbUpCnt, optUpCnt);
        new ComboBindingOption(cmbDownCnt, optDownCnt);
        
        // The phase counting mode label and picture receive both count options together, so their
        // binding can depend on the up and down choices at once.
        new MTU2ModeBindingCountOption(lblPhaseCountMode, lblPhaseCountPic, optUpCnt, optDownCnt);
        
        new CheckButtonBindingItem(chkSync, optSync.getItem("Enable"));
        // The hint label's visibility and the sync check box are both tied to the same "Enable"
        // item.
        new LabelVisibleBindingItem(lblSync, optSync.getItem("Enable"));
        
        new ComboBindingOption(cmbClrSrc, optClrSrc);

        new ComboBindingOption(cmbTgra, optTgra);
        new ComboBindingOption(cmbTgrb, optTgrb);
        new TextBindingItem(txtTgra, valTgra);
        new TextBindingItem(txtTgrb, valTgrb);
        
        // The adapter is fetched again because only the selections of TGRAValue and TGRBValue were
        // stored. The scale combos need the options themselves for their enable binding.
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        new ComboEnableBindingOptionEnable(cmbTgraScale, options.getOption("TGRAValue"));
        new ComboEnableBindingOptionEnable(cmbTgrbScale, options.getOption("TGRBValue"));

        new LabelTextBindingToOptionName(lblApin, optApin);
        new LabelTextBindingToOptionName(lblBpin, optBpin);
        new ComboBindingOption(cmbApin, optApin);
        new ComboBindingOption(cmbBpin, optBpin);
        new ButtonEnableBindingToOptionEnable(chkNoiseA, optNoiseA);
        // chkNoiseA gets two bindings: its enabled state follows optNoiseA, and its selection
        // follows that option's "Enable" item.
        new CheckButtonSelectionBindingToOptionSelection(chkNoiseA, optNoiseA.getItem("Enable"));
                
        // Only the B noise option is allowed to be absent. If it is missing, chkNoiseB stays
        // unbound.
        if (optNoiseB != null)
        {
            new ButtonEnableBindingToOptionEnable(chkNoiseB, optNoiseB);
            new CheckButtonSelectionBindingToOptionSelection(chkNoiseB, optNoiseB.getItem("Enable"));
        }

        new LabelEnableBindingToOptionEnable(lblNoiseClk, optNoiseClk);
        new ComboBindingOption(cmbNoiseClk, optNoiseClk);

        new CheckButtonBindingItem(chkTRGAN, optTRGAN.getItem("Enable"));

        new CheckButtonBindingItem(chkTgia, optTgia.getItem("Enable"));
        new CheckButtonBindingItem(chkTgib, optTgib.getItem("Enable"));
        new CheckButtonBindingItem(chkTciv, optTciv.getItem("Enable"));
        new CheckButtonBindingItem(chkTciu, optTciu.getItem("Enable"));

        // Each priority combo and its label follow the same option, one for choices and one for
        // enabled state.
        new ComboBindingOption(cmbPrioA, optPrioA);
        new LabelEnableBindingToOptionEnable(lblPrioA, optPrioA);

        new ComboBindingOption(cmbPrioV, optPrioV);
        new LabelEnableBindingToOptionEnable(lblPrioV, optPrioV);
        
        //initialize multiInt UI
        initializeUIMultiInt();
    }


    /**
     * The multiple-interrupt options use an item keyed "Check", unlike the "Enable" items used
     * elsewhere. A null option field here throws NullPointerException.
     */
    protected void initializeUIMultiInt() {
        new CheckButtonBindingItem(chkMulTgia, optTgiaMulti.getItem("Check"));
        new CheckButtonBindingItem(chkMulTgib, optTgibMulti.getItem("Check"));
        new CheckButtonBindingItem(chkMulTciv, optTcivMulti.getItem("Check"));
        new CheckButtonBindingItem(chkMulTciu, optTciuMulti.getItem("Check"));
    }

    protected void deinitializeUI() {
    }

    /**
     * Each replace works on the widget's current text, so a second call finds no "#n" or old clock
     * name and changes nothing. For example, with chanNo "1", every "#n" in the TCNT group title
     * and both TGR labels becomes "1".
     */
    protected void adjustUI() {
        
        grpTcntCount.setText(grpTcntCount.getText().replace("#n", chanNo));

        // Only channel "2" swaps the clock names: MTCLKA becomes MTCLKC, then MTCLKB becomes
        // MTCLKD; other channels keep the label unchanged.
        if ("2".equals(chanNo)) {
            lblCntClk.setText(lblCntClk.getText().replace("MTCLKA", "MTCLKC"));
            lblCntClk.setText(lblCntClk.getText().replace("MTCLKB", "MTCLKD"));
        }

        lblTgra.setText(lblTgra.getText().replace("#n", chanNo));
        lblTgrb.setText(lblTgrb.getText().replace("#n", chanNo));

    }

    /**
     * Follows allocatable to allocator to context to project, then asks the platform service for
     * that project's entry and returns its platform pin count.
     */
    protected int getDevicePinCount() {
        ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
        
        // An anonymous ServiceReader for IPlatformService whose operation asks the service for the
        // entry of the captured smcProject.
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = 
            new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }   
        };
        
        // run() returns what operation produced; the result is used without a null check on the
        // next line.
        IPlatformServiceEntry rtEntry = getPlatforService.run();
        
        // The pin count comes from the platform object of the returned service entry.
        return rtEntry.getPlatform().getPinCount();
    }

}
