/*
 * Builds the settings page for port configuration: a tab folder whose first tab holds one checkbox
 * per port and two radio buttons for the port mode option, plus one more tab for each checked
 * port. initializeOption reads the port map and the option from the allocatable. It then creates
 * the checkbox composites from child allocatables and fires each checkbox once, so the tabs match
 * their current state. Checking or unchecking a box adds or disposes a tab, and portTabs keeps
 * those tabs sorted by name. Only the selected port tab has content; selecting a tab disposes the
 * earlier content composite held in tempPnncmp and builds the channel composite again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.MapKeyComparator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

@SuppressWarnings("synthetic-access")
public class PortComposite extends AbstractComposite
{
    protected TabFolder				tabFolder;
    protected Group					groupPORTSelection;
    protected Composite				compPORTSelection;
    protected SortedMap<String, Composite>	portComps			= new TreeMap<String, Composite>();
    /**
     * Maps each port name to its tab item; initializePORTTab rebuilds it with MapKeyComparator,
     * and its key order decides the tab labels from index 1 on.
     */
    protected SortedMap<String, TabItem>	portTabs			= new TreeMap<String, TabItem>();
    /**
     * Maps port names to pin lists, taken from the Port allocatable; it stays null when the
     * allocatable is not a Port, and then no checkboxes or tabs are made.
     */
    protected SortedMap<String, ArrayList<PortPin>>	portInfor;
    /**
     * Holds each port checkbox found by addPortnCheckbox, in child order.
     */
    protected ArrayList<Button>			portChecks			= new ArrayList<Button>();

    protected Group						groupPortModeSetting;
    protected Button					rdoReadPmn;
    protected Button					rdoReadDigitalOutput;
    private IOption optPortModeSetting;

    protected int firstColWidth;
    protected int colWidth;
    protected int colHeight;

    protected final static String		PORTINDEX	= "portUseTab";
    protected final static int GDTAB_WIDTH = 1300;
	protected final static int GDTAB_HEIGHT = 1530;

	protected static final int NUM_20 = 20;

	/**
	 * Holds the content composite of the port tab built last; it is disposed before the next one
	 * is built, so at most one port tab holds controls.
	 */
	protected Composite tempPnncmp;

    protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected( SelectionEvent e )
        {
            // Index 0 is the port selection tab, whose content is built once in the constructor
            // and is never replaced.
            if (tabFolder.getSelectionIndex() != 0)
            {
            		String tabName = tabFolder.getItem( tabFolder.getSelectionIndex( ) ).getText();
            		if(tempPnncmp != null)
            		{
            			tempPnncmp.dispose();
            		}
            		  addTabPortUI( tabName );
            }
        }
    };
    public class PORTCheck implements SelectionListener
    {
		 @Override
		public void widgetSelected( SelectionEvent e )
		 {
			   Button chkbox = ( Button )e.getSource( );
			   portCheck(chkbox);
		  }
		 @Override
		public void widgetDefaultSelected( SelectionEvent e )
		 {
			   widgetSelected( e );
		  }
    }

    public PortComposite( Composite parent, int style )
    {
        super( parent, style );
		// Column sizes come from the drawn width of message strings, so the layout follows the
		// font and translation; the GC is disposed right after measuring.
		GC gc = new GC( parent );
		// X-Dimension
		firstColWidth = gc.textExtent( Messages.Port_ReadDigitalOutputLevel ).x + 60;
		// Both sizes come from the width of the same string: a 50-pixel extent gives colWidth 100
		// and colHeight 130, and the tab folder hints below add 60 to each.
		colWidth = ( gc.textExtent( Messages.PortWidthString ).x ) * 2;
		colHeight = ( gc.textExtent( Messages.PortWidthString ).x ) + 80;
		gc.dispose( );

		setLayout(new GridLayout(1, false));
        tabFolder = new TabFolder(this, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdtabFolder.widthHint = colWidth + 60;
		gdtabFolder.heightHint = colHeight + 60;
		tabFolder.setLayoutData(gdtabFolder);
		tabFolder.setBackground(getBackground());

        TabItem tbtPORTSelection = new TabItem( tabFolder, SWT.NONE );
        tbtPORTSelection.setText( Messages.Port_PortSelect);
        compPORTSelection = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(compPORTSelection);
		compPORTSelection.setLayout(new GridLayout(1, false));

		groupPORTSelection = new Group(compPORTSelection, SWT.NONE);
		groupPORTSelection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		GridLayout glgroupPORTSelection = new GridLayout(2, false);
		glgroupPORTSelection.marginHeight = 20;
		glgroupPORTSelection.marginWidth = 20;
		glgroupPORTSelection.verticalSpacing = 20;
		glgroupPORTSelection.horizontalSpacing = 60;
        groupPORTSelection.setLayout(glgroupPORTSelection);


	    groupPortModeSetting = new Group(compPORTSelection, SWT.NONE);
	    groupPortModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
	    groupPortModeSetting.setText(Messages.Port_PortModeSetting);
	    GridLayout glgroupPORTModeSelection = new GridLayout(2, false);
	    groupPortModeSetting.setLayout(glgroupPORTModeSelection);

	    rdoReadPmn = new Button(groupPortModeSetting, SWT.RADIO);
	    rdoReadPmn.setText(Messages.Port_ReadPmnValues);
	    GridData gridUnused = new GridData(SWT.LEFT, SWT.CENTER, false,
			    false, 1, 1);
	    // Giving the first radio the width of the longer label plus 60 keeps the second radio at a
	    // fixed offset.
	    gridUnused.widthHint = firstColWidth;
	    rdoReadPmn.setLayoutData(gridUnused);
	    rdoReadDigitalOutput = new Button(groupPortModeSetting, SWT.RADIO);
	    rdoReadDigitalOutput.setText(Messages.Port_ReadDigitalOutputLevel);
        tabFolder.setFocus();
    }

    @Override
    protected void initializeOption()
    {
	    Allocatable parentaloc = getAllocatable();
        if (parentaloc instanceof Port)
        {
        	Port tmp = ( Port )parentaloc;
        	portInfor = tmp.getPortInfo();
        }
	    IAllocatableOptionSource options=getAllocatable()
          .getAdapter( IAllocatableOptionSource.class );
	    // initializeUI reads this field, so initializeOption must have run before it.
	    optPortModeSetting = options.getOption("PortModeSetting");
	    initializePORTchannels();
    }

    @Override
    protected void initializeUI()
    {
    	// The matching removal is in deinitializeUI.
    	tabFolder.addSelectionListener( tabFolderSelectionListener );

            // Binds each radio to one item of the PortModeSetting option; no field keeps the
            // binding objects.
            new RadioButtonBindingItem(rdoReadPmn , optPortModeSetting.getItem("ReadPmnValues"));
            new RadioButtonBindingItem(rdoReadDigitalOutput, optPortModeSetting.getItem("ReadDigitalOutputLevel"));
    }

    protected void addChildGui(String key , final Composite comp)
    {
    	// A port's channel settings live in a child allocatable named after the tab with "_Chan"
    	// added, so tab X looks up X_Chan; if that child is absent or is not a PortChan, the tab
    	// stays empty.
    	String PortChankey = key + "_Chan";
    	if(getAllocatable().containsChild(PortChankey))
    	{
	        Allocatable child = getAllocatable().getChild( PortChankey );
            if( child instanceof PortChan)
            {
            	ICompositeSource guiSource= child.getAdapter( ICompositeSource.class );
		        guiSource.createComposite(comp, SWT.NONE );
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
    	tabFolder.removeSelectionListener( tabFolderSelectionListener );

	    }

    protected void initializePORTchannels()
    {
    	if(portInfor != null)
    	{
    		// The checkbox composites must exist before addPortnCheckbox scans compPORTSelection
    		// for them.
    		setPortnCheckboxinfor();
    		addPortnCheckbox();
    	}
    }


    /**
     * Builds the contents of the currently selected port tab.
     *
     */
    protected void addTabPortUI(String tabName)
    {
       	// Content is built only for the selected tab, and the new composite is stored so that the
       	// next selection can dispose it.
       	tempPnncmp = new Composite(tabFolder, SWT.NONE);

    	tempPnncmp.setLayout( new GridLayout(1, false) );
        addChildGui(tabName, tempPnncmp);
        // Attaches the content to the selected item, so the caller must already have selected the
        // tab named tabName.
        tabFolder.getItem(tabFolder.getSelectionIndex( )).setControl(tempPnncmp);
    }

	protected void setPortnCheckboxinfor()
	{
		for(String key : portInfor.keySet())
		{
			// Each port key K uses the child allocatable K_Check; a key without a PortnCheckbox
			// child gets no checkbox.
			String checkno = key + "_Check";
			if(getAllocatable().containsChild(checkno))
        	{
				Allocatable child = getAllocatable().getChild( checkno );
				if(child instanceof PortnCheckbox)
				{
		        	PortnCheckbox tmpcheck = ( PortnCheckbox )child;
		        	tmpcheck.setPortcheckInfo(key);
		            ICompositeSource guiSource = child.getAdapter( ICompositeSource.class );
		        	// Creates the composite in compPORTSelection, which is where addPortnCheckbox
		        	// looks for it.
		        	guiSource.createComposite( compPORTSelection, SWT.NONE );
				}
			}
		}
	}

	protected void addPortnCheckbox( )
	{
		for( Control control : compPORTSelection.getChildren() )
		{
			if(control instanceof PortnCheckboxComposite)
			{
				PortnCheckboxComposite tempcheck = ( PortnCheckboxComposite )control;
				Button protcheck = tempcheck.getPortcheck();
				protcheck.addSelectionListener(new PORTCheck( ));
				// Firing one selection event runs portCheck with the box's starting state, so
				// ports that are already checked get their tab at startup.
				protcheck.notifyListeners(SWT.Selection ,null);
				portChecks.add( protcheck );
			}
		}
	}
    protected void initializePORTTab(String portno)
    {
    	if(portInfor.get(portno) != null)
    	{
			// Appends the new item after all existing tabs; the loop below relabels the items so
			// that label order follows key order.
			TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE);
		    tempPORTTab.setText(portno);
			portTabs.put(portno,tempPORTTab);
		}
		// The rebuilt map uses MapKeyComparator, while the first portTabs is a plain TreeMap in
		// natural String order.
		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<String ,TabItem>( new MapKeyComparator() );

		int iNum = 1;
		// Walks the keys in sorted order and writes them onto items 1..n; with tabs A and C,
		// adding B appends item 3, then the labels become 1=A, 2=B, 3=C and the map records those
		// items.
		for(Map.Entry<String , TabItem> entry : portTabs.entrySet())
		{
			tabFolder.getItem(iNum).setText(entry.getKey());

			tempPORTTabs.put(entry.getKey(),tabFolder.getItem(iNum));
			iNum++;
		}
		tabFolder.redraw();
		portTabs = tempPORTTabs;
    }

    protected void portCheck(Button chkbox)
	{
    	// The checkbox label is the port key used in portInfor and portTabs.
    	String porttab = chkbox.getText();
		if(chkbox.getSelection())
		{
			initializePORTTab(porttab);
		}
		else
		{
			// Unchecking a port that has no tab passes null, which removePortTab ignores.
			removePortTab(portTabs.get(porttab));
			if(portTabs.containsKey(porttab))
			{
				portTabs.remove(porttab);
				tabFolder.redraw();
			}
		}
	}
    protected void removePortTab(TabItem portntab)
	{
		if(portntab != null)
		{
			portntab.dispose();
		}
	}

    @Override
    public CompositePreference getPreference()
    {
        CompositePreference preference = new CompositePreference();
        // Saves only the index of the selected tab.
        preference.putInteger( PORTINDEX, tabFolder.getSelectionIndex( ) );
        return preference;
    }
    @Override
    public void setPreference( CompositePreference preference )
    {
    	// In SWT, setSelection sends no selection event, so the content of a restored port tab is
    	// built here directly.
    	tabFolder.setSelection( preference.getInteger( PORTINDEX ) );
    	if(preference.getInteger( PORTINDEX ) != 0)
    	{
    		String tabName = tabFolder.getItem( tabFolder.getSelectionIndex( ) ).getText();
    		addTabPortUI( tabName );
    	}
    }
}
