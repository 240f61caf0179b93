/*
 * Builds one row of SWT controls for a single port pin and keeps those controls and the pin's
 * option values in step in both directions. initializeOption looks up the use-status, pull-up,
 * open-drain, output-1 and high-drive options, copies their current values into the widgets once
 * and subscribes to later changes. initializeUI hides the controls the pin's PortPin data rules
 * out and attaches the widget listeners. Any widget click writes every widget's state back to all
 * five options. When the parent is a PortChanComposite, the click then switches off that channel's
 * apply-all controls. The deinitialize methods detach the same listeners and need the option
 * fields that initializeOption fills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class PortItemComposite extends AbstractComposite {
    protected IOption optUseStatus;//Unuse, In, Out
    protected IOption optPullup;//PullupUse, PullupUnuse, Pullupdisable
    protected IOption optOpendrain;//Opendraindisable, CMOS, NChanel, PChanel, HiZ
    protected IOption optOutput1;//Output1Use, Output1Unuse, Output1disable
    protected IOption optHighdrive;//HighdriveUse, HighdriveUnuse, FixHighdrive, HighdriveDisable
	protected IOption optPortnEnable;
    /**
     * Pin capabilities, null until initializeOption finds an AbstractPortItem; initializeUI and
     * the high-drive listeners read its fields directly.
     */
    protected PortPin Pininfor = null;
	  
    /**
     * 
     * PortItem widget
     * 
     */
    protected Group grp_Pnn;
    /**
     * setUsestatusOption expects one of these radios to be selected and writes nothing to the
     * option when none is.
     */
    protected Button rdoUnused;
    protected Button rdoIn;
    protected Button rdoOut;
    
    protected Button chkPullUp;
    /**
     * Its entries are removed by text in setOpendraincontrol, so the index meanings used in
     * setOpendrainOption hold only while the entries before them remain.
     */
    protected Combo cmbOut;
    protected Button chkOut1;
    protected Button chkHighdrive;
    protected Combo cmbHighdrive; 

	/**
	 * Set by initializeOption to the allocatable's grandparent.
	 */
	protected AbstractPort portPage;
    /**
     * Create the composite
     * @param parent
     * @param style
     */
	
    public PortItemComposite(Composite parent, int style) {
        super(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.marginHeight = 3;
        gridLayout.horizontalSpacing = 0;
        setLayout(gridLayout);
        
        GridData gd_PortItem = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
        setLayoutData(gd_PortItem);
  
		grp_Pnn = new Group(this,SWT.NONE);
		grp_Pnn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,1,1));
		grp_Pnn.setToolTipText("");

		// Eight columns match the eight controls added below (three radios, pull-up, output combo,
		// output-1, high-drive check and combo), so they all sit on one row.
		GridLayout gl_grp_Pnn = new GridLayout(8, false);
		gl_grp_Pnn.horizontalSpacing = 15;
		grp_Pnn.setLayout(gl_grp_Pnn);
		
		rdoUnused = new Button(grp_Pnn, SWT.RADIO);
		rdoUnused.setText(Messages.Port_Unuse);
		
		rdoIn = new Button(grp_Pnn, SWT.RADIO);
		rdoIn.setText(Messages.Port_In);
		
		rdoOut = new Button(grp_Pnn,SWT.RADIO);
		rdoOut.setText(Messages.Port_Out);
	
		chkPullUp= new Button(grp_Pnn,SWT.CHECK);
		chkPullUp.setText(Messages.Port_Pullup);
		
		cmbOut = new Combo(grp_Pnn, SWT.NONE | SWT.READ_ONLY);
		cmbOut.setItems(new String[] {Messages.Port_CMOS, Messages.Port_NChan, Messages.Port_PChan});
		// Shows the first entry until the open-drain option listener selects one from the model.
		cmbOut.select(0);

		chkOut1 = new Button(grp_Pnn,SWT.CHECK);
		chkOut1.setText(Messages.Port_Out1);		
		
		chkHighdrive = new Button(grp_Pnn,SWT.CHECK);
		chkHighdrive.setText(Messages.Port_Highdrive);
		cmbHighdrive = new Combo(grp_Pnn, SWT.NONE | SWT.READ_ONLY);
		cmbHighdrive.setItems(new String[] {Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut, Messages.Port_HighdriveInterface});
		cmbHighdrive.select(0);

    }
    
    protected void initializeOption() {
		// The allocatable's parent is the port channel and its grandparent the port page, whose
		// child checkbox holds the port-level enable option.
		portPage = (AbstractPort) getAllocatable().getParent().getParent();
		AbstractPortChan portChan = (AbstractPortChan) getAllocatable().getParent();
    		String portnChan =portChan.getChannel(ChannelLevel.Level1);
	    	// The child key is built from the level-1 channel; for example, channel "1" gives
	    	// "PORT1_Check".
	    	AbstractPortnCheckbox portn = (AbstractPortnCheckbox) portPage.getChild("PORT"+portnChan+"_Check");
		IAllocatableOptionSource optionsportn = portn.getAdapter(IAllocatableOptionSource.class);
		optPortnEnable = optionsportn.getOption("PortnEnable");

		IAllocatableOptionSource optionsportitem = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	      	Allocatable portitemAllocatable = getAllocatable();
	      // Only an AbstractPortItem supplies pin data; otherwise Pininfor stays null.
	      if(portitemAllocatable instanceof AbstractPortItem)
	      {
             AbstractPortItem tmp=(AbstractPortItem)portitemAllocatable;
			Pininfor = tmp.getPinInfo();
	      }
	     
		// Use status is synced before high drive, so the high-drive option's listener has the last
		// word on the high-drive checkbox whenever its value matches one of that listener's
		// branches.
		iniUsestatusOption(optionsportitem);
		iniPullupOption(optionsportitem);
		iniOpendrainOption(optionsportitem);
		iniOut1Option(optionsportitem);
		iniHighdriveOption(optionsportitem);
    }
    
    protected void iniUsestatusOption(IAllocatableOptionSource optionsportitem) {
		optUseStatus = optionsportitem.getOption("UseStatus");
		// Calling the listener directly with a null event copies the current value into the
		// widgets before any change fires; the listeners never read the event, so null is
		// accepted.
		optUseStatus_ValueChangedListener.selectionChanged(null);	
		optUseStatus.addSelectionListener(optUseStatus_ValueChangedListener);
    }
    
    protected void iniPullupOption(IAllocatableOptionSource optionsportitem) {
		optPullup = optionsportitem.getOption("Pullup");
		optPullup_ValueChangedListener.selectionChanged(null);	
		optPullup.addSelectionListener(optPullup_ValueChangedListener);
    }
    
    protected void iniOpendrainOption(IAllocatableOptionSource optionsportitem) {
		optOpendrain = optionsportitem.getOption("Opendrain");
		optOpendrain_ValueChangedListener.selectionChanged(null);	
		optOpendrain.addSelectionListener(optOpendrain_ValueChangedListener);
    }
 
    protected void iniOut1Option(IAllocatableOptionSource optionsportitem) {
		optOutput1 = optionsportitem.getOption("Output1");
		optOutput1_ValueChangedListener.selectionChanged(null);	
		optOutput1.addSelectionListener(optOutput1_ValueChangedListener);
    }

    /**
     * Each call dereferences an option field, so initializeOption must have run first.
     */
    protected void deinitializeOption() {
		deiniUsestatusOption();
		deiniPullupOption();
		deiniOpendrainOption();
		deiniOut1Option();
		deiniHighdriveOption();
    }
    
    protected void deiniUsestatusOption() {
		optUseStatus.removeSelectionListener(optUseStatus_ValueChangedListener);
    }
    
    protected void deiniPullupOption() {
		optPullup.removeSelectionListener(optPullup_ValueChangedListener);
    }
    
    protected void deiniOpendrainOption() {
		optOpendrain.removeSelectionListener(optOpendrain_ValueChangedListener);
    }
    
    protected void deiniOut1Option() {
		optOutput1.removeSelectionListener(optOutput1_ValueChangedListener);
    }

    protected void initializeUI() {
    	 	 	// Relies on initializeOption having set Pininfor, because setpingroup reads its
    	 	 	// fields. Visibility is settled before the listeners attach, so the set*Option
    	 	 	// methods always see the final visibility.
    	 	 	setpingroup(Pininfor);
    	 		addInoutListener();
    	 		addPullupListener();
    	 		addOpendrainListener();
    	 		addOut1Listener();
    	 		addHighdriveListener();
    }
    
    protected void addInoutListener(){
   	 	rdoUnused.addSelectionListener(rdoUsestatus_SelectionListener);
    	rdoIn.addSelectionListener(rdoUsestatus_SelectionListener);
    	rdoOut.addSelectionListener(rdoUsestatus_SelectionListener);
    }
    
     protected void addPullupListener(){
    	chkPullUp.addSelectionListener(chkPullUp_SelectionListener);
    }
   
    protected void addOpendrainListener(){
    	cmbOut.addSelectionListener(cmbOut_SelectionListener);
    }
    
    protected void addOut1Listener(){
    	chkOut1.addSelectionListener(chkOut1_SelectionListener);
    }
    
    protected void deinitializeUI(){
    	 removeInoutListener();
    	 removePullupListener();
    	 removeOpendrainListener();
    	 removeOut1Listener();
    	 removeHighdriveListener(); 
    }

    protected void removeInoutListener(){
   	 rdoUnused.removeSelectionListener(rdoUsestatus_SelectionListener);
   	 rdoIn.removeSelectionListener(rdoUsestatus_SelectionListener);
     rdoOut.removeSelectionListener(rdoUsestatus_SelectionListener);
    }
    
    protected void removePullupListener(){
    	chkPullUp.removeSelectionListener(chkPullUp_SelectionListener);
    }
   
    protected void removeOpendrainListener() {
    	cmbOut.removeSelectionListener(cmbOut_SelectionListener);
    }
    
    protected void removeOut1Listener(){
    	chkOut1.removeSelectionListener(chkOut1_SelectionListener);
    }
    
    /**
     * Shared by all three radios. SWT fires a selection event on both the radio that loses the
     * selection and the radio that gains it, so one click runs this write-back twice and reaches
     * the same end state.
     */
    private SelectionAdapter rdoUsestatus_SelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
        		allitem_SelectionListener_fresh();
        		    		groupitemsRefresh();
     }
    };
	
    private SelectionAdapter chkPullUp_SelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
        		allitem_SelectionListener_fresh();
        		groupitemsRefresh();

      }	
    };
    
    private SelectionAdapter cmbOut_SelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
        		allitem_SelectionListener_fresh();
        		groupitemsRefresh();

      }	
    };
  
    private SelectionAdapter chkOut1_SelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
        		allitem_SelectionListener_fresh();
        		groupitemsRefresh();
        		
      }	
    };
    
    /**
     * Attached through addHighdriveListener, which initializeUI calls last.
     */
    private SelectionAdapter chkHighdrive_SelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
        		allitem_SelectionListener_fresh();
        		groupitemsRefresh();

      }	
    };
    
	/**
	 * Copies the use-status option into the radios. A value other than Unuse, In or Out leaves the
	 * radios unchanged, but the dependent controls are still re-enabled or disabled.
	 */
	private IOptionSelectionListener optUseStatus_ValueChangedListener = new IOptionSelectionListener(){

			public void selectionChanged(OptionSelectionEvent event){
					if (optUseStatus.isActive("Unuse")){
						rdoUnused.setSelection(true);
						rdoIn.setSelection(false);
						rdoOut.setSelection(false);
					}
					else if (optUseStatus.isActive("In")){
						rdoUnused.setSelection(false);
						rdoIn.setSelection(true);
						rdoOut.setSelection(false);
					}
					else if (optUseStatus.isActive("Out")){
						rdoUnused.setSelection(false);
						rdoIn.setSelection(false);
						rdoOut.setSelection(true);
					}
		
					inoutItemsenable();
					highDriveenable();	
			}
		
		};

   /**
    * Pull-up is enabled for In or Unused, the output combo for Out or Unused, and output-1 only
    * for Out; a disabled radio counts as not selected. For example, with Out selected the pull-up
    * is disabled while the combo and output-1 are enabled.
    */
   protected void inoutItemsenable() {
   		chkPullUp.setEnabled(((rdoIn.getEnabled())&&rdoIn.getSelection())||((rdoUnused.getEnabled())&&rdoUnused.getSelection()));
		cmbOut.setEnabled(((rdoOut.getEnabled())&&rdoOut.getSelection())||((rdoUnused.getEnabled())&&rdoUnused.getSelection()));
		chkOut1.setEnabled((rdoOut.getEnabled())&&rdoOut.getSelection());
   	}
	
	private IOptionSelectionListener optPullup_ValueChangedListener = new IOptionSelectionListener(){

			public void selectionChanged(OptionSelectionEvent event) {
					// Pullupdisable leaves the checkbox unchanged; setPullupOption writes that
					// value only when the checkbox is hidden.
					if (optPullup.isActive("PullupUse")){
							chkPullUp.setSelection(true);
					}else if (optPullup.isActive("PullupUnuse")){
						 chkPullUp.setSelection(false);
					}
			}
		
		};
	
	private IOptionSelectionListener optOpendrain_ValueChangedListener = new IOptionSelectionListener(){

			public void selectionChanged(OptionSelectionEvent event) {
					// Indices follow the constructor's order of CMOS, N-channel and P-channel.
					if (optOpendrain.isActive("CMOS")){
							cmbOut.select(0);
					}else if (optOpendrain.isActive("NChanel")){
						  cmbOut.select(1);
					}else if (optOpendrain.isActive("PChanel")){
						 cmbOut.select(2);
					}else if (optOpendrain.isActive("HiZ")){
						 cmbOut.select(3);
					}
			}
		
		};
	
	private IOptionSelectionListener optOutput1_ValueChangedListener = new IOptionSelectionListener(){

			public void selectionChanged(OptionSelectionEvent event) {
					if (optOutput1.isActive("Output1Use")){
							chkOut1.setSelection(true);
					}else if (optOutput1.isActive("Output1Unuse")){
						  chkOut1.setSelection(false);
					}
			}
		
		};

	private IOptionSelectionListener optHighdrive_ValueChangedListener = new IOptionSelectionListener(){

			public void selectionChanged(OptionSelectionEvent event) {
					// HighdriveUnuse on a pin whose highDrive is "fixhigh" is shown checked and
					// disabled, so the next setHighdriveOption writes FixHighdrive back.
					if (optHighdrive.isActive("HighdriveUse")){
							chkHighdrive.setSelection(true);
					}else if (optHighdrive.isActive("HighdriveUnuse")){
						if("fixhigh".equals(Pininfor.highDrive))
						{
							chkHighdrive.setEnabled(false);
							chkHighdrive.setSelection(true);
						}
						else
						{
							chkHighdrive.setSelection(false);
						}
						 
					}else if (optHighdrive.isActive("FixHighdrive")){
						 chkHighdrive.setEnabled(false);
						 chkHighdrive.setSelection(true);
					}
			}
		
		};

	private void setpingroup(PortPin pin ){
			// The group title is the pin name. The set*control calls only hide controls and never
			// show them again, so they expect a newly built row.
			grp_Pnn.setText(pin.pinname);
			setInoutcontrol(pin);
			setPullcontrol(pin);
			setOpendraincontrol(pin);
			setHighdrivecontrol(pin);	

	}

	protected void setInoutcontrol(PortPin pin){
			// "I" hides the output choices and "O" hides the input radio; any other value,
			// including the empty default, keeps all three radios.
			if("I".equals(pin.pinInputOutput)){
					rdoOut.setVisible(false);
					chkOut1.setVisible(false);
			}else if ("O".equals(pin.pinInputOutput)){
					rdoIn.setVisible(false);
			}

	}
	
	protected void setPullcontrol(PortPin pin){
			// Only the exact text "false" hides the checkbox; the empty default keeps it visible.
			if ("false".equals(pin.pullupRegistor)){
			  chkPullUp.setVisible(false);
			 }
	}
	
	protected void setOpendraincontrol(PortPin pin){	

		   // "false" for N-channel hides the whole combo. Otherwise entries are removed by text,
		   // so positions 0 and 1 stay CMOS and N-channel; Hi-Z only where the combo lists it.
		   if("false".equals(pin.nchOpenDrain)){
			   cmbOut.setVisible(false);
		   }else{
				if ("false".equals(pin.pchOpenDrain))
					cmbOut.remove(Messages.Port_PChan);
				if ("false".equals(pin.hizOpenDrain) && cmbOut.indexOf(Messages.Port_HiZ) != -1)
					cmbOut.remove(Messages.Port_HiZ);
		   } 
	}

	protected void groupitemsRefresh() {

			// Editing a single pin cancels the channel's apply-all mode: the apply-all box is
			// cleared and every all-pins control is disabled before the channel refreshes its own
			// state.
			if (this.getParent() instanceof PortChanComposite){

					PortChanComposite tempchan = ((PortChanComposite)this.getParent());
			
					tempchan.getcheckApplyAll().setSelection(false);
					tempchan.getrdoUnuseAll().setEnabled(false);
					tempchan.getrdoInAll().setEnabled(false);
					tempchan.getrdoOutAll().setEnabled(false);
					tempchan.getcheckPullupAll().setEnabled(false);
					tempchan.getcomOutAll().setEnabled(false);
					tempchan.getcheckOut1All().setEnabled(false);
					disableHighDriveAll(tempchan);
					tempchan.all_SelectionListener_fresh();	
			}

	}
	
	protected void allitem_SelectionListener_fresh() {

			// Writes all five options from the widgets, whichever control changed, so every option
			// matches the visible row.
			setUsestatusOption();
			setPullupOption();
			setOpendrainOption();
			setOut1Option();
			setHighdriveOption();
	}		
	
	protected void setUsestatusOption()	{
			if (rdoUnused.getSelection()){
				optUseStatus.setSelection("Unuse");
			}
			else if(rdoIn.getSelection()){
				optUseStatus.setSelection("In");
			}else if(rdoOut.getSelection()){
				optUseStatus.setSelection("Out");
			}
	}
	
	protected void setPullupOption(){
			// A hidden checkbox maps to Pullupdisable, while a visible but disabled checkbox still
			// writes its checked state.
			if(chkPullUp.getVisible()){
				if (chkPullUp.getSelection()){
					optPullup.setSelection("PullupUse");
				}else{
					optPullup.setSelection("PullupUnuse");
				}
			}
			else{
					optPullup.setSelection("Pullupdisable");	
			}
	}
	
	protected void setOpendrainOption()	{
	 		// Index -1 (nothing selected) matches no branch, so a visible combo with no selection
	 		// leaves the option unchanged.
	 		int index = cmbOut.getSelectionIndex();
	 		if (cmbOut.getVisible()){ 	 			
		 		if (index == 0){
		 			optOpendrain.setSelection("CMOS");
		 		}
		 		else if (index == 1){
		 			optOpendrain.setSelection("NChanel");
		 		}
		 		else if (index == 2){
		 			optOpendrain.setSelection("PChanel");
		 		}
		 		else if (index == 3){
		 			optOpendrain.setSelection("HiZ");
		 		}
	 		}
	 		else {
	 			optOpendrain.setSelection("Opendraindisable");
	 		}
	}
	
	protected void setOut1Option(){
			
			if(chkOut1.getVisible()){
				if (chkOut1.getSelection()){
					optOutput1.setSelection("Output1Use");
				}else{
					optOutput1.setSelection("Output1Unuse");
				}
			}
			else{ 
				optOutput1.setSelection("Output1disable");
			}
	}

	/**
	 * Follows the same sync-then-subscribe order as the other ini methods.
	 */
	protected void iniHighdriveOption(IAllocatableOptionSource optionsportitem) {
		optHighdrive = optionsportitem.getOption("Highdrive");
		optHighdrive_ValueChangedListener.selectionChanged(null);	
		optHighdrive.addSelectionListener(optHighdrive_ValueChangedListener);
	}
	
	protected void deiniHighdriveOption() {
		
		optHighdrive.removeSelectionListener(optHighdrive_ValueChangedListener);
		
	}
	
	protected void addHighdriveListener() {
		
		chkHighdrive.addSelectionListener(chkHighdrive_SelectionListener);
	
	}
	
	protected void removeHighdriveListener() {
		
		chkHighdrive.removeSelectionListener(chkHighdrive_SelectionListener);
	
	}
		
	protected void setHighdrivecontrol(PortPin pin){

			// Unlike pull-up, the empty default also hides high drive, so a pin whose highDrive
			// was never set shows no checkbox.
			if("false".equals(pin.highDrive)||"".equals(pin.highDrive))
			{
					chkHighdrive.setVisible(false);
			}

	}
	
	protected void disableHighDriveAll(PortChanComposite tempchan){
			tempchan.getcheckHighdriveAll().setEnabled(false);
	}
	
	/**
	 * The checked and enabled states map to four values: checked and enabled gives HighdriveUse,
	 * checked and disabled gives FixHighdrive, unchecked and enabled gives HighdriveUnuse, and
	 * unchecked-disabled or hidden gives HighdriveDisable. For example, an In pin after
	 * highDriveenable is unchecked and disabled, so it writes HighdriveDisable.
	 */
	protected void setHighdriveOption(){
			if(chkHighdrive.getVisible()){
				if (chkHighdrive.getSelection()){
					if(chkHighdrive.getEnabled()){
						optHighdrive.setSelection("HighdriveUse");	
					}
					else{
						optHighdrive.setSelection("FixHighdrive");	
					}
				}else{
					if(chkHighdrive.getEnabled()){
						optHighdrive.setSelection("HighdriveUnuse");
					}
					else{
						optHighdrive.setSelection("HighdriveDisable");
					}
				}
			}
			else
			{
				optHighdrive.setSelection("HighdriveDisable");
			}
	}
 
	protected void highDriveenable(){
			// Decides from the option rather than the radios; In clears and locks the checkbox.
			// For Out or Unuse the checkbox is unlocked, then a "fixhigh" pin is locked in the
			// checked state.
			if (optUseStatus.isActive("In")){
					chkHighdrive.setEnabled(false);
					chkHighdrive.setSelection(false);
			}else if ((optUseStatus.isActive("Out")||optUseStatus.isActive("Unuse"))){
					chkHighdrive.setEnabled(true);
					if(Pininfor!=null){
						if ("fixhigh".equals(Pininfor.highDrive)){
							chkHighdrive.setEnabled(false);
							chkHighdrive.setSelection(true);
						}else if ("true".equals(Pininfor.highDrive)){
							chkHighdrive.setEnabled(true);
						}
					}	 
			}	
	}

	public Button getrdoUnuse(){	return rdoUnused;	}

	public Button getrdoIn(){	return rdoIn;	}
	
	public Button getrdoOut(){	return rdoOut;	}
	
	public Button getcheckPullup(){	return chkPullUp;	}
	
	public Combo getcomOut(){	return cmbOut;	}
	
	public Button getcheckOut1(){	return chkOut1;	}
	
	public Button getcheckHighdrive(){	return chkHighdrive;	}
	
	public Combo getcmbHighdrive(){	return cmbHighdrive;	}

	/**
	 * Returns null until initializeOption has found an AbstractPortItem.
	 */
	public PortPin getportitempin(){	return Pininfor;	}
}
