/*
 * Dialog that adds or edits one page table entry, gathering a name, a virtual and a physical
 * address, a size in megabytes and attribute choices. Callers first call a setInitInfo overload,
 * which picks add or edit mode and seeds the fields, then open the dialog and read
 * getPageTableEntry after OK. Each text change runs validateInputValue, which parses the fields
 * into the BigInteger state, checks the address range, the size range, overlap with other entries
 * and the 32-bit end, and enables OK only when all pass. Attribute combos write into the shared
 * attribute objects, and calculated attributes are shown read-only from them.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;
import com.velrator.smc.tools.mmu.model.PageTable;
import com.velrator.smc.tools.mmu.model.PageTableEntry;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AddDialog extends TitleAreaDialog {

    private String fName;
	/**
	 * Parsed values that validation writes and getPageTableEntry reads; they start from
	 * setInitInfo and afterwards hold the last accepted input, which can differ from what the text
	 * fields show.
	 */
	private BigInteger fVirtualAddress;
	private BigInteger fPhysicalAddress;
	private BigInteger fSize;
	/**
	 * Attribute value to preselect in each combo; empty in add mode, where the first item is
	 * selected instead.
	 */
	private String fAttribute;
    private List<ISmcMmuPageAttribute> fAttributes;
    /**
     * Read-only texts for calculated attributes; each carries its attribute object as widget data
     * so updateDescription can refresh it.
     */
    private List<Text> fDescriptionTexts = new ArrayList<Text>();
    private Text fNameText;
    private Text fVirtualAddressText;
    private Text fPhysicalAddressText;
    private Text fSizeText;
    private PageTable fPageTable;
    /**
     * A Boolean object set only by setInitInfo, so setInitInfo must run before the dialog is
     * opened, because createDialogArea unboxes it.
     */
    private Boolean isEdit;
    /**
     * Virtual address of the entry under edit, used by overlapCheck to leave that entry out of the
     * comparison.
     */
    private BigInteger editVirtualAddress;
	/**
	 * Hex bounds for accepted addresses after rounding down to 1 MB: 0x00000000 up to 0xFFF00000
	 * inclusive.
	 */
	private String zeroString = "00000000";
	private String fString = "FFF00000";
    /**
     * Stores the given attribute list itself, so combo choices change the caller's attribute
     * objects, and keeps the page table for overlap checks.
     */
    public AddDialog(Shell parentShell,PageTable pageTable,List<ISmcMmuPageAttribute> attributes) {

        super(parentShell);
        fAttributes = attributes;
        fPageTable = pageTable;
        }

    @Override
    protected boolean isResizable() {
        return true;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.mmuPageName);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
           // OK starts disabled; validateInputValue runs here because it calls getButton for OK,
           // and it enables the button if the seeded values already pass.
           Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
           okButton.setEnabled(false);
           createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	       validateInputValue();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
    	// isEdit only picks the title here; the edit-specific behaviour lives in overlapCheck.
    	if(isEdit)
    	{
    		setTitle(Messages.mmuEditPageEntry);
    	}
    	else
    	{
    		setTitle(Messages.mmuAddPageEntry);
    	}
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Three columns: label, field, and a note column; the name field and the combos span the
        // last two.
        GridLayout layoutDialogContainer = new GridLayout(3, false);
        container.setLayout(layoutDialogContainer);

        // Name
        Label lblName = new Label(container, SWT.NONE);
        lblName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblName.setText( Messages.mmuPageEntryName+ ":");

        fNameText = new Text(container, SWT.BORDER);
        fNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        fNameText.setText(fName);
        // Listeners are added after setText, so seeding the field does not run validation before
        // the OK button exists.
        fNameText.addModifyListener(e -> validateInputValue());

        fNameText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			@Override
			public void focusLost(FocusEvent e)
			{
				validateInputValue();
			}
		});


        // Virtual Address
        Label lblVirtualAddress = new Label(container, SWT.NONE);
        lblVirtualAddress.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblVirtualAddress.setText( Messages.mmuPageVirtualAddress+ ":");

        fVirtualAddressText = new Text(container, SWT.BORDER);
        fVirtualAddressText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Shows the seeded address as 0x plus eight uppercase hex digits, e.g. 1048576 becomes
        // 0x00100000.
        fVirtualAddressText.setText(String.format("0x%08X",fVirtualAddress));

		fVirtualAddressText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			@Override
			public void focusLost(FocusEvent e)
			{
				// On focus loss the address is rounded down to a 1 MB boundary and rewritten in
				// hex.
				addressFocusLost(fVirtualAddressText);
			}
		});
		fVirtualAddressText.addModifyListener(e -> validateInputValue());
		   // Address requirement note
        Label description1 = new Label(container, SWT.NONE);
        description1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        description1.setText(Messages.mmuAddressRequire);

        // Physical Address
        Label lblPhysicalAddress = new Label(container, SWT.NONE);
        lblPhysicalAddress.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblPhysicalAddress.setText(Messages.mmuPagePhysicalAddress + ":");

        fPhysicalAddressText = new Text(container, SWT.BORDER);
        fPhysicalAddressText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        fPhysicalAddressText.setText(String.format("0x%08X",fPhysicalAddress));

        fPhysicalAddressText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			@Override
			public void focusLost(FocusEvent e)
			{
				addressFocusLost(fPhysicalAddressText);
			}
		});
        fPhysicalAddressText.addModifyListener(e -> validateInputValue());

        Label description2 = new Label(container, SWT.NONE);
        description2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        description2.setText(Messages.mmuAddressRequire);

        // Size
        Label lblSize = new Label(container, SWT.NONE);
        lblSize.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblSize.setText(Messages.mmuAddSize);

        fSizeText = new Text(container, SWT.BORDER);
        fSizeText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Size is shown in decimal megabytes.
        fSizeText.setText(String.format("%d",fSize));
        fSizeText.addModifyListener(e -> validateInputValue());
        fSizeText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			@Override
			public void focusLost(FocusEvent e)
			{
				validateInputValue();
			}
		});
        Label description3 = new Label(container, SWT.NONE);
        description3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        // Unit note; validateSizeFields, checkOverflow and overlapCheck all treat the size as
        // megabytes.
        description3.setText("(MB)");

        // Attribute
        Label lblAttribute = new Label(container, SWT.NONE);
        lblAttribute.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblAttribute.setText(Messages.mmuAddAttribute);

        // Only non-calculated attributes get a combo here; calculated ones are shown in the
        // description group below.
        for (ISmcMmuPageAttribute attribute : fAttributes)
        {
            ISmcMmuPageAttributeFactory factory = attribute.getFactory();

            // this is NOT a calculated value
            if(factory.isCalculated() == false)
            {
            	Combo combo = new Combo(container, SWT.READ_ONLY);
                combo.setItems(factory.getValues());
                combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
                // In add mode fAttribute is empty and the first value is selected; in edit mode
                // the stored value is passed to setText.
                if(fAttribute.isEmpty())
                {
                	combo.select(0);
                }
                else
                {
                	combo.setText(fAttribute);
                }
                combo.addSelectionListener(new SelectionListener() {
        	        public void widgetSelected(SelectionEvent event) {
        	        	// Writes the choice into the shared attribute object, then refreshes the
        	        	// calculated texts, which read their values from those objects.
        	        	attribute.setSelectedValue(combo.getText());
        	        	updateDescription();
        	        }
        	        public void widgetDefaultSelected(SelectionEvent event) {
        	            // Do nothing by default.
        	        }
        	    });
            }
        }

        // Space
        new Label(container, SWT.NONE);

        // Description group
        Group grpDescription = new Group(container, SWT.NONE);
        grpDescription.setLayout(new GridLayout(2, false));
        grpDescription.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,true, 2, 1));
        grpDescription.setText(Messages.mmuAddDescription);

        for (ISmcMmuPageAttribute attribute : fAttributes)
        {
            // get attribute factory to retrieve information about field
            ISmcMmuPageAttributeFactory factory = attribute.getFactory();

            // this is a calculated value
            if(factory.isCalculated())
            {
                Label lblCalculatedName = new Label(grpDescription, SWT.NONE);
                lblCalculatedName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,false, 1, 1));
                lblCalculatedName.setText(factory.getName());

                Text txtCalculatedValue = new Text(grpDescription, SWT.BORDER | SWT.READ_ONLY);
                txtCalculatedValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                // The attribute object rides along as widget data, so updateDescription needs no
                // separate mapping from text to attribute.
                txtCalculatedValue.setData(attribute);
                fDescriptionTexts.add(txtCalculatedValue);
            }
        }

        // Fills the calculated texts once with the attributes' current values before the dialog is
        // shown.
        updateDescription();

        return container;
    }

    /**
     * Copies each calculated attribute's selected value into its read-only text; it relies on
     * every text in fDescriptionTexts carrying an ISmcMmuPageAttribute as data.
     */
    private void updateDescription() {
        for (Text tmpTxt : fDescriptionTexts)
        {
        	tmpTxt.setText(((ISmcMmuPageAttribute)tmpTxt.getData()).getSelectedValue());
        }
    }

    /**
     * Accepts decimal or 0x-prefixed hex megabytes from 1 to 4096 and stores the number in fSize;
     * e.g. 0x10 gives 16, 4097 or an empty field give the range error, and 12a gives the
     * invalid-input error. On failure fSize keeps its previous value and OK is disabled.
     */
    private boolean validateSizeFields()
    {
        // main validation method for size field check
    	String strValue = fSizeText.getText();
    	try
    	{
        	if(!strValue.isEmpty())
        	{
        		long initInputValue;
        	    if (strValue.startsWith("0x")||strValue.startsWith("0X"))
        	    	{
        	    		initInputValue = Long.parseLong(strValue.substring(2),16);
        	    	}
        	    else
        	    	{
        	    		initInputValue = Long.parseLong(strValue);
        	    	}
        		// 4096 MB is 2^32 bytes, so the later byte arithmetic in long has ample room.
        		if (1 <= initInputValue && initInputValue <=4096)
        		{
        		fSize = BigInteger.valueOf(initInputValue);
                return true;
        		}
        		else
        		{
        		setErrorMessage(Messages.mmuSizeRange);
        		Button okBtn = getButton(IDialogConstants.OK_ID);
                okBtn.setEnabled(false);
                return false;
        		}
        	}
        	else
        	{
        		setErrorMessage(Messages.mmuSizeRange);
                Button okBtn = getButton(IDialogConstants.OK_ID);
                okBtn.setEnabled(false);
        		return false;
        	}
    	}
    	catch(NumberFormatException e)
    	{
    		setErrorMessage(Messages.mmuInvalidinput);
            Button okBtn = getButton(IDialogConstants.OK_ID);
            okBtn.setEnabled(false);
    		return false;
    	}
    }
    /**
     * Converts megabytes to bytes and checks the last byte of both ranges. Example: virtual
     * 0xFFF00000 with size 16 gives 0xFFF00000 + 0x1000000 - 1 = 0x100EFFFFF, which is above
     * 0xFFFFFFFF, so the overflow error is shown.
     */
    private boolean checkOverflow(){
    	// the virtual and physical address ranges must end at or below 0xFFFFFFFF, otherwise the OK button is disabled
    	long sizeinList = (fSize.longValue())*1024*1024;
    	long virtualMininList = fVirtualAddress.longValue();
    	long virtualMaxinList = (virtualMininList+sizeinList-1);
    	long physicalMininList = fPhysicalAddress.longValue();
    	long physicalMaxinList = (physicalMininList+sizeinList-1);

    	if (virtualMaxinList <= Long.parseLong("FFFFFFFF", 16) && physicalMaxinList <= Long.parseLong("FFFFFFFF", 16)) {
			return true;
		} else {
			setErrorMessage(Messages.mmuOverFlow);
			Button okBtn = getButton(IDialogConstants.OK_ID);
			okBtn.setEnabled(false);
			return false;
		}

    }
    /**
     * Parses the virtual address text into fVirtualAddress through validAddress; false means an
     * error message is already set.
     */
    private boolean validateVirtualAddressFields()
    {
        // main validation method for address field check
		String strVitualValue = fVirtualAddressText.getText();
		if(validAddress(strVitualValue,false))
		{
		    return true;
		}
		return false;
    }

	/**
	 * Compares the new virtual byte range against the virtual ranges of the other entries;
	 * physical addresses are not compared here.
	 */
	private boolean overlapCheck()
	{
		List<PageTableEntry> pagelist = fPageTable.getTable();
		List<PageTableEntry> pagelistFinal = new ArrayList<>();
		// if it is the edit dialog box, the entry being edited should not be checked for overlap
		if(isEdit)
		{
			// Every entry whose virtual address equals the one being edited is left out, so the
			// edited entry is not reported as overlapping itself.
			long edit = editVirtualAddress.longValue();
			for(int i=0 ; i < pagelist.size();i++)
			{
				PageTableEntry oneEntry = pagelist.get(i);
    			long virtualMininList = pagelist.get(i).getVirtualAddress().longValue();	//get virtualMin
       		      if(virtualMininList != edit)
       		      {
      		    	  pagelistFinal.add(oneEntry);
       		      }
			}
		}
		else
		{
			// In add mode the page table's own list is used; it is only read here.
			pagelistFinal = pagelist;
		}
		//according to the rule, checking the new size is overlapping with the address space in list
		long newsize = (fSize.longValue())*1024*1024;
		long newvirtualMin = fVirtualAddress.longValue();
		long newvirtualMax = (newvirtualMin+newsize-1);
		for(int i = 0;i < pagelistFinal.size(); i++)
		{
			long sizeinList = (pagelistFinal.get(i).getSize().longValue())*1024*1024;	//get size list
			long virtualMininList = pagelistFinal.get(i).getVirtualAddress().longValue();	//get virtualMin
    		long virtualMaxinList = (virtualMininList+sizeinList-1);						//get virtualMax
    		// A hit is a new start or end inside an existing range, and the next condition adds a
    		// new range that encloses an existing one. Example: an entry at 0x00100000 with 2 MB
    		// spans 0x00100000 to 0x002FFFFF; a new 1 MB entry at 0x00200000 starts inside it and
    		// is rejected, while one at 0x00300000 passes.
    		boolean result = ((newvirtualMin >= virtualMininList && newvirtualMin < virtualMaxinList)||
    		       			     (newvirtualMax > virtualMininList && newvirtualMax <= virtualMaxinList));
    		if(result || (newvirtualMax >= virtualMaxinList && newvirtualMin <= virtualMininList))
    		{
    			setErrorMessage(Messages.mmuOverlap);
				Button okBtn = getButton(IDialogConstants.OK_ID);
				okBtn.setEnabled(false);
				return false;
    		}
		}
		return true;
	}

    /**
     * Same as the virtual check, but the parsed value goes into fPhysicalAddress.
     */
    private boolean validatePhysicalAddressFields()
    {
        // main validation method for address field check
		String strPhysicalValue = fPhysicalAddressText.getText();
		if(validAddress(strPhysicalValue,true))
		{
		    return true;
		}
		return false;
    }

	/**
	 * Parses an address, rounds it down to a 1 MB boundary, checks it lies between 0x00000000 and
	 * 0xFFF00000 and stores it; isP selects the physical field, otherwise the virtual one. On
	 * failure an error is set, OK is disabled and the stored value is left unchanged.
	 */
	private boolean validAddress(String strAddressValue, boolean isP) {
		try {
			if (strAddressValue.isEmpty()) {
				setErrorMessage(Messages.mmuInvalidinput);
				Button okBtn = getButton(IDialogConstants.OK_ID);
				okBtn.setEnabled(false);
				return false;
			} else {
				long initInputVitualValue;
				BigInteger strAfterchange;
				if (strAddressValue.startsWith("0x") || strAddressValue.startsWith("0X")) {
					// Masking with ~0xFFFFF clears the low 20 bits; the int mask sign-extends, so
					// the higher bits stay. Example: 0x12345678 becomes 0x12300000.
					strAfterchange=BigInteger.valueOf(Long.decode(strAddressValue)&(~(0xFFFFF)));
				} else {
					// Decimal input is reformatted as a 0x string and decoded the same way, so
					// 305419896 also gives 0x12300000; a negative number formats to sixteen hex
					// digits, which Long.decode rejects, ending in the invalid-input branch.
					initInputVitualValue = Long.parseLong(strAddressValue);
					strAddressValue = String.format("0x%08X", initInputVitualValue);
					strAfterchange=BigInteger.valueOf(Long.decode(strAddressValue)&(~(0xFFFFF)));
				}
				// Zero takes its own branch.
				if(!((strAfterchange.longValue()==0))) {
				 initInputVitualValue = strAfterchange.longValue();
				}else {
					initInputVitualValue = 0L;
				}
				// A rounded value above 0xFFF00000, e.g. 0x100000000, gets the range error.
				if (Long.parseLong(zeroString, 16) <= initInputVitualValue
						&& initInputVitualValue <= (Long.parseLong(fString, 16))) {
					assignAddressvalue(isP, strAfterchange);
					return true;
				} else {
					setErrorMessage(Messages.mmuAddressRange);
					Button okBtn = getButton(IDialogConstants.OK_ID);
					okBtn.setEnabled(false);
					return false;
				}
			}
		} catch (NumberFormatException e) {
			setErrorMessage(Messages.mmuInvalidinput);
			Button okBtn = getButton(IDialogConstants.OK_ID);
			okBtn.setEnabled(false);
			return false;
		}
	}

	/**
	 * String.valueOf yields the decimal digits and Long.decode reads them back, so the stored
	 * value equals strAfterchange.
	 */
	private void assignAddressvalue(boolean isP, BigInteger strAfterchange) {
		if(isP)
		{
			fPhysicalAddress = BigInteger.valueOf(Long.decode(String.valueOf(strAfterchange)));
		}
		else
		{
			fVirtualAddress = BigInteger.valueOf(Long.decode(String.valueOf(strAfterchange)));
		}
	}

	 /**
	  * Checks run in a fixed order and stop at the first failure, which has already set its own
	  * message and disabled OK. The order matters: overlapCheck and checkOverflow read
	  * fVirtualAddress, fPhysicalAddress and fSize, which the earlier checks update only on
	  * success. The name field is not checked.
	  */
	 private void validateInputValue()
	    {
	        // main validation method for addresses and size check
		 boolean validValue = validateVirtualAddressFields() && validatePhysicalAddressFields();
		 if(validValue && validateSizeFields() && overlapCheck() && checkOverflow())
	        {
	            setErrorMessage(null);
	            Button okBtn = getButton(IDialogConstants.OK_ID);
	            okBtn.setEnabled(true);
	        }
	    }

	    @Override
	    protected void okPressed() {
	    	// The typed name reaches fName only here, so it takes no part in validation.
	    	fName = fNameText.getText();
	        super.okPressed();
	    }

	    /**
	     * Builds a new entry from the last validated values and the same attribute list given to
	     * the constructor; after OK it reflects the accepted input.
	     */
	    public PageTableEntry getPageTableEntry()
	    {
	    	PageTableEntry entry = new PageTableEntry();
	    	entry.setPhysicalAddress(fPhysicalAddress);
	    	entry.setVirtualAddress(fVirtualAddress);
	    	entry.setAttributes(fAttributes);
	    	entry.setSize(fSize);
	    	entry.setName(fName);
	    	return entry;
	    }

	    /**
	     * Add mode: seeds the fields and leaves no preset attribute, so each combo starts at its
	     * first item.
	     */
	    public void setInitInfo(String name,BigInteger getVitual,BigInteger getphysical,BigInteger getSize)
	    {
	    	fName = name;
	    	fVirtualAddress = getVitual;
	    	fPhysicalAddress = getphysical;
	    	fSize = getSize;
	    	fAttribute = "";
	    	isEdit = false;
	    }

	    /**
	     * Edit mode: also presets the first attribute's selected value, so fAttributes must not be
	     * empty, and records the original virtual address so overlapCheck skips that entry.
	     */
	    public void setInitInfo(String name,BigInteger getVitual,BigInteger getphysical,BigInteger getSize,String attribute)
	    {
	    	fName = name;
            fVirtualAddress = getVitual;
            fPhysicalAddress = getphysical;
            fSize = getSize;
            fAttribute = attribute;
            fAttributes.get(0).setSelectedValue(attribute);
            editVirtualAddress = getVitual;
            isEdit = true;
	    }

	/**
	 * Normalises an address field: decimal or 0x hex text is rounded down to 1 MB and rewritten as
	 * 0x plus eight hex digits, e.g. 1048577 becomes 0x00100000. Text that is out of range or
	 * cannot be parsed is left as typed, with an error shown and OK disabled.
	 */
	private void addressFocusLost(Text addressText)
	{
		try {
			if (addressText.getText().isEmpty()) {
				setErrorMessage(Messages.mmuInvalidinput);
				Button okBtn = getButton(IDialogConstants.OK_ID);
				okBtn.setEnabled(false);
			} else {
				long initInputVitualValue = (Long.decode(addressText.getText())) & (~(0xFFFFF));
				if (Long.parseLong(zeroString, 16) <= initInputVitualValue
						&& initInputVitualValue <= (Long.parseLong(fString, 16))) {
					String eightHexString = String.format("0x%08X",
							initInputVitualValue);

					// setText fires the modify listener, so the field is validated again with the
					// normalised text.
					addressText.setText(eightHexString);
				} else {
					setErrorMessage(Messages.mmuAddressRange);
					Button okBtn = getButton(IDialogConstants.OK_ID);
					okBtn.setEnabled(false);
				}
			}
		} catch (NumberFormatException ev) {
			setErrorMessage(Messages.mmuInvalidinput);
			Button okBtn = getButton(IDialogConstants.OK_ID);
			okBtn.setEnabled(false);
		}
	}
 }
