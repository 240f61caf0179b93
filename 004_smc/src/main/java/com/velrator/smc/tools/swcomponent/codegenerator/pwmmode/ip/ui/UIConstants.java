package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.List;
import java.util.Locale;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * UI constants class.
 */
public final class UIConstants
{	
	/** Timer channels with 4 pins */
	protected static final String[]  channels4Pin = {"MTU0", "MTU3", "MTU4", "MTU6", "MTU7", "MTU9", "TPU0", "TPU3"};
	/** Timer channels with 2 pins */
	protected static final String[]  channels2Pin = {"MTU1", "MTU2", "TPU1", "TPU2", "TPU4", "TPU5"};
	protected static final String[] VALS_CLRSRC = {"Disabled", "TGRA", "TGRB", "TGRC", "TGRD", "sync"};	
	/**
	 * VALS_CLRDIS is VALS_CLRSRC without "sync", and VALS_CLRSYN is VALS_CLRSRC without
	 * "Disabled". Both are built by index, so reordering VALS_CLRSRC changes both lists.
	 */
	protected static final String[] VALS_CLRDIS = {VALS_CLRSRC[0], VALS_CLRSRC[1], VALS_CLRSRC[2], VALS_CLRSRC[3], VALS_CLRSRC[4]};
	protected static final String[] VALS_CLRSYN = {VALS_CLRSRC[1], VALS_CLRSRC[2], VALS_CLRSRC[3], VALS_CLRSRC[4], VALS_CLRSRC[5]};
	protected static final String[] VALS_CNTCLK = {"Div1", "Div2", "Div4", "Div8", "Div16", "Div32", "Div64", "Div256", "Div1024", "Div4096", "ExtA", "ExtB", "ExtC", "ExtD", "Pin1A", "CasMtu2", "CasTpu2", "CasTpu5"};	
	protected static final String[] VALS_CLKEDG = {"Rise", "Fall", "Both"};	
	protected static final String[] VALS_EXTNFCLK = {"PCLK", "PCLK_2", "PCLK_8", "PCLK_32"};	
	protected static final String[] VALS_TGR = {"Out", "Buf"};	
	protected static final String[] VALS_TGROUT =	{"Out"};
	protected static final String[] VALS_BUF = {"Cmp", "Clr"};	
	public static final String[] VALS_IOA = {"OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t"};	
	protected static final String[] VALS_IOADIS =	{"OutDis"}; 
	protected static final String[] VALS_UNIT = {"ms", "us", "ns", "cnt"};
	protected static final String[] VALS_PRIO = {"Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8",
		                                                     "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15"};
	/** IO opts for PWM mode 1 */	
	public static final String[] VALS_IOBPWM1 =	{"Out0", "Out1", "OutT"};
	/** IO opts for PWM mode 2 */		
	public static final String[] VALS_IOBPWM2 = VALS_IOA;
	/**
	 * Index 0 holds the minimum and index 1 the maximum, the same order getCntRange returns and
	 * that the {0}/{1} substitutes refer to.
	 */
	protected static final String[] TXT_IRANGE =	{Integer.toString(0), Integer.toString(65535)};
	/** Out of range notice string */
	protected static final String OUT_RANGE = "textE_OutOfRange";	
	/** Minimum substitute string */
	protected static final String MIN = "{0}";
	/** Maximum substitute string */
	protected static final String MAX = "{1}";
	

	/**
	 * Constructor of UIConstants
	 */
	private UIConstants()
	{
		// Throwing here stops even reflective instantiation of this static-only class.
		throw new IllegalAccessError("Constants class can't be instantiated.");	 	}
	
	/**
	 * Change a combo selection.
	 * @param opt : the IOption
	 * @param cmb : the combo
	 */
	protected static void changeCmbOptionSelection(IOption opt, Combo cmb)
	{
		if (!cmb.isDisposed() && (opt != null))
		{
			String item = opt.getSelection().getName();
			// If the name is not in the combo, indexOf gives -1, which SWT's select ignores, so
			// the old selection stays.
			cmb.select(cmb.indexOf(item));
		}
	}
	
	/**
	 * Change a check box selection.
	 * @param opt : the IOption
	 * @param chk : the check box control
	 */
	protected static void changeChkOptionSelection(IOption opt, Button chk)
	{
		if (!chk.isDisposed() && (opt != null))
		{
			chk.setSelection(opt.isActive("Enable"));
		}
	}
	
	/**
	 * Change a combo selection.
	 * @param opt IOption
	 * @param cmb Combo
	 * @param optValues Options value
	 */
	protected static void changeComboSelection(IOption opt, Combo cmb, String[] optValues)
	{
		if (!cmb.isDisposed() && (opt != null))
		{
			for (int i = 0; i < optValues.length; i++)
			{
				// Values the option lacks are skipped. The first value whose display name equals
				// the combo text becomes the selection. If none match, the option is left
				// unchanged.
				if (opt.getItem(optValues[i]) != null)
				{
					String item = opt.getItem(optValues[i]).getName();
					if (cmb.getText().equals(item))
					{
						opt.setSelection(optValues[i]);
						break;
					}

				}
			}
		}
	}
	
	/**
	 * Change check box selection.
	 * @param opt IOption
	 * @param chk Button
	 */
	protected static void changeCheckBoxSelection(IOption opt, Button chk)
	{
		if (!chk.isDisposed() && (opt != null))
		{
			if (chk.getSelection())
			{
				opt.setSelection("Enable");
			}
			else
			{
				opt.setSelection("Disable");
			}
		}
	}
	
	/**
	 * Get the combo items of an option.
	 * @param opt IOption
	 * @param cmbItems List
	 * @param optValues String[]
	 */
	public static void getOptComboItems(IOption opt, List<String> cmbItems, String[] optValues)
	{
		// The list is cleared first, so it ends up empty when opt is null. Item order follows
		// optValues.
		cmbItems.clear();
		for (int i = 0; i < optValues.length; i++)
		{
			if ((opt != null) && (opt.getItem(optValues[i]) != null))
			{
				cmbItems.add(opt.getItem(optValues[i]).getName());
			}
		}
	}

	/**
	 * Remove trailing zero
	 * @param s 
	 * @return string without trailing 0
	 */
	protected static String removeTrailingZero(String s)
	{
		// Only strings containing '.' are trimmed, so "100" keeps its zeros. For example,
		// "1.500000" becomes "1.5" and "2.000" becomes "2".
		return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}
	
	/**
	 * Get count range.
	 * @param unitId unit of min and max
	 * @param min min value
	 * @param max max value
	 */
	protected static String[] getCntRange(String unitId, double min, double max)
	{
		String txtMin;
		String txtMax;
		
	    // ms keeps 6 decimals, us keeps 3, and any other unit is rounded to a whole number.
	    // Locale.ENGLISH makes the decimal separator '.', which removeTrailingZero depends on. For
	    // example, 0.0125 ms gives "0.012500" and then "0.0125".
	    switch(unitId)
	    {
		    case "ms":
			{
		    	txtMin = String.format(Locale.ENGLISH, "%.6f", min);
		    	txtMax = String.format(Locale.ENGLISH, "%.6f", max);
		    	break;
			}
		    case "us":
			{
		    	txtMin = String.format(Locale.ENGLISH, "%.3f", min);
		    	txtMax = String.format(Locale.ENGLISH, "%.3f", max);
		    	break;
			}
		    default:
			{
		    	txtMin = String.format(Locale.ENGLISH, "%.0f", min);
		    	txtMax = String.format(Locale.ENGLISH, "%.0f", max);
		    	break;
			}
	    }
	    
		return new String[] {removeTrailingZero(txtMin), removeTrailingZero(txtMax)};
	}

	/**
	 * Get count actual.
	 * @param unitId unit of the actual value
	 * @param actualValue actual value
	 */
	protected static String getCntActual(String unitId, double actualValue)
	{
		// Units other than ms, us and ns, such as "cnt", return an empty string.
		String actualString = "";
	    switch(unitId)
	    {
		    case "ms":
			{
		    	actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
		    	break;
			}
		    case "us":
			{
		    	actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		    	break;
			}
		    case "ns":
			{
		    	actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
		    	break;
			}	    	  
	    }
	    
		return removeTrailingZero(actualString);
	}
	
	/**
	 * Update layout text.
	 * @param ip the ip
	 * @param chanNo the chan no
	 * @param composite the composite
	 */
	protected static void updateLayoutText(String ip, String chanNo, Composite composite)
	{
		// For MTU the "#n" placeholder takes the channel number and "#m" is removed. For any other
		// ip the two are swapped.
		String repChanNo = "MTU".equals(ip) ? "#n" : "#m";
		String clrChanNo = "MTU".equals(ip) ? "#m" : "#n";
		
		for (Control c : composite.getChildren())
		{
			// Every direct child of the composite must be a Group, otherwise the cast throws
			// ClassCastException.
			Group grp = (Group) c;
			grp.setText(grp.getText().replace(repChanNo, chanNo).replace(clrChanNo, ""));
			
			for (Control ctrl : grp.getChildren())
			{
				updateControlText(ctrl, ip, chanNo, repChanNo, clrChanNo);
			}
		}
	}

	/**
	 * Update control text.
	 * @param ctrl : the ctrl
	 * @param ip : the ip
	 * @param chanNo : the chan no
	 * @param repChanNo : the rep chan no
	 * @param clrChanNo : the clr chan no
	 */
	protected static void updateControlText(Control ctrl, String ip, String chanNo, String repChanNo, String clrChanNo)
	{
		if (ctrl instanceof Button)
		{
			Button chk = (Button) ctrl;
			String itemUp = chk.getText().replace(repChanNo, chanNo).replace(clrChanNo, "");
			// Only button texts get "MTU" replaced with the ip name.
			chk.setText(itemUp.replace("MTU", ip));
		}
		if (ctrl instanceof Label)
		{
			Label lbl = (Label) ctrl;
			String itemUp = lbl.getText().replace(repChanNo, chanNo).replace(clrChanNo, "");
			// For TPU, pin names change from MTIOC to TIOC. Labels never get the "MTU"
			// replacement.
			itemUp = ("TPU".equals(ip)) ? itemUp.replace("MTIOC", "TIOC") : itemUp ;
			lbl.setText(itemUp);					
		}
		if (ctrl instanceof Text)
		{
			Text txt = (Text) ctrl;
			// Each call limits the field to 18 characters and overwrites its content with "100".
			txt.setTextLimit(18);
			txt.setText("100");
		}
	}
	
	/**
	 * Is 4 pin channel.
	 * @param resource need to check
	 * @return true if resource is 4 pin channel
	 */
	protected static boolean is4PinChan(String resource)
	{
		// The match is exact and case-sensitive, so a null or unlisted resource gives false.
		for(String chan : channels4Pin)
			{
				if(chan.equals(resource)) return true;
			}
		return false;
	}

	/**
	 * Is 2 pin channel.
	 * @param resource need to check
	 * @return true if resource is 2 pin channel
	 */
	protected static boolean is2PinChan(String resource)
	{
		for(String chan : channels2Pin)
			{
				if(chan.equals(resource)) return true;
			}
		return false;
	}
}
