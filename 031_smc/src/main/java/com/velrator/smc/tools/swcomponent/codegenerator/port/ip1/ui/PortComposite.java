/*
 * Builds the port selection editor: a tab folder whose first tab holds one checkbox composite per
 * port, plus one further tab for each checked port that shows that port's channel panel.
 * initializeOption reads port data from an AbstractPort allocatable, creates the checkbox
 * composites, fires each checkbox once so the tabs match their initial state, and registers
 * device-name and pin-package tag bindings. initializeUI then hands the selection area to the pin
 * handler. Toggling a checkbox adds or removes a port tab, relabels the tab items in sorted key
 * order and resizes the enclosing scrolled form.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PinHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class PortComposite extends AbstractComposite 
{

	private TabFolder tabFolder;		
	private Group group_PORTSelection;
	private Composite comp_PORTSelection;
	/**
	 * Maps a port key to its tab body. Entries are kept after a tab is removed, so the same
	 * composite, with its channel panel, is reattached when the port is checked again.
	 */
	private SortedMap<String,Composite> PORTcomps = new TreeMap<String,Composite>();
	/**
	 * Maps a port key to its current tab item. Only checked ports have an entry, and the sorted
	 * key order sets each tab's position.
	 */
	private SortedMap<String,TabItem> PORTTabs = new TreeMap<String,TabItem>();
	/**
	 * Maps a port key to its pin list, taken from the AbstractPort. It stays null when the
	 * allocatable is not an AbstractPort, and then no checkboxes are built.
	 */
	private SortedMap<String,ArrayList<PortPin>> PORTinfor;
	private ArrayList<Button> PORTchecks = new ArrayList<Button>();	
	private String devicename = "";
	private String pinpackage = "";
	/**
	 * Set only in initializeOption. initializeUI dereferences it, so that method relies on
	 * initializeOption having already run on an AbstractPort allocatable.
	 */
	protected PinHandling pinHandler;
	
	public PortComposite(Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
		
		// the tabFolder
		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder.setBackground(this.getBackground());
		
		//group_PORTSelection
		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		// The selection tab is always item 0, and InitializePORTTab counts port tabs from item 1.
		tbtPORTSelection.setText(Messages.Port_PortSelect);
		
		comp_PORTSelection = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(comp_PORTSelection);
		
		comp_PORTSelection.setLayout(new GridLayout(2, false));
		
		group_PORTSelection = new Group(comp_PORTSelection, SWT.NONE);
		group_PORTSelection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2));
		GridLayout gl_group_PORTSelection = new GridLayout(2, false);
		gl_group_PORTSelection.marginHeight = 20;
		gl_group_PORTSelection.marginWidth = 20;
		gl_group_PORTSelection.verticalSpacing = 20;
		gl_group_PORTSelection.horizontalSpacing = 60;
		group_PORTSelection.setLayout(gl_group_PORTSelection);
		tabFolder.setFocus();

	}
	
    /**
     * Grows the surrounding container to this composite's preferred size plus 100 by 200 pixels,
     * then updates the scroll bars and minimum size of the ScrolledForm six parent levels up. For
     * example, a computed 400x300 becomes 500x500; if the container is 700x450, the width stays
     * 700 and the height becomes 500.
     */
    private void resizeParentAndScrollBar() {
    	Point size = this.computeSize( SWT.DEFAULT, SWT.DEFAULT );

    	size.x +=100;
    	size.y +=200;
    	Point orgSize = getParent().getParent().getParent().getParent().getParent().getSize();
    	if( orgSize.x != size.x || orgSize.y != size.y ) {
    		// Width never drops below the current container width, but the height takes the
    		// computed value even when it is smaller.
    		size.x = Math.max( size.x, orgSize.x );
    		getParent().getParent().getParent().getParent().getParent().setSize( size );
    	}
    	Object scrollForm = getParent().getParent().getParent().getParent().getParent().getParent();
    	
    	if( scrollForm instanceof ScrolledForm ) {
    		if( ((ScrolledForm)scrollForm).getVerticalBar().getMaximum() != size.y ) {
    			((ScrolledForm)scrollForm).getVerticalBar().setMaximum( size.y );
    		}
    		if( ((ScrolledForm)scrollForm).getHorizontalBar().getMaximum() != size.x ) {
    			((ScrolledForm)scrollForm).getHorizontalBar().setMaximum( size.x );
    		}
    		if( ((ScrolledForm)scrollForm).getMinHeight() != size.y ) {
    			((ScrolledForm)scrollForm).setMinHeight( size.y );
    		}
    		// Minimum width only ever grows, while minimum height follows size.y in either
    		// direction.
    		if( ((ScrolledForm)scrollForm).getMinWidth() < size.x ) {
    			((ScrolledForm)scrollForm).setMinWidth( size.x );
    		}
    		
    		((ScrolledForm)scrollForm).layout( true, true );
    	}
    	
    }

	
	@Override
	protected void initializeOption()
	{
		Allocatable parentaloc = getAllocatable();
		if (parentaloc instanceof AbstractPort) {
		AbstractPort tmp = (AbstractPort) parentaloc;
		PORTinfor = tmp.getPortInfo();
		devicename = tmp.getDevicename();
		pinpackage = tmp.getpinpackage();
		pinHandler = tmp.getPinHandler();
		}
		// Builds the checkbox composites and, by firing each one once, the tabs for ports whose
		// box starts out checked.
		InitializePORTchannels();
		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		// Both bindings share an always-true condition, so they apply unconditionally.
		TrueCondition cond = new TrueCondition();
		TagBinding tagdevice = new TagBinding();
		tagdevice.setId("DEVICE_TAG");
		tagdevice.setKey("devicename");
		tagdevice.setValue(devicename);
		tagdevice.setCondition(cond);
		tags.addBinding(tagdevice);
		TagBinding tagpinno = new TagBinding();
		tagpinno.setId("PINNO_TAG");
		tagpinno.setKey("pinno");
		tagpinno.setValue(pinpackage);
		tagpinno.setCondition(cond);
		tags.addBinding(tagpinno);
		
	}

	@Override
	protected void initializeUI()
	{
		pinHandler.initUnusedPinsOutput(comp_PORTSelection,group_PORTSelection);
	}
	/**
	 * Looks up the child named key plus "_Chan". When it is an AbstractPortChan, its panel is
	 * built inside the given tab body; a missing child or one of another kind leaves the tab
	 * empty.
	 */
	private void addChildGui( String key, Composite comp ){

		String portChankey = key + "_Chan";
		if( getAllocatable().containsChild( portChankey ) ){
			Allocatable child = getAllocatable().getChild( portChankey );
			if( child instanceof AbstractPortChan ) {
				ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
				guiSource.createComposite( comp, SWT.NONE);
			}

		}
	}

	@Override
	protected void deinitializeOption()
	{

		
	}

	@Override
	protected void deinitializeUI()
	{
		
	}

	private void InitializePORTchannels()
	{	
		if( PORTinfor!= null ){

			setPortnCheckboxinfor();			
			addPortnCheckbox();

		}
	}

	/**
	 * For each port key, gives the child named key plus "_Check" that key and builds its checkbox
	 * composite in the selection area. The composites appear in sorted key order because PORTinfor
	 * is a SortedMap.
	 */
	private void setPortnCheckboxinfor(){
		
		for(String key : PORTinfor.keySet())
		{
			String checkno = key+"_Check";
			if( getAllocatable().containsChild( checkno ) ){
				Allocatable child = getAllocatable().getChild( checkno );
				if( child instanceof AbstractPortnCheckbox ) {
					AbstractPortnCheckbox tmpcheck = (AbstractPortnCheckbox)child;
					tmpcheck.setPortcheckInfo(key);	
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
					guiSource.createComposite(comp_PORTSelection, SWT.NONE);
				}
			}		

		}
	}
	
		/**
		 * Attaches a PORTCheck listener to each checkbox and sends it a Selection event at once. A
		 * box that starts checked therefore gets its tab, and an unchecked box removes nothing
		 * because no tab exists yet.
		 */
		private void addPortnCheckbox(){
		for(Control control : comp_PORTSelection.getChildren())
		{	
			if(control instanceof PortnCheckboxComposite)
			{
				PortnCheckboxComposite tempcheck = (PortnCheckboxComposite) control;
				tempcheck.getPortcheck().addSelectionListener(new PORTCheck());
				tempcheck.getPortcheck().notifyListeners(SWT.Selection, null);
				PORTchecks.add(tempcheck.getPortcheck());
			}
		}
	}

	//初期PortChecksboxコールバック
	private void InitializePORTTab(String portno)
	{
		Composite tempPnncmp = null;
				
		// Ports without pin info get no tab, but the relabelling below still runs.
		if (PORTinfor.get(portno)!= null)
		{					
			// The body composite and channel panel are built only the first time a port is
			// checked; later checks wrap the stored composite in a new tab item.
			if(PORTcomps.get(portno) == null)
			{
				tempPnncmp = new Composite(tabFolder, SWT.NONE);
				TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE);
				GridLayout gl_comPORTn = new GridLayout(1, false);
				gl_comPORTn.horizontalSpacing = 5;
				tempPnncmp.setLayout(gl_comPORTn);
				tempPORTTab.setControl(tempPnncmp);
				tempPORTTab.setText(portno);
				PORTTabs.put(portno, tempPORTTab);
				PORTcomps.put(portno, tempPnncmp);
			}
			else
			{
				TabItem PORTTab = new TabItem(tabFolder, SWT.NONE);
				PORTTab.setControl(PORTcomps.get(portno));
				PORTTab.setText(portno);
				PORTTabs.put(portno, PORTTab);
			}		
			
		
			// tempPnncmp is set only on first creation, so each port's channel panel is added
			// once.
			if (tempPnncmp != null)
			{
				addChildGui( portno, tempPnncmp );
			}
			
		}
		
		// New tab items are appended at the end of the folder, so text and control are rewritten
		// in place from item 1 in sorted key order. For example, with A and C open, checking B
		// appends a third item; the loop then labels items 1, 2 and 3 as A, B and C and points
		// each at its own composite.
		SortedMap<String,TabItem> tempPORTTabs = new TreeMap<String,TabItem>();
		
		int iNum = 1;

		for (Map.Entry<String, TabItem> entry : PORTTabs.entrySet())
		{
			tabFolder.getItem(iNum).setText(entry.getKey());
			tabFolder.getItem(iNum).setControl(PORTcomps.get(entry.getKey()));
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum ++;
		}
		
		tabFolder.redraw();
		// The map now points each key at the item in its sorted position, replacing the reference
		// to the appended item.
		PORTTabs = tempPORTTabs;		
		
		resizeParentAndScrollBar();
	}

	//チェックボックスクリック
	protected void Portcheck(Button chkbox)
	{
		// The checkbox label serves as the port key, so it must match a PORTinfor key.
		String porttab = chkbox.getText();

		if(chkbox.getSelection())
		{
			InitializePORTTab(porttab);
		}
		else
		{
			// Only the tab item is disposed, and the body composite stays in PORTcomps for reuse.
			// The remaining items are still in sorted order, so no relabelling is needed.
			RemovePORTTab(PORTTabs.get(porttab));
			if (PORTTabs.containsKey(porttab))
			{
				PORTTabs.remove(porttab);
				tabFolder.redraw();
			}
		}	
		
	}
	
	private void RemovePORTTab(TabItem portntab)
	{
		if (portntab != null)
		{
			portntab.dispose();
		}
	}	

	//チェックボックスクリック
	public class PORTCheck implements SelectionListener {

		/**
		 * Normal and default selection both go to Portcheck.
		 */
		public void widgetSelected(SelectionEvent e) {

			Button chkbox = (Button) e.getSource();

			Portcheck(chkbox);			

		}

		public void widgetDefaultSelected(SelectionEvent e) {

			Button chkbox = (Button) e.getSource();

			Portcheck(chkbox);

		}
	}
	
	public CompositePreference getPreference(){
		CompositePreference preference = new CompositePreference();
		// Stores the selected tab index, where 0 is the selection tab and 1 onward are the open
		// ports in sorted order.
		int portUseTab = tabFolder.getSelectionIndex();
		preference.putInteger("portUseTab",portUseTab);
		return preference;
	}
	
	public void setPreference(CompositePreference preference){
		// The stored index is applied as is, so it selects the same port only when the same ports
		// are open.
		int gtadtrTab = preference.getInteger("portUseTab");
		tabFolder.setSelection(gtadtrTab);
	}  

}
