/*
 * Builds and drives the normal-mode settings panel for one timer channel, keeping its widgets and
 * the allocatable's options in step. initializeOption splits the channel name into a channel
 * number and an IP family, reads the options, disposes widgets the channel or device lacks, then
 * wires each option to a listener. Each listener is first called once with a null event so the
 * widgets match the stored values, then registered so they follow later changes. The inner
 * listener classes and the update methods rebuild combo item lists, enabled states and error
 * decorations when the sync, clear source, count clock, TGR mode or PCLK input changes.
 * deinitializeOption removes the listeners again, guarded by disposal and null checks, so which
 * widgets are disposed is shared state that both setup and teardown rely on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.ServiceReference;

/**
 * Declares only listener references and pinCount; the widgets, options, item lists and values such
 * as resource, chanNo, ip and pclk are inherited, and this class reads and writes them directly.
 * Each listener is kept in a field so teardown can hand the same instance back to
 * removeSelectionListener or removeInputListener.
 */
public class NMComposite extends com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.AbstractNMComposite
{

  /**
   * Only passes parent and style up; options are read and listeners wired later, in
   * initializeOption.
   */
  public NMComposite( Composite parent, int swtStyle )
  {
    super( parent, swtStyle );
  }

  /**
   * These four listeners are created with the object because they need no arguments; the others
   * are created in the load methods and stay null when their widget or option is absent.
   */
  protected IOptionSelectionListener optSyncSelectionChanged = new SyncOptionSelection( );

  protected IOptionSelectionListener optClrSrcSelectionChanged = new ClrSrcOptionSelection( );

  protected IOptionSelectionListener optCntClkSelectionChanged = new CntClkOptionSelection( );

  protected IOptionSelectionListener optClkEdgSelectionChanged = new ClkEdgOptionSelection( );

  /**
   * External-clock noise listeners, set in loadOptExtClk: A, B and the clock only while grpExtClk
   * is alive, C and D only while their own check boxes are alive.
   */
  protected IOptionSelectionListener optExtNoiseASelectionChanged;

  protected IOptionSelectionListener optExtNoiseBSelectionChanged;

  protected IOptionSelectionListener optExtNoiseCSelectionChanged;

  protected IOptionSelectionListener optExtNoiseDSelectionChanged;

  protected IOptionSelectionListener optExtNoiseClkSelectionChanged;

  /**
   * Pin noise listeners from loadOptIO; C and D are created only when cmbIOC is alive and the
   * option exists, and the clock one only when optNoiseClk exists.
   */
  protected IOptionSelectionListener optNoiseASelectionChanged;

  protected IOptionSelectionListener optNoiseBSelectionChanged;

  protected IOptionSelectionListener optNoiseCSelectionChanged;

  protected IOptionSelectionListener optNoiseDSelectionChanged;

  protected IOptionSelectionListener optNoiseClkSelectionChanged;

  /**
   * Synchronous-clear listeners; all eight are created together in loadOptSynClr, and only while
   * grpSynClr is alive.
   */
  protected IOptionSelectionListener optSyn0ASelectionChanged;

  protected IOptionSelectionListener optSyn0BSelectionChanged;

  protected IOptionSelectionListener optSyn0CSelectionChanged;

  protected IOptionSelectionListener optSyn0DSelectionChanged;

  protected IOptionSelectionListener optSyn1ASelectionChanged;

  protected IOptionSelectionListener optSyn1BSelectionChanged;

  protected IOptionSelectionListener optSyn2ASelectionChanged;

  protected IOptionSelectionListener optSyn2BSelectionChanged;

  /**
   * TGR mode and scale listeners from loadOptTgr: A and B always, C and D when cmbTgrc is alive, E
   * when optTgre exists, F when cmbTgrf is alive.
   */
  protected IOptionSelectionListener optTgraSelectionChanged;

  protected IOptionSelectionListener optTgraScaleSelectionChanged;

  protected IOptionSelectionListener optTgrbSelectionChanged;

  protected IOptionSelectionListener optTgrbScaleSelectionChanged;

  protected IOptionSelectionListener optTgrcSelectionChanged;

  protected IOptionSelectionListener optTgrcScaleSelectionChanged;

  protected IOptionSelectionListener optTgrdSelectionChanged;

  protected IOptionSelectionListener optTgrdScaleSelectionChanged;

  protected IOptionSelectionListener optTgreSelectionChanged;

  protected IOptionSelectionListener optTgreScaleSelectionChanged;

  protected IOptionSelectionListener optTgrfSelectionChanged;

  protected IOptionSelectionListener optTgrfScaleSelectionChanged;

  protected IOptionSelectionListener optBufASelectionChanged;

  protected IOptionSelectionListener optBufBSelectionChanged;

  protected IOptionSelectionListener optBufESelectionChanged;

  /**
   * IO pin listeners from loadOptIO: IOA always, IOB when optIOB exists, IOC and IOD only while
   * cmbIOC is alive.
   */
  protected IOptionSelectionListener optIOASelectionChanged;

  protected IOptionSelectionListener optIOBSelectionChanged;

  protected IOptionSelectionListener optIOCSelectionChanged;

  protected IOptionSelectionListener optIODSelectionChanged;

  protected IOptionSelectionListener optUnitSelectionChanged;

  /**
   * A/D trigger listeners from loadOptADset; TRGAN needs grpADset, the TRG4 group and ADtf need
   * chkTRG4ABN, TRG0N needs chkTRG0N.
   */
  protected IOptionSelectionListener optTRGANSelectionChanged;

  protected IOptionSelectionListener optTRG0NSelectionChanged;

  protected IOptionSelectionListener optTRG4ABNSelectionChanged;

  protected IOptionSelectionListener optTRG4ANSelectionChanged;

  protected IOptionSelectionListener optTRG4BNSelectionChanged;

  protected IOptionSelectionListener optADtfSelectionChanged;

  /**
   * Interrupt enable and priority listeners from loadOptInt; each group is created only when its
   * widget is alive.
   */
  protected IOptionSelectionListener optTgiaSelectionChanged;

  protected IOptionSelectionListener optTgibSelectionChanged;

  protected IOptionSelectionListener optTgicSelectionChanged;

  protected IOptionSelectionListener optTgidSelectionChanged;

  protected IOptionSelectionListener optTgieSelectionChanged;

  protected IOptionSelectionListener optTgifSelectionChanged;

  protected IOptionSelectionListener optTcivSelectionChanged;

  protected IOptionSelectionListener optPrioASelectionChanged;

  protected IOptionSelectionListener optPrioBSelectionChanged;

  protected IOptionSelectionListener optPrioCSelectionChanged;

  protected IOptionSelectionListener optPrioDSelectionChanged;

  protected IOptionSelectionListener optPrioInt1SelectionChanged;

  protected IOptionSelectionListener optPrioESelectionChanged;

  protected IOptionSelectionListener optPrioFSelectionChanged;

  protected IOptionSelectionListener optPrioVSelectionChanged;

  protected IOptionSelectionListener optPrioInt2SelectionChanged;

  // ValListener
  protected IItemInputListener valTgraInputChanged;

  /**
   * Value-item input listeners for the TGR registers, created in pairs in loadOptTgr.
   */
  protected IItemInputListener valTgrbInputChanged;

  protected IItemInputListener valTgrcInputChanged;

  protected IItemInputListener valTgrdInputChanged;

  protected IItemInputListener valTgreInputChanged;

  protected IItemInputListener valTgrfInputChanged;

  /**
   * Cycle value listeners, created in loadOptADset only while chkTRG4ABN is alive.
   */
  protected IItemInputListener valCycAInputChanged;

  protected IItemInputListener valCycAbInputChanged;

  protected IItemInputListener valCycBInputChanged;

  protected IItemInputListener valCycBbInputChanged;

  /**
   * PCLK socket listeners, created in initializeOption; the value listener is called with null
   * before it is registered so pclk starts from the socket's current value.
   */
  protected IInputSocketValueListener inputPclkValueChanged;

  protected IInputSocketInputListener inputPclkInputChanged;

  /**
   * The platform's "PinCount" property as the raw string, read once in initializeOption.
   */
  protected String pinCount;

  /**
   * Keeps chkSync in step with optSync and shows lblSync only while "Enable" is active. The
   * clear-source list is rebuilt afterwards because updateClearSource picks its allowed items from
   * the sync state. The event argument is never read, so priming with null works.
   */
  protected class SyncOptionSelection implements IOptionSelectionListener
  {

    @Override
    public void selectionChanged( OptionSelectionEvent event )
    {
      UIConstants.changeChkOptionSelection( optSync, chkSync );
      lblSync.setVisible( optSync.isActive( "Enable" ) );
      // Must follow the sync update so the clear-source list reflects the new sync state.
      updateClearSource( );
    }

  }

  /**
   * Reacts to a new clear source; like the other handlers here it ignores the event.
   */
  protected class ClrSrcOptionSelection implements IOptionSelectionListener
  {

    @Override
    public void selectionChanged( OptionSelectionEvent event )
    {

      // Clear-source list first, then TGRC and TGRD, whose allowed items depend on whether the
      // clear source is "TGRC" or "TGRD", then the period.
      updateClearSource( );
      updateTGRCbyClrSrc( );
      updateTGRDbyClrSrc( );
      updatePeriod( );

    }
  }

  /**
   * Reacts to a new count clock by updating the cascade label, the external noise check boxes, the
   * clock-edge combo and the six TGR scale combos.
   */
  protected class CntClkOptionSelection implements IOptionSelectionListener
  {

    @Override
    public void selectionChanged( OptionSelectionEvent event )
    {

      // The combo is synced to the option first so that itemId below is the newly chosen source.
      UIConstants.changeCmbOptionSelection( optCntClk, cmbCntClk );
      String itemId = optCntClk.getSelection( ).getId( );
      updateClkCascade( itemId );
      updateExtClk( itemId );
      // The clock edge is fixed for "Div1" and any id containing "Cas"; for example "CasTpu2"
      // disables the combo while "ExtA" leaves it enabled.
      cmbClkEdg.setEnabled( !itemId.equals( "Div1" ) && !itemId.contains( "Cas" ) );
      // A count driven by an external clock, a pin or a cascade can only be set in counts, so each
      // scale combo is cut to a single "cnt" entry. The combo items, index 0 and the option's
      // selection are set together so widget and option agree, then setCntRange recomputes the
      // limit for that scale.
      if( itemId.contains( "Ext" ) || itemId.contains( "Pin" ) || itemId.contains( "Cas" ) )
      {
        cmbTgraScale.setItems( new String[] { optTgraScale.getItem( "cnt" ).getName( ) } );
        cmbTgraScale.select( 0 );
        optTgraScale.setSelection( "cnt" );
        setCntRange( optTgraScale );
        cmbTgrbScale.setItems( new String[] { optTgrbScale.getItem( "cnt" ).getName( ) } );
        cmbTgrbScale.select( 0 );
        optTgrbScale.setSelection( "cnt" );
        setCntRange( optTgrbScale );
        // TGRC to TGRF scale combos are disposed on channels without those registers, so each is
        // checked before use.
        if( !cmbTgrcScale.isDisposed( ) )
        {
          cmbTgrcScale.setItems( new String[] { optTgrcScale.getItem( "cnt" ).getName( ) } );
          cmbTgrcScale.select( 0 );
          optTgrcScale.setSelection( "cnt" );
          setCntRange( optTgrcScale );
        }
        if( !cmbTgrdScale.isDisposed( ) )
        {
          cmbTgrdScale.setItems( new String[] { optTgrdScale.getItem( "cnt" ).getName( ) } );
          cmbTgrdScale.select( 0 );
          optTgrdScale.setSelection( "cnt" );
          setCntRange( optTgrdScale );
        }
        if( !cmbTgreScale.isDisposed( ) )
        {
          cmbTgreScale.setItems( new String[] { optTgreScale.getItem( "cnt" ).getName( ) } );
          cmbTgreScale.select( 0 );
          optTgreScale.setSelection( "cnt" );
          setCntRange( optTgreScale );
        }
        if( !cmbTgrfScale.isDisposed( ) )
        {
          cmbTgrfScale.setItems( new String[] { optTgrfScale.getItem( "cnt" ).getName( ) } );
          cmbTgrfScale.select( 0 );
          optTgrfScale.setSelection( "cnt" );
          setCntRange( optTgrfScale );
        }
      }
      else
      {
        // For internal clocks the saved full item lists come back, and changeCmbOptionSelection
        // selects whatever the option holds rather than forcing a choice.
        cmbTgraScale.setItems( itemsTgraScale.toArray( new String[] {} ) );
        UIConstants.changeCmbOptionSelection( optTgraScale, cmbTgraScale );
        setCntRange( optTgraScale );
        cmbTgrbScale.setItems( itemsTgrbScale.toArray( new String[] {} ) );
        UIConstants.changeCmbOptionSelection( optTgrbScale, cmbTgrbScale );
        setCntRange( optTgrbScale );
        // TGRD's scale is refreshed inside the TGRC check, so the two are treated as present or
        // absent together here.
        if( !cmbTgrcScale.isDisposed( ) )
        {
          cmbTgrcScale.setItems( itemsTgrcScale.toArray( new String[] {} ) );
          UIConstants.changeCmbOptionSelection( optTgrcScale, cmbTgrcScale );
          setCntRange( optTgrcScale );
          cmbTgrdScale.setItems( itemsTgrdScale.toArray( new String[] {} ) );
          UIConstants.changeCmbOptionSelection( optTgrdScale, cmbTgrdScale );
          setCntRange( optTgrdScale );
        }
        if( !cmbTgreScale.isDisposed( ) )
        {
          cmbTgreScale.setItems( itemsTgreScale.toArray( new String[] {} ) );
          UIConstants.changeCmbOptionSelection( optTgreScale, cmbTgreScale );
          setCntRange( optTgreScale );
        }
        if( !cmbTgrfScale.isDisposed( ) )
        {
          cmbTgrfScale.setItems( itemsTgrfScale.toArray( new String[] {} ) );
          UIConstants.changeCmbOptionSelection( optTgrfScale, cmbTgrfScale );
          setCntRange( optTgrfScale );
        }
        // The noise clock combo is rebuilt only when the channel has a noise clock option.
        if( optNoiseClk != null )
        {
          cmbNoiseClk.setItems( itemsNoiseClk.toArray( new String[] {} ) );
          UIConstants.changeCmbOptionSelection( optNoiseClk, cmbNoiseClk );
        }
      }
    }
  }

  /**
   * The count range depends on the clock edge, so after syncing the combo every TGR scale range is
   * recomputed.
   */
  protected class ClkEdgOptionSelection implements IOptionSelectionListener
  {

    @Override
    public void selectionChanged( OptionSelectionEvent event )
    {
      UIConstants.changeCmbOptionSelection( optClkEdg, cmbClkEdg );
      setCntRange( optTgraScale );
      setCntRange( optTgrbScale );
      setCntRange( optTgrcScale );
      setCntRange( optTgrdScale );
      setCntRange( optTgreScale );
      setCntRange( optTgrfScale );
    }
  }

  /**
   * Reads the PCLK socket value into pclk and recomputes every TGR scale range from it.
   */
  protected class PclkInputSocketValue implements IInputSocketValueListener
  {

    @Override
    public void valueChanged( InputSockectValueEvent event )
    {

      // The value is cast to Double, so a socket holding another type would throw
      // ClassCastException here.
      if( inputPclk.getValue( ) != null )
      {
        Double frequency = (Double) inputPclk.getValue( );
        // A null or zero value leaves the previous pclk in place; otherwise it is divided by 1000,
        // so 48000.0 gives 48.0.
        if( Double.compare( frequency, 0 ) != 0 )
        {
          pclk = frequency / 1000;
        }
      }
      // Ranges are recomputed even when pclk was kept, so a call with null still refreshes them.
      setCntRange( optTgraScale );
      setCntRange( optTgrbScale );
      setCntRange( optTgrcScale );
      setCntRange( optTgrdScale );
      setCntRange( optTgreScale );
      setCntRange( optTgrfScale );
    }
  }

  /**
   * When the socket's input source changes, the socket's selection is set to the new input's id; a
   * null event is ignored.
   */
  protected class PclkInputSocketInput implements IInputSocketInputListener
  {

    public void inputChanged( InputSockectInputEvent event )
    {
      if( event != null )
      {
        inputPclk.setSelection( event.getInput( ).getId( ) );
      }

    }

  }

  /**
   * Runs a ServiceReader over IPlatformService, whose operation asks the service for the entry of
   * the given project; the platform is taken from the entry that run returns.
   */
  protected IPlatform getPlatform( ISMCProject project )
  {
    ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>( IPlatformService.class )
    {
      @Override
      protected IPlatformServiceEntry operation( IPlatformService service )
      {
        return service.getServiceEntry( project );
      }
    };
    return getPlatforService.run( ).getPlatform( );
  }

  /**
   * Looks up the seven multi-interrupt enable options; initializeUIMultiInt binds them to check
   * boxes and null-checks only the C to F ones.
   */
  protected void initializeMultiInt( )
  {
    IAllocatableOptionSource options = getAllocatable( ).getAdapter( IAllocatableOptionSource.class );
    optTgiaMulti = options.getOption( "MultiIntTgiaEnable" );
    optTgibMulti = options.getOption( "MultiIntTgibEnable" );
    optTgicMulti = options.getOption( "MultiIntTgicEnable" );
    optTgidMulti = options.getOption( "MultiIntTgidEnable" );
    optTgieMulti = options.getOption( "MultiIntTgieEnable" );
    optTgifMulti = options.getOption( "MultiIntTgifEnable" );
    optTcivMulti = options.getOption( "MultiIntTcivEnable" );
  }

  /**
   * Setup runs in a fixed order: name parsing, widget disposal for the channel and device, option
   * lookup, combo items, layout, PCLK socket, then listener loading. Disposal must come first
   * because getOptions and every load method decide what to read or register by testing
   * isDisposed.
   */
  protected void initializeOption( )
  {
    resource = getAllocatable( ).getAllocator( ).getDisplay( );
    // Digits and letters are split from the display name, so "MTU3" gives chanNo "3" and ip "MTU",
    // and "TPU5" gives "5" and "TPU".
    chanNo = resource.replaceAll( "\\D+", "" );
    ip = resource.replaceAll( "[0-9]", "" );
    is2Pin = UIConstants.is2PinChan( resource );
    is4Pin = UIConstants.is4PinChan( resource );
    ISMCProject smcProject = getAllocatable( ).getAllocator( ).getContext( ).getProject( );
    IPlatform platform = getPlatform( smcProject );
    // The same property is read again below for the device check; pinCount keeps it for the rest
    // of the class.
    pinCount = platform.getProperty( "PinCount" );
    // The message service is fetched from the bundle context through its OSGi service reference.
    ServiceReference<IMessageService> reference = NMPlugin.getContext( ).getServiceReference( IMessageService.class );
    messageService = NMPlugin.getContext( ).getService( reference );

    IAllocatableOptionSource options = getAllocatable( ).getAdapter( IAllocatableOptionSource.class );
    // isNm1 is set only when a "Mode" option exists and its "4pins" item is active; otherwise it
    // keeps its previous value.
    optMode = options.getOption( "Mode" );
    if( null != optMode )
    {
      isNm1 = optMode.isActive( "4pins" );
    }

    // MTU8 gets no A/D settings group, so all later grpADset checks skip it.
    if( "MTU8".equals( resource ) )
    {
      grpADset.dispose( );
    }

    // Device ids are matched by substring, so any id containing "rx65" counts.
    boolean cond = getAllocatable( ).getAllocator( ).getId( ).contains( "rx64m" )
                   || getAllocatable( ).getAllocator( ).getId( ).contains( "rx71m" )
                   || getAllocatable( ).getAllocator( ).getId( ).contains( "rx65" );
    // On those devices, MTU7 with a "100" pin count loses its IOC and IOD rows, which makes
    // loadOptIO skip IOC and IOD.
    if( cond && "MTU7".equals( resource ) && ("100".equals( platform.getProperty( "PinCount" ) )) )
    {
      lblIOC.dispose( );
      cmbIOC.dispose( );
      chkNoiseC.dispose( );
      lblIOD.dispose( );
      cmbIOD.dispose( );
      chkNoiseD.dispose( );
    }
    // Options are read after the widget disposal so the cmbNMInt2 check in getOptions sees the
    // final state.
    getOptions( options );

    getAllocatable( ).getAdapter( IAllocatableTagSource.class );
    // Combo item lists are fetched before being set on the widgets and before the layout is
    // adjusted for the channel.
    getComboItems( );
    setComboItems( );

    // UI layout
    updateLayoutbyChan( this );

    // Only ip "MTU" uses the "MTU_PCLK" socket; every other family uses "TPU_PCLK".
    inputPclk = "MTU".equals( ip ) ? options.getInputSocket( "MTU_PCLK" ) : options.getInputSocket( "TPU_PCLK" );

    // Called with null before registering so pclk and the scale ranges are set from the socket's
    // current value at once.
    inputPclkValueChanged = new PclkInputSocketValue( );
    inputPclkValueChanged.valueChanged( null );
    inputPclk.addValueListener( inputPclkValueChanged );
    inputPclkInputChanged = new PclkInputSocketInput( );
    inputPclk.addInputListener( inputPclkInputChanged );

    // Multi-interrupt options are read before the loaders run; loadOptionAndMutexAction then
    // primes and registers every listener.
    initializeMultiInt( );
    loadOptionAndMutexAction( );

    // Two-pin channels drop the TGIC and TGID multi-interrupt boxes.
    if( is2Pin )
    {
      chkMulTgic.dispose( );
      chkMulTgid.dispose( );
    }

    // Only MTU0 keeps the TGIE and TGIF multi-interrupt boxes.
    if( !"MTU0".equals( resource ) )
    {
      chkMulTgie.dispose( );
      chkMulTgif.dispose( );
    }
  }

  /**
   * Undoes initializeOption's wiring: the PCLK listeners, then the four fixed listeners, then each
   * option group. Each removal is guarded by a disposal or null check so listeners that were never
   * created are skipped.
   */
  protected void deinitializeOption( )
  {
    inputPclk.removeValueListener( inputPclkValueChanged );
    inputPclk.removeInputListener( inputPclkInputChanged );
    // The sync listener is registered only while grpSync is alive, so removal uses the same check.
    if( !grpSync.isDisposed( ) )
    {
      optSync.removeSelectionListener( optSyncSelectionChanged );
    }
    optClrSrc.removeSelectionListener( optClrSrcSelectionChanged );
    optCntClk.removeSelectionListener( optCntClkSelectionChanged );
    optClkEdg.removeSelectionListener( optClkEdgSelectionChanged );
    unloadOptSynClr( );
    unloadOptExtClk( );
    unloadOptTgr( );
    unloadOptIO( );
    unloadOptADset( );
    unloadOptInt( );

  }

  /**
   * Fills the option fields from the allocatable by option name. Options that a channel may lack
   * are fetched behind widget or null checks, so their fields can be null afterwards.
   */
  protected void getOptions( IAllocatableOptionSource options )
  {
    optSync = options.getOption( "Sync" );
    optClrSrc = options.getOption( "ClrSrc" );
    optCntClk = options.getOption( "CntClk" );
    optClkEdg = options.getOption( "ClkEdg" );
    getExtClkOptions( options );
    optTgra = options.getOption( "Tgra" );
    optTgrb = options.getOption( "Tgrb" );
    optTgrc = options.getOption( "Tgrc" );
    optTgrd = options.getOption( "Tgrd" );
    optTgre = options.getOption( "Tgre" );
    optTgrf = options.getOption( "Tgrf" );
    getIOOptions( options );
    optTRGAN = options.getOption( "TRGAN" );
    optTRG0N = options.getOption( "TRG0N" );
    optTRG4ABN = options.getOption( "TRG4ABN" );
    optTRG4AN = options.getOption( "TRG4AN" );
    optTRG4BN = options.getOption( "TRG4BN" );
    optADtf = options.getOption( "ADtf" );
    optTgia = options.getOption( "Tgia" );
    optTgib = options.getOption( "Tgib" );
    optTgic = options.getOption( "Tgic" );
    optTgid = options.getOption( "Tgid" );
    optTgie = options.getOption( "Tgie" );
    optTgif = options.getOption( "Tgif" );
    optTciv = options.getOption( "Tciv" );
    optPrioA = options.getOption( "PrioA" );
    optPrioB = options.getOption( "PrioB" );
    optPrioC = options.getOption( "PrioC" );
    optPrioD = options.getOption( "PrioD" );
    // Both interrupt priority options depend on cmbNMInt2 alone; when it is disposed both stay
    // unset.
    if( !cmbNMInt2.isDisposed( ) )
    {
      optPrioInt1 = options.getOption( "PrioInt1" );
      optPrioInt2 = options.getOption( "PrioInt2" );
    }

    optPrioE = options.getOption( "PrioE" );
    optPrioF = options.getOption( "PrioF" );
    optPrioV = options.getOption( "PrioV" );

    optTgraScale = options.getOption( "TgraScale" );
    optTgrbScale = options.getOption( "TgrbScale" );
    optTgrcScale = options.getOption( "TgrcScale" );
    optTgrdScale = options.getOption( "TgrdScale" );
    optTgreScale = options.getOption( "TgreScale" );
    optTgrfScale = options.getOption( "TgrfScale" );
    // TGRA and TGRB value options are read unconditionally and their selection cast to
    // IDynamicItem; the rest are read only when the option exists.
    valTgra = (IDynamicItem) options.getOption( "TGRAValue" ).getSelection( );
    valTgrb = (IDynamicItem) options.getOption( "TGRBValue" ).getSelection( );
    if( null != options.getOption( "TGRCValue" ) )
    {
      valTgrc = (IDynamicItem) options.getOption( "TGRCValue" ).getSelection( );
    }

    if( null != options.getOption( "TGRDValue" ) )
    {
      valTgrd = (IDynamicItem) options.getOption( "TGRDValue" ).getSelection( );
    }
    if( null != options.getOption( "TGREValue" ) )
    {
      valTgre = (IDynamicItem) options.getOption( "TGREValue" ).getSelection( );
    }
    if( null != options.getOption( "TGRFValue" ) )
    {
      valTgrf = (IDynamicItem) options.getOption( "TGRFValue" ).getSelection( );
    }

    if( null != options.getOption( "CycAValue" ) )
    {
      valCycA = (IDynamicItem) options.getOption( "CycAValue" ).getSelection( );
    }

    if( null != options.getOption( "CycAbValue" ) )
    {
      valCycAb = (IDynamicItem) options.getOption( "CycAbValue" ).getSelection( );
    }

    if( null != options.getOption( "CycBValue" ) )
    {
      valCycB = (IDynamicItem) options.getOption( "CycBValue" ).getSelection( );
    }

    if( null != options.getOption( "CycBbValue" ) )
    {
      valCycBb = (IDynamicItem) options.getOption( "CycBbValue" ).getSelection( );
    }
  }

  /**
   * Reads IO and noise options; IOC and IOD rows are skipped when noIOC or noIOD is set.
   */
  protected void getIOOptions( IAllocatableOptionSource options )
  {
    optIOA = options.getOption( "IOA" );
    optIOB = options.getOption( "IOB" );
    optNoiseA = options.getOption( "NoiseA" );
    optNoiseB = options.getOption( "NoiseB" );
    if( !noIOC )
    {
      optIOC = options.getOption( "IOC" );
      optNoiseC = options.getOption( "NoiseC" );
    }
    if( !noIOD )
    {
      optIOD = options.getOption( "IOD" );
      optNoiseD = options.getOption( "NoiseD" );
    }

    // The noise clock option is read for every channel and may be null, which loadOptIO and
    // enableNoiseClk check.
    optNoiseClk = options.getOption( "NoiseClock" );
  }

  /**
   * Reads the external-clock noise options and the eight synchronous-clear options by name without
   * null checks; the loaders decide by widget disposal which ones get listeners.
   */
  protected void getExtClkOptions( IAllocatableOptionSource options )
  {
    optExtNoiseA = options.getOption( "ExtNoiseA" );
    optExtNoiseB = options.getOption( "ExtNoiseB" );
    optExtNoiseC = options.getOption( "ExtNoiseC" );
    optExtNoiseD = options.getOption( "ExtNoiseD" );
    optExtNoiseClk = options.getOption( "ExtNoiseClk" );

    optSyn0A = options.getOption( "SynClr0A" );
    optSyn0B = options.getOption( "SynClr0B" );
    optSyn0C = options.getOption( "SynClr0C" );
    optSyn0D = options.getOption( "SynClr0D" );
    optSyn1A = options.getOption( "SynClr1A" );
    optSyn1B = options.getOption( "SynClr1B" );
    optSyn2A = options.getOption( "SynClr2A" );
    optSyn2B = options.getOption( "SynClr2B" );

  }

  /**
   * Primes and registers listeners in dependency order: sync before clear source, because the
   * clear-source list depends on sync, and count clock before clock edge and the TGR groups,
   * because it fixes the scale combos they use.
   */
  protected void loadOptionAndMutexAction( )
  {
    // The sync listener is wired only when the sync group still exists.
    if( !grpSync.isDisposed( ) )
    {
      optSyncSelectionChanged.selectionChanged( null );
      optSync.addSelectionListener( optSyncSelectionChanged );
    }
    optClrSrcSelectionChanged.selectionChanged( null );
    optClrSrc.addSelectionListener( optClrSrcSelectionChanged );

    // Priming the count-clock listener with null rebuilds the scale combos from the stored clock
    // before any TGR listener runs.
    optCntClkSelectionChanged.selectionChanged( null );
    optCntClk.addSelectionListener( optCntClkSelectionChanged );
    optClkEdgSelectionChanged.selectionChanged( null );
    optClkEdg.addSelectionListener( optClkEdgSelectionChanged );
    // The group loaders come last, after the clock and clear-source state is settled.
    loadOptSynClr( );
    loadOptExtClk( );
    loadOptTgr( );
    loadOptIO( );
    loadOptADset( );
    loadOptInt( );
  }

  /**
   * Wires interrupt enable and priority options. Enable options get an OPIntOptionSelection bound
   * to this composite, priority options an OPCmbOptionSelection bound to their combo, and groups
   * whose widgets were disposed are skipped.
   */
  protected void loadOptInt( )
  {

    // Each option gets its own listener instance so unloadOptInt can remove it individually.
    optTgiaSelectionChanged = new OPIntOptionSelection( this );
    optTgibSelectionChanged = new OPIntOptionSelection( this );
    optTcivSelectionChanged = new OPIntOptionSelection( this );
    optTgiaSelectionChanged.selectionChanged( null );
    optTgia.addSelectionListener( optTgiaSelectionChanged );
    optTgibSelectionChanged.selectionChanged( null );
    optTgib.addSelectionListener( optTgibSelectionChanged );
    optTcivSelectionChanged.selectionChanged( null );
    optTciv.addSelectionListener( optTcivSelectionChanged );

    // Priority A, V and B each have their own combo, so each is checked on its own.
    if( !cmbPrioA.isDisposed( ) )
    {
      optPrioASelectionChanged = new OPCmbOptionSelection( optPrioA, cmbPrioA );
      optPrioASelectionChanged.selectionChanged( null );
      optPrioA.addSelectionListener( optPrioASelectionChanged );
    }
    if( !cmbPrioV.isDisposed( ) )
    {
      optPrioVSelectionChanged = new OPCmbOptionSelection( optPrioV, cmbPrioV );
      optPrioVSelectionChanged.selectionChanged( null );
      optPrioV.addSelectionListener( optPrioVSelectionChanged );
    }
    if( !cmbPrioB.isDisposed( ) )
    {
      optPrioBSelectionChanged = new OPCmbOptionSelection( optPrioB, cmbPrioB );
      optPrioBSelectionChanged.selectionChanged( null );
      optPrioB.addSelectionListener( optPrioBSelectionChanged );
    }
    // TGIC and TGID enables exist together, keyed on chkTgic.
    if( !chkTgic.isDisposed( ) )
    {
      optTgicSelectionChanged = new OPIntOptionSelection( this );
      optTgidSelectionChanged = new OPIntOptionSelection( this );
      optTgicSelectionChanged.selectionChanged( null );
      optTgic.addSelectionListener( optTgicSelectionChanged );
      optTgidSelectionChanged.selectionChanged( null );
      optTgid.addSelectionListener( optTgidSelectionChanged );
    }

    if( !cmbPrioC.isDisposed( ) )
    {
      optPrioCSelectionChanged = new OPCmbOptionSelection( optPrioC, cmbPrioC );
      optPrioCSelectionChanged.selectionChanged( null );
      optPrioC.addSelectionListener( optPrioCSelectionChanged );
      optPrioDSelectionChanged = new OPCmbOptionSelection( optPrioD, cmbPrioD );
      optPrioDSelectionChanged.selectionChanged( null );
      optPrioD.addSelectionListener( optPrioDSelectionChanged );
    }

    // The combo can exist while the option is null, so both are checked.
    if( !cmbNMInt1.isDisposed( ) )
    {
      if( null != optPrioInt1 )
      {
        optPrioInt1SelectionChanged = new OPCmbOptionSelection( optPrioInt1, cmbNMInt1 );
        optPrioInt1SelectionChanged.selectionChanged( null );
        optPrioInt1.addSelectionListener( optPrioInt1SelectionChanged );
      }
    }

    if( !chkTgie.isDisposed( ) )
    {
      optTgieSelectionChanged = new OPIntOptionSelection( this );
      optTgifSelectionChanged = new OPIntOptionSelection( this );
      optTgieSelectionChanged.selectionChanged( null );
      optTgie.addSelectionListener( optTgieSelectionChanged );
      optTgifSelectionChanged.selectionChanged( null );
      optTgif.addSelectionListener( optTgifSelectionChanged );
    }

    if( !cmbPrioE.isDisposed( ) )
    {
      optPrioESelectionChanged = new OPCmbOptionSelection( optPrioE, cmbPrioE );
      optPrioESelectionChanged.selectionChanged( null );
      optPrioE.addSelectionListener( optPrioESelectionChanged );
      optPrioFSelectionChanged = new OPCmbOptionSelection( optPrioF, cmbPrioF );
      optPrioFSelectionChanged.selectionChanged( null );
      optPrioF.addSelectionListener( optPrioFSelectionChanged );
    }

    // Same double check as for the first interrupt priority.
    if( !cmbNMInt2.isDisposed( ) )
    {
      if( null != optPrioInt2 )
      {
        optPrioInt2SelectionChanged = new OPCmbOptionSelection( optPrioInt2, cmbNMInt2 );
        optPrioInt2SelectionChanged.selectionChanged( null );
        optPrioInt2.addSelectionListener( optPrioInt2SelectionChanged );
      }
    }
  }

  /**
   * Wires TGR value items and TGR mode and scale options. Each listener is called once with null
   * to fill its widget from the current value and then registered.
   */
  protected void loadOptTgr( )
  {
    // TGRA
    valTgraInputChanged = new OPTxtTgrValueInput( this );
    // Both value listeners are created up front, but the B one is primed and registered only after
    // TGRA's mode and scale listeners.
    valTgrbInputChanged = new OPTxtTgrValueInput( this );
    valTgraInputChanged.inputChanged( null );
    valTgra.addInputListener( valTgraInputChanged );
    optTgraSelectionChanged = new OPTgrOptionSelection( this );
    optTgraSelectionChanged.selectionChanged( null );
    optTgra.addSelectionListener( optTgraSelectionChanged );
    optTgraScaleSelectionChanged = new OPTgrOptionSelection( this );
    optTgraScaleSelectionChanged.selectionChanged( null );
    optTgraScale.addSelectionListener( optTgraScaleSelectionChanged );
    valTgrbInputChanged.inputChanged( null );
    valTgrb.addInputListener( valTgrbInputChanged );
    optTgrbSelectionChanged = new OPTgrOptionSelection( this );
    optTgrbSelectionChanged.selectionChanged( null );
    optTgrb.addSelectionListener( optTgrbSelectionChanged );
    optTgrbScaleSelectionChanged = new OPTgrOptionSelection( this );
    optTgrbScaleSelectionChanged.selectionChanged( null );
    optTgrbScale.addSelectionListener( optTgrbScaleSelectionChanged );

    // TGRC TGRD
    if( !cmbTgrc.isDisposed( ) )
    {
      // TGRC and TGRD, their scales and their value items are handled together under the cmbTgrc
      // check.
      optTgrcSelectionChanged = new OPTgrOptionSelection( this );
      optTgrcSelectionChanged.selectionChanged( null );
      optTgrc.addSelectionListener( optTgrcSelectionChanged );
      optTgrcScaleSelectionChanged = new OPTgrOptionSelection( this );
      optTgrcScaleSelectionChanged.selectionChanged( null );
      optTgrcScale.addSelectionListener( optTgrcScaleSelectionChanged );
      optTgrdSelectionChanged = new OPTgrOptionSelection( this );
      optTgrdSelectionChanged.selectionChanged( null );
      optTgrd.addSelectionListener( optTgrdSelectionChanged );
      optTgrdScaleSelectionChanged = new OPTgrOptionSelection( this );
      optTgrdScaleSelectionChanged.selectionChanged( null );
      optTgrdScale.addSelectionListener( optTgrdScaleSelectionChanged );
      valTgrcInputChanged = new OPTxtTgrValueInput( this );
      valTgrdInputChanged = new OPTxtTgrValueInput( this );
      valTgrcInputChanged.inputChanged( null );
      valTgrc.addInputListener( valTgrcInputChanged );
      valTgrdInputChanged.inputChanged( null );
      valTgrd.addInputListener( valTgrdInputChanged );
    }
    // TGRE TGRF
    if( null != optTgre )
    {
      // TGRE's mode and scale listeners depend only on the option existing.
      optTgreSelectionChanged = new OPTgrOptionSelection( this );
      optTgreSelectionChanged.selectionChanged( null );
      optTgre.addSelectionListener( optTgreSelectionChanged );
      optTgreScaleSelectionChanged = new OPTgrOptionSelection( this );
      optTgreScaleSelectionChanged.selectionChanged( null );
      optTgreScale.addSelectionListener( optTgreScaleSelectionChanged );
    }

    if( !cmbTgrf.isDisposed( ) )
    {
      // TGRF's block also creates and registers the TGRE value listener.
      optTgrfSelectionChanged = new OPTgrOptionSelection( this );
      optTgrfSelectionChanged.selectionChanged( null );
      optTgrf.addSelectionListener( optTgrfSelectionChanged );
      optTgrfScaleSelectionChanged = new OPTgrOptionSelection( this );
      optTgrfScaleSelectionChanged.selectionChanged( null );
      optTgrfScale.addSelectionListener( optTgrfScaleSelectionChanged );
      valTgreInputChanged = new OPTxtTgrValueInput( this );
      valTgrfInputChanged = new OPTxtTgrValueInput( this );
      valTgreInputChanged.inputChanged( null );
      valTgre.addInputListener( valTgreInputChanged );
      valTgrfInputChanged.inputChanged( null );
      valTgrf.addInputListener( valTgrfInputChanged );
    }
  }

  /**
   * Wires IO pin, noise filter and noise clock options; IOA is always present, other rows depend
   * on the option or on cmbIOC.
   */
  protected void loadOptIO( )
  {
    // IOA
    optIOASelectionChanged = new OPIOOptionSelection( this );
    // An OPIOOptionSelection refreshes from the composite's current state.
    optIOASelectionChanged.selectionChanged( null );
    optIOA.addSelectionListener( optIOASelectionChanged );
    // IOB
    if( null != optIOB )
    {
      optIOBSelectionChanged = new OPIOOptionSelection( this );
      optIOBSelectionChanged.selectionChanged( null );
      optIOB.addSelectionListener( optIOBSelectionChanged );
    }
    // The A and B noise listeners are primed even when their option is null, but registered only
    // when it exists.
    optNoiseASelectionChanged = new OPClkOptionSelection( this );
    optNoiseBSelectionChanged = new OPClkOptionSelection( this );
    optNoiseASelectionChanged.selectionChanged( null );
    optNoiseBSelectionChanged.selectionChanged( null );
    if( null != optNoiseA )
    {
      optNoiseA.addSelectionListener( optNoiseASelectionChanged );
    }
    if( null != optNoiseB )
    {
      optNoiseB.addSelectionListener( optNoiseBSelectionChanged );
    }

    // IOC's row is keyed on cmbIOC; IOD and the C and D noise options are checked inside because
    // each may still be absent.
    if( !cmbIOC.isDisposed( ) )
    {
      optIOCSelectionChanged = new OPIOOptionSelection( this );
      optIOCSelectionChanged.selectionChanged( null );
      optIOC.addSelectionListener( optIOCSelectionChanged );
      if( null != optIOD )
      {
        optIODSelectionChanged = new OPIOOptionSelection( this );
        optIODSelectionChanged.selectionChanged( null );
        optIOD.addSelectionListener( optIODSelectionChanged );
      }
      if( null != optNoiseC )
      {
        optNoiseCSelectionChanged = new OPClkOptionSelection( this );
        optNoiseCSelectionChanged.selectionChanged( null );
        optNoiseC.addSelectionListener( optNoiseCSelectionChanged );
      }
      if( null != optNoiseD )
      {
        optNoiseDSelectionChanged = new OPClkOptionSelection( this );
        optNoiseDSelectionChanged.selectionChanged( null );
        optNoiseD.addSelectionListener( optNoiseDSelectionChanged );
      }

    }
    // The noise clock combo follows optNoiseClk whenever that option exists.
    if( null != optNoiseClk )
    {
      optNoiseClkSelectionChanged = new OPCmbOptionSelection( optNoiseClk, cmbNoiseClk );
      optNoiseClkSelectionChanged.selectionChanged( null );
      optNoiseClk.addSelectionListener( optNoiseClkSelectionChanged );
    }
  }

  /**
   * Wires A/D trigger and cycle value listeners; each group is keyed on a widget that may have
   * been disposed, such as grpADset on MTU8.
   */
  protected void loadOptADset( )
  {
    // TRGAN needs both the group and the option.
    if( !grpADset.isDisposed( ) )
    {
      if( null != optTRGAN )
      {
        optTRGANSelectionChanged = new OPChkOptionSelection( optTRGAN, chkTRGAN );
        optTRGANSelectionChanged.selectionChanged( null );
        optTRGAN.addSelectionListener( optTRGANSelectionChanged );
      }
    }
    if( !chkTRG4ABN.isDisposed( ) )
    {
      // The three TRG4 listeners share one class and react to the composite as a whole, so all
      // three are primed and registered together.
      optTRG4ABNSelectionChanged = new OPADsetOptionSelection( this );
      optTRG4ANSelectionChanged = new OPADsetOptionSelection( this );
      optTRG4BNSelectionChanged = new OPADsetOptionSelection( this );
      optTRG4ABNSelectionChanged.selectionChanged( null );
      optTRG4ABN.addSelectionListener( optTRG4ABNSelectionChanged );
      optTRG4ANSelectionChanged.selectionChanged( null );
      optTRG4AN.addSelectionListener( optTRG4ANSelectionChanged );
      optTRG4BNSelectionChanged.selectionChanged( null );
      optTRG4BN.addSelectionListener( optTRG4BNSelectionChanged );

      optADtfSelectionChanged = new OPChkOptionSelection( optADtf, chkADtf );
      optADtfSelectionChanged.selectionChanged( null );
      optADtf.addSelectionListener( optADtfSelectionChanged );

      // Cycle value inputs are wired only with the TRG4 group, so valCycA to valCycBb must be set
      // whenever chkTRG4ABN is alive.
      valCycAInputChanged = new OPTxtADValueInput( this );
      valCycAbInputChanged = new OPTxtADValueInput( this );
      valCycBInputChanged = new OPTxtADValueInput( this );
      valCycBbInputChanged = new OPTxtADValueInput( this );
      valCycAInputChanged.inputChanged( null );
      valCycA.addInputListener( valCycAInputChanged );
      valCycAbInputChanged.inputChanged( null );
      valCycAb.addInputListener( valCycAbInputChanged );
      valCycBInputChanged.inputChanged( null );
      valCycB.addInputListener( valCycBInputChanged );
      valCycBbInputChanged.inputChanged( null );
      valCycBb.addInputListener( valCycBbInputChanged );
    }
    // TRG0N has its own check box and is checked separately.
    if( !chkTRG0N.isDisposed( ) )
    {
      optTRG0NSelectionChanged = new OPChkOptionSelection( optTRG0N, chkTRG0N );
      optTRG0NSelectionChanged.selectionChanged( null );
      optTRG0N.addSelectionListener( optTRG0NSelectionChanged );
    }
  }

  /**
   * Wires external-clock noise listeners. A, B and the noise clock combo live in grpExtClk, while
   * C and D are keyed on their own check boxes.
   */
  protected void loadOptExtClk( )
  {
    if( !grpExtClk.isDisposed( ) )
    {
      optExtNoiseASelectionChanged = new OPExtClkOptionSelection( this );
      optExtNoiseBSelectionChanged = new OPExtClkOptionSelection( this );
      optExtNoiseASelectionChanged.selectionChanged( null );
      optExtNoiseBSelectionChanged.selectionChanged( null );
      optExtNoiseA.addSelectionListener( optExtNoiseASelectionChanged );
      optExtNoiseB.addSelectionListener( optExtNoiseBSelectionChanged );

      // The clock combo can be disposed while the group remains.
      if( !cmbExtNoiseClk.isDisposed( ) )
      {
        optExtNoiseClkSelectionChanged = new OPCmbOptionSelection( optExtNoiseClk, cmbExtNoiseClk );
        optExtNoiseClkSelectionChanged.selectionChanged( null );
        optExtNoiseClk.addSelectionListener( optExtNoiseClkSelectionChanged );
      }
    }
    if( !chkExtNoiseC.isDisposed( ) )
    {
      optExtNoiseCSelectionChanged = new OPExtClkOptionSelection( this );
      optExtNoiseCSelectionChanged.selectionChanged( null );
      optExtNoiseC.addSelectionListener( optExtNoiseCSelectionChanged );
    }

    if( !chkExtNoiseD.isDisposed( ) )
    {
      optExtNoiseDSelectionChanged = new OPExtClkOptionSelection( this );
      optExtNoiseDSelectionChanged.selectionChanged( null );
      optExtNoiseD.addSelectionListener( optExtNoiseDSelectionChanged );
    }
  }

  /**
   * Binds each synchronous-clear option to its check box; all eight exist only while grpSynClr is
   * alive.
   */
  protected void loadOptSynClr( )
  {
    if( !grpSynClr.isDisposed( ) )
    {
      optSyn0ASelectionChanged = new OPChkOptionSelection( optSyn0A, chkSyn0A );
      optSyn0BSelectionChanged = new OPChkOptionSelection( optSyn0B, chkSyn0B );
      optSyn0CSelectionChanged = new OPChkOptionSelection( optSyn0C, chkSyn0C );
      optSyn0DSelectionChanged = new OPChkOptionSelection( optSyn0D, chkSyn0D );
      optSyn1ASelectionChanged = new OPChkOptionSelection( optSyn1A, chkSyn1A );
      optSyn1BSelectionChanged = new OPChkOptionSelection( optSyn1B, chkSyn1B );
      optSyn2ASelectionChanged = new OPChkOptionSelection( optSyn2A, chkSyn2A );
      optSyn2BSelectionChanged = new OPChkOptionSelection( optSyn2B, chkSyn2B );

      optSyn0ASelectionChanged.selectionChanged( null );
      optSyn0A.addSelectionListener( optSyn0ASelectionChanged );
      optSyn0BSelectionChanged.selectionChanged( null );
      optSyn0B.addSelectionListener( optSyn0BSelectionChanged );
      optSyn0CSelectionChanged.selectionChanged( null );
      optSyn0C.addSelectionListener( optSyn0CSelectionChanged );
      optSyn0DSelectionChanged.selectionChanged( null );
      optSyn0D.addSelectionListener( optSyn0DSelectionChanged );
      optSyn1ASelectionChanged.selectionChanged( null );
      optSyn1A.addSelectionListener( optSyn1ASelectionChanged );
      optSyn1BSelectionChanged.selectionChanged( null );
      optSyn1B.addSelectionListener( optSyn1BSelectionChanged );
      optSyn2ASelectionChanged.selectionChanged( null );
      optSyn2A.addSelectionListener( optSyn2ASelectionChanged );
      optSyn2BSelectionChanged.selectionChanged( null );
      optSyn2B.addSelectionListener( optSyn2BSelectionChanged );
    }
  }

  /**
   * Removes the interrupt listeners. Tgia, Tgib and Tciv are removed unconditionally, as they were
   * always registered; the others are guarded by null or disposal checks.
   */
  protected void unloadOptInt( )
  {
    optTgia.removeSelectionListener( optTgiaSelectionChanged );
    optTgib.removeSelectionListener( optTgibSelectionChanged );
    optTciv.removeSelectionListener( optTcivSelectionChanged );
    if( null != optPrioA )
    {
      optPrioA.removeSelectionListener( optPrioASelectionChanged );
    }
    if( null != optPrioV )
    {
      optPrioV.removeSelectionListener( optPrioVSelectionChanged );
    }
    if( !cmbPrioB.isDisposed( ) )
    {
      optPrioB.removeSelectionListener( optPrioBSelectionChanged );
    }
    if( !chkTgic.isDisposed( ) )
    {
      optTgic.removeSelectionListener( optTgicSelectionChanged );
      optTgid.removeSelectionListener( optTgidSelectionChanged );
    }
    if( !cmbPrioC.isDisposed( ) )
    {
      optPrioC.removeSelectionListener( optPrioCSelectionChanged );
      optPrioD.removeSelectionListener( optPrioDSelectionChanged );
    }
    if( null != optPrioInt1 )
    {
      optPrioInt1.removeSelectionListener( optPrioInt1SelectionChanged );
    }
    if( !chkTgie.isDisposed( ) )
    {
      optTgie.removeSelectionListener( optTgieSelectionChanged );
      optTgif.removeSelectionListener( optTgifSelectionChanged );
    }
    if( !cmbPrioE.isDisposed( ) )
    {
      optPrioE.removeSelectionListener( optPrioESelectionChanged );
      optPrioF.removeSelectionListener( optPrioFSelectionChanged );
    }
    if( null != optPrioInt2 )
    {
      optPrioInt2.removeSelectionListener( optPrioInt2SelectionChanged );
    }
  }

  /**
   * Removes TGR listeners in groups matching loadOptTgr: A and B always, C and D under cmbTgrc, E
   * under optTgre, F under cmbTgrf.
   */
  protected void unloadOptTgr( )
  {
    valTgra.removeInputListener( valTgraInputChanged );
    optTgra.removeSelectionListener( optTgraSelectionChanged );
    optTgraScale.removeSelectionListener( optTgraScaleSelectionChanged );
    optTgrb.removeSelectionListener( optTgrbSelectionChanged );
    optTgrbScale.removeSelectionListener( optTgrbScaleSelectionChanged );
    valTgrb.removeInputListener( valTgrbInputChanged );

    if( !cmbTgrc.isDisposed( ) )
    {
      optTgrc.removeSelectionListener( optTgrcSelectionChanged );
      optTgrcScale.removeSelectionListener( optTgrcScaleSelectionChanged );
      optTgrd.removeSelectionListener( optTgrdSelectionChanged );
      optTgrdScale.removeSelectionListener( optTgrdScaleSelectionChanged );
      valTgrc.removeInputListener( valTgrcInputChanged );
      valTgrd.removeInputListener( valTgrdInputChanged );
    }

    if( null != optTgre )
    {
      optTgre.removeSelectionListener( optTgreSelectionChanged );
      valTgre.removeInputListener( valTgreInputChanged );
      optTgreScale.removeSelectionListener( optTgreScaleSelectionChanged );
    }
    if( !cmbTgrf.isDisposed( ) )
    {
      optTgrf.removeSelectionListener( optTgrfSelectionChanged );
      optTgrfScale.removeSelectionListener( optTgrfScaleSelectionChanged );
      valTgrf.removeInputListener( valTgrfInputChanged );
    }
  }

  /**
   * Removes IO and noise listeners with the null and cmbIOC checks used when they were added.
   */
  protected void unloadOptIO( )
  {
    optIOA.removeSelectionListener( optIOASelectionChanged );
    if( null != optIOB )
    {
      optIOB.removeSelectionListener( optIOBSelectionChanged );
    }
    if( null != optNoiseA )
    {
      optNoiseA.removeSelectionListener( optNoiseASelectionChanged );
    }
    if( null != optNoiseB )
    {
      optNoiseB.removeSelectionListener( optNoiseBSelectionChanged );
    }
    if( !cmbIOC.isDisposed( ) )
    {
      optIOC.removeSelectionListener( optIOCSelectionChanged );
      if( null != optIOD )
      {
        optIOD.removeSelectionListener( optIODSelectionChanged );
      }

      if( null != optNoiseC )
      {
        optNoiseC.removeSelectionListener( optNoiseCSelectionChanged );
      }
      if( null != optNoiseD )
      {
        optNoiseD.removeSelectionListener( optNoiseDSelectionChanged );
      }
    }
    if( null != optNoiseClk )
    {
      optNoiseClk.removeSelectionListener( optNoiseClkSelectionChanged );
    }
  }

  /**
   * Removes A/D listeners under the same grpADset, chkTRG4ABN and chkTRG0N checks used by
   * loadOptADset.
   */
  protected void unloadOptADset( )
  {
    if( !grpADset.isDisposed( ) )
    {
      if( null != optTRGAN )
      {
        optTRGAN.removeSelectionListener( optTRGANSelectionChanged );
      }
    }
    if( !chkTRG4ABN.isDisposed( ) )
    {
      optTRG4ABN.removeSelectionListener( optTRG4ABNSelectionChanged );
      optTRG4AN.removeSelectionListener( optTRG4ANSelectionChanged );
      optTRG4BN.removeSelectionListener( optTRG4BNSelectionChanged );
      optADtf.removeSelectionListener( optADtfSelectionChanged );

      valCycA.removeInputListener( valCycAInputChanged );
      valCycAb.removeInputListener( valCycAbInputChanged );
      valCycB.removeInputListener( valCycBInputChanged );
      valCycBb.removeInputListener( valCycBbInputChanged );
    }
    if( !chkTRG0N.isDisposed( ) )
    {
      optTRG0N.removeSelectionListener( optTRG0NSelectionChanged );
    }
  }

  /**
   * Removes external-clock noise listeners under the same widget checks used by loadOptExtClk.
   */
  protected void unloadOptExtClk( )
  {
    if( !grpExtClk.isDisposed( ) )
    {
      optExtNoiseA.removeSelectionListener( optExtNoiseASelectionChanged );
      optExtNoiseB.removeSelectionListener( optExtNoiseBSelectionChanged );
      if( !cmbExtNoiseClk.isDisposed( ) )
      {
        optExtNoiseClk.removeSelectionListener( optExtNoiseClkSelectionChanged );
      }
    }
    if( !chkExtNoiseC.isDisposed( ) )
    {
      optExtNoiseC.removeSelectionListener( optExtNoiseCSelectionChanged );
    }
    if( !chkExtNoiseD.isDisposed( ) )
    {
      optExtNoiseD.removeSelectionListener( optExtNoiseDSelectionChanged );
    }

  }

  /**
   * Removes all eight synchronous-clear listeners when their group exists.
   */
  protected void unloadOptSynClr( )
  {
    if( !grpSynClr.isDisposed( ) )
    {
      optSyn0A.removeSelectionListener( optSyn0ASelectionChanged );
      optSyn0B.removeSelectionListener( optSyn0BSelectionChanged );
      optSyn0C.removeSelectionListener( optSyn0CSelectionChanged );
      optSyn0D.removeSelectionListener( optSyn0DSelectionChanged );
      optSyn1A.removeSelectionListener( optSyn1ASelectionChanged );
      optSyn1B.removeSelectionListener( optSyn1BSelectionChanged );
      optSyn2A.removeSelectionListener( optSyn2ASelectionChanged );
      optSyn2B.removeSelectionListener( optSyn2BSelectionChanged );
    }
  }

  /**
   * For "CasTpu2" the label reads the cascade message with "MTU2" replaced by "TPU2"; "CasTpu5"
   * gives "TPU5". Other ids keep the existing text, and the label is visible only for ids starting
   * with "Cas".
   */
  protected void updateClkCascade( String itemId )
  {
    if( itemId.equals( "CasTpu2" ) )
    {
      lblCascade.setText( Messages.textHotTrackCascade.replace( "MTU2", "TPU2" ) );
    }
    if( itemId.equals( "CasTpu5" ) )
    {
      lblCascade.setText( Messages.textHotTrackCascade.replace( "MTU2", "TPU5" ) );
    }
    lblCascade.setVisible( itemId.startsWith( "Cas" ) );
  }

  /**
   * Rebuilds the clear-source combo. With sync enabled the items come from VALS_CLRSYN, otherwise
   * from VALS_CLRDIS. A current choice the mode does not allow ("Disabled" under sync, "sync"
   * without it) is put first in the list and flagged, so the combo still shows it.
   */
  protected void updateClearSource( )
  {
    String item = optClrSrc.getSelection( ).getName( );
    boolean error = false;
    // optSync may be null, and then the non-sync list is used.
    if( null != optSync && optSync.isActive( "Enable" ) )
    {
      UIConstants.getOptComboItems( optClrSrc, itemsClrSrc, UIConstants.VALS_CLRSYN );
      if( optClrSrc.isActive( "Disabled" ) )
      {
        itemsClrSrc.add( 0, item );
        error = true;
      }
    }
    else
    {
      UIConstants.getOptComboItems( optClrSrc, itemsClrSrc, UIConstants.VALS_CLRDIS );
      if( optClrSrc.isActive( "sync" ) )
      {
        itemsClrSrc.add( 0, item );
        error = true;
      }
    }
    cmbClrSrc.setItems( itemsClrSrc.toArray( new String[] {} ) );
    // The index is looked up by display name, so the prepended invalid entry is found at index 0.
    int index = cmbClrSrc.indexOf( item );
    cmbClrSrc.select( index );
    if( error )
    {
      elblClrSrc.show( );
    }
    else
    {
      elblClrSrc.hide( );
    }
  }

  /**
   * Rebuilds TGRC's mode list. When TGRC is the clear source only VALS_TGRINOUT applies, and a
   * "Buf" selection is kept at the top and flagged; otherwise VALS_TGR is used with no error.
   */
  protected void updateTGRCbyClrSrc( )
  {
    if( cmbTgrc.isDisposed( ) )
    {
      return;
    }
    String item = optTgrc.getSelection( ).getName( );
    boolean error = false;
    if( optClrSrc.isActive( "TGRC" ) )
    {
      UIConstants.getOptComboItems( optTgrc, itemsTgrc, UIConstants.VALS_TGRINOUT );
      if( optTgrc.isActive( "Buf" ) )
      {
        itemsTgrc.add( 0, item );
        error = true;
      }
      else
      {
        error = false;
      }
    }
    else
    {
      UIConstants.getOptComboItems( optTgrc, itemsTgrc, UIConstants.VALS_TGR );
    }
    cmbTgrc.setItems( itemsTgrc.toArray( new String[] {} ) );
    UIConstants.changeCmbOptionSelection( optTgrc, cmbTgrc );
    if( error )
    {
      elblcmbTgrc.show( );
    }
    else
    {
      elblcmbTgrc.hide( );
    }
  }

  /**
   * Same as the TGRC version, driven by the clear source being "TGRD".
   */
  protected void updateTGRDbyClrSrc( )
  {
    if( cmbTgrd.isDisposed( ) )
    {
      return;
    }
    String item = optTgrd.getSelection( ).getName( );
    boolean error = false;
    if( optClrSrc.isActive( "TGRD" ) )
    {
      UIConstants.getOptComboItems( optTgrd, itemsTgrd, UIConstants.VALS_TGRINOUT );
      if( optTgrd.isActive( "Buf" ) )
      {
        itemsTgrd.add( 0, item );
        error = true;
      }
      else
      {
        error = false;
      }
    }
    else
    {
      UIConstants.getOptComboItems( optTgrd, itemsTgrd, UIConstants.VALS_TGR );
    }
    cmbTgrd.setItems( itemsTgrd.toArray( new String[] {} ) );
    UIConstants.changeCmbOptionSelection( optTgrd, cmbTgrd );
    if( error )
    {
      elblcmbTgrd.show( );
    }
    else
    {
      elblcmbTgrd.hide( );
    }
  }

  /**
   * TGRE never takes part in clearing, so its list is always VALS_TGR and no error is shown.
   */
  protected void updateTGREbyClrSrc( )
  {
    if( cmbTgre.isDisposed( ) )
    {
      return;
    }
    UIConstants.getOptComboItems( optTgre, itemsTgre, UIConstants.VALS_TGR );
    cmbTgre.setItems( itemsTgre.toArray( new String[] {} ) );
    UIConstants.changeCmbOptionSelection( optTgre, cmbTgre );
  }

  /**
   * Like TGRE, TGRF always uses VALS_TGR.
   */
  protected void updateTGRFbyClrSrc( )
  {
    if( cmbTgrf.isDisposed( ) )
    {
      return;
    }
    UIConstants.getOptComboItems( optTgrf, itemsTgrf, UIConstants.VALS_TGR );
    cmbTgrf.setItems( itemsTgrf.toArray( new String[] {} ) );
    UIConstants.changeCmbOptionSelection( optTgrf, cmbTgrf );
  }

  /**
   * Builds an IO pin combo's items from its TGR's mode. In "Input" mode the input pin list is
   * chosen per IP family and channel, and a selection containing "Out" is kept at the top and
   * flagged. In "Out" mode the output list is used, and a selection containing "In" is flagged. In
   * any other mode cmbItems is used as passed in. The counter-clock note is refreshed afterwards.
   */
  protected void updateIObyTGRSel( IOption optIOpin,
                                   IOption optTgr,
                                   List<String> cmbItems,
                                   Combo cmbIO,
                                   MyControlDecoration elbl )
  {
    if( cmbIO.isDisposed( ) )
    {
      return;
    }
    String item = optIOpin.getSelection( ).getName( );
    boolean error = false;
    if( optTgr.isActive( "Input" ) )
    {
      UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_IOPININ );
      if( "TPU".equals( ip ) )
      {
        // tpuIOPin and mtuIOPin fill cmbItems with the pin list for this combo and channel.
        tpuIOPin( optIOpin, cmbItems, cmbIO );
      }
      else
      {
        mtuIOPin( optIOpin, cmbItems, cmbIO );
      }
      if( optIOpin.getSelection( ).getId( ).contains( "Out" ) )
      {
        cmbItems.add( 0, item );
        error = true;
      }
    }
    else
    {
      if( optTgr.isActive( "Out" ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_IOPINOUT );
        if( optIOpin.getSelection( ).getId( ).contains( "In" ) )
        {
          cmbItems.add( 0, item );
          error = true;
        }
      }
    }
    cmbIO.setItems( cmbItems.toArray( new String[] {} ) );
    UIConstants.changeCmbOptionSelection( optIOpin, cmbIO );
    refreshCounterClk( );
    if( error )
    {
      elbl.show( );
    }
    else
    {
      elbl.hide( );
    }

  }

  /**
   * Picks the MTU input pin list by channel and combo. For example, channel "0" with cmbIOA gets
   * VALS_MC0PININ and channel "3" or "4" with cmbIOA gets VALS_MC3PININ. Channel "1" fills only
   * the IOA and IOB lists, and unmatched cases fall back to VALS_IOPININ.
   */
  protected void mtuIOPin( IOption optIOpin, List<String> cmbItems, Combo cmbIO )
  {
    if( "0".equals( chanNo ) )
    {
      if( cmbIO.equals( cmbIOA ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_MC0PININ );
      }
      else
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TC0PININ );
      }
    }
    else if( "1".equals( chanNo ) )
    {
      if( cmbIO.equals( cmbIOB ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_CH1BPININ );
      }
      else if( cmbIO.equals( cmbIOA ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_CH1PININ );
      }
    }

    else if( ( "3".equals( chanNo ) || "4".equals( chanNo ) ) && cmbIO.equals( cmbIOA ) )
    {
      UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_MC3PININ );
    }

    // MTU8 IOB uses its own pin list
    else if( "8".equals( chanNo ) && cmbIO.equals( cmbIOB ) )
    {
      UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TC0PININ );
    }

    else
    {
      UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_IOPININ );
    }
  }

  /**
   * Picks the TPU input pin list: IOB varies by channel, IOD always uses VALS_TPUDPININ, and IOA
   * varies by channel, with channel "2" not filling the list. Any other combo gets VALS_TC0PININ.
   */
  protected void tpuIOPin( IOption optIOpin, List<String> cmbItems, Combo cmbIO )
  {
    if( cmbIO.equals( cmbIOB ) )
    {
      if( "2".equals( chanNo ) || "5".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TC2BPININ );
      }
      else if( "1".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TCB1PININ );
      }
      else if( "4".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TCB4PININ );
      }
      else if( "0".equals( chanNo ) || "3".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TC0BPININ );
      }
      else
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TPUBPININ );
      }
    }

    else if( cmbIO.equals( cmbIOD ) )
    {
      UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TPUDPININ );
    }

    else if( cmbIO.equals( cmbIOA ) )
    {
      if( "5".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_IOPININ );
      }
      else if( "4".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TCH4PININ );
      }
      else if( "1".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TCH1PININ );
      }
      else if( "0".equals( chanNo ) || "3".equals( chanNo ) )
      {
        UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TC0PININ );
      }

    }
    else
    {
      UIConstants.getOptComboItems( optIOpin, cmbItems, UIConstants.VALS_TC0PININ );
    }
  }

  /**
   * Shows lblTpuCount when IOA or IOB selects "InMTU1", or when TGRC or TGRD is in "Input" mode
   * with its IO pin on "InMTU1". The label's "MTU1" is also renamed after the next channel.
   */
  protected void refreshCounterClk( )
  {
    boolean cnd = false;
    boolean cndC = false;
    boolean cndD = false;
    if( null != optTgrc )
    {
      cndC = "Input".equals( optTgrc.getSelection( ).getId( ) )
             && null != optIOC
             && "InMTU1".equals( optIOC.getSelection( ).getId( ) );
    }
    if( null != optTgrd )
    {
      cndD = "Input".equals( optTgrd.getSelection( ).getId( ) )
             && null != optIOD
             && "InMTU1".equals( optIOD.getSelection( ).getId( ) );
    }

    cnd = "InMTU1".equals( optIOA.getSelection( ).getId( ) );
    if( null != optIOB )
    {
      cnd = cnd || "InMTU1".equals( optIOB.getSelection( ).getId( ) );
    }
    cnd = cnd || cndC;
    cnd = cnd || cndD;

    if( "TPU".equals( ip ) )
    {
      // For TPU3 the text gets "TPU4"; chanNo must parse as an integer.
      lblTpuCount.setText( lblTpuCount.getText( )
          .replace( "MTU1", "TPU" + String.valueOf( Integer.parseInt( chanNo ) + 1 ) ) );
    }
    else
    {
      // MTU8 keeps the text unchanged; for MTU0 the replacement is again "MTU1". After one
      // replacement "MTU1" is usually gone, so later calls leave the text alone.
      if( !"8".equals( chanNo ) )
      {
        lblTpuCount.setText( lblTpuCount.getText( )
            .replace( "MTU1", "MTU" + String.valueOf( Integer.parseInt( chanNo ) + 1 ) ) );
      }
    }
    lblTpuCount.setVisible( cnd );
  }

  /**
   * IOC's combo is disabled while TGRC is in "Buf" mode; noise C is then re-evaluated from the new
   * state.
   */
  protected void enableIOC( )
  {
    if( cmbIOC.isDisposed( ) )
    {
      return;
    }
    boolean enabled = !optTgrc.isActive( "Buf" );
    cmbIOC.setEnabled( enabled );
    enChkNoisC( );
  }

  /**
   * Noise C is allowed when IOC is enabled and its pin id contains "In" but not "InMTU", or when
   * IOD is enabled with an id containing "InC". For example, an IOC id of "InMTU1" alone does not
   * enable it.
   */
  protected void enChkNoisC( )
  {
    boolean enabled = cmbIOC.getEnabled( )
                      && optIOC.getSelection( ).getId( ).contains( "In" )
                      && !optIOC.getSelection( ).getId( ).contains( "InMTU" );
    if( null != optIOD )
    {
      enabled = enabled
                || ( cmbIOD.getEnabled( ) && optIOD.getSelection( ).getId( ).contains( "InC" ) );
    }
    if( null != optNoiseC )
    {
      chkNoiseC.setEnabled( enabled );
      // The label stays enabled while either the combo or the noise box is usable.
      lblIOC.setEnabled( cmbIOC.getEnabled( ) || chkNoiseC.getEnabled( ) );
    }
    else
    {
      lblIOC.setEnabled( cmbIOC.getEnabled( ) );
    }

  }

  /**
   * Disables IOD's label and combo while TGRD is in "Buf" mode; the noise C check follows because
   * it also reads IOD.
   */
  protected void enableIOD( )
  {
    if( cmbIOD.isDisposed( ) )
    {
      return;
    }
    boolean enabled = !optTgrd.isActive( "Buf" );
    lblIOD.setEnabled( enabled );
    cmbIOD.setEnabled( enabled );
    if( null != optNoiseD )
    {
      // matches needs the whole id to equal the pattern, so only the ids "InR", "InB" and "InF"
      // enable noise D; "InB2" would not.
      chkNoiseD.setEnabled( enabled
                            && ( optIOD.getSelection( ).getId( ).matches( "InR" )
                                 || optIOD.getSelection( ).getId( ).matches( "InB" ) || optIOD.getSelection( )
                                                                                              .getId( )
                                                                                              .matches( "InF" ) ) );
    }
    enChkNoisC( );
  }

  /**
   * Same noise D rule as enableIOD, without touching the IOD combo.
   */
  protected void enChkNoisD( )
  {
    if( null != optNoiseD )
    {
      chkNoiseD.setEnabled( !optTgrd.isActive( "Buf" )
                            && ( optIOD.getSelection( ).getId( ).matches( "InR" )
                                 || optIOD.getSelection( ).getId( ).matches( "InB" ) || optIOD.getSelection( )
                                                                                              .getId( )
                                                                                              .matches( "InF" ) ) );
    }
  }

  /**
   * Enables only the external noise box whose pin matches the count clock, such as chkExtNoiseB
   * for "ExtB"; all are disabled for internal clocks. The noise clock is then re-evaluated.
   */
  protected void updateExtClk( String itemId )
  {
    if( grpExtClk.isDisposed( ) )
    {
      return;
    }
    chkExtNoiseA.setEnabled( itemId.equals( "ExtA" ) );
    chkExtNoiseB.setEnabled( itemId.equals( "ExtB" ) );
    if( !chkExtNoiseC.isDisposed( ) )
    {
      chkExtNoiseC.setEnabled( itemId.equals( "ExtC" ) );
    }
    if( !chkExtNoiseD.isDisposed( ) )
    {
      chkExtNoiseD.setEnabled( itemId.equals( "ExtD" ) );
    }
    enableExtNoiseClk( );
  }

  /**
   * Refreshes only the pin noise clock state.
   */
  protected void updateClk( )
  {
    enableNoiseClk( );
  }

  /**
   * Enables the external noise clock when any enabled box is checked, and mirrors each box's
   * enabled state into its option so a disabled box's option is also disabled.
   */
  protected void enableExtNoiseClk( )
  {
    boolean enA = chkExtNoiseA.getEnabled( ) && chkExtNoiseA.getSelection( );
    boolean enB = chkExtNoiseB.getEnabled( ) && chkExtNoiseB.getSelection( );
    boolean enC = false;
    boolean enD = false;
    if( !chkExtNoiseC.isDisposed( ) )
    {
      enC = chkExtNoiseC.getEnabled( ) && chkExtNoiseC.getSelection( );
      optExtNoiseC.setEnabled( chkExtNoiseC.getEnabled( ) );
    }
    if( !chkExtNoiseD.isDisposed( ) )
    {
      enD = chkExtNoiseD.getEnabled( ) && chkExtNoiseD.getSelection( );
      optExtNoiseD.setEnabled( chkExtNoiseD.getEnabled( ) );
    }
    boolean enable = enA || enB || enC || enD;
    // The combo can be disposed while optExtNoiseClk still exists, so the option is updated
    // regardless.
    if( !cmbExtNoiseClk.isDisposed( ) )
    {
      lblExtNoiseClk.setEnabled( enable );
      cmbExtNoiseClk.setEnabled( enable );
    }
    optExtNoiseClk.setEnabled( enable );
    optExtNoiseA.setEnabled( chkExtNoiseA.getEnabled( ) );
    optExtNoiseB.setEnabled( chkExtNoiseB.getEnabled( ) );
  }

  /**
   * Same rule as enableExtNoiseClk for the pin noise boxes: each option mirrors its box's enabled
   * state, and the noise clock is enabled when at least one enabled box is checked.
   */
  @Override
  protected void enableNoiseClk( )
  {
    boolean enA = false;
    boolean enB = false;
    boolean enC = false;
    boolean enD = false;
    if( null != optNoiseA )
    {
      enA = chkNoiseA.getEnabled( ) && chkNoiseA.getSelection( );
      optNoiseA.setEnabled( chkNoiseA.getEnabled( ) );
    }
    if( null != optNoiseB )
    {
      enB = chkNoiseB.getEnabled( ) && chkNoiseB.getSelection( );
      optNoiseB.setEnabled( chkNoiseB.getEnabled( ) );
    }
    if( !chkNoiseC.isDisposed( ) && null != optNoiseC )
    {
      enC = chkNoiseC.getEnabled( ) && chkNoiseC.getSelection( );
      optNoiseC.setEnabled( chkNoiseC.getEnabled( ) );
    }
    if( !chkNoiseD.isDisposed( ) && null != optNoiseD )
    {
      enD = chkNoiseD.getEnabled( ) && chkNoiseD.getSelection( );
      optNoiseD.setEnabled( chkNoiseD.getEnabled( ) );
    }
    // The noise clock widgets are touched only when the option exists.
    if( null != optNoiseClk )
    {
      boolean enable = enA || enB || enC || enD;
      lblNoiseClk.setEnabled( enable );
      cmbNoiseClk.setEnabled( enable );
      optNoiseClk.setEnabled( enable );
    }
  }

  /**
   * Binds each multi-interrupt check box to the "Check" item of its option; the C to F bindings
   * are made only when the option exists.
   */
  protected void initializeUIMultiInt( )
  {
    new CheckButtonBindingItem( chkMulTgia, optTgiaMulti.getItem( "Check" ) );
    new CheckButtonBindingItem( chkMulTgib, optTgibMulti.getItem( "Check" ) );
    if( null != optTgicMulti )
    {
      new CheckButtonBindingItem( chkMulTgic, optTgicMulti.getItem( "Check" ) );
    }
    if( null != optTgidMulti )
    {
      new CheckButtonBindingItem( chkMulTgid, optTgidMulti.getItem( "Check" ) );
    }
    if( null != optTgieMulti )
    {
      new CheckButtonBindingItem( chkMulTgie, optTgieMulti.getItem( "Check" ) );
    }
    if( null != optTgifMulti )
    {
      new CheckButtonBindingItem( chkMulTgif, optTgifMulti.getItem( "Check" ) );
    }
    new CheckButtonBindingItem( chkMulTciv, optTcivMulti.getItem( "Check" ) );
  }

  /**
   * Runs the inherited UI setup first, then adds the multi-interrupt bindings; MTU1 also gets an
   * extra binding between cmbIOA and optIOA.
   */
  @Override
  protected void initializeUI( )
  {
    super.initializeUI( );
    initializeUIMultiInt( );
    if( "MTU1".equals( resource ) )
    {
      new MTIOC1AComboxInfoBinding( cmbIOA, optIOA );
    }
  }
}
