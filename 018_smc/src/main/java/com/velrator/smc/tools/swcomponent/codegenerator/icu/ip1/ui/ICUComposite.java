/*
 * Builds an SWT settings panel for software interrupt priorities and the NMI (detection type,
 * digital filter and the resulting filter clock), and keeps it in step with an allocatable's
 * options in both directions. Option selection listeners copy option state into the widgets, and
 * SWT selection adapters write widget changes back to the options. The constructor builds the
 * widgets, then initializeOption fetches the options, syncs each widget once and registers
 * listeners, and initializeUI wires the widgets; the deinitialize methods undo both. The shared
 * field pclk holds the filter source clock in MHz and drives the displayed filter clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui;

import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.bool2String;
import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.itemsNmiFlt;
import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.itemsNmiType;
import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.itemsPri;
import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.valuesNmiFlt;
import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.valuesNmiType;
import static com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants.valuesPri;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ICUComposite extends AbstractComposite {

	protected Group grpSwInt;
	protected Button chkSwInt;
	protected Button chkSwInt2;
	protected Label lblSwPri;
	protected Label lblSw2Pri;
	protected Combo cmbSwPri;
	protected Combo cmbSw2Pri;
	protected Group grpNmi;
	protected Button chkNmi;
	protected Label lblNmiType;
	protected Label lblNmiFlt;
	protected Label lblNmiFltUni;
	protected Combo cmbNmiType;
	protected Combo cmbNmiFlt;
	protected Text txtNmiFltClk;
	
	/**
	 * Invisible spacer labels: lblDumSwInt gets its width from alignSwIntSet, while the others
	 * carry placeholder text so that they still take up width in the NMI row.
	 */
	protected Label lblDumSwInt, lblDumNmiType, lblDumFlt;

	protected IOption optSwInt;
	protected IOption optSwInt2;
	protected IOption optSwPri;
	protected IOption optSw2Pri;
	protected IOption optNmi;
	protected IOption optNmiType;
	protected IOption optNmiFlt;
	
	protected IInputSocket inputSocketClock;
	
	/**
	 * Filter source clock in MHz: the socket value divided by 1,000,000, so 48000000.0 becomes
	 * 48.0.
	 */
	protected double pclk;
	/**
	 * True only when createSwInt2 created chkSwInt2; it guards each use of the second interrupt's
	 * options and widgets.
	 */
	protected boolean hasSw2;
	/**
	 * Natural width of the priority combo, measured in createGrpSwInt and reused as the NMI type
	 * combo's width hint, so createGrpSwInt must run before cmbNmiType is laid out or the hint is
	 * 0.
	 */
	protected int lenCombo;
	
	public ICUComposite(Composite parent, int style) {
		super(parent, style);
		
		createContents(this);
		forceFocus();
	}
	
	protected void createContents(Composite composite){
		GridLayout gl_compositeICU = new GridLayout(1, false);
		gl_compositeICU.verticalSpacing = 3;
		
		composite.setLayout(gl_compositeICU);
		
		// SwInt group
		createGrpSwInt();
		
		// NMI Group
		grpNmi = new Group(composite, SWT.NONE);
		// Nine columns put the whole NMI row on one line: checkbox, spacer, type label, type
		// combo, spacer, filter label, filter combo, clock text and unit label.
		GridLayout gl_grpNmi = new GridLayout(9, false);
		gl_grpNmi.verticalSpacing = 7;
		gl_grpNmi.horizontalSpacing = 7;
		gl_grpNmi.marginBottom = 4;
		grpNmi.setLayout(gl_grpNmi);
		grpNmi.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpNmi.setText(Messages.NmiSetting);
		
		chkNmi = new Button(grpNmi, SWT.CHECK);
		chkNmi.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		chkNmi.setText(Messages.Nmi);
		
		// The hidden text still gives the label a width, which alignSwIntSet counts in nmiLen.
		lblDumNmiType = new Label(grpNmi, SWT.NONE);
		lblDumNmiType.setText("123");
		lblDumNmiType.setVisible(false);
		
		lblNmiType = new Label(grpNmi, SWT.NONE);
		lblNmiType.setText(Messages.DetectionType);
		
		cmbNmiType = new Combo(grpNmi, SWT.READ_ONLY);
		GridData gd_cmbNmiType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbNmiType.widthHint = lenCombo; 
		cmbNmiType.setLayoutData(gd_cmbNmiType);
		cmbNmiType.setItems(itemsNmiType);
		
		lblDumFlt = new Label(grpNmi, SWT.NONE);
		lblDumFlt.setText("1");
		lblDumFlt.setVisible(false);
	
		lblNmiFlt = new Label(grpNmi, SWT.NONE);
		lblNmiFlt.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNmiFlt.setText(Messages.DigitalFilter);
		
		cmbNmiFlt = new Combo(grpNmi, SWT.READ_ONLY);
		cmbNmiFlt.setItems(itemsNmiFlt);
		
		txtNmiFltClk = new Text(grpNmi, SWT.BORDER);
		txtNmiFltClk.setEditable(false);
		txtNmiFltClk.setEnabled(false);
		
		// The sample text is set before computeSize so that the width hint fits two integer digits
		// and six decimals, the widest output of refreshNmiFltClk's pattern; the real value
		// replaces it later.
		txtNmiFltClk.setText("12.123456");
		GridData gd_txtNmiFltClk = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_txtNmiFltClk.widthHint = txtNmiFltClk.computeSize(SWT.DEFAULT,  SWT.DEFAULT).x;
		txtNmiFltClk.setLayoutData(gd_txtNmiFltClk);
			
		lblNmiFltUni = new Label(grpNmi, SWT.NONE);
		lblNmiFltUni.setText(Messages.MHz);
		
		// Runs last because it measures widgets from both groups.
		alignSwIntSet();
	}
	
	protected void createGrpSwInt() {
		grpSwInt = new Group(this, SWT.NONE);
		// Four columns: checkbox, spacer, priority label and combo; createSwInt2 adds a second row
		// with the same layout.
		GridLayout gl_grpSwInt = new GridLayout(4, false);
		gl_grpSwInt.horizontalSpacing = 7;
		gl_grpSwInt.verticalSpacing = 7;
		gl_grpSwInt.marginBottom = 4;
		grpSwInt.setLayout(gl_grpSwInt);
		grpSwInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpSwInt.setText(Messages.SwIntSetting);
		
		chkSwInt = new Button(grpSwInt, SWT.CHECK);
		chkSwInt.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		chkSwInt.setText(Messages.SwInt);
		
		lblDumSwInt = new Label(grpSwInt, SWT.NONE);
		lblDumSwInt.setVisible(false);

		lblSwPri = new Label(grpSwInt, SWT.NONE);
		lblSwPri.setText(Messages.Priority);
		
		cmbSwPri = new Combo(grpSwInt, SWT.READ_ONLY);
		cmbSwPri.setItems(itemsPri);
		GridData gd_cmbSwPri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Measured after setItems, so the width fits the longest priority item.
		lenCombo = cmbSwPri.computeSize(SWT.DEFAULT,  SWT.DEFAULT).x;
		gd_cmbSwPri.widthHint = lenCombo;
		cmbSwPri.setLayoutData(gd_cmbSwPri);
		
		createSwInt2();
	}

	protected void createSwInt2() {
		chkSwInt2 = new Button(grpSwInt, SWT.CHECK);
		chkSwInt2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		chkSwInt2.setText(Messages.SwInt2);
		
		// Unnamed empty label that fills the spacer column of the second row.
		new Label(grpSwInt, SWT.NONE);
		
		lblSw2Pri = new Label(grpSwInt, SWT.NONE);
		lblSw2Pri.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSw2Pri.setText(Messages.Priority);
	
		cmbSw2Pri = new Combo(grpSwInt, SWT.READ_ONLY);
		cmbSw2Pri.setItems(itemsPri);
		cmbSw2Pri.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}
	
	/**
	 * Sizes the spacer so that the software interrupt priority columns line up with the NMI type
	 * combo: for example, with nmiLen 150 and swLen 110 the spacer is 40 pixels wide.
	 */
	protected void alignSwIntSet() {
		int nmiLen = chkNmi.computeSize(SWT.DEFAULT, SWT.DEFAULT).x
				 	 + lblNmiType.computeSize(SWT.DEFAULT, SWT.DEFAULT).x
				 	 + lblDumNmiType.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		int swLen = chkSwInt2.computeSize(SWT.DEFAULT, SWT.DEFAULT).x
			 	 	+ lblSw2Pri.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		GridData gdlblDumSwInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDumSwInt.widthHint = nmiLen - swLen;
		lblDumSwInt.setLayoutData(gdlblDumSwInt);
	}
	
	protected void initializeOption() {
		// Recorded here and read by initializeUI and both deinitialize methods, so
		// initializeOption must run before initializeUI.
		hasSw2 = (chkSwInt2 != null);

		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optSwInt = options.getOption("EnableSwInt");
		optSwPri = options.getOption("SwIntPriority");
		if (hasSw2) {
			optSwInt2 = options.getOption("EnableSwInt2");
			optSw2Pri = options.getOption("SwInt2Priority");
		}

		optNmi = options.getOption("EnableNmi");
		optNmiType = options.getOption("NmiType");
		optNmiFlt = options.getOption("NmiFlt");

		// Each listener is called once with null before it is registered, which pushes the current
		// option state into the widgets; none of the listeners reads its event.
		optSwInt_SelectionListener.selectionChanged(null);
		optSwInt.addSelectionListener(optSwInt_SelectionListener);
		optSwPri_SelectionListener.selectionChanged(null);
		optSwPri.addSelectionListener(optSwPri_SelectionListener);
		
		if (hasSw2) {
			optSwInt2_SelectionListener.selectionChanged(null);
			optSwInt2.addSelectionListener(optSwInt2_SelectionListener);
			optSw2Pri_SelectionListener.selectionChanged(null);
			optSw2Pri.addSelectionListener(optSw2Pri_SelectionListener);
		}

		optNmi_SelectionListener.selectionChanged(null);
		optNmi.addSelectionListener(optNmi_SelectionListener);
		optNmiType_SelectionListener.selectionChanged(null);
		optNmiType.addSelectionListener(optNmiType_SelectionListener);
		optNmiFlt_SelectionListener.selectionChanged(null);
		optNmiFlt.addSelectionListener(optNmiFlt_SelectionListener);
		
		inputSocketClock = options.getInputSocket("NmiFilterClock");
		// The default value seeds pclk; the call below replaces it with the current value when
		// that value is non-null and nonzero. The filter listener's first call above ran before
		// this, so the clock text is correct only after the next line.
		pclk = (Double)inputSocketClock.getDefaultValue() / (1000 * 1000);
		inputSocketClock_ValueListener.valueChanged(null);
		inputSocketClock.addValueListener(inputSocketClock_ValueListener);
		inputSocketClock.addInputListener(inputSocketInputClock_ValueListener);
	}
	
	protected void deinitializeOption() {
		optSwInt.removeSelectionListener(optSwInt_SelectionListener);
		optSwPri.removeSelectionListener(optSwPri_SelectionListener);
		if (hasSw2) {
			optSwInt2.removeSelectionListener(optSwInt2_SelectionListener);
			optSw2Pri.removeSelectionListener(optSw2Pri_SelectionListener);
		}
		optNmi.removeSelectionListener(optNmi_SelectionListener);
		optNmiType.removeSelectionListener(optNmiType_SelectionListener);
		optNmiFlt.removeSelectionListener(optNmiFlt_SelectionListener);
		inputSocketClock.removeValueListener(inputSocketClock_ValueListener);
		inputSocketClock.removeInputListener(inputSocketInputClock_ValueListener);
	}
	
	/**
	 * A null or zero socket value keeps the previous pclk, so a zero frequency never reaches the
	 * display; the text is refreshed in every case.
	 */
	private IInputSocketValueListener inputSocketClock_ValueListener = new IInputSocketValueListener() {
		
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClock.getValue() == null) {
				// do nothing	
			} else {
				Double frequency = (Double)inputSocketClock.getValue();
				if (Double.compare(frequency, 0) != 0) {
					pclk = frequency / (1000 * 1000);
				}
			}
			refreshNmiFltClk();
		}
	};
	
	/**
	 * Selects the socket input named by the event's input id; a null event is ignored.
	 */
	private IInputSocketInputListener inputSocketInputClock_ValueListener = new IInputSocketInputListener() {
		
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if(event == null) {
				// do nothing			
			}else {
				inputSocketClock.setSelection(event.getInput().getId());
			}
		}
	};

	
	/**
	 * Mirrors the option's "Enable" state to the checkbox and greys out the priority label and
	 * combo when it is off.
	 */
	private IOptionSelectionListener optSwInt_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enabled = optSwInt.isActive("Enable");
			chkSwInt.setSelection(enabled);
			lblSwPri.setEnabled(enabled);
			cmbSwPri.setEnabled(enabled);
		}
	};

	private IOptionSelectionListener optSwInt2_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enabled = optSwInt2.isActive("Enable");
			chkSwInt2.setSelection(enabled);
			lblSw2Pri.setEnabled(enabled);
			cmbSw2Pri.setEnabled(enabled);
		}
	};
	
	/**
	 * valuesPri and itemsPri are parallel: the active option value at index i selects the combo
	 * label at the same index. The first match wins, and if no value is active the combo is left
	 * unchanged.
	 */
	private IOptionSelectionListener optSwPri_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for(int i = 0; i < valuesPri.length; i++) {
				if(optSwPri.isActive(valuesPri[i])) {
					int index = cmbSwPri.indexOf(itemsPri[i]);
					cmbSwPri.select(index);
					break;
				}
			}
		}
	};

	private IOptionSelectionListener optSw2Pri_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for(int i = 0; i < valuesPri.length; i++) {
				if(optSw2Pri.isActive(valuesPri[i])) {
					int index = cmbSw2Pri.indexOf(itemsPri[i]);
					cmbSw2Pri.select(index);
					break;
				}
			}
		}
	};
	
	/**
	 * nmiSetEnabled also enables the clock text and unit, so enableNmiFlt must run after it to
	 * disable them again when no filter is chosen.
	 */
	private IOptionSelectionListener optNmi_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enabled = optNmi.isActive("Enable");
			chkNmi.setSelection(enabled);
			nmiSetEnabled(enabled);
			enableNmiFlt();
		}
	};
	
	/**
	 * Every child except the checkbox, including the hidden spacer labels, follows the NMI enable
	 * state.
	 */
	private void nmiSetEnabled(boolean enabled) {
		for (Control ctrl: grpNmi.getChildren()) {
			if (!ctrl.equals(chkNmi)){
				ctrl.setEnabled(enabled);
			}
		}
	}
	
	/**
	 * Reads the checkbox rather than the option, so it relies on callers setting chkNmi first; a
	 * filter selection equal to valuesNmiFlt[0] counts as filter off.
	 */
	private void enableNmiFlt() {
		boolean enabled =   chkNmi.getSelection() 
					        && !optNmiFlt.getSelection().getId().equals(valuesNmiFlt[0]);
		txtNmiFltClk.setEnabled(enabled);
		lblNmiFltUni.setEnabled(enabled);
	}
	
	private IOptionSelectionListener optNmiType_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for(int i = 0; i < valuesNmiType.length; i++) {
				if(optNmiType.isActive(valuesNmiType[i])) {
					int index = cmbNmiType.indexOf(itemsNmiType[i]);
					cmbNmiType.select(index);
					break;
				}
			}
		}
	};
	
	/**
	 * After syncing the combo, it updates the clock widgets' enabled state and recomputes the
	 * displayed filter clock.
	 */
	private IOptionSelectionListener optNmiFlt_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for(int i = 0; i < valuesNmiFlt.length; i++) {
				if(optNmiFlt.isActive(valuesNmiFlt[i])) {
					int index = cmbNmiFlt.indexOf(itemsNmiFlt[i]);
					cmbNmiFlt.select(index);
					break;
				}
			}
			enableNmiFlt();
			refreshNmiFltClk();
		}
	};
	
	/**
	 * Divides pclk by the selected divider, for example 32 MHz with Div32 gives 1 and 48 with
	 * Div64 gives 0.75. NoFlt shows 0, and any other id shows pclk undivided. The pattern prints
	 * up to six decimals, and English symbols keep '.' as the decimal mark whatever the locale.
	 */
	private void refreshNmiFltClk() {
		double fltClock = pclk;
		switch(optNmiFlt.getSelection().getId()) {
		case "NoFlt":
			fltClock = 0;
			break;
		case "Div8":
			fltClock /= 8;
			break;
		case "Div32":
			fltClock /= 32;
			break;
		case "Div64":
			fltClock /= 64;
			break;
		}
		DecimalFormat formatter = new DecimalFormat("0.######",  new DecimalFormatSymbols(Locale.ENGLISH));  
		txtNmiFltClk.setText(formatter.format(fltClock));
	}

	/**
	 * Wires the widget-to-option direction; the second interrupt's widgets are wired only if
	 * initializeOption has already set hasSw2.
	 */
	protected void initializeUI() {
		chkSwInt.addSelectionListener(chkSwInt_SelectionListener);
		cmbSwPri.addSelectionListener(cmbSwPri_SelectionListener);
		if (hasSw2) {
			chkSwInt2.addSelectionListener(chkSwInt2_SelectionListener);
			cmbSw2Pri.addSelectionListener(cmbSw2Pri_SelectionListener);
		}

		chkNmi.addSelectionListener(chkNmi_SelectionListener);
		cmbNmiType.addSelectionListener(cmbNmiType_SelectionListener);
		cmbNmiFlt.addSelectionListener(cmbNmiFlt_SelectionListener);
	}
	
	protected void deinitializeUI() {
		chkSwInt.removeSelectionListener(chkSwInt_SelectionListener);
		cmbSwPri.removeSelectionListener(cmbSwPri_SelectionListener);
		if (hasSw2) {
			chkSwInt2.removeSelectionListener(chkSwInt2_SelectionListener);
			cmbSw2Pri.removeSelectionListener(cmbSw2Pri_SelectionListener);
		}

		chkNmi.removeSelectionListener(chkNmi_SelectionListener);
		cmbNmiType.removeSelectionListener(cmbNmiType_SelectionListener);
		cmbNmiFlt.removeSelectionListener(cmbNmiFlt_SelectionListener);
	}
	
	/**
	 * Writes the checkbox state to the option through bool2String.
	 */
	private SelectionAdapter chkSwInt_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			boolean enable = chkSwInt.getSelection();
			optSwInt.setSelection(bool2String(enable));
		}
	};
	
	private SelectionAdapter chkSwInt2_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			boolean enable = chkSwInt2.getSelection();
			optSwInt2.setSelection(bool2String(enable));
		}
	};
	
	/**
	 * Reverse lookup: the combo's label text is matched against itemsPri, and the value at the
	 * same index is written; text with no match writes nothing.
	 */
	private SelectionAdapter cmbSwPri_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			for(int i = 0; i < itemsPri.length; i++) {
				if(cmbSwPri.getText().equals(itemsPri[i])) {
					optSwPri.setSelection(valuesPri[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter cmbSw2Pri_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			for(int i = 0; i < itemsPri.length; i++) {
				if(cmbSw2Pri.getText().equals(itemsPri[i])) {
					optSw2Pri.setSelection(valuesPri[i]);
					break;
				}
			}
		}
	};
	
	/**
	 * Writes the NMI checkbox state to the option through bool2String.
	 */
	private SelectionAdapter chkNmi_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			boolean enable = chkNmi.getSelection();
			optNmi.setSelection(bool2String(enable));
		}
	};
	
	/**
	 * Maps the chosen detection type label back to its option value by shared index.
	 */
	private SelectionAdapter cmbNmiType_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			for(int i = 0; i < valuesNmiType.length; i++) {
				if(cmbNmiType.getText().equals(itemsNmiType[i])) {
					optNmiType.setSelection(valuesNmiType[i]);
					break;
				}
			}
		}
	};
	
	/**
	 * Maps the chosen filter label back to its option value by shared index, which triggers no UI
	 * refresh here; the clock display depends on the option's own listener.
	 */
	private SelectionAdapter cmbNmiFlt_SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			for(int i = 0; i < valuesNmiFlt.length; i++) {
				if(cmbNmiFlt.getText().equals(itemsNmiFlt[i])) {
					optNmiFlt.setSelection(valuesNmiFlt[i]);
					break;
				}
			}
		}
	};
}
