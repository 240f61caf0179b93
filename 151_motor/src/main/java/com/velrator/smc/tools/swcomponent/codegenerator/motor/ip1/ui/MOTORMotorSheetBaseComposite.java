/*
 * Builds the SWT settings sheet for a motor-control timer component. It has a period and dead-time
 * group, a timing group with one row per output pin, a timer pulse output group placed in fixed
 * pixel positions, an interrupt group and, in GPT_Dynamic mode, a master/slave channel group. The
 * constructor creates the widgets for all motor types and then disposes those the filteredOpt
 * value does not use, so later code may touch only the widgets of the active filter.
 * initializeOption fetches the option source from the allocatable and caches its items and
 * channel. initializeUI then fills the timer-channel combos from the resource name lists and
 * attaches binding objects that tie widgets to named options. The resource lists are shared
 * mutable state: the constructor swaps in GPT lists, and initializeChannelList and
 * refreshResourceList overwrite entries from the master and slave selections before the combos are
 * filled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Protected widget fields are open to subclasses, and the protected hooks split setup into option
 * work and UI work. initializeOption assigns options and channel, which getOptions, initializeUI,
 * initTimerPinSelectionCombo and initTimerInterruptLabels all read, so it has to run before them.
 */
public class MOTORMotorSheetBaseComposite extends AbstractComposite {

	/**
	 * Option source of the allocatable. Only initializeOption sets it, and getOptions,
	 * initializeUI and the default-setting helpers read it, so calling those before
	 * initializeOption dereferences null.
	 */
	protected IAllocatableOptionSource options;
	/**
	 * comboboxlength is read as the widthHint of most pin output combos in createGrpANin, which
	 * runs inside the constructor; this class never assigns it, so it holds the Java default 0 at
	 * that point.
	 */
	protected int column1st, comboboxlength;
	protected Group grpANin;
	protected Button chkPinUp, chkPinUn, chkPinVp, chkPinVn, chkPinWp, chkPinWn;
	protected Label label;
	protected Combo cmbUpOutput, cmbUnOutput, cmbVpOutput, cmbVnOutput, cmbWpOutput, cmbWnOutput;

	protected Group grpPeriodSetting;
	protected Label lblPwmFreq;
	protected Text txtPeriod;
	protected Label lblPeriodVal;
	protected Label lblDeadTime;
	protected Text txtDeadTime;
	protected Label lblDeadTimeValue;
	protected Label lblInterruptSkipping;
	protected Label lblTGIAB36IntLevel;
	protected Combo cmbTGIAB36IntLevel;

	protected Label lblCurrentControlInterval;
	protected Label label_1;
	protected Label lblAdIntvl;
	protected Label lblTgraReg;

	protected Text txtTgra;

	/**
	 * Dynamic items cached by getOptions from the current option selections. initializeUI binds
	 * txtPeriod and lblPeriodVal to valPeriod, txtDeadTime and lblDeadTimeValue to valDTPeriod,
	 * and txtTgra to valTgra.
	 */
	protected IDynamicItem valPeriod, valDTPeriod, valTgra, valTgrb;

	protected Label lblWaveUp, lblWaveUn, lblWaveVp, lblWaveVn, lblWaveWp, lblWaveWn;
	protected Combo cmbUnit;
	protected Combo cmbScale1;
	protected Combo cmbAdSkip;
	/**
	 * Also cached by getOptions. initializeUI binds them to the A/D interval label, the crest
	 * interval label and the clock division field, in that order.
	 */
	protected IDynamicItem valAdInterval, valCreInterval, valClockDivRate;

	protected FormToolkit toolkit;
	protected Text txtClockDivRate;
	protected Label lblCounterClockDivision;
	protected Label lblAdConvTiming;
	protected Label lblPins;
	protected Label lblActive;

	protected Button chkPinAph;
	protected Combo cmbAphOutput;
	protected Label lblWaveAph;
	protected Button chkPinApl;
	protected Combo cmbAplOutput;
	protected Label lblWaveApl;
	protected Button chkPinAmh;
	protected Combo cmbAmhOutput;
	protected Label lblWaveAmh;
	protected Button chkPinAml;
	protected Combo cmbAmlOutput;
	protected Label lblWaveAml;
	protected Button chkPinBph;
	protected Combo cmbBphOutput;
	protected Label lblWaveBph;
	protected Button chkPinBpl;
	protected Combo cmbBplOutput;
	protected Label lblWaveBpl;
	protected Button chkPinBmh;
	protected Combo cmbBmhOutput;
	protected Label lblWaveBmh;
	protected Button chkPinBml;
	protected Combo cmbBmlOutput;
	protected Label lblWaveBml;

	protected Group grpTimerPulseOutput;
	protected Composite compositeAPPhase;
	protected Composite compositeAMPhase;
	protected Composite compositeBPPhase;
	protected Composite compositeBMPhase;

	protected Label lblPinApl;
	protected Combo cmbPhAP;
	protected Label lblPhAP;
	protected Label lblPinAssignAph;
	protected Label lblPhBP;
	protected Combo cmbPhBP;
	protected Label lblPinBpl;
	protected Label lblPinAssignBpl;
	protected Label lblPinAph;
	protected Label lblPinAssignApl;
	protected Label lblPhBM;
	protected Combo cmbPhBM;
	protected Label lblPinBmh;
	protected Label lblPinAssignBml;
	protected Combo cmbPhAM;
	protected Label lblPinBph;
	protected Label lblPinAssignBph;
	protected Label lblPhAM;
	protected Label lblPinAml;
	protected Label lblPinAssignAmh;
	protected Label lblPinBml;
	protected Label lblPinAssignBmh;
	protected Label lblPinAmh;
	protected Label lblPinAssignAml;

	protected Composite compositeUPhase;
	protected Composite compositeVPhase;
	protected Composite compositeWPhase;

	protected Label lblPhV;
	protected Combo cmbPhV;
	protected Combo cmbPhW;
	protected Label lblPinVp;
	protected Label lblPinAssignVp;
	protected Label lblPinVn;
	protected Label lblPinAssignVn;
	protected Label lblPinWp;
	protected Label lblPinWn;
	protected Label lblPinAssignWp;
	protected Label lblPinAssignWn;
	protected Label lblMotorImageBldc;
	protected Label lblMotorImageStm;
	protected Label lblPhU;
	protected Combo cmbPhU;
	protected Label lblPinUp;
	protected Label lblPinAssignUp;
	protected Label lblPinUn;
	protected Label lblPinAssignUn;
	protected Label lblPhW;
	/**
	 * Level-0 channel of the allocatable, set by initializeOption. It starts empty, so the channel
	 * tests in initTimerPinSelectionCombo and initTimerInterruptLabels match no branch if they run
	 * earlier. The branches recognise "6" and "4" (six-channel half lists) and "3", "0" and "0123"
	 * (three-channel lists).
	 */
	protected String channel = "";
	/* Original MTU resource lists, kept when the GPT lists replace them */
	protected String[] resourceFullOri;
	protected String[] resourceChan3Ori;
	protected String[] resourceChan6Ori;

	/**
	 * Timer resource names offered in the phase combos. resourceFull has six entries and feeds the
	 * four STM slow phase combos; resourceChan3 and resourceChan6 are the three-entry halves used
	 * for BLDC and STM fast. They are per-instance arrays that the constructor may repoint and
	 * refreshResourceList may write into.
	 */
	protected String[] resourceFull = { "MTU3 B-D", "MTU4 A-C", "MTU4 B-D", "MTU6 B-D", "MTU7 A-C", "MTU7 B-D" };
	protected String[] resourceChan3 = { "MTU3 B-D", "MTU4 A-C", "MTU4 B-D" };
	protected String[] resourceChan6 = { "MTU6 B-D", "MTU7 A-C", "MTU7 B-D" };

	/**
	 * GPT counterparts that the constructor swaps in for periNo "GPT" or "GPT_Dynamic". After the
	 * swap, resourceFull and resourceFull_GPT name the same array, and the Chan3 and Chan6 pairs
	 * do the same. An element written through one field therefore shows through the other.
	 */
	protected String[] resourceFull_GPT = { "GPT0 A-B", "GPT1 A-B", "GPT2 A-B", "GPT4 A-B", "GPT5 A-B", "GPT6 A-B" };
	protected String[] resourceChan3_GPT = { "GPT0 A-B", "GPT1 A-B", "GPT2 A-B" };
	protected String[] resourceChan6_GPT = { "GPT4 A-B", "GPT5 A-B", "GPT6 A-B" };
	/**
	 * Suffix appended to a master or slave item id to form a combo entry. An item id "GPT2" gives
	 * "GPT2 A-B", the same form as the fixed GPT lists.
	 */
	String pin_postFix = " A-B";
	/**
	 * Enabled master-combo channels with the suffix, built by initializeChannelList. resourceFull
	 * receives a clone of it, so later element writes to resourceFull leave this array as it was.
	 */
	protected String[] resourceFull_Dynamic_GPT;

	protected Button btnEnaCrestIntFunc;
	protected Text txtCrestIntFuncName;
	protected Label lblCrestIntFuncName;
	/**
	 * filteredOpt selects the motor type ("FilterItemStmSlow", "FilterItemStmFast" or
	 * "FilterItemBldc3ph"). periNo selects the timer family: "GPT", "GPT_Dynamic", or anything
	 * else for the MTU lists. deviceId is tested by substring for device-specific widgets. All
	 * three are compared without null checks, so none may be null.
	 */
	protected String filteredOpt, periNo, deviceId;
	protected Group grpInterruptSetting;
	protected Label tmpCrestLbl;
	protected Label lblCrestInttSkip;
	protected Combo cmbCrestIntSkip;
	protected Button btnUseCrestInterrupt;
	protected Label lblCrestIntInterval;
	protected Label lblCreIntvl;
	protected Label lblNote;
	/**
	 * Preferred pixel width of txtPeriod while it holds Messages.longestTextBox. It is measured in
	 * createGrpPeriod and reused as the widthHint of the other value fields and interval labels so
	 * they line up.
	 */
	protected int textLen;
	protected Group grpSlaveSetting;
	protected Label lblMaster;
	protected Combo cmbMaster;
	protected Label lblSlave1;
	protected Combo cmbSlave1;
	protected Label lblSlave2;
	protected Combo cmbSlave2;
	protected Label lblSlave3;
	protected Combo cmbSlave3;
	/**
	 * True only for periNo "GPT_Dynamic". It is passed to every ComboToTimerPinBindingOption and,
	 * together with the device id, decides whether the crest skip row is disposed and left
	 * unbound.
	 */
	protected boolean isDynamic = false;
	/**
	 * Created only for the BLDC filter on device ids containing R5F513T, R5F523T, R5F524T or
	 * R5F524U; for every other filter or device the field stays null.
	 */
	protected Button btnUse120DegreeAPI;

	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 * @wbp.parser.constructor
	 */
	public MOTORMotorSheetBaseComposite(Composite parent, int style, String filteredOpt, String periNo,
			String deviceID) {
		// The parent's GridLayout receives this composite filling horizontally at the top.
		// filteredOpt, periNo and deviceId are stored before any widget is built because every
		// create method branches on them.
		super(parent, style);
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		this.filteredOpt = filteredOpt;
		this.periNo = periNo;
		deviceId = deviceID;

		// One toolkit is kept in a field and shared by all create methods to adapt widgets to the
		// forms look, so it must exist before they run.
		toolkit = new FormToolkit(getDisplay());
		// resource file re-set.
		if (this.periNo.equals("GPT") || this.periNo.equals("GPT_Dynamic")) {
			// For either GPT mode the working fields are pointed at the GPT arrays.
			// setDefaultMTUChan still reads the kept MTU lists when periNo is exactly "GPT".
			resourceFullOri = resourceFull;
			resourceChan3Ori = resourceChan3;
			resourceChan6Ori = resourceChan6;

			resourceFull = resourceFull_GPT;
			resourceChan3 = resourceChan3_GPT;
			resourceChan6 = resourceChan6_GPT;
		}

		// The slave group is created before the others, so it becomes the first child and sits
		// above the period group in this composite's one-column grid.
		if (this.periNo.equals("GPT_Dynamic")) {
			isDynamic = true;
			createGrpSlaveSelect();
		}

		// createGrpPeriod must run before createGrpANin and createGrpTimerInterrupt: it sets this
		// composite's layout and measures textLen, which those two methods use as a widthHint.
		// Before it runs, textLen is still 0.
		createGrpPeriod();
		createGrpANin();
		createGrpTimerOutput();
		createGrpTimerInterrupt();
		createGrpADConv();

		// Runs last because it disposes widgets created by the groups above. Widgets disposed here
		// must not be used afterwards, since SWT throws on access to a disposed widget.
		updateMotorSettingLayout();
	}

	/**
	 * Trims the sheet to the motor type in filteredOpt by disposing the widgets of the other
	 * types. Both STM filters drop the six U/V/W pin rows, the BLDC picture and the three BLDC
	 * phase boxes. STM fast also drops the A-minus and B-minus rows and boxes and swaps the STM
	 * picture. BLDC drops every STM row and box and the STM picture. Any other filter value
	 * disposes nothing here. initializeUI binds only the widgets kept for the same filter, so the
	 * two methods must change together.
	 */
	private void updateMotorSettingLayout() {
		if (this.filteredOpt.contentEquals("FilterItemStmSlow")
				|| this.filteredOpt.contentEquals("FilterItemStmFast")) {
			// Each BLDC pin row is three widgets: a check box, its output combo and its waveform
			// label. All three go, along with the pin labels inside the phase boxes.
			this.chkPinUp.dispose();
			this.cmbUpOutput.dispose();
			this.lblWaveUp.dispose();

			this.chkPinUn.dispose();
			this.cmbUnOutput.dispose();
			this.lblWaveUn.dispose();

			this.chkPinVp.dispose();
			this.cmbVpOutput.dispose();
			this.lblWaveVp.dispose();

			this.chkPinVn.dispose();
			this.cmbVnOutput.dispose();
			this.lblWaveVn.dispose();

			this.chkPinWp.dispose();
			this.cmbWpOutput.dispose();
			this.lblWaveWp.dispose();

			this.chkPinWn.dispose();
			this.cmbWnOutput.dispose();
			this.lblWaveWn.dispose();

			this.lblMotorImageBldc.dispose();

			this.lblPhU.dispose();
			this.cmbPhU.dispose();
			this.lblPinUp.dispose();
			this.lblPinAssignUp.dispose();
			this.lblPinUn.dispose();
			this.lblPinAssignUn.dispose();
			this.lblPhV.dispose();
			this.cmbPhV.dispose();
			this.lblPinVp.dispose();
			this.lblPinAssignVp.dispose();
			this.lblPinVn.dispose();
			this.lblPinAssignVn.dispose();
			this.lblPhW.dispose();
			this.cmbPhW.dispose();
			this.lblPinWp.dispose();
			this.lblPinAssignWp.dispose();
			this.lblPinWn.dispose();
			this.lblPinAssignWn.dispose();

			this.compositeUPhase.dispose();
			this.compositeVPhase.dispose();
			this.compositeWPhase.dispose();

			// STM fast keeps only the A-plus and B-plus outputs. The minus-side rows and boxes are
			// removed here, and so is the third slave selector in dynamic mode, matching the
			// salvecombo3 option that initializeOption masks.
			if (this.filteredOpt.contentEquals("FilterItemStmFast")) {
				if (periNo.equals("GPT_Dynamic")) {
					this.lblSlave3.dispose();
					this.cmbSlave3.dispose();
				}
				this.chkPinAmh.dispose();
				this.cmbAmhOutput.dispose();
				this.lblWaveAmh.dispose();

				this.chkPinAml.dispose();
				this.cmbAmlOutput.dispose();
				this.lblWaveAml.dispose();

				this.chkPinBmh.dispose();
				this.cmbBmhOutput.dispose();
				this.lblWaveBmh.dispose();

				this.chkPinBml.dispose();
				this.cmbBmlOutput.dispose();
				this.lblWaveBml.dispose();

				// The STM picture label is kept and reused: the fast picture replaces the slow one
				// set in createGrpTimerOutput.
				this.lblMotorImageStm.setImage(ResourceManager.getPluginImage(
						"com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/MotorPicStmFast.png"));

				this.lblPhAM.dispose();
				this.cmbPhAM.dispose();
				this.lblPinAmh.dispose();
				this.lblPinAssignAmh.dispose();
				this.lblPinAml.dispose();
				this.lblPinAssignAml.dispose();

				this.lblPhBM.dispose();
				this.cmbPhBM.dispose();
				this.lblPinBmh.dispose();
				this.lblPinAssignBmh.dispose();
				this.lblPinBml.dispose();
				this.lblPinAssignBml.dispose();

				this.compositeAMPhase.dispose();
				this.compositeBMPhase.dispose();
			}
		} else if (this.filteredOpt.contentEquals("FilterItemBldc3ph")) {
			// With the STM boxes gone, the pulse output group's heightHint is lowered from 480 to
			// 435. The GridData object is fetched, changed and set back on the group.
			GridData bldc = (GridData) this.grpTimerPulseOutput.getLayoutData();
			bldc.heightHint = 435;
			this.grpTimerPulseOutput.setLayoutData(bldc);

			// BLDC uses a master and two slaves for its three phases, so in dynamic mode the third
			// slave row is removed, as it is for STM fast.
			if (periNo.equals("GPT_Dynamic")) {
				this.lblSlave3.dispose();
				this.cmbSlave3.dispose();
			}

			this.chkPinAph.dispose();
			this.cmbAphOutput.dispose();
			this.lblWaveAph.dispose();

			this.chkPinApl.dispose();
			this.cmbAplOutput.dispose();
			this.lblWaveApl.dispose();

			this.chkPinAmh.dispose();
			this.cmbAmhOutput.dispose();
			this.lblWaveAmh.dispose();

			this.chkPinAml.dispose();
			this.cmbAmlOutput.dispose();
			this.lblWaveAml.dispose();

			this.chkPinBph.dispose();
			this.cmbBphOutput.dispose();
			this.lblWaveBph.dispose();

			this.chkPinBpl.dispose();
			this.cmbBplOutput.dispose();
			this.lblWaveBpl.dispose();

			this.chkPinBmh.dispose();
			this.cmbBmhOutput.dispose();
			this.lblWaveBmh.dispose();

			this.chkPinBml.dispose();
			this.cmbBmlOutput.dispose();
			this.lblWaveBml.dispose();

			this.compositeAPPhase.dispose();
			this.compositeAMPhase.dispose();
			this.compositeBPPhase.dispose();
			this.compositeBMPhase.dispose();

			this.lblMotorImageStm.dispose();

			this.lblPhAP.dispose();
			this.cmbPhAP.dispose();
			this.lblPinAph.dispose();
			this.lblPinAssignAph.dispose();
			this.lblPinApl.dispose();
			this.lblPinAssignApl.dispose();

			this.lblPhBP.dispose();
			this.cmbPhBP.dispose();
			this.lblPinBph.dispose();
			this.lblPinAssignBph.dispose();
			this.lblPinBpl.dispose();
			this.lblPinAssignBpl.dispose();

			this.lblPhBM.dispose();
			this.cmbPhBM.dispose();
			this.lblPinBmh.dispose();
			this.lblPinAssignBmh.dispose();
			this.lblPinBml.dispose();
			this.lblPinAssignBml.dispose();

			this.lblPhAM.dispose();
			this.cmbPhAM.dispose();
			this.lblPinAmh.dispose();
			this.lblPinAssignAmh.dispose();
			this.lblPinAml.dispose();
			this.lblPinAssignAml.dispose();
		}

		// In dynamic mode, on device ids containing R5F524U or R5F524T, the crest interrupt skip
		// row and its leading filler label are removed. initializeUI tests the negation of this
		// same condition before binding cmbCrestIntSkip, so the two tests must stay in step.
		if (this.isDynamic) {
			if (this.deviceId.contains("R5F524U") || this.deviceId.contains("R5F524T")) {
				this.tmpCrestLbl.dispose();
				this.lblCrestInttSkip.dispose();
				this.cmbCrestIntSkip.dispose();
			}
		}
	}

	/**
	 * Builds the GPT_Dynamic master/slave group on a 4-column grid. Each label spans three columns
	 * and its read-only combo takes the fourth, giving rows for the master and slaves 1 to 3 with
	 * a 10 pixel top indent each. initializeUI binds these combos through
	 * ComboToPeripheralBindingOption.
	 */
	private void createGrpSlaveSelect() {
		this.grpSlaveSetting = new Group(this, SWT.NONE);
		GridData gd_grpSlaveSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grpSlaveSetting.widthHint = 720;
		this.grpSlaveSetting.setLayoutData(gd_grpSlaveSetting);
		GridLayout glgrpSlave = new GridLayout(4, false);
		glgrpSlave.marginBottom = 3;
		glgrpSlave.marginHeight = 0;
		this.grpSlaveSetting.setLayout(glgrpSlave);
		this.grpSlaveSetting.setText(Messages.MasterSlaveSetting_text);

		// Master
		this.lblMaster = new Label(this.grpSlaveSetting, SWT.NONE);
		GridData gd_lblMaster = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblMaster.verticalIndent = 10;
		this.lblMaster.setLayoutData(gd_lblMaster);
		this.lblMaster.setText(Messages.MasterChannel_text);

		this.cmbMaster = new Combo(this.grpSlaveSetting, SWT.READ_ONLY);
		GridData gd_cmbMaster = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbMaster.verticalIndent = 10;
		this.cmbMaster.setLayoutData(gd_cmbMaster);

		// Slave ch1
		this.lblSlave1 = new Label(this.grpSlaveSetting, SWT.NONE);
		GridData gd_lblSlave1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblSlave1.verticalIndent = 10;
		this.lblSlave1.setLayoutData(gd_lblSlave1);
		this.lblSlave1.setText(Messages.SlaveChannel1_text);

		this.cmbSlave1 = new Combo(this.grpSlaveSetting, SWT.READ_ONLY);
		GridData gd_cmbSlave1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbSlave1.verticalIndent = 10;
		this.cmbSlave1.setLayoutData(gd_cmbSlave1);

		// Slave ch2
		this.lblSlave2 = new Label(this.grpSlaveSetting, SWT.NONE);
		GridData gd_lblSlave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblSlave2.verticalIndent = 10;
		this.lblSlave2.setLayoutData(gd_lblSlave2);
		this.lblSlave2.setText(Messages.SlaveChannel2_text);

		this.cmbSlave2 = new Combo(this.grpSlaveSetting, SWT.READ_ONLY);
		GridData gd_cmbSlave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbSlave2.verticalIndent = 10;
		this.cmbSlave2.setLayoutData(gd_cmbSlave2);

		// Slave ch3
		this.lblSlave3 = new Label(this.grpSlaveSetting, SWT.NONE);
		GridData gd_lblSlave3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblSlave3.verticalIndent = 10;
		this.lblSlave3.setLayoutData(gd_lblSlave3);
		this.lblSlave3.setText(Messages.SlaveChannel3_text);

		this.cmbSlave3 = new Combo(this.grpSlaveSetting, SWT.READ_ONLY);
		GridData gd_cmbSlave3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbSlave3.verticalIndent = 10;
		this.cmbSlave3.setLayoutData(gd_cmbSlave3);
	}

	/**
	 * Sets this composite's one-column layout and builds the period group as a 4-column grid. Its
	 * rows are: PWM period (field, unit combo, actual-value label), counter clock division, period
	 * register, and dead time (field, unit combo, actual-value label). Rows with only two widgets
	 * are padded with empty labels.
	 */
	private void createGrpPeriod() {
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		// marginWidth 0 lets the stacked groups reach the left and right edges of this composite.
		setLayout(gridLayout);

		this.grpPeriodSetting = new Group(this, SWT.NONE);
		GridLayout gl_grpPeriodSetting = new GridLayout(4, false);
		gl_grpPeriodSetting.horizontalSpacing = 20;
		this.grpPeriodSetting.setLayout(gl_grpPeriodSetting);
		this.grpPeriodSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.grpPeriodSetting.setText(Messages.grpPeriodSetting);

		this.lblPwmFreq = new Label(this.grpPeriodSetting, SWT.NONE);
		this.lblPwmFreq.setText(Messages.lblPwmFrequency);

		this.txtPeriod = new Text(this.grpPeriodSetting, SWT.BORDER);
		this.txtPeriod.setText(Messages.longestTextBox);
		// computeSize(-1, -1) asks for the preferred size in both directions, so x is the width
		// needed for the longest sample text; that is why the text is set before measuring.
		this.textLen = this.txtPeriod.computeSize(-1, -1).x;
		GridData gd_txtPeriod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtPeriod.widthHint = this.textLen;
		this.txtPeriod.setLayoutData(gd_txtPeriod);

		this.cmbUnit = new Combo(this.grpPeriodSetting, SWT.READ_ONLY);
		// Items are ms, µs, ns and count, and index 1 makes µs the initial choice. The dead-time
		// unit combo below uses the same items; initializeUI binds the two combos to the Unit and
		// Unit1 options.
		this.cmbUnit.setItems(new String[] { "ms", "\u00b5s", "ns", "count" });
		this.cmbUnit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.cmbUnit.select(1);

		this.lblPeriodVal = new Label(this.grpPeriodSetting, SWT.NONE);
		GridData gd_lblPeriodVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPeriodVal.widthHint = 248;
		this.lblPeriodVal.setLayoutData(gd_lblPeriodVal);
		this.lblPeriodVal.setText(Messages.MOTORSettingsComposite_lblPeriodVal_text);
		this.lblPeriodVal.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblCounterClockDivision = new Label(grpPeriodSetting, SWT.NONE);
		lblCounterClockDivision.setText(Messages.MOTORSettingsComposite_lblCounterClockDivision_text);
		lblCounterClockDivision.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblCounterClockDivision, true, true);

		txtClockDivRate = new Text(grpPeriodSetting, SWT.BORDER);
		txtClockDivRate.setEditable(false);
		txtClockDivRate.setText(Messages.MOTORSettingsComposite_txtClockDivRate_text);
		GridData gd_txtClockDivRate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtClockDivRate.widthHint = textLen;
		txtClockDivRate.setLayoutData(gd_txtClockDivRate);

		// Two empty labels fill the third and fourth cells so the next label starts a new row of
		// the 4-column grid.
		new Label(grpPeriodSetting, SWT.NONE);
		new Label(grpPeriodSetting, SWT.NONE);

		lblTgraReg = new Label(grpPeriodSetting, SWT.NONE);
		// Both GPT modes show the GPT period register label; every other periNo shows the TGRA
		// one.
		if (periNo.equals("GPT") || periNo.equals("GPT_Dynamic")) {
			lblTgraReg.setText(Messages.MOTORSettingsComposite_lblGtprReg_text);
		} else {
			lblTgraReg.setText(Messages.MOTORSettingsComposite_lblTgraReg_text);
		}

		this.txtTgra = new Text(this.grpPeriodSetting, SWT.BORDER);
		this.txtTgra.setText("14");
		// Read-only display field. initializeUI attaches a TGRTextBinding for valTgra to it, as it
		// does for txtClockDivRate with valClockDivRate.
		this.txtTgra.setEditable(false);
		this.txtTgra.setText("TGRA");
		GridData gd_txtTgra = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtTgra.widthHint = textLen;
		this.txtTgra.setLayoutData(gd_txtTgra);

		new Label(grpPeriodSetting, SWT.NONE);
		new Label(grpPeriodSetting, SWT.NONE);

		lblDeadTime = new Label(grpPeriodSetting, SWT.NONE);
		lblDeadTime.setText(Messages.lblDeadTime);

		txtDeadTime = new Text(grpPeriodSetting, SWT.BORDER);
		// The dead-time field starts at "100" with the µs unit; initializeUI ties it to
		// valDTPeriod.
		txtDeadTime.setText("100");
		GridData gd_txtDeadTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtDeadTime.widthHint = textLen;
		txtDeadTime.setLayoutData(gd_txtDeadTime);

		this.cmbScale1 = new Combo(this.grpPeriodSetting, SWT.READ_ONLY);
		this.cmbScale1.setItems(new String[] { "ms", "\u00b5s", "ns", "count" });
		this.cmbScale1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.cmbScale1.select(1);

		lblDeadTimeValue = new Label(grpPeriodSetting, SWT.NONE);
		GridData gd_lblDeadTimeValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblDeadTimeValue.widthHint = 247;
		lblDeadTimeValue.setLayoutData(gd_lblDeadTimeValue);
		lblDeadTimeValue.setText(Messages.MOTORSettingsComposite_lblActualVal_text);
		lblDeadTimeValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Builds the timing group. It holds the A/D skip combo, the current-control interval value,
	 * the conversion timing picture and a wave diagram chosen by periNo. Then come the pin rows
	 * for all six BLDC pins and all eight STM pins, each a check box, a read-only output combo and
	 * a two-column waveform label. updateMotorSettingLayout later removes the rows the filter does
	 * not use.
	 */
	private void createGrpANin() {
		this.grpANin = new Group(this, SWT.NONE);
		GridData gd_grpANin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grpANin.widthHint = 720;
		this.grpANin.setLayoutData(gd_grpANin);
		GridLayout glgrpANin = new GridLayout(4, false);
		glgrpANin.marginBottom = 3;
		glgrpANin.marginHeight = 0;
		this.grpANin.setLayout(glgrpANin);

		this.grpANin.setText(Messages.grpTiming);

		// The skip label spans three of the four columns so the combo lands in the last one. Both
		// get a 10 pixel top indent.
		this.lblInterruptSkipping = new Label(this.grpANin, SWT.NONE);
		GridData gd_lblInterruptSkipping = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblInterruptSkipping.verticalIndent = 10;
		this.lblInterruptSkipping.setLayoutData(gd_lblInterruptSkipping);
		this.lblInterruptSkipping.setText(Messages.lblInterruptSkipping);
		this.cmbAdSkip = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbAdSkip = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbAdSkip.verticalIndent = 10;
		this.cmbAdSkip.setLayoutData(gd_cmbAdSkip);

		this.lblCurrentControlInterval = new Label(this.grpANin, SWT.NONE);
		this.lblCurrentControlInterval.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		this.lblCurrentControlInterval.setText(Messages.lblCurrentControlInterval);

		lblAdIntvl = new Label(grpANin, SWT.NONE);
		final GridData lblAdIntvlSize = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		lblAdIntvlSize.widthHint = textLen;
		lblAdIntvl.setLayoutData(lblAdIntvlSize);

		lblAdIntvl.setText(Messages.textAdIntvl);
		lblAdIntvl.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		new Label(grpANin, SWT.NONE);
		new Label(grpANin, SWT.NONE);

		lblAdConvTiming = new Label(grpANin, SWT.NONE);
		GridData gd_lblAdConvTiming = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// The picture starts as CurrCtrl_Sk_TroDis.png. initializeUI ties this label to the AdSkip
		// option through LabelTimingImageBindingToOptionActualValue.
		gd_lblAdConvTiming.heightHint = 102;
		lblAdConvTiming.setLayoutData(gd_lblAdConvTiming);
		lblAdConvTiming.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/CurrCtrl_Sk_TroDis.png"));
		toolkit.adapt(lblAdConvTiming, true, true);

		new Label(grpANin, SWT.NONE);
		new Label(grpANin, SWT.NONE);

		label = new Label(grpANin, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2);
		gd_label.heightHint = 123;
		gd_label.widthHint = 506;
		label.setLayoutData(gd_label);
		// Only GPT_Dynamic shows the GPT wave diagram; plain "GPT" and the MTU modes both show the
		// MTU3 diagram.
		if (periNo.equals("GPT_Dynamic")) {
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
					"resource/icons/DeltaWave_GPT.png"));
		} else {
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
					"resource/icons/DeltaWave_MTU3.png"));
		}

		this.lblPins = new Label(this.grpANin, SWT.NONE);
		this.lblPins.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		this.lblPins.setText(Messages.MOTORSettingsStmSlowComposite_lblPins_text);
		toolkit.adapt(lblPins, true, true);

		this.lblActive = new Label(this.grpANin, SWT.NONE);
		this.lblActive.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		this.lblActive.setText(Messages.MOTORSettingsStmSlowComposite_lblActive_text);
		toolkit.adapt(lblActive, true, true);

		// Pin rows follow in a fixed order: U, V and W plus and minus, then A and B high and low.
		// Every waveform label starts with WaveFormNone.png. initializeUI binds each kept label to
		// its pin option and its output option.
		this.chkPinUp = new Button(this.grpANin, SWT.CHECK);
		this.chkPinUp.setText(Messages.MOTORSettingsStmSlowComposite_chkPinUp_text);

		this.cmbUpOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gdcmbUpOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbUpOutput.widthHint = 100;
		this.cmbUpOutput.setLayoutData(gdcmbUpOutput);

		this.lblWaveUp = new Label(this.grpANin, SWT.NONE);
		GridData gd_lblWaveUp = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_lblWaveUp.widthHint = 489;
		this.lblWaveUp.setLayoutData(gd_lblWaveUp);
		this.lblWaveUp.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));

		this.chkPinUn = new Button(this.grpANin, SWT.CHECK);
		this.chkPinUn.setText(Messages.MOTORSettingsStmSlowComposite_chkPinUn_text);

		this.cmbUnOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gdcmbUnOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbUnOutput.widthHint = this.comboboxlength;
		this.cmbUnOutput.setLayoutData(gdcmbUnOutput);

		this.lblWaveUn = new Label(this.grpANin, SWT.NONE);
		GridData gd_lblWaveUn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblWaveUn.widthHint = 515;
		this.lblWaveUn.setLayoutData(gd_lblWaveUn);
		this.lblWaveUn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));

		this.chkPinVp = new Button(this.grpANin, SWT.CHECK);
		this.chkPinVp.setText(Messages.MOTORSettingsStmSlowComposite_chkPinVp_text);

		this.cmbVpOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gdcmbVpOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbVpOutput.widthHint = this.comboboxlength;
		this.cmbVpOutput.setLayoutData(gdcmbVpOutput);

		this.lblWaveVp = new Label(this.grpANin, SWT.NONE);
		this.lblWaveVp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveVp.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));

		this.chkPinVn = new Button(this.grpANin, SWT.CHECK);
		this.chkPinVn.setText(Messages.MOTORSettingsStmSlowComposite_chkPinVn_text);

		this.cmbVnOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gdcmbVnOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbVnOutput.widthHint = this.comboboxlength;
		this.cmbVnOutput.setLayoutData(gdcmbVnOutput);

		this.lblWaveVn = new Label(this.grpANin, SWT.NONE);
		this.lblWaveVn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveVn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));

		this.chkPinWp = new Button(this.grpANin, SWT.CHECK);
		this.chkPinWp.setText(Messages.MOTORSettingsStmSlowComposite_chkPinWp_text);

		this.cmbWpOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gdcmbWpOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbWpOutput.widthHint = this.comboboxlength;
		this.cmbWpOutput.setLayoutData(gdcmbWpOutput);

		this.lblWaveWp = new Label(this.grpANin, SWT.NONE);
		this.lblWaveWp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveWp.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));

		this.chkPinWn = new Button(this.grpANin, SWT.CHECK);
		this.chkPinWn.setText(Messages.MOTORSettingsStmSlowComposite_chkPinWn_text);

		this.cmbWnOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gdcmbWnOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbWnOutput.widthHint = this.comboboxlength;
		this.cmbWnOutput.setLayoutData(gdcmbWnOutput);

		this.lblWaveWn = new Label(this.grpANin, SWT.NONE);
		this.lblWaveWn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveWn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));

		this.chkPinAph = new Button(this.grpANin, SWT.CHECK);
		this.chkPinAph.setText(Messages.MOTORSettingsStmSlowComposite_btnA_text);

		this.cmbAphOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbAphOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbAphOutput.widthHint = this.comboboxlength;
		this.cmbAphOutput.setLayoutData(gd_cmbAphOutput);

		this.lblWaveAph = new Label(this.grpANin, SWT.NONE);
		this.lblWaveAph.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveAph.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveAph, true, true);

		this.chkPinApl = new Button(this.grpANin, SWT.CHECK);
		this.chkPinApl.setText(Messages.MOTORSettingsStmSlowComposite_btnAn_text);

		this.cmbAplOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbAplOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbAplOutput.widthHint = this.comboboxlength;
		this.cmbAplOutput.setLayoutData(gd_cmbAplOutput);

		this.lblWaveApl = new Label(this.grpANin, SWT.NONE);
		this.lblWaveApl.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveApl.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveApl, true, true);

		this.chkPinAmh = new Button(this.grpANin, SWT.CHECK);
		this.chkPinAmh.setText(Messages.MOTORSettingsStmSlowComposite_btnA_1_text);

		this.cmbAmhOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbAmhOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbAmhOutput.widthHint = this.comboboxlength;
		this.cmbAmhOutput.setLayoutData(gd_cmbAmhOutput);

		this.lblWaveAmh = new Label(this.grpANin, SWT.NONE);
		this.lblWaveAmh.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveAmh.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveAmh, true, true);

		this.chkPinAml = new Button(this.grpANin, SWT.CHECK);
		this.chkPinAml.setText(Messages.MOTORSettingsStmSlowComposite_btnAn_1_text);

		this.cmbAmlOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbAmlOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbAmlOutput.widthHint = this.comboboxlength;
		this.cmbAmlOutput.setLayoutData(gd_cmbAmlOutput);

		this.lblWaveAml = new Label(this.grpANin, SWT.NONE);
		this.lblWaveAml.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveAml.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveAml, true, true);

		this.chkPinBph = new Button(this.grpANin, SWT.CHECK);
		this.chkPinBph.setText(Messages.MOTORSettingsStmSlowComposite_btnB_text);

		this.cmbBphOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbBphOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbBphOutput.widthHint = this.comboboxlength;
		this.cmbBphOutput.setLayoutData(gd_cmbBphOutput);

		this.lblWaveBph = new Label(this.grpANin, SWT.NONE);
		this.lblWaveBph.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveBph.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveBph, true, true);

		this.chkPinBpl = new Button(this.grpANin, SWT.CHECK);
		this.chkPinBpl.setText(Messages.MOTORSettingsStmSlowComposite_btnBn_text);

		this.cmbBplOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbBplOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbBplOutput.widthHint = this.comboboxlength;
		this.cmbBplOutput.setLayoutData(gd_cmbBplOutput);

		this.lblWaveBpl = new Label(this.grpANin, SWT.NONE);
		this.lblWaveBpl.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveBpl.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveBpl, true, true);

		this.chkPinBmh = new Button(this.grpANin, SWT.CHECK);
		GridData gd_chkPinBmh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkPinBmh.widthHint = 65;
		this.chkPinBmh.setLayoutData(gd_chkPinBmh);
		this.chkPinBmh.setText(Messages.MOTORSettingsStmSlowComposite_btnB_1_text);

		this.cmbBmhOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbBmhOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbBmhOutput.widthHint = this.comboboxlength;
		this.cmbBmhOutput.setLayoutData(gd_cmbBmhOutput);

		this.lblWaveBmh = new Label(this.grpANin, SWT.NONE);
		this.lblWaveBmh.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveBmh.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveBmh, true, true);

		this.chkPinBml = new Button(this.grpANin, SWT.CHECK);
		this.chkPinBml.setText(Messages.MOTORSettingsStmSlowComposite_btnBn_1_text);

		this.cmbBmlOutput = new Combo(this.grpANin, SWT.READ_ONLY);
		GridData gd_cmbBmlOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbBmlOutput.widthHint = this.comboboxlength;
		this.cmbBmlOutput.setLayoutData(gd_cmbBmlOutput);

		this.lblWaveBml = new Label(this.grpANin, SWT.NONE);
		this.lblWaveBml.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.lblWaveBml.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/WaveFormNone.png"));
		toolkit.adapt(lblWaveBml, true, true);

		new Label(grpANin, SWT.NONE);
		new Label(grpANin, SWT.NONE);

		lblNote = new Label(grpANin, SWT.NONE);
		lblNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNote.setText(Messages.MOTORMotorSheetBaseComposite_lblNote_text);
		toolkit.adapt(lblNote, true, true);
	}

	/**
	 * Builds the timer pulse output group with no layout manager, so every direct child is placed
	 * in pixels. It holds three BLDC phase boxes around a motor picture and four stacked STM phase
	 * boxes beside another picture. Each box contains a channel combo and two pin-assignment
	 * labels laid out by its own 3-column grid. updateMotorSettingLayout disposes whichever set
	 * the filter does not need.
	 */
	private void createGrpTimerOutput() {
		this.grpTimerPulseOutput = new Group(this, SWT.NONE);
		// With a null layout, the GridData below (width 720, height 480) sizes the group inside
		// its parent, while its children keep the fixed bounds given in this method.
		this.grpTimerPulseOutput.setLayout(null);
		GridData gd_grpTimerPulseOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grpTimerPulseOutput.heightHint = 480;
		gd_grpTimerPulseOutput.widthHint = 720;
		this.grpTimerPulseOutput.setLayoutData(gd_grpTimerPulseOutput);
		this.grpTimerPulseOutput.setText(Messages.MOTORMotorSheetBaseComposite_grpTimerPulseOutput_text);
		this.toolkit.adapt(grpTimerPulseOutput);
		this.toolkit.paintBordersFor(grpTimerPulseOutput);

		// for BLDC
		int comboWidthHint = 95;
		int labelWitdh = 70;
		/**
		 * U Phase for BLDC
		 */
		compositeUPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		// U sits top centre at (240, 40), V bottom left at (14, 290) and W bottom right at (460,
		// 290), around the 222 by 222 BLDC picture at (240, 135). Each box is 220 by 100.
		compositeUPhase.setBounds(240, 40, 220, 100);
		toolkit.adapt(compositeUPhase);
		toolkit.paintBordersFor(compositeUPhase);
		compositeUPhase.setLayout(new GridLayout(3, false));

		// Inside a BLDC box the phase label takes one column and the combo two. Each pin row then
		// has a one-column pin label and a two-column assignment label.
		lblPhU = new Label(compositeUPhase, SWT.NONE);
		GridData gd_lblPhU = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhU.widthHint = labelWitdh;
		lblPhU.setLayoutData(gd_lblPhU);
		lblPhU.setText(Messages.MOTORMotorSheetBaseComposite_lblUPhase_text);
		toolkit.adapt(lblPhU, true, true);

		cmbPhU = new Combo(compositeUPhase, SWT.READ_ONLY);

		toolkit.adapt(cmbPhU);
		toolkit.paintBordersFor(cmbPhU);
		GridData gd_cmbPhU = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhU.widthHint = comboWidthHint;
		cmbPhU.setLayoutData(gd_cmbPhU);

		lblPinUp = new Label(compositeUPhase, SWT.NONE);
		lblPinUp.setText(Messages.MOTORMotorSheetBaseComposite_lblUpPin_text);
		toolkit.adapt(lblPinUp, true, true);

		lblPinAssignUp = new Label(compositeUPhase, SWT.NONE);
		lblPinAssignUp.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignUp_text);
		toolkit.adapt(lblPinAssignUp, true, true);
		GridData gd_lblPinAssignUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblPinAssignUp.widthHint = comboWidthHint;
		lblPinAssignUp.setLayoutData(gd_lblPinAssignUp);

		lblPinUn = new Label(compositeUPhase, SWT.NONE);
		lblPinUn.setText(Messages.MOTORMotorSheetBaseComposite_lblUnPin_text);
		toolkit.adapt(lblPinUn, true, true);

		lblPinAssignUn = new Label(compositeUPhase, SWT.NONE);
		lblPinAssignUn.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignUn_text);
		toolkit.adapt(lblPinAssignUn, true, true);
		GridData gd_lblPinAssignUn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblPinAssignUn.widthHint = comboWidthHint;
		lblPinAssignUn.setLayoutData(gd_lblPinAssignUn);
		/**
		 * V Phase for BLDC
		 */
		compositeVPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		compositeVPhase.setBounds(14, 290, 220, 100);
		toolkit.adapt(compositeVPhase);
		toolkit.paintBordersFor(compositeVPhase);
		compositeVPhase.setLayout(new GridLayout(3, false));

		lblPhV = new Label(compositeVPhase, SWT.NONE);
		GridData gd_lblPhV = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhV.widthHint = labelWitdh;
		lblPhV.setLayoutData(gd_lblPhV);
		lblPhV.setText(Messages.MOTORMotorSheetBaseComposite_lblVPhase_text);
		toolkit.adapt(lblPhV, true, true);

		cmbPhV = new Combo(compositeVPhase, SWT.READ_ONLY);
		GridData gd_cmbPhV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhV.widthHint = comboWidthHint;
		cmbPhV.setLayoutData(gd_cmbPhV);
		toolkit.adapt(cmbPhV);
		toolkit.paintBordersFor(cmbPhV);

		lblPinVp = new Label(compositeVPhase, SWT.NONE);
		lblPinVp.setText(Messages.MOTORMotorSheetBaseComposite_lblVpPin_text);
		toolkit.adapt(lblPinVp, true, true);

		lblPinAssignVp = new Label(compositeVPhase, SWT.NONE);
		GridData gd_lblPinAssignVp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblPinAssignVp.widthHint = comboWidthHint;
		lblPinAssignVp.setLayoutData(gd_lblPinAssignVp);
		lblPinAssignVp.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignVp_text);
		toolkit.adapt(lblPinAssignVp, true, true);

		lblPinVn = new Label(compositeVPhase, SWT.NONE);
		lblPinVn.setText(Messages.MOTORMotorSheetBaseComposite_lblVnPin_text);
		toolkit.adapt(lblPinVn, true, true);

		lblPinAssignVn = new Label(compositeVPhase, SWT.NONE);
		GridData gd_lblPinAssignVn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblPinAssignVn.widthHint = comboWidthHint;
		lblPinAssignVn.setLayoutData(gd_lblPinAssignVn);
		lblPinAssignVn.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignVn_text);
		toolkit.adapt(lblPinAssignVn, true, true);
		/**
		 * W Phase for BLDC
		 */
		compositeWPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		compositeWPhase.setBounds(460, 290, 220, 100);
		toolkit.adapt(compositeWPhase);
		toolkit.paintBordersFor(compositeWPhase);
		compositeWPhase.setLayout(new GridLayout(3, false));

		lblPhW = new Label(compositeWPhase, SWT.NONE);
		GridData gd_lblPhW = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhW.widthHint = labelWitdh;
		lblPhW.setLayoutData(gd_lblPhW);
		lblPhW.setText(Messages.MOTORMotorSheetBaseComposite_lblWPhase_text);
		toolkit.adapt(lblPhW, true, true);

		cmbPhW = new Combo(compositeWPhase, SWT.READ_ONLY);
		GridData gd_cmbPhW = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhW.widthHint = comboWidthHint;
		cmbPhW.setLayoutData(gd_cmbPhW);
		toolkit.adapt(cmbPhW);
		toolkit.paintBordersFor(cmbPhW);

		lblPinWp = new Label(compositeWPhase, SWT.NONE);
		lblPinWp.setText(Messages.MOTORMotorSheetBaseComposite_lblWpPin_text);
		toolkit.adapt(lblPinWp, true, true);

		lblPinAssignWp = new Label(compositeWPhase, SWT.NONE);
		GridData gd_lblPinAssignWp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblPinAssignWp.widthHint = comboWidthHint;
		lblPinAssignWp.setLayoutData(gd_lblPinAssignWp);
		lblPinAssignWp.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignWp_text);
		toolkit.adapt(lblPinAssignWp, true, true);

		lblPinWn = new Label(compositeWPhase, SWT.NONE);
		lblPinWn.setText(Messages.MOTORMotorSheetBaseComposite_lblWnPin_text);
		toolkit.adapt(lblPinWn, true, true);

		lblPinAssignWn = new Label(compositeWPhase, SWT.NONE);
		GridData gd_lblPinAssignWn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblPinAssignWn.widthHint = comboWidthHint;
		lblPinAssignWn.setLayoutData(gd_lblPinAssignWn);
		lblPinAssignWn.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignWn_text);
		toolkit.adapt(lblPinAssignWn, true, true);

		lblMotorImageBldc = new Label(grpTimerPulseOutput, SWT.NONE);
		lblMotorImageBldc.setAlignment(SWT.CENTER);
		lblMotorImageBldc.setBounds(240, 135, 222, 222);
		lblMotorImageBldc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
				"resource/icons/MotorPicBldc.png"));
		toolkit.adapt(lblMotorImageBldc, true, true);

		// end for BLDC

		// for STM
		compositeAPPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		// STM boxes stack at x 10, every 100 pixels from y 55, in the order A-plus, A-minus,
		// B-plus, B-minus. Here the pin label spans two columns and the assignment label one, the
		// reverse of the BLDC boxes.
		this.compositeAPPhase.setBounds(10, 55, 220, 100);
		toolkit.adapt(compositeAPPhase);
		toolkit.paintBordersFor(compositeAPPhase);
		compositeAPPhase.setLayout(new GridLayout(3, false));

		lblPhAP = new Label(compositeAPPhase, SWT.NONE);
		lblPhAP.setText(Messages.MOTORMotorSheetBaseComposite_lblAChannel_text);
		GridData gd_lblPhAp = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhAp.widthHint = labelWitdh + 10;
		lblPhAP.setLayoutData(gd_lblPhAp);
		toolkit.adapt(lblPhAP, true, true);

		cmbPhAP = new Combo(compositeAPPhase, SWT.READ_ONLY);
		GridData gd_cmbPhAP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhAP.widthHint = comboWidthHint;
		cmbPhAP.setLayoutData(gd_cmbPhAP);
		toolkit.adapt(cmbPhAP);
		toolkit.paintBordersFor(cmbPhAP);

		lblPinAph = new Label(compositeAPPhase, SWT.NONE);
		lblPinAph.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinAph.setText(Messages.MOTORMotorSheetBaseComposite_lblAlPin_text);
		toolkit.adapt(lblPinAph, true, true);

		lblPinAssignAph = new Label(compositeAPPhase, SWT.NONE);
		GridData gd_lblPinAssignAph = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignAph.widthHint = comboWidthHint;
		lblPinAssignAph.setLayoutData(gd_lblPinAssignAph);
		lblPinAssignAph.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignAph_text);
		toolkit.adapt(lblPinAssignAph, true, true);

		lblPinApl = new Label(compositeAPPhase, SWT.NONE);
		lblPinApl.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinApl.setText(Messages.MOTORMotorSheetBaseComposite_lblPin_text);
		toolkit.adapt(lblPinApl, true, true);

		lblPinAssignApl = new Label(compositeAPPhase, SWT.NONE);
		GridData gd_lblPinAssignApl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignApl.widthHint = comboWidthHint;
		lblPinAssignApl.setLayoutData(gd_lblPinAssignApl);
		lblPinAssignApl.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignApl_text);
		toolkit.adapt(lblPinAssignApl, true, true);

		compositeAMPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		compositeAMPhase.setBounds(10, 155, 220, 100);
		toolkit.adapt(compositeAMPhase);
		toolkit.paintBordersFor(compositeAMPhase);
		compositeAMPhase.setLayout(new GridLayout(3, false));

		lblPhAM = new Label(compositeAMPhase, SWT.NONE);
		lblPhAM.setText(Messages.MOTORMotorSheetBaseComposite_lblAChannel_1_text);
		GridData gd_lblPhAm = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhAm.widthHint = labelWitdh + 10;
		lblPhAM.setLayoutData(gd_lblPhAm);
		toolkit.adapt(lblPhAM, true, true);

		cmbPhAM = new Combo(compositeAMPhase, SWT.READ_ONLY);
		GridData gd_cmbPhAM = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhAM.widthHint = comboWidthHint;
		cmbPhAM.setLayoutData(gd_cmbPhAM);
		toolkit.adapt(cmbPhAM);
		toolkit.paintBordersFor(cmbPhAM);

		lblPinAmh = new Label(compositeAMPhase, SWT.NONE);
		lblPinAmh.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinAmh.setText(Messages.MOTORMotorSheetBaseComposite_lblAlPin_1_text);
		toolkit.adapt(lblPinAmh, true, true);

		lblPinAssignAmh = new Label(compositeAMPhase, SWT.NONE);
		GridData gd_lblPinAssignAmh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignAmh.widthHint = comboWidthHint;
		lblPinAssignAmh.setLayoutData(gd_lblPinAssignAmh);
		lblPinAssignAmh.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignAmh_text);
		toolkit.adapt(lblPinAssignAmh, true, true);

		lblPinAml = new Label(compositeAMPhase, SWT.NONE);
		lblPinAml.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinAml.setText(Messages.MOTORMotorSheetBaseComposite_lblAhPin_text);
		toolkit.adapt(lblPinAml, true, true);

		lblPinAssignAml = new Label(compositeAMPhase, SWT.NONE);
		GridData gd_lblPinAssignAml = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignAml.widthHint = comboWidthHint;
		lblPinAssignAml.setLayoutData(gd_lblPinAssignAml);
		lblPinAssignAml.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignAml_text);
		toolkit.adapt(lblPinAssignAml, true, true);

		compositeBPPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		compositeBPPhase.setBounds(10, 255, 220, 100);
		toolkit.adapt(compositeBPPhase);
		toolkit.paintBordersFor(compositeBPPhase);
		compositeBPPhase.setLayout(new GridLayout(3, false));

		lblPhBP = new Label(compositeBPPhase, SWT.NONE);
		lblPhBP.setText(Messages.MOTORMotorSheetBaseComposite_lblBChannel_text);
		GridData gd_lblPhBp = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhBp.widthHint = labelWitdh + 10;
		lblPhBP.setLayoutData(gd_lblPhBp);
		toolkit.adapt(lblPhBP, true, true);

		cmbPhBP = new Combo(compositeBPPhase, SWT.READ_ONLY);
		GridData gd_cmbPhBP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhBP.widthHint = comboWidthHint;
		cmbPhBP.setLayoutData(gd_cmbPhBP);
		toolkit.adapt(cmbPhBP);
		toolkit.paintBordersFor(cmbPhBP);

		lblPinBph = new Label(compositeBPPhase, SWT.NONE);
		lblPinBph.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinBph.setText(Messages.MOTORMotorSheetBaseComposite_lblBhPin_text);
		toolkit.adapt(lblPinBph, true, true);

		lblPinAssignBph = new Label(compositeBPPhase, SWT.NONE);
		GridData gd_lblPinAssignBph = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignBph.widthHint = comboWidthHint;
		lblPinAssignBph.setLayoutData(gd_lblPinAssignBph);
		lblPinAssignBph.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignBph_text);
		toolkit.adapt(lblPinAssignBph, true, true);

		lblPinBpl = new Label(compositeBPPhase, SWT.NONE);
		lblPinBpl.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinBpl.setText(Messages.MOTORMotorSheetBaseComposite_lblBlPin_text);
		toolkit.adapt(lblPinBpl, true, true);

		lblPinAssignBpl = new Label(compositeBPPhase, SWT.NONE);
		GridData gd_lblPinAssignBpl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignBpl.widthHint = comboWidthHint;
		lblPinAssignBpl.setLayoutData(gd_lblPinAssignBpl);
		lblPinAssignBpl.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignBpl_text);
		toolkit.adapt(lblPinAssignBpl, true, true);

		compositeBMPhase = new Composite(grpTimerPulseOutput, SWT.NONE);
		compositeBMPhase.setBounds(10, 355, 220, 100);
		toolkit.adapt(compositeBMPhase);
		toolkit.paintBordersFor(compositeBMPhase);
		compositeBMPhase.setLayout(new GridLayout(3, false));

		lblPhBM = new Label(compositeBMPhase, SWT.NONE);
		lblPhBM.setText(Messages.MOTORMotorSheetBaseComposite_lblBChannel_1_text);
		GridData gd_lblPhBm = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_lblPhBm.widthHint = labelWitdh + 10;
		lblPhBM.setLayoutData(gd_lblPhBm);
		toolkit.adapt(lblPhBM, true, true);

		cmbPhBM = new Combo(compositeBMPhase, SWT.READ_ONLY);
		GridData gd_cmbPhBM = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cmbPhBM.widthHint = comboWidthHint;
		cmbPhBM.setLayoutData(gd_cmbPhBM);
		toolkit.adapt(cmbPhBM);
		toolkit.paintBordersFor(cmbPhBM);

		lblPinBmh = new Label(compositeBMPhase, SWT.NONE);
		lblPinBmh.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPinBmh.setText(Messages.MOTORMotorSheetBaseComposite_lblBhPin_1_text);
		toolkit.adapt(lblPinBmh, true, true);

		lblPinAssignBmh = new Label(compositeBMPhase, SWT.NONE);
		GridData gd_lblPinAssignBmh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPinAssignBmh.widthHint = comboWidthHint;
		lblPinAssignBmh.setLayoutData(gd_lblPinAssignBmh);
		lblPinAssignBmh.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignBmh_text);
		toolkit.adapt(lblPinAssignBmh, true, true);

		lblPinBml = new Label(compositeBMPhase, SWT.NONE);
		lblPinBml.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2));
		lblPinBml.setText(Messages.MOTORMotorSheetBaseComposite_lblBlPin_1_text);
		toolkit.adapt(lblPinBml, true, true);

		lblPinAssignBml = new Label(compositeBMPhase, SWT.NONE);
		GridData gd_lblPinAssignBml = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		gd_lblPinAssignBml.widthHint = comboWidthHint;
		lblPinAssignBml.setLayoutData(gd_lblPinAssignBml);
		lblPinAssignBml.setText(Messages.MOTORMotorSheetBaseComposite_lblPinAssignBml_text);
		toolkit.adapt(lblPinAssignBml, true, true);

		// The STM picture is 420 by 450 at (260, 44), to the right of the stacked boxes. For STM
		// fast, updateMotorSettingLayout swaps its image.
		this.lblMotorImageStm = new Label(this.grpTimerPulseOutput, SWT.NONE);
		this.lblMotorImageStm.setLocation(260, 44);
		this.lblMotorImageStm.setSize(420, 450);
		this.lblMotorImageStm
				.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor",
						"resource/icons/MotorPicStmSlow.png"));
		toolkit.adapt(lblMotorImageStm, true, true);

		// The filter and device tests happen here at build time, so this check box exists only
		// when both hold. It is placed at (10, 400) across the group, and initializeUI's BLDC
		// branch binds it to the Use120DegreeAPI option.
		if (filteredOpt.contentEquals("FilterItemBldc3ph")
				&& (deviceId.contains("R5F513T") || deviceId.contains("R5F523T") || deviceId.contains("R5F524T")
						|| deviceId.contains("R5F524U"))) {
			btnUse120DegreeAPI = new Button(grpTimerPulseOutput, SWT.CHECK);
			btnUse120DegreeAPI.setAlignment(SWT.LEFT);
			btnUse120DegreeAPI.setBounds(10, 400, 700, 50);
			btnUse120DegreeAPI.setText(Messages.txt120DegreeAPI);
			toolkit.adapt(btnUse120DegreeAPI, true, true);
		}
	}

	/**
	 * Builds the interrupt group on a 3-column grid. It holds the crest interrupt check box across
	 * all columns, the skip count row, the crest interval value, a check box enabling a user
	 * function call with its name field, and the interrupt level label and combo. Filler labels
	 * take the first column so the middle rows sit in columns two and three.
	 */
	private void createGrpTimerInterrupt() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gd_grpInterruptSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grpInterruptSetting.widthHint = 720;
		grpInterruptSetting.setLayoutData(gd_grpInterruptSetting);
		grpInterruptSetting.setText(Messages.MOTORMotorSheetBaseComposite_grpInterruptSetting_text);
		toolkit.adapt(grpInterruptSetting);
		toolkit.paintBordersFor(grpInterruptSetting);

		GridLayout gl_grpInterruptSetting = new GridLayout(3, false);
		gl_grpInterruptSetting.horizontalSpacing = 20;
		grpInterruptSetting.setLayout(gl_grpInterruptSetting);

		btnUseCrestInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnUseCrestInterrupt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		// The check box text depends on the timer family: one message for "GPT", one for
		// "GPT_Dynamic" and a third for the rest. initTimerInterruptLabels may later rewrite
		// digits in whichever text was set.
		if (periNo.equals("GPT")) {
			btnUseCrestInterrupt.setText(Messages.MOTORMotorSheetBaseComposite_btnUseCrestInterrupt_gtciv_text);
		} else if (periNo.equals("GPT_Dynamic")) {
			btnUseCrestInterrupt.setText(Messages.MOTORMotorSheetBaseComposite_btnUseCrestInt_dynamic_text);
		} else {
			btnUseCrestInterrupt.setText(Messages.MOTORMotorSheetBaseComposite_btnUseCrestInterrupt_text);
		}
		toolkit.adapt(btnUseCrestInterrupt, true, true);

		// tmpCrestLbl is the empty first cell of the skip row. It is disposed together with that
		// row in the R5F524U and R5F524T dynamic case.
		tmpCrestLbl = new Label(grpInterruptSetting, SWT.NONE);
		lblCrestInttSkip = new Label(grpInterruptSetting, SWT.NONE);
		lblCrestInttSkip.setText(Messages.MOTORMotorSheetBaseComposite_lblInterruptSkippingCount_text);
		toolkit.adapt(lblCrestInttSkip, true, true);

		cmbCrestIntSkip = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbCrestIntSkip = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbCrestIntSkip.widthHint = 280;
		cmbCrestIntSkip.setLayoutData(gd_cmbCrestIntSkip);
		toolkit.adapt(cmbCrestIntSkip);
		toolkit.paintBordersFor(cmbCrestIntSkip);

		new Label(grpInterruptSetting, SWT.NONE);
		lblCrestIntInterval = new Label(grpInterruptSetting, SWT.NONE);
		lblCrestIntInterval.setText(Messages.MOTORMotorSheetBaseComposite_lblCrestIntInterval_text);
		toolkit.adapt(lblCrestIntInterval, true, true);

		lblCreIntvl = new Label(grpInterruptSetting, SWT.NONE);
		final GridData lblCreIntvlSize = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		lblCreIntvlSize.widthHint = textLen;
		lblCreIntvl.setLayoutData(lblCreIntvlSize);
		lblCreIntvl.setText(Messages.textCreIntvl);
		lblCreIntvl.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		new Label(grpInterruptSetting, SWT.NONE);

		btnEnaCrestIntFunc = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnaCrestIntFunc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnEnaCrestIntFunc.setText(Messages.btnCreFunctionCallFrom);

		new Label(grpInterruptSetting, SWT.NONE);
		lblCrestIntFuncName = new Label(grpInterruptSetting, SWT.NONE);
		lblCrestIntFuncName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblCrestIntFuncName.setText(Messages.MOTORMotorSheetBaseComposite_lblFunctionName_text);
		toolkit.adapt(lblCrestIntFuncName, true, true);

		txtCrestIntFuncName = new Text(grpInterruptSetting, SWT.BORDER);
		GridData gd_txtCrestIntFuncName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtCrestIntFuncName.widthHint = 300;
		txtCrestIntFuncName.setLayoutData(gd_txtCrestIntFuncName);

		txtCrestIntFuncName.setText(Messages.txtCreFunc);
		toolkit.adapt(txtCrestIntFuncName, true, true);

		// The level label and combo each span all three columns, and the combo is indented 30
		// pixels. initializeUI binds the combo to the PrioAB36 option.
		lblTGIAB36IntLevel = new Label(grpInterruptSetting, SWT.NONE);
		lblTGIAB36IntLevel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblTGIAB36IntLevel.setText(Messages.lblInterruptLevel);

		cmbTGIAB36IntLevel = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbTGIAB36IntLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cmbTGIAB36IntLevel.horizontalIndent = 30;
		gd_cmbTGIAB36IntLevel.widthHint = 150;
		cmbTGIAB36IntLevel.setLayoutData(gd_cmbTGIAB36IntLevel);
	}

	private void createGrpADConv() {
	}

	/**
	 * @wbp.parser.entryPoint
	 */
	protected void getOptions(IAllocatableOptionSource options) {
		// Caches the current selection of seven options as IDynamicItem. If a named option is
		// null, or its selection is another type, the line throws. It must run before
		// initializeUI, which binds widgets to these fields.
		this.valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		this.valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
		this.valPeriod = (IDynamicItem) options.getOption("PeriodValue").getSelection();
		this.valDTPeriod = (IDynamicItem) options.getOption("DdTmValue").getSelection();
		this.valAdInterval = (IDynamicItem) options.getOption("AdConversionInterval").getSelection();
		this.valCreInterval = (IDynamicItem) options.getOption("CrestInterruptInterval").getSelection();
		this.valClockDivRate = (IDynamicItem) options.getOption("ClockDivRate").getSelection();
	}

	/**
	 * Fetches the option source through the allocatable's adapter. In dynamic mode it rebuilds
	 * resourceFull from the enabled master channels, then caches the items through getOptions and
	 * records the level-0 channel string that picks resource lists and interrupt labels.
	 */
	protected void initializeOption() {
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// The channel list is built before initializeUI fills the STM slow combos, so they start
		// from the enabled master channels rather than the fixed GPT list.
		if (periNo.equals("GPT_Dynamic")) {
			initializeChannelList(options);
		}
		getOptions(options);
		IOption opt = options.getOption("AdPinIu");
		if (opt != null) {
			StaticItem value = new StaticItem();
			value.setEnabled(true);
		}
		channel = getAllocatable().getChannel(ChannelLevel.Level0);

		// In dynamic mode, every filter other than STM slow has the salvecombo3 option masked.
		// This matches the removal of the third slave row in updateMotorSettingLayout for STM fast
		// and BLDC.
		if (!filteredOpt.equals("FilterItemStmSlow")) {
			if (periNo.equals("GPT_Dynamic")) {
				Option optSlave3 = (Option) options.getOption("salvecombo3");
				if (optSlave3 != null) {
					optSlave3.setMasked(true);
				}
			}
		}
	}

	/**
	 * Collects the enabled items of the mastercombo option, each id plus pin_postFix, in the order
	 * getAnyItems returns them. With enabled ids GPT0 and GPT3 the list is {"GPT0 A-B", "GPT3
	 * A-B"}. The mastercombo option must exist. If no item is enabled, resourceFull becomes an
	 * empty array.
	 */
	private void initializeChannelList(IAllocatableOptionSource options) {
		Option masterCmb = (Option) options.getOption("mastercombo");

		List<String> channelList = new ArrayList<String>();
		for (Item item : masterCmb.getAnyItems()) {
			if (item.getEnabled()) {
				channelList.add(item.getId() + pin_postFix);
			}
		}

		// toArray with an empty array argument yields a new String[] sized to the list.
		// resourceFull gets a clone, so refreshResourceList's writes into resourceFull do not
		// reach resourceFull_Dynamic_GPT.
		resourceFull_Dynamic_GPT = channelList.toArray(new String[] {});
		resourceFull = resourceFull_Dynamic_GPT.clone();
	}

	protected void deinitializeOption() {

	}

	/**
	 * @wbp.parser.entryPoint
	 */
	protected void initializeUI() {
		// Connects the widgets kept by updateMotorSettingLayout to their options. It first fixes
		// default channel selections and fills the timer combos. In dynamic mode it then binds the
		// master and slave combos to the phase combos. After that come the bindings common to all
		// filters and the pin bindings for the active filter, and last the crest label is adjusted
		// for the channel. It relies on options, the cached items and channel, so initializeOption
		// must have run.
		initTimerPinSelectionCombo();

		if (periNo.equals("GPT_Dynamic")) {
			if (filteredOpt.contentEquals("FilterItemStmSlow")) {
				// The last argument, 2, 1 or 0, marks STM slow, STM fast or BLDC;
				// ComboToTimerPinBindingOption below receives the same values. Each variant binds
				// only the slave combos that updateMotorSettingLayout kept, which is why STM fast
				// and BLDC leave out cmbSlave3.
				Combo[] comboPhaseSTMslow = { cmbPhAM, cmbPhAP, cmbPhBM, cmbPhBP };
				new ComboToPeripheralBindingOption(cmbMaster, options.getOption("mastercombo"), comboPhaseSTMslow, 2);
				new ComboToPeripheralBindingOption(cmbSlave1, options.getOption("salvecombo1"), comboPhaseSTMslow, 2);
				new ComboToPeripheralBindingOption(cmbSlave2, options.getOption("salvecombo2"), comboPhaseSTMslow, 2);
				new ComboToPeripheralBindingOption(cmbSlave3, options.getOption("salvecombo3"), comboPhaseSTMslow, 2);
			} else if (filteredOpt.contentEquals("FilterItemStmFast")) {
				Combo[] comboPhaseSTMfast = { cmbPhAP, cmbPhBP };
				new ComboToPeripheralBindingOption(cmbMaster, options.getOption("mastercombo"), comboPhaseSTMfast, 1);
				new ComboToPeripheralBindingOption(cmbSlave1, options.getOption("salvecombo1"), comboPhaseSTMfast, 1);
				new ComboToPeripheralBindingOption(cmbSlave2, options.getOption("salvecombo2"), comboPhaseSTMfast, 1);
			} else {
				Combo[] comboPhaseBLDC = { cmbPhU, cmbPhV, cmbPhW };
				new ComboToPeripheralBindingOption(cmbMaster, options.getOption("mastercombo"), comboPhaseBLDC, 0);
				new ComboToPeripheralBindingOption(cmbSlave1, options.getOption("salvecombo1"), comboPhaseBLDC, 0);
				new ComboToPeripheralBindingOption(cmbSlave2, options.getOption("salvecombo2"), comboPhaseBLDC, 0);
			}
		}

		// Each value field is bound to its dynamic item, and the label beside it to the same
		// item's actual value, so a field and its label must always refer to the same item.
		new TextBindingItem(txtPeriod, valPeriod);
		new LabelTextBindingToItemActualValue(lblPeriodVal, valPeriod);

		// binding option and option for Labels.
		new TextBindingItem(txtDeadTime, valDTPeriod);
		new LabelTextBindingToItemActualValue(lblDeadTimeValue, valDTPeriod);

		new ComboBindingOption(cmbTGIAB36IntLevel, options.getOption("PrioAB36"));

		new TGRTextBinding(txtTgra, valTgra);
		new ComboBindingOption(cmbUnit, options.getOption("Unit"));
		new ComboBindingOption(cmbScale1, options.getOption("Unit1"));

		new ComboBindingOption(cmbAdSkip, options.getOption("AdSkip"));

		// Binds the skip combo only when it still exists: outside dynamic mode, or in dynamic mode
		// when the device id contains neither R5F524U nor R5F524T.
		if (!isDynamic || !(deviceId.contains("R5F524U") || deviceId.contains("R5F524T"))) {
			new ComboBindingOption(cmbCrestIntSkip, options.getOption("CreIntSkip"));
		}

		new LabelTextBindingToItemActualValue(lblAdIntvl, valAdInterval);
		new LabelTextBindingToItemActualValue(lblCreIntvl, valCreInterval);
		new TGRTextBinding(txtClockDivRate, valClockDivRate);

		new LabelTimingImageBindingToOptionActualValue(lblAdConvTiming, options.getOption("AdSkip"));

		// The crest and function-enable check boxes bind to their options with the value "Use".
		// The function name field gets a text binding to its dynamic item, plus two more bindings
		// keyed on the enable option and the name option.
		Constants.checkButtonBindingItem(btnUseCrestInterrupt, options.getOption("UseCrestInt"), "Use");
		Constants.checkButtonBindingItem(btnEnaCrestIntFunc, options.getOption("optEnaIntFuncCre"), "Use");
		IDynamicItem creIntVal = (IDynamicItem) options.getOption("optFuncNameCre").getSelection();
		new TextBindingItem(txtCrestIntFuncName, creIntVal);
		new BindingTextFuncToOptionValueSensor(txtCrestIntFuncName, options.getOption("optEnaIntFuncCre"),
				options.getOption("optFuncNameCre"));

		new BindingTextFuncToOptionFuncName(txtCrestIntFuncName, options.getOption("optFuncNameCre"));

		// Both STM variants bind A-plus and B-plus: check box, output combo, waveform label, phase
		// combo and pin assignment labels. A-minus and B-minus are bound only for STM slow,
		// matching what updateMotorSettingLayout kept.
		if (this.filteredOpt.contentEquals("FilterItemStmSlow")
				|| this.filteredOpt.contentEquals("FilterItemStmFast")) {
			Constants.checkButtonBindingItem(chkPinAph, options.getOption("Aph"), "Use");
			Constants.checkButtonBindingItem(chkPinApl, options.getOption("Apl"), "Use");
			Constants.checkButtonBindingItem(chkPinBph, options.getOption("Bph"), "Use");
			Constants.checkButtonBindingItem(chkPinBpl, options.getOption("Bpl"), "Use");

			new ComboBindingOption(cmbAphOutput, options.getOption("AphOutput"));
			new ComboBindingOption(cmbAplOutput, options.getOption("AplOutput"));
			new ComboBindingOption(cmbBphOutput, options.getOption("BphOutput"));
			new ComboBindingOption(cmbBplOutput, options.getOption("BplOutput"));

			new LabelImageBindingToOptionActualValue(this.lblWaveAph, options.getOption("Aph"),
					options.getOption("AphOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveApl, options.getOption("Apl"),
					options.getOption("AplOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveBph, options.getOption("Bph"),
					options.getOption("BphOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveBpl, options.getOption("Bpl"),
					options.getOption("BplOutput"));

			// The phase combo mode is 2 for STM slow and 1 for STM fast, the same values used for
			// the master and slave bindings above.
			if (this.filteredOpt.contentEquals("FilterItemStmSlow")) {
				new ComboToTimerPinBindingOption(cmbPhAP, options.getOption("optApPhaseChan"), 2, this.isDynamic);
				new ComboToTimerPinBindingOption(cmbPhBP, options.getOption("optBpPhaseChan"), 2, this.isDynamic);
			} else {
				new ComboToTimerPinBindingOption(cmbPhAP, options.getOption("optApPhaseChan"), 1, this.isDynamic);
				new ComboToTimerPinBindingOption(cmbPhBP, options.getOption("optBpPhaseChan"), 1, this.isDynamic);
			}

			// Each pin assignment binding receives the high and low labels of one box, that box's
			// channel option and its two pin options.
			new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignAph, this.lblPinAssignApl,
					options.getOption("optApPhaseChan"), options.getOption("Aph"), options.getOption("Apl"));
			new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignBph, this.lblPinAssignBpl,
					options.getOption("optBpPhaseChan"), options.getOption("Bph"), options.getOption("Bpl"));

			if (this.filteredOpt.contentEquals("FilterItemStmSlow")) {
				Constants.checkButtonBindingItem(chkPinAmh, options.getOption("Amh"), "Use");
				Constants.checkButtonBindingItem(chkPinAml, options.getOption("Aml"), "Use");
				Constants.checkButtonBindingItem(chkPinBmh, options.getOption("Bmh"), "Use");
				Constants.checkButtonBindingItem(chkPinBml, options.getOption("Bml"), "Use");

				new ComboBindingOption(this.cmbAmhOutput, options.getOption("AmhOutput"));
				new ComboBindingOption(this.cmbAmlOutput, options.getOption("AmlOutput"));
				new ComboBindingOption(this.cmbBmhOutput, options.getOption("BmhOutput"));
				new ComboBindingOption(this.cmbBmlOutput, options.getOption("BmlOutput"));

				new LabelImageBindingToOptionActualValue(this.lblWaveAmh, options.getOption("Amh"),
						options.getOption("AmhOutput"));
				new LabelImageBindingToOptionActualValue(this.lblWaveAml, options.getOption("Aml"),
						options.getOption("AmlOutput"));
				new LabelImageBindingToOptionActualValue(this.lblWaveBmh, options.getOption("Bmh"),
						options.getOption("BmhOutput"));
				new LabelImageBindingToOptionActualValue(this.lblWaveBml, options.getOption("Bml"),
						options.getOption("BmlOutput"));

				new ComboToTimerPinBindingOption(cmbPhAM, options.getOption("optAmPhaseChan"), 2, this.isDynamic);
				new ComboToTimerPinBindingOption(cmbPhBM, options.getOption("optBmPhaseChan"), 2, this.isDynamic);

				new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignAmh, this.lblPinAssignAml,
						options.getOption("optAmPhaseChan"), options.getOption("Amh"), options.getOption("Aml"));
				new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignBmh, this.lblPinAssignBml,
						options.getOption("optBmPhaseChan"), options.getOption("Bmh"), options.getOption("Bml"));
			}
		} else if (this.filteredOpt.contentEquals("FilterItemBldc3ph")) {
			// BLDC binds all six U/V/W pins with check box, output combo and waveform bindings.
			// The three phase combos use mode 0, and each phase box's two assignment labels follow
			// its channel option.
			Constants.checkButtonBindingItem(chkPinUp, options.getOption("Up"), "Use");
			Constants.checkButtonBindingItem(chkPinUn, options.getOption("Un"), "Use");
			Constants.checkButtonBindingItem(chkPinVp, options.getOption("Vp"), "Use");
			Constants.checkButtonBindingItem(chkPinVn, options.getOption("Vn"), "Use");
			Constants.checkButtonBindingItem(chkPinWp, options.getOption("Wp"), "Use");
			Constants.checkButtonBindingItem(chkPinWn, options.getOption("Wn"), "Use");

			new ComboBindingOption(cmbUpOutput, options.getOption("UpOutput"));
			new ComboBindingOption(cmbUnOutput, options.getOption("UnOutput"));
			new ComboBindingOption(cmbVpOutput, options.getOption("VpOutput"));
			new ComboBindingOption(cmbVnOutput, options.getOption("VnOutput"));
			new ComboBindingOption(cmbWpOutput, options.getOption("WpOutput"));
			new ComboBindingOption(cmbWnOutput, options.getOption("WnOutput"));

			new LabelImageBindingToOptionActualValue(this.lblWaveUp, options.getOption("Up"),
					options.getOption("UpOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveUn, options.getOption("Un"),
					options.getOption("UnOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveVp, options.getOption("Vp"),
					options.getOption("VpOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveVn, options.getOption("Vn"),
					options.getOption("VnOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveWp, options.getOption("Wp"),
					options.getOption("WpOutput"));
			new LabelImageBindingToOptionActualValue(this.lblWaveWn, options.getOption("Wn"),
					options.getOption("WnOutput"));

			new ComboToTimerPinBindingOption(cmbPhU, options.getOption("optUPhaseChan"), 0, isDynamic);
			new ComboToTimerPinBindingOption(cmbPhV, options.getOption("optVPhaseChan"), 0, isDynamic);
			new ComboToTimerPinBindingOption(cmbPhW, options.getOption("optWPhaseChan"), 0, isDynamic);

			new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignUp, this.lblPinAssignUn,
					options.getOption("optUPhaseChan"), options.getOption("Up"), options.getOption("Un"));
			new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignVp, this.lblPinAssignVn,
					options.getOption("optVPhaseChan"), options.getOption("Vp"), options.getOption("Vn"));
			new LabelPinAssignBindingToOptionTimerChannel(this.lblPinAssignWp, this.lblPinAssignWn,
					options.getOption("optWPhaseChan"), options.getOption("Wp"), options.getOption("Wn"));

			Constants.checkButtonBindingItem(btnUse120DegreeAPI, options.getOption("Use120DegreeAPI"), "Use");

		}

		// Runs after the bindings so it rewrites the crest check box text set in
		// createGrpTimerInterrupt, using the channel already read by initializeOption.
		initTimerInterruptLabels();
	}

	/**
	 * Sets default channel options and fills the phase combos with resource names, selecting the
	 * entry equal to each option's selected name, or index 0 when none matches. STM slow is
	 * handled first, from resourceFull or, in dynamic mode, from the current master and slave
	 * choices. BLDC and STM fast are then handled by channel: "6" and "4" use resourceChan6, while
	 * "3", "0" and "0123" use resourceChan3. Any other channel leaves their combos without items.
	 */
	protected void initTimerPinSelectionCombo() {
		/*
		 * Initial Sequence 1. Set Default 2. Set List 3. Binding Timer Combo and
		 * Setting
		 */
		if (this.filteredOpt.contentEquals("FilterItemStmSlow")) {
			// Dynamic STM slow: refreshResourceList copies the master and slave choices into
			// resourceFull[0..3]. setDefaultDynamicSTMSlow then forces the four phase options onto
			// those entries, replacing any earlier choice.
			if (periNo.equals("GPT_Dynamic")) {
				refreshResourceList();

				setDefaultDynamicSTMSlow();

				// All four combos share one four-entry list built from the same master and slave
				// choices. With master GPT0 and slaves GPT1 to GPT3, every combo offers "GPT0 A-B"
				// through "GPT3 A-B".
				String[] resourceList = new String[4];
				resourceList[0] = options.getOption("mastercombo").getSelection().getId() + pin_postFix;
				resourceList[1] = options.getOption("salvecombo1").getSelection().getId() + pin_postFix;
				resourceList[2] = options.getOption("salvecombo2").getSelection().getId() + pin_postFix;
				resourceList[3] = options.getOption("salvecombo3").getSelection().getId() + pin_postFix;

				this.cmbPhAP.setItems(resourceList);
				this.cmbPhAP.select(getTimerComboSelectionIndex(
						options.getOption("optApPhaseChan").getSelection().getName(), resourceList));

				this.cmbPhAM.setItems(resourceList);
				this.cmbPhAM.select(getTimerComboSelectionIndex(
						options.getOption("optAmPhaseChan").getSelection().getName(), resourceList));

				this.cmbPhBP.setItems(resourceList);
				this.cmbPhBP.select(getTimerComboSelectionIndex(
						options.getOption("optBpPhaseChan").getSelection().getName(), resourceList));

				this.cmbPhBM.setItems(resourceList);
				this.cmbPhBM.select(getTimerComboSelectionIndex(
						options.getOption("optBmPhaseChan").getSelection().getName(), resourceList));
			} else {
				this.cmbPhAP.getItemCount();
				// Non-dynamic STM slow offers the six-entry resourceFull, which holds the MTU or
				// the GPT names depending on the constructor swap.
				this.cmbPhAP.setItems(resourceFull);
				this.cmbPhAP.select(getTimerComboSelectionIndex(
						options.getOption("optApPhaseChan").getSelection().getName(), resourceFull));

				this.cmbPhAM.setItems(resourceFull);
				this.cmbPhAM.select(getTimerComboSelectionIndex(
						options.getOption("optAmPhaseChan").getSelection().getName(), resourceFull));

				this.cmbPhBP.setItems(resourceFull);
				this.cmbPhBP.select(getTimerComboSelectionIndex(
						options.getOption("optBpPhaseChan").getSelection().getName(), resourceFull));

				this.cmbPhBM.setItems(resourceFull);
				this.cmbPhBM.select(getTimerComboSelectionIndex(
						options.getOption("optBmPhaseChan").getSelection().getName(), resourceFull));
			}
		}

		if (channel.equals("6") || channel.equals("4")) {

			if (this.filteredOpt.contentEquals("FilterItemBldc3ph")) {

				// Channels "6" and "4" use the second-half list. setDefaultMTUChan first resets
				// any phase option whose selection is outside that list to the entry at index 0, 1
				// or 2 for U, V and W (0 and 1 for A-plus and B-plus), so the following lookup can
				// match.
				setDefaultMTUChan("optUPhaseChan", 0, true);
				setDefaultMTUChan("optVPhaseChan", 1, true);
				setDefaultMTUChan("optWPhaseChan", 2, true);
				this.cmbPhU.setItems(resourceChan6);
				cmbPhU.select(getTimerComboSelectionIndex(options.getOption("optUPhaseChan").getSelection().getName(),
						resourceChan6));
				this.cmbPhV.setItems(resourceChan6);
				cmbPhV.select(getTimerComboSelectionIndex(options.getOption("optVPhaseChan").getSelection().getName(),
						resourceChan6));
				this.cmbPhW.setItems(resourceChan6);
				cmbPhW.select(getTimerComboSelectionIndex(options.getOption("optWPhaseChan").getSelection().getName(),
						resourceChan6));

			} else if (this.filteredOpt.contentEquals("FilterItemStmFast")) {
				setDefaultMTUChan("optApPhaseChan", 0, true);
				setDefaultMTUChan("optBpPhaseChan", 1, true);

				this.cmbPhAP.setItems(resourceChan6);
				this.cmbPhAP.select(getTimerComboSelectionIndex(
						options.getOption("optApPhaseChan").getSelection().getName(), resourceChan6));
				this.cmbPhBP.setItems(resourceChan6);
				this.cmbPhBP.select(getTimerComboSelectionIndex(
						options.getOption("optBpPhaseChan").getSelection().getName(), resourceChan6));
			}

		} else if (channel.equals("3") || channel.equals("0") || channel.equals("0123")) {
			// Channel "0123" first overwrites resourceChan3 with the master and slave choices
			// through refreshResourceList, then follows the same path as "3" and "0".
			if (channel.equals("0123")) {
				refreshResourceList();
			}

			if (this.filteredOpt.contentEquals("FilterItemBldc3ph")) {
				setDefaultMTUChan("optUPhaseChan", 0, false);
				setDefaultMTUChan("optVPhaseChan", 1, false);
				setDefaultMTUChan("optWPhaseChan", 2, false);

				this.cmbPhU.setItems(resourceChan3);
				this.cmbPhU.select(getTimerComboSelectionIndex(options.getOption("optUPhaseChan").getSelection().getName(),
						resourceChan3));
				this.cmbPhV.setItems(resourceChan3);
				this.cmbPhV.select(getTimerComboSelectionIndex(options.getOption("optVPhaseChan").getSelection().getName(),
						resourceChan3));
				this.cmbPhW.setItems(resourceChan3);
				this.cmbPhW.select(getTimerComboSelectionIndex(options.getOption("optWPhaseChan").getSelection().getName(),
						resourceChan3));

			} else if (this.filteredOpt.contentEquals("FilterItemStmFast")) {
				setDefaultMTUChan("optApPhaseChan", 0, false);
				setDefaultMTUChan("optBpPhaseChan", 1, false);

				this.cmbPhAP.setItems(resourceChan3);
				this.cmbPhAP.select(getTimerComboSelectionIndex(
						options.getOption("optApPhaseChan").getSelection().getName(), resourceChan3));
				this.cmbPhBP.setItems(resourceChan3);
				this.cmbPhBP.select(getTimerComboSelectionIndex(
						options.getOption("optBpPhaseChan").getSelection().getName(), resourceChan3));
			}

		}
	}

	/**
	 * Linear search using exact contentEquals matching. It returns the index of the first equal
	 * entry, or 0 when none matches, so an unknown name selects the first combo item. For "GPT1
	 * A-B" in {"GPT0 A-B", "GPT1 A-B", "GPT2 A-B"} the result is 1. A null optionSelection throws.
	 */
	private int getTimerComboSelectionIndex(String optionSelection, String[] resource) {
		for (int i = 0; i < resource.length; i++) {
			if (optionSelection.contentEquals(resource[i])) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Keeps an option's channel if its selected name contains any entry of the chosen half list;
	 * otherwise it sets the option to the entry at index. The membership test is a substring
	 * check. Example with MTU lists and isChan6 false: "MTU6 B-D" matches no three-channel entry,
	 * so optVPhaseChan (index 1) becomes "MTU4 A-C". index must be below the list length.
	 */
	private void setDefaultMTUChan(String optID, int index, Boolean isChan6) {
		String optionName = this.options.getOption(optID).getSelection().getName();
		boolean hasChan6Resource = false;
		boolean hasChan3Resource = false;
		if (isChan6) {
			for (int i = 0; i < resourceChan6.length; i++) {
				if (optionName.contains(resourceChan6[i])) {
					hasChan6Resource = true;
					break;
				}
			}
			if (!hasChan6Resource) {
				// For periNo "GPT" the replacement comes from the kept MTU list, while the
				// membership test above used the GPT list. For every other periNo, GPT_Dynamic
				// included, the current list entry is used.
				if (periNo.equals("GPT")) {
					this.options.getOption(optID).setSelection(resourceChan6Ori[index]);
				} else {
					this.options.getOption(optID).setSelection(resourceChan6[index]);
				}
			}

		} else {
			// Same check and reset as the six-channel case, against the three-channel list and its
			// kept MTU copy.
			for (int i = 0; i < resourceChan3.length; i++) {
				if (optionName.contains(resourceChan3[i])) {
					hasChan3Resource = true;
					break;
				}
			}
			if (!hasChan3Resource) {
				if (periNo.equals("GPT")) {
					this.options.getOption(optID).setSelection(resourceChan3Ori[index]);
				} else {
					this.options.getOption(optID).setSelection(resourceChan3[index]);
				}
			}
		}
	}

	/**
	 * Rewrites the crest interrupt check box text for the channel. For "6" every '3' in it becomes
	 * '6'; for "4" every '0' becomes '4'; other channels keep the text. String.replace changes
	 * every occurrence, not only the first.
	 */
	protected void initTimerInterruptLabels() {
		if (channel.equals("6")) {
			String strLabel = btnUseCrestInterrupt.getText();
			btnUseCrestInterrupt.setText(strLabel.replace("3", "6"));
		} else if (channel.equals("4")) {
			String strLabel = btnUseCrestInterrupt.getText();
			btnUseCrestInterrupt.setText(strLabel.replace("0", "4"));
		}

	}

	protected void deinitializeUI() {
	}

	/**
	 * Maps the four STM slow phase options to the first four resourceFull entries, in the order
	 * A-plus, A-minus, B-plus, B-minus. After refreshResourceList these are the master and slaves
	 * 1 to 3. resourceFull needs at least four entries, or the last lines throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void setDefaultDynamicSTMSlow() {
		this.options.getOption("optApPhaseChan").setSelection(resourceFull[0]);
		this.options.getOption("optAmPhaseChan").setSelection(resourceFull[1]);
		this.options.getOption("optBpPhaseChan").setSelection(resourceFull[2]);
		this.options.getOption("optBmPhaseChan").setSelection(resourceFull[3]);
	}

	/**
	 * Overwrites list entries with the current master and slave choices plus pin_postFix. For BLDC
	 * and STM fast it writes the first three of resourceChan3; for any other filter, the first
	 * four of resourceFull. A shorter list makes the writes throw ArrayIndexOutOfBoundsException.
	 */
	private void refreshResourceList() {
		if (filteredOpt.contentEquals("FilterItemBldc3ph") || filteredOpt.contentEquals("FilterItemStmFast")) {
			// The writes go into whatever array resourceChan3 refers to. After the constructor's
			// GPT swap that is the resourceChan3_GPT array itself, so its entries change as well.
			this.resourceChan3[0] = this.options.getOption("mastercombo").getSelection().getId() + pin_postFix;
			this.resourceChan3[1] = this.options.getOption("salvecombo1").getSelection().getId() + pin_postFix;
			this.resourceChan3[2] = this.options.getOption("salvecombo2").getSelection().getId() + pin_postFix;
		} else {
			this.resourceFull[0] = this.options.getOption("mastercombo").getSelection().getId() + pin_postFix;
			this.resourceFull[1] = this.options.getOption("salvecombo1").getSelection().getId() + pin_postFix;
			this.resourceFull[2] = this.options.getOption("salvecombo2").getSelection().getId() + pin_postFix;
			this.resourceFull[3] = this.options.getOption("salvecombo3").getSelection().getId() + pin_postFix;
		}
	}

}
