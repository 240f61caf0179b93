/*
 * Builds the settings panel for one port channel: a group of "all" controls (apply-all checkbox,
 * unused/in/out radios, pull-up, output-type combo, output-1, high-drive) above one child
 * composite per pin. initializeOption must run before initializeUI, because it looks up the
 * options, the parent Port and the channel's pin list that initializeUI then uses. initializeUI
 * merges the pins' capabilities into one template pin, binds the group controls to options and
 * hides what the pins lack. It then creates the pin composites and attaches one shared listener.
 * On any selection the group values are pushed into every pin composite when apply-all is ticked,
 * and each pin's entry in the port socket string is rewritten.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;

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

public class PortChanComposite extends AbstractComposite
{
	private static final String FALSE = "false";
	private static final int GRID_HORIZON = 20;
	private static final int GL_HORIZON = 15;
	private static final int MARGIN_HEIGHT = 3;
	private static final int HORIZON_1 = 1;
	private static final int HORIZON_8 = 8;
	private static final int VERTICAL_1 = 1;
	private static final int COLUMNS_NUM_1 = 1;	
	private static final int COLUMNS_NUM_8 = 8;
	//Option
	protected IOption optUseStatusAll;
	protected IOption optApplyAll;
	protected IOption optPullupAll;
	protected IOption optOpendrainAll;
	protected IOption optOutput1All;
	protected IOption optHighdriveAll;
	protected IOption optPortnEnable;

	//UI Control
	protected Group groupAll;
	protected Button chkApplyall;
	protected Button rdoUnusedAll;
	protected Button rdoInAll;
	protected Button rdoOutAll;
	protected Button chkPullUpAll;
	protected Combo cmbOutAll;
	protected Button chkOut1All;
	protected Button chkHighdriveAll;
	protected ArrayList<PortPin> portninfor;
	protected PortPin tempportPin;
	protected Port portPage;

	/**
	 * Cleared by initializeAllgroup when pins support N-channel open drain but not P-channel;
	 * setCmbSelection then ignores combo index 2.
	 */
	private boolean hasPChanel = true;

	/**
	 * One shared instance, so removeAllListener can detach exactly the object that addAllListener
	 * attached.
	 */
	private SelectionAdapter uiControlSelectionListener = new Selectionlistener();

	public PortChanComposite(Composite parent, int style)
	{
		super(parent, style);
		GridLayout layout = new GridLayout(COLUMNS_NUM_1, false);
		layout.horizontalSpacing = GRID_HORIZON;
		setLayout(layout);

		GridData gdPortChan = new GridData(SWT.FILL, SWT.TOP, true, false, HORIZON_1, VERTICAL_1);
		setLayoutData(gdPortChan);
		createGroupAll(this);
	}

	private void createGroupAll(Composite composite)
	{
		Composite compositegroupAll = new Composite(composite, SWT.NONE);
		GridLayout glcompositegroupAll = new GridLayout(COLUMNS_NUM_1, false);
		glcompositegroupAll.marginHeight = MARGIN_HEIGHT;
		compositegroupAll.setLayout(glcompositegroupAll);
		compositegroupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, HORIZON_1, VERTICAL_1));

		groupAll = new Group(compositegroupAll, SWT.NONE);
		groupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				HORIZON_1, VERTICAL_1));
		// Eight columns: the apply-all checkbox spans all eight and so takes a row of its own, and
		// the seven remaining controls share the row below.
		GridLayout glgroupAll = new GridLayout(HORIZON_8, false);
		glgroupAll.horizontalSpacing = GL_HORIZON;
		groupAll.setLayout(glgroupAll);

		chkApplyall = new Button(groupAll, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, HORIZON_8, VERTICAL_1));
		chkApplyall.setSelection(false);
		chkApplyall.setText(Messages.PortChanComposite_ApplyAll);

		rdoUnusedAll = new Button(groupAll, SWT.RADIO);
		rdoUnusedAll.setSelection(true);
		rdoUnusedAll.setEnabled(false);
		rdoUnusedAll.setText(Messages.Port_Unuse);

		rdoInAll = new Button(groupAll, SWT.RADIO);
		rdoInAll.setEnabled(false);
		rdoInAll.setText(Messages.Port_In);

		rdoOutAll = new Button(groupAll, SWT.RADIO);
		rdoOutAll.setEnabled(false);
		rdoOutAll.setText(Messages.Port_Out);

		chkPullUpAll = new Button(groupAll, SWT.CHECK);
		chkPullUpAll.setEnabled(false);
		chkPullUpAll.setText(Messages.Port_Pullup);

		cmbOutAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbOutAll.setEnabled(false);
		cmbOutAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, HORIZON_1,
				VERTICAL_1));
		// Item order fixes the index mapping in setCmbSelection: 0 is CMOS, 1 is N-channel, 2 is
		// P-channel.
		cmbOutAll.setItems(new String[] { Messages.Port_CMOS, Messages.Port_NChan,
				Messages.Port_PChan });
		cmbOutAll.select(0);

		chkOut1All = new Button(groupAll, SWT.CHECK);
		chkOut1All.setEnabled(false);
		chkOut1All.setText(Messages.Port_Out1);

		chkHighdriveAll = new Button(groupAll, SWT.CHECK);
		chkHighdriveAll.setEnabled(false);
		chkHighdriveAll.setText(Messages.Port_Highdrive);
	}

	@Override
	protected void initializeOption()
	{
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		optApplyAll = options.getOption("ApplyAll");

		optUseStatusAll = options.getOption("UseStatusAll");
		optPullupAll = options.getOption("PullupAll");
		optOpendrainAll = options.getOption("OpendrainAll");
		optOutput1All = options.getOption("Output1All");
		// Both casts assume the allocatable is a PortChan whose parent is a Port; any other type
		// throws ClassCastException.
		portPage = (Port) getAllocatable().getParent();
		PortChan portChan = (PortChan) getAllocatable();
		String portnChan = portChan.getChannel(ChannelLevel.Level1);
		// The sibling checkbox is found by channel name, e.g. channel "3" gives "PORT3_Check"; its
		// PortnEnable option decides in setPortSocketValue whether socket entries are written.
		PortnCheckbox portn = (PortnCheckbox) portPage.getChild("PORT" + portnChan + "_Check");
		IAllocatableOptionSource optionsportn = portn.getAdapter(IAllocatableOptionSource.class);
		optPortnEnable = optionsportn.getOption("PortnEnable");

		iniHighdriveAllOption(options);

		Allocatable portchanAllocatable = getAllocatable();

		if (portchanAllocatable instanceof PortChan)
		{
			PortChan chan = (PortChan) portchanAllocatable;
			// The cast assumes getPortnInfo returns an ArrayList of pins.
			portninfor = (ArrayList<PortPin>) chan.getPortnInfo();
		}
	}

	public void updateApplyall()
	{
		// Selects the ApplyallUnuse item of the apply-all option.
		optApplyAll.setSelection("ApplyallUnuse");
	}

	protected void iniHighdriveAllOption(IAllocatableOptionSource optionsportitem)
	{
		optHighdriveAll = optionsportitem.getOption("HighdriveAll");
	}

	@Override
	protected void deinitializeOption()
	{
	}

	@Override
	protected void initializeUI()
	{
		// A single pin's own settings decide which group controls are shown; with several pins,
		// checkPortstatus builds a merged template pin instead.
		if (portninfor.size() == 1)
		{
			tempportPin = portninfor.get(0);
		}
		else if (portninfor.size() > 1)
		{
			checkPortstatus();
		}

		new RadioButtonBindingItem(rdoUnusedAll, optUseStatusAll.getItem("UnuseAll"));
		new RadioButtonBindingItem(rdoInAll, optUseStatusAll.getItem("InAll"));
		new RadioButtonBindingItem(rdoOutAll, optUseStatusAll.getItem("OutAll"));

		if (optApplyAll != null)
		{
			new CheckButtonBindingItem(chkApplyall, optApplyAll.getItem("ApplyallUse"));
		}

		if (optPullupAll != null)
		{
			new CheckButtonBindingItem(chkPullUpAll, optPullupAll.getItem("PullupUseAll"));
		}

		if (optOutput1All != null)
		{
			new CheckButtonBindingItem(chkOut1All, optOutput1All.getItem("Output1UseAll"));
		}

		if (optOpendrainAll != null)
		{
			new ComboBindingOption(cmbOutAll, optOpendrainAll);
		}

		// Bindings are created before initializeAllgroup and groupAllitemsRefresh so that the
		// radios and checkboxes are tied to their options before they are read. Listeners are
		// attached last, after the pin composites exist, because the handler walks them.
		highDriveAllbinding();
		initializeAllgroup(tempportPin);
		groupAllitemsRefresh();
		addChildGui();
		addAllListener();
	}

	protected void highDriveAllbinding()
	{
		if (optHighdriveAll != null)
		{
			new CheckButtonBindingItem(chkHighdriveAll, optHighdriveAll.getItem("HighdriveUseAll"));
		}
	}

	protected void addAllListener()
	{
		chkApplyall.addSelectionListener(uiControlSelectionListener);

		rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
		rdoInAll.addSelectionListener(uiControlSelectionListener);
		rdoOutAll.addSelectionListener(uiControlSelectionListener);

		chkPullUpAll.addSelectionListener(uiControlSelectionListener);
		cmbOutAll.addSelectionListener(uiControlSelectionListener);
		chkOut1All.addSelectionListener(uiControlSelectionListener);

		chkHighdriveAll.addSelectionListener(uiControlSelectionListener);
	}

	protected void removeAllListener()
	{
		chkApplyall.removeSelectionListener(uiControlSelectionListener);

		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);

		chkPullUpAll.removeSelectionListener(uiControlSelectionListener);
		cmbOutAll.removeSelectionListener(uiControlSelectionListener);

		chkHighdriveAll.removeSelectionListener(uiControlSelectionListener);
		chkOut1All.removeSelectionListener(uiControlSelectionListener);
		chkHighdriveAll.removeSelectionListener(uiControlSelectionListener);
	}

	/**
	 * Merges all pins into a fresh template pin. Direction takes the last pin whose value is "I"
	 * or "O", e.g. pins I, O give "O". Pull-up, N- and P-channel open drain and high drive become
	 * "false" if any pin reports "false" (high drive also on empty). High-drive type becomes "" if
	 * any pin has it empty. Fields no pin triggers keep PortPin's defaults.
	 */
	protected void checkPortstatus()
	{
		tempportPin = new PortPin();
		for (int i = 0; i < portninfor.size(); i++)
		{
			// direction
			if ("I".equals(portninfor.get(i).getPinInputOutpute()))
			{
				tempportPin.setPinInputOutput("I");
			}
			else if ("O".equals(portninfor.get(i).getPinInputOutpute()))
			{
				tempportPin.setPinInputOutput("O");
			}

			// pullup
			if (FALSE.equals(portninfor.get(i).getPullupRegistor()))
			{
				tempportPin.setPullupRegistor(FALSE);
			}

			// outputtype
			if (FALSE.equals(portninfor.get(i).getNchOpenDrain()))
			{
				tempportPin.setNchOpenDrain(FALSE);
			}

			// pchanel
			if (FALSE.equals(portninfor.get(i).getPchOpenDrain()))
			{
				tempportPin.setPchOpenDrain(FALSE);
			}

			// highdrive
			if (FALSE.equals(portninfor.get(i).getHighDrive()) || "".equals(portninfor.get(i).getHighDrive()))
			{
				tempportPin.setHighDrive(FALSE);
			}

			if ("".equals(portninfor.get(i).getHighDrivetype()))
			{
				tempportPin.setHighDrivetype("");
			}
		}
	}

	@Override
	protected void deinitializeUI()
	{
		removeAllListener();
	}

	protected void initializeAllgroup(PortPin portn)
	{
		// "I" hides the out radio and output-1; "O" hides the in radio; any other direction leaves
		// all radios visible.
		if ("I".equals(portn.getPinInputOutpute()))
		{
			rdoOutAll.setVisible(false);
			chkOut1All.setVisible(false);
		}
		else if ("O".equals(portn.getPinInputOutpute()))
		{
			rdoInAll.setVisible(false);
		}

		if (FALSE.equals(portn.getPullupRegistor()))
		{
			chkPullUpAll.setVisible(false);
		}

		// Without N-channel support the whole output-type combo is hidden, and P-channel support
		// is only checked when N-channel exists.
		if (FALSE.equals(portn.getNchOpenDrain()))
		{
			cmbOutAll.setVisible(false);
		}
		else if (FALSE.equals(portn.getPchOpenDrain()))
		{
			hasPChanel = false;
		}

		initializeHighdriveAll(portn);
	}

	protected void initializeHighdriveAll(PortPin portn)
	{
		if (FALSE.equals(portn.getHighDrive()))
		{
			chkHighdriveAll.setVisible(false);
		}
	}

	private void addChildGui()
	{
		for (int i = 0; i < portninfor.size(); i++)
		{
			PortPin tempmap = portninfor.get(i);
			// The child name uses the third character of the pin name, e.g. pin "P47" looks up
			// "PORTx7_Item"; pins with no such child get no composite.
			String portitem = "PORTx" + tempmap.getpinname().charAt(2) + "_Item";
			if (getAllocatable().containsChild(portitem))
			{
				Allocatable child = getAllocatable().getChild(portitem);

				if (child instanceof PortItem)
				{
					PortItem item = (PortItem) child;
					// Pin info is set on the item before its composite is created directly under
					// this panel, which is where groupAllitemsRefresh looks for PortItemComposite
					// children.
					item.setPinInfo(tempmap);
					child.getAdapter(ICompositeSource.class).createComposite(
							PortChanComposite.this, SWT.NONE);
				}
			}
		}
	}

	private void groupAllitemsRefresh()
	{
		// Only direct children are scanned; the group controls sit inside compositegroupAll and so
		// never match.
		Control[] controls = getChildren();

		for (Control control : controls)
		{
			if (control instanceof PortItemComposite)
			{
				PortItemComposite tempitem = (PortItemComposite) control;

				// When neither unused nor in is selected, out is assumed.
				if (rdoUnusedAll.getSelection())
				{
					tempitem.setoptUseStatus("Unuse");
				}
				else if (rdoInAll.getSelection())
				{
					tempitem.setoptUseStatus("In");
				}
				else
				{
					tempitem.setoptUseStatus("Out");
				}

				setCheckSelection(tempitem);
				setCmbSelection(tempitem);
			}
		}
	}

	private class Selectionlistener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			super.widgetSelected(e);

			// With apply-all unticked, the group values are not pushed to the pins, but the socket
			// string is still rewritten for every pin.
			if (chkApplyall.getSelection())
			{
				groupAllitemsRefresh();
			}
			portninfor.stream().forEach(portPin -> setPortSocketValue(portPin));
		}
	}

	protected void setCheckSelection(PortItemComposite tempitem)
	{
		if (chkPullUpAll.getSelection())
		{
			tempitem.setoptPullup("PullupUse");
		}
		else
		{
			tempitem.setoptPullup("PullupUnuse");
		}

		if (chkOut1All.getSelection())
		{
			tempitem.setoptOutput1("Output1Use");
		}
		else
		{
			tempitem.setoptOutput1("Output1Unuse");
		}

		if (chkHighdriveAll.getSelection())
		{
			tempitem.setoptHighdrive("HighdriveUse");
		}
		else
		{
			tempitem.setoptHighdrive("HighdriveUnuse");
		}
	}

	protected void setCmbSelection(PortItemComposite tempitem)
	{
		// Index is -1 when nothing is selected, and then no value is set.
		int index = cmbOutAll.getSelectionIndex();

		// A hidden combo leaves each pin's open-drain setting untouched, as does index 2 when the
		// pins lack P-channel.
		if (cmbOutAll.getVisible())
		{
			if (index == 0)
			{
				tempitem.setoptOpendrain("CMOS");
			}
			else if (index == 1)
			{
				tempitem.setoptOpendrain("NChanel");
			}
			else if ((index == 2) && hasPChanel)
			{
				tempitem.setoptOpendrain("PChanel");
			}
		}
	}
	
	protected void setPortSocketValue(PortPin portPin)
	{
	    // The socket value is a list of "<pin>_I;" / "<pin>_O;" tokens. Both tokens for this pin
	    // are removed, and one is appended only if the port is enabled and in or out is selected.
	    // E.g. "P10_O;P11_I;" with In selected for P10 becomes "P11_I;P10_I;", and with Unused
	    // selected it becomes "P11_I;".
	    String socketValue = (String) portPage.getPortSocket().getValue();
	    	    
        socketValue = socketValue.replace(portPin.getpinname() + "_I" + ";", "");
        socketValue = socketValue.replace(portPin.getpinname() + "_O" + ";", "");
        if(optPortnEnable.isActive("Enable"))
        {
            if(rdoInAll.getSelection())
            {
                socketValue = socketValue + portPin.getpinname() + "_I" + ";";
            }
            else if(rdoOutAll.getSelection())
            {
                socketValue = socketValue + portPin.getpinname() + "_O" + ";";
            }
        }
	
	    portPage.getPortSocket().setValue(socketValue);
	}
}
