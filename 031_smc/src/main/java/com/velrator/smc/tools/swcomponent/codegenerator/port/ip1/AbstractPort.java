/*
 * Base allocatable for the Port component. On initialize it asks the platform service for the
 * project's device group and pin count and loads the matching pin-information file into a per-port
 * pin map and a PDR default map. It then builds a PinHandling helper over itself. The pin map
 * supplies one tab per port to the TabFolder option, and the socket keyed PORTINFO is captured
 * when offered. initializeCode fills the UnusedPinsCode tag from the pin handler before
 * registering the header, body and user code templates. Tag customisation is served by one lazily
 * created PortConfiguraitonTagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PinHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

public abstract class AbstractPort extends EditorGeneratedAllcatable
{

  /**
   * Created on the first IConfiguraitonTagCustomize adapter request and returned for every later
   * one.
   */
  private PortConfiguraitonTagCustomize customTagCollection;

  /**
   * Built by getPortInformation from the device group and pin count; empty until then.
   */
  protected String pininforPath = "";

  protected String pinpack = "";

  protected String devicename = "";

  /**
   * Keyed by port name and sorted, so the tabs added in initializeOption follow key order; null
   * until getPortInformation runs.
   */
  protected SortedMap<String, ArrayList<PortPin>> portinfor;

  protected SortedMap<String, String> pdrdefaultValue;

  /**
   * The loader that produced portinfor and pdrdefaultValue.
   */
  protected GetdevicePORTinformation getport;

  protected OutputSocket portSocket;
  
   /**
    * Folder prefix joined to each template file name in initializeCode.
    */
   protected String templateFolder = "resource/template/RX/";
   
   protected PinHandling pinHandler;

  public void initialize( Allocatable parent, Allocator allocator )
  {
    // The parent setup runs before the project is read through getAllocator(), and PinHandling is
    // built only after the pin maps are filled.
    super.initialize( parent, allocator );

    getPortInformation( );
    pinHandler = new PinHandling(this);
  }

  @Override
  protected AbstractAllocatableDeserializer initializeAllocatableDeserializer( )
  {
    return new PortDeserializer( this );
  }

  protected void getPortInformation( )
  {
    ISMCProject smcProject = getAllocator( ).getContext( ).getProject( );
    IPlatform platform = getPlatform( smcProject );

    pinpack = platform.getProperty( "PinCount" );
    devicename = platform.getGroup( );

    // With a device group G and a pin count of 48, the path becomes
    // resource/PortInformation/G/PinInfo_G_48pin.xml.
    pininforPath = "resource/PortInformation/" + devicename + "/PinInfo_" + devicename + "_" + pinpack + "pin.xml";

    getport = new GetdevicePORTinformation( pininforPath );

    portinfor = getport.getPortInfo( );

    pdrdefaultValue = getport.getPDRDefaultValue( );
  }

  protected IPlatform getPlatform( ISMCProject project )
  {
    // The parameter is copied to a final local so the anonymous ServiceReader can capture it.
    final ISMCProject smcProject = project;
    ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>( IPlatformService.class ) {

      @Override
      protected IPlatformServiceEntry operation( IPlatformService service )
      {
        return service.getServiceEntry( smcProject );
      }

    };

    // run() hands an IPlatformService to operation, which returns this project's entry; the
    // platform is taken from that entry.
    IPlatformServiceEntry entry = getPlatforService.run( );
    return entry.getPlatform( );
  }

  protected void initializeOutputSocket( OutputSocket socket )
  {
    // Only the socket keyed PORTINFO is kept; other keys are ignored, and a later PORTINFO socket
    // replaces an earlier one.
    if ( "PORTINFO".equals( socket.getKey( ) ) )
    {
      this.portSocket = socket;
    }
  }

  protected void initializeOption( Option option )
  {
    // Without loaded pin data, no option is changed.
    if ( portinfor == null )
    {
      return;
    }
    // The id is matched without regard to case; each port key becomes an enabled static item whose
    // id and name are both that key.
    if ( option.getId( ).equalsIgnoreCase( "TabFolder" ) )
    {
      for ( Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet( ) )
      {
        String portn = port.getKey( );
        StaticItem valueTabn = new StaticItem( );
        valueTabn.setId( portn );
        valueTabn.setName( portn );
        valueTabn.setEnabled( true );
        option.addValue( valueTabn );

      }
    }
  }

  public String getpinpackage( )
  {
    return pinpack;
  }

  public SortedMap<String, ArrayList<PortPin>> getPortInfo( )
  {
    return portinfor;
  }

  public String getDevicename( )
  {
    return devicename;
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public <T> T getAdapter( Class<T> adapterType )
  {
    // The adapter type is matched by identity, so only that exact interface class gets the custom
    // tag collection.
    if ( adapterType == IConfiguraitonTagCustomize.class )
    {
      if ( customTagCollection == null )
      {
        customTagCollection = new PortConfiguraitonTagCustomize( this );
      }
      return (T) customTagCollection;
    }
    // Every other adapter type falls through to the parent's lookup.
    return super.getAdapter( adapterType );
  }

  protected AbstractCompositeSource initializeComposite( )
  {
    return new PortCompositeSource( this );
  }

  protected String getSettingId( )
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.port";
  }

  protected String getBindingId( )
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1";
  }

  @Override
  public String getId( )
  {
    return "Port";
  }

  public String getName( )
  {
    return "Port";
  }

  @Override
  public String getType( )
  {
    return "Port";
  }

  protected String parseChannel( String string )
  {
    // Replaces every occurrence of the Level0 placeholder sequence with this allocatable's Level0
    // channel value.
    return string.replace( ChannelLevel.Level0.subSequence( ),
        getChannel( ChannelLevel.Level0 ) );
  }

  public OutputSocket getPortSocket( )
  {
    return this.portSocket;
  }
  
  protected void initializeCode( AllocatableCodeSource codeSource )
  {
    // The tag value is set before any template is registered.
    setUnusedPinsCode();
    
    ICode code = new ConfigurationCHeadCode( this );
    // Each template is resolved as templateFolder plus the file name, e.g.
    // resource/template/RX/port.h.
    code.setTempleate( PORTPlugin.getEntry( templateFolder + "port.h" ) );
    codeSource.addCode( code );

    code = new PortConfigCBodyCode( this );
    code.setTempleate( PORTPlugin.getEntry( templateFolder + "port.c" ) );
    codeSource.addCode( code );

    code = new ConfigurationCUserCode( this );
    code.setTempleate( PORTPlugin.getEntry( templateFolder + "port_user.c" ) );
    codeSource.addCode( code );
  }

  protected void setUnusedPinsCode()
  {

    @SuppressWarnings("rawtypes")
    TagBinding tag = (TagBinding) getAdapter(IAllocatableTagSource.class).getTag("UnusedPinsCode");

    if(tag != null)
    {
      // The text comes from the pin handler built in initialize, so initialize must have run
      // first.
      tag.setValue(pinHandler.getUnusedPinsCode());
    }
  }
  
  public PinHandling getPinHandler() 
  {
	return pinHandler;
  }
  
}
