/*
 * Builds an SWT forms settings page for a component with six channels, then links its widgets to
 * that component's options. The constructor measures two column widths and creates a collapsible
 * basic section and a collapsible advanced section of groups. Most widgets get no text when they
 * are created; their state comes from the bindings that initializeUI sets up. initializeOption
 * fetches the option source from the allocatable, and initializeUI calls options.getOption
 * directly, so initializeOption has to run first. The advanced section holds a tab folder with one
 * tab per channel child, and getPreference and setPreference save and restore the expanded state
 * of both sections.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The constructor creates every widget field, but options is set only in initializeOption, so the
 * binding code in initializeUI needs both the constructor and initializeOption to have run before
 * it.
 */
public class SSMDSADComposite extends AbstractComposite {

    protected IAllocatableOptionSource options;

    protected String                   channel;

    protected double                   pclkb         = 60;

    protected double                   iclk          = 120;

    protected double                   adpclk        = 0;

    /**
     * Number of channel tabs addSubItem creates; the tab keys run from "0" to one less than this
     * value, so 6 gives tabs "0" through "5" and children DSADChan0 through DSADChan5.
     */
    protected int                      subItemNum    = 6;

    /**
     * Both maps are keyed by the same decimal index string passed to createSubChanComposite, so
     * subComposite.get("2") and subTabs.get("2") refer to the same channel tab.
     */
    protected Map<String, Composite>   subComposite  = new HashMap<String, Composite>();
    protected Map<String, TabItem>     subTabs       = new HashMap<String, TabItem>();

    protected IMessageService          messageService;

    protected FormToolkit              toolkit;
    protected Form form;
    protected Composite                basicbody;
    protected Section                  basicSect;
    protected Composite                inbasiccomposite;
    protected Group                    grpOptClk;
    protected Group                    grpANChan;
    protected Group                    grpTrigger;
    protected Label                    lblTrigger;
   
    protected Combo                    cmbTrigger;
    protected Label                    lblNote;
    protected Group                    grpInterrupt;

    protected Button                   chkADI;
    protected Label                    lblADIPrty;

    protected Combo                    cmbADIPrty;
    /**
     * Pixel widths measured in the constructor: column1st is the width hint for the first column
     * of several groups so their labels and radio buttons line up, and comboboxlength is the width
     * hint for the combos beside them.
     */
    protected int                      column1st;
    protected int                      comboboxlength;

    private Button chkAIN0;
    private Button chkAIN1;
    private Button chkAIN2;
    private Button chkAIN3;
    protected Button chkAIN4;
    protected Button chkAIN5;


    protected Label lblOptClk;
    protected Combo cmbOptClk;
    protected Text                     txtFreq;
    private Label lblmhz;
    protected Label lblcaution;
 
    protected Group grpOptMode;
    private Button rdoNormal;
    private Button rdoLP;
    private Button btnSCANENDI;
    private Label lblSCANENDIPrty;
    private Combo cmbSCANENDIPrty;

    protected Group grpOptVoltage;
    private Button rdoVoltage36to55;
    private Button rdoVoltage27to55;
    
    
    protected Section                  advanceSect;
    protected Composite                inadvancecomposite;
    protected Group                    grpInterSync;
    private Button chkIntSync;

   
    protected Group grpVoltDetect;
    private Button chkVolDetRef;
    private Button chkDisDetRefPos;
    private Label lblChargeRefPos;
    private Combo cmbChargeRefPos;
    private Button chkDisDetRefNeg;
    private Label lblChargeRefNeg;
    private Combo cmbChargeRefNeg;
    private Button chkVolDetInPos;
    private Button chkVolDetInNeg;
    private Group grpChanDetail;

    protected TabFolder tabFolder;
   

    /**
     * Create the composite.
     */
    public SSMDSADComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new GridLayout(1, false));
        // Column widths are measured from the longest label texts
        GC gc = new GC(parent);
        // The longest label text sets the first column width, so every shorter label or radio that
        // uses column1st gets that same width and the second column starts at one x position
        // across groups.
        column1st = gc.textExtent("Enable negative input signal disconnection detection").x;
        comboboxlength = gc.textExtent("A/D conversion end interrupt timing").x;
        gc.dispose();

        // The toolkit supplies the form look; widgets passed to toolkit.adapt take on its colors,
        // so a new widget needs that call to match its neighbours.
        toolkit = new FormToolkit(getDisplay());
        form = toolkit.createForm(this);
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        basicbody = form.getBody();
        basicbody.setLayout(new GridLayout());
        // Order matters twice: createGrpBasicSection must run before the group methods because
        // they all use inbasiccomposite as parent, and since that composite has a one-column
        // GridLayout the call order is also the top-to-bottom order on screen.
        createGrpBasicSection();       
        createGrpANChan(); 
        createGrpOptVoltage();
        createGrpOptMode();
        createGrpOptClk(); 
        createGrpSrtTrg();
        createGrpInt();
        // The advanced section comes last, and building it creates the tab folder that addSubItem
        // fills later from initializeUI.
        createAdvanceSetion();
        setFocus();
    }

    protected void createGrpBasicSection() {
        // EXPANDED starts the section open and TWISTIE lets the user collapse it; this expanded
        // state is what getPreference saves under the key "basic".
        basicSect = toolkit.createSection(basicbody, Section.EXPANDED | Section.TITLE_BAR | Section.TWISTIE);
        basicSect.setText(Messages.bsicSection);
        basicSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        inbasiccomposite = new Composite(basicSect, SWT.NONE);
        toolkit.adapt(inbasiccomposite);
        // setClient makes the inner composite the body that the section shows and hides, so each
        // basic group must use inbasiccomposite as its parent, not basicSect.
        basicSect.setClient(inbasiccomposite);
        inbasiccomposite.setLayout(new GridLayout(1, false));
    }
    	  

    
    protected void createGrpANChan() {
	  
	  grpANChan = new Group(inbasiccomposite, SWT.NONE);
	  grpANChan.setText(Messages.grpANChan);
	  grpANChan.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
	  // One column stacks the six channel check boxes vertically, one per row.
	  GridLayout glgrpANChan = new GridLayout(1, false);
	  glgrpANChan.marginTop = 3;
	  glgrpANChan.marginBottom = 3;
	  glgrpANChan.horizontalSpacing = 20;
	  grpANChan.setLayout(glgrpANChan); 
	  toolkit.adapt(grpANChan);
	  // The check boxes get no text here; initializeUI binds them to options Ch0 to Ch5 through
	  // the item "Use".
	  chkAIN0 = new Button(grpANChan, SWT.CHECK);
	  toolkit.adapt(chkAIN0, true, true);
	  chkAIN1 = new Button(grpANChan, SWT.CHECK);
	  toolkit.adapt(chkAIN1, true, true);
	  chkAIN2 = new Button(grpANChan, SWT.CHECK);
	  toolkit.adapt(chkAIN2, true, true);
	  chkAIN3 = new Button(grpANChan, SWT.CHECK);
	  toolkit.adapt(chkAIN3, true, true);
	  chkAIN4 = new Button(grpANChan, SWT.CHECK);
	  toolkit.adapt(chkAIN4, true, true);
	  chkAIN5 = new Button(grpANChan, SWT.CHECK);
	  toolkit.adapt(chkAIN5, true, true);
 }

    protected void createGrpSrtTrg() {
        grpTrigger = new Group(inbasiccomposite, SWT.NONE);       
        grpTrigger.setText(Messages.grpTrigger);
        grpTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Three columns put the trigger label, its combo and the note label on one row.
        GridLayout glgrpTrigger = new GridLayout(3, false);
        glgrpTrigger.marginTop = 3;
        glgrpTrigger.marginBottom = 3;
        glgrpTrigger.horizontalSpacing = 20;
        grpTrigger.setLayout(glgrpTrigger);
      
        lblTrigger = new Label(grpTrigger, SWT.NONE);
        GridData gdlblTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The label takes the shared first-column width, so the trigger combo starts at the same x
        // as the combos in the clock and voltage detection groups.
        gdlblTrigger.widthHint = column1st;
        lblTrigger.setLayoutData(gdlblTrigger);
       
       
        toolkit.adapt(lblTrigger, true, true);
        cmbTrigger = new Combo(grpTrigger, SWT.READ_ONLY);
        GridData gdcmbTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTrigger.widthHint = comboboxlength;
        cmbTrigger.setLayoutData(gdcmbTrigger);
        
       
        toolkit.adapt(cmbTrigger, true, true);
        lblNote = new Label(grpTrigger, SWT.NONE);
        toolkit.adapt(lblNote, true, true);
        // The note label is created hidden; under GridLayout it still holds its cell but shows
        // nothing until other code makes it visible.
        lblNote.setVisible(false);
        lblNote.setForeground(SWTResourceManager.getColor(36));
    }
 
    
    protected void createGrpOptVoltage() {
	  grpOptVoltage= new Group(inbasiccomposite, SWT.NONE);
	  grpOptVoltage.setText(Messages.grpOptVoltage);	
	  grpOptVoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));    
	  toolkit.adapt(grpOptVoltage);
	  toolkit.paintBordersFor(grpOptVoltage);
	
	  // Two columns place the two voltage radios side by side; the first is widened to column1st
	  // so the second lines up with the second radio of the operation mode group.
	  GridLayout glgrpOptVoltage =new GridLayout(2, false);
	  glgrpOptVoltage.horizontalSpacing = 20;
	  grpOptVoltage.setLayout(glgrpOptVoltage);
	  
	  // Both radios have grpOptVoltage as parent, so SWT keeps at most one of them selected.
	  rdoVoltage36to55 = new Button(grpOptVoltage, SWT.RADIO);
	  GridData gdrdoVoltage36to55 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	  gdrdoVoltage36to55.widthHint = column1st;
	  rdoVoltage36to55.setLayoutData(gdrdoVoltage36to55);
	  
	  toolkit.adapt(rdoVoltage36to55, true, true);
	  rdoVoltage27to55 = new Button(grpOptVoltage, SWT.RADIO);
	  toolkit.adapt(rdoVoltage27to55, true, true);
      
       
   }
    
    private void createGrpOptMode() {
        grpOptMode = new Group(inbasiccomposite, SWT.NONE);
        grpOptMode.setText(Messages.grpOptMode);	
        grpOptMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));    
        toolkit.adapt(grpOptMode);
        toolkit.paintBordersFor(grpOptMode);
      
        GridLayout glgrpOptMode = new GridLayout(2, false);
        glgrpOptMode.horizontalSpacing = 20;
        grpOptMode.setLayout(glgrpOptMode);
       
        // As with the voltage radios, sharing grpOptMode as parent makes Normal and LowPower
        // mutually exclusive, and the column1st hint aligns the second radio with the voltage
        // group.
        rdoNormal = new Button(grpOptMode, SWT.RADIO);
        GridData gdrdoNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoNormal.widthHint = column1st;
        rdoNormal.setLayoutData(gdrdoNormal);
        
        toolkit.adapt(rdoNormal, true, true);
        rdoLP = new Button(grpOptMode, SWT.RADIO);
        toolkit.adapt(rdoLP, true, true);
      
        
    }
    
    private void createGrpOptClk() {
       
        grpOptClk = new Group(inbasiccomposite, SWT.NONE);
        grpOptClk.setText(Messages.grpOptClk);	
        grpOptClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));       
        // Four columns: clock label, clock combo, read-only frequency text and the "(MHz)" unit
        // label on one row.
        GridLayout glgrpOptClk = new GridLayout(4, false);
        glgrpOptClk.horizontalSpacing = 20;
        grpOptClk.setLayout(glgrpOptClk);  
        toolkit.adapt(grpOptClk);
        
        lblOptClk = new Label(grpOptClk, SWT.NONE);
        
        GridData gdlblOptClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOptClk.widthHint = column1st;
        lblOptClk.setLayoutData(gdlblOptClk);
        toolkit.adapt(lblOptClk, true, true);
      
        
        cmbOptClk = new Combo(grpOptClk, SWT.READ_ONLY);
        GridData gdcmbOptClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbOptClk.widthHint = comboboxlength;
        cmbOptClk.setLayoutData(gdcmbOptClk);
        toolkit.adapt(cmbOptClk);
        toolkit.paintBordersFor(cmbOptClk);
       
        
        txtFreq = new Text(grpOptClk, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtFreq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The frequency box is 80 pixels narrower than a combo; for example a measured
        // comboboxlength of 200 gives a width hint of 120.
        gdtxtFreq.widthHint = comboboxlength - 80;
        txtFreq.setLayoutData(gdtxtFreq);
        lblmhz = new Label(grpOptClk, SWT.NONE);
        toolkit.adapt(lblmhz, true, true);
        lblmhz.setText("(MHz)");
        lblcaution = new Label(grpOptClk, SWT.NONE);
        toolkit.adapt(lblcaution, true, true);
        // Spanning all four columns puts the caution message on its own row under the clock
        // selection.
        lblcaution.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        lblcaution.setText(Messages.grpNormalCauMess);
    }
    
    protected void createGrpInt() {
        grpInterrupt = new Group(inbasiccomposite, SWT.NONE);
        
        grpInterrupt.setText(Messages.grpInterrupt);
        grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpInterrupt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        toolkit.adapt(grpInterrupt);
        // Three columns lay out each interrupt as check box, right-aligned priority label and
        // priority combo, which gives two rows: the conversion end interrupt first and then the
        // scan end interrupt.
        GridLayout glgrpInterrupt = new GridLayout(3, false);
        glgrpInterrupt.marginBottom = 3;
        glgrpInterrupt.marginTop = 3;
        glgrpInterrupt.horizontalSpacing = 20;
        grpInterrupt.setLayout(glgrpInterrupt);
        
        chkADI = new Button(grpInterrupt, SWT.CHECK);
        // This selected state only holds until the EnADI binding is set up in initializeUI.
        chkADI.setSelection(true);
  
        toolkit.adapt(chkADI, true, true);

        lblADIPrty = new Label(grpInterrupt, SWT.NONE);
        lblADIPrty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        toolkit.adapt(lblADIPrty, true, true);

        cmbADIPrty = new Combo(grpInterrupt, SWT.READ_ONLY);
        // Only this priority combo grabs extra width; cmbSCANENDIPrty gets no layout data and so
        // keeps its default size.
        cmbADIPrty.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        toolkit.adapt(cmbADIPrty);
       
        btnSCANENDI = new Button(grpInterrupt, SWT.CHECK);
        toolkit.adapt(btnSCANENDI, true, true); 
       
        lblSCANENDIPrty = new Label(grpInterrupt, SWT.NONE);
        // This label gets a fixed text here and is also bound to SCANENDPrty in initializeUI.
        lblSCANENDIPrty.setText("Priority");
        lblSCANENDIPrty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        toolkit.adapt(lblSCANENDIPrty, true, true);
        
        cmbSCANENDIPrty = new Combo(grpInterrupt, SWT.READ_ONLY);
        toolkit.adapt(cmbSCANENDIPrty);
        toolkit.paintBordersFor(cmbSCANENDIPrty);
      
           
    }

    protected void createAdvanceSetion() {
        advanceSect = toolkit.createSection(basicbody, Section.EXPANDED | Section.TITLE_BAR | Section.TWISTIE);
        advanceSect.setText(Messages.advanceSection);
        advanceSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        inadvancecomposite = new Composite(advanceSect, SWT.NONE);
        toolkit.adapt(inadvancecomposite);
        advanceSect.setClient(inadvancecomposite);
        // Subgroups are added in display order: internal sync, voltage detection, then the
        // per-channel tab folder.
        inadvancecomposite.setLayout(new GridLayout(1, false));
        createGrpIntSync();
        createGrpVolDet();
        createGrpChanDetail();
    }
   
    
    protected void createGrpChanDetail() {
	  
	  grpChanDetail = new Group(inadvancecomposite, SWT.NONE);
	  grpChanDetail.setText(Messages.grpChanDetail);
	  GridLayout glgrpChanDetail = new GridLayout(1, false);
	  glgrpChanDetail.marginTop = 5;
	  glgrpChanDetail.marginBottom = 5;
	  // With marginWidth and marginHeight at zero, only marginTop and marginBottom apply, leaving
	  // 5 pixels above and below the tab folder and none at the sides.
	  glgrpChanDetail.marginWidth = 0;
	  glgrpChanDetail.horizontalSpacing = 20;
	  glgrpChanDetail.marginHeight = 0;
	  grpChanDetail.setLayout(glgrpChanDetail);
	  grpChanDetail.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
      toolkit.adapt(grpChanDetail);
      toolkit.paintBordersFor(grpChanDetail);
      tabFolder = new TabFolder(grpChanDetail, SWT.NONE);
      GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
      // Because the group has no side margin, this 3 pixel indent is what keeps the tab folder off
      // the group's left edge.
      gdtabFolder.horizontalIndent = 3;
      tabFolder.setLayoutData(gdtabFolder);
      toolkit.adapt(tabFolder);
      toolkit.paintBordersFor(tabFolder);
     
  }   

    
    protected void createGrpIntSync() {
        grpInterSync = new Group(inadvancecomposite, SWT.NONE);
        grpInterSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpInterSync.setText(Messages.grpInterSync);
        toolkit.adapt(grpInterSync);
        toolkit.paintBordersFor(grpInterSync);
      
        GridLayout glgrpInterSync = new GridLayout(1, false);
        glgrpInterSync.horizontalSpacing = 20;
        grpInterSync.setLayout(glgrpInterSync);
       
        chkIntSync = new Button(grpInterSync, SWT.CHECK);
        toolkit.adapt(chkIntSync, true, true);
    }
  
    
    protected void createGrpVolDet() {
         grpVoltDetect = new Group(inadvancecomposite, SWT.NONE);
        
        grpVoltDetect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpVoltDetect.setText(Messages.grpVoltDetect);
        
        toolkit.adapt(grpVoltDetect);
        toolkit.paintBordersFor(grpVoltDetect);
        
        // Each check box spans both columns and so takes a full row, while each charge label and
        // combo share a row, giving the order reference detection, positive disconnection,
        // positive charge, negative disconnection, negative charge, then the two input detection
        // boxes.
        GridLayout gl_grpVoltDetect = new GridLayout(2, false);
        gl_grpVoltDetect.horizontalSpacing = 20;
        grpVoltDetect.setLayout(gl_grpVoltDetect);
        
        chkVolDetRef = new Button(grpVoltDetect, SWT.CHECK);    
        chkVolDetRef.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
       
        
        chkDisDetRefPos = new Button(grpVoltDetect, SWT.CHECK);    
        chkDisDetRefPos.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        
        lblChargeRefPos = new Label(grpVoltDetect, SWT.NONE);          
        GridData gdlblChargeRefPos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The charge labels use the shared first-column width, so their combos line up with the
        // combos in the basic section.
        gdlblChargeRefPos.widthHint = column1st;
        lblChargeRefPos.setLayoutData(gdlblChargeRefPos);
       
        toolkit.adapt(lblChargeRefPos, true, true);
        
        cmbChargeRefPos = new Combo(grpVoltDetect, SWT.READ_ONLY);
        GridData gdcmbChargeRefPos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbChargeRefPos.widthHint = comboboxlength;
        cmbChargeRefPos.setLayoutData(gdcmbChargeRefPos);
       
        toolkit.adapt(cmbChargeRefPos);
        toolkit.paintBordersFor(cmbChargeRefPos);
      
       
        chkDisDetRefNeg = new Button(grpVoltDetect, SWT.CHECK);      
        chkDisDetRefNeg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
       
        
         lblChargeRefNeg = new Label(grpVoltDetect, SWT.NONE);         
        GridData gdlblChargeRefNeg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblChargeRefNeg.widthHint = column1st;
        lblChargeRefNeg.setLayoutData(gdlblChargeRefNeg);
       
        toolkit.adapt(lblChargeRefNeg, true, true);
        
        cmbChargeRefNeg = new Combo(grpVoltDetect, SWT.READ_ONLY);        
        GridData gdcmbChargeRefNeg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbChargeRefNeg.widthHint = comboboxlength;
        cmbChargeRefNeg.setLayoutData(gdcmbChargeRefNeg);
      
        toolkit.adapt(cmbChargeRefNeg);
        toolkit.paintBordersFor(cmbChargeRefNeg); 
      
    
        chkVolDetInPos = new Button(grpVoltDetect, SWT.CHECK);    
        chkVolDetInPos.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        
        
        chkVolDetInNeg = new Button(grpVoltDetect, SWT.CHECK);    
        chkVolDetInNeg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
      	         
    }
   
    @Override
    public CompositePreference getPreference() {
        // Only the expanded state of the two sections is saved; the keys "basic" and "advance"
        // must match the ones read in setPreference.
        CompositePreference preference = new CompositePreference();
        preference.putBoolean("basic", basicSect.isExpanded());
        preference.putBoolean("advance", advanceSect.isExpanded());
        return preference;
    }

    @Override
    public void setPreference(CompositePreference preference) {
        // Restores what getPreference stored; both sections must already exist, and the
        // constructor creates them.
        basicSect.setExpanded(preference.getBoolean("basic"));
        advanceSect.setExpanded(preference.getBoolean("advance"));
    }

    @Override
    protected void deinitializeOption() {
    }

    protected void deinitializeUI() {
    }

    @Override
    protected void initializeOption() {
        // The option source comes from the allocatable's adapter and is kept in options for every
        // binding made in initializeUI.
        options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    }

    @Override
    protected void initializeUI() {
    	// Channel tabs are built first, so each channel's own composite exists before the rest of
    	// the page is bound.
    	addSubItem();
      
        // The label and the text are both bound to OptClk; the label and combo pairs below also
        // share one option each, so renaming an option key means changing every call that uses it.
        new LabelBindingOption(lblOptClk, options.getOption("OptClk"));  	
        new TextTextBindingToOptionActualValue(txtFreq, options.getOption("OptClk")); 
        Constants.checkButtonBindingItem(chkAIN0, options.getOption("Ch0"), "Use");
        Constants.checkButtonBindingItem(chkAIN1, options.getOption("Ch1"), "Use");
        Constants.checkButtonBindingItem(chkAIN2, options.getOption("Ch2"), "Use");
        Constants.checkButtonBindingItem(chkAIN3, options.getOption("Ch3"), "Use");
        Constants.checkButtonBindingItem(chkAIN4, options.getOption("Ch4"), "Use");
        Constants.checkButtonBindingItem(chkAIN5, options.getOption("Ch5"), "Use");   
        new LabelBindingOption(lblTrigger, options.getOption("SrtTrgg"));  	
        new ComboBindingOption(cmbTrigger, options.getOption("SrtTrgg")); 
        new ComboBindingOption(cmbOptClk, options.getOption("OptClk"));
           
        // The voltage radios are bound only when the source provides OptVoltage; otherwise they
        // stay unbound.
        if (options.getOption("OptVoltage")!=null)
        {
        Constants.radioButtonBindingItem(rdoVoltage36to55, options.getOption("OptVoltage"), "Vlt36to55");
        Constants.radioButtonBindingItem(rdoVoltage27to55, options.getOption("OptVoltage"), "Vlt27to55");
        }
        // The two radios bind to different items, "Normal" and "LowPower", of the same OptMode
        // option.
        Constants.radioButtonBindingItem(rdoNormal, options.getOption("OptMode"), "Normal");  
        Constants.radioButtonBindingItem(rdoLP, options.getOption("OptMode"), "LowPower");  
        Constants.checkButtonBindingItem(btnSCANENDI, options.getOption("EnSCANEND"), "Use"); 
        Constants.checkButtonBindingItem(chkADI, options.getOption("EnADI"), "Use");
        
        // The caution label binding is made only when OptMode exists, while the radio bindings
        // just above are made in either case.
        if(options.getOption("OptMode")!=null)
        {
        new LabelCautionBindingOption(lblcaution, options.getOption("OptMode"));
        
        }
        
      
        new LabelBindingOption(lblADIPrty, options.getOption("ADIPrty"));
	  	
	  	new ComboBindingOption(cmbADIPrty, options.getOption("ADIPrty"));
	  	
	    new LabelBindingOption(lblSCANENDIPrty, options.getOption("SCANENDPrty"));
	     
	  	new ComboBindingOption(cmbSCANENDIPrty, options.getOption("SCANENDPrty"));
        
        Constants.checkButtonBindingItem(chkIntSync, options.getOption("EnSync"), "Use");       
        Constants.checkButtonBindingItem(chkVolDetRef, options.getOption("EnVolDetRef"), "Use");         
        Constants.checkButtonBindingItem(chkDisDetRefPos, options.getOption("EnDisDetRefPos"), "Use");        
        new LabelBindingOption(lblChargeRefPos, options.getOption("ChargeRefPos"));        
        new ComboBindingOption(cmbChargeRefPos, options.getOption("ChargeRefPos"));
	
        Constants.checkButtonBindingItem(chkDisDetRefNeg, options.getOption("EnDisDetRefNeg"), "Use");         
        new LabelBindingOption(lblChargeRefNeg, options.getOption("ChargeRefNeg")); 
        new ComboBindingOption(cmbChargeRefNeg, options.getOption("ChargeRefNeg"));
        
        Constants.checkButtonBindingItem(chkVolDetInPos, options.getOption("EnVolDetInPos"), "Use");
         Constants.checkButtonBindingItem(chkVolDetInNeg, options.getOption("EnVolDetInNeg"), "Use");
        
       
    }

    protected void addSubItem() {
        // With subItemNum at 6 this passes "0" through "5", creating the tabs in that order.
        for (int i = 0; i < subItemNum; i++) {
            createSubChanComposite(Integer.toString(i));
        }
    }

    protected void createSubChanComposite(String index) {
        // The composite is created first and attached to the tab with setControl at the end, so
        // the tab shows it when selected.
        Composite tempCompo = new Composite(tabFolder, SWT.NONE);
        TabItem newitem = new TabItem(tabFolder, SWT.NONE);
        newitem.setText(Messages.chan + " " + index);
        subTabs.put(index, newitem);
        GridLayout glComPORTn = new GridLayout(1, false);
        tempCompo.setLayout(glComPORTn);
        // The child is looked up as DSADChan followed by the index, so index "3" finds DSADChan3.
        Allocatable child = getAllocatable().getChild("DSADChan" + index);
        ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
        // Only a source of type SSMDSADChanCompositeSource builds the channel content; with any
        // other source the tab still exists but holds an empty composite.
        if (guiSource instanceof SSMDSADChanCompositeSource) {
        	
            guiSource.createComposite(tempCompo, 0);
         
        }
        newitem.setControl(tempCompo);
        // The tab and its composite are stored under the same index, so other code can reach a
        // channel's widgets by its number.
        subComposite.put(index, tempCompo);
    }
}
