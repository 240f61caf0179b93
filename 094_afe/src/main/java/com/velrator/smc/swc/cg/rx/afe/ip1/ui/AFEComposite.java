package com.velrator.smc.swc.cg.rx.afe.ip1.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.AFEPlugin;
import com.velrator.smc.swc.cg.rx.afe.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.osgi.framework.Bundle;

/**
 * Composite with two tabs: the AFE settings and a pin view. The constructor builds the widgets.
 * initializeOption and then initializeUI bind them to the allocatable's options.
 */
public class AFEComposite extends AbstractComposite {

    /** Low Voltage Detect Check Label */
    protected String firstColWidthStr = Messages.chkEnLVDET0;

    /** First Colum Minimum Width */
    protected int firstColWidth = 250;

    /** Operation Mode Item Label */
    protected Label lblOpMd;

    /** Operation Mode Item ComboBox */
    protected Combo cmbOpMd;

    /** Extended External Current Item Label */
    protected Label lblCurrent;

    /** Extended External Current Item ComboBox */
    protected Combo cmbCurrent;

    /** Extended External Current IEXC0 Pin Item Label */
    protected Label lblIEXC0Pin;

    /** Extended External Current IEXC1 Pin Item Label */
    protected Label lblIEXC1Pin;

    /** Extended External Current IEXC0 Pin Item ComboBox */
    protected Combo cmbIEXC0Pin;

    /** Extended External Current IEXC2 Pin Item Label */
    protected Label lblIEXC2Pin;

    /** Extended External Current IEXC3 Pin Item Label */
    protected Label lblIEXC3Pin;

    /** Input Bias Voltage Enable Check Button */
    protected Button chkEnBiaVol;

    /** Low Voltage Switch Group  */
    protected Group grpLowSW;

    /** Low Voltage Switch Enable Check Button */
    protected Button chkLowCir;

    /** Extended External Current Check Button */
    protected Button chkExtCurt;

    /** Note Group */
    protected Group grpNtSetting;

    /** Input Bias Voltage Group */
    protected Group grpBisOutSetting;

    /** Input Bias Voltage AIN0 Check Button */
    protected Button chkAIN0Pin;

    /** Input Bias Voltage AIN1 Check Button */
    protected Button chkAIN1Pin;

    /** Input Bias Voltage AIN2 Check Button */
    protected Button chkAIN2Pin;

    /** Input Bias Voltage AIN3 Check Button */
    protected Button chkAIN3Pin;

    /** Input Bias Voltage AIN4 Check Button */
    protected Button chkAIN4Pin;

    /** Input Bias Voltage AIN5 Check Button */
    protected Button chkAIN5Pin;

    /** Input Bias Voltage AIN6 Check Button */
    protected Button chkAIN6Pin;

    /** Input Bias Voltage AIN7 Check Button */
    protected Button chkAIN7Pin;

    /** Input Bias Voltage AIN8 Check Button */
    protected Button chkAIN8Pin;

    /** Input Bias Voltage AIN9 Check Button */
    protected Button chkAIN9Pin;

    /** Input Bias Voltage AIN10 Check Button */
    protected Button chkAIN10Pin;

    /** Input Bias Voltage AIN11 Check Button */
    protected Button chkAIN11Pin;

    /** Detected Voltage 0  Item ComboBox*/
    protected Combo cmbDetVol0;

    /** Extended External Current IEXC1 Pin Item ComboBox*/
    protected Combo cmbIEXC1Pin;

    /** Extended External Current IEXC2 Pin Item ComboBox*/
    protected Combo cmbIEXC2Pin;

    /** Low Voltage Detect0 Enalbe Check Button */
    protected Button chkLVDET0;

    /** Low Voltage Detect1 Enalbe Check Button */
    protected Button chkLVDET1;

    /** Low Voltage Detect Detected Voltage0 Item Label */
    protected Label lblDetVol0;

    /** Low Voltage Detect Detected Voltage1 Item Label */
    protected Label lblDetVol1;

    /** Extended External Current IEXC0 Pin Check Button */
    protected Button chkIEXC0;

    /** Extended External Current IEXC1 Pin Check Button */
    protected Button chkIEXC1;

    /** Extended External Current IEXC2 Pin Check Button */
    protected Button chkIEXC2;

    /** Detected Voltage 1  Item ComboBox*/
    protected Combo cmbDetVol1;

    /** Extended External Current IEXC3 Pin Item ComboBox*/
    protected Combo cmbIEXC3Pin;

    /** Extended External Current IEXC3 Pin Check Button */
    protected Button chkIEXC3;
    
    /** Enable Analog Input Bias Output function option */
    protected IOption optEnVBIAS;

    /** Enable Extended External Current function option */
    protected IOption optEnIEXC;
    
    /** Enable Low-Power Switch function option     */
    protected IOption optEnLSW;
    
    /** Enable Voltage detection function option  */
    protected IOption optEnVDET;
    
    /** Enable Analog Input AIN0 ~ AIN11  function options */
    protected IOption optEnAIN0, optEnAIN1, optEnAIN2, optEnAIN3, optEnAIN4, optEnAIN5, optEnAIN6, 
                                          optEnAIN7, optEnAIN8, optEnAIN9, optEnAIN10, optEnAIN11;
    
    /** Extended External Current operation mode option */
    protected IOption optMode;
    
    /** Extended External Current constant-current-value option */
    protected IOption optCurrent;
    
    /** Extended External Current Pin Assign  options OptIEXC0,OptIEXC1,OptIEXC2,OptIEXC3 */
    protected IOption optIEXC0, optEnIEXC0DET;
    /**
     * Each IEXC channel has a pair of options: a pin assignment and a detect enable.
     */
    protected IOption optIEXC1, optEnIEXC1DET;
    protected IOption optIEXC2, optEnIEXC2DET;
    protected IOption optIEXC3, optEnIEXC3DET;
    
    /** Low Voltage Detect0 Enable option*/
    protected IOption optEnLVDET0;
    
    /** Voltage Detect Level0 option */
    protected IOption optVolLev0;
        
    /** Low Voltage Detect1 Enable option*/
    protected IOption optEnLVDET1;
        
    /** Voltage Detect Level1 option */
    protected IOption optVolLev1;

    
    /** The Pin Count **/   
    protected int pinCount;
    
    /** Note Label */
    protected Label lblNote;

    /** Input Bias Voltage Note Label */
    protected Label lblBiaNt;

    /** Extended External Current Note Label */
    protected Label lblCurrtNt;

    /** Tab Folder */
    protected TabFolder tabFolder;
    
    /** Tab Folder Layout Data */
    protected GridData gdtabFolder;
    
    /** AFE Setting Tab */
    protected TabItem tabAfe;
    
    /** AFE Setting Tab Composite */
    protected Composite comAfe;
    
    /** Pin View Tab */
    protected TabItem tabPin;
    
    /** Pin View Tab Composite */
    protected Composite comPin;
    
    /** Pin Controller **/
    protected AbstractPinController pinController;
    
    /** Current Project **/
    protected ISMCProject project;
    
    /**
    * @brief Creates the AFE setting and pin view tabs.
    */
    public AFEComposite(Composite parent, int style, Allocatable allocatable) {
        super(parent, style);
        
        // Initialize Layout
        setLayout(new GridLayout(1, false));
        
        // Measure the widest first-column text to size the first column
        Button chk = new Button(this, SWT.CHECK);
        // Subclass field initializers run after this constructor returns, so a value given to
        // firstColWidthStr there is not used for this measurement.
        chk.setText(this.firstColWidthStr);
        // The check button exists only to measure its text. Its preferred width plus 20 pixels of
        // padding becomes the first column width, so a text measuring 180 pixels gives a width of
        // 200. It is disposed at once so it never takes a cell in this composite's one-column
        // layout.
        this.firstColWidth = chk.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 20;
        chk.dispose();

        // Create Tab Folder
        tabFolder = new TabFolder(this, SWT.NONE);
        // The size hints are filled in by createAfePinTab, and the layout data is applied to
        // tabFolder only at the end of that method.
        gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

        // The project must be set before either tab is built, because loadPinView reads it to find
        // the device group.
        project = allocatable.getProject();
        
        // Create Code Generation Composite
        createAfeSettingTab();

        // Create Pin View Composite
        createAfePinTab();
    }

    /**
     * Create Pin View Tab
     */
    protected void createAfePinTab() {
        // Create Tab
        tabPin = new TabItem(tabFolder, SWT.NONE);
        tabPin.setText(Messages.tabPin);

        // tab composite
        comPin = new Composite(tabFolder, SWT.NONE);
        comPin.setLayout(new GridLayout(1, false));
        comPin.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        tabPin.setControl(comPin);

        // FXCanvas
        SMCFXCanvas fxCanvas = new SMCFXCanvas(comPin, SWT.NONE) {
            @Override
            public Point computeSize(int wHint, int hHint, boolean changed) {
                // The canvas reports the hints it is given as its preferred size. Its FX content
                // therefore never drives the layout; the tab folder size comes only from
                // gdtabFolder.
                return new Point(wHint, hHint);
            }
        };
        fxCanvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Load Pin View
        Pane pinView = loadPinView(fxCanvas);

        // The 5 pixel margin applies only to the pin view. For a view 600 wide and a settings tab
        // 450 wide, widthHint becomes 605. For a view 400 wide and a settings tab 450 wide,
        // widthHint stays 450.
        int viewWidth = (int) pinView.getWidth() + 5;
        // The settings tab must already be built here, which is why the constructor creates it
        // before this tab. The folder is sized to fit the larger of the two tabs.
        int comWidth = comAfe.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        gdtabFolder.widthHint = viewWidth > comWidth ? viewWidth : comWidth;
        
        int viewHeight = (int) pinView.getHeight() + 5;
        int comHeight = comAfe.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
        gdtabFolder.heightHint = viewHeight > comHeight ? viewHeight : comHeight;
        tabFolder.setLayoutData(gdtabFolder);
    }

    /**
     * Load Pin Mapping View
     * @param fxCanvas
     */
    protected Pane loadPinView(SMCFXCanvas fxCanvas) {
        try {
            // load pin view
            String device = AFEConstants.getPlatform(project).getGroup();
            // For device group G the entry read is resource/PinData/G/PinView.fxml inside the
            // named bundle.
            String fxmlPath = "resource/PinData/" + device + "/PinView.fxml"; //$NON-NLS-1$ //$NON-NLS-2$
            // Any exception in this block is logged and turned into a null return. That includes a
            // missing bundle, a bad FXML file or a controller that is not an
            // AbstractPinController.
            Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.afe"); //$NON-NLS-1$
            URL fileURL = bundle.getEntry(fxmlPath);

            // If this device group has no pin view file, null is returned without logging
            // anything.
            if (fileURL == null)
                return null;

            FXMLLoader fxmlLoader = new FXMLLoader(fileURL);
            // The fx:controller class lies in this bundle, which the context class loader does not see.
            fxmlLoader.setClassLoader(getClass().getClassLoader());
            // load must run before getController, since the loader creates the controller while
            // loading.
            Parent fxRoot = (Parent)fxmlLoader.load();

            // Create Scene
            Scene scene = new Scene(fxRoot);
            fxCanvas.setScene(scene);

            // Bind Pin View Controller
            pinController = (AbstractPinController)fxmlLoader.getController();

            // The FXML root must be a Pane. If it is not, the exception is caught below and null
            // is returned, even though the scene and pinController are already set by then.
            return (Pane)fxRoot;
        } catch (Exception e) {
            AFEPlugin.logException(e);
        }

        return null;
    }

    /**
     * Create AFE Code Generation Tab
     */
    protected void createAfeSettingTab() {

        // Create Tab
        tabAfe = new TabItem(tabFolder, SWT.NONE);
        tabAfe.setText(Messages.tabAfe);

        // tab composite
        comAfe = new Composite(tabFolder, SWT.NONE);

        GridLayout glComAfe = new GridLayout(1, false);
        glComAfe.verticalSpacing = 0;
        glComAfe.marginRight = 10;
        glComAfe.marginTop = 2;
        glComAfe.marginBottom = 10;
        glComAfe.marginLeft = 5;
        glComAfe.horizontalSpacing = 0;
        comAfe.setLayout(glComAfe);

        // The tab fills sideways but does not grab extra height.
        comAfe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        tabAfe.setControl(comAfe);

        // Create Note Group
        grpNtSetting = new Group(comAfe, SWT.NONE);
        grpNtSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpNtSetting.setLayout(new GridLayout(1, false));
        grpNtSetting.setText(Messages.grpNote);

        // Note Label
        lblNote = new Label(grpNtSetting, SWT.NONE);
        lblNote.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        lblNote.setForeground(lblNote.getDisplay().getSystemColor(36));
        lblNote.setText(Messages.lblPinNote);

        // Create Input Bias Voltage Enable Output Group
        grpBisOutSetting = new Group(comAfe, SWT.NONE);

        // Cells fill row by row in creation order. The first row holds the enable check and the
        // note. AIN0 to AIN11 then fill six rows of two, so reordering these lines moves the pins.
        GridLayout glgrpBisOutSetting = new GridLayout(2, false);
        glgrpBisOutSetting.verticalSpacing = 7;
        glgrpBisOutSetting.horizontalSpacing = 20;
        glgrpBisOutSetting.marginTop = 5;
        glgrpBisOutSetting.marginBottom = 5;
        grpBisOutSetting.setLayout(glgrpBisOutSetting);

        grpBisOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpBisOutSetting.setText(Messages.grpBisOutSetting);

        // Input Bias Voltage Enable Check Button
        chkEnBiaVol = new Button(grpBisOutSetting, SWT.CHECK);
        GridData gdchkEnBiaVol = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Only the first row gets the width hint. A GridLayout column is as wide as its widest
        // cell, so this one hint sets the column. Using firstColWidth in every group lines the
        // columns up across the groups.
        gdchkEnBiaVol.widthHint = firstColWidth;
        chkEnBiaVol.setLayoutData(gdchkEnBiaVol);

        // Input Bias Voltage Note Label
        lblBiaNt = new Label(grpBisOutSetting, SWT.NONE);

        // Input Bias Voltage AIN0 Check Button
        chkAIN0Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN1 Check Button
        chkAIN1Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN2 Check Button
        chkAIN2Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN3 Check Button
        chkAIN3Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN4 Check Button
        chkAIN4Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN5 Check Button
        chkAIN5Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN6 Check Button
        chkAIN6Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN7 Check Button
        chkAIN7Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN8 Check Button
        chkAIN8Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN9 Check Button
        chkAIN9Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN10 Check Button
        chkAIN10Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Input Bias Voltage AIN11 Check Button
        chkAIN11Pin = new Button(grpBisOutSetting, SWT.CHECK);

        // Create Extended External Current Group
        createExtCurtSetting();

        // Create Low-Voltage Detection Group
        Group grpLowVoltage = new Group(comAfe, SWT.NONE);
        GridLayout glgrpLowVoltage = new GridLayout(2, false);
        glgrpLowVoltage.verticalSpacing = 7;
        glgrpLowVoltage.horizontalSpacing = 20;
        glgrpLowVoltage.marginTop = 5;
        glgrpLowVoltage.marginBottom = 5;
        grpLowVoltage.setLayout(glgrpLowVoltage);

        grpLowVoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpLowVoltage.setText(Messages.grpLowVolSetting);

        // Low Voltage Detect0 Check Button
        chkLVDET0 = new Button(grpLowVoltage, SWT.CHECK);
        // The check spans both columns, so its label and combo start on the next row.
        chkLVDET0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // Low Voltage Detected Voltage0 Label
        lblDetVol0 = new Label(grpLowVoltage, SWT.NONE);
        GridData gdlblDetVol0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // This gives the same first-column width as the bias and current groups, so the combos
        // line up.
        gdlblDetVol0.widthHint = firstColWidth;
        lblDetVol0.setLayoutData(gdlblDetVol0);

        // Low Voltage Detected Voltage0 ComboBox
        cmbDetVol0 = new Combo(grpLowVoltage, SWT.READ_ONLY);
        cmbDetVol0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Low Voltage Detect1 Check Button
        chkLVDET1 = new Button(grpLowVoltage, SWT.CHECK);
        chkLVDET1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // Low Voltage Detected Voltage1 Label
        lblDetVol1 = new Label(grpLowVoltage, SWT.NONE);
        lblDetVol1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Low Voltage Detected Voltage1 ComboBox
        cmbDetVol1 = new Combo(grpLowVoltage, SWT.READ_ONLY);
        cmbDetVol1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Create Low Voltage Switch Group
        grpLowSW = new Group(comAfe, SWT.NONE);

        GridLayout glgrpLowSW = new GridLayout(1, false);
        glgrpLowSW.verticalSpacing = 7;
        glgrpLowSW.marginTop = 5;
        glgrpLowSW.marginBottom = 5;
        grpLowSW.setLayout(glgrpLowSW);

        grpLowSW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpLowSW.setText(Messages.grpLowSwtSetting);

        // Low Voltage Switch Enable Check Button
        chkLowCir = new Button(grpLowSW, SWT.CHECK);
    }

    /*
     * Create Extended External Current Group
     */
    protected void createExtCurtSetting() {
        // Create Extended External Current Group
        Group grpExtCurtSetting = new Group(comAfe, SWT.NONE);

        GridLayout glgrpExtCurtSetting = new GridLayout(2, false);
        glgrpExtCurtSetting.verticalSpacing = 7;
        glgrpExtCurtSetting.horizontalSpacing = 20;
        glgrpExtCurtSetting.marginTop = 5;
        glgrpExtCurtSetting.marginBottom = 5;
        grpExtCurtSetting.setLayout(glgrpExtCurtSetting);

        grpExtCurtSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpExtCurtSetting.setText(Messages.grpExtCurtSetting);

        // Extended External Current Check Button
        chkExtCurt = new Button(grpExtCurtSetting, SWT.CHECK);
        // The enable check spans both columns. The pairs that follow are label-and-combo rows,
        // each followed by a full-width detect check.
        chkExtCurt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // Operation Mode Label
        lblOpMd = new Label(grpExtCurtSetting, SWT.NONE);
        GridData gdlblOpMd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The first-column width hint again, keeping the operation mode combo aligned with the
        // other groups.
        gdlblOpMd.widthHint = firstColWidth;
        lblOpMd.setLayoutData(gdlblOpMd);

        // Operation Mode ComboBox
        cmbOpMd = new Combo(grpExtCurtSetting, SWT.READ_ONLY);

        // Extended External Current Label
        lblCurrent = new Label(grpExtCurtSetting, SWT.NONE);
        lblCurrent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current ComboBox
        cmbCurrent = new Combo(grpExtCurtSetting, SWT.READ_ONLY);
        cmbCurrent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC0 Pin Label
        lblIEXC0Pin = new Label(grpExtCurtSetting, SWT.NONE);
        lblIEXC0Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC0 Pin ComboBox
        cmbIEXC0Pin = new Combo(grpExtCurtSetting, SWT.READ_ONLY);
        cmbIEXC0Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC0 Pin Check Button
        chkIEXC0 = new Button(grpExtCurtSetting, SWT.CHECK);
        // Each detect check spans both columns, under the pin combo it belongs to.
        chkIEXC0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // Extended External Current IEXC1 Pin Label
        lblIEXC1Pin = new Label(grpExtCurtSetting, SWT.NONE);
        lblIEXC1Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC1 Pin ComboBox
        cmbIEXC1Pin = new Combo(grpExtCurtSetting, SWT.READ_ONLY);
        cmbIEXC1Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC1 Pin Check Button
        chkIEXC1 = new Button(grpExtCurtSetting, SWT.CHECK);
        chkIEXC1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // Extended External Current IEXC2 Pin Label
        lblIEXC2Pin = new Label(grpExtCurtSetting, SWT.NONE);
        lblIEXC2Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC2 Pin ComboBox
        cmbIEXC2Pin = new Combo(grpExtCurtSetting, SWT.READ_ONLY);
        cmbIEXC2Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC2 Pin Check Button
        chkIEXC2 = new Button(grpExtCurtSetting, SWT.CHECK);
        chkIEXC2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // Extended External Current IEXC3 Pin Label
        lblIEXC3Pin = new Label(grpExtCurtSetting, SWT.NONE);
        lblIEXC3Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC3 Pin ComboBox
        cmbIEXC3Pin = new Combo(grpExtCurtSetting, SWT.READ_ONLY);
        cmbIEXC3Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Extended External Current IEXC3 Pin Check Button
        chkIEXC3 = new Button(grpExtCurtSetting, SWT.CHECK);
        chkIEXC3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
    }

    /**
     * Initialize Option
     */
    protected void initializeOption() {
        // Get Options
        IAllocatableOptionSource options =
                getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Get Composite Allocatable Config
        pinCount = AFEConstants.getPlatform(project).getPinCount();
        // These IDs must match the option names in the allocatable's option source. initializeUI
        // dereferences these fields, so this method must run before it. Among the AIN options,
        // only AIN2, AIN3, AIN10 and AIN11 are checked for null before use.
        optEnVBIAS = options.getOption("EnVBIAS"); //$NON-NLS-1$
        optEnAIN0 = options.getOption("EnAIN0"); //$NON-NLS-1$
        optEnAIN1 = options.getOption("EnAIN1"); //$NON-NLS-1$
        optEnAIN2 = options.getOption("EnAIN2"); //$NON-NLS-1$
        optEnAIN3 = options.getOption("EnAIN3"); //$NON-NLS-1$
        optEnAIN4 = options.getOption("EnAIN4"); //$NON-NLS-1$
        optEnAIN5 = options.getOption("EnAIN5"); //$NON-NLS-1$
        optEnAIN6 = options.getOption("EnAIN6"); //$NON-NLS-1$
        optEnAIN7 = options.getOption("EnAIN7"); //$NON-NLS-1$
        optEnAIN8 = options.getOption("EnAIN8"); //$NON-NLS-1$
        optEnAIN9 = options.getOption("EnAIN9"); //$NON-NLS-1$
        optEnAIN10 = options.getOption("EnAIN10"); //$NON-NLS-1$
        optEnAIN11 = options.getOption("EnAIN11"); //$NON-NLS-1$
        optEnIEXC = options.getOption("EnIEXC"); //$NON-NLS-1$
        optMode = options.getOption("OptMode"); //$NON-NLS-1$
        optCurrent = options.getOption("OptCurrent"); //$NON-NLS-1$
        optIEXC0 = options.getOption("OptIEXC0"); //$NON-NLS-1$
        optEnIEXC0DET = options.getOption("EnIEXC0DET"); //$NON-NLS-1$
        optIEXC1 = options.getOption("OptIEXC1"); //$NON-NLS-1$
        optEnIEXC1DET = options.getOption("EnIEXC1DET"); //$NON-NLS-1$
        optIEXC2 = options.getOption("OptIEXC2"); //$NON-NLS-1$
        optEnIEXC2DET = options.getOption("EnIEXC2DET"); //$NON-NLS-1$
        optIEXC3 = options.getOption("OptIEXC3"); //$NON-NLS-1$
        optEnIEXC3DET = options.getOption("EnIEXC3DET"); //$NON-NLS-1$
        optEnVDET = options.getOption("EnVDET"); //$NON-NLS-1$
        optEnLVDET0 = options.getOption("EnLVDET0"); //$NON-NLS-1$
        optVolLev0 = options.getOption("OptVolLev0"); //$NON-NLS-1$
        optEnLVDET1 = options.getOption("EnLVDET1"); //$NON-NLS-1$
        optVolLev1 = options.getOption("OptVolLev1"); //$NON-NLS-1$
        optEnLSW = options.getOption("EnLSW"); //$NON-NLS-1$
    }

    /**
     * Initialize UI
     */
    protected void initializeUI() {
        // Input Bias Voltage Enable Check Button
        new CheckButtonBindingItem(chkEnBiaVol, optEnVBIAS.getItem("Use")); //$NON-NLS-1$
        // The individual AIN bindings are made right after the bias enable binding.
        initVBIAS();

        // Extended External Current Check Button
        new CheckButtonBindingItem(chkExtCurt, optEnIEXC.getItem("Use")); //$NON-NLS-1$

        // Operation Mode
        new ComboBindingOption(cmbOpMd, optMode);
        new LabelBindingOption(lblOpMd, optMode);

        // Extended External Current
        new ComboBindingOption(cmbCurrent, optCurrent);
        new LabelBindingOption(lblCurrent, optCurrent);
        // The per-pin IEXC bindings follow the mode and current bindings.
        initIEXC();

        // Low Voltage Detect0
        new CheckButtonBindingItem(chkLVDET0, optEnLVDET0.getItem("Use")); //$NON-NLS-1$
        new ComboBindingOption(cmbDetVol0, optVolLev0);
        new LabelBindingOption(lblDetVol0, optVolLev0);

        // Low Voltage Detect1
        new CheckButtonBindingItem(chkLVDET1, optEnLVDET1.getItem("Use")); //$NON-NLS-1$
        new ComboBindingOption(cmbDetVol1, optVolLev1);
        new LabelBindingOption(lblDetVol1, optVolLev1);

        // Low Voltage Switch
        initLSW();

        // Initialize Pin Controller
        pinController.initialize(this);
        // pinController is set only when loadPinView got as far as reading the FXML controller.
        // initialize must run before the first updatePinView.
        pinController.updatePinView();

        // Refresh the pin view whenever its tab is selected
        tabFolder.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // Index 1 is the pin tab because createAfeSettingTab adds its tab first. The view
                // is refreshed on each visit so it reflects edits made on the settings tab.
                if(tabFolder.getSelectionIndex() == 1) {
                    pinController.updatePinView();
                }
            }
        });
    }

    /**
     * initLSW binding
     */
    protected void initLSW() {
        // Low Voltage Switch Enable Check Button
        new CheckButtonBindingItem(chkLowCir, optEnLSW.getItem("Use")); //$NON-NLS-1$
    }

    /**
     * initIEXC binding
     */
    protected void initIEXC() {
        
        // Extended External Current IEXC0 Pin
        new ComboBindingOption(cmbIEXC0Pin, optIEXC0);
        new LabelBindingOption(lblIEXC0Pin, optIEXC0);

        // Extended External Current IEXC0 Pin Check Button
        new CheckButtonBindingItem(chkIEXC0, optEnIEXC0DET.getItem("Use")); //$NON-NLS-1$

        // Extended External Current IEXC1 Pin
        new ComboBindingOption(cmbIEXC1Pin, optIEXC1);
        new LabelBindingOption(lblIEXC1Pin, optIEXC1);

        // Extended External Current IEXC1 Pin Check Button
        new CheckButtonBindingItem(chkIEXC1, optEnIEXC1DET.getItem("Use")); //$NON-NLS-1$

        // Extended External Current IEXC2 Pin
        new ComboBindingOption(cmbIEXC2Pin, optIEXC2);
        new LabelBindingOption(lblIEXC2Pin, optIEXC2);

        // Extended External Current IEXC2 Pin Check Button
        new CheckButtonBindingItem(chkIEXC2, optEnIEXC2DET.getItem("Use")); //$NON-NLS-1$

        // Extended External Current IEXC3 Pin
        new ComboBindingOption(cmbIEXC3Pin, optIEXC3);
        new LabelBindingOption(lblIEXC3Pin, optIEXC3);

        // Extended External Current IEXC3 Pin Check Button
        new CheckButtonBindingItem(chkIEXC3, optEnIEXC3DET.getItem("Use")); //$NON-NLS-1$
    }

    /**
     * initVBIAS binding
     */
    protected void initVBIAS() {
        // AIN2, AIN3, AIN10 and AIN11 options may be missing, so those are bound only when present
        new CheckButtonBindingItem(chkAIN0Pin, optEnAIN0.getItem("Use")); //$NON-NLS-1$

        new CheckButtonBindingItem(chkAIN1Pin, optEnAIN1.getItem("Use")); //$NON-NLS-1$

        // When an option is absent its check button stays on screen but is not bound to anything.
        if(optEnAIN2 != null)
            new CheckButtonBindingItem(chkAIN2Pin, optEnAIN2.getItem("Use")); //$NON-NLS-1$

        if(optEnAIN3 != null)
            new CheckButtonBindingItem(chkAIN3Pin, optEnAIN3.getItem("Use")); //$NON-NLS-1$
        
        new CheckButtonBindingItem(chkAIN4Pin, optEnAIN4.getItem("Use")); //$NON-NLS-1$

        new CheckButtonBindingItem(chkAIN5Pin, optEnAIN5.getItem("Use")); //$NON-NLS-1$

        new CheckButtonBindingItem(chkAIN6Pin, optEnAIN6.getItem("Use")); //$NON-NLS-1$

        new CheckButtonBindingItem(chkAIN7Pin, optEnAIN7.getItem("Use")); //$NON-NLS-1$

        new CheckButtonBindingItem(chkAIN8Pin, optEnAIN8.getItem("Use")); //$NON-NLS-1$

        new CheckButtonBindingItem(chkAIN9Pin, optEnAIN9.getItem("Use")); //$NON-NLS-1$

        if(optEnAIN10 != null)
            new CheckButtonBindingItem(chkAIN10Pin, optEnAIN10.getItem("Use")); //$NON-NLS-1$

        if(optEnAIN11 != null)
            new CheckButtonBindingItem(chkAIN11Pin, optEnAIN11.getItem("Use")); //$NON-NLS-1$
    }

    /**
    * @brief deinitializeOption
    *
    */
    @Override
    protected void deinitializeOption() {
    }

    /**
    * @brief deinitializeUI
    *
    */
    @Override
    protected void deinitializeUI() {
    }

    @Override
    public CompositePreference getPreference() {
        // The keys written here must match the ones read in setPreference.
        CompositePreference preference = new CompositePreference();

        // Tab Selection
        preference.putInteger("TabSelection", tabFolder.getSelectionIndex()); //$NON-NLS-1$

        // Pin View
        if (pinController != null && pinController.legendPane != null) {
            // The legend state is saved only when the pin view loaded and has a legend pane.
            preference.putBoolean("LegendExpanded", pinController.legendPane.isExpanded()); //$NON-NLS-1$
        }

        return preference;
    }

    /**
     * Restores the tab index and the legend state saved by getPreference. The legend part is
     * skipped when the pin view did not load.
     */
    @Override
    public void setPreference(CompositePreference preference) {
        // TabSelection
        tabFolder.setSelection(preference.getInteger("TabSelection")); //$NON-NLS-1$

        // Pin View
        if (pinController != null && pinController.legendPane != null) {
            pinController.legendPane.setExpanded(preference.getBoolean("LegendExpanded")); //$NON-NLS-1$
        }
    }

    /**
     * bindingIEXCorDispose
     * @param lblPin
     * @param cmbPin
     * @param optPin
     * @param chkDet
     * @param optDet
     */
    protected void bindingIEXCorDispose(Label lblPin, Combo cmbPin, IOption optPin, Button chkDet, IOption optDet)
    {
        // If the pin option is absent, the label and combo are disposed so that row disappears.
        // The detect check button is then handled on its own, from optDet.
        if (optPin != null)
        {
            new ComboBindingOption(cmbPin, optPin);
            new LabelBindingOption(lblPin, optPin);
        }
        else
            AFEConstants.disposeControls(cmbPin, lblPin);
            
        checkBoxBindingorDispose(chkDet, optDet);
    }
   
     /**
     * @param chk
     * @param opt
     */
    protected void checkBoxBindingorDispose(Button chk, IOption opt)
    {
        // The check button is bound to the option's "Use" item, or disposed when the option is
        // absent.
        if (opt != null)
        {
            new CheckButtonBindingItem(chk, opt.getItem("Use")); //$NON-NLS-1$
        }
        else
            AFEConstants.disposeControls(chk);
    }
}
