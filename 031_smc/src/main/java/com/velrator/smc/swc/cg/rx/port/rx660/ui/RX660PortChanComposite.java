/*
 * Builds the SWT panel for one RX660 port channel, with an "apply to all" group of controls and
 * one item composite per pin. initializeOption binds the channel options. It also looks up the
 * sibling "PORTn_Check" checkbox on the parent port page to get its PortnEnable option, and takes
 * the pin list from the channel. addChildGui and setPortSocketValue rely on the page and pin list
 * that initializeOption stores. groupAllitemsRefresh copies the group's current selections into
 * every child item composite. setPortSocketValue rewrites one pin's entry in the page's port
 * socket string.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.swc.cg.rx.port.rx660.RX660Port;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortChan;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortItem;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortChan2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class RX660PortChanComposite extends PortChan2Composite {

	// Layout parameter start
	private static final int GL_HORIZON = 15;
	private static final int MARGIN_HEIGHT = 3;
	private static final int HORIZON_1 = 1;
	private static final int HORIZON_8 = 8;
	private static final int VERTICAL_1 = 1;
	private static final int COLUMNS_NUM_1 = 1;
	private static final int COLUMNS_NUM_8 = 8;
	private static final int HIGHDRIVELENGTH_THREE = 3;
	private static final int HIGHDRIVELENGTH_TWO = 2;
	private static final int HIGHDRIVEINDEX_ZERO = 0;
	private static final int HIGHDRIVEINDEX_ONE = 1;
	private static final int HIGHDRIVEINDEX_TWO = 2;

	/**
	 * Parent port page, set in initializeOption, whose port socket string setPortSocketValue
	 * edits.
	 */
	protected RX660Port rx660portPage;
	
	public RX660PortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

    @Override
	protected void createGroupAll(Composite composite) {

		// Single-column wrapper with a 3-pixel vertical margin that holds the group and stretches
		// horizontally.
		Composite compositegroupAll = new Composite(composite, SWT.NONE);
		GridLayout glcompositegroupAll = new GridLayout(HORIZON_1, false);
		glcompositegroupAll.marginHeight = MARGIN_HEIGHT;
		compositegroupAll.setLayout(glcompositegroupAll);
		compositegroupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, HORIZON_1, VERTICAL_1));

		groupAll = new Group(compositegroupAll, SWT.NONE);
		groupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, HORIZON_1, VERTICAL_1));
		// Eight columns so chkApplyall, spanning COLUMNS_NUM_8, fills the first row and the seven
		// controls after it share the second row.
		GridLayout glgroupAll = new GridLayout(HORIZON_8, false);
		glgroupAll.horizontalSpacing = GL_HORIZON; //Set horizontal spancing
		groupAll.setLayout(glgroupAll);

		chkApplyall = new Button(groupAll, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, COLUMNS_NUM_8, VERTICAL_1));
		chkApplyall.setSelection(false);
		chkApplyall.setText(Messages.PortChanComposite_ApplyAll);

		// The three radios share groupAll, so SWT keeps them mutually exclusive. Unused is the
		// default, and every "all" control starts disabled.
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
		cmbOutAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, COLUMNS_NUM_1, VERTICAL_1));
		// Item order matters: setOpenDrainSelection maps index 0, 1 and 2 to CMOS, NChanel and
		// PChanel.
		cmbOutAll.setItems(new String[] {Messages.Port_CMOS, Messages.Port_NChan, Messages.Port_PChan});
		cmbOutAll.select(0);

		chkOut1All = new Button(groupAll, SWT.CHECK);
		chkOut1All.setEnabled(false);
		chkOut1All.setText(Messages.Port_Out1);

		cmbHighDriveAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbHighDriveAll.setEnabled(false);
		cmbHighDriveAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, COLUMNS_NUM_1, VERTICAL_1));
		// Only two items are set here, so setHighDriveSelection maps index 0 to HighdriveNormal
		// and any other index to HighdriveOut.
		cmbHighDriveAll.setItems(new String[] {Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut});
		cmbHighDriveAll.select(0);
	}

    protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optApplyAll = options.getOption("ApplyAll");
		optUseStatusAll = options.getOption("UseStatusAll");
		optPullupAll = options.getOption("PullupAll");
		optOpendrainAll = options.getOption("OpendrainAll");
		optOutput1All = options.getOption("Output1All");
		optHighdriveAll = options.getOption("HighdriveSelectAll");

		// Both casts require the allocatable to be an RX660PortChan under an RX660Port, otherwise
		// a ClassCastException is thrown.
		rx660portPage = (RX660Port)getAllocatable().getParent();
		RX660PortChan portChan = (RX660PortChan)getAllocatable();
		String portnChan = portChan.getChannel(ChannelLevel.Level1);
		// The key is built from the Level1 channel, so channel "3" looks up "PORT3_Check".
		RX660PortnCheckbox portn = (RX660PortnCheckbox)rx660portPage.getChild("PORT" + portnChan + "_Check");
		IAllocatableOptionSource optionsportn = portn
				.getAdapter(IAllocatableOptionSource.class);

		optPortnEnable = optionsportn.getOption("PortnEnable");
		Allocatable portchanAllocatable = getAllocatable();
		if(portchanAllocatable instanceof RX660PortChan) {
			RX660PortChan chan = (RX660PortChan)portchanAllocatable;
			// The cast requires getPortnInfo to return an ArrayList at runtime.
			portninfor = (ArrayList<PortPin>) chan.getPortnInfo();
		}
	}
	protected void addChildGui() {
		for(int i = 0;i < portninfor.size();i++) {
			PortPin tempmap = portninfor.get(i); 
		    // The item key uses the pin name's third character, so "P35" gives "PORTx5_Item". A
		    // name shorter than three characters throws StringIndexOutOfBoundsException.
		    String portitem = "PORTx" + tempmap.getpinname().charAt(2) + "_Item";
			// Add portpin and create GUI 
			if(this.getAllocatable().containsChild(portitem)) { 
				Allocatable child = this.getAllocatable().getChild(portitem);
				if (child instanceof RX660PortItem) {
					RX660PortItem tmpitem = (RX660PortItem) child;
					// Pin info is attached before the composite is created, and `this` is the
					// parent, so the new item composite becomes a child that groupAllitemsRefresh
					// will find.
					tmpitem.setPinInfo(tempmap);
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
	 		        guiSource.createComposite(this, SWT.NONE);
				}
	 			
	 		}
		}
	}
	protected void groupAllitemsRefresh() {
		// Only direct children that are RX660PortItemComposite are updated; the group wrapper and
		// other controls are skipped.
		Control[] controls = this.getChildren();
		for (Control control : controls) {
			if (control instanceof RX660PortItemComposite) {
				RX660PortItemComposite tempitem = (RX660PortItemComposite) control;
				// When neither Unused nor In is selected, Out is assumed.
				if (rdoUnusedAll.getSelection()) {
					tempitem.setoptUseStatus("Unuse");
				} else {
					if (rdoInAll.getSelection()) {
						tempitem.setoptUseStatus("In");
					} else {
						tempitem.setoptUseStatus("Out");
					}
				}
				setCheckSelection(tempitem);
				setCmbSelection(tempitem);
			}
		}
	}
	/**
	 * Each check box maps to a Use/Unuse option value pair.
	 */
	protected void setCheckSelection(RX660PortItemComposite tempitem) {
		if (chkPullUpAll.getSelection()) {
			tempitem.setoptPullup("PullupUse");
		} else {
			tempitem.setoptPullup("PullupUnuse");
		}
		if (chkOut1All.getSelection()) {
			tempitem.setoptOutput1("Output1Use");
		} else {
			tempitem.setoptOutput1("Output1Unuse");
		}
	}
	protected void setCmbSelection(RX660PortItemComposite tempitem) {
		//Set the selection of cmbOUT
		setOpenDrainSelection(tempitem);
		
		//Set the selection of cmbHighDrive
		setHighDriveSelection(tempitem);
	}
	private void setOpenDrainSelection(RX660PortItemComposite tempitem) {
		// The index is read even when the combo is hidden, but a hidden combo leaves the item
		// unchanged. Index 2 applies only when hasPChanel is set, and -1 (no selection) changes
		// nothing.
		int index = cmbOutAll.getSelectionIndex();
		if (cmbOutAll.getVisible()) {
			if (index == HIGHDRIVEINDEX_ZERO) {
				tempitem.setoptOpendrain("CMOS");
			} else if (index == HIGHDRIVEINDEX_ONE) {
				tempitem.setoptOpendrain("NChanel");
			} else if(index == HIGHDRIVEINDEX_TWO&&hasPChanel) {
				tempitem.setoptOpendrain("PChanel");
			}
		}
	}

	private void setHighDriveSelection(RX660PortItemComposite tempitem) {
		int indexHighDrive = cmbHighDriveAll.getSelectionIndex();
		if (cmbHighDriveAll.getVisible()) {
			// With three items, indexes 0, 1 and 2 map to normal, out and high-speed; any other
			// index leaves the item unchanged.
			if (cmbHighDriveAll.getItems().length == HIGHDRIVELENGTH_THREE) {
				if (indexHighDrive == HIGHDRIVEINDEX_ZERO) {
					tempitem.setoptHighdrive("HighdriveNormal");
				} else if (indexHighDrive == HIGHDRIVEINDEX_ONE) {
					tempitem.setoptHighdrive("HighdriveOut");
				} else if (indexHighDrive == HIGHDRIVEINDEX_TWO) {
					tempitem.setoptHighdrive("HighdriveHispeed");
				}
			} else if (cmbHighDriveAll.getItems().length == HIGHDRIVELENGTH_TWO&&!hasSpeedDrive) {
				if (indexHighDrive == HIGHDRIVEINDEX_ZERO) {
					tempitem.setoptHighdrive("HighdriveNormal");
				} else {
					tempitem.setoptHighdrive("HighdriveOut");
				}
			} else {
				if (indexHighDrive == HIGHDRIVEINDEX_ZERO) {
					tempitem.setoptHighdrive("HighdriveNormal");
				} else {
					tempitem.setoptHighdrive("HighdriveOut");
				}
			}
		}
	}

	/**
	 * The socket value is a list of "<pin>_I;" or "<pin>_O;" entries. Both entries for pin i are
	 * removed first, then one is appended only when the port is enabled and In or Out is selected.
	 * For example, with pin "P35", "P34_I;P35_O;" becomes "P34_I;" and, with In selected, ends as
	 * "P34_I;P35_I;". Selecting Unused leaves the pin's entry removed.
	 */
	protected void setPortSocketValue(int i){
		String socketValue = (String)rx660portPage.getPortSocket().getValue();
		socketValue = socketValue.replace(portninfor.get(i).getpinname()+"_I;","");
		socketValue = socketValue.replace(portninfor.get(i).getpinname()+"_O;","");
		if(optPortnEnable.isActive("Enable")) {
			if(rdoInAll.getSelection()) {
				socketValue = socketValue + portninfor.get(i).getpinname()+"_I;";
			} else if(rdoOutAll.getSelection()) {
				socketValue = socketValue + portninfor.get(i).getpinname()+"_O;";
			}
		}
		rx660portPage.getPortSocket().setValue(socketValue);
	}
}
