/*
 * Builds the settings panel for one timer channel as an SWT Forms page: a form with three
 * collapsible sections (general, basic, advanced), each holding bordered groups of labels,
 * read-only combos, text fields, check boxes and two tab folders. The constructor first measures
 * three sample strings to get shared column widths, then calls the section and group builders in a
 * fixed order, because each group needs its section's composite as its parent and GridLayout
 * places widgets in creation order. The widgets are kept as protected fields, and most labels,
 * check boxes and combos get no text or items here. Two helpers bind a check box or a text field
 * to an option. A link in the interrupt group opens a help page in the external browser, and
 * getPreference and setPreference save and restore which sections are open and which tabs are
 * selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The class is abstract, so only a concrete subclass can be created. All building happens in the
 * constructor, so subclass overrides of the protected create methods run before the subclass's own
 * field initializers have run, and fields those overrides set can be reset by the initializers
 * afterwards.
 */
public abstract class AbstractGPTLayout extends AbstractComposite
{
    /**
     * These four maps are keyed by string in natural String order, so iteration puts, for example,
     * "10" before "2". This class creates them empty and never adds to them.
     */
    protected SortedMap<String, Button> chkANChan     = new TreeMap<String, Button>();
    protected SortedMap<String, Button> chkANChanADD  = new TreeMap<String, Button>();
    protected SortedMap<String, Button> chkANCMPA     = new TreeMap<String, Button>();
    protected SortedMap<String, Combo> cmbANCMPALevel = new TreeMap<String, Combo>();

    /**
     * Always formats with three decimals and a dot separator, whatever the default locale is: 1.5
     * gives "1.500", and 2.0005 is rounded by the default half-even mode. It uses Locale.ENGLISH
     * symbols so a German default locale does not turn the separator into a comma.
     */
    protected DecimalFormat df                   =
        new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * This field is never assigned in this class, so it starts null.
     */
    protected IMessageService messageService;
    /**
     * Starts as an empty string and is not changed in this class.
     */
    protected String channel         = "";
    /**
     * Start at 60.0 and 120.0; nothing in this class changes either value.
     */
    protected double pclka            = 60.0;
    protected double iclk            = 120.0;

    /**
     * Created once in the constructor. It makes the form and the sections, and it adapts widgets
     * so that they take the form's colours and focus handling.
     */
    protected FormToolkit toolkit;

    protected Form form;
    protected Composite basicbody;
    protected Section generalSect;
    protected Composite generalcomposite;
    protected Section basicSect;
    protected Composite basiccomposite;

    protected Group grpExtTrg;
    protected Button chkGETETRGPin;
    protected Button chkNoiseFlt;
    protected Combo cmbNoiseFlt;
    protected Button chkETGIPInt;
    protected Label lblETGIPIntPrty;
    protected Combo cmbETGIPIntPrty;
    protected Button chkETGINInt;
    protected Label lblETGINIntPrty;
    protected Combo cmbETGINIntPrty;

    protected Group grpCount;
    protected Label lblCountSrc;
    protected Combo  cmbCountSrc;
    protected Text txtFreq;
    protected Label lblMHz;
    protected Label lblOptPeriod;
    protected Text txtOptPeriod;
    protected Combo cmbUnit;
    protected Label lblActValue;
    protected Label lblOptPeriodReg;
    protected Text txtOptPeriodReg;
    protected Label lblBufOpt;
    protected Combo cmbBufOpt;
    protected Label lblCntDir;
    protected Combo cmbCntDir;
    protected Label lblCntInit;
    protected Text txtCntInit;
    protected Label lblCntClr;
    protected Combo cmbCntClr;
    protected Label lblCntClrNote;

    protected Group grpHWOpt;
    protected Label lblHWStartSrc;
    protected Combo cmbHWStartSrc;
    protected Label lblHWStartSrcNote;
    protected Label lblCntrHWStart;
    protected Combo cmbCntrHWStart;
    protected Label lblHWStpclrSrc;
    protected Combo cmbHWStpclrSrc;
    protected Label lblHWStpclrSrcNote;
    protected Label lblCntrHWStp;
    protected Combo cmbCntrHWStp;
    protected Label lblCntrHWClr;
    protected Combo cmbCntrHWClr;

    protected Group grpNoiseFlt;
    protected Label lblGTCCRNosFlt;
    protected Combo cmbGTCCRNosFlt;

    protected Group grpCmpRegPin;
    protected TabFolder tabFoldGTCCR;
    protected TabItem tbGTCCRA;
    protected Label lblGTCCRAOpt;
    protected Combo cmbGTCCRAOpt;
    protected Text txtGTCCRAVal;
    protected Label lblGTCCRABufOpt;
    protected Combo cmbGTCCRABufOpt;
    protected Label lblGTIOCAPinFun;
    protected Combo cmbGTIOCAPinFun;
    protected Button chkGTCCRANosFlt;
    protected Label lblGTCCRAOutStrStp;
    protected Combo cmbGTCCRAOutStrStp;
    protected Label lblGTCCRAOutCmp;
    protected Combo cmbGTCCRAOutCmp;
    protected Label lblGTCCRAOutCylEd;
    protected Combo cmbGTCCRAOutCylEd;

    protected TabItem tbGTCCRB;
    protected Label lblGTCCRBOpt;
    protected Combo cmbGTCCRBOpt;
    protected Text txtGTCCRBVal;
    protected Label lblGTCCRBBufOpt;
    protected Combo cmbGTCCRBBufOpt;
    protected Label lblGTIOCBPinFun;
    protected Combo cmbGTIOCBPinFun;
    protected Button chkGTCCRBNoiseFlt;
    protected Label lblGTCCRBOutStrStp;
    protected Combo cmbGTCCRBOutStrStp;
    protected Label lblGTCCRBOutCmp;
    protected Combo cmbGTCCRBOutCmp;
    protected Label lblGTCCRBOutCylEd;
    protected Combo cmbGTCCRBOutCylEd;

    protected Group grpGTCCRCtoF;
    protected Label lblGTCCRCOpt;
    protected Combo cmbGTCCRCOpt;
    protected Text txtGTCCRCCmpVal;
    protected Label lblGTCCRDOpt;
    protected Combo cmbGTCCRDOpt;
    protected Text txtGTCCRDCmpVal;
    protected Label lblGTCCREOpt;
    protected Combo cmbGTCCREOpt;
    protected Text txtGTCCRECmpVal;
    protected Label lblGTCCRFOpt;
    protected Combo cmbGTCCRFOpt;
    protected Text txtGTCCRFCmpVal;

    protected Group grpAutoDT;
    protected Button chkAutoABDT;
    protected Label lblGTDUV;
    protected Text txtGTDUV;
    protected Button chkGTDBUBuf;
    protected Button chkAutoSameUDDT;
    protected Label lblGTDUD;
    protected Text txtGTDUD;
    protected Button chkGTDBDBuf;

    protected Section advanceSect;
    protected Composite advancecomposite;

    protected Group grpADStrGTADTR;
    protected Button chkUpCntStrA;
    protected Button chkDwnCntStrA;
    protected Label lblGTADTRAVal;
    protected Text txtGTADTRAVal;
    protected Label lblBufOptA;
    protected Combo cmbBufOptA;
    protected Label lblBufATm;
    protected Combo cmbBufATm;

    protected Button chkUpCntStrB;
    protected Button chkDwnCntStrB;
    protected Label lblGTADTRBVal;
    protected Text txtGTADTRBVal;
    protected Label lblBufOptB;
    protected Combo cmbBufOptB;
    protected Label lblBufBTm;
    protected Combo cmbBufBTm;

    protected Group grpOutNeg;
    protected Button chkGTIOCANeg;
    protected Label lblGTIOCANeg;
    protected Combo cmbGTIOCANeg;
    protected Button chkGTIOCBNeg;
    protected Label lblGTIOCBNeg;
    protected Combo cmbGTIOCBNeg;
    protected Label lblNegSrc;
    protected Combo cmbNegSrc;
    protected Label lblNegSrcPol;
    protected Combo cmbNegSrcPol;

    protected Group grpInt;
    protected Label lblDynamicIntError;
    protected Button chkGTCIA;
    protected Label lblGTCIAPrty;
    protected Combo cmbGTCIA;
    protected Button chkGTCIB;
    protected Label lblGTCIBPrty;
    protected Combo cmbGTCIB;
    protected Button chkGTCIC;
    protected Label lblGTCICPrty;
    protected Combo cmbGTCIC;
    protected Button chkGTCID;
    protected Label lblGTCIDPrty;
    protected Combo cmbGTCID;
    protected Button chkGTCIE;
    protected Label lblGTCIEPrty;
    protected Combo cmbGTCIE;
    protected Button chkGTCIF;
    protected Label lblGTCIFPrty;
    protected Combo cmbGTCIF;
    protected Button chkGDTE;
    protected Label lblGDTEPrty;
    protected Combo cmbGDTE;
    protected Button chkGTCIV;
    protected Label lblGTCIVPrty;
    protected Combo cmbGTCIV;
    protected Button chkGTCIU;
    protected Label lblGTCIUPrty;
    protected Combo cmbGTCIU;

    protected Group grpIntSkp;
    protected Label lblIntSkpFun;
    protected Combo cmbIntSkpFun;
    protected Label lblIntSkpCnt;
    protected Combo cmbIntSkpCnt;
    protected Button chkGTCIALnk;
    protected Button chkGTCIBLnk;
    protected Button chkGTCICLnk;
    protected Button chkGTCIDLnk;
    protected Button chkGTCIELnk;
    protected Button chkGTCIFLnk;
    protected Button chkGTADTRALnk;
    protected Button chkGTADTRBLnk;

    /**
     * Pixel widths shared by every group so that label, combo and text columns line up across
     * groups. The constructor sets them from the measured sample strings before any group is
     * built. Each is read as a widthHint, so a value left at zero would make those cells use their
     * own preferred sizes instead.
     */
    protected int aln1stColIndex;
    protected int alignCombo;
    protected int alignTextBox;
    /**
     * These three strings are never shown. Only their measured pixel widths are used, so changing
     * the text changes every aligned column width in the panel.
     */
    protected String aln1stColTxt =
        "GTCIV#n/GTCIU#n interrupt skipping function";
    protected String alnCombotxt  =
        "Clock source for counting (excluding ELC events)";
    protected String alnTextBox   = "GTIOC3A internal output";
    protected TabFolder tabFoldGTADTR;
    protected TabItem tbGTADTRB;
    protected TabItem tbGTADTRA;
    protected Composite cpsGTCCRA;
    protected Composite cpsGTCCRB;
    protected Composite cpsGTADTRA;
    protected Composite cpsGTADTRB;
    protected Label lblDTpic;


    /**
     * Builds the whole panel at once. When this returns, every widget field made by the create
     * methods is non-null. The parent must already be able to render text, because the GC is
     * opened on it to measure the sample strings.
     */
    public AbstractGPTLayout(Composite parent, int style)
    {
        super(parent, style);
        this.setLayout(new GridLayout(1, false));

        // Measures the sample strings in the parent's current font and adds a fixed padding. For
        // example, if the first sample measures 290 pixels, aln1stColIndex becomes 300; if the
        // combo sample measures 310, alignCombo becomes 330. A larger system font therefore gives
        // wider columns.
        GC gc = new GC(parent);
        aln1stColIndex = gc.textExtent(aln1stColTxt).x + 10;
        alignCombo = gc.textExtent(alnCombotxt).x + 20;
        alignTextBox = gc.textExtent(alnTextBox).x + 10;
        // A GC holds a native graphics resource, so it is disposed as soon as the three widths are
        // known.
        gc.dispose();

        toolkit = new FormToolkit(this.getDisplay());
        form = toolkit.createForm(this);
        // The form fills the panel's width and grabs extra horizontal space only. Its height
        // follows its content, so it does not stretch when the panel grows taller.
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
            1));

        // The form body is the parent of all three sections. It gets a one-column grid, so the
        // sections stack vertically in the order they are created.
        basicbody = form.getBody();
        basicbody.setLayout(new GridLayout());

        // The order matters. The general and basic sections must exist before their groups, since
        // createGrpExtTrg uses generalcomposite and the other basic groups use basiccomposite as
        // parent. An SWT widget built on a still-null parent throws IllegalArgumentException.
        // Within a section, call order is also the top-to-bottom order on screen.
        createGeneralSection();
        createBasicSection();
        createGrpExtTrg();
        createGrpCount();
        createGrpHWOpt();
        createGrpCmpRegPin();
        createGrpNoiseFlt();
        createGrpOutNeg();
        createGrpGTCCRCtoF();

        // The advanced section is created after all basic groups, so it sits below them. Its four
        // groups must follow it for the same parent reason as above.
        createAdvanceSection();
        createGrpAutoDT();
        createGrpADStrGTADTR();
        createGrpInt();
        createGrpIntSkp();

        // Asks for keyboard focus once every child exists.
        this.setFocus();
    }


    /**
     * Creates the general section and its client composite. Groups that belong in this section,
     * such as the external trigger group, must be built after this call.
     */
    protected void createGeneralSection()
    {
        // TWISTIE gives the expand/collapse toggle, TITLE_BAR draws the header and EXPANDED makes
        // the section start open. setPreference may later close it.
        generalSect =
            toolkit.createSection(basicbody, ExpandableComposite.TWISTIE
                | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
        generalSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
            true, 1, 1));
        generalSect.setText(Messages.GeneralSection);

        // The client composite must be a child of the section itself; Section.setClient rejects a
        // control whose parent is anything else.
        generalcomposite = new Composite(generalSect, SWT.NULL);
        toolkit.adapt(generalcomposite);
        generalSect.setClient(generalcomposite);
        // A one-column grid, so each group added later takes a full-width row.
        generalcomposite.setLayout(new GridLayout(1, false));
    }


    /**
     * Same shape as the general section. It gives the basic groups a one-column client composite
     * that stacks them in creation order.
     */
    protected void createBasicSection()
    {
        basicSect =
            toolkit.createSection(basicbody, ExpandableComposite.TWISTIE
                | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
        basicSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
            1, 1));
        basicSect.setText(Messages.BasicSection);

        basiccomposite = new Composite(basicSect, SWT.NULL);
        toolkit.adapt(basiccomposite);
        basicSect.setClient(basiccomposite);
        basiccomposite.setLayout(new GridLayout(1, false));
    }


    /**
     * Lays out a three-column group. Row 1 is the pin check box spanning all three columns. Row 2
     * is the noise-filter check box spanning two columns plus its combo. Rows 3 and 4 are each an
     * interrupt check box, a "Priority" label and a priority combo. Every widget without layout
     * data takes one cell, so adding or removing a widget shifts every later row.
     */
    protected void createGrpExtTrg()
    {
        grpExtTrg = new Group(generalcomposite, SWT.NULL);
        GridLayout glgrpAnalogInputMode = new GridLayout(3, false);
        glgrpAnalogInputMode.marginWidth = 10;
        glgrpAnalogInputMode.horizontalSpacing = 20;
        grpExtTrg.setLayout(glgrpAnalogInputMode);
        grpExtTrg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
            false, 1, 1));
        grpExtTrg.setText(Messages.GrpExtTrg);
        toolkit.adapt(grpExtTrg);
        // A span of 3 makes this check box take the whole first row on its own.
        chkGETETRGPin = new Button(grpExtTrg, SWT.CHECK);
        chkGETETRGPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
            false, false, 3, 1));
        // The two true flags ask the toolkit to track focus and keyboard events for this check
        // box, in addition to the form colours.
        toolkit.adapt(chkGETETRGPin, true, true);

        chkNoiseFlt = new Button(grpExtTrg, SWT.CHECK);
        chkNoiseFlt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
            false, 2, 1));

        // READ_ONLY lets the user only pick from the list. No items are added here, so the combo
        // is empty when it is built.
        cmbNoiseFlt = new Combo(grpExtTrg, SWT.READ_ONLY);
        cmbNoiseFlt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
            false, 1, 1));

        chkETGIPInt = new Button(grpExtTrg, SWT.CHECK);

        lblETGINIntPrty = new Label(grpExtTrg, SWT.NONE);
        lblETGINIntPrty.setText(Messages.Priority);
        cmbETGIPIntPrty = new Combo(grpExtTrg, SWT.READ_ONLY);

        chkETGINInt = new Button(grpExtTrg, SWT.CHECK);

        lblETGIPIntPrty = new Label(grpExtTrg, SWT.NONE);
        lblETGIPIntPrty.setText(Messages.Priority);
        cmbETGINIntPrty = new Combo(grpExtTrg, SWT.READ_ONLY);

    }


    /**
     * Lays out a four-column group. Row 1 is the source label, source combo, read-only frequency
     * box and unit label. Row 2 is the period label, period text, unit combo and the value label.
     * Rows 3 to 6 are each a label plus one control spanning three columns. Row 7 is the clear
     * label, its combo and a two-column note.
     */
    protected void createGrpCount()
    {
        grpCount = new Group(basiccomposite, SWT.NULL);
        grpCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
            false, 1, 1));
        grpCount.setText(Messages.GrpCnt);

        GridLayout glgrpTriggersetting = new GridLayout(4, false);
        glgrpTriggersetting.marginWidth = 10;
        glgrpTriggersetting.horizontalSpacing = 20;

        grpCount.setLayout(glgrpTriggersetting);

        lblCountSrc = new Label(grpCount, SWT.NONE);
        GridData gdlblCountSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Only the first-column label gets the shared first-column width. GridLayout sizes a
        // column to its widest cell, so this hint alone aligns the whole first column of this
        // group with the other groups.
        gdlblCountSrc.widthHint = aln1stColIndex;
        lblCountSrc.setLayoutData(gdlblCountSrc);
        toolkit.adapt(lblCountSrc, true, true);

        cmbCountSrc = new Combo(grpCount, SWT.READ_ONLY);
        GridData gdcmbCountSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbCountSrc.widthHint = alignCombo;
        cmbCountSrc.setLayoutData(gdcmbCountSrc);
        toolkit.adapt(cmbCountSrc, true, true);

        // READ_ONLY with a border: the box shows a value that the user cannot edit.
        txtFreq = new Text(grpCount, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtFreq =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtFreq.widthHint = alignTextBox;
        txtFreq.setLayoutData( gdtxtFreq );

        lblMHz = new Label(grpCount, SWT.NONE);
        lblMHz.setText(Messages.FreqUnit);

        lblOptPeriod = new Label(grpCount, SWT.NONE);

        txtOptPeriod = new Text(grpCount, SWT.BORDER);
        txtOptPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
            false, false, 1, 1));
        GridData gdtxtOptPeriod =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtOptPeriod.widthHint = alignTextBox;
        txtOptPeriod.setLayoutData( gdtxtOptPeriod );

        cmbUnit = new Combo(grpCount, SWT.READ_ONLY);
        cmbUnit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
            false, 1, 1));

        lblActValue = new Label(grpCount, SWT.NONE);
        GridData gdlblActValue =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 65 pixels wider than a text box, so the longer value label fits in the fourth column of
        // row 2.
        gdlblActValue.widthHint = alignTextBox + 65;
        lblActValue.setLayoutData(gdlblActValue);
        // Drawn in the platform's link colour to set it apart from the field labels. The same
        // colour is used for the three note labels.
        lblActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActValue.setText(Messages.ActVal);

        lblOptPeriodReg = new Label(grpCount, SWT.NONE);

        txtOptPeriodReg =
            new Text(grpCount, SWT.BORDER | SWT.READ_ONLY);
        // A span of 3 takes the rest of the four-column row. Without it, the next label would move
        // up into this row.
        GridData gdtxtOptPeriodReg =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdtxtOptPeriodReg.widthHint =  alignTextBox;
        txtOptPeriodReg.setLayoutData(gdtxtOptPeriodReg);

        lblBufOpt = new Label(grpCount, SWT.NONE);
        cmbBufOpt = new Combo(grpCount, SWT.READ_ONLY);
        GridData gdcmbBufOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdcmbBufOpt.widthHint = alignCombo;
        cmbBufOpt.setLayoutData(gdcmbBufOpt);

        lblCntDir = new Label(grpCount, SWT.NONE);
        cmbCntDir = new Combo(grpCount, SWT.READ_ONLY);
        GridData gdcmbCntDir =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdcmbCntDir.widthHint = alignCombo;
        cmbCntDir.setLayoutData(gdcmbCntDir);

        lblCntInit = new Label(grpCount, SWT.NONE);
        txtCntInit = new Text(grpCount, SWT.BORDER);
        GridData gdtxtCntInit =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdtxtCntInit.widthHint = alignTextBox;
        txtCntInit.setLayoutData( gdtxtCntInit );

        lblCntClr = new Label(grpCount, SWT.NONE);
        cmbCntClr = new Combo(grpCount, SWT.READ_ONLY);
        // Spans one column, unlike the three rows above it, so the note label after it can fill
        // the last two columns of the same row.
        GridData gdcmbCntClr =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbCntClr.widthHint = alignCombo;
        cmbCntClr.setLayoutData( gdcmbCntClr );

        lblCntClrNote = new Label(grpCount, SWT.NONE);
        GridData gdlblCntClrNote =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblCntClrNote.widthHint = alignCombo;
        lblCntClrNote.setLayoutData( gdlblCntClrNote );
        lblCntClrNote.setForeground( SWTResourceManager.getColor( SWT.COLOR_LINK_FOREGROUND ) );
        lblCntClrNote.setText(Messages.SetNote);
    }


    /**
     * Lays out a three-column group of five rows. Rows 1 and 3 are a source label, a source combo
     * and a note in the third column. Rows 2, 4 and 5 are a label plus a combo spanning two
     * columns.
     */
    protected void createGrpHWOpt()
    {
        grpHWOpt = new Group(basiccomposite, SWT.NULL);
        grpHWOpt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
            false, 1, 1));
        grpHWOpt.setText(Messages.GrpHWOpt);
        GridLayout glgrpTriggersetting = new GridLayout(3, false);
        glgrpTriggersetting.marginWidth = 10;
        glgrpTriggersetting.horizontalSpacing = 20;
        grpHWOpt.setLayout(glgrpTriggersetting);

        lblHWStartSrc = new Label(grpHWOpt, SWT.NONE);
        GridData gdlblHWStartSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblHWStartSrc.widthHint = aln1stColIndex;
        lblHWStartSrc.setLayoutData(gdlblHWStartSrc);
        cmbHWStartSrc = new Combo(grpHWOpt, SWT.READ_ONLY);
        GridData gdcmbHWStartSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbHWStartSrc.widthHint = alignCombo;
        cmbHWStartSrc.setLayoutData(gdcmbHWStartSrc);
        lblHWStartSrcNote = new Label(grpHWOpt, SWT.NONE);
        GridData gdlblHWStartSrcNote =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The note is made as wide as a combo plus a text box so that its longer text fits in one
        // cell without forcing the grid wider.
        gdlblHWStartSrcNote.widthHint = alignCombo + alignTextBox;
        lblHWStartSrcNote.setLayoutData(gdlblHWStartSrcNote);
        lblHWStartSrcNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblHWStartSrcNote.setText(Messages.SetNote);

        lblCntrHWStart = new Label(grpHWOpt, SWT.NONE);
        cmbCntrHWStart = new Combo(grpHWOpt, SWT.READ_ONLY);
        GridData gdcmbCntrHWStart =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbCntrHWStart.widthHint = alignCombo;
        cmbCntrHWStart.setLayoutData(gdcmbCntrHWStart);

        lblHWStpclrSrc = new Label(grpHWOpt, SWT.NONE);
        cmbHWStpclrSrc = new Combo(grpHWOpt, SWT.READ_ONLY);
        GridData gdcmbHWStpclrSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbHWStpclrSrc.widthHint = alignCombo;
        cmbHWStpclrSrc.setLayoutData(gdcmbHWStpclrSrc);
        lblHWStpclrSrcNote = new Label(grpHWOpt, SWT.NONE);
        GridData gdlblHWStpclrSrcNote =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblHWStpclrSrcNote.widthHint = alignCombo + alignTextBox;
        lblHWStpclrSrcNote.setLayoutData(gdlblHWStpclrSrcNote);
        lblHWStpclrSrcNote.setForeground( SWTResourceManager.getColor( SWT.COLOR_LINK_FOREGROUND ) );
        lblHWStpclrSrcNote.setText(Messages.SetNote);

        lblCntrHWStp = new Label(grpHWOpt, SWT.NONE);
        cmbCntrHWStp = new Combo(grpHWOpt, SWT.READ_ONLY);
        GridData gdcmbCntrHWStp =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbCntrHWStp.widthHint = alignCombo;
        cmbCntrHWStp.setLayoutData(gdcmbCntrHWStp);

        lblCntrHWClr = new Label(grpHWOpt, SWT.NONE);
        cmbCntrHWClr = new Combo(grpHWOpt, SWT.READ_ONLY);
        GridData gdcmbCntrHWClr =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbCntrHWClr.widthHint = alignCombo;
        cmbCntrHWClr.setLayoutData(gdcmbCntrHWClr);
    }


    /**
     * Builds the GTCCRA/GTCCRB tab folder inside a group whose layout has zero margins and zero
     * vertical spacing, so the folder fills the group edge to edge. Each tab's composite then uses
     * its own three-column grid.
     */
    protected void createGrpCmpRegPin()
    {
        grpCmpRegPin = new Group(basiccomposite, SWT.NONE);
        grpCmpRegPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
            false, 1, 1));
        grpCmpRegPin.setText(Messages.GrpCmpRegPin);
        grpCmpRegPin.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        toolkit.adapt(grpCmpRegPin);
        GridLayout glgrpINTBasicsetting = new GridLayout(1, false);
        glgrpINTBasicsetting.marginWidth = 0;
        glgrpINTBasicsetting.marginHeight = 0;
        glgrpINTBasicsetting.verticalSpacing = 0;
        glgrpINTBasicsetting.horizontalSpacing = 20;
        grpCmpRegPin.setLayout(glgrpINTBasicsetting);

        // The folder fills the group's width. The tab items are created below, and the first one
        // added is selected when the folder is first shown.
        tabFoldGTCCR = new TabFolder(grpCmpRegPin, SWT.NONE);
        tabFoldGTCCR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
            false, 1, 1));
        toolkit.adapt(tabFoldGTCCR);
        toolkit.paintBordersFor(tabFoldGTCCR);

        // The tab captions are fixed strings, not taken from Messages, so they do not change with
        // the UI language.
        tbGTCCRA = new TabItem(tabFoldGTCCR, SWT.NONE);
        tbGTCCRA.setText("GTCCRA");

        // The tab's composite must have the folder as its parent, because TabItem.setControl
        // throws IllegalArgumentException for a control with any other parent.
        cpsGTCCRA = new Composite(tabFoldGTCCR, SWT.NONE);
        tbGTCCRA.setControl(cpsGTCCRA);

        // A three-column grid with seven rows. Row 1 is the option label, its combo and the value
        // text. Row 2 is the buffer label and a two-column combo. Row 3 is the pin-function label,
        // its combo and the noise-filter check box. Rows 4 to 7 are each a label plus a two-column
        // combo.
        GridLayout glcpsGTCCRA = new GridLayout(3, false);
        glcpsGTCCRA.horizontalSpacing = 22;
        cpsGTCCRA.setLayout(glcpsGTCCRA);

        lblGTCCRAOpt = new Label(cpsGTCCRA, SWT.NONE);
        GridData gdlblGTCCRAOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblGTCCRAOpt.widthHint = aln1stColIndex;
        lblGTCCRAOpt.setLayoutData(gdlblGTCCRAOpt);
        toolkit.adapt(lblGTCCRAOpt, true, true);
        cmbGTCCRAOpt = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTCCRAOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbGTCCRAOpt.widthHint = alignCombo;
        cmbGTCCRAOpt.setLayoutData(gdcmbGTCCRAOpt);
        // This value box has a border but no READ_ONLY style, so the user can type in it, unlike
        // the frequency box in the count group.
        txtGTCCRAVal = new Text(cpsGTCCRA, SWT.BORDER);
        GridData gdtxtGTCCRAVal =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtGTCCRAVal.widthHint = alignTextBox;
        txtGTCCRAVal.setLayoutData( gdtxtGTCCRAVal );

        lblGTCCRABufOpt = new Label(cpsGTCCRA, SWT.NONE);
        lblGTCCRABufOpt.setText(Messages.BufOpt);
        cmbGTCCRABufOpt = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTCCRABufOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRABufOpt.widthHint = alignCombo;
        cmbGTCCRABufOpt.setLayoutData( gdcmbGTCCRABufOpt );

        lblGTIOCAPinFun = new Label(cpsGTCCRA, SWT.NONE);
        cmbGTIOCAPinFun = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTIOCAPinFun =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbGTIOCAPinFun.widthHint = alignCombo;
        cmbGTIOCAPinFun.setLayoutData( gdcmbGTIOCAPinFun );

        // The noise-filter check box sits in the third column of the pin-function row, because the
        // pin-function combo spans only one column.
        chkGTCCRANosFlt = new Button(cpsGTCCRA, SWT.CHECK);
        chkGTCCRANosFlt.setText(Messages.NoiseFlt);

        lblGTCCRAOutStrStp = new Label(cpsGTCCRA, SWT.NONE);
        lblGTCCRAOutStrStp.setText(Messages.OutSrt);
        cmbGTCCRAOutStrStp = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTCCRAOutStrStp =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRAOutStrStp.widthHint = alignCombo;
        cmbGTCCRAOutStrStp.setLayoutData( gdcmbGTCCRAOutStrStp );

        lblGTCCRAOutCmp = new Label(cpsGTCCRA, SWT.NONE);
        lblGTCCRAOutCmp.setText(Messages.OutCmp);
        cmbGTCCRAOutCmp = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTCCRAOutCmp =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRAOutCmp.widthHint = alignCombo;
        cmbGTCCRAOutCmp.setLayoutData( gdcmbGTCCRAOutCmp );

        lblGTCCRAOutCylEd = new Label(cpsGTCCRA, SWT.NONE);
        lblGTCCRAOutCylEd.setText(Messages.OutCylEd);
        cmbGTCCRAOutCylEd = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTCCRAOutCylEd =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRAOutCylEd.widthHint = alignCombo;
        cmbGTCCRAOutCylEd.setLayoutData( gdcmbGTCCRAOutCylEd );

        // The output negation label and combo for pin A are placed in this tab, not in the
        // negation group, so they are only visible while the GTCCRA tab is selected.
        lblGTIOCANeg = new Label(cpsGTCCRA, SWT.NONE);
        cmbGTIOCANeg = new Combo(cpsGTCCRA, SWT.READ_ONLY);
        GridData gdcmbGTIOCANeg =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTIOCANeg.widthHint = alignCombo;
        cmbGTIOCANeg.setLayoutData( gdcmbGTIOCANeg );

        // The GTCCRB tab repeats the GTCCRA layout row for row, so the same seven-row,
        // three-column trace applies to it. The shared widths keep the two tabs' columns the same.
        tbGTCCRB = new TabItem(tabFoldGTCCR, SWT.NONE);
        tbGTCCRB.setText("GTCCRB");

        cpsGTCCRB = new Composite(tabFoldGTCCR, SWT.NONE);
        tbGTCCRB.setControl(cpsGTCCRB);
        tbGTCCRB.setControl(cpsGTCCRB);

        GridLayout glcpsGTCCRB = new GridLayout(3, false);
        glcpsGTCCRB.horizontalSpacing = 22;
        cpsGTCCRB.setLayout(glcpsGTCCRB);

        lblGTCCRBOpt = new Label(cpsGTCCRB, SWT.NONE);
        GridData gdlblGTCCRBOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblGTCCRBOpt.widthHint = aln1stColIndex;
        lblGTCCRBOpt.setLayoutData(gdlblGTCCRBOpt);
        cmbGTCCRBOpt = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTCCRBOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbGTCCRBOpt.widthHint = alignCombo;
        cmbGTCCRBOpt.setLayoutData(gdcmbGTCCRBOpt);
        txtGTCCRBVal = new Text(cpsGTCCRB, SWT.BORDER);
        GridData gdtxtGTCCRBVal =
            new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtGTCCRBVal.widthHint = alignTextBox;
        txtGTCCRBVal.setLayoutData( gdtxtGTCCRBVal );

        lblGTCCRBBufOpt = new Label(cpsGTCCRB, SWT.NONE);
        lblGTCCRBBufOpt.setText(Messages.BufOpt);
        cmbGTCCRBBufOpt = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTCCRBBufOpt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRBBufOpt.widthHint = alignCombo;
        cmbGTCCRBBufOpt.setLayoutData( gdcmbGTCCRBBufOpt );

        lblGTIOCBPinFun = new Label(cpsGTCCRB, SWT.NONE);
        cmbGTIOCBPinFun = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTIOCBPinFun =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbGTIOCBPinFun.widthHint = alignCombo;
        cmbGTIOCBPinFun.setLayoutData( gdcmbGTIOCBPinFun );

        chkGTCCRBNoiseFlt = new Button(cpsGTCCRB, SWT.CHECK);
        chkGTCCRBNoiseFlt.setText(Messages.NoiseFlt);

        lblGTCCRBOutStrStp = new Label(cpsGTCCRB, SWT.NONE);
        lblGTCCRBOutStrStp.setText(Messages.OutSrt);
        cmbGTCCRBOutStrStp = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTCCRBOutStrStp =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRBOutStrStp.widthHint = alignCombo;
        cmbGTCCRBOutStrStp.setLayoutData( gdcmbGTCCRBOutStrStp );

        lblGTCCRBOutCmp = new Label(cpsGTCCRB, SWT.NONE);
        lblGTCCRBOutCmp.setText(Messages.OutCmp);
        cmbGTCCRBOutCmp = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTCCRBOutCmp =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRBOutCmp.widthHint = alignCombo;
        cmbGTCCRBOutCmp.setLayoutData( gdcmbGTCCRBOutCmp );

        lblGTCCRBOutCylEd = new Label(cpsGTCCRB, SWT.NONE);
        lblGTCCRBOutCylEd.setText(Messages.OutCylEd);
        cmbGTCCRBOutCylEd = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTCCRBOutCylEd =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRBOutCylEd.widthHint = alignCombo;
        cmbGTCCRBOutCylEd.setLayoutData( gdcmbGTCCRBOutCylEd );

        // As on the A tab, the negation combo for pin B is the last two-column row of its tab.
        lblGTIOCBNeg = new Label(cpsGTCCRB, SWT.NONE);
        cmbGTIOCBNeg = new Combo(cpsGTCCRB, SWT.READ_ONLY);
        GridData gdcmbGTIOCBNeg =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTIOCBNeg.widthHint = alignCombo;
        cmbGTIOCBNeg.setLayoutData( gdcmbGTIOCBNeg );
    }


    /**
     * A two-column group with a single row: a label and a combo. The method is private, so
     * subclasses cannot replace it the way they can the protected builders.
     */
    private void createGrpNoiseFlt()
    {
        grpNoiseFlt = new Group(basiccomposite, SWT.NULL);
        GridLayout glgrpNoiseFlt = new GridLayout(2, false);
        glgrpNoiseFlt.marginWidth = 10;
        glgrpNoiseFlt.horizontalSpacing = 20;
        grpNoiseFlt.setLayout(glgrpNoiseFlt);
        grpNoiseFlt.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );
        grpNoiseFlt.setText( Messages.GrpNoiseFlt );
        toolkit.adapt( grpNoiseFlt );
        lblGTCCRNosFlt = new Label(grpNoiseFlt, SWT.NONE);
        GridData gdlblGTCCRNosFlt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblGTCCRNosFlt.widthHint = aln1stColIndex;
        lblGTCCRNosFlt.setLayoutData(gdlblGTCCRNosFlt);
        cmbGTCCRNosFlt = new Combo(grpNoiseFlt, SWT.READ_ONLY);
        GridData gdcmbGTCCRNosFlt =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbGTCCRNosFlt.widthHint = alignCombo;
        cmbGTCCRNosFlt.setLayoutData(gdcmbGTCCRNosFlt);
    }


    /**
     * A two-column group of two label-and-combo rows: the negation source, then its polarity. The
     * polarity combo uses FILL with no width hint, so it takes the width of the column that the
     * first combo's hint sets.
     */
    protected void createGrpOutNeg()
    {
        grpOutNeg = new Group(basiccomposite, SWT.NULL);
        grpOutNeg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
            false, 1, 1));
        GridLayout glgrpDSHChansetting = new GridLayout(2, false);
        glgrpDSHChansetting.marginWidth = 10;
        glgrpDSHChansetting.horizontalSpacing = 20;
        grpOutNeg.setLayout(glgrpDSHChansetting);
        grpOutNeg.setText( Messages.GrpOutNeg );
        toolkit.adapt( grpOutNeg );
        lblNegSrc = new Label(grpOutNeg, SWT.NONE);
        GridData gdlblNegSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblNegSrc.widthHint = aln1stColIndex;
        lblNegSrc.setLayoutData(gdlblNegSrc);
        cmbNegSrc = new Combo(grpOutNeg, SWT.READ_ONLY);
        GridData gdcmbNegSrc =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbNegSrc.widthHint = alignCombo;
        cmbNegSrc.setLayoutData(gdcmbNegSrc);
        lblNegSrcPol = new Label(grpOutNeg, SWT.NONE);
        cmbNegSrcPol = new Combo(grpOutNeg, SWT.READ_ONLY);
        cmbNegSrcPol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
            false, 1, 1));
    }


    /**
     * A three-column group of four rows, one each for C, D, E and F, each row being an option
     * label, an option combo and a value text. Only the first row's label gets a width hint.
     * Because a grid column is as wide as its widest cell, that one hint aligns all four rows.
     * Like the noise-filter builder, it is private.
     */
    private void createGrpGTCCRCtoF()
    {
        grpGTCCRCtoF = new Group(basiccomposite, SWT.NULL);
        grpGTCCRCtoF.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );
        grpGTCCRCtoF.setText( Messages.GrpGTCCRCtoF );
        toolkit.adapt( grpGTCCRCtoF );
        GridLayout glgrpGTCCRCtoF = new GridLayout( 3, false );
        glgrpGTCCRCtoF.marginWidth = 10;
        glgrpGTCCRCtoF.horizontalSpacing = 20;
        grpGTCCRCtoF.setLayout( glgrpGTCCRCtoF );
        lblGTCCRCOpt = new Label( grpGTCCRCtoF, SWT.NONE );
        GridData gdlblGTCCRCOpt =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdlblGTCCRCOpt.widthHint = aln1stColIndex;
        lblGTCCRCOpt.setLayoutData( gdlblGTCCRCOpt );
        cmbGTCCRCOpt = new Combo( grpGTCCRCtoF, SWT.READ_ONLY );
        GridData gdcmbGTCCRCOpt =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdcmbGTCCRCOpt.widthHint = alignCombo;
        cmbGTCCRCOpt.setLayoutData( gdcmbGTCCRCOpt );
        txtGTCCRCCmpVal = new Text( grpGTCCRCtoF, SWT.BORDER );
        GridData gdtxtGTCCRCCmpVal =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdtxtGTCCRCCmpVal.widthHint = alignTextBox;
        txtGTCCRCCmpVal.setLayoutData( gdtxtGTCCRCCmpVal );
        lblGTCCRDOpt = new Label( grpGTCCRCtoF, SWT.NONE );
        cmbGTCCRDOpt = new Combo( grpGTCCRCtoF, SWT.READ_ONLY );
        GridData gdcmbGTCCRDOpt =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdcmbGTCCRDOpt.widthHint = alignCombo;
        cmbGTCCRDOpt.setLayoutData( gdcmbGTCCRDOpt );
        txtGTCCRDCmpVal = new Text( grpGTCCRCtoF, SWT.BORDER );
        GridData gdtxtGTCCRDCmpVal =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdtxtGTCCRDCmpVal.widthHint = alignTextBox;
        txtGTCCRDCmpVal.setLayoutData( gdtxtGTCCRDCmpVal );
        lblGTCCREOpt = new Label( grpGTCCRCtoF, SWT.NONE );
        cmbGTCCREOpt = new Combo( grpGTCCRCtoF, SWT.READ_ONLY );
        GridData gdcmbGTCCREOpt =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdcmbGTCCREOpt.widthHint = alignCombo;
        cmbGTCCREOpt.setLayoutData( gdcmbGTCCREOpt );
        txtGTCCRECmpVal = new Text( grpGTCCRCtoF, SWT.BORDER );
        GridData gdtxtGTCCRECmpVal =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdtxtGTCCRECmpVal.widthHint = alignTextBox;
        txtGTCCRECmpVal.setLayoutData( gdtxtGTCCRECmpVal );
        lblGTCCRFOpt = new Label( grpGTCCRCtoF, SWT.NONE );
        cmbGTCCRFOpt = new Combo( grpGTCCRCtoF, SWT.READ_ONLY );
        GridData gdcmbGTCCRFOpt =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdcmbGTCCRFOpt.widthHint = alignCombo;
        cmbGTCCRFOpt.setLayoutData( gdcmbGTCCRFOpt );
        txtGTCCRFCmpVal = new Text( grpGTCCRCtoF, SWT.BORDER );
        GridData gdtxtGTCCRFCmpVal =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdtxtGTCCRFCmpVal.widthHint = alignTextBox;
        txtGTCCRFCmpVal.setLayoutData( gdtxtGTCCRFCmpVal );
    }


    /**
     * Creates the advanced section, set up like the general and basic ones. The auto dead-time,
     * start-request, interrupt and skipping groups all use its client composite and must be built
     * after it.
     */
    protected void createAdvanceSection()
    {
        advanceSect =
            toolkit.createSection(basicbody, ExpandableComposite.TWISTIE
                | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
        advanceSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
            true, 1, 1));
        advanceSect.setText(Messages.AdvanceSection);

        advancecomposite = new Composite(advanceSect, SWT.NULL);
        toolkit.adapt(advancecomposite);

        advanceSect.setClient(advancecomposite);
        advancecomposite.setLayout(new GridLayout(1, false));
    }


    /**
     * Lays out a three-column group. Row 1 is the enable check box across all columns. Row 2 is
     * the picture across all columns. Row 3 is the GTDUV label, its text box and a buffer check
     * box. Row 4 is the same-value check box across all columns. Row 5 is the GTDUD label, its
     * text box and a buffer check box.
     */
    protected void createGrpAutoDT()
    {
        grpAutoDT = new Group( advancecomposite, SWT.NULL );
        GridLayout glgrpSFDsetting = new GridLayout( 3, false );
        glgrpSFDsetting.marginWidth = 10;
        glgrpSFDsetting.horizontalSpacing = 20;
        grpAutoDT.setLayout( glgrpSFDsetting );
        grpAutoDT.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );
        grpAutoDT.setText( Messages.GrpAutoDT );
        toolkit.adapt( grpAutoDT );

        chkAutoABDT = new Button( grpAutoDT, SWT.CHECK );
        chkAutoABDT.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) );

        lblDTpic = new Label( grpAutoDT, SWT.NONE );
        lblDTpic.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) );
        // The picture is loaded from the plug-in bundle named by the first argument, using the
        // path relative to that bundle. Renaming the bundle or moving the file changes which
        // image, if any, the label gets.
        lblDTpic.setImage( ResourceManager.getPluginImage( "com.velrator.smc.tools.swcomponent.codegenerator.gpt",
            "resource/pics/deadtime.jpg" ) );
        toolkit.adapt( lblDTpic, true, true );

        lblGTDUV = new Label( grpAutoDT, SWT.NONE );
        GridData gdlblGTDUV =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdlblGTDUV.widthHint = aln1stColIndex;
        lblGTDUV.setLayoutData( gdlblGTDUV );
        txtGTDUV = new Text( grpAutoDT, SWT.BORDER );
        GridData gdtxtGTDUV =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdtxtGTDUV.widthHint = alignTextBox;
        txtGTDUV.setLayoutData( gdtxtGTDUV );
        chkGTDBUBuf = new Button( grpAutoDT, SWT.CHECK );
        chkAutoSameUDDT = new Button( grpAutoDT, SWT.CHECK );
        chkAutoSameUDDT.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) );
        lblGTDUD = new Label( grpAutoDT, SWT.NONE );
        txtGTDUD = new Text( grpAutoDT, SWT.BORDER );
        GridData gdtxtGTDUD =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdtxtGTDUD.widthHint = alignTextBox;
        txtGTDUD.setLayoutData( gdtxtGTDUD );
        chkGTDBDBuf = new Button( grpAutoDT, SWT.CHECK );
    }


    /**
     * Builds the GTADTRA/GTADTRB tab folder. The group has zero margins and spacing so the folder
     * fills it. Each tab has its own two-column grid.
     */
    protected void createGrpADStrGTADTR()
    {
        grpADStrGTADTR = new Group(advancecomposite, SWT.NULL);
        GridLayout glgrpADStrGTADTR = new GridLayout(2, false);
        glgrpADStrGTADTR.marginHeight = 0;
        glgrpADStrGTADTR.verticalSpacing = 0;
        glgrpADStrGTADTR.horizontalSpacing = 0;
        glgrpADStrGTADTR.marginWidth = 0;
        grpADStrGTADTR.setLayout(glgrpADStrGTADTR);
        grpADStrGTADTR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
            true, false, 1, 1));
        grpADStrGTADTR.setText(Messages.GrpADStr);
        toolkit.adapt(grpADStrGTADTR);

         // The span of 2 makes the folder cover both columns of the group's two-column grid, so it
         // sits alone on the only row.
         tabFoldGTADTR = new TabFolder(grpADStrGTADTR, SWT.NONE);
         tabFoldGTADTR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
         true, false, 2, 1));
         toolkit.adapt(tabFoldGTADTR);
         toolkit.paintBordersFor(tabFoldGTADTR);

        tbGTADTRA = new TabItem(tabFoldGTADTR, SWT.NONE);
        tbGTADTRA.setText("GTADTRA");

        // As in the GTCCR folder, each tab composite is a child of the folder so that setControl
        // accepts it.
        cpsGTADTRA = new Composite(tabFoldGTADTR, SWT.NONE);
        tbGTADTRA.setControl(cpsGTADTRA);
        tbGTADTRA.setControl(cpsGTADTRA);
        // Five rows in two columns: the up-count and down-count check boxes each spanning both
        // columns, then the value label and its text, the buffer label and its combo, and the
        // transfer-timing label and its combo.
        GridLayout glcpsGTADTRA = new GridLayout(2, false);
        glcpsGTADTRA.horizontalSpacing = 22;
        cpsGTADTRA.setLayout(glcpsGTADTRA);

        chkUpCntStrA = new Button(cpsGTADTRA, SWT.CHECK);
        chkUpCntStrA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
            false, false, 2, 1));
        chkDwnCntStrA = new Button(cpsGTADTRA, SWT.CHECK);
        chkDwnCntStrA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
            false, false, 2, 1));
        lblGTADTRAVal = new Label(cpsGTADTRA, SWT.NONE);
        GridData gdlblGTADTRAVal =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblGTADTRAVal.widthHint = aln1stColIndex;
        lblGTADTRAVal.setLayoutData(gdlblGTADTRAVal);
        txtGTADTRAVal = new Text(cpsGTADTRA, SWT.BORDER );
        GridData gdtxtGTADTRAVal =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtGTADTRAVal.widthHint = alignTextBox;
        txtGTADTRAVal.setLayoutData( gdtxtGTADTRAVal );

        lblBufOptA = new Label(cpsGTADTRA, SWT.NONE);
        lblBufOptA.setText(Messages.BufOpt);
        cmbBufOptA = new Combo(cpsGTADTRA, SWT.READ_ONLY);
        GridData gdcmbBufOptA =
            new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbBufOptA.widthHint = alignCombo;
        cmbBufOptA.setLayoutData( gdcmbBufOptA );

        lblBufATm = new Label(cpsGTADTRA, SWT.NONE);
        lblBufATm.setText(Messages.BufTransTm);
        cmbBufATm = new Combo(cpsGTADTRA, SWT.READ_ONLY);
        cmbBufATm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
            false, 1, 1));

        // The GTADTRB tab repeats the GTADTRA layout row for row; only the field names differ.
        tbGTADTRB = new TabItem(tabFoldGTADTR, SWT.NONE);
        tbGTADTRB.setText("GTADTRB");

        cpsGTADTRB = new Composite(tabFoldGTADTR, SWT.NONE);
        tbGTADTRB.setControl(cpsGTADTRB);
        tbGTADTRB.setControl(cpsGTADTRB);
        GridLayout glcpsGTADTRB = new GridLayout(2, false);
        glcpsGTADTRB.horizontalSpacing = 22;
        cpsGTADTRB.setLayout(glcpsGTADTRB);

        chkUpCntStrB = new Button(cpsGTADTRB, SWT.CHECK);
        chkUpCntStrB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
            false, false, 2, 1));
        chkDwnCntStrB = new Button(cpsGTADTRB, SWT.CHECK);
        chkDwnCntStrB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
            false, false, 2, 1));
        lblGTADTRBVal = new Label(cpsGTADTRB, SWT.NONE);
        GridData gdlblGTADTRBVal =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblGTADTRBVal.widthHint = aln1stColIndex;
        lblGTADTRBVal.setLayoutData(gdlblGTADTRBVal);
        txtGTADTRBVal = new Text(cpsGTADTRB, SWT.BORDER );
        GridData gdtxtGTADTRBVal =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtGTADTRBVal.widthHint = alignTextBox;
        txtGTADTRBVal.setLayoutData( gdtxtGTADTRBVal );

        lblBufOptB = new Label(cpsGTADTRB, SWT.NONE);
        lblBufOptB.setText(Messages.BufOpt);
        cmbBufOptB = new Combo(cpsGTADTRB, SWT.READ_ONLY);
        GridData gdcmbBufOptB =
            new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbBufOptB.widthHint = alignCombo;
        cmbBufOptB.setLayoutData( gdcmbBufOptB );

        lblBufBTm = new Label(cpsGTADTRB, SWT.NONE);
        lblBufBTm.setText(Messages.BufTransTm);
        cmbBufBTm = new Combo(cpsGTADTRB, SWT.READ_ONLY);
        cmbBufBTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
            false, 1, 1));
    }


    /**
     * Opens the given address in an external browser through the workbench's browser support. It
     * parses and converts the address before creating the browser, so an invalid address is logged
     * and no browser is created. Each error is logged through GPTUtility and not rethrown, so a
     * failed link click does not reach the SWT event loop.
     */
    private void openURL(String urlString) {
        IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();

        try {
            // Parsing as a URI first means syntax errors show up as URISyntaxException. toURL can
            // then fail with MalformedURLException, for example when no protocol handler exists
            // for the scheme.
            URI uri = new URI(urlString);
            URL url = uri.toURL();

            // AS_EXTERNAL asks for the system browser rather than a browser inside the workbench.
            // The id, name and tooltip are all left null.
            IWebBrowser browser = browserSupport.createBrowser(
                    IWorkbenchBrowserSupport.AS_EXTERNAL, null, null, null);
            browser.openURL(url);
        } catch (MalformedURLException | URISyntaxException e) {
            GPTUtility.logException(e, "The URL provided is not valid: " + urlString);
        } catch (PartInitException e) {
            GPTUtility.logException(e, "There was an error initializing the browser. Please try again later.");
        }
    }

    /**
     * Adds a clickable help link as a full-width row of the interrupt group. grpInt must already
     * exist; each call adds one more link. The link is a local variable, so no field refers to it
     * after this method returns.
     */
    protected void noteDynamicIntError() {
        Link linkDynamicIntError = new Link(grpInt, SWT.NONE);
        linkDynamicIntError.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        linkDynamicIntError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        // The text between the anchor tags becomes the clickable part; the message before it is
        // plain text.
        linkDynamicIntError.setText(Messages.lblDynamicIntError + " <a>" + Messages.url + "</a>");
        linkDynamicIntError.setVisible(true);
        // The selection event fires when the anchor is clicked. The handler picks the help page
        // from the JVM's default locale at click time, not at build time.
        linkDynamicIntError.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                String url = "https://en-support.velrator.com/knowledgeBase/21287354";
                // The choice uses only the language code. A default locale of ja_JP gives "ja",
                // which equals Locale.JAPANESE's language, so the Japanese page is used; en_US
                // gives "en" and keeps the first address.
                String language = Locale.getDefault().getLanguage();
                if (language.equals(Locale.JAPANESE.getLanguage())) {
                    url = "https://ja-support.velrator.com/knowledgeBase/21243575";
                }

                openURL(url);
            }
        });
    }

    /**
     * A three-column group. Its first row is the help link spanning all three columns, because
     * noteDynamicIntError runs before any other child is created. Then come nine rows, each an
     * enable check box, a "Priority" label and a priority combo, for A to F, GDTE, V and U in that
     * order.
     */
    protected void createGrpInt()
    {
        grpInt = new Group(advancecomposite, SWT.NULL);
        GridLayout glgrpINTAdvancesetting = new GridLayout(3, false);
        glgrpINTAdvancesetting.marginWidth = 10;
        glgrpINTAdvancesetting.horizontalSpacing = 20;
        grpInt.setLayout(glgrpINTAdvancesetting);
        grpInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpInt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        grpInt.setText( Messages.GrpInt );
        toolkit.adapt( grpInt );

        // This must run before the check boxes. Called later, the link would land in a later row
        // and shift the check box, label and combo triples out of their columns.
        noteDynamicIntError();

        chkGTCIA = new Button(grpInt, SWT.CHECK);
        lblGTCIAPrty = new Label(grpInt, SWT.NONE);
        lblGTCIAPrty.setText( Messages.Priority );
        cmbGTCIA = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCIB = new Button(grpInt, SWT.CHECK);
        lblGTCIBPrty = new Label(grpInt, SWT.NONE);
        lblGTCIBPrty.setText( Messages.Priority );
        cmbGTCIB = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCIC = new Button(grpInt, SWT.CHECK);
        lblGTCICPrty = new Label(grpInt, SWT.NONE);
        lblGTCICPrty.setText( Messages.Priority );
        cmbGTCIC = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCID = new Button(grpInt, SWT.CHECK);
        lblGTCIDPrty = new Label(grpInt, SWT.NONE);
        lblGTCIDPrty.setText( Messages.Priority );
        cmbGTCID = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCIE = new Button(grpInt, SWT.CHECK);
        lblGTCIEPrty = new Label(grpInt, SWT.NONE);
        lblGTCIEPrty.setText( Messages.Priority );
        cmbGTCIE = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCIF = new Button(grpInt, SWT.CHECK);
        lblGTCIFPrty = new Label(grpInt, SWT.NONE);
        lblGTCIFPrty.setText( Messages.Priority );
        cmbGTCIF = new Combo(grpInt, SWT.READ_ONLY);

        chkGDTE = new Button(grpInt, SWT.CHECK);
        lblGDTEPrty = new Label(grpInt, SWT.NONE);
        lblGDTEPrty.setText( Messages.Priority );
        cmbGDTE = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCIV = new Button(grpInt, SWT.CHECK);
        lblGTCIVPrty = new Label(grpInt, SWT.NONE);
        lblGTCIVPrty.setText( Messages.Priority );
        cmbGTCIV = new Combo(grpInt, SWT.READ_ONLY);

        chkGTCIU = new Button(grpInt, SWT.CHECK);
        lblGTCIUPrty = new Label(grpInt, SWT.NONE);
        lblGTCIUPrty.setText( Messages.Priority );
        cmbGTCIU = new Combo(grpInt, SWT.READ_ONLY);
    }


    /**
     * A two-column group. Row 1 is the skipping-function label and combo. Row 2 is the skip-count
     * label and combo. Then come eight check boxes, one per row: A to F, then GTADTRA and GTADTRB.
     */
    protected void createGrpIntSkp()
    {
        grpIntSkp = new Group(advancecomposite, SWT.NULL);
        GridLayout glgrpINTAdvancesetting = new GridLayout(2, false);
        glgrpINTAdvancesetting.marginWidth = 10;
        glgrpINTAdvancesetting.horizontalSpacing = 20;
        grpIntSkp.setLayout(glgrpINTAdvancesetting);
        grpIntSkp.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );
        grpIntSkp.setForeground( SWTResourceManager.getColor( SWT.COLOR_BLACK ) );
        grpIntSkp.setText( Messages.GrpIntSkp );
        toolkit.adapt( grpIntSkp );

        lblIntSkpFun = new Label( grpIntSkp, SWT.NONE );
        GridData gdlblIntSkpFun =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdlblIntSkpFun.widthHint = aln1stColIndex;
        lblIntSkpFun.setLayoutData( gdlblIntSkpFun );
        cmbIntSkpFun = new Combo( grpIntSkp, SWT.READ_ONLY );
        GridData gdcmbIntSkpFun =
            new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdcmbIntSkpFun.widthHint = alignCombo;
        cmbIntSkpFun.setLayoutData( gdcmbIntSkpFun );
        lblIntSkpCnt = new Label( grpIntSkp, SWT.NONE );
        cmbIntSkpCnt = new Combo( grpIntSkp, SWT.READ_ONLY );
        cmbIntSkpCnt.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) );
        // Each link check box spans both columns, so it gets a full row to itself and the next one
        // starts a new row.
        chkGTCIALnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTCIALnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTCIBLnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTCIBLnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTCICLnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTCICLnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTCIDLnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTCIDLnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTCIELnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTCIELnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTCIFLnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTCIFLnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTADTRALnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTADTRALnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
        chkGTADTRBLnk = new Button( grpIntSkp, SWT.CHECK );
        chkGTADTRBLnk.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) );
    }


    /**
     * Binds a check box to the option's item named "Enable" by creating a CheckButtonBindingItem.
     * The new object is not kept in any field here. The button must not be null, since isDisposed
     * is called on it before the option is checked.
     */
    protected void checkButtonBinding(Button button, IOption option)
    {
        // A disposed button or a null option skips the binding without any error, so the caller
        // gets no sign that nothing was bound.
        if (!button.isDisposed() && option != null)
        {
            new CheckButtonBindingItem(button, option.getItem("Enable"));
        }
    }


    /**
     * Binds a text field to the option's current selection through a TextBindingItem. The text
     * field must not be null, and the option's selection must be an IDynamicItem, or the cast
     * throws ClassCastException.
     */
    protected void bindingTexttoOption(Text text, IOption option)
    {
        if (!text.isDisposed() && option != null)
        {
            new TextBindingItem(text, (IDynamicItem) option.getSelection());
        }
    }


    /**
     * Records the panel's view state under five fixed keys: the open or closed state of the three
     * sections and the selected index of each tab folder. setPreference reads the same keys, so
     * renaming a key here without renaming it there breaks restoring.
     */
    public CompositePreference getPreference()
    {
        CompositePreference preference = new CompositePreference( );

        boolean generalOpen = generalSect.isExpanded();
        boolean basicOpen = basicSect.isExpanded();
        boolean advanceOpen = advanceSect.isExpanded();

        // getSelectionIndex returns -1 when the folder has no selected tab, and that -1 is stored
        // as it is.
        int gtccrTab = tabFoldGTCCR.getSelectionIndex();
        int gtadtrTab = tabFoldGTADTR.getSelectionIndex();

        preference.putBoolean( "general", generalOpen );
        preference.putBoolean( "basic", basicOpen );
        preference.putBoolean( "advance", advanceOpen );

        preference.putInteger( "gtccrTab", gtccrTab );
        preference.putInteger( "gtadtrTab", gtadtrTab );

        return preference;
    }


    /**
     * Restores the state saved by getPreference. It opens or closes each section, then selects the
     * saved tab in each folder. It has to run after the constructor, because it uses the sections
     * and folders built there.
     */
    public void setPreference(CompositePreference preference)
    {
        boolean generalOpen = preference.getBoolean( "general" );
        boolean basicOpen = preference.getBoolean( "basic" );
        boolean advanceOpen = preference.getBoolean( "advance" );

        int gtccrTab = preference.getInteger( "gtccrTab" );
        int gtadtrTab = preference.getInteger( "gtadtrTab" );

        setSectExpand( generalOpen, generalSect );
        setSectExpand( basicOpen, basicSect );
        setSectExpand( advanceOpen, advanceSect );

        // TabFolder.setSelection ignores an index that is out of range, so a stored -1, or an
        // index beyond the two tabs, leaves the current tab selected.
        tabFoldGTCCR.setSelection( gtccrTab );
        tabFoldGTADTR.setSelection( gtadtrTab );
    }


    /**
     * Opens the section when open is true and closes it otherwise. A section closed this way hides
     * its client composite.
     */
    protected void setSectExpand( boolean open, Section section )
    {
        if ( open )
        {
            section.setExpanded( true );
        }
        else
        {
            section.setExpanded( false );
        }
    }

}
