/*
 * Builds and binds the controls for one port pin. These are Unuse/In/Out radios, bidirectional,
 * Output 1 and open-drain checkboxes, and an electrical row of label plus three combos.
 * initializeOption fetches the pin's options by id, and any option except UseStatus may be absent.
 * initializeUI binds each present option to its control, then setpingroup hides controls whose
 * option is absent and titles the group with the pin name. Any change calls updateApplyall on a
 * parent PortChanComposite. The public setters let such a parent push selections into the options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PortItemComposite extends AbstractComposite {

	/**
	 * Read in initializeUI and setInoutcontrol without a null check, so the allocatable must
	 * provide a "UseStatus" option.
	 */
	protected IOption optUseStatus;
	protected IOption optbidirectional;
	protected IOption optOutput1;
	protected IOption optOpendrain;
	protected IOption optResistorstatus;
	protected IOption optInputbuffer;
	protected IOption optDrivestrength;

    protected Group grpPnn;

    protected Button btnUnused;
    protected Button btnIn;
    protected Button btnOut;

	protected Button btnBidirectional;
	protected Button btnOutput1;
    protected Button btnOpendrain;

    protected Label label;
    protected Combo cmbPullupdown;
    protected Combo cmbInputbuffer;
    protected Combo cmbDrivestrength;

	public PortItemComposite(Composite parent, int style) {
		super(parent, style);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginHeight = 3;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		setLayoutData(gdPortItem);

		grpPnn = new Group(this, SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Six columns. Row one holds the three radios and three checkboxes; row two holds the
		// label (2), pull-up/down combo (2), input buffer (1) and drive strength (1).
		grpPnn.setLayout(new GridLayout(6, false));

		btnUnused = new Button(grpPnn, SWT.RADIO);
		btnUnused.setText(Messages.port_Unuse);
		GridData gdbutton1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbutton1.widthHint = btnUnused.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		btnUnused.setLayoutData(gdbutton1);

		btnIn = new Button(grpPnn, SWT.RADIO);
		GridData gdbutton2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		// Uses btnUnused's width so the In radio lines up with Unuse. Out gets that width plus 20.
		gdbutton2.widthHint = btnUnused.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		btnIn.setLayoutData(gdbutton2);
		btnIn.setText("In"); //$NON-NLS-1$

		btnOut = new Button(grpPnn, SWT.RADIO);
		GridData gdbtnOut = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnOut.widthHint = btnUnused.computeSize(SWT.DEFAULT, SWT.DEFAULT).x+20;
		btnOut.setLayoutData(gdbtnOut);
		btnOut.setText("Out"); //$NON-NLS-1$

		btnBidirectional = new Button(grpPnn, SWT.CHECK);
		GridData gdbutton4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnBidirectional.setLayoutData(gdbutton4);
		btnBidirectional.setText(Messages.portItemComposite_btnBidirectionalMode_text);

		btnOutput1 = new Button(grpPnn, SWT.CHECK);
		GridData gdbutton5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbutton5.widthHint = 95;
		btnOutput1.setLayoutData(gdbutton5);
		btnOutput1.setText("Output 1"); //$NON-NLS-1$

		btnOpendrain = new Button(grpPnn, SWT.CHECK);
		GridData gdbutton6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnOpendrain.setLayoutData(gdbutton6);
		btnOpendrain.setText("Open-drain"); //$NON-NLS-1$

		label = new Label(grpPnn, SWT.NONE);
		label.setText(Messages.portChanComposite_lblConfigurationOfElectrical_text);
		// Spans two columns so the electrical row fills the six-column grid.
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		cmbPullupdown = new Combo(grpPnn, SWT.READ_ONLY);
		String[] pullupdown = {Messages.portChanComposite_0,Messages.portChanComposite_1};
		cmbPullupdown.setItems(pullupdown);
		GridData gdcmbPullupdown = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdcmbPullupdown.horizontalIndent = 1;
		cmbPullupdown.setLayoutData(gdcmbPullupdown);
		cmbPullupdown.select(0);

		cmbInputbuffer = new Combo(grpPnn, SWT.READ_ONLY);
		// The input buffer combo starts with no items; its list is expected to come from the
		// option binding.
		String[] inputbuffer = {};
		cmbInputbuffer.setItems(inputbuffer);
		GridData gdcmbInputbuffer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInputbuffer.widthHint = 65;
		cmbInputbuffer.setLayoutData(gdcmbInputbuffer);
		cmbInputbuffer.setText("SHMT1"); //$NON-NLS-1$
		cmbInputbuffer.select(0);

		cmbDrivestrength = new Combo(grpPnn, SWT.READ_ONLY);
		String[] drivestrength = {Messages.portChanComposite_6,Messages.portChanComposite_7};
		cmbDrivestrength.setItems(drivestrength);
		GridData gdcmbDrivestrength = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The hint is the combo's natural width with its two items, so the column does not shrink
		// below the longest entry.
		gdcmbDrivestrength.widthHint = cmbDrivestrength.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		cmbDrivestrength.setLayoutData(gdcmbDrivestrength);
		cmbDrivestrength.select(0);
	}

	@Override
	protected void initializeOption() {
		// getOption results for ids other than UseStatus are null-checked later, so a missing id
		// just hides its control.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optUseStatus = options.getOption("UseStatus"); //$NON-NLS-1$
		optbidirectional = options.getOption("bidirectional"); //$NON-NLS-1$
		optOutput1 = options.getOption("Output1"); //$NON-NLS-1$
		optOpendrain = options.getOption("Opendrain"); //$NON-NLS-1$
		optResistorstatus = options.getOption("resistorstatus"); //$NON-NLS-1$
		optInputbuffer = options.getOption("inputbuffer"); //$NON-NLS-1$
		optDrivestrength = options.getOption("drivestrength"); //$NON-NLS-1$
	}

	@Override
	protected void initializeUI() {
		// The three radios are bound unconditionally. A missing "In" or "Out" item is handled
		// later by setInoutcontrol hiding that button.
		new RadioButtonBindingItem(btnUnused,optUseStatus.getItem("Unuse")); //$NON-NLS-1$
		new RadioButtonBindingItem(btnIn,optUseStatus.getItem("In")); //$NON-NLS-1$
		new RadioButtonBindingItem(btnOut,optUseStatus.getItem("Out")); //$NON-NLS-1$

		if(optbidirectional != null){
			new CheckButtonBindingItem(btnBidirectional, optbidirectional.getItem("bidirectionalUse")); //$NON-NLS-1$
		}

		if(optOutput1 != null){
			new CheckButtonBindingItem(btnOutput1, optOutput1.getItem("Output1Use")); //$NON-NLS-1$
		}

		if(optOpendrain != null){
			new CheckButtonBindingItem(btnOpendrain, optOpendrain.getItem("opendrainUse")); //$NON-NLS-1$
		}

		// The same resistor option drives both the label and the pull-up/down combo.
		if(optResistorstatus != null){
			new LabelBindingOption(label,optResistorstatus);
			new ComboBindingOption(cmbPullupdown, optResistorstatus);			
		}
		
		if(optInputbuffer != null){
			new ComboBindingOption(cmbInputbuffer, optInputbuffer);
		}
		
		if(optDrivestrength != null){
			new ComboBindingOption(cmbDrivestrength, optDrivestrength);
		}
        
		// Runs after the bindings and before the listeners, because setpingroup may dispose the
		// electrical row that addListener checks.
		setpingroup();
		addListener();
	}

	protected void addListener() {
		btnUnused.addSelectionListener(itemChangeListener);
		btnIn.addSelectionListener(itemChangeListener);
		btnOut.addSelectionListener(itemChangeListener);
		btnBidirectional.addSelectionListener(itemChangeListener);
		btnOutput1.addSelectionListener(itemChangeListener);
		btnOpendrain.addSelectionListener(itemChangeListener);
		// setDisposedcontrol disposes all four electrical controls together, so checking one tells
		// whether the whole row exists.
		if(!cmbDrivestrength.isDisposed()){
			cmbPullupdown.addSelectionListener(itemChangeListener);
			cmbInputbuffer.addSelectionListener(itemChangeListener);
			cmbDrivestrength.addSelectionListener(itemChangeListener);			
		}
	}

	protected void removeListener() {
		btnUnused.removeSelectionListener(itemChangeListener);
		btnIn.removeSelectionListener(itemChangeListener);
		btnOut.removeSelectionListener(itemChangeListener);
		btnBidirectional.removeSelectionListener(itemChangeListener);
		btnOutput1.removeSelectionListener(itemChangeListener);
		btnOpendrain.removeSelectionListener(itemChangeListener);
		// Uses the same disposal check as addListener, so the two stay symmetric.
		if(!cmbDrivestrength.isDisposed()){
			cmbPullupdown.removeSelectionListener(itemChangeListener);
			cmbInputbuffer.removeSelectionListener(itemChangeListener);
			cmbDrivestrength.removeSelectionListener(itemChangeListener);			
		}
	}

	/**
	 * Shared by every control, so any change to this pin triggers a parent refresh.
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			groupitemsRefresh();
		}
	};

	@Override
	protected void deinitializeUI() {
		removeListener();
	}

	protected void setpingroup(){
		Allocatable portitemAllocatable = this.getAllocatable();

		// The group is titled only for AbstractPortItem allocatables. Other types keep an untitled
		// group.
		if(portitemAllocatable instanceof AbstractPortItem){
			AbstractPortItem tmp = (AbstractPortItem)portitemAllocatable;
			grpPnn.setText(tmp.getPinInfo().getpinname());
		}

		setInoutcontrol();
		setOutput1control();
		setBidirectioncontrol();
		setOpendraincontrol();
		setPullupdowncontrol();
		setInputbuffercontrol();
		setDrivestrengthcontrol();
		// Must run last, after the visibility steps, because it may dispose controls those steps
		// touch.
		setDisposedcontrol();
	}
	
	protected void setDisposedcontrol(){
		// The electrical row is removed only when all three options are absent. If just some are
		// missing, the rest stay and the missing ones are merely hidden.
		if(optResistorstatus == null && optInputbuffer == null && optDrivestrength == null) {
			label.dispose();
			cmbPullupdown.dispose();
			cmbInputbuffer.dispose();
			cmbDrivestrength.dispose();
		}
	}

	protected void setInoutcontrol(){
		// Hides at most one direction radio: Out if it has no item, otherwise In if that has none.
		if(optUseStatus.getItem("Out") == null){ //$NON-NLS-1$
			btnOut.setVisible(false);
		}else if(optUseStatus.getItem("In") == null){ //$NON-NLS-1$
			btnIn.setVisible(false);
		}		
		
	}
	protected void setOutput1control(){
		if(optOutput1 == null){
			btnOutput1.setVisible(false);
		}		
	}
	
	protected void setBidirectioncontrol(){
		if(optbidirectional == null){
			btnBidirectional.setVisible(false);
		}
	}
	
	protected void setOpendraincontrol(){
		if(optOpendrain == null){
			btnOpendrain.setVisible(false);
		}
	}
	protected void setPullupdowncontrol(){
		if(optResistorstatus == null){
			cmbPullupdown.setVisible(false);
			// The label is bound to the resistor option, so it hides along with the pull-up/down
			// combo.
			label.setVisible(false);
		}
	}
	
	protected void setInputbuffercontrol(){
		if(optInputbuffer == null){
			cmbInputbuffer.setVisible(false);
		}
	}
	
	protected void setDrivestrengthcontrol(){
		if(optDrivestrength == null){
			cmbDrivestrength.setVisible(false);
		}
	}

	protected void groupitemsRefresh(){
		Composite tempparent = this.getParent();
		// Refreshes only when the direct parent is a PortChanComposite. Placed elsewhere, changes
		// notify nobody.
		if(tempparent instanceof PortChanComposite){
			PortChanComposite tempchan = (PortChanComposite)tempparent;
			tempchan.updateApplyall();
		}		
	}
	
	/**
	 * Each setter is a no-op when its option is absent, so callers may push values to any pin
	 * whatever controls it shows.
	 */
	public void setoptUseStatus(String itemId){
		if(optUseStatus != null)
			optUseStatus.setSelection(itemId);
	}

	public void setoptbidirectional(String itemId){
		if(optbidirectional != null)
			optbidirectional.setSelection(itemId);
	}

	public void setoptOutput1(String itemId){
		if(optOutput1 != null)
			optOutput1.setSelection(itemId);	
	}

	public void setOpendrain(String itemId){
		if(optOpendrain != null)
			optOpendrain.setSelection(itemId);
	}

	public void setoptResistor(String itemId){
		if(optResistorstatus != null)
			optResistorstatus.setSelection(itemId);
	}

	public void setoptInputbuffere(String itemId){
		if(optInputbuffer != null)
			optInputbuffer.setSelection(itemId);
	}

	public void setoptDrivestrength(String itemId){
		if(optDrivestrength != null)
			optDrivestrength.setSelection(itemId);
	}
	@Override
	protected void deinitializeOption() {
		
	}
}
