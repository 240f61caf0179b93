/*
 * Builds an abstract SWT settings panel for CAC code generation and keeps its derived numbers in
 * step. The panel holds reference and target clock selections, a plus/minus deviation comparison,
 * and three interrupt enables with priorities. The constructor only lays out widgets, and
 * subclasses must assign the options, dynamic items and message service that the helpers read.
 * When a clock or divider changes, updateComboFrequency derives a frequency,
 * updateRefFrequencyRange recomputes the allowed reference range, and updateValue revalidates both
 * deviation texts. refreshInputValue must run before updateActualValue for a text, because it
 * stores the parsed deviation that the count calculation reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
 * Subclasses own the model side. The IOption, IDynamicItem and IInputSocket fields and their
 * listeners are only declared here. They must be assigned before any update helper runs, because
 * the helpers call methods on them directly.
 */
public abstract class AbstractCACLayout extends AbstractComposite {

	/**
	 * Create the composite.
	 */
	public AbstractCACLayout(Composite parent, int style) {
		// Four groups are stacked in one column. Each group's GridLayout has a fixed column count,
		// so every row must supply exactly that many cells, or later widgets shift into the wrong
		// row.
		super(parent, style);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 3;
		this.setLayout(gridLayout);
		grpReference = new Group(this, SWT.NONE);
		GridLayout glgrpReference = new GridLayout(4, false);
		glgrpReference.verticalSpacing = 7;
		glgrpReference.horizontalSpacing = 20;
		glgrpReference.marginBottom = 4;
		grpReference.setLayout(glgrpReference);
		GridData gdgrpReference = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpReference.widthHint = 638;
		grpReference.setLayoutData(gdgrpReference);
		grpReference.setText(Messages.referenceSetting);

		lblRefClockSelect = new Label(grpReference, SWT.NONE);
		GridData gdlblRefClockSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblRefClockSelect.horizontalIndent = 5;
		lblRefClockSelect.setLayoutData(gdlblRefClockSelect);
		lblRefClockSelect.setText(Messages.lblClockSelecttext);

		// Selecting index 0 right after setItems gives each combo a defined selection from the
		// start.
		cmbRefClockSelect = new Combo(grpReference, SWT.READ_ONLY);
		cmbRefClockSelect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbRefClockSelect.setItems(UIConstants.itemsRefClk);
		cmbRefClockSelect.select(0);

		// The decoration draws an error icon to the right of the combo. It is not a grid cell, so
		// it takes no column, and it stays hidden until shown.
		refClkSrcErr = new MyControlDecoration(cmbRefClockSelect, SWT.RIGHT | SWT.CENTER, grpReference);
		refClkSrcErr.hide();
		refClkSrcErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cac",
				"resource/icons/Icon_error.png"));

		// Two empty labels fill the third and fourth cells of this four-column row, so the
		// frequency label starts a new row.
		new Label(grpReference, SWT.NONE);

		new Label(grpReference, SWT.NONE);

		lblReferenceFrequency = new Label(grpReference, SWT.NONE);
		GridData gdlblReferenceFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblReferenceFrequency.horizontalIndent = 5;
		lblReferenceFrequency.setLayoutData(gdlblReferenceFrequency);
		lblReferenceFrequency.setText(Messages.lblFrequency1text);

		cmbRefFrequency = new Combo(grpReference, SWT.READ_ONLY);
		cmbRefFrequency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// These divider strings are display text only. updateComboFrequency reads the divider from
		// the ID of optRefFrqDiv's selected option, not from this combo.
		cmbRefFrequency.setItems(new String[] {"x 1/32", "x 1/128", "x 1/1024", "x 1/8192"});
		cmbRefFrequency.select(0);

		txtRefFrequency = new Text(grpReference, SWT.BORDER);
		// The text starts read-only. The double-click range report only fires while it is
		// editable, and nothing in this class makes it editable.
		txtRefFrequency.setText("0.5");
		txtRefFrequency.setEditable(false);
		GridData gdtxtRefFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txtRefFrequency.setLayoutData(gdtxtRefFrequency);
		txtRefFreqErr = new MyControlDecoration(txtRefFrequency, SWT.RIGHT | SWT.CENTER, grpReference);
		txtRefFreqErr.hide();
		txtRefFreqErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cac",
				"resource/icons/Icon_error.png"));

		lblmhz = new Label(grpReference, SWT.NONE);
		lblmhz.setText(Messages.lblmhztext);

		lblDigitalFilterSelection = new Label(grpReference, SWT.NONE);
		GridData gdlblDigitalFilterSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDigitalFilterSelection.horizontalIndent = 5;
		lblDigitalFilterSelection.setLayoutData(gdlblDigitalFilterSelection);
		lblDigitalFilterSelection.setText(Messages.lblDigitalFilterSelectiontext);

		cmbDigital = new Combo(grpReference, SWT.READ_ONLY);
		GridData gdcmbDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbDigital.widthHint = 95;
		cmbDigital.setLayoutData(gdcmbDigital);
		// The filter combo starts disabled, and nothing in this class enables it.
		cmbDigital.setEnabled(false);
		cmbDigital.setItems(new String[] {Messages.noFilter, Messages.smpClk, Messages.smpClk4, Messages.smpClk16});
		cmbDigital.select(0);

		new Label(grpReference, SWT.NONE);

		new Label(grpReference, SWT.NONE);

		lblValidEdge = new Label(grpReference, SWT.NONE);
		GridData gdlblValidEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblValidEdge.horizontalIndent = 5;
		lblValidEdge.setLayoutData(gdlblValidEdge);
		lblValidEdge.setText(Messages.lblValidEdgetext);

		cmbValidEdge = new Combo(grpReference, SWT.READ_ONLY);
		cmbValidEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Index order matters to updateActualValue and updateRefFrequencyRange. Indices 0 and 1
		// (rising, falling) use the reference frequency as is. Index 2 (both) works over twice it,
		// which halves both the counts and the allowed range.
		cmbValidEdge.setItems(new String[] {Messages.rising, Messages.falling, Messages.both});
		cmbValidEdge.select(0);

		new Label(grpReference, SWT.NONE);

		new Label(grpReference, SWT.NONE);

		grpMeasurementTargetSetting = new Group(this, SWT.NONE);
		grpMeasurementTargetSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpMeasurementTargetSetting.setText(Messages.grpMeasurementTargetSettingtext);
		GridLayout glgrpMeasurementTargetSetting = new GridLayout(4, false);
		glgrpMeasurementTargetSetting.verticalSpacing = 7;
		glgrpMeasurementTargetSetting.marginBottom = 4;
		glgrpMeasurementTargetSetting.horizontalSpacing = 20;
		grpMeasurementTargetSetting.setLayout(glgrpMeasurementTargetSetting);

		lblClockSelect = new Label(grpMeasurementTargetSetting, SWT.NONE);
		GridData gdlblClockSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClockSelect.horizontalIndent = 5;
		lblClockSelect.setLayoutData(gdlblClockSelect);
		lblClockSelect.setText(Messages.lblClockSelecttext);

		cmbClockSelect = new Combo(grpMeasurementTargetSetting, SWT.READ_ONLY);
		cmbClockSelect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbClockSelect.setItems(UIConstants.itemsTgtClk);
		cmbClockSelect.select(0);

		targetClkSrcErr = new MyControlDecoration(cmbClockSelect, SWT.RIGHT | SWT.CENTER, grpMeasurementTargetSetting);
		targetClkSrcErr.hide();
		targetClkSrcErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cac",
				"resource/icons/Icon_error.png"));

		new Label(grpMeasurementTargetSetting, SWT.NONE);

		new Label(grpMeasurementTargetSetting, SWT.NONE);

		lblFrequency = new Label(grpMeasurementTargetSetting, SWT.NONE);
		GridData gdlblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFrequency.horizontalIndent = 5;
		lblFrequency.setLayoutData(gdlblFrequency);
		lblFrequency.setText(Messages.lblFrequency1text);

		cmbFrequency = new Combo(grpMeasurementTargetSetting, SWT.READ_ONLY);
		cmbFrequency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// As with the reference divider, updateComboFrequency takes the divider from
		// optTargetFrqDiv's option ID, not from these strings.
		cmbFrequency.setItems(new String[] {"x 1", "x 1/4", "x 1/8", "x 1/32"});
		cmbFrequency.select(0);

		txtFrequency = new Text(grpMeasurementTargetSetting, SWT.BORDER);
		// This starting text stays until updateComboFrequency writes a computed frequency into the
		// text it is given.
		txtFrequency.setText("12.123456");
		txtFrequency.setEditable(false);
		GridData gdtxtFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txtFrequency.setLayoutData(gdtxtFrequency);

		lblMHz2 = new Label(grpMeasurementTargetSetting, SWT.NONE);
		lblMHz2.setText("(MHz)");

		grpCounterValueComparison = new Group(this, SWT.NONE);
		grpCounterValueComparison.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCounterValueComparison.setText(Messages.grpCounterValueComparisontext);
		GridLayout glgrpCounterValueComparison = new GridLayout(4, false);
		glgrpCounterValueComparison.verticalSpacing = 7;
		glgrpCounterValueComparison.marginBottom = 4;
		glgrpCounterValueComparison.horizontalSpacing = 20;
		grpCounterValueComparison.setLayout(glgrpCounterValueComparison);

		lblMaximumPositiveDeviation = new Label(grpCounterValueComparison, SWT.NONE);
		GridData gdlblMaximumPositiveDeviation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblMaximumPositiveDeviation.horizontalIndent = 5;
		lblMaximumPositiveDeviation.setLayoutData(gdlblMaximumPositiveDeviation);
		lblMaximumPositiveDeviation.setText(Messages.lblMaximumPositiveDeviationtext);

		txtMaxPositive = new Text(grpCounterValueComparison, SWT.BORDER);
		GridData gdtxtMaxPositive = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txtMaxPositive.setLayoutData(gdtxtMaxPositive);
		// The default deviation is 5 percent. refreshInputValue accepts 0 to 100 inclusive for
		// this field.
		txtMaxPositive.setText("5");
		txtMaxPosErr = new MyControlDecoration(txtMaxPositive, SWT.RIGHT | SWT.CENTER, grpCounterValueComparison);
		txtMaxPosErr.hide();
		txtMaxPosErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cac",
				"resource/icons/Icon_error.png"));

		lblPercent1 = new Label(grpCounterValueComparison, SWT.NONE);
		lblPercent1.setText("(%)");

		// The fourth cell of the row shows the deviation actually reached after rounding, as
		// written by updateActualValue. The same color index is applied again there each time the
		// label is rewritten.
		lblActual1 = new Label(grpCounterValueComparison, SWT.NONE);
		GridData gdlblActual1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblActual1.widthHint = 174;
		lblActual1.setLayoutData(gdlblActual1);
		lblActual1.setForeground(SWTResourceManager.getColor(36));
		lblActual1.setText(Messages.actualValue);

		lblMaximumNegativeDeviation = new Label(grpCounterValueComparison, SWT.NONE);
		GridData gdlblMaximumNegativeDeviation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblMaximumNegativeDeviation.horizontalIndent = 5;
		lblMaximumNegativeDeviation.setLayoutData(gdlblMaximumNegativeDeviation);
		lblMaximumNegativeDeviation.setText(Messages.lblMaximumNegativeDeviationtext);

		txtMaxNegative = new Text(grpCounterValueComparison, SWT.BORDER);
		txtMaxNegative.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMaxNegative.setText("5");
		txtMaxNegErr = new MyControlDecoration(txtMaxNegative, SWT.RIGHT | SWT.CENTER, grpCounterValueComparison);
		txtMaxNegErr.hide();
		txtMaxNegErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cac",
				"resource/icons/Icon_error.png"));

		lblPercent2 = new Label(grpCounterValueComparison, SWT.NONE);
		lblPercent2.setText("(%)");

		lblActual2 = new Label(grpCounterValueComparison, SWT.NONE);
		GridData gdlblActual2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblActual2.widthHint = 134;
		lblActual2.setLayoutData(gdlblActual2);
		lblActual2.setForeground(SWTResourceManager.getColor(36));
		lblActual2.setText(Messages.actualValue);
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInterruptSetting.setText(Messages.grpInterruptSettingtext);
		// This group uses two columns. Each enable checkbox is paired with an empty label, and the
		// next row holds a priority label and its combo.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		glgrpInterruptSetting.verticalSpacing = 7;
		glgrpInterruptSetting.marginBottom = 4;
		glgrpInterruptSetting.horizontalSpacing = 20;
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkFERRFInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkFERRFInterrupt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkFERRFInterrupt.horizontalIndent = 5;
		chkFERRFInterrupt.setLayoutData(gdchkFERRFInterrupt);
		chkFERRFInterrupt.setText(Messages.btnCheckButtontext);
		new Label(grpInterruptSetting, SWT.NONE);

		lblFERRFInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblFERRFInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFERRFInterrupt.horizontalIndent = 5;
		lblFERRFInterrupt.setLayoutData(gdlblFERRFInterrupt);
		lblFERRFInterrupt.setText(Messages.lblPrioritygroupBltext);

		cmbFERRFPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbFERRFPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbFERRFPriority.setItems(UIConstants.itemsPri);

		chkMENDFInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkMENDFInterrupt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkMENDFInterrupt.horizontalIndent = 5;
		chkMENDFInterrupt.setLayoutData(gdchkMENDFInterrupt);
		chkMENDFInterrupt.setText(Messages.btnEnableMeasurementEndtext);

		new Label(grpInterruptSetting, SWT.NONE);

		lblMENDFInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblMENDFInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMENDFInterrupt.horizontalIndent = 5;
		lblMENDFInterrupt.setLayoutData(gdlblMENDFInterrupt);
		lblMENDFInterrupt.setText(Messages.lblPrioritygroupBltext);

		cmbMENDFPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbMENDFPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbMENDFPriority.setItems(UIConstants.itemsPri);

		chkOVFFInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkOVFFInterrupt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkOVFFInterrupt.horizontalIndent = 5;
		chkOVFFInterrupt.setLayoutData(gdchkOVFFInterrupt);
		chkOVFFInterrupt.setText(Messages.btnEnableOverflowInterrupttext);

		new Label(grpInterruptSetting, SWT.NONE);

		lblOVFFInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblOVFFInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblOVFFInterrupt.horizontalIndent = 5;
		lblOVFFInterrupt.setLayoutData(gdlblOVFFInterrupt);
		lblOVFFInterrupt.setText(Messages.lblPrioritygroupBltext);

		cmbOVFFPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbOVFFPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbOVFFPriority.setItems(UIConstants.itemsPri);

		// Widths in all groups are tied to the preferred width of chkMENDFInterrupt's text, so
		// labels, combos and texts line up across groups whatever that text's length.
		int x = chkMENDFInterrupt.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		gdlblMaximumNegativeDeviation.widthHint = x;
		gdlblClockSelect.widthHint = x;
		gdlblDigitalFilterSelection.widthHint = x;
		// New GridData objects replace those set earlier for these two combos and for the FERRF
		// priority combo. gdcmbDigital is reused, so its earlier widthHint of 95 is overwritten by
		// i.
		GridData gdcmbRefClockSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		GridData gdcmbClockSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		GridData gdcmbFERRFPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		// For example, if the checkbox measures 180 pixels: the aligned labels get 180, these
		// combos 200, txtMaxPositive 125, and both frequency texts 80.
		int i = chkMENDFInterrupt.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 20;
		gdcmbFERRFPriority.widthHint = i;
		gdcmbClockSelect.widthHint = i;
		gdcmbDigital.widthHint = i;
		gdcmbRefClockSelect.widthHint = i;
		gdtxtMaxPositive.widthHint = chkMENDFInterrupt.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 55;
		gdtxtFrequency.widthHint = gdtxtRefFrequency.widthHint = chkMENDFInterrupt.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 100;

		// The new GridData objects are attached only here, after all width hints are final.
		cmbRefClockSelect.setLayoutData(gdcmbRefClockSelect);
		cmbDigital.setLayoutData(gdcmbDigital);
		cmbClockSelect.setLayoutData(gdcmbClockSelect);
		txtRefFrequency.setLayoutData(gdtxtRefFrequency);
		txtFrequency.setLayoutData(gdtxtFrequency);
		txtMaxPositive.setLayoutData(gdtxtMaxPositive);
		cmbFERRFPriority.setLayoutData(gdcmbFERRFPriority);
	}

	protected Group grpReference;
	protected Label lblRefClockSelect;
	protected Combo cmbRefClockSelect;
	protected Combo cmbRefFrequency;
	protected Label lblReferenceFrequency;
	protected Text txtRefFrequency;
	protected Label lblmhz;
	protected Label lblDigitalFilterSelection;
	protected Combo cmbDigital;
	protected Label lblValidEdge;
	protected Combo cmbValidEdge;
	protected Group grpMeasurementTargetSetting;
	protected Label lblClockSelect;
	protected Combo cmbClockSelect;
	protected Label lblFrequency;
	protected Combo cmbFrequency;
	protected Text txtFrequency;
	protected Label lblMHz2;
	protected Group grpCounterValueComparison;
	protected Label lblMaximumPositiveDeviation;
	protected Label lblMaximumNegativeDeviation;
	protected Label lblPercent2;
	protected Text txtMaxNegative;
	protected Label lblPercent1;
	protected Label lblActual1;
	protected Label lblActual2;
	protected Group grpInterruptSetting;
	protected Label lblFERRFInterrupt;
	protected Button chkFERRFInterrupt;
	protected Combo cmbFERRFPriority;
	protected Button chkMENDFInterrupt;
	protected Label lblMENDFInterrupt;
	protected Combo cmbMENDFPriority;
	protected Button chkOVFFInterrupt;
	protected Label lblOVFFInterrupt;
	protected Combo cmbOVFFPriority;
	protected Text txtMaxPositive;
	
	/**
	 * These clock values are the numerators in updateComboFrequency and are shown beside "(MHz)"
	 * labels. pclkB starts at 0.0, so choosing PCLKB gives a zero frequency until it is assigned.
	 */
	protected double cacmclk = 24;
	protected double cacsclk = 0.032768;
	protected double cachclk = 16;
	protected double caclclk = 0.24;
	protected double iwdtClk = 0.12;
	protected double pclkB;
	protected String clkSrcSelIndex ="4";
	protected String pllSrc = "0";
	protected String enClk ="MainClk";
	protected boolean cacmclkEn = true;
	protected boolean cacsclkEn = false;
	protected boolean cachclkEn = false;
	protected boolean caclclkEn = false;
	protected boolean cacpclkEn = false;
	protected boolean cacilclkEn = false;
	/**
	 * These hold the latest results of updateComboFrequency and start at 0.0. If refFrequency is
	 * still 0 while measuredFrequency is positive, updateActualValue divides to infinity. The int
	 * casts then saturate at Integer.MAX_VALUE, and the count is clamped to 65535.
	 */
	protected double refFrequency;
	protected double measuredFrequency;
	/**
	 * This is a scratch slot. Every successful parse in refreshInputValue overwrites it, for any
	 * text.
	 */
	protected double txtMaxInputValue = 0;
	/**
	 * refreshInputValue stores these even when the value is out of range, and updateActualValue
	 * reads them.
	 */
	protected double posDeviation = 0;
	protected double negDeviation = 0;
	/**
	 * These are the last computed counts. Both are published on every updateActualValue call, so
	 * the side that was not recomputed republishes its previous value, which is 0 until first set.
	 */
	protected int regUpper;
	protected int regLower;


	// input error decorations:
	protected enum TextErrorType {NOERR, NOTINT, NOTINRANGE};
	protected MyControlDecoration txtMaxPosErr;
	protected MyControlDecoration txtMaxNegErr;
	protected MyControlDecoration txtRefFreqErr;

	protected MyControlDecoration refClkSrcErr;
	protected MyControlDecoration targetClkSrcErr;
	
	// error tips to show
	protected String errTipsStr = Messages.inputErrTip;
	protected String actualValueStr = Messages.actualValue;
	protected String invalidValueStr = Messages.inputInvalid;

	//dynamic items:
	protected IDynamicItem itemMaxPosValue;
	protected IDynamicItem itemMaxNegValue;
	protected IDynamicItem itemRefFreqValue;
	protected IDynamicItem itemTarFreqValue;
	
	//options:
	protected IOption optRefClkSel;
	protected IOption optRefFrqDiv;
	protected IOption optFltSel;
	protected IOption optValidEge;
	protected IOption optTargetClkSel;
	protected IOption optTargetFrqDiv;
	protected IOption optFERRFPri;
	protected IOption optMENDFPri;
	protected IOption optOVFFPri;
	protected IOption optFERRFInt;
	protected IOption optMENDFInt;
	protected IOption optOVFFInt;
	
	//input sockets:
	protected IInputSocket inputSocketClockCacmclk;
	protected IInputSocket inputSocketClockCacsclk;
	protected IInputSocket inputSocketClockCachclk;
	protected IInputSocket inputSocketClockCaclclk;
	protected IInputSocket inputSocketClockPclkb;
	protected IInputSocket inputSocketClockSrc;
	protected IInputSocket inputSocketPllSrc;
	protected IInputSocket inputSocketClockCacilclk;
	
	/**
	 * freqrRange stays null until updateRefFrequencyRange first runs. freqMin and freqMax are
	 * parsed by refreshInputValue as the reference text's bounds and start at 0 and 100.
	 */
	protected String freqrRange;
	protected String freqMin = "0";
	protected String freqMax = "100";
	
	// listeners:
	//input socket listener
	protected IInputSocketValueListener inputSocketClockSrcValueListener;
	protected IInputSocketInputListener inputSocketInputClockSrcValueListener;
	protected IInputSocketValueListener inputSocketPllSrcValueListener;
	protected IInputSocketInputListener inputSocketInputPllSrcValueListener;
	protected IInputSocketValueListener inputSocketClockCacmclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockCacmclkValueListener;
	protected IInputSocketValueListener inputSocketClockCacsclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockCacsclkValueListener;
	protected IInputSocketValueListener inputSocketClockCachclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockCachclkValueListener;
	protected IInputSocketValueListener inputSocketClockCaclclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockCaclclkValueListener;
	protected IInputSocketValueListener inputSocketClockPclkbValueListener;
	protected IInputSocketInputListener inputSocketInputClockPclkbValueListener;
	protected IInputSocketValueListener inputSocketClockCacilclkValueListener;
	protected IInputSocketInputListener inputSocketInputCacilclkValueListener;
	
	//option listener
	protected IOptionSelectionListener optRefClkSelSelectionListener;
	protected IOptionSelectionListener optRefFrqDivSelectionListener;
	protected IOptionSelectionListener optFltSelSelectionListener;
	protected IOptionSelectionListener optValidEgeSelectionListener;
	protected IOptionSelectionListener optTargetClkSelSelectionListener;
	protected IOptionSelectionListener optTargetFrqDivSelectionListener;
	protected IOptionSelectionListener optFERRFIntSelectionListener;
	protected IOptionSelectionListener optMENDFIntSelectionListener;
	protected IOptionSelectionListener optOVFFIntSelectionListener;
	protected IOptionSelectionListener optFERRFPriSelectionListener;
	protected IOptionSelectionListener optMENDFPriSelectionListener;
	protected IOptionSelectionListener optOVFFPriSelectionListener;
	
	//dynamic item listener
	protected IItemValueListener itemRefFreqValueValueListener;
	protected IItemInputListener itemRefFreqValueInputListener;
	protected IItemValueListener itemMaxPosValueValueListener;
	protected IItemValueListener itemMaxNegValueValueListener;
	protected IItemInputListener itemMaxPosValueInputListener;
	protected IItemInputListener itemMaxNegValueInputListener;
	
	// other:
	protected IMessageService messageService;
	
	
	//gui listener
	protected MouseAdapter txtRefFrequencyMouseListener = new MouseAdapter(){
		@Override
		public void mouseDoubleClick(MouseEvent e) {

			// A null range means updateRefFrequencyRange has not yet run, so there is nothing to
			// report.
			if(txtRefFrequency.getEditable()){
				String msgInfo = getCompareValueRange(txtRefFrequency);
				if(msgInfo != null){
					// Everything up to and including the first colonMark is dropped, and the rest
					// is split at rangeMark into the min and max parameters for
					// "textE_OutOfRange". If there is no colonMark, indexOf returns -1 and the
					// whole string is kept. The message is sent on every double-click, whether or
					// not the value is in range.
					int idx = msgInfo.indexOf(Messages.colonMark);
					msgInfo = msgInfo.substring(idx + 1).trim();
					String[] parameters = msgInfo.split(Messages.rangeMark);
					messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));				
				}
			}

		}
	};
	
	protected MouseAdapter txtMaxPositiveMouseListener = new MouseAdapter(){
		@Override
		public void mouseDoubleClick(MouseEvent e) {

			// getCompareValueRange always builds a fixed 0 to 100 string for this text, so msgInfo
			// is never null here.
			String msgInfo = getCompareValueRange(txtMaxPositive);
			int idx = msgInfo.indexOf(Messages.colonMark);
			msgInfo = msgInfo.substring(idx + 1).trim();
			String[] parameters = msgInfo.split(Messages.rangeMark);
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));

		}
	};
	
	protected MouseAdapter txtMaxNegativeMouseListener = new MouseAdapter(){
		@Override
		public void mouseDoubleClick(MouseEvent e) {
			
			String msgInfo = getCompareValueRange(txtMaxNegative);
			int idx = msgInfo.indexOf(Messages.colonMark);
			msgInfo = msgInfo.substring(idx + 1).trim();
			String[] parameters = msgInfo.split(Messages.rangeMark);
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));
			
		}
	};
	
	
	
	/**
	 * The match uses equals on the widget. Any text other than txtRefFrequency gets the fixed
	 * deviation range, formatted the same way as the error description in refreshInputValue.
	 */
	protected String getCompareValueRange(Text txt){
		
		String strRange;
		
		if(txt.equals(txtRefFrequency) ){
			strRange = freqrRange;
			
		}else{
			strRange = Messages.rangeInfo + "0" + Messages.rangeMark + "100"; 
		}

		return strRange;
	}
	
	
	/**
	 * Turns a validated deviation percentage into an integer count relative to floor(measured /
	 * reference). It caps the count, shows the percentage actually reached in lbl, and publishes
	 * both stored counts to the dynamic items.
	 */
	protected void updateActualValue(Text txt, Label lbl){
		
		int regValue;
		int baseValue;
		// A text that is neither deviation field uses 1 percent. Its result goes to neither
		// regUpper nor regLower, but both stored counts are still republished.
		double deviation = 1;
		if(txt.equals(txtMaxPositive)){
			deviation = posDeviation;
		}else if(txt.equals(txtMaxNegative)){
			deviation = negDeviation;
		}
		
		// Example with measured 12, reference 0.5, rising edge and 5 percent: the ratio is 24, the
		// upper count is floor(25.2) = 25, and the lower is floor(22.8) = 22. With both edges the
		// ratio becomes 12, and floor(12.6) = 12.
		if(cmbValidEdge.getSelectionIndex() == 0 || cmbValidEdge.getSelectionIndex() == 1){
			
			if(txt.equals(txtMaxPositive)){
				regValue = (int)Math.floor(measuredFrequency / refFrequency * (1 + deviation / 100));
			}else{
				regValue = (int)Math.floor(measuredFrequency / refFrequency * (1 - deviation / 100));
			}
			baseValue = (int)Math.floor(measuredFrequency / refFrequency);
			
		}else{
			
			if(txt.equals(txtMaxPositive)){
				regValue = (int)Math.floor(measuredFrequency / (2 * refFrequency) * (1 + deviation / 100));
			}else{
				regValue = (int)Math.floor(measuredFrequency / (2 * refFrequency) * (1 - deviation / 100));
			}
			baseValue = (int)Math.floor(measuredFrequency / (2 * refFrequency));
		}
		
        // limit to the 16-bit register range and to twice the base value
        if(regValue > 65535){
        	regValue = 65535;
        } else if(regValue > 2*baseValue){
        	regValue = 2*baseValue;
        }
        
		float percentage;
		// A measured frequency below the reference makes base 0. The percentage is then reported
		// as 0 rather than divided by zero.
		if(baseValue == 0){
          percentage = 0;
        }else{        
		  // Continuing the example, 25/24 shows about 4.17 percent and 22/24 about 8.33, not the 5
		  // that was entered, because of flooring.
		  percentage = Math.abs( (float)regValue / baseValue - 1) * 100;
        }
        lbl.setForeground(SWTResourceManager.getColor(36));
		// Locale.ENGLISH keeps '.' as the decimal separator on any default locale. The pattern
		// shows at most six decimals and no trailing zeros.
		DecimalFormat formatter = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
		lbl.setText("(" +actualValueStr + formatter.format(percentage) + ")");	

        if(txt.equals(txtMaxPositive)){
        	regUpper = regValue;
        }else if(txt.equals(txtMaxNegative)){
        	regLower = regValue;
        }
        itemMaxPosValue.setValue(regUpper);
        itemMaxNegValue.setValue(regLower);
	}
	
	/**
	 * Computes one clock's frequency from the selected option IDs and stores it as the measured or
	 * the reference frequency. Unless the clock is the reference pin, it then refreshes the range,
	 * the displayed text and both deviation counts.
	 */
	protected void updateComboFrequency(Combo cmbClock, Combo cmbDiv, Text txt){
		
		double freq;
		String optitemfre;
		String optitemdiv;
		
		// Either reference widget selects the reference options. Otherwise the target options are
		// read.
		if(cmbClock.equals(cmbRefClockSelect) || cmbDiv.equals(cmbRefFrequency)){
			optitemfre = optRefClkSel.getSelection().getId();
			optitemdiv = optRefFrqDiv.getSelection().getId();
		}else{
			optitemfre = optTargetClkSel.getSelection().getId();
			optitemdiv = optTargetFrqDiv.getSelection().getId();
		}
		
		// Each case divides a stored clock by the divider ID parsed as a number, so divider IDs
		// must be numeric strings or Double.valueOf throws out of this method. For example,
		// MainClk at 24 with a divider ID of "32" gives 0.75.
		switch(optitemfre){
			case "MainClk" :
				freq = cacmclk / Double.valueOf(optitemdiv);
				break;
			case "SubClk" :
				freq = cacsclk / Double.valueOf(optitemdiv);
				break;
			case "HOCOClk" :
				freq = cachclk / Double.valueOf(optitemdiv);
				break;
			case "LOCOClk" :
				freq = caclclk / Double.valueOf(optitemdiv);
				break;
			case "PCLKB" :
				freq = pclkB / Double.valueOf(optitemdiv);
				break;
			case "IWDTCLKClk" :
				freq = iwdtClk / Double.valueOf(optitemdiv);
				break;
			case "CACREFpin" :
				freq = getRefPinFrequency(optitemdiv);
				break;
			// An unrecognised clock ID falls back to the main clock.
			default :
				freq = cacmclk / Double.valueOf(optitemdiv);
		}
		
		// Only cmbClockSelect writes measuredFrequency. Any other clock combo, including the
		// reference one, writes refFrequency.
		if(cmbClock.equals(cmbClockSelect)){
			measuredFrequency = freq;
		}else{
			refFrequency = freq;
		}
		
		// With CACREFpin, the frequency comes from itemRefFreqValue and the text is left
		// unchanged. The range is always recomputed from measuredFrequency, even when a reference
		// widget caused the call.
		if(!"CACREFpin".equals(optitemfre) && !txt.isDisposed()){
			updateRefFrequencyRange(measuredFrequency);
			// For example, 0.75 formats as "0.750000" and is shortened to "0.75".
			txt.setText(removeTrailingZero(String.format(Locale.ENGLISH, "%.6f", freq)));
			updateValue();
		}
	}
	
	/**
	 * Only strings containing a '.' are trimmed. "12.500000" becomes "12.5", "3.000000" becomes
	 * "3", and "100" keeps its zeros because it has no dot.
	 */
	protected String removeTrailingZero(String s)  
	{  
	    if(s.indexOf('.') < 0)  
	    {  
	        return s;  
	    }  
	    else  
	    {  
	        s = s.replaceAll("0*$", "");  
	        s = s.replaceAll("\\.$", "");  
	        return s;  
	    }  
	}  
	
	/**
	 * Reads the frequency typed for the reference pin. If that input does not parse as a double,
	 * it falls back to the main clock divided by the divider ID, as in the MainClk case.
	 */
	protected double getRefPinFrequency(String optitemdiv){
		
		double freq;
		try {
			freq = Double.parseDouble(itemRefFreqValue.getInput());
		} catch (NumberFormatException e) {
		    freq = cacmclk / Double.valueOf(optitemdiv);
		}
		return freq;
	}
	
	/**
	 * Each deviation text is revalidated first, because that also stores the deviation that
	 * updateActualValue reads. An invalid text leaves its label and stored count as they were.
	 */
	private void updateValue( )
	{
		if(TextErrorType.NOERR == refreshInputValue(txtMaxPositive, txtMaxPosErr))
		{
			updateActualValue(txtMaxPositive, lblActual1);
		}

		if(TextErrorType.NOERR == refreshInputValue(txtMaxNegative, txtMaxNegErr))
		{
			updateActualValue(txtMaxNegative, lblActual2);
		}
	}
	
	/**
	 * Sets the allowed reference frequency range for a given measured frequency. The upper bound
	 * is that frequency, or half of it for both edges. The lower bound divides by the 16-bit
	 * maximum count 65535, or by twice that for both edges, rounded to six decimals.
	 */
	protected void updateRefFrequencyRange(double frequency){
		
    	if(cmbValidEdge.getSelectionIndex() == 0 || cmbValidEdge.getSelectionIndex() == 1){
    		
    		// For example, a frequency of 12 gives a minimum of 0.000183 and a maximum of "12.0".
    		// With both edges, 12/131070 rounds to 0.000092 and the maximum is "6.0".
    		freqMin = String.format(Locale.ENGLISH, "%.6f", Math.round(1000000.0 * frequency / 65535) / 1000000.0); 
    		freqMax = String.valueOf(frequency);
    		
    	}else{
    		
    		freqMin = String.format(Locale.ENGLISH, "%.6f", Math.round(1000000.0 * frequency / 131070) / 1000000.0);
    		freqMax = String.valueOf(frequency / 2);
    	}
    	//if freqMin=0.000000 then transform freqMin to 0.000001
    	if( Double.valueOf(freqMin) < 1e-6 ) {
    	    freqMin = "0.000001";
    	}
    	if( Double.valueOf(freqMax) < 1e-6 ) {
    	    freqMax = "0.000001";
    	}
    
    	// The reference text is revalidated at once, so a value that fitted the old bounds may
    	// turn red under the new ones.
    	freqrRange = Messages.rangeInfo + removeTrailingZero(freqMin) + Messages.rangeMark + removeTrailingZero(freqMax);	
    	refreshInputValue(txtRefFrequency, txtRefFreqErr);
	}
	
	/**
	 * Parses the text and checks it against 0 to 100 for the two deviation fields, or against
	 * freqMin to freqMax otherwise. It shows or hides the error decoration, colors the text, and
	 * returns the outcome.
	 */
	protected TextErrorType refreshInputValue(Text txt, MyControlDecoration errLabel)
	{
		TextErrorType result = TextErrorType.NOERR;

		try
		{	
			String strValue = txt.getText().trim();
			// A 0x or 0X prefix is decoded as a hexadecimal integer, so "0x1A" counts as 26. A
			// bare "0x" fails to decode and lands in the catch.
			if(strValue.startsWith("0x") || strValue.startsWith("0X"))
			{
					txtMaxInputValue = (Long.decode(strValue)).doubleValue();
			}
			else 
			{	
				// Double.parseDouble itself ignores surrounding whitespace, so the untrimmed text
				// parses the same as strValue.
				txtMaxInputValue = Double.parseDouble(txt.getText());
			}
			
			if(txt.equals(txtMaxPositive) || txt.equals(txtMaxNegative))
			{
				if(0 <= txtMaxInputValue && txtMaxInputValue <= 100)
				{
					errLabel.hide();
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					result = TextErrorType.NOERR;
				}
				else
				{						
					errLabel.show();
					errLabel.setDescriptionText(Messages.rangeInfo + "0" + Messages.rangeMark + "100");	
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					result = TextErrorType.NOTINRANGE;
				}
				
				// The deviation is stored whether or not it passed the range check. updateValue
				// still skips the count update for an out-of-range value.
				if(txt.equals(txtMaxPositive)){
					posDeviation = txtMaxInputValue;
				}else {
					negDeviation = txtMaxInputValue;
				}
				
			}
			else{
				
				if(Double.valueOf(freqMin) <= txtMaxInputValue && txtMaxInputValue <= Double.valueOf(freqMax))
				{
					errLabel.hide();
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					result = TextErrorType.NOERR;
				}
				else
				{						
					errLabel.show();
					// The tip shows the bounds in Double.valueOf form, for example "12.0", while
					// freqrRange holds the shortened "12".
					errLabel.setDescriptionText(Messages.rangeInfo + Double.valueOf(freqMin)+ Messages.rangeMark + Double.valueOf(freqMax));	
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					result = TextErrorType.NOTINRANGE;
				}
			}
				
			
		}
		catch(NumberFormatException e)
		{	
			// A parse failure leaves the stored deviations and txtMaxInputValue unchanged, so
			// later count updates keep using the last good value.
			errLabel.show();
			errLabel.setDescriptionText(errTipsStr);	
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			result = TextErrorType.NOTINT;
		}
		return result;
	}
}
