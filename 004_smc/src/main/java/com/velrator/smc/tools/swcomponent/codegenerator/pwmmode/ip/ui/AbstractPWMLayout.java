/*
 * Builds an SWT settings panel for one PWM-mode timer channel. The constructor creates the
 * controls for the fullest channel in ten stacked groups. It records three widths (vAlign, colLen,
 * textLen) in fields so that labels and inputs line up across groups. Once the channel fields are
 * assigned, setNonexistPin, setComboItems, updateLayoutbyMode and updateLayoutbyChan relabel, fill
 * or dispose controls by comparing resource and ip against fixed names. setNonexistPin has to run
 * before updateLayoutbyChan, and setComboItems has to run while every combo still exists, because
 * disposed controls stay in their fields and SWT throws when they are used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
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
 * 
 * <p>
 * Common layout of the PWM mode settings, adjusted to the selected channel.
 * </p>
 *
 */
public abstract class AbstractPWMLayout extends AbstractComposite {
	
	/**
	 * Option texts for the combos. setComboItems copies each list into its combo and replaces
	 * whatever the combo held, so an empty list leaves that combo with no items. itemsPri feeds
	 * all seven priority combos.
	 */
	protected List<String> itemsClrSrc = new ArrayList<>();
	protected List<String> itemsCntClk = new ArrayList<>();
	protected List<String> itemsClkEdg = new ArrayList<>();
	protected List<String> itemsExtNoiseClk = new ArrayList<>();
	protected List<String> itemsTgrc = new ArrayList<>();
	protected List<String> itemsTgrd = new ArrayList<>();
	protected List<String> itemsTgrf = new ArrayList<>();
	protected List<String> itemsBufA = new ArrayList<>();
	protected List<String> itemsBufB = new ArrayList<>();
	protected List<String> itemsBufE = new ArrayList<>();
	protected List<String> itemsUnit = new ArrayList<>();
	protected List<String> itemsPri = new ArrayList<>();
	
	/**
	 * The dispose methods test these by string equality, for example "MTU0" or "TPU5" for resource
	 * and "TPU" for ip. A null value matches none of the literals, so with null every negated
	 * test, such as "neither MTU0 nor MTU9", disposes its controls.
	 */
	protected String resource;
	protected String chanNo;
	protected String ip;
	/**
	 * is2Pin removes the C and D pins, registers and interrupts in the dispose methods. is4Pin
	 * only guards the D label in updateLayoutbyMode. setNonexistPin sets noIOC and noIOD together,
	 * and disposeIO reads them only when is2Pin is false.
	 */
	protected boolean is2Pin;
	protected boolean is4Pin;
	protected boolean noIOA;
	protected boolean noIOB;
	protected boolean noIOC;
	protected boolean noIOD;
	
	/**
	 * Read by updateLayoutbyMode, so it must be assigned before that call; otherwise isActive is
	 * invoked on null.
	 */
	protected IOption optMode;
	
	/**
	 * Working holder for the current error text. Each decoration copies whatever eMessage holds
	 * when that decoration is created, so the order of the createGrp calls decides which text each
	 * decoration gets.
	 */
	protected String eMessage;
	
	/**
	 * Pixel widths fixed during createContents. vAlign is the preferred width of lblIOB with its
	 * PWM1 text, colLen that of cmbCntClk holding its placeholder item, and textLen that of
	 * txtPeriod holding its placeholder text. None of them is recomputed later.
	 */
	protected int vAlign;
	protected int colLen;
	protected int textLen;
	
	/**
	 * Controls, layouts and layout data are kept as fields so later steps can set width hints on
	 * them or dispose them for the channel.
	 */
	protected Group grpSync;
	protected Button chkSync;
	protected Label lblSync;
	protected Group grpTcntCount;
	protected Combo cmbClrSrc;
	protected Combo cmbCntClk;
	protected Combo cmbClkEdg;
	protected MyControlDecoration elblClrSrc;
	protected Label lblCascade;

	protected Label lblClrSrc;
	protected Label lblCntClk;
	/**
	 * These GridData objects are created before the widths they need are known. createContents
	 * sets their widthHint and attaches them only after every group exists.
	 */
	protected GridData gdlblClrSrc;
	protected GridData gdcmbClkSrc;
	protected GridLayout glgrpTcntCount;
	protected Group grpExtClk;
	protected Button chkExtNoiseA;
	protected Button chkExtNoiseB;
	protected Button chkExtNoiseC;
	protected Button chkExtNoiseD;
	protected Label lblExtNoiseClk;
	protected Combo cmbExtNoiseClk;
	protected Group grpSynClr;
	protected Button chkSyn0A;
	protected Button chkSyn0B;
	protected Button chkSyn0C;
	protected Button chkSyn0D;
	protected Button chkSyn1A;
	protected Button chkSyn1B;
	protected Button chkSyn2A;
	protected Button chkSyn2B;
	protected Group grpTgr;
	protected Label lblTgrc;
	protected Label lblTgrd;
	protected Label lblTgrf;
	protected Combo cmbTgrc;
	protected Combo cmbTgrd;
	protected Combo cmbTgrf;
	protected Combo cmbBufA;
	protected Combo cmbBufB;
	protected Combo cmbBufE;
	protected MyControlDecoration elblcmbTgrc;
	protected MyControlDecoration elblcmbTgrd;
	protected GridData gdgrpTgr;
	protected GridLayout glgrpTgr;
	protected GridLayout glgrpPwmOut;
	protected GridData gdlblTgrc;
	protected GridData gdcmbTgrc;
	protected GridData gdlblPeriod;
	protected GridData gdtxtPeriod;
	protected GridData gdtxtTgra;
	protected GridData gdtxtTgrb;
	protected GridData gdtxtTgrc;
	protected GridData gdtxtTgrd;
	protected GridData gdtxtTgre;
	protected GridData gdtxtTgrf;
	protected Group grpIO;
	protected Label lblIOA;
	protected Label lblIOB;
	protected Label lblIOC;
	protected Label lblIOD;
	protected Combo cmbIOA;
	protected Combo cmbIOB;
	protected Combo cmbIOC;
	protected Combo cmbIOD;
	protected MyControlDecoration elblIOA;
	protected MyControlDecoration elblIOB;
	protected MyControlDecoration elblIOC;
	protected MyControlDecoration elblIOD;
	protected GridData gdgrpIO;
	protected GridData gdlblApin;
	protected GridData gdcmbApin;
	protected GridLayout glgrpIO;
	protected Group grpPwmOut;
	protected Label lblPeriod;
	protected Label lblTgraReg;
	protected Label lblTgrbReg;
	protected Label lblTgrcReg;
	protected Label lblTgrdReg;
	protected Label lblTgreReg;
	protected Label lblTgrfReg;
	protected Text txtPeriod;
	protected Text txtTgra;
	protected Text txtTgrb;
	protected Text txtTgrc;
	protected Text txtTgrd;
	protected Text txtTgre;
	protected Text txtTgrf;
	protected MyControlDecoration elblPeriod;
	protected MyControlDecoration elblTgra;
	protected MyControlDecoration elblTgrb;
	protected MyControlDecoration elblTgrc;
	protected MyControlDecoration elblTgrd;
	protected MyControlDecoration elblTgre;
	protected MyControlDecoration elblTgrf;
	protected Combo cmbUnit;
	protected Label lblPeriodVal;
	protected Group grpADset;
	protected GridData gdgrpADset;
	protected Button chkTRGAN;
	protected Button chkTRG0N;
	protected Button chkTRG4ABN;
	protected Button chkTRG4AN;
	protected Button chkTRG4BN;
	protected Label lblCycA;
	protected Label lblCycB;
	protected Label lblCycAb;
	protected Label lblCycBb;
	protected Text txtCycA;
	protected Text txtCycAb;
	protected Text txtCycB;
	protected Text txtCycBb;
	protected MyControlDecoration elblCycA;
	protected MyControlDecoration elblCycAb;
	protected MyControlDecoration elblCycB;
	protected MyControlDecoration elblCycBb;
	protected Button chkADtf;
	protected Group grpInt;
	protected GridLayout glgrpInt;
	protected GridData gdgrpInt;
	protected Button chkTgia;
	protected Button chkTgib;
	protected Button chkTgic;
	protected Button chkTgid;
	protected Button chkTgie;
	protected Button chkTgif;
	protected Button chkTciv;
	protected Label lblPrioA;
	protected Label lblPrioB;
	protected Label lblPrioC;
	protected Label lblPrioD;
	protected Label lblPrioE;
	protected Label lblPrioF;
	protected Label lblPrioV;
	protected Combo cmbPrioA;
	protected Combo cmbPrioB;
	protected Combo cmbPrioC;
	protected Combo cmbPrioD;
	protected Combo cmbPrioE;
	protected Combo cmbPrioF;
	protected Combo cmbPrioV;
	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	protected GridData gdgrpMultiInt;
	protected Button chkMultiIntTgia;
	protected Button chkMultiIntTgib;
	protected Button chkMultiIntTgic;
	protected Button chkMultiIntTgid;
	protected Button chkMultiIntTgie;
	protected Button chkMultiIntTgif;
	protected Button chkMultiIntTciv;
	
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public AbstractPWMLayout(Composite parent, int style) {
		super(parent, style);
		// Builds every control while resource and the pin flags are still unset; none of the
		// create methods reads those fields. This runs inside the superclass constructor chain, so
		// a subclass override of a create method runs before the subclass's own field
		// initializers.
		createContents(this);
		// Asks for focus only after all controls have been created.
		forceFocus();
	}
	
	/**
	 * Trims the full layout to the current channel. resource, ip, chanNo, is2Pin, noIOC and noIOD
	 * must be set first. The steps only dispose controls, so a second call for a different channel
	 * cannot bring back anything already removed.
	 */
	protected void updateLayoutbyChan(Composite com1) {
		disposeExtClk();
		disposeSynClr();
		disposeADset();
		disposeTgr();
		disposeIO();
		disposeInt();
		disposeMultiInt();
		// Runs after all disposals and passes ip, chanNo and the composite on to
		// UIConstants.updateLayoutText.
		UIConstants.updateLayoutText(ip, chanNo, com1);
	}
	
	/**
	 * Removes register rows the channel lacks. In grpTgr each row has three columns: label,
	 * selection combo and buffer combo. In grpPwmOut each register row is a label plus a text
	 * spanning three of the four columns. Removing whole rows keeps the remaining ones aligned.
	 */
	protected void disposeTgr() {
		// Any resource other than MTU0 and MTU9 loses the TGRF row of grpTgr and the TGRE and TGRF
		// rows of grpPwmOut.
		if (!"MTU0".equals(resource) && !"MTU9".equals(resource)) {
			cmbBufE.dispose();
			cmbTgrf.dispose();
			lblTgrf.dispose();
			txtTgrf.dispose();
			lblTgrfReg.dispose();
			txtTgre.dispose();
			lblTgreReg.dispose();
		}
		// A two-pin channel loses the whole grpTgr, which also disposes the group's children, and
		// then the TGRC and TGRD rows of grpPwmOut.
		if (is2Pin) {
			grpTgr.dispose();
			txtTgrd.dispose();
			lblTgrdReg.dispose();
			txtTgrc.dispose();
			lblTgrcReg.dispose();
		}
		// TPU0 and TPU3 hide the buffer combos instead of disposing them. An invisible control
		// still occupies its GridLayout cell, so the third column keeps its width and the rows do
		// not shift.
		if ("TPU0".equals(resource) || "TPU3".equals(resource)) {
			cmbBufA.setVisible(false);
			cmbBufB.setVisible(false);
		}
	}
	
	/**
	 * Each pin is one label-and-combo row of the two-column IO group. A two-pin channel loses C
	 * and D. Otherwise the noIOC and noIOD flags decide, so setNonexistPin must have run for them
	 * to take effect.
	 */
	protected void disposeIO() {
		if (is2Pin) {
			cmbIOD.dispose();
			lblIOD.dispose();
			cmbIOC.dispose();
			lblIOC.dispose();
		} else {
			if (noIOC) {
				cmbIOC.dispose();
				lblIOC.dispose();
			}
			if (noIOD) {
				cmbIOD.dispose();
				lblIOD.dispose();
			}
		}
	}
	
	/**
	 * Each interrupt row of the three-column grpInt is a checkbox, a priority label and a priority
	 * combo, and removing all three keeps the following rows in step. Resources other than MTU0
	 * and MTU9 lose rows E and F; two-pin channels lose rows C and D.
	 */
	protected void disposeInt() {
		if (!"MTU0".equals(resource) && !"MTU9".equals(resource)) {
			cmbPrioF.dispose();
			lblPrioF.dispose();
			chkTgif.dispose();
			cmbPrioE.dispose();
			lblPrioE.dispose();
			chkTgie.dispose();
		}
		if (is2Pin) {
			cmbPrioD.dispose();
			lblPrioD.dispose();
			chkTgid.dispose();
			cmbPrioC.dispose();
			lblPrioC.dispose();
			chkTgic.dispose();
		}
	}
	
	/**
	 * Applies the same rules as disposeInt to the one-column grpMultiInt, where each checkbox is a
	 * row of its own.
	 */
	protected void disposeMultiInt() {
		if (!"MTU0".equals(resource) && !"MTU9".equals(resource)) {
			chkMultiIntTgie.dispose();
			chkMultiIntTgif.dispose();
		}
		if (is2Pin) {
			chkMultiIntTgic.dispose();
			chkMultiIntTgid.dispose();
		}
	}
	
	/**
	 * Three independent tests: TPU5 loses the whole A/D group, any resource except MTU4 and MTU7
	 * loses the delay rows, and any resource except MTU0 and MTU9 loses chkTRG0N. Worked case:
	 * MTU3 passes the first test but triggers the other two, so only chkTRGAN remains in the
	 * group.
	 */
	protected void disposeADset() {
		if ("TPU5".equals(resource))
			grpADset.dispose();
		if (!"MTU4".equals(resource) && !"MTU7".equals(resource))
			disposeADdelay();
		if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
			chkTRG0N.dispose();
	}
	
	/**
	 * Removes every control of grpADset after chkTRG0N: the three TRG4 checkboxes, the four cycle
	 * label and text pairs, and chkADtf. Only chkTRGAN and chkTRG0N remain.
	 */
	protected void disposeADdelay() {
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
	
	protected void disposeSynClr() {
		// The synchronous-clear group is kept only for MTU6 and MTU7.
		if (!"MTU6".equals(resource) && !"MTU7".equals(resource)) {
			grpSynClr.dispose();
		}
	}
	
	/**
	 * Trims the two-column external clock group. Its cells fill in creation order as A B / C D /
	 * label combo.
	 */
	protected void disposeExtClk() {
		// For MTU0 the condition holds and the group stays whole. For MTU9 it is false, so MTU9
		// falls through to the tests below like any other resource.
		if ("MTU0".equals(resource) && !"MTU9".equals(resource)) {
			return;
		}
		// Any channel whose ip is TPU, and MTU6 or MTU7, loses the whole group.
		if ("TPU".equals(ip) || "MTU6".equals(resource) || "MTU7".equals(resource)) {
			grpExtClk.dispose();
		} else if ("MTU2".equals(resource)){
			// MTU2 drops only checkbox D. An empty label moved directly after chkExtNoiseD takes
			// over its cell. Without it the cells would reflow to A B / C label / combo, splitting
			// the label from its combo.
			Label lblDummy = new Label(grpExtClk, SWT.NONE);
			lblDummy.moveBelow(chkExtNoiseD);
			chkExtNoiseD.dispose();
		} else {
			// Every other resource drops C and D together, which leaves A B / label combo with no
			// gap.
			chkExtNoiseC.dispose();
			chkExtNoiseD.dispose();
		}
	}

	/**
	 * Create contents of the composite.
	 * @param com1
	 */
	protected void createContents(Composite com1) {
		// A single column, so the groups stack top to bottom in creation order.
		com1.setLayout(new GridLayout(1, false));
		
		grpSync = new Group(com1, SWT.NONE);
		GridLayout glgrpSync = new GridLayout(2, false);
		glgrpSync.verticalSpacing = 7;
		glgrpSync.horizontalSpacing = 20;
		glgrpSync.marginTop = 5;
		glgrpSync.marginBottom = 5;
		grpSync.setLayout(glgrpSync);
		grpSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSync.setText(Messages.textgrpSync);
		
		chkSync = new Button(grpSync, SWT.CHECK);
		chkSync.setText(Messages.textchkSync);
		
		lblSync = new Label(grpSync, SWT.NONE);
		lblSync.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblSync.setText(Messages.textHotTrackSync);
		lblSync.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		grpTcntCount = new Group(com1, SWT.NONE);
		// Four columns. Row one is lblClrSrc, cmbClrSrc spanning two columns, and an empty filler
		// label. Row two is lblCntClk, cmbCntClk, cmbClkEdg and lblCascade.
		glgrpTcntCount = new GridLayout(4, false);
		glgrpTcntCount.verticalSpacing = 7;
		glgrpTcntCount.marginTop = 5;
		glgrpTcntCount.marginBottom = 5;
		glgrpTcntCount.horizontalSpacing = 20;
		grpTcntCount.setLayout(glgrpTcntCount);
		grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTcntCount.setText(Messages.textgrpTcntCount);
		
		lblClrSrc = new Label(grpTcntCount, SWT.NONE);
		gdlblClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblClrSrc.setText(Messages.textlblClrSrc);
		
		cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);
		cmbClrSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Each error decoration starts hidden. Its description is errInvalidSetting with "xxx"
		// replaced by the title of grpSync.
		elblClrSrc = new MyControlDecoration(cmbClrSrc, SWT.RIGHT | SWT.CENTER, grpTcntCount);
		elblClrSrc.hide();
		elblClrSrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		eMessage = Messages.errInvalidSetting.replace("xxx", grpSync.getText());
		elblClrSrc.setDescriptionText(eMessage);
		
		// Fills the fourth column so that lblCntClk begins the second row.
		new Label(grpTcntCount, SWT.NONE);
		
		lblCntClk = new Label(grpTcntCount, SWT.NONE);
		lblCntClk.setText(Messages.textlblCntClk);
		
		cmbCntClk = new Combo(grpTcntCount, SWT.READ_ONLY);
		gdcmbClkSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The placeholder item is selected only so the combo can be measured. colLen takes the
		// preferred width (computeSize with SWT.DEFAULT, that is -1) and is reused for cmbTgrc.
		// setComboItems later replaces the placeholder.
		cmbCntClk.setItems(new String[] {Constants.CMB_ALIGN1});
		cmbCntClk.select(0);
		colLen = cmbCntClk.computeSize(-1, -1).x;
		gdcmbClkSrc.widthHint = colLen;
		cmbCntClk.setLayoutData(gdcmbClkSrc);
		
		cmbClkEdg = new Combo(grpTcntCount, SWT.READ_ONLY);
		cmbClkEdg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblCascade = new Label(grpTcntCount, SWT.NONE);
		lblCascade.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblCascade.setText(Messages.textHotTrackCascade);
		lblCascade.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		// The order of these calls matters. It fixes where each group appears and which eMessage
		// each decoration inherits. createGrpIO sets vAlign, createGrpPwmOut sets textLen, and
		// createGrpADset reads textLen, so it must come after createGrpPwmOut.
		createGrpExtClk(com1);
		
		createGrpTgr(com1);
		
		createGrpIO(com1);
		
		createGrpPwmOut(com1);
		
		createGrpADset(com1);
		
		createGrpInt(com1);
		
		createGrpMultiInt(com1);
		
		createGrpSynClr(com1);
		
		// Giving the first column of four groups the same width hint lines up their labels, and
		// therefore their inputs, across groups.
		gdlblClrSrc.widthHint = vAlign;
		lblClrSrc.setLayoutData(gdlblClrSrc);
		
		gdlblPeriod.widthHint = vAlign;
		lblPeriod.setLayoutData(gdlblPeriod);
		
		gdlblTgrc.widthHint = vAlign;
		lblTgrc.setLayoutData(gdlblTgrc);
		
		gdlblApin.widthHint = vAlign;
		lblIOA.setLayoutData(gdlblApin);
		
		// cmbTgrc gets the width measured from cmbCntClk, so the two combos match.
		gdcmbTgrc.widthHint = colLen;
		cmbTgrc.setLayoutData(gdcmbTgrc);
		
		// cmbIOA is made as wide as grpTgr's selection combo, column gap and buffer combo
		// together. For example, colLen 120, spacing 20 and a 60-pixel cmbBufA give 120 + 20 + 60
		// = 200, so its right edge lines up with the buffer column.
		int colLen2 = colLen + glgrpTgr.horizontalSpacing + cmbBufA.computeSize(-1, -1).x;
		gdcmbApin.widthHint = colLen2;
		cmbIOA.setLayoutData(gdcmbApin);
	}

	/**
	 * Creates the four noise-filter checkboxes, then the clock label and combo. disposeExtClk
	 * depends on this creation order when it works out the grid cells.
	 */
	protected void createGrpExtClk(Composite com1) {
		grpExtClk = new Group(com1, SWT.NONE);
		GridLayout glgrpExtClk = new GridLayout(2, false);
		glgrpExtClk.verticalSpacing = 7;
		glgrpExtClk.marginTop = 5;
		glgrpExtClk.marginBottom = 5;
		glgrpExtClk.horizontalSpacing = 20;
		grpExtClk.setLayout(glgrpExtClk);
		grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpExtClk.setText(Messages.textgrpExtClk);
		
		chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseA.setText(Messages.textchkExtNoiseA);
		
		chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseB.setText(Messages.textchkExtNoiseB);
		
		chkExtNoiseC = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseC.setText(Messages.textchkExtNoiseC);
		
		chkExtNoiseD = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseD.setText(Messages.textchkExtNoiseD);
		
		lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
		lblExtNoiseClk.setText(Messages.textlblExtNoiseClk);
		
		// Has no layout data, so the combo keeps its preferred size in the second column.
		cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);
	}

	/**
	 * Four columns. The period row holds the label, the text, the unit combo and the actual-value
	 * label. Each register row is a label plus a text spanning the other three columns, so every
	 * row fills the grid exactly.
	 */
	protected void createGrpPwmOut(Composite com1) {
		grpPwmOut = new Group(com1, SWT.NONE);
		glgrpPwmOut = new GridLayout(4, false);
		glgrpPwmOut.verticalSpacing = 7;
		glgrpPwmOut.horizontalSpacing = 20;
		glgrpPwmOut.marginTop = 5;
		glgrpPwmOut.marginBottom = 5;
		grpPwmOut.setLayout(glgrpPwmOut);
		grpPwmOut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpPwmOut.setText(Messages.textgrpPwmOut);
		
		lblPeriod = new Label(grpPwmOut, SWT.NONE);
		gdlblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPeriod.setText(Messages.textlblPeriod);
		
		txtPeriod = new Text(grpPwmOut, SWT.BORDER);
		gdtxtPeriod = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		txtPeriod.setText(Constants.TXT_ALIGN);
		// ここの文字をTXT_ALIGNにする
		textLen = txtPeriod.computeSize(-1, -1).x;
		gdtxtPeriod.widthHint = textLen;
		txtPeriod.setLayoutData(gdtxtPeriod);
		
		elblPeriod = new MyControlDecoration(txtPeriod, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblPeriod.hide();
		elblPeriod.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		// From here on eMessage names this group's title. The decorations of this group, and those
		// created later in createGrpADset, all receive this text.
		eMessage = Messages.errInvalidSetting.replace("xxx", grpPwmOut.getText());
		elblPeriod.setDescriptionText(eMessage);
		
		cmbUnit = new Combo(grpPwmOut, SWT.READ_ONLY);
		
		lblPeriodVal = new Label(grpPwmOut, SWT.NONE);
		lblPeriodVal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblPeriodVal.setText(Messages.textActualValue);
		lblPeriodVal.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblTgraReg = new Label(grpPwmOut, SWT.NONE);
		// The label is textTgrReg with every "TGRX" replaced by the register name.
		lblTgraReg.setText(Messages.textTgrReg.replace("TGRX", "TGRA"));
		
		txtTgra = new Text(grpPwmOut, SWT.BORDER);
		gdtxtTgra = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdtxtTgra.widthHint = textLen;
		txtTgra.setLayoutData(gdtxtTgra);
		
		elblTgra = new MyControlDecoration(txtTgra, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblTgra.hide();
		elblTgra.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblTgra.setDescriptionText(eMessage);
		
		lblTgrbReg = new Label(grpPwmOut, SWT.NONE);
		lblTgrbReg.setText(Messages.textTgrReg.replace("TGRX", "TGRB"));
		
		txtTgrb = new Text(grpPwmOut, SWT.BORDER);
		gdtxtTgrb = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdtxtTgrb.widthHint = textLen;
		txtTgrb.setLayoutData(gdtxtTgrb);
		
		elblTgrb = new MyControlDecoration(txtTgrb, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblTgrb.hide();
		elblTgrb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblTgrb.setDescriptionText(eMessage);
		
		lblTgrcReg = new Label(grpPwmOut, SWT.NONE);
		lblTgrcReg.setText(Messages.textTgrReg.replace("TGRX", "TGRC"));
		
		txtTgrc = new Text(grpPwmOut, SWT.BORDER);
		gdtxtTgrc = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdtxtTgrc.widthHint = textLen;
		txtTgrc.setLayoutData(gdtxtTgrc);
		
		elblTgrc = new MyControlDecoration(txtTgrc, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblTgrc.hide();
		elblTgrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblTgrc.setDescriptionText(eMessage);
		
		lblTgrdReg = new Label(grpPwmOut, SWT.NONE);
		lblTgrdReg.setText(Messages.textTgrReg.replace("TGRX", "TGRD"));
		
		txtTgrd = new Text(grpPwmOut, SWT.BORDER);
		gdtxtTgrd = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdtxtTgrd.widthHint = textLen;
		txtTgrd.setLayoutData(gdtxtTgrd);
		
		elblTgrd = new MyControlDecoration(txtTgrd, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblTgrd.hide();
		elblTgrd.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblTgrd.setDescriptionText(eMessage);
		
		lblTgreReg = new Label(grpPwmOut, SWT.NONE);
		lblTgreReg.setText(Messages.textTgrReg.replace("TGRX", "TGRE"));
		
		txtTgre = new Text(grpPwmOut, SWT.BORDER);
		gdtxtTgre = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdtxtTgre.widthHint = textLen;
		txtTgre.setLayoutData(gdtxtTgre);
		
		elblTgre = new MyControlDecoration(txtTgre, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblTgre.hide();
		elblTgre.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblTgre.setDescriptionText(eMessage);
		
		lblTgrfReg = new Label(grpPwmOut, SWT.NONE);
		lblTgrfReg.setText(Messages.textTgrReg.replace("TGRX", "TGRF"));
		
		txtTgrf = new Text(grpPwmOut, SWT.BORDER);
		gdtxtTgrf = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdtxtTgrf.widthHint = textLen;
		txtTgrf.setLayoutData(gdtxtTgrf);
		
		elblTgrf = new MyControlDecoration(txtTgrf, SWT.RIGHT | SWT.CENTER, grpPwmOut);
		elblTgrf.hide();
		elblTgrf.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblTgrf.setDescriptionText(eMessage);
	}

	/**
	 * Two columns of pin label and combo. Each combo has a hidden error decoration whose text is
	 * built from the text of lblClrSrc.
	 */
	protected void createGrpIO(Composite com1) {
		grpIO = new Group(com1, SWT.NONE);
		glgrpIO = new GridLayout(2, false);
		glgrpIO.verticalSpacing = 7;
		glgrpIO.marginTop = 5;
		glgrpIO.marginBottom = 5;
		glgrpIO.horizontalSpacing = 20;
		grpIO.setLayout(glgrpIO);
		gdgrpIO = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpIO.setLayoutData(gdgrpIO);
		grpIO.setText(Messages.textgrpIO);
		
		lblIOA = new Label(grpIO, SWT.NONE);
		gdlblApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblIOA.setText(Messages.textlblApin);
		
		cmbIOA = new Combo(grpIO, SWT.READ_ONLY);
		// Created but not attached here; createContents sets its widthHint to colLen2 and then
		// attaches it.
		gdcmbApin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		
		elblIOA = new MyControlDecoration(cmbIOA, SWT.RIGHT | SWT.CENTER, grpIO);
		elblIOA.hide();
		elblIOA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		eMessage = Messages.errInvalidSetting.replace("xxx", lblClrSrc.getText());
		elblIOA.setDescriptionText(eMessage);
		
		lblIOB = new Label(grpIO, SWT.NONE);
		lblIOB.setText(Messages.textlblBpinPwm1);
		// vAlign is measured from the PWM1 B-pin text, before updateLayoutbyMode may switch the
		// label to its PWM2 text.
		vAlign = lblIOB.computeSize(-1, -1).x;
		
		cmbIOB = new Combo(grpIO, SWT.READ_ONLY);
		cmbIOB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		elblIOB = new MyControlDecoration(cmbIOB, SWT.RIGHT | SWT.CENTER, grpIO);
		elblIOB.hide();
		elblIOB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblIOB.setDescriptionText(eMessage);
		
		lblIOC = new Label(grpIO, SWT.NONE);
		lblIOC.setText(Messages.textlblCpin);
		
		cmbIOC = new Combo(grpIO, SWT.READ_ONLY);
		cmbIOC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		elblIOC = new MyControlDecoration(cmbIOC, SWT.RIGHT | SWT.CENTER, grpIO);
		elblIOC.hide();
		elblIOC.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblIOC.setDescriptionText(eMessage);
		
		lblIOD = new Label(grpIO, SWT.NONE);
		lblIOD.setText(Messages.textlblDpinPwm1);
		
		cmbIOD = new Combo(grpIO, SWT.READ_ONLY);
		cmbIOD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		elblIOD = new MyControlDecoration(cmbIOD, SWT.RIGHT | SWT.CENTER, grpIO);
		elblIOD.hide();
		elblIOD.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblIOD.setDescriptionText(eMessage);
	}

	/**
	 * Three columns per row: label, selection combo with error decoration, and buffer combo. The
	 * first row's layout data is applied in createContents, once vAlign and colLen are known.
	 */
	protected void createGrpTgr(Composite com1) {
		grpTgr = new Group(com1, SWT.NONE);
		glgrpTgr = new GridLayout(3, false);
		glgrpTgr.verticalSpacing = 7;
		glgrpTgr.marginTop = 5;
		glgrpTgr.marginBottom = 5;
		glgrpTgr.horizontalSpacing = 20;
		grpTgr.setLayout(glgrpTgr);
		gdgrpTgr = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpTgr.setLayoutData(gdgrpTgr);
		grpTgr.setText(Messages.textgrpTgr);
		
		lblTgrc = new Label(grpTgr, SWT.NONE);
		gdlblTgrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblTgrc.setText(Messages.textlblTgrc);
		
		cmbTgrc = new Combo(grpTgr, SWT.READ_ONLY);
		gdcmbTgrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		
		elblcmbTgrc = new MyControlDecoration(cmbTgrc, SWT.RIGHT | SWT.CENTER, grpTgr);
		elblcmbTgrc.hide();
		elblcmbTgrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		eMessage = Messages.errInvalidSetting.replace("xxx", lblClrSrc.getText());
		elblcmbTgrc.setDescriptionText(eMessage);
		
		cmbBufA = new Combo(grpTgr, SWT.READ_ONLY);
		// The placeholder item exists only so createContents can measure the width; setComboItems
		// replaces it.
		cmbBufA.setItems(new String[] {Constants.CMB_ALIGN2});
		cmbBufA.select(0);
		
		lblTgrd = new Label(grpTgr, SWT.NONE);
		lblTgrd.setText(Messages.textlblTgrd);
		
		cmbTgrd = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		elblcmbTgrd = new MyControlDecoration(cmbTgrd, SWT.RIGHT | SWT.CENTER, grpTgr);
		elblcmbTgrd.hide();
		elblcmbTgrd.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		eMessage = Messages.errInvalidSetting.replace("xxx", lblClrSrc.getText());
		elblcmbTgrd.setDescriptionText(eMessage);
		
		cmbBufB = new Combo(grpTgr, SWT.READ_ONLY);
		cmbBufB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblTgrf = new Label(grpTgr, SWT.NONE);
		lblTgrf.setText(Messages.textlblTgrf);
		
		cmbTgrf = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cmbBufE = new Combo(grpTgr, SWT.READ_ONLY);
		cmbBufE.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Two columns. The checkboxes span both columns, and each cycle row is a label plus a text.
	 * The decorations here take eMessage as createGrpPwmOut left it.
	 */
	protected void createGrpADset(Composite com1) {
		grpADset = new Group(com1, SWT.NONE);
		GridLayout glgrpADset = new GridLayout(2, false);
		glgrpADset.verticalSpacing = 7;
		glgrpADset.marginTop = 5;
		glgrpADset.marginBottom = 5;
		glgrpADset.horizontalSpacing = 20;
		grpADset.setLayout(glgrpADset);
		gdgrpADset = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpADset.setLayoutData(gdgrpADset);
		grpADset.setText(Messages.textgrpADset);
		
		chkTRGAN = new Button(grpADset, SWT.CHECK);
		chkTRGAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRGAN.setText(Messages.textchkTRGAN);
		
		chkTRG0N = new Button(grpADset, SWT.CHECK);
		chkTRG0N.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRG0N.setText(Messages.textchkTRG0N);
		
		chkTRG4ABN = new Button(grpADset, SWT.CHECK);
		chkTRG4ABN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRG4ABN.setText(Messages.textchkTRG4ABN);
		
		chkTRG4AN = new Button(grpADset, SWT.CHECK);
		chkTRG4AN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRG4AN.setText(Messages.textchkTRG4AN);
		
		lblCycA = new Label(grpADset, SWT.NONE);
		lblCycA.setText(Messages.textlblADcycA);
		
		txtCycA = new Text(grpADset, SWT.BORDER);
		GridData gdtxtADcycA = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdtxtADcycA.widthHint = textLen;
		txtCycA.setLayoutData(gdtxtADcycA);
		
		elblCycA = new MyControlDecoration(txtCycA, SWT.RIGHT | SWT.CENTER, grpADset);
		elblCycA.hide();
		elblCycA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblCycA.setDescriptionText(eMessage);
		
		lblCycAb = new Label(grpADset, SWT.NONE);
		lblCycAb.setText(Messages.textlblADcycAbuf);
		
		txtCycAb = new Text(grpADset, SWT.BORDER);
		GridData gdtxtADcycAbuf = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdtxtADcycAbuf.widthHint = textLen;
		txtCycAb.setLayoutData(gdtxtADcycAbuf);
		
		elblCycAb = new MyControlDecoration(txtCycAb, SWT.RIGHT | SWT.CENTER, grpADset);
		elblCycAb.hide();
		elblCycAb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblCycAb.setDescriptionText(eMessage);

		chkTRG4BN = new Button(grpADset, SWT.CHECK);
		chkTRG4BN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRG4BN.setText(Messages.textchkTRG4BN);
		
		lblCycB = new Label(grpADset, SWT.NONE);
		lblCycB.setText(Messages.textlblADcycB);
		
		txtCycB = new Text(grpADset, SWT.BORDER);
		GridData gdtxtADcycB = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdtxtADcycB.widthHint = textLen;
		txtCycB.setLayoutData(gdtxtADcycB);
		
		elblCycB = new MyControlDecoration(txtCycB, SWT.RIGHT | SWT.CENTER, grpADset);
		elblCycB.hide();
		elblCycB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblCycB.setDescriptionText(eMessage);
		
		lblCycBb = new Label(grpADset, SWT.NONE);
		lblCycBb.setText(Messages.textlblADcycBbuf);
		
		txtCycBb = new Text(grpADset, SWT.BORDER);
		GridData gdtxtADcycBbuf = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdtxtADcycBbuf.widthHint = textLen;
		txtCycBb.setLayoutData(gdtxtADcycBbuf);
		
		elblCycBb = new MyControlDecoration(txtCycBb, SWT.RIGHT | SWT.CENTER, grpADset);
		elblCycBb.hide();
		elblCycBb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", "resource/icons/Icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		elblCycBb.setDescriptionText(eMessage);
		
		chkADtf = new Button(grpADset, SWT.CHECK);
		chkADtf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkADtf.setText(Messages.textchkADtf);
	}

	/**
	 * Seven rows of interrupt checkbox, priority label and priority combo in three columns.
	 * disposeInt removes whole rows, and setComboItems gives all seven priority combos the same
	 * itemsPri list.
	 */
	protected void createGrpInt(Composite com1) {
		grpInt = new Group(com1, SWT.NONE);
		glgrpInt = new GridLayout(3, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);
		
		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setText(Messages.textchkTgia);
		
		lblPrioA = new Label(grpInt, SWT.NONE);
		lblPrioA.setText(Messages.textlblPrio);
		
		cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);
		
		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setText(Messages.textchkTgib);
		
		lblPrioB = new Label(grpInt, SWT.NONE);
		lblPrioB.setText(Messages.textlblPrio);
		
		cmbPrioB = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkTgic = new Button(grpInt, SWT.CHECK);
		chkTgic.setText(Messages.textchkTgic);
		
		lblPrioC = new Label(grpInt, SWT.NONE);
		lblPrioC.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblPrioC.setText(Messages.textlblPrio);
		
		cmbPrioC = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkTgid = new Button(grpInt, SWT.CHECK);
		chkTgid.setText(Messages.textchkTgid);
		
		lblPrioD = new Label(grpInt, SWT.NONE);
		lblPrioD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblPrioD.setText(Messages.textlblPrio);
		
		cmbPrioD = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkTgie = new Button(grpInt, SWT.CHECK);
		chkTgie.setText(Messages.textchkTgie);
		
		lblPrioE = new Label(grpInt, SWT.NONE);
		lblPrioE.setText(Messages.textlblPrio);
		
		cmbPrioE = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioE.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkTgif = new Button(grpInt, SWT.CHECK);
		chkTgif.setText(Messages.textchkTgif);
		
		lblPrioF = new Label(grpInt, SWT.NONE);
		lblPrioF.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblPrioF.setText(Messages.textlblPrio);
		
		cmbPrioF = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setText(Messages.textchkTciv);
		
		lblPrioV = new Label(grpInt, SWT.NONE);
		lblPrioV.setText(Messages.textlblPrio);
		
		cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Creates one checkbox per row; no texts are set in this method. disposeMultiInt removes the C
	 * to F checkboxes depending on the channel.
	 */
	protected void createGrpMultiInt(Composite com1) {
		grpMultiInt = new Group(com1, SWT.NONE);
		glgrpMultiInt = new GridLayout(1, false);
		glgrpMultiInt.verticalSpacing = 10;
		glgrpMultiInt.marginTop = 5;
		glgrpMultiInt.marginBottom = 5;
		grpMultiInt.setLayout(glgrpMultiInt);
		grpMultiInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMultiInt.setText(Messages.textgrpMultiInt);
		
		chkMultiIntTgia = new Button(grpMultiInt, SWT.CHECK);
		
		chkMultiIntTgib = new Button(grpMultiInt, SWT.CHECK);
		
		chkMultiIntTgic = new Button(grpMultiInt, SWT.CHECK);
		
		chkMultiIntTgid = new Button(grpMultiInt, SWT.CHECK);
		
		chkMultiIntTgie = new Button(grpMultiInt, SWT.CHECK);
		
		chkMultiIntTgif = new Button(grpMultiInt, SWT.CHECK);
		
		chkMultiIntTciv = new Button(grpMultiInt, SWT.CHECK);
	}

	/**
	 * Eight checkboxes, one per row. disposeSynClr keeps this group only for MTU6 and MTU7.
	 */
	protected void createGrpSynClr(Composite com1) {
		grpSynClr = new Group(com1, SWT.NONE);
		GridLayout glgrpSyncClr = new GridLayout(1, false);
		glgrpSyncClr.marginTop = 3;
		glgrpSyncClr.verticalSpacing = 10;
		glgrpSyncClr.marginBottom = 5;
		glgrpSyncClr.horizontalSpacing = 20;
		grpSynClr.setLayout(glgrpSyncClr);
		grpSynClr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSynClr.setText(Messages.textgrpSynClr);
		
		chkSyn0A = new Button(grpSynClr, SWT.CHECK);
		// Each label comes from one message. "#i" becomes a digit, then every "X" becomes the pin
		// letter; for chkSyn2B, "#i" becomes "2" and "X" becomes "B". Any other "X" left in the
		// message is replaced as well.
		chkSyn0A.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "A"));
		
		chkSyn0B = new Button(grpSynClr, SWT.CHECK);
		chkSyn0B.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "B"));
		
		chkSyn0C = new Button(grpSynClr, SWT.CHECK);
		chkSyn0C.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "C"));
		
		chkSyn0D = new Button(grpSynClr, SWT.CHECK);
		chkSyn0D.setText(Messages.textchkSynClr.replace("#i", "0").replace("X", "D"));
		
		chkSyn1A = new Button(grpSynClr, SWT.CHECK);
		chkSyn1A.setText(Messages.textchkSynClr.replace("#i", "1").replace("X", "A"));
		
		chkSyn1B = new Button(grpSynClr, SWT.CHECK);
		chkSyn1B.setText(Messages.textchkSynClr.replace("#i", "1").replace("X", "B"));
		
		chkSyn2A = new Button(grpSynClr, SWT.CHECK);
		chkSyn2A.setText(Messages.textchkSynClr.replace("#i", "2").replace("X", "A"));
		
		chkSyn2B = new Button(grpSynClr, SWT.CHECK);
		chkSyn2B.setText(Messages.textchkSynClr.replace("#i", "2").replace("X", "B"));
	}
	
	protected void setNonexistPin(IPlatform platform) {
		// Both flags become true only when resource is MTU7 and the platform's "PinCount" property
		// equals the string "100". Because && short-circuits, platform is queried only for MTU7,
		// and any other resource clears both flags.
		noIOC = noIOD = "MTU7".equals(resource) && "100".equals(platform.getProperty("PinCount"));
	}
	
	protected void updateLayoutbyMode() {
		// Switches the B and D pin labels between their PWM1 and PWM2 texts according to the mode
		// option. The D label is touched only when is4Pin is set, because setting text on a label
		// that disposeIO removed would throw. The column widths measured from the PWM1 text are
		// not recomputed.
		if (optMode.isActive("Pwm1")) {
			lblIOB.setText(Messages.textlblBpinPwm1);
			if (is4Pin)
				lblIOD.setText(Messages.textlblDpinPwm1);
		} else {
			lblIOB.setText(Messages.textlblBpinPwm2);
			if (is4Pin)
				lblIOD.setText(Messages.textlblDpinPwm2);
		}
	}
	
	protected void setComboItems() {
		// Replaces each combo's items with its list, which also discards the placeholders in
		// cmbCntClk and cmbBufA. Every combo is written here, including ones updateLayoutbyChan
		// may dispose, such as cmbTgrf, cmbBufE, cmbPrioC to cmbPrioF and cmbExtNoiseClk. This
		// call therefore needs to happen while they all still exist.
		cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));
		cmbCntClk.setItems(itemsCntClk.toArray(new String[0]));
		cmbClkEdg.setItems(itemsClkEdg.toArray(new String[0]));
		cmbExtNoiseClk.setItems(itemsExtNoiseClk.toArray(new String[0]));
		cmbTgrc.setItems(itemsTgrc.toArray(new String[0]));
		cmbTgrd.setItems(itemsTgrd.toArray(new String[0]));
		cmbTgrf.setItems(itemsTgrf.toArray(new String[0]));
		cmbBufA.setItems(itemsBufA.toArray(new String[0]));
		cmbBufB.setItems(itemsBufB.toArray(new String[0]));
		cmbBufE.setItems(itemsBufE.toArray(new String[0]));
		cmbUnit.setItems(itemsUnit.toArray(new String[0]));
		cmbPrioA.setItems(itemsPri.toArray(new String[0]));
		cmbPrioB.setItems(itemsPri.toArray(new String[0]));
		cmbPrioC.setItems(itemsPri.toArray(new String[0]));
		cmbPrioD.setItems(itemsPri.toArray(new String[0]));
		cmbPrioE.setItems(itemsPri.toArray(new String[0]));
		cmbPrioF.setItems(itemsPri.toArray(new String[0]));
		cmbPrioV.setItems(itemsPri.toArray(new String[0]));
	}
	
}
