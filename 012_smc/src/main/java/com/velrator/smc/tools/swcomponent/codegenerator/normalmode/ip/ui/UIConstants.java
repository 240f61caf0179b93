package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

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
 * The Class UIConstants. Defines constants for UI elements and labels to be chosen in the viewer / widget.
 */
public final class UIConstants {

  // constants which will be used for IDs pattern matching in data model
  protected static final String[] channels4Pin     = { "MTU0", "MTU3", "MTU4", "MTU6", "MTU7", "MTU8", "TPU0", "TPU3" };
  protected static final String[] channels2Pin     = { "MTU1", "MTU2", "TPU1", "TPU2", "TPU4", "TPU5" };
  protected static final String[] VALS_CLRSRC      = { "Disabled", "TGRA", "TGRB", "TGRC", "TGRD", "sync" };
  /**
   * Built by index from VALS_CLRSRC: this list drops "sync" (index 5) and VALS_CLRSYN drops
   * "Disabled" (index 0). Reordering VALS_CLRSRC changes both.
   */
  protected static final String[] VALS_CLRDIS      = { VALS_CLRSRC[0], VALS_CLRSRC[1], VALS_CLRSRC[2], VALS_CLRSRC[3], VALS_CLRSRC[4] };
  protected static final String[] VALS_CLRSYN      = { VALS_CLRSRC[1], VALS_CLRSRC[2], VALS_CLRSRC[3], VALS_CLRSRC[4], VALS_CLRSRC[5] };
  protected static final String[] VALS_CNTCLK      = { "Div1", "Div2", "Div4", "Div8", "Div16", "Div32", "Div64", "Div256", "Div1024", "Div4096", "ExtA", "ExtB", "ExtC",
                                                           "ExtD", "Pin1A", "CasMtu2", "CasTpu2", "CasTpu5" };
  protected static final String[] VALS_CLKEDG      = { "Rise", "Fall", "Both" };
  protected static final String[] VALS_EXTNFCLK    = { "PCLK", "PCLK_2", "PCLK_8", "PCLK_32" };
  protected static final String[] VALS_TGR         = { "Input", "Out", "Buf" };
  protected static final String[] VALS_TGROUTBUF   = { "Out", "Buf" };
  protected static final String[] VALS_TGRINOUT    = { "Input", "Out" };
  protected static final String[] VALS_TGROUT      = { "Out" };
  protected static final String[] VALS_BUF         = { "Cmp", "Clr" };
  protected static final String[] VALS_IOPINOUT    = { "OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t" };
  protected static final String[] VALS_IOPININ     = { "InR", "InF", "InB" };
  protected static final String[] VALS_IOALLIN     = { "InR", "InF", "InB", "InTINB4RC" };
  protected static final String[] VALS_MC0PININ    = { "InR", "InF", "InB", "InMTU1", "InMTU8", "InDis" };
  protected static final String[] VALS_MC3PININ    = { "InR", "InF", "InB", "InDis" };
  protected static final String[] VALS_TC0PININ    = { "InR", "InF", "InB", "InMTU1" };
  protected static final String[] VALS_TPUBPININ   = { "InR", "InF", "InB", "InAR", "InAF", "InAB", "InMTU1", "InMTU0", "InMTU8", "InDis" };
  protected static final String[] VALS_TC0BPININ   = { "InR", "InF", "InB", "InAR", "InAF", "InAB", "InMTU1" };
  protected static final String[] VALS_TC2BPININ   = { "InR", "InF", "InB", "InAR", "InAF", "InAB" };
  protected static final String[] VALS_TPU5BPININ  = { "InR", "InF", "InB", "InAR", "InAF", "InAB", "InMTU0", "InMTU8", "InDis" };
  protected static final String[] VALS_TPUDPININ   = { "InR", "InF", "InB", "InCR", "InCF", "InCB", "InMTU1", "InMTU0", "InMTU8", "InDis" };
  protected static final String[] VALS_TPUAPINALL  = { "OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB", "InMTU1", "InTINA1RA", "InTINA4RA",
                                                           "InTINB4RC" };
  protected static final String[] VALS_TPUBPINALL  = { "OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InAR", "InAF", "InAB", "InR", "InF", "InB", "InMTU1",
                                                           "InMTU0", "InMTU8", "InDis", "InTINA4RA", "InTINB1RC", "InTINB4RC" };
  protected static final String[] VALS_TPUDPINALL  = { "OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InCR", "InCF", "InCB", "InR", "InF", "InB", "InMTU1",
                                                           "InMTU0", "InMTU8", "InDis" };
  protected static final String[] VALS_CH1PININ    = { "InR", "InF", "InB", "InMTU0" };
  protected static final String[] VALS_CH1BPININ   = { "InR", "InF", "InB", "InMINB1RC", "InMTU8" };
  protected static final String[] VALS_TCH1PININ   = { "InR", "InF", "InB", "InTINA1RA" };
  protected static final String[] VALS_TCH4PININ   = { "InR", "InF", "InB", "InTINA4RA" };
  protected static final String[] VALS_TCB1PININ   = { "InR", "InF", "InB", "InAR", "InAF", "InAB", "InTINB1RC" };
  protected static final String[] VALS_TCB4PININ   = { "InR", "InF", "InB", "InAR", "InAF", "InAB", "InTINB4RC" };
  protected static final String[] VALS_IOPINALL    = { "OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB", "InMTU1", "InMTU0", "InMINB1RC",
                                                           "InTINB4RC", "InMTU8", "InDis" };
  protected static final String[] VALS_IOADIS      = { "OutDis" };
  protected static final String[] VALS_IOBNM1      = { "Out0", "Out1", "OutT" };
  /**
   * Same array instance as VALS_IOPINALL, so a change to one shows in the other.
   */
  protected static final String[] VALS_IOBNM2      = VALS_IOPINALL;
  protected static final String[] VALS_AUNIT       = { "ms", "us", "ns", "cnt" };
  protected static final String[] VALS_BUNIT       = { "ms", "us", "ns", "cnt" };
  protected static final String[] VALS_CUNIT       = { "ms", "us", "ns", "cnt" };
  protected static final String[] VALS_DUNIT       = { "ms", "us", "ns", "cnt" };
  protected static final String[] VALS_EUNIT       = { "ms", "us", "ns", "cnt" };
  protected static final String[] VALS_FUNIT       = { "ms", "us", "ns", "cnt" };
  protected static final String[] VALS_INNFCLK     = { "PCLK", "PCLK_8", "PCLK_32", "CountSource" };
  protected static final String[] VALS_PRIO        = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11",
                                                           "Level12", "Level13", "Level14", "Level15" };

  // text ranges
  protected static final String[] TXT_IRANGE       = { Integer.toString( 0 ), Integer.toString( 65535 ) };
  /**
   * The upper bounds are the largest 16-bit and 32-bit unsigned values; the 32-bit bound needs
   * Long because it exceeds int.
   */
  protected static final String[] TXT_LRANGE       = { Integer.toString( 0 ), Long.toString( 4294967295L ) };

  // messages ID
  protected static final String   OUT_RANGE        = "textE_OutOfRange";                                // $NON-NLS-1$

  // range placeholders
  protected static final String   MIN              = "{0}";
  /**
   * MessageFormat-style indexes: {0} pairs with element 0 (min) and {1} with element 1 (max) of
   * the range arrays.
   */
  protected static final String   MAX              = "{1}";

  /**
   * Instantiates a new UI constants.
   *
   * @throws IllegalAccessError
   *           the illegal access error: should never be instantiated
   */
  private UIConstants( ) {
    // Throwing here also blocks instantiation through reflection, not just through ordinary calls.
    throw new IllegalAccessError( "Constants class can't be instantiated." );
  }

  /**
   * Change comb option selection.
   *
   * @param opt
   *          the opt
   * @param cmb
   *          the cmb
   */
  protected static void changeCmbOptionSelection( final IOption opt, final Combo cmb ) {
    // SWT ignores an out-of-range index, so a name not among the combo items (indexOf gives -1)
    // leaves the current combo selection as it is.
    if ( !cmb.isDisposed() && opt != null ) {
      final String item = opt.getSelection( ).getName( );
      cmb.select( cmb.indexOf( item ) );
    }
  }

  /**
   * Change chk option selection.
   *
   * @param opt
   *          the opt
   * @param chk
   *          the chk
   */
  protected static void changeChkOptionSelection( final IOption opt, final Button chk ) {
    if ( !chk.isDisposed() && opt != null ) {
      chk.setSelection( opt.isActive( "Enable" ) );
    }
  }

  /**
   * Change combo selection.
   *
   * @param opt
   *          the opt
   * @param cmb
   *          the cmb
   * @param optValues
   *          the opt values
   */
  protected static void changeComboSelection( final IOption opt, final Combo cmb, final String[] optValues ) {
    if ( cmb.isDisposed( ) ) {
      return;
    }
    // opt must not be null here. The first optValues entry whose item name equals the combo text
    // wins; if none matches, the option keeps its old selection.
    for ( int i = 0; i < optValues.length; i++ ) {
      if ( opt.getItem( optValues[i] ) != null ) {
        final String item = opt.getItem( optValues[i] ).getName( );
        if ( cmb.getText( ).equals( item ) ) {
          opt.setSelection( optValues[i] );
          // End of loop
          return;
        }
      }
    }
  }

  /**
   * Change check box selection.
   *
   * @param opt
   *          the opt
   * @param chk
   *          the chk
   */
  protected static void changeCheckBoxSelection( final IOption opt, final Button chk ) {
    if ( chk.isDisposed( ) ) {
      return;
    }
    // Any unchecked state is stored as "Disable", so the option only ever receives "Enable" or
    // "Disable" here.
    if ( chk.getSelection( ) ) {
      opt.setSelection( "Enable" );
    }
    else {
      opt.setSelection( "Disable" );
    }
  }

  /**
   * Gets the opt combo items.
   *
   * @param opt
   *          the opt
   * @param cmbItems
   *          the cmb items
   * @param optValues
   *          the opt values
   */
  public static void getOptComboItems( final IOption opt, final List< String > cmbItems, final String[] optValues ) {
    // The list is cleared first, so a null opt leaves it empty. Items follow the order of
    // optValues, and values with no item in opt are skipped.
    cmbItems.clear( );
    for ( int i = 0; i < optValues.length; i++ ) {
      if ( opt != null && opt.getItem( optValues[i] ) != null ) {
        cmbItems.add( opt.getItem( optValues[i] ).getName( ) );
      }
    }
  }

  /**
   * Removes the trailing zeroes: useful for getting range, actual value for time / counter registers.
   *
   * @param s
   *          the number in string format (with trailing zero period)
   *
   * @return the string without trailing zeroes
   */
  protected static String removeTrailingZero( final String s ) {
    // Remove trailing zeros for fractional numbers. ("100" or "100.001" remain
    // the same)
    return ( s.indexOf( '.' ) < 0 ) ? s : s.replaceAll( "0*$", "" ).replaceAll( "\\.$", "" );
  }

  /**
   * Gets the counter range.
   *
   * @param unitId
   *          the unit id
   * @param min
   *          the min
   * @param max
   *          the max
   *
   * @return the range
   */
  protected static String[] getCntRange( final String unitId, final double min, final double max ) {
    String txtMin;
    String txtMax;

    // unitId must not be null; a switch on a null String throws NullPointerException.
    switch ( unitId ) {
      case "ms":
        // Locale.ENGLISH keeps '.' as the decimal separator, which removeTrailingZero depends on.
        // Example: ms min 0.0015 gives "0.001500" and then "0.0015".
        txtMin = String.format( Locale.ENGLISH, "%.6f", min );
        txtMax = String.format( Locale.ENGLISH, "%.6f", max );
        break;
      case "us":
        txtMin = String.format( Locale.ENGLISH, "%.3f", min );
        txtMax = String.format( Locale.ENGLISH, "%.3f", max );
        break;
      // Formatter rounds half up, so 2.5 ns shows as "3".
      default:
        // units "ns" and "cnt"
        txtMin = String.format( Locale.ENGLISH, "%.0f", min );
        txtMax = String.format( Locale.ENGLISH, "%.0f", max );
    }
    return new String[] { removeTrailingZero( txtMin ), removeTrailingZero( txtMax ) };
  }

  /**
   * Gets the counter value, depending on the current unit.
   *
   * @param unitId
   *          the unit id
   * @param actualValue
   *          the actual value
   *
   * @return the current value
   */
  protected static String getCntActual( final String unitId, final double actualValue ) {
    String actualString = "";

    switch ( unitId ) {
      case "ms":
        actualString = String.format( Locale.ENGLISH, "%.6f", actualValue );
        break;
      case "us":
        actualString = String.format( Locale.ENGLISH, "%.3f", actualValue );
        break;
      case "ns":
        actualString = String.format( Locale.ENGLISH, "%.0f", actualValue );
        break;
      // For "cnt" or any unknown unit the result is an empty string.
      default:
        // do nothing in case of "cnt" unit
    }
    return removeTrailingZero( actualString );
  }

  /**
   * Update labels and buttons text which contain substrings like "#m" or "#n" according to the channel name.<br>
   * For MTU "#n" is replaced with the channel number and "#m" is removed; for TPU the other way round.<br>
   * Text boxes get a limit of 18 characters and the default text "100".
   *
   * @param ip
   *          the ip name (mtu or tpu)
   * @param chanNo
   *          the chan no (0, 1, 2, etc ...)
   * @param composite
   *          the composite
   */
  protected static void updateLayoutText( final String ip, final String chanNo, final Composite composite ) {
    // Only the exact string "MTU" selects the MTU rule. Any other value, null included, takes the
    // TPU rule: "#m" becomes the channel number and "#n" is removed.
    String repChanNo = ( "MTU".equals( ip ) ) ? "#n" : "#m"; // NON-NLS-1$ //$NON-NLS-2$
    final String clrChanNo = ( "MTU".equals( ip ) ) ? "#m" : "#n"; // NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    for ( final Control child : composite.getChildren( ) ) {
      // Every direct child of composite must be a Group; any other control makes this cast throw
      // ClassCastException.
      final Group grp = ( Group ) child;

      // Replace the channel placeholder with chan no and clear the other one
      grp.setText( grp.getText( ).replace( repChanNo, chanNo ).replace( clrChanNo, "" ) );

      // Replace all sub links "#m" and "#n"
      for ( final Control ctrl : grp.getChildren( ) ) {

        // Only the direct children of each Group are updated; controls nested in a further
        // Composite keep their placeholders.
        updateControlText( ctrl, ip, chanNo, repChanNo, clrChanNo );
      }
    }
  }

  /**
   * <b>Update control text.</b> <br>
   * Update all control text which containing substrings like "#m" or "#n".<br>
   * In addition labels with "MTIOC#mX" texts, replaced "MTIOC" with "TIOC" in case the current IP is "TPU".<br>
   * Button text "MTU" replaced with the current IP.<br>
   * Text boxes get a limit of 18 characters and the text "100".
   *
   */
  protected static void updateControlText( final Control ctrl, final String ip, final String chanNo, final String repChanNo, final String clrChanNo ) {
    if ( ctrl instanceof Button ) {
      final Button chk = ( ( Button ) ctrl );
      // The channel placeholder is replaced before the other one is cleared. "MTU" is then swapped
      // for ip, which leaves MTU texts unchanged.
      String itemUp = chk.getText( ).replace( repChanNo, chanNo ).replace( clrChanNo, "" );
      chk.setText( itemUp.replace( "MTU", ip ) );
    }

    if ( ctrl instanceof Label ) {
      final Label lbl = ( ( Label ) ctrl );
      String itemUp = lbl.getText( ).replace( repChanNo, chanNo ).replace( clrChanNo, "" );
      // Runs after the placeholder step, so for TPU channel "3" the label "MTIOC#mA" becomes
      // "MTIOC3A" and then "TIOC3A".
      itemUp = ( "TPU".equals( ip ) ) ? itemUp.replace( "MTIOC", "TIOC" ) : itemUp; // NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      lbl.setText( itemUp );
    }

    if ( ctrl instanceof Text ) {
      final Text txt = ( ( Text ) ctrl );

      // Every Text is reset to "100", overwriting whatever it held, and input is capped at 18
      // characters.
      txt.setTextLimit( 18 );
      txt.setText( "100" );
    }
  }

  /**
   * Checks if is 4 pin chan.
   *
   * @param resource
   *          the resource
   *
   * @return true, if is 4 pin chan
   */
  protected static boolean is4PinChan( final String resource ) {
    // Exact, case-sensitive match; a null resource returns false.
    for ( final String chan : channels4Pin ) {
      if ( chan.equals( resource ) ) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks if is 2 pin chan.
   *
   * @param resource
   *          the resource
   *
   * @return true, if is 2 pin chan
   */
  protected static boolean is2PinChan( final String resource ) {
    // Exact, case-sensitive match; a null resource returns false.
    for ( final String chan : channels2Pin ) {
      if ( chan.equals( resource ) ) {
        return true;
      }
    }
    return false;
  }

}
