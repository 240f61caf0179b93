/*
 * Builds the motor settings page. An optional sensor bar with a read-only combo sits on top, and
 * below it an Eclipse Forms form holds a tab folder. The constructor decides from the allocatable
 * whether sensor support exists and lays out the widgets. initializeOption stores the option
 * source, and initializeUI then adds the timer and A/D converter tabs, each filled by a child
 * allocatable's composite source. Last, it binds the sensor combo to the "TabNum" option and the
 * tab folder. loadSensorTabGroup reads the options field, so initializeOption must run before
 * initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.SensorTabBindingOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MOTORComposite extends AbstractComposite {
	/**
	 * Assigned in initializeOption and read later by loadSensorTabGroup to look up "TabNum".
	 */
	protected IAllocatableOptionSource options;
	protected String channel;
	
	protected double pclkb = 60;
	protected double iclk = 120;
	protected double adpclk = 0;
	
	protected int subItemNum = 1;

	/**
	 * Content composites of the tabs, keyed by the index string given to
	 * createMotorSettingComposite or createMotorAdComposite ("6" and "7").
	 */
	private Map<String, Composite> subComposite = new HashMap<String, Composite>();
	/**
	 * Tab items under the same index keys as subComposite, so a tab and its content can be found
	 * together.
	 */
	private Map<String, TabItem> subTabs = new HashMap<String, TabItem>();

	protected IMessageService messageService;

	
	//Basic setting
	protected FormToolkit toolkit;
    protected Form form; 
    protected Composite basicbody;
	protected Composite inbasiccomposite;
	protected int column1st;
	protected int comboboxlength;

	protected Composite inadvancecomposite;
	
	// for sensor
	private TabFolder tabFolder;
	protected Group grpSensorSetting;
	protected Group grpSelect;
	protected GridData gd_grpSensorSetting;
	
	protected Label lblIrqType;
	protected Combo cmbIrqType;
	
	protected IOption optCmdNum;
	protected Combo cmbCmdNum;
	protected IOptionSelectionListener optCmdNumSelectionChanged;
	protected List<String> itemsCmdNum = new ArrayList<String>();
	/**
	 * Set once in the constructor. It decides whether the sensor bar is built, whether the tab
	 * folder gets a width hint and whether the tab binding is made.
	 */
	protected Boolean hasSensorSupport;
	
	 public MOTORComposite(Composite parent,int style,Allocatable allocatable) {
		 super(parent, style);
	     setLayout(new GridLayout(1, false));
			// Must be set before createGrpBasicSection runs, because that method reads it to size
			// the tab folder.
			hasSensorSupport = Utils.hasSensorSupport(allocatable);
		 if (hasSensorSupport)
		 {
	         // Created before the form, so in this one-column GridLayout the sensor group is
	         // placed above the form.
	         createSensorSelectionBar();
		 }
		 

			// Measures two sample strings in pixels with the parent's font. The results go to
			// column1st and comboboxlength, and the GC is disposed at once because it holds a
			// native graphics resource.
			GC gc = new GC(parent);
			column1st = gc.textExtent("Enable negative input signal disconnection detection").x;
			comboboxlength = gc.textExtent("L active, Initial:H, Cout-up:L, Count-down:H").x;
			gc.dispose();
			
			//basic
			toolkit = new FormToolkit(getDisplay());
		    form = toolkit.createForm(this);
		    form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		    basicbody = form.getBody();
		    basicbody.setLayout(new GridLayout());
		    // A composite placed in the form's head and set as its head client. It is adapted to
		    // the toolkit so it takes the form's colors.
		    inbasiccomposite = new Composite(form.getHead(), SWT.NONE);
		    this.form.setHeadClient(this.inbasiccomposite);
		    toolkit.adapt(inbasiccomposite);
		    inbasiccomposite.setLayout(new GridLayout(1, false));
		    createGrpBasicSection();

            setFocus();
	 }
	 
	/**
	 * Basic Section
	 */
	protected void createGrpBasicSection() {
		
		// Holds the tab folder inside the form body. With BEGINNING alignment and no grab it keeps
		// its preferred size rather than stretching.
		inadvancecomposite = new Composite(form.getBody(), SWT.NONE);
		GridData gd_inadvancecomposite = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
		inadvancecomposite.setLayoutData(gd_inadvancecomposite);
		toolkit.adapt(inadvancecomposite);
		inadvancecomposite.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(inadvancecomposite, SWT.NONE);
		// The 950-pixel width hint matches the sensor group's widthHint, so the two line up.
		// Without sensor support the tab folder gets no layout data.
		if (hasSensorSupport)
		{
			GridData tabFolderGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, true);
			tabFolderGridData.widthHint = 950;
			tabFolder.setLayoutData(tabFolderGridData);
		}
		toolkit.adapt(tabFolder);
		toolkit.paintBordersFor(tabFolder);
	}

	/**
	 * Returns a new default CompositePreference on each call; no field of this page is written
	 * into it.
	 */
	public CompositePreference getPreference()
	{
		CompositePreference preference = new CompositePreference();
		
		return preference;
	}
	
	public void setPreference(CompositePreference preference)
	{
		
	}
	
	protected void initializeOption() {
		// The option source is kept in a field because loadSensorTabGroup needs it after
		// initializeOption returns.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		Option optAnIn = (Option) options.getOption("AdEnaIu");
		 

	}
	/**
	 * The tabs are created before the sensor binding, so the tab folder already holds both tabs
	 * when it is handed to SensorTabBindingOptionItems.
	 */
	protected void initializeUI() {
		addSubItem();

	    loadSensorTabGroup();
	}
	protected void deinitializeUI() {
	}	
	protected void deinitializeOption() {
	}
	

	protected void createSensorSelectionBar()
	{
		// Two-column group: the label takes the first cell and the read-only combo the second.
		grpSensorSetting = new Group(this, SWT.NONE);
		grpSensorSetting.setText(Messages.SensorSetting_text);
		gd_grpSensorSetting = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false, 1, 1);
		gd_grpSensorSetting.horizontalIndent = 10;
		gd_grpSensorSetting.widthHint = 950;
		grpSensorSetting.setLayoutData(gd_grpSensorSetting);
		
		GridLayout gl_grpIrq = new GridLayout(2, false);
		gl_grpIrq.verticalSpacing=10;
		gl_grpIrq.marginTop=10;
		gl_grpIrq.marginBottom=10;
		grpSensorSetting.setLayout(gl_grpIrq);
		
		
		lblIrqType = new Label(grpSensorSetting, SWT.NONE);
		lblIrqType.setText(Messages.SensorEnable);
		
		// Read-only, so the user can only choose listed items. Its items come from the binding
		// made in loadSensorTabGroup.
		cmbCmdNum = new Combo(grpSensorSetting, SWT.READ_ONLY);
		cmbCmdNum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	//add different sub item
	protected void addSubItem(){
				
		for (int i=0; i<subItemNum; i++){
			
			
				
		}
		
		// The timer tab is created first and the A/D tab second, so the timer tab comes first in
		// the folder. "6" and "7" are only keys for the two maps.
		createMotorSettingComposite(Integer.toString(6));
		createMotorAdComposite(Integer.toString(7));
	}
		
		protected void createMotorSettingComposite(String index){

			// Both the content composite and the tab item are children of tabFolder. setControl
			// later ties the composite to the tab so it shows when the tab is selected.
			Composite tempCompo  = new Composite(tabFolder, SWT.NONE);
			
			TabItem newitem = new TabItem(tabFolder, SWT.NONE);
	        newitem.setText(Messages.TimerSetting_text);
			subTabs.put(index,newitem);

			GridLayout glComPORTn = new GridLayout(1, false);
			
			tempCompo.setLayout(glComPORTn);

			// The tab is filled only when the child named "Timer Setting" adapts to a
			// MOTORMotorCompositeSource. Otherwise the tab shows the empty composite.
			Allocatable child = getAllocatable().getChild("Timer Setting");
			ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
			if(guiSource instanceof  MOTORMotorCompositeSource)
			{
				guiSource.createComposite(tempCompo, SWT.NONE);
			}
			
			newitem.setControl(tempCompo);
			subComposite.put(index, tempCompo);
		}
		
		protected void createMotorAdComposite(String index){

			Composite tempCompo  = new Composite(tabFolder, SWT.NONE);
			
			TabItem newitem = new TabItem(tabFolder, SWT.NONE);
	        newitem.setText(Messages.AdConverterSetting_text);
			subTabs.put(index,newitem);

			GridLayout glComPORTn = new GridLayout(1, false);
			
			tempCompo.setLayout(glComPORTn);
			
			// Same pattern as the timer tab, with the child "AD Converter Settings" and
			// MOTORAdCompositeSource.
			Allocatable child = getAllocatable().getChild("AD Converter Settings");
			ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
			if(guiSource instanceof  MOTORAdCompositeSource)
			{
				guiSource.createComposite(tempCompo, SWT.NONE);
			}
			newitem.setControl(tempCompo);
			subComposite.put(index, tempCompo);
		}


	/**
	 * Sensor tab group loading
	 */
	protected void loadSensorTabGroup()
	{ 
		// cmbCmdNum exists only when createSensorSelectionBar ran, so this guard keeps the binding
		// away from a combo that was never created.
		if (hasSensorSupport){
		    optCmdNum = options.getOption("TabNum");
			// If the option source has no "TabNum" option, no binding is made and the sensor combo
			// stays empty.
			if (optCmdNum!=null){
				new SensorTabBindingOptionItems(cmbCmdNum, optCmdNum, tabFolder);
			}
		}
	}
	
}
