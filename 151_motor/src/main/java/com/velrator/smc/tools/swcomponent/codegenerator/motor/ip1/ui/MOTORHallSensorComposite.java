package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings panel for the interrupts of the three Hall phases U, V and W, plus their shared
 * detection type, digital filter and priority, laid out in a four-column group.
 */
public class MOTORHallSensorComposite extends AbstractComposite {
	/*
	 * The Group variable to display three-phase settings
	 */
	protected Group grpIrq;
	protected GridData gd_grpIrq;
	protected Button chkIrq;
	/*
	 * The label variable to display three-phase
	 */
	protected Label lblIrq;
	/*
	 * The label variable to display Detection Type
	 */
	protected Label lblIrqType;
	/*
	 * The label variable to display Digital Filter
	 */
	protected Label lblIrqFlt;
	/*
	 * The label variable to display Priority
	 */
	protected Label lblIrqPri;
	/*
	 * The label variable to display Digital Filter Unit
	 */
	protected Label lblIrqFltUni;
	/*
	 * Combo box variables to display and select the detection type of three-phase
	 */
	protected Combo cmbIrqType;
	/*
	 * The combo box variables used to display three-phase digital filter
	 */
	protected Combo cmbIrqFlt;
	/*
	 * Combo box variables the priority of each of the three-phase interrupt
	 */
	protected Combo cmbIrqPri;
	/*
	 * Combo box variables to select the interrupt of each of the three phases
	 */
	protected Combo irqSelection1;
	protected Combo irqSelection2;
	protected Combo irqSelection3;
	/*
	 * The text variable to display digital filter clock
	 */
	protected Text txtIrqFltClk;

	protected Label lblDumFlt;
	protected int labAlign;  // control label neat for three phase groups 
	/*
	 * The fixed IOption variables used to select the interrupt of each phase
	 */
	protected IOption optIrq1;
	protected IOption optIrq2;
	protected IOption optIrq3;
	/*
	 * The fixed IOption variables used to detection type
	 */
	protected IOption optIrqType;
	/*
	 * The fixed IOption variables used to digital filter
	 */
	protected IOption optIrqFlt;
	/*
	 * The fixed IOption variables used to priority
	 */
	protected IOption optIrqPri;

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public MOTORHallSensorComposite(Composite parent, int style) {
		super(parent, style);
		// Builds every widget field here, because initializeUI binds those fields and needs them
		// to exist.
		createHallPhase();
	}

	/**
	 * Initialize all {@link IOption} variables.
	 */
	@Override
	protected void initializeOption() {
		// The option ids below must match the ids the option source defines; each phase has its
		// own IrqSelect option.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//Three phase interrupt vector numbers
		this.optIrq1 = options.getOption("IrqSelect0");
		this.optIrq2 = options.getOption("IrqSelect1");
		this.optIrq3 = options.getOption("IrqSelect2");
		
		//Three phase Detection Type select
		this.optIrqType = options.getOption("IrqType");
		//Three phase Digital Filter
		this.optIrqFlt = options.getOption("IrqFlt");
		//three phase priority
		this.optIrqPri = options.getOption("IrqPriority");
	}
	
	/**
	 * De-Initialize all {@link IOption} variables.
	 */
	@Override
	protected void deinitializeOption() {
	}
	
	/**
	 * Initialize widgets and model binding
	 */
	@Override
	protected void initializeUI() {
		//Three phase irq vector numbers
		new ComboToIRQBindingOption(this.irqSelection1,this.optIrq1,this.getAllocatable());
		new ComboToIRQBindingOption(this.irqSelection2,this.optIrq2,this.getAllocatable());
		new ComboToIRQBindingOption(this.irqSelection3,this.optIrq3,this.getAllocatable());
		//Three phase Detection Type select
		new LabelEnableBindingToOptionEnable(this.lblIrqType,this.optIrqType);
		new ComboBindingOption(this.cmbIrqType,this.optIrqType);
		//Three phase Digital Filter
		new LabelEnableBindingToOptionEnable(this.lblIrqFlt,this.optIrqFlt);
		new ComboBindingOption(this.cmbIrqFlt,this.optIrqFlt);
		// three phase Digital Filter Clock
		new TextTextBindingToOptionFilter(this.txtIrqFltClk, this.optIrqFlt);
		new LabelEnableBindingToOptionFilter(this.lblIrqFltUni, this.optIrqFlt);
		//three phase Priority
		new LabelEnableBindingToOptionEnable(this.lblIrqPri,this.optIrqPri);
		new ComboBindingOption(this.cmbIrqPri,this.optIrqPri);
	}
	
	/**
	 * De-Initialize widgets and model binding
	 */
	@Override
	protected void deinitializeUI() {
	}
	
	/**
	 * Interface configuration information
	 */
	protected void createHallPhase(){

		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginLeft = 5;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginRight = 10;
		setLayout(gridLayout);
		final GridData gd_Irq = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		this.setLayoutData(gd_Irq);
		/**
		 * irq
		 */
		this.grpIrq = new Group(this, SWT.NONE);
		// Four columns: each row must fill exactly four cells, so rows with only a label and a
		// combo add two empty labels. Changing a row's cell count shifts every later widget.
		final GridLayout gl_grpIrq = new GridLayout(4, false);
		gl_grpIrq.verticalSpacing = 7;
		gl_grpIrq.marginBottom = 5;
		gl_grpIrq.horizontalSpacing = 10;
		this.grpIrq.setLayout(gl_grpIrq);
		this.gd_grpIrq = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.grpIrq.setLayoutData(this.gd_grpIrq);
		this.grpIrq.setText(Messages.IRQnSetting); 

		/**
		 * Get the definitive size of the label
		 */
		this.lblIrq = new Label(this.grpIrq, SWT.NONE);
		this.lblIrq.setText(Messages.CounterClock);
		// Measures the natural width of the CounterClock text, then discards the label; only the
		// width is kept, so the labels here line up with other panels that use that text.
		Point size = this.lblIrq.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		this.labAlign = size.x;
		this.lblIrq.dispose();
		
		/**
		 * Three phase Interrupt vector number
		 */
		this.lblIrq = new Label(this.grpIrq, SWT.NONE);
		GridData hallGrid = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// Only the first label gets the width hint; a GridLayout column takes its widest cell, so
		// the V and W rows and the rows below align with it.
		hallGrid.widthHint = this.labAlign;
		this.lblIrq.setLayoutData(hallGrid);
		// The IrqSelect message holds a "#n" marker that is replaced with the phase letter.
		this.lblIrq.setText(Messages.IrqSelect.replace("#n","U"));
		this.irqSelection1 = new Combo(this.grpIrq, SWT.READ_ONLY);
		GridData gd_irqsel = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The combo width depends on the screen DPI and is reused by every combo in this group.
		gd_irqsel.widthHint = getDpiNumber();
		this.irqSelection1.setLayoutData(gd_irqsel);
		new Label(this.grpIrq, SWT.NONE);
		new Label(this.grpIrq, SWT.NONE);

		this.lblIrq = new Label(this.grpIrq, SWT.NONE);
		this.lblIrq.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblIrq.setText(Messages.IrqSelect.replace("#n","V")); 
		this.irqSelection2 = new Combo(this.grpIrq, SWT.READ_ONLY);
		this.irqSelection2.setLayoutData(copyComboData(gd_irqsel));
		new Label(this.grpIrq, SWT.NONE);
		new Label(this.grpIrq, SWT.NONE);

		this.lblIrq = new Label(this.grpIrq, SWT.NONE);
		this.lblIrq.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblIrq.setText(Messages.IrqSelect.replace("#n","W")); 
		this.irqSelection3 = new Combo(this.grpIrq, SWT.READ_ONLY);
		this.irqSelection3.setLayoutData(copyComboData(gd_irqsel));
		new Label(this.grpIrq, SWT.NONE);
		new Label(this.grpIrq, SWT.NONE);
		
		/**
		 * Detection Type
		 */
		this.lblIrqType = new Label(this.grpIrq, SWT.NONE);
		this.lblIrqType.setLayoutData(new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblIrqType.setText(Messages.DetectionType);
		this.cmbIrqType = new Combo(this.grpIrq, SWT.READ_ONLY);
		this.cmbIrqType.setLayoutData(copyComboData(gd_irqsel));
		new Label(this.grpIrq, SWT.NONE);
		new Label(this.grpIrq, SWT.NONE);
		
		/**
		 * Digital Filter
		 */
		this.lblIrqFlt = new Label(this.grpIrq, SWT.NONE);
		this.lblIrqFlt.setLayoutData(new GridData (SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.lblIrqFlt.setText(Messages.DigitalFilter);
		this.cmbIrqFlt = new Combo(this.grpIrq, SWT.READ_ONLY);
		this.cmbIrqFlt.setLayoutData(copyComboData(gd_irqsel));
		this.txtIrqFltClk = new Text(this.grpIrq, SWT.BORDER);
		this.txtIrqFltClk.setEditable(false);
		// The text starts with a sample value and is read-only and disabled; its binding to the
		// filter option drives what it shows.
		this.txtIrqFltClk.setText("12.123456");//for placeholder
		GridData gd_txtIrqFltClk = new GridData(SWT.CENTER, SWT.LEFT, false, false, 1, 1);
		gd_txtIrqFltClk.widthHint = 100;
		this.txtIrqFltClk.setLayoutData(gd_txtIrqFltClk);
		this.txtIrqFltClk.setEnabled(false);
		this.lblIrqFltUni = new Label(this.grpIrq, SWT.NONE);
		// The unit label is the fourth cell of the filter row and takes any spare width.
		final GridData unitData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		this.lblIrqFltUni.setLayoutData(unitData);
		this.lblIrqFltUni.setText(Messages.MHz);
			
		/**
		 * Priority
		 */
		this.lblIrqPri = new Label(this.grpIrq, SWT.NONE);
		this.lblIrqPri.setLayoutData (new GridData (SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.lblIrqPri.setText(Messages.Priority); 
		this.cmbIrqPri = new Combo(this.grpIrq, SWT.READ_ONLY);
		// The priority items are fixed from Constants before the option binding is attached.
		this.cmbIrqPri.setItems(Constants.itemsPri);
		GridData gd_cmbIrqPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbIrqPri.widthHint = this.cmbIrqPri.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		this.cmbIrqPri.setLayoutData(gd_cmbIrqPri);	
		new Label(this.grpIrq, SWT.NONE);
		new Label(this.grpIrq, SWT.NONE);
	}
	
	/**
	 * Fix size when using DPI
	 */	
	private int getDpiNumber() {
		// Display.getCurrent() is only non-null on the UI thread, so this must run while the
		// widgets are built.
		int dpi = Display.getCurrent().getDPI().x;
		// Higher scaling gives a narrower hint, so the combos keep about the same on-screen width.
		// For example, 144 dpi (150%) gives 270 and 84 dpi gives 330. Any DPI not listed falls
		// back to 320, the 100% value.
		switch (dpi) {
			case 96: // 100%
				return 320;
			case 120: // 125%
				return 300;
			case 144: // 150%
				return 270;
			case 84: // 87,5%
				return 330;
			default:
				return 320;
		}
	}

	/**
	 * Creates a separate layout data object with the same settings for another combo
	 */
	private GridData copyComboData(GridData src) {
		GridData gd = new GridData(src.horizontalAlignment, src.verticalAlignment,
				src.grabExcessHorizontalSpace, src.grabExcessVerticalSpace, src.horizontalSpan, src.verticalSpan);
		gd.widthHint = src.widthHint;
		return gd;
	}
}
