/*
 * Base allocatable for one port channel. It holds that port's pin list and an optional PDR default
 * value, and it names itself from its Level1 channel. After the parent setup, initialize installs
 * a PortChanAllocatableCondition keyed by PORT plus the channel. Subclasses can add a PDR_DEFAULT
 * binding through setPDRTag. Tag customisation is served by one lazily created
 * PortConfiguraitonTagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PortChanAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;

public abstract class AbstractPortChan extends EditorGeneratedAllcatable
{

  private PortConfiguraitonTagCustomize customTagCollection;

  protected List<PortPin> portninfor;

  protected String pinpack;

  /**
   * Set only by the two-argument constructor; null when the one-argument constructor is used.
   */
  protected String pdrdefaultValue;
  
  protected String pdrTgaId = "PDR_DEFAULT_TAG" ;
  
  protected String pdrTgaKey = "PDR_DEFAULT" ;
  
  /**
   * One shared TrueCondition, attached to every binding that setPDRTag creates.
   */
  protected TrueCondition condTrue = new TrueCondition();

  public AbstractPortChan( List<PortPin> portnInfor )
  {
    portninfor = portnInfor;
  }

  public AbstractPortChan( List<PortPin> portnInfor, String pdrDefaultValue )
  {
    portninfor = portnInfor;
    this.pdrdefaultValue = pdrDefaultValue;
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public <T> T getAdapter( Class<T> adapterType )
  {
    // The type is compared by identity; the collection is created on the first matching request
    // and reused afterwards.
    if ( adapterType == IConfiguraitonTagCustomize.class )
    {
      if ( customTagCollection == null )
      {
        customTagCollection = new PortConfiguraitonTagCustomize( this );
      }
      return (T) customTagCollection;
    }
    // Any other adapter type is resolved by the parent.
    return super.getAdapter( adapterType );
  }

  protected AbstractCompositeSource initializeComposite( )
  {
    return new PortChanCompositeSource( this );
  }

  public void setPinpack( String pinpack )
  {
    this.pinpack = pinpack;
  }

  public List<PortPin> getPortnInfo( )
  {
    return portninfor;
  }

  protected String getSettingId( )
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portchan";
  }

  protected String getBindingId( )
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1";
  }
  
  protected void setPDRTag(AllocatableTagSource tagSource, String tagVal)
  {
    // Each call adds a new binding with the same id and key, whose value is the caller's text.
    TagBinding tag = new TagBinding( );
    tag.setId( pdrTgaId );
    tag.setKey( pdrTgaKey );
    tag.setValue( tagVal );
    tag.setCondition(condTrue);
    tagSource.addBinding( tag );
  }

  @Override
  public String getId( )
  {
    // For a Level1 channel value of 3, the id and type are PORT3_Chan and the name is PORT3.
    return "PORT" + getChannel( ChannelLevel.Level1 ) + "_Chan";
  }

  public String getName( )
  {
    return "PORT" + getChannel( ChannelLevel.Level1 );
  }

  @Override
  public String getType( )
  {
    return "PORT" + getChannel( ChannelLevel.Level1 ) + "_Chan";
  }

  protected String parseChannel( String string )
  {
    // Same substitution as at port level, but applied to the Level1 placeholder.
    return string.replace( ChannelLevel.Level1.subSequence( ),
        getChannel( ChannelLevel.Level1 ) );
  }

  public void initialize( Allocatable parent, Allocator allocator )
  {
    super.initialize( parent, allocator );
    // Built after the parent setup, and keyed by the same text as getName(), e.g. PORT3.
    PortChanAllocatableCondition cond = new PortChanAllocatableCondition( "PORT"
        + getChannel( ChannelLevel.Level1 ) );
    setCondition( cond );
  }
}
