/*
 * Builds the RX651 DTC settings panel on top of the RX64M one and checks the DTC vector base
 * address against one address range, or two when the platform RAM size is above 0x100. When the
 * base-address option item changes, the listener validates the text field, shows or clears the
 * error decoration and sends a message. If the value is valid, it writes an 8-digit hex value to
 * the "dtcBaseAddress" tag and sets validBaseAddressChange. updateActualAddress derives
 * "dtcActAddress" from that base plus 4 bytes per vector. Each non-first tab is rebuilt from its
 * matching "DTC_Item" child allocatable, and the selected tab survives through the "dtcUseTab"
 * preference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.TextErrorType;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX651DTCComposite extends RX64MDTCComposite {
	// second base address range, used when RAM is larger than 256
	private int baseAddressMin2 = 0x800000;
	private int baseAddressMax2 = 0x85FFFF;

	private TxtDtcBaseAddressMouseListenerfor651 txtDtcBaseAddressMouseListenerfor651 = new TxtDtcBaseAddressMouseListenerfor651();
	/**
	 * Kept as fields so that deinitializeOption removes the same listener instance that
	 * initializeOptionPart added.
	 */
	private ItemBaseAddressValueInputListenerfor651 itemBaseAddressValueInputListenerfor651 = new ItemBaseAddressValueInputListenerfor651();

	/**
	 * The first range's maximum is 0x3FFFF for any ramSize. Above 0x100 the second range is also
	 * written as 0x800000 to 0x85FFFF. The first range's minimum comes from the superclass.
	 */
	public RX651DTCComposite(Composite parent,int style, int ramSize) {
		super(parent, style);

		if(ramSize <= 0x100){
			setBaseAddressMax(0x3FFFF);
		}else{
			setBaseAddressMax(0x3FFFF);
			setBaseAddressMin2(0x800000);
			setBaseAddressMax2(0x85FFFF);
		}
	}


	protected void setBaseAddressMin2(int baseAddressMin2) {
		this.baseAddressMin2 = baseAddressMin2;
	}

	protected void setBaseAddressMax2(int baseAddressMax2) {
		this.baseAddressMax2 = baseAddressMax2;
	}

	@Override
	protected void initializeUIPart1() {
		// Double-clicking the vector base field reports the allowed range or ranges; it changes no
		// value.
		txtDtcVectorBase.addMouseListener(txtDtcBaseAddressMouseListenerfor651);
	}

	@Override
	protected void initializeOptionPart() {
		// Runs the validation once, with no event, so the field, error state and tag match the
		// stored value before any edit. The listener never reads the event.
		itemBaseAddressValueInputListenerfor651.inputChanged(null);
		itemBaseAddressValue.addInputListener(itemBaseAddressValueInputListenerfor651);
	}

	@Override
	protected void deinitializeOption() {
		deinitializeOptionPart();
		// The listener must be removed here, or a disposed panel would keep reacting to input on
		// the shared option item.
		itemBaseAddressValue.removeInputListener(itemBaseAddressValueInputListenerfor651);
	}

	protected class TxtDtcBaseAddressMouseListenerfor651 extends MouseAdapter {
		public void mouseDoubleClick(MouseEvent e) {
            IPlatform platform = getPlatform();
        	int ramSize = platform.getRamSize();

            // The RAM size is read from the platform at click time, not taken from the constructor
            // argument.
            if(ramSize > 0x100){
		 		String[] parameters = { getHexOutput(baseAddressMin),
		 							getHexOutput(baseAddressMax),
		 							getHexOutput(baseAddressMin2),
		 							getHexOutput(baseAddressMax2) };
		 		// Each placeholder in the message template is replaced by the matching bound, for
		 		// example "xxxx2" by "0x00800000".
		 		String message = "W04010001: " + Messages.DTCMultipleInputValueRange2.replace("xxxx1", parameters[0]).replace("yyyy1", parameters[1]).replace("xxxx2", parameters[2]).replace("yyyy2", parameters[3]);
		 		messageService.sendMessage(message);
            }else{
            	String[] parameters = { getHexOutput(baseAddressMin),
							getHexOutput(baseAddressMax) };

            	String message = "W04010001: " + Messages.DTCInputValueRange.replace("xxxx", parameters[0]).replace("yyyy", parameters[1]);

        		messageService.sendMessage(message);
            }
		 }
    }


	/**
	 * Pads the upper-case hex digits to 8 with zeros from a "%0Nd" field and adds "0x". For
	 * example, 0x3FFFF gives "3FFFF", so the format is "0x%03d%s" and the result is "0x0003FFFF".
	 */
	private String getHexOutput(Integer value) {
		String hex = Integer.toHexString(value).toUpperCase(Locale.ENGLISH);
		String format = "0x%0" + (8 - hex.length()) + "d%s";
		return String.format(Locale.ENGLISH,format, 0, hex);
	}


	@Override
	public String getHexOutput(Long value, boolean hasPrefix) {
		String hex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);
		String format = "";
		if (hasPrefix) {
			format = "0x";
		}
		if (8 == hex.length()) {
			format = format + "%s";
			return String.format(Locale.ENGLISH,format, hex);
		} else {
			format = format + "%0" + (8 - hex.length()) + "d%s";
			return String.format(Locale.ENGLISH,format, 0, hex);
		}
	}

	@Override
	public Integer getActiveSourceIndexByItemId(String itemId){
		Integer result = null;
		Allocatable temp = getAllocatable();
		if(temp instanceof AbstractDTC){
			AbstractDTC tempDTC = (AbstractDTC)temp;
			result = tempDTC.getActSourceIndexById(itemId);
		}
		return result;
	}


	@Override
	protected void refreshTagValue(String value,String tagId) {
		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag(tagId);
		tag.setValue(value);
	}

	@Override
	public String getVectNumberOfInterrupt(String intName) {
		String result = null;
		Allocatable temp = getAllocatable();
		if(temp instanceof AbstractDTC){
			AbstractDTC tempDTC = (AbstractDTC)temp;
			result = tempDTC.getVectNumberOfInterrupt(intName);
		}
		return result;
	}

	@Override
	public void updateActualAddress(int vecNum) {
		try {
			String hex = itemBaseAddressValue.getInput().trim();
			long output = 0;
			// Input with a 0x prefix goes through Long.decode; anything else is parsed as decimal.
			// Text that fails to parse, such as "3FC00", leaves the "dtcActAddress" tag unchanged.
			if (hex.startsWith("0x") || hex.startsWith("0X")) {
				output = Long.decode(hex) + 4*vecNum;
			} else {
				output = Long.parseLong(hex) + 4*vecNum;
			}
			String addressValue = String.format(Locale.ENGLISH,"%08X", output);
			refreshTagValue(addressValue,"dtcActAddress");
		} catch (NumberFormatException e) {
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();

		//When change tab,save the select tab to preference.
		int dtcUseTab = tabFolder.getSelectionIndex();
		// Saves only the selected tab index; setPreference reads the same key back.
		preference.putInteger("dtcUseTab", dtcUseTab);
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference){
		int gtadtrTab = preference.getInteger("dtcUseTab");
		// Selecting the tab alone does not build its page, so the page is rebuilt right after.
		tabFolder.setSelection(gtadtrTab);
		refreshTabFolderBasicUI();
	}

	@Override
	public void refreshTabFolderBasicUI() {
		// Tab 0 is not a DTC item tab and keeps its own control, so nothing is rebuilt for it.
		if(tabFolder.getSelectionIndex() == 0) {
			return;
		}
		if(tabItemUI != null){
			// Only the most recently built item page is disposed before a new one is created for
			// the current selection.
			tabItemUI.dispose();
		}
		createDTCItemTabComosite(tabFolder.getSelectionIndex());
		tabFolder.redraw();
	}

	/**
	 * Tab n shows DTC item n-1. For example, selecting tab 3 builds its page from the child
	 * "DTC_Item2". The page is drawn only if that child's composite source is a
	 * DTCItemCompositeSource.
	 */
	private void createDTCItemTabComosite(int selectionIndex) {
		// Get current selectTab.
		TabItem selectedTab = tabFolder.getItem(selectionIndex);

		// Get current selectTab text.
		String tabName = selectedTab.getText();

		// Get DTCItem Index corresponding to current selectTab.
		int tabIndex = selectionIndex - 1;

		// Create TabCompsite and save it as control of current selectTab.
		tabItemUI = new Composite(tabFolder, SWT.NONE);

		// The map keeps the first composite created for each tab name; later rebuilds of that tab
		// do not replace the entry.
		if(!dTCItemCompControls.containsKey(tabName)) {
			dTCItemCompControls.put(tabName, tabItemUI);
		}

		// Layout.
		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tabItemUI.setLayout(glComPORTn);

		// Create UI part.
		Allocatable child =getAllocatable().getChild("DTC_Item"+tabIndex);
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		if(guiSource instanceof DTCItemCompositeSource){
			((DTCItemCompositeSource)guiSource).createComposite(tabItemUI, SWT.NONE);
		}

		// Attaching the new composite as the tab's control is what makes it appear in the selected
		// tab.
		selectedTab.setControl(tabItemUI);
	}

	private class ItemBaseAddressValueInputListenerfor651 implements IItemInputListener {
		@Override
		public void inputChanged(ItemInputEvent event) {
			IPlatform platform = getPlatform();
			int ramSize = platform.getRamSize();
			TextErrorType error = null;
			// An empty field is first filled from the option item's current input, so the
			// validation below has a value to check.
			if(txtDtcVectorBase.getText().isEmpty()){
				txtDtcVectorBase.setText(itemBaseAddressValue.getInput());
			}
			// With RAM above 0x100, a value may fall in either range; otherwise only the first
			// range is accepted.
			if(ramSize > 0x100){
				error = refreshInputRefvalue2(txtDtcVectorBase,txtDtcVectorBaseErr,baseAddressMin,baseAddressMax,baseAddressMin2,baseAddressMax2);
			}else {
				error = refreshInputRefvalue(txtDtcVectorBase,txtDtcVectorBaseErr,baseAddressMin,baseAddressMax);
			}
			// validBaseAddressChange becomes true only after the tag has been written with the
			// formatted address.
			if (error == TextErrorType.NOERROR) {
				String output = getHexOutputFromTxt(txtDtcVectorBase);
				if(output == null) return;
				refreshTagValue(output,"dtcBaseAddress");
				validBaseAddressChange = true;
			}else{
				validBaseAddressChange = false;
			}
		}

		/**
		 * A value is accepted only if it lies in either inclusive range and is a multiple of 1024.
		 * For example, 0x3FC00 (261120 = 255 × 1024) passes, while 0x3FC01 fails as NOTINRANGE.
		 * Text that cannot be parsed yields NOTINT.
		 */
		private TextErrorType refreshInputRefvalue2(Text txt,MyControlDecoration elabel,int min1,int max1,int min2,int max2){
			String massge = getHexOutput(min1)+" ~ "+getHexOutput(max1)+", "+  getHexOutput(min2)+" ~ "+getHexOutput(max2);
			TextErrorType result ;
			try {
				String strValue = txt.getText().trim();
				Long value;
				if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
					value = Long.decode(strValue);
				} else {
					value = Long.parseLong(strValue);
				}
				if (((min1 <= value && value <= max1) || (min2 <= value && value <= max2)) && (value % 1024L)==0) {
					// recovery error label off.
					elabel.hide();
					// recovery error text color
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					result = TextErrorType.NOERROR;
				} else {
					// display text field error.
					textErrorDisplay(txt, elabel, getValueRange2(min1,max1,min2,max2),massge);
					result = TextErrorType.NOTINRANGE;
				}
			} catch (NumberFormatException e) {
				// display text field error.
				textErrorDisplay(txt, elabel, IP1DTCConstants.ERRNORNUMBER,massge);
				result = TextErrorType.NOTINT;
			}
			return result;
		}

		/**
		 * Single-range form of the check above, with the same 1024-byte alignment rule and the
		 * same error reporting.
		 */
		private TextErrorType refreshInputRefvalue(Text txt,MyControlDecoration elabel,int min,int max){

			String massge = getHexOutput(min)+" ~ "+getHexOutput(max);
			TextErrorType result ;
			try {
				String strValue = txt.getText().trim();
				Long value;
				if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
					value = Long.decode(strValue);
				} else {
					value = Long.parseLong(strValue);
				}
				if ((min <= value) && (value <= max) && (value % 1024L)==0) {
					// recovery error label off.
					elabel.hide();
					// recovery error text color
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					result = TextErrorType.NOERROR;
				} else {
					// display text field error.
					textErrorDisplay(txt, elabel, getValueRange(min,max),massge);
					result = TextErrorType.NOTINRANGE;
				}
			} catch (NumberFormatException e) {
				// display text field error.
				textErrorDisplay(txt, elabel, IP1DTCConstants.ERRNORNUMBER,massge);
				result = TextErrorType.NOTINT;
			}
			return result;
		}

		/**
		 *
		 * Get INTUPTVALUERANGE
		 */
		private String getValueRange(int min,int max) {
			String strRange;
			// The "xxxx" and "yyyy" placeholders of the range template become the padded hex
			// bounds.
			strRange = IP1DTCConstants.ERRINTUPTVALUERANGE;
			String minInHex = getHexOutput(min);
			String maxInHex = getHexOutput(max);
			strRange = strRange.replace("xxxx", minInHex);
			strRange = strRange.replace("yyyy", maxInHex);
			return strRange;
		}

		/**
		 * Fills the two-range template that the double-click message also uses, so the decoration
		 * and that message show the same bounds.
		 */
		private String getValueRange2(int min1 ,int max1, int min2, int max2) {
			String strRange;
			strRange = Messages.DTCMultipleInputValueRange2;
			String min1InHex = getHexOutput(min1);
			String max1InHex = getHexOutput(max1);
			String min2InHex = getHexOutput(min2);
			String max2InHex = getHexOutput(max2);
			strRange = strRange.replace("xxxx1", min1InHex);
			strRange = strRange.replace("yyyy1", max1InHex);
			strRange = strRange.replace("xxxx2", min2InHex);
			strRange = strRange.replace("yyyy2", max2InHex);
			return strRange;
		}

		/**
		 * Shows the decoration with the given description, turns the text red and sends the
		 * "textE_AddressRange" error. The parameters are the field label and the range text
		 * formatted into the base-value template.
		 */
		private void textErrorDisplay(Text txt, MyControlDecoration elabel, String descript,String param){
			String[] parameters = {Messages.DTCVectorBaseAddress,
					String.format(Locale.ENGLISH,IP1DTCConstants.ERRORBASEVALUERANGE,param)};
			// show error label.
			elabel.show();
			elabel.setDescriptionText(descript);
			// mark text as error.
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			messageService.sendMessage(messageService.getErrorMessage(
					"textE_AddressRange", parameters));
		}

		/**
		 * Returns the value as 8 hex digits without a prefix, or null when the text does not
		 * parse.
		 */
		private String getHexOutputFromTxt(Text txt) {
			try {
				String strValue = txt.getText().trim();
				Long value;
				if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
					value = Long.decode(strValue);
				} else {
					value = Long.parseLong(strValue);
				}
				return getHexOutput(value, false);
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}

}
