/*
 * Builds the top-level DTC settings panel: a form whose body holds a tab folder, with one extra
 * composite placed in the form head. The constructor measures two message strings to size its
 * columns, then creates the form and the empty tab folder. initializeOption takes the option
 * source from the allocatable, and initializeUI adds two tabs, one for each child allocatable,
 * "DTCD" and "DTCH". Each tab is filled by that child's composite source. Each tab item and its
 * content composite are kept in two maps keyed by the tab index string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * DTC Composite
 * 
 * 
 */
public class DTCComposite extends AbstractComposite {
	/**
	 * Option source taken from the allocatable in initializeOption; it stays null until that
	 * method runs.
	 */
	protected IAllocatableOptionSource options;

	protected String channel;

	/**
	 * used to store pclkb value
	 */
	protected double pclkb = 60.0;

	/**
	 * used to store iclk value
	 */
	protected double iclk = 120.0;

	/**
	 * used to store adpclk value
	 */
	protected double adpclk = 0.0;

	/**
	 * used to store sub item number
	 */
	protected int subItemNum = 1;
	/**
	 * used to store sub composite
	 */
	private Map<String, Composite> subComposite = new HashMap<String, Composite>();
	/**
	 * used to store sub tabs
	 */
	private Map<String, TabItem> subTabs = new HashMap<String, TabItem>();
	
	protected IMessageService messageService;
	
	protected FormToolkit toolkit;
	protected Form form;
	protected Composite basicbody;  /*Basic Body*/	
	protected Composite inbasiccomposite;
	/**first column width*/
	protected int column1st;
	/**combo width*/
	protected int comboboxlength;
	/**basic composite holding the tab folder*/
	protected Composite Basiccomposite;
	protected TabFolder tabFolder;

	private  String firstColWidthStr;
	private  String cmbWidthStr;

	/**
	 * DTCComposite
	 * 
	 * @param parent
	 *            Composite
	 * @param style
	 *            int
	 */
	public DTCComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
		// The GC measures text in the parent's font and holds a native handle, so it is disposed
		// right after the two measurements.
		GC gc = new GC(parent);
		firstColWidthStr = Messages.txtdtcd23;
		cmbWidthStr = Messages.itmUart0tr;
		// The widths are the rendered text width plus fixed padding. If Messages.txtdtcd23 renders
		// 100 pixels wide, column1st is 120; if Messages.itmUart0tr renders 100 pixels wide,
		// comboboxlength is 130.
		column1st=gc.textExtent(firstColWidthStr).x+20;
		comboboxlength=gc.textExtent(cmbWidthStr).x+30;
		gc.dispose();

		this.toolkit = new FormToolkit(getDisplay());
		this.form = this.toolkit.createForm(this);
		// The form fills the width but does not grab extra vertical space, so it keeps its
		// preferred height.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// basic group
		this.basicbody = this.form.getBody();
		this.basicbody.setLayout(new GridLayout());
		// This composite is parented on the form head and registered as the head client, so the
		// form lays it out in its head area; adapt applies the toolkit's colours to it.
		this.inbasiccomposite = new Composite(this.form.getHead(), SWT.NONE);
		this.form.setHeadClient(this.inbasiccomposite);
		this.toolkit.adapt(this.inbasiccomposite);
		this.inbasiccomposite.setLayout(new GridLayout(1, false));

		// Must run after the form exists, because createBasicGrp parents its composite on the form
		// body.
		this.createBasicGrp();
		setFocus();

	}

	/**
	 * createBasicGrp
	 * creates the basic composite and its tab folder
	 */
	protected void createBasicGrp() {
		this.Basiccomposite = new Composite(this.form.getBody(), SWT.NONE);
		// Left-aligned, non-grabbing layout data keeps the tab folder at its preferred size
		// instead of stretching it across the body.
		GridData gd_inadvancecomposite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.Basiccomposite.setLayoutData(gd_inadvancecomposite);
		this.toolkit.adapt(this.Basiccomposite);

		this.Basiccomposite.setLayout(new GridLayout(1, false));
		tabFolder = new TabFolder(Basiccomposite, SWT.NONE);
		toolkit.adapt(tabFolder);
		toolkit.paintBordersFor(tabFolder);

	}
	
	public CompositePreference getPreference() {
		// Returns a new, empty preference on every call, and setPreference ignores its argument,
		// so this panel keeps no preference state.
		CompositePreference preference = new CompositePreference();
		return preference;
	}

	public void setPreference(CompositePreference preference) {

	}

	/**
	 * 
	 * initializeOption** initialize option
	 * 
	 * 
	 */
	protected void initializeOption() {
		options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
	}
	
	/**
	 * 
	 * initializeUI** initialize UI
	 * 
	 * 
	 */
	protected void initializeUI() {
		// Tabs appear in creation order, so the DTCD tab comes first under key "0" and the DTCH
		// tab second under key "1". Running this twice would add duplicate tabs, while the maps
		// would keep only the latest entry for each key.
		createDTCDSettingComposite(Integer.toString(0));
		createDTCHComposite(Integer.toString(1));
	}

	
	protected void createDTCDSettingComposite(String index) {
		// The content composite and its tab item are both children of the folder. setControl links
		// them only after the child's content has been built.
		Composite tempCompo = new Composite(this.tabFolder, SWT.NONE);
		TabItem newitem = new TabItem(this.tabFolder, SWT.NONE);
		newitem.setText(Messages.txtNmSpe);
		subTabs.put(index, newitem);

		GridLayout glComPORTn = new GridLayout(1, false);
		tempCompo.setLayout(glComPORTn);
	
		// Requires a child named "DTCD"; if getChild returned null, the getAdapter call would
		// throw a NullPointerException.
		Allocatable child = this.getAllocatable().getChild("DTCD");
		ICompositeSource guiSource = child
				.getAdapter(ICompositeSource.class);
		// Content is built only when the adapter is a DTCDCompositeSource. Any other adapter, or
		// none, leaves the tab showing an empty composite.
		if (guiSource instanceof DTCDCompositeSource) {
			guiSource.createComposite(tempCompo, SWT.NONE);
		}
		newitem.setControl(tempCompo);
		subComposite.put(index, tempCompo);
		
		

	}
	
	/**
	 * Follows the same steps as the DTCD tab, but for the child named "DTCH". The tab is labelled
	 * Messages.txtHspe, and content is built only when the adapter is a DTCHCompositeSource.
	 */
	protected void createDTCHComposite(String index) {
		Composite tempCompo = new Composite(this.tabFolder, SWT.NONE);
		TabItem newitem = new TabItem(this.tabFolder, SWT.NONE);
		newitem.setText(Messages.txtHspe);
		subTabs.put(index, newitem);

		GridLayout glComPORTn = new GridLayout(1, false);
		tempCompo.setLayout(glComPORTn);
	
		Allocatable child = this.getAllocatable().getChild("DTCH");
		ICompositeSource guiSource = child
				.getAdapter(ICompositeSource.class);
		if (guiSource instanceof DTCHCompositeSource) {
			guiSource.createComposite(tempCompo, SWT.NONE);
		}
		newitem.setControl(tempCompo);
		subComposite.put(index, tempCompo);
		
		

	}
	

	/**
	 * deinitializeOption
	 * 
	 * 
	 */
	protected void deinitializeOption() {

	}

	/**
	 * deinitializeUI
	 * 
	 * 
	 */
	protected void deinitializeUI() {

	}

}
