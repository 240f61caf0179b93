/*
 * SWT panel for one port that shows an "apply to all" group above one child composite per pin.
 * initializeUI first scans the pins' options to learn which features exist, then hides the group's
 * controls for absent features, creates the pin composites, disables the group and attaches
 * listeners; deinitializeUI removes those listeners. While the apply-all box is checked, any
 * change in the group pushes the group's use status, check boxes and buffer choice into every
 * PortItemComposite child. getPreference and setPreference save and restore the group's state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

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

public class PortChanComposite extends AbstractComposite {

	/**
	 * Marker string stored in PortPin flags and compared with equals to decide which group
	 * controls are visible.
	 */
	protected final static String TRUE = "true";
	
	private static final int NUM_1=1;
	private static final int NUM_13=13;
	protected final static int NUM_20=20;
	protected final static int NUM_25=25;
	protected final static int NUM_42=42;
	
	

	protected Group groupAll;

	protected Button chkApplyall;
	protected Button rdoUnusedAll;
	protected Button rdoInAll;
	protected Button rdoOutAll;
	protected Button chkPullUpAll;
	protected Combo cmbbufferAll;
	protected Button chkSlowmodeAll;
	protected Button chkNchAll;
	protected Button chkOut1All;
	
	/**
	 * Records which features any pin offers. It is rebuilt by checkPortstatus and read by
	 * initializeAllgroup.
	 */
	protected PortPin tempportPin ;
	
	/**
	 * Set when at least one pin offers an In or Out use status. Nothing here resets them to false,
	 * so a later scan can only turn them on.
	 */
	protected boolean hasInAll = false;
	protected boolean hasOutAll = false;



	/**
	 * Shared handler for every group control. It first enables or disables the group according to
	 * the apply-all state. Then, only when apply-all is checked, it copies the group's values into
	 * all pin composites.
	 */
	protected class Selectionlistener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refleshUIenable(chkApplyall.getSelection());
			if (chkApplyall.getSelection()) {
				groupAllitemsRefresh();
			}

		}

		protected void groupAllitemsRefresh() {
			// Only direct children that are PortItemComposite instances are updated; other
			// children, such as the container holding the group, are skipped by the type check.
			Control[] controls = getChildren();
			for (Control control : controls) {
				if (control instanceof PortItemComposite) {
					PortItemComposite tempitem = (PortItemComposite) control;

					if (rdoUnusedAll.getSelection()) {
						tempitem.setOptUseStatus("Unuse");
					} else if (rdoInAll.getSelection()) {
						tempitem.setOptUseStatus("In");
					} else {
						tempitem.setOptUseStatus("Out");
					}
					setCheckSelection(tempitem);
					setCmbSelection(tempitem);
				}
			}

		}

		/**
		 * apply the check box settings of the group to one pin item
		 * @param tempitem pin item to update
		 */
		private void setCheckSelection(PortItemComposite tempitem) {
			// Each check box maps to a use/unuse pair, so an unchecked or hidden box still writes
			// its off value to every pin.
			if (chkPullUpAll.getSelection()) {
				tempitem.setOptPullup("PullupUse");
			} else {
				tempitem.setOptPullup("PullupUnuse");
			}
			if (chkNchAll.getSelection()) {
				tempitem.setOptNch("NchUse");
			} else {
				tempitem.setOptNch("NchUnuse");
			}
			if (chkSlowmodeAll.getSelection()) {
				tempitem.setOptSlowMode("Enable");
			} else {
				tempitem.setOptSlowMode("Disable");
			}
			if (chkOut1All.getSelection()) {
				tempitem.setOptOutput1("Output1Use");
			} else {
				tempitem.setOptOutput1("Output1Unuse");
			}
		}

		protected void setCmbSelection(PortItemComposite tempitem) {
			// Nothing is written once the combo is disposed.
			if(!cmbbufferAll.isDisposed())
			{
				// The combo index picks the buffer: 0 gives Schmitt1Use, 1 gives Schmitt3Use, and
				// any other index gives TTLbufferUse.
				if (cmbbufferAll.getSelectionIndex() == 0) {
					tempitem.setOptBuffer("Schmitt1Use");
				} else if ( 1 == cmbbufferAll.getSelectionIndex()) {
					tempitem.setOptBuffer("Schmitt3Use");
				} else {
					tempitem.setOptBuffer("TTLbufferUse");
				}
				
			}
		}
	}



	/**
	 * the constructor
	 * 
	 * @param parent
	 *            composite parent
	 * @param style
	 *            style
	 */
	public PortChanComposite(Composite parent, int style) {
		super(parent, style);
		
		// One column, so the group row and each pin composite stack vertically.
		setLayout(new GridLayout(NUM_1, false));
		GridData gdPortChan = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		setLayoutData(gdPortChan);
		
		createGroupAll(this);
		
	}

	private void createGroupAll(Composite composite) {
		Composite    compositegroupAll=new Composite(composite, SWT.NONE);
		GridLayout    glcompositegroupAll=new GridLayout(NUM_1, false);
		compositegroupAll.setLayout(glcompositegroupAll);
		
		compositegroupAll.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		// Apply All Group
		groupAll = new Group(compositegroupAll, SWT.NONE);
		groupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The group's grid has 13 columns; the apply-all check box spans all 13, so it sits on its
		// own row above the other controls.
		GridLayout glgroupAll = new GridLayout(NUM_13, false);
		glgroupAll.horizontalSpacing=NUM_25;
		groupAll.setLayout(glgroupAll);

		// 选择应用到组
		chkApplyall = new Button(groupAll, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 13, 1));
		// Apply-all starts unchecked, which matches the disabled group that initializeUI sets up.
		chkApplyall.setSelection(false);
		chkApplyall.setText(Messages.PortChanComposite_ApplyAll);


		// 全部未用
		rdoUnusedAll = new Button(groupAll, SWT.RADIO);
		// Unused is the default use status, and the three radio buttons share one parent, so they
		// form a single radio group.
		rdoUnusedAll.setSelection(true);
		rdoUnusedAll.setText(Messages.Port_Unuse);
		rdoUnusedAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// 全部输入
		rdoInAll = new Button(groupAll, SWT.RADIO);
		rdoInAll.setText(Messages.Port_In);
		rdoInAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// 全部输出
		rdoOutAll = new Button(groupAll, SWT.RADIO);
		rdoOutAll.setText(Messages.Port_Out);
		rdoOutAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkPullUpAll = new Button(groupAll, SWT.CHECK);
		chkPullUpAll.setText(Messages.Port_Pullup);
		chkPullUpAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// 全部缓冲
		cmbbufferAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbbufferAll.setItems(new String[]{Messages.Port_Schmitt1, Messages.Port_Schmitt3, Messages.Port_Ttl});
		cmbbufferAll.setText(Messages.Port_TTLbuffer);
		cmbbufferAll.select(0);
		cmbbufferAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkNchAll = new Button(groupAll, SWT.CHECK);
		chkNchAll.setText(Messages.Port_NChan);
		chkNchAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkSlowmodeAll = new Button(groupAll, SWT.CHECK);
		chkSlowmodeAll.setText(Messages.Port_SlowMode);
		chkSlowmodeAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkOut1All = new Button(groupAll, SWT.CHECK);
		chkOut1All.setText(Messages.Port_Out1);
		chkOut1All.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	protected void initializeUI() {
		// Order matters here. The feature scan must run before initializeAllgroup reads its flags,
		// and listeners are attached only after the group has been set to disabled.
		checkPortstatus();
		initializeAllgroup();
		addChildGui();
		refleshUIenable(false);
		addAllListener();
	}
	
	/**
	 * One listener instance is shared, so removeAllListener detaches exactly what addAllListener
	 * attached.
	 */
	private SelectionAdapter uiControlSelectionListener=new Selectionlistener(){};
	
	protected void addAllListener()
	{

		chkApplyall.addSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
		rdoInAll.addSelectionListener(uiControlSelectionListener);
		rdoOutAll.addSelectionListener(uiControlSelectionListener);
		chkPullUpAll.addSelectionListener(uiControlSelectionListener);
		cmbbufferAll.addSelectionListener(uiControlSelectionListener);
		chkSlowmodeAll.addSelectionListener(uiControlSelectionListener);
		chkNchAll.addSelectionListener(uiControlSelectionListener);
		chkOut1All.addSelectionListener(uiControlSelectionListener);
	}
	
	protected void removeAllListener()
	{

		chkApplyall.removeSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);
		chkPullUpAll.removeSelectionListener(uiControlSelectionListener);
		cmbbufferAll.removeSelectionListener(uiControlSelectionListener);
		chkSlowmodeAll.removeSelectionListener(uiControlSelectionListener);
		chkNchAll.removeSelectionListener(uiControlSelectionListener);
		chkOut1All.removeSelectionListener(uiControlSelectionListener);
	}
	
    /**
     * check the status of port pin 
     */
	protected void checkPortstatus() {

		// A fresh PortPin is made for each scan, so feature flags from an earlier scan do not
		// carry over, unlike hasInAll and hasOutAll.
		tempportPin = new PortPin();
        for (Allocatable child : getAllocatable().getChildren()) {
        	
    		 IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
    		
    		 // getItem tests whether the option offers that choice at all, not whether it is
    		 // active.
    		 if(options.getOption("UseStatus").getItem("Out")!=null)
             {
        		hasOutAll=true;
             }
    		 if(options.getOption("UseStatus").getItem("In")!=null)
             {
        		 hasInAll=true;
             }
			
              if(options.getOption("Pullup")!=null)
              {
            	  tempportPin.setPullup(TRUE);
              }
              if(options.getOption("TTLbuffer")!=null)
              {
           	   tempportPin.setInputBuffer(TRUE);
           	   
                   // The TTL flag is only checked when the pin has a TTLbuffer option at all.
                   if(options.getOption("TTLbuffer").getItem("TTLbufferUse")!=null)            	   
                   {
                	   tempportPin.setTTLbuffer(TRUE);
                   }
              }

              if(options.getOption("Nch")!=null)
              {
            	  tempportPin.setNchOpenDrain(TRUE);
              }
              if(options.getOption("SlowModeSet")!=null)
              {
            	  tempportPin.setPsrselRegister(TRUE);
              }
              if(options.getOption("Output1")!=null)
              {
            	  tempportPin.setPRegister(TRUE);
              }
              
		}
	}
	
	protected void initializeOption() {

	}

	
	protected void deinitializeUI() {
		removeAllListener();
	}
	
	protected void deinitializeOption() {
	}
	

	
	protected void initializeAllgroup()
	{

		rdoInAll.setVisible(hasInAll);
		rdoOutAll.setVisible(hasOutAll);
		// Controls for features no pin offers are hidden, not removed, so the handler and
		// getPreference still read their selections.
		chkPullUpAll.setVisible(TRUE.equals(tempportPin.getPullup()));
		cmbbufferAll.setVisible(TRUE.equals(tempportPin.getInputBuffer()));
		// When no pin offers TTLbufferUse, the combo keeps only the two Schmitt items, so index 2
		// cannot be chosen and setCmbSelection writes only Schmitt1Use or Schmitt3Use.
		if(!TRUE.equals(tempportPin.getTTLbuffer()))
		{
			cmbbufferAll.setItems(new String[]{Messages.Port_Schmitt1, Messages.Port_Schmitt3});
			cmbbufferAll.select(0);
		}
		chkSlowmodeAll.setVisible(TRUE.equals(tempportPin.getPsrselRegister()));
		chkNchAll.setVisible(TRUE.equals(tempportPin.getNchOpenDrain()));
		chkOut1All.setVisible(TRUE.equals(tempportPin.getPRegister()));
		
	}
	
   
	
	
	/**
	 * add all child UI to parent 
	 */
	private void addChildGui()
	{
		
		   for (Allocatable child : getAllocatable().getChildren()) {
	            // Each pin builds its own composite through its ICompositeSource adapter, with
	            // this panel as parent, so the pin composites appear below the group in child
	            // order.
	            ICompositeSource guiSource = child
	                    .getAdapter(ICompositeSource.class);
	            guiSource.createComposite(this, SWT.NONE);
	        }
	}
	
	/**
	 * reflesh apply to all apply status
	 */
	public void updateApplyall() {
		// Clears apply-all and disables the group, so later group values are not pushed to the
		// pins until apply-all is checked again.
		chkApplyall.setSelection(false);
		refleshUIenable(false);
	}
	
	/**
	 * ui enable or disable 
	 * @param status status 
	 */
	protected void refleshUIenable(boolean status) {
		rdoUnusedAll.setEnabled(status);
		rdoInAll.setEnabled(status);
		rdoOutAll.setEnabled(status);
		// Input-side controls (pull-up and buffer) are enabled for In or Unused, N-channel for Out
		// or Unused, and slow mode and output 1 only for Out. For example, with apply-all on and
		// Out selected, Nch, slow mode and output 1 are enabled while pull-up and buffer are
		// disabled.
		chkPullUpAll.setEnabled(status&&(rdoInAll.getSelection()||rdoUnusedAll.getSelection()));

		cmbbufferAll.setEnabled(status&&(rdoInAll.getSelection()||rdoUnusedAll.getSelection()));
	    chkNchAll.setEnabled(status&&(rdoOutAll.getSelection()||rdoUnusedAll.getSelection()));
	    chkSlowmodeAll.setEnabled(status&&rdoOutAll.getSelection());
	    chkOut1All.setEnabled(status&&rdoOutAll.getSelection());

	}
	
	/**
	 * get preference for saving
	 * @return preference preference
	 */
	public CompositePreference getPreference() {

		CompositePreference preference = new CompositePreference();
		
		preference.putBoolean("ApplytoAll", chkApplyall.getSelection());
		// Unused writes no UseStatus key, so setPreference then leaves the radio buttons
		// unchanged.
		if (rdoInAll.getSelection()) {
			preference.putString("UseStatus", "In");
		} else if (rdoOutAll.getSelection()) {
			preference.putString("UseStatus", "Out");
		}

		preference.putBoolean("Pullup", chkPullUpAll.getSelection());
		// The buffer is saved as the combo index, so its meaning depends on which items the combo
		// held at the time.
		preference.putInteger("TTLbuffer", cmbbufferAll.getSelectionIndex());
		preference.putBoolean("Nch", chkNchAll.getSelection());
		preference.putBoolean("SlowModeSet", chkSlowmodeAll.getSelection());
		preference.putBoolean("Output1", chkOut1All.getSelection());
		
		return preference;
	}

	/**
	 * set preference to page
	 * @param preference saved preference
	 */
	public void setPreference(CompositePreference preference) {


		
		chkApplyall.setSelection(preference.getBoolean("ApplytoAll"));
		// The match ignores case; any other or missing value leaves the radio buttons as they are.
		if ("In".equalsIgnoreCase(preference.getString("UseStatus"))) {
			rdoUnusedAll.setSelection(false);
			rdoInAll.setSelection(true);
		} else if ("Out".equalsIgnoreCase(preference.getString("UseStatus"))) {
			rdoOutAll.setSelection(true);
			rdoUnusedAll.setSelection(false);
		}
		chkPullUpAll.setSelection(preference.getBoolean("Pullup"));
		cmbbufferAll.select(preference.getInteger("TTLbuffer"));
		
		chkSlowmodeAll.setSelection(preference.getBoolean("SlowModeSet"));
		chkNchAll.setSelection(preference.getBoolean("Nch"));
		
		chkOut1All.setSelection(preference.getBoolean("Output1"));
		
		// Enablement is recomputed after restoring, since it depends on both apply-all and the
		// selected radio button. The restored values are not pushed to the pins here.
		refleshUIenable(chkApplyall.getSelection());

	}

}
