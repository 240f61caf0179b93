/*
 * Holds the setting IDs, option and value keys, resource paths and display tokens used by the ELC
 * code generator, plus static helpers built on them. One group keeps SWT combos and IOption
 * selections in step: getOptComboItems builds the list of names, the selection-changed methods
 * push the option's choice into a combo, and the selected methods write a combo's text back as an
 * item ID, with empty text meaning VAL_NIL. Another group asks whether an Allocatable or any of
 * its children uses a named peripheral. The rest add items to an option or look up project
 * services through ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.custom.CCombo;

@SuppressWarnings("restriction")
public final class Constants {
	// Error while Instantiation
	private Constants(){throw new IllegalAccessError("Constants class can't be instantiated.");}
	
	public static final String IP1_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1";
	public static final String ELCLINK_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.elclink";
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
	public static final String ADD_PATH = "resource/icons/add.png";
	public static final String DEL_PATH = "resource/icons/delete.png";

	public static final String SRCINF_XML = "resource/EventLinkInfo/RX651/ElcSrcInfo_RX651.xml";
	public static final String DESINF_XML = "resource/EventLinkInfo/RX651/ElcDesInfo_RX651.xml";
	public static final String DESOP_XML = "resource/EventLinkInfo/RX651/ElcDesOperation_RX651.xml";

	public static final String BASEDEV = "RX651";
	//Variables
	public static final String IP = "ELC";
	public static final String ELCLINK = "ELCLINK";
	
	public static final String LINKNUM = "LINKNUM";
	public static final String ELC_TAB = "ELCTAB";
	public static final String PORT_TAB = "PORTTAB";
	public static final boolean TABLELINE_VISIBLE = false; //Enable to see the lines in GUI table for debug.
	
	//Options
	public static final String VAL_ENABLE = "Enable";
	public static final String VAL_DISABLE = "Disable";
	public static final String VAL_NIL = "NIL"; //NIL Selection means nothing to link

	public static final String OPT_SRCCFG = "SrcCfg";
	public static final String OPT_SRCRES = "SrcRes";
	public static final String OPT_SRCEVT = "SrcEvt";

	public static final String OPT_DESCFG = "DesCfg";
	public static final String OPT_DESRES = "DesRes";
	public static final String OPT_DESOP = "DesOp";
	public static final String OPT_DESPIN = "DesPin";

	public static final String OPT_BUFOVR = "BufOvr";
	
	public static final String OPT_PRI = "Priority";
	public static final String VAL_LEVEL0 = "Level0";
	public static final String VAL_LEVEL1 = "Level1";
	public static final String VAL_LEVEL2 = "Level2";
	public static final String VAL_LEVEL3 = "Level3";
	public static final String VAL_LEVEL4 = "Level4";
	public static final String VAL_LEVEL5 = "Level5";
	public static final String VAL_LEVEL6 = "Level6";
	public static final String VAL_LEVEL7 = "Level7";
	public static final String VAL_LEVEL8 = "Level8";
	public static final String VAL_LEVEL9 = "Level9";
	public static final String VAL_LEVEL10 = "Level10";
	public static final String VAL_LEVEL11 = "Level11";
	public static final String VAL_LEVEL12 = "Level12";
	public static final String VAL_LEVEL13 = "Level13";
	public static final String VAL_LEVEL14 = "Level14";
	public static final String VAL_LEVEL15 = "Level15";

	public static final String OPT_TAB = "TabSet";

	public static final String OPT_PORTCFG = "PortCfg";
	public static final String OPT_PORTRES = "PortRes";
	public static final String OPT_PORTEVT = "PortEvt";

	public static final String OPT_DESPORT = "DesPort";
	public static final String OPT_PORTOP = "PortOp";
	
	//Predefined Value
	public static final String VAL_BUFOVR = "PortGrpIn-";
	public static final String PORT_ENLIST = "PORT_ENLIST"; //to list the enable port group

	//Predefined Option value
	public static final String CFG_CLK = "Clocks";
	
	public static final String RES_CGC = "CGC";
	public static final String DES_ELC = "ELC";

	public static final String DES_PORT = "Port";

	public static final String OP_TIMER1 = "Timer1";
	public static final String OP_TIMER2 = "Timer2";

	public static final String OP_AD = "AD";
	public static final String OP_DA = "DA";
	public static final String OP_INT = "Interrupt";
	public static final String OP_CGC = "CGC";

	public static final int PINNUM = 8; // the max number of pin linked to one internal source
		
	public static final String PORT_ID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String OP_PORTGRPOUT = "PortGrpOut";
	public static final String OP_PORTGRPOUT1 = "PortGrpOut1";
	public static final String OP_PORTGRPOUT2 = "PortGrpOut2";	
	public static final String OP_PORTGRPIN = "PortGrpIn";
	public static final String OP_PORTGRPIN1 = "PortGrpIn1";
	public static final String OP_PORTGRPIN2 = "PortGrpIn2";		
	public static final String OP_PORTPIN = "PortPin";
	public static final String OP_PORTPININ = "PortPinIn";
	public static final String OP_PORTPINOUT = "PortPinOut";	
	public static final String OP_PORTPIN0 = "PortPin0";
	public static final String OP_PORTPIN1 = "PortPin1";		
	public static final String OP_PORTPIN2 = "PortPin2";			
	public static final String OP_PORTPIN3 = "PortPin3";	
	// Some predefined settings for display
	public static final String PIN_IN = "_I";
	public static final String PIN_OUT = "_O";
	/**
	 * usedResources also uses this token as the separator when it joins resource names.
	 */
	public static final String COMBINED_CHANNEL = "_"; // The event operation can be assigned to multiple pins

	public static final String OPT_INT1 = "ELSR18"; //interrupt 1
	public static final String OPT_INT2 = "ELSR19"; //interrupt 2
	public static final String OPT_INTL = "ELSR8";	//low power interrupt
	
	public static final String OPT_PRI1 = "PriInt1";
	public static final String OPT_PRI2 = "PriInt2";
	public static final String OPT_PRIL = "PriIntL";
	public static final String REG_NIL = "-";
	
	public static final String TAG_DIS = "DIS";
	public static final String TAG_EN = "EN";
	
	public static final String ICLK = "ICLK";
	public static final String PCLK = "PCLK";
	public static final String INTL_PRI = "INTL_PRI";
	public static final String INTL_ID = "ELSR8I";
	public static final String INTL_VECT = "INTL_VECT";
	public static final String INTL_NAME = "INTL_NAME";
	
	//PDBF1_Mask shows which channel supported PDBF mode in low power mode
	public static final String PDBF1_MASK = "PDBF1_MASK";
	//PDBF2_Mask shows which channel not supported "Single" operation in low power mode
	public static final String PDBF2_MASK = "PDBF2_MASK";

	//Get all possible combo items
	public static void getOptComboItems(IOption opt, List<String> cmbItems, String[] optValues){
		// The list is cleared first, so a caller can reuse one list. Names come out in optValues
		// order, not the option's own order, and IDs the option lacks are skipped: for optValues
		// {"A","B","C"} with no item "B", the list holds the names of A and C.
		cmbItems.clear();
		
		for (int i = 0; i < optValues.length; i ++){
			if (opt.getItem(optValues[i]) != null)
				cmbItems.add(opt.getItem(optValues[i]).getName());
		}
	}

	public static void optSelectionChanged(IOption opt, CCombo cmb){
		String selectName;
		
		// A NIL selection is shown as select(-1), meaning no entry is chosen. Any other selection
		// is matched by display name, not by ID.
		if (opt.isActive(VAL_NIL))
			cmb.select(-1);
		else{
			selectName = opt.getSelection().getName();
			cmb.select(cmb.indexOf(selectName));
		}
	}	

	public static void optComboSelectionChanged(IOption opt, TableCombo cmb){
		String selectName;
		
		// Same logic as optSelectionChanged, for a TableCombo.
		if (opt.isActive(VAL_NIL))
			cmb.select(-1);
		else{
			selectName = opt.getSelection().getName();
			cmb.select(cmb.indexOf(selectName));
		}
	}
	
	//cmb is CCombo
	public static void cmbSelected(CCombo cmb, IOption opt, List<String> itemIds){
		String itemName;
		// The combo is matched by display text, and empty text maps to VAL_NIL. The first ID in
		// itemIds whose item name equals the text wins, so items with the same name resolve to the
		// earliest ID. If no name matches, the option keeps its previous selection.
		String selectName = cmb.getText();
		
		if (selectName.isEmpty())
			opt.setSelection(VAL_NIL); 
		else 
		{
			for (String itemId : itemIds)
			{
				itemName = opt.getItem(itemId).getName();
				if ( selectName.equals(itemName) )
				{
					opt.setSelection(itemId);
					break;
				}
			
			}
		}
		
	}

	public static void tblCmbSelected(TableCombo cmb, IOption opt, List<String> itemIds){
		String itemName;
		String selectName = cmb.getText();
		IItem item;
		
		if (selectName.isEmpty())
			opt.setSelection(VAL_NIL); 
		else{
			for (String itemId : itemIds)
			{
				item = opt.getItem(itemId);
				itemName = item.getName();
				// Unlike cmbSelected, only enabled items can be picked. A disabled item whose name
				// matches is passed over and the search goes on.
				if ( item.getEnabled() && selectName.equals(itemName) ) {
					opt.setSelection(itemId);
					break;
				}
			}
		}
		
	}
	//Hide all the related options
	
	public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
		// One property instance is shared by every option registered in this call.
		OptionRelocateProperty property = new OptionRelocateProperty();
		property.setHiden(true); // Hide
		Option opt;

		for (String optId: optionIds) {
			opt = optionSource.getOption(optId);
			// IDs that the source does not know are skipped.
			if(opt != null)
				opt.registerAdapter(OptionRelocateProperty.class, property);
		}

	}
	
	public static IComponentServiceEntry getServiceEntry(final ISMCProject project) {
	    // The anonymous ServiceReader supplies the lookup in operation(), and the value from run()
	    // is returned as it is.
	    ServiceReader<IComponentService,IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService,IComponentServiceEntry>(IComponentService.class) {
            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
        };
        return getServiceEntry.run();

    }

	public static void addOptItem(IOption opt, String itemId, String itemName){
		//add the extracted item to the option
		StaticItem linkSrc;
		// A new ID gets an enabled StaticItem. An existing ID is re-enabled and renamed in place,
		// so repeated calls never add a second item with the same ID. Adding requires opt to be an
		// Option, because of the cast.
		if(! opt.containsItem(itemId) ) {
			linkSrc = new StaticItem();
			linkSrc.setEnabled(true);
			linkSrc.setId(itemId);
			linkSrc.setName(itemName);
			((Option)opt).addValue(linkSrc);
		}
		else{
			opt.getItem(itemId).setEnabled(true);
			opt.getItem(itemId).setName(itemName);
		}			
	}
	
	/**
	 * Compares ignoring case first, then breaks ties with case-sensitive compareTo, so strings
	 * that differ only in case still get a fixed order. Example: "b" and "C" give b before C (b <
	 * c), where plain compareTo would put "C" first. "abc" and "ABC" tie at first, and then "ABC"
	 * comes first because 'A' (65) is less than 'a' (97).
	 */
	public static final Comparator<String> stringComparator = (String str1, String str2) -> {
        int x = String.CASE_INSENSITIVE_ORDER.compare(str1, str2);
        if (x == 0) {
            x = str1.compareTo(str2);
        }
        return x;
    };
	
    public static final boolean excludedComponent(Allocatable allocator){
    	// Matches on the component ID suffix ".motor". contains treats such allocators as using no
    	// resource.
    	return allocator.getAllocator().getComponent().getId().endsWith(".motor");
	}
	
	//Determine whether the object uses any resource in the resource list
	public static boolean contains(final List<String> list, final Allocatable allocator) {
		// A null or excluded allocator, or an empty list, gives false. Otherwise the scan stops at
		// the first resource in use.
		if (allocator == null || excludedComponent(allocator))
			return false;

		for (String resource: list) {
			if (resourceUsed(allocator, resource))
				return true;
		}
		return false;
	}
	
	//Determine whether the object uses the resource

	public static boolean resourceUsed(final Allocatable allocator, final String resource) {
		
		String peripheralId = resource;
		
		// "Port" is looked up under the peripheral ID "GPIO". Every other name is used as it is.
		if (resource.equals("Port"))
			peripheralId = "GPIO";
			
		//Check the resources of the object itself
		IAllocatablePeripheralSource periSrc = allocator.getAdapter(IAllocatablePeripheralSource.class);

		// If the allocator has the peripheral itself, its effective flag is the answer, even when
		// false, and the children are not consulted.
		if (periSrc.getPeripheral(peripheralId) != null)
			return periSrc.getPeripheral(peripheralId).getEffective();

		//Check children
		IAllocatablePeripheralSource childSrc;
		// Children are checked in order. The first child that has the peripheral decides, whether
		// or not it is effective, and later children are ignored.
		for (Allocatable child : allocator.getChildren()) {
			childSrc = child.getAdapter(IAllocatablePeripheralSource.class);
			if (childSrc.getPeripheral(peripheralId) != null)
				return childSrc.getPeripheral(peripheralId).getEffective();
		}

		return false;

	}	
	
	//Return all the resources used by the object in string format

	public static String usedResources(final Allocatable allocator, final List<String> allElcSources) {
		StringBuilder resources = new StringBuilder();
		// Each used source is appended with a leading "_", and the first one is then dropped. For
		// sources [CMT0, Port, TMR1] where CMT0 and TMR1 are used, the builder holds "_CMT0_TMR1"
		// and the result is "CMT0_TMR1". If none are used, the result is empty. Unlike contains,
		// this does not skip ".motor" components.
		for (String source: allElcSources ) {
			if (resourceUsed(allocator, source)) {
				resources.append(Constants.COMBINED_CHANNEL + source);
			}
		}
		String result = resources.toString();
		// replaceFirst takes a regex, and "_" has no special meaning in one, so only the leading
		// separator is removed.
		if (result.startsWith(Constants.COMBINED_CHANNEL))
			result = result.replaceFirst(Constants.COMBINED_CHANNEL, "");
		
		return result;
	}

    public static IPlatform getPlatform(final Object object) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                // object must be an ISMCProject, or the cast throws ClassCastException.
                return service.getServiceEntry((ISMCProject) object).getPlatform();
            }
        };
        return getPlatform.run();
    }
}
