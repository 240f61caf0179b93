package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * This binds one checkbox to the "Enable" item of the PortnEnable option.
 */
public class PortnCheckboxComposite extends AbstractComposite 
{
	//Set Enable option in order to able binding function;.
	private IOption optPortEnable;
	
	protected Button chkPort; //Checkbox for port enable .
	
	public PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	
		// The checkbox is created inside the parent's first Group child, not inside this
		// composite. If the parent has no Group, chkPort stays null and initializeUI fails.
		Group gr=null;
			  
	
		   // Control the For statement for the following purposes
	       // 1. Need to find out the specific location which is the group of PortnCheckbox in PortChanComposite screen.
		   for(Control item : parent.getChildren())
		   {
		     if(item instanceof Group)
		     {
		    	 gr = (Group) item;
		    	 
		    	 //Initialize the Button object
		         chkPort = new Button(gr, SWT.CHECK);
		    	 break;
		     }
		   }
		   
		setLayout(new GridLayout(1,false));
		

	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optPortEnable = options.getOption("PortnEnable");
	}

	@Override
	protected void initializeUI() {
		// The PortnEnable option must exist and offer an "Enable" item.
		new CheckButtonBindingItem(chkPort,optPortEnable.getItem("Enable"));
		
		Allocatable portcheckAllocatable= this.getAllocatable();
		// The label is set only for PortnCheckbox allocatables. Otherwise the checkbox shows no
		// text.
		if(portcheckAllocatable instanceof PortnCheckbox)
		{
			//Get the PortNo of port instance through each port class.
			//1. Cast to PortnCheckbox in order to use "getPortcheckInfo" which supplies the portno
			PortnCheckbox tmp = (PortnCheckbox) portcheckAllocatable;
			
			//2. Get the portno information
			String portno = tmp.getPortcheckInfo();	
			
			//3. Setting the portno information to label "Port Nn".
			chkPort.setText(portno);
		}
		
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

	/**
	 * This returns null when the constructor found no Group in the parent.
	 */
	public Button getPortcheck()
	{
		//		Return the port checkbox, used by PortChanComposite
		return this.chkPort;
	}
}
