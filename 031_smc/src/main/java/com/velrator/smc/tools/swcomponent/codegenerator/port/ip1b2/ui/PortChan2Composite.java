/*
 * Builds the panel for one port channel: a group of apply-to-all controls above one item composite
 * per pin, and keeps the parent port's socket string in step with the in/out choice.
 * initializeOption must run before initializeUI, since it loads the options, the parent Port2
 * page, the port-level enable option and the pin list that initializeUI reads. initializeUI
 * summarises the pins and binds the group controls. It then hides unsupported controls, creates
 * the per-pin composites and attaches one shared listener. On each group change, that listener
 * copies group values into the items when apply-all is checked and rewrites every pin's socket
 * entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.Port2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortChan2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortItem2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortnCheckbox2;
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

public class PortChan2Composite extends AbstractComposite
{
	/**
	 * Pin attributes are strings, and they are compared against this value to decide which group
	 * controls to hide and how pins are merged.
	 */
	private static final String FALSE = "false";

	private static final int GRID_HORIZON = 20;

	private static final int GL_HORIZON = 15;

	private static final int MARGIN_HEIGHT = 3;

	private static final int HORIZON_1 = 1;

	private static final int HORIZON_8 = 8;

	private static final int VERTICAL_1 = 1;

	private static final int COLUMNS_NUM_1 = 1;

	private static final int COLUMNS_NUM_8 = 8;

	/** The constant value '3' */
	private static final int HIGHDRIVELENGTH_THREE = 3;

	/** The constant value '2' */
	private static final int HIGHDRIVELENGTH_TWO = 2;

	/** The constant value '0' */
	private static final int HIGHDRIVEINDEX_ZERO = 0;

	/** The constant value '1' */
	private static final int HIGHDRIVEINDEX_ONE = 1;

	/** The constant value '2' */
	private static final int HIGHDRIVEINDEX_TWO = 2;

	/**
	 * Positions in the output-type combo, 0 CMOS, 1 N-channel and 2 P-channel, in the order set by
	 * createGroupAll.
	 */
	protected static final int INDEX0 = 0;

	protected static final int INDEX1 = 1;

	protected static final int INDEX2 = 2;

	/**
	 * Looked up by name in initializeOption. This one and optPortnEnable are used without null
	 * checks, while the five other options are bound only when present.
	 */
	protected IOption optUseStatusAll;

	protected IOption optApplyAll;

	protected IOption optPullupAll;

	protected IOption optOpendrainAll;

	protected IOption optOutput1All;

	protected IOption optHighdriveAll;

	/**
	 * Enable option of the port-level checkbox; setPortSocketValue adds socket entries only while
	 * this option is active as Enable.
	 */
	protected IOption optPortnEnable;

	protected Group groupAll;

	protected Button chkApplyall;

	protected Button rdoUnusedAll;

	protected Button rdoInAll;

	protected Button rdoOutAll;

	protected Button chkPullUpAll;

	protected Combo cmbOutAll;

	protected Button chkOut1All;

	protected Combo cmbHighDriveAll;

	/**
	 * Pin list of this channel, read from the PortChan2 in initializeOption; each pin gets one
	 * item composite and one socket entry.
	 */
	protected ArrayList<PortPin> portninfor;

	/**
	 * Summary pin that decides which group controls are shown: the only pin when there is one, or
	 * the merge built by checkPortstatus.
	 */
	protected PortPin tempportPin;

	protected Port2 portPage;

	/**
	 * Cleared by initializeAllgroup when N-channel open drain is allowed but P-channel is not,
	 * after which index 2 of the output combo is ignored.
	 */
	protected boolean hasPChanel = true;

	/**
	 * Set by checkPortstatus; when false, the two-item high-drive branch is skipped and the
	 * fallback mapping is used.
	 */
	protected boolean hasSpeedDrive = true;

	/**
	 * A single shared instance, so removeAllListener detaches exactly what addAllListener
	 * attached.
	 */
	protected SelectionAdapter uiControlSelectionListener =
			new Selectionlistener() {

			};

	public PortChan2Composite(Composite parent, int style)
	{
		super(parent, style);
		GridLayout gridLayout = new GridLayout(HORIZON_1, false);
		gridLayout.horizontalSpacing = GRID_HORIZON;
		setLayout(gridLayout);

		GridData gdPortChan =
				new GridData(SWT.FILL, SWT.TOP, true, false, COLUMNS_NUM_1,
						VERTICAL_1);
		setLayoutData(gdPortChan);

		// Only widgets are built here; option binding and the per-pin item composites come later
		// in initializeUI.
		createGroupAll(this);

	}

	protected void createGroupAll(Composite composite)
	{
		Composite compositegroupAll = new Composite(composite, 0);
		GridLayout glcompositegroupAll = new GridLayout(HORIZON_1, false);
		glcompositegroupAll.marginHeight = MARGIN_HEIGHT;
		compositegroupAll.setLayout(glcompositegroupAll);
		compositegroupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, COLUMNS_NUM_1, VERTICAL_1));

		groupAll = new Group(compositegroupAll, 0);
		groupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				COLUMNS_NUM_1, VERTICAL_1));
		// Eight columns: the apply-all check spans all of them on its own row, and the seven
		// remaining controls fill the row below.
		GridLayout glgroupAll = new GridLayout(HORIZON_8, false);
		glgroupAll.horizontalSpacing = GL_HORIZON;
		groupAll.setLayout(glgroupAll);

		chkApplyall = new Button(groupAll, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, COLUMNS_NUM_8, VERTICAL_1));
		chkApplyall.setSelection(false);
		chkApplyall.setText(Messages.PortChanComposite_ApplyAll);

		// Every control except apply-all starts disabled, and the unused radio starts selected.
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
		cmbOutAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				HORIZON_1, VERTICAL_1));
		// Item order must match the indices tested in setOpenDrainSelection.
		cmbOutAll.setItems(new String[]
		{ Messages.Port_CMOS, Messages.Port_NChan, Messages.Port_PChan });
		cmbOutAll.select(INDEX0);

		chkOut1All = new Button(groupAll, SWT.CHECK);
		chkOut1All.setEnabled(false);
		chkOut1All.setText(Messages.Port_Out1);

		cmbHighDriveAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbHighDriveAll.setEnabled(false);
		cmbHighDriveAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, HORIZON_1, VERTICAL_1));
		// Three items, in the order Normal, Out and Interface, so setHighDriveSelection takes its
		// three-option branch unless the items are replaced.
		cmbHighDriveAll.setItems(new String[]
		{ Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut,
				Messages.Port_HighdriveInterface });

		cmbHighDriveAll.select(INDEX0);

	}

	/**
	 * Initialize the options bound to this channel.
	 */
	protected void initializeOption()
	{

		IAllocatableOptionSource options =
				getAllocatable().getAdapter(
						IAllocatableOptionSource.class);
		optApplyAll = options.getOption("ApplyAll");
		optUseStatusAll =
				options.getOption("UseStatusAll");
		optPullupAll = options.getOption("PullupAll");
		optOpendrainAll =
				options.getOption("OpendrainAll");
		optOutput1All =
				options.getOption("Output1All");
		optHighdriveAll =
				options.getOption("HighdriveSelectAll");
		// The parent must be a Port2 and the allocatable a PortChan2, or these casts throw
		// ClassCastException.
		portPage = (Port2)this.getAllocatable().getParent();
		PortChan2 portChan = (PortChan2)getAllocatable();
		String portnChan = portChan.getChannel(ChannelLevel.Level1);
		// The port-level checkbox is found by name; a level-1 channel of 0 gives PORT0_Check.
		PortnCheckbox2 portn =
				(PortnCheckbox2)portPage.getChild("PORT" + portnChan
						+ "_Check");
		IAllocatableOptionSource optionsportn =
				portn.getAdapter(IAllocatableOptionSource.class);
		optPortnEnable =
				(optionsportn.getOption("PortnEnable"));

		Allocatable portchanAllocatable = getAllocatable();
		if( portchanAllocatable instanceof PortChan2 )
		{
			PortChan2 tmp = (PortChan2)portchanAllocatable;
			portninfor = (ArrayList<PortPin>)tmp.getPortnInfo();
		}
	}

	public void updateApplyall()
	{
		// Acts at the option level, selecting the ApplyallUnuse item rather than changing the
		// button directly.
		optApplyAll.setSelection("ApplyallUnuse");
	}

	protected void deinitializeOption()
	{
	}

	/**
	 * Initialize GUI.
	 */
	protected void initializeUI()
	{

		// One pin is used as is and several are merged by checkPortstatus; with no pins,
		// tempportPin keeps whatever value it already had.
		if( portninfor.size() == 1 )
		{
			tempportPin = portninfor.get(0);
		} else if( portninfor.size() > 1 )
		{
			checkPortstatus();
		}

		// The use-status option is bound unconditionally, so it must exist; the five options below
		// are bound only when present.
		new RadioButtonBindingItem(rdoUnusedAll,
				optUseStatusAll.getItem("UnuseAll"));
		new RadioButtonBindingItem(rdoInAll,
				optUseStatusAll.getItem("InAll"));
		new RadioButtonBindingItem(rdoOutAll,
				optUseStatusAll.getItem("OutAll"));

		if( optApplyAll != null )
		{
			new CheckButtonBindingItem(chkApplyall,
					optApplyAll.getItem("ApplyallUse"));
		}

		if( null != optPullupAll )
		{
			new CheckButtonBindingItem(chkPullUpAll,
					optPullupAll.getItem("PullupUseAll"));
		}

		if( optOutput1All != null )
		{
			new CheckButtonBindingItem(chkOut1All,
					optOutput1All.getItem("Output1UseAll"));
		}

		if( null != optOpendrainAll )
		{
			new ComboBindingOption(cmbOutAll, optOpendrainAll);
		}

		if( null != optHighdriveAll )
		{
			new ComboBindingOption(cmbHighDriveAll, optHighdriveAll);
		}

		// Hiding runs before the refresh, because the open-drain and high-drive pushes skip combos
		// that are no longer visible.
		initializeAllgroup(tempportPin);

		groupAllitemsRefresh();

		addChildGui();

		// Listeners are attached last, after the item composites exist; deinitializeUI detaches
		// them again.
		addAllListener();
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
		cmbHighDriveAll.addSelectionListener(uiControlSelectionListener);
	}

	protected void removeAllListener()
	{
		chkApplyall.removeSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);
		chkPullUpAll.removeSelectionListener(uiControlSelectionListener);
		cmbOutAll.removeSelectionListener(uiControlSelectionListener);
		chkOut1All.removeSelectionListener(uiControlSelectionListener);
		cmbHighDriveAll.removeSelectionListener(uiControlSelectionListener);
	}

	protected void checkPortstatus()
	{
		tempportPin = new PortPin();

		for (int i = 0; i < portninfor.size(); i++)
		{
			if( "I".equals(portninfor.get(i).getPinInputOutpute()) )
			{
				tempportPin.setPinInputOutput("I");
			} else if( "O".equals(portninfor.get(i).getPinInputOutpute()) )
			{
				tempportPin.setPinInputOutput("O");
			}

			if( FALSE.equals(portninfor.get(i).getPullupRegistor()) )
			{
				tempportPin.setPullupRegistor(FALSE);
			}

			if( FALSE.equals(portninfor.get(i).getNchOpenDrain()) )
			{
				tempportPin.setNchOpenDrain(FALSE);
			}

			if( FALSE.equals(portninfor.get(i).getPchOpenDrain()) )
			{
				tempportPin.setPchOpenDrain(FALSE);
			}


			if( FALSE.equals(portninfor.get(i).getHighDrive())
					|| "".equals(portninfor.get(i).getHighDrive()) )
			{
				tempportPin.setHighDrive(FALSE);
			}
			// Unlike the other fields, hasSpeedDrive is overwritten on every pass, so only the
			// last pin's high-drive type decides it.
			if( "".equals(portninfor.get(i).getHighDrivetype()) )
			{
				tempportPin.setHighDrivetype("");
				hasSpeedDrive = false;
			} else
			{
				hasSpeedDrive = true;
			}
			
		}
	}

	protected void deinitializeUI()
	{
		removeAllListener();
	}

	protected void initializeAllgroup(PortPin portn)
	{
		// Input-only hides the out radio and the output-1 check, output-only hides the in radio,
		// and any other value hides neither.
		if( "I".equals(portn.getPinInputOutpute()) )
		{
			rdoOutAll.setVisible(false);
			chkOut1All.setVisible(false);
		} else if( "O".equals(portn.getPinInputOutpute()) )
		{
			rdoInAll.setVisible(false);
		}

		if( FALSE.equals(portn.getPullupRegistor()) )
		{
			chkPullUpAll.setVisible(false);
		}

		// Hiding the output combo also stops setOpenDrainSelection from pushing a value; the
		// P-channel test is reached only when N-channel is not false.
		if( FALSE.equals(portn.getNchOpenDrain()) )
		{
			cmbOutAll.setVisible(false);
		} else if( FALSE.equals(portn.getPchOpenDrain()) )
		{
			hasPChanel = false;
		}

		if( FALSE.equals(portn.getHighDrive()) )
		{
			cmbHighDriveAll.setVisible(false);
		}
	}

	protected void addChildGui()
	{
		for (int i = 0; i < portninfor.size(); i++)
		{
			PortPin tempmap = portninfor.get(i);
			// Item keys use the third character of the pin name, so P05 gives PORTx5_Item; a pin
			// name shorter than three characters throws StringIndexOutOfBoundsException.
			String portitem =
					"PORTx" + tempmap.getpinname().charAt(2)
							+ "_Item";

			if( this.getAllocatable().containsChild(portitem) )
			{
				Allocatable child = getAllocatable().getChild(portitem);
				if( child instanceof PortItem2 )
				{
					PortItem2 tmpitem = (PortItem2)child;
					// Pin info is set before the composite is created, and this panel is the
					// parent, so groupAllitemsRefresh can find the item among its children.
					tmpitem.setPinInfo(tempmap);
					ICompositeSource guiSource =
							child
									.getAdapter(ICompositeSource.class);
					guiSource.createComposite(this, 0);
				}
			}
		}
	}

	protected void groupAllitemsRefresh()
	{
		// Only direct children of type PortItem2Composite are updated; the wrapper composite
		// holding the group is skipped.
		Control[] controls = this.getChildren();
		for (Control control : controls)
		{
			if( control instanceof PortItem2Composite )
			{
				PortItem2Composite tempitem = (PortItem2Composite)control;

				// The radios map to Unuse, In or Out; if neither unused nor in is selected, the
				// item gets Out.
				if( rdoUnusedAll.getSelection() )
				{
					tempitem.setoptUseStatus("Unuse");

				} else if( rdoInAll.getSelection() )
				{
					tempitem.setoptUseStatus("In");

				} else
				{
					tempitem.setoptUseStatus("Out");
				}

				setCheckSelection(tempitem);
				setCmbSelection(tempitem);
			}
		}
	}

	protected class Selectionlistener extends SelectionAdapter
	{

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			super.widgetSelected(e);			

			// Group values reach the items only while apply-all is checked, but the socket string
			// is rewritten for every pin on each change.
			if( chkApplyall.getSelection() )
			{

				groupAllitemsRefresh();

			}

			for (int i = 0; i < portninfor.size(); i++)
			{
				setPortSocketValue(i);
			}
		}
	}

	protected void setCheckSelection(PortItem2Composite tempitem)
	{
		// Each check is pushed as either Use or Unuse, even when that check is hidden.
		if( chkPullUpAll.getSelection() )
		{

			tempitem.setoptPullup("PullupUse");

		} else
		{
			tempitem.setoptPullup("PullupUnuse");
		}

		if( chkOut1All.getSelection() )
		{

			tempitem.setoptOutput1("Output1Use");

		}else{
		    tempitem.setoptOutput1("Output1Unuse");
		}
	}

	protected void setCmbSelection(PortItem2Composite tempitem)
	{
		setOpenDrainSelection(tempitem);

		setHighDriveSelection(tempitem);

	}

	private void setOpenDrainSelection(PortItem2Composite tempitem)
	{
		int index = cmbOutAll.getSelectionIndex();

		// getVisible reports the combo's own flag as set by initializeAllgroup. Index 2 is passed
		// on only when hasPChanel holds; otherwise, or with no selection (-1), the item keeps its
		// current value.
		if( cmbOutAll.getVisible() )
		{
			if( index == INDEX0 )
			{

				tempitem.setoptOpendrain("CMOS");

			} else if( index == INDEX1 )
			{
				tempitem.setoptOpendrain("NChanel");

			} else if( index == INDEX2 && hasPChanel )
			{
				tempitem.setoptOpendrain("PChanel");

			}
		}
	}

	protected void setHighDriveSelection(PortItem2Composite tempitem)
	{
		int indexHighDrive = cmbHighDriveAll.getSelectionIndex();
		// With three items, indices 0, 1 and 2 map to Normal, Out and Hispeed, and any other index
		// leaves the item unchanged.
		if( cmbHighDriveAll.getVisible() )
		{
			// The HighDrive has three options.
			if( cmbHighDriveAll.getItems().length == HIGHDRIVELENGTH_THREE )
			{
				if( indexHighDrive == HIGHDRIVEINDEX_ZERO )
				{

					tempitem.setoptHighdrive("HighdriveNormal");

				} else if( indexHighDrive == HIGHDRIVEINDEX_ONE )
				{
					tempitem.setoptHighdrive("HighdriveOut");

				} else if( indexHighDrive == HIGHDRIVEINDEX_TWO )
				{
					tempitem.setoptHighdrive("HighdriveHispeed");

				}

			}
			// The HighDrive has two options.
			else if( cmbHighDriveAll.getItems().length == HIGHDRIVELENGTH_TWO
					&& hasSpeedDrive )
			{
				// In the two-item case, index 0 means Out and anything else, including -1 for no
				// selection, means Hispeed.
				if( indexHighDrive == HIGHDRIVEINDEX_ZERO )
				{
					tempitem.setoptHighdrive("HighdriveOut");

				} else
				{
					tempitem.setoptHighdrive("HighdriveHispeed");
				}
			} // Otherwise only normal or output drive.
			else
			{
				// Fallback for other item counts, or for two items without speed drive: index 0 is
				// Normal and anything else is Out.
				if( indexHighDrive == HIGHDRIVEINDEX_ZERO )
				{

					tempitem.setoptHighdrive("HighdriveNormal");

				} else
				{
					tempitem.setoptHighdrive("HighdriveOut");
				}
			}
		}
	}

	protected void setPortSocketValue(int i)
	{
		// Entries are the pin name followed by _I; or _O;, and both are removed first, so the
		// result holds at most one entry for this pin.
		String socketValue =
				(String)portPage.getPortSocket().getValue();
		socketValue =
				socketValue
						.replace(portninfor.get(i).getpinname() + "_I;", "");
		socketValue =
				socketValue
						.replace(portninfor.get(i).getpinname() + "_O;", "");

		// While the port is enabled, In or Out appends a fresh entry; Unused, or a disabled port,
		// leaves the pin with none. For example, P04_I;P05_O; with pin P05 and In selected becomes
		// P04_I;P05_I;.
		if( optPortnEnable.isActive("Enable") )
		{
			if( rdoInAll.getSelection() )
			{
				socketValue =
						socketValue + portninfor.get(i).getpinname() + "_I;";

			} else if( rdoOutAll.getSelection() )
			{
				socketValue =
						socketValue + portninfor.get(i).getpinname() + "_O;";
			}
		}

		portPage.getPortSocket().setValue(socketValue);
	}
}
