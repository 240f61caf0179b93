package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.List;

/**
 * @internal
 * @generic CG_MCU : port
 * @ingroup CG_MCU
 * 
 *          Abstract class of port channel.
 */

public abstract class AbstractPortChan extends EditorGeneratedAllcatable
{
	private static final String CHAN = "_Chan";
	private PortConfiguraitonTagCustomize customTagCollection;
	/** This is the port pin information that has been parsed. */
	protected List<PortPin> portninfor;
	/** This represents the  modes of port */
	protected String portmode;
	/** This represents the number of pin pack*/
	protected String pinpack;

	/**
	 * Constructor
	 * @param portnInfor : port pin information.
	 */
	public AbstractPortChan(List<PortPin> portnInfor) 
	{
		this.portninfor = portnInfor;
		// The mode is fixed at construction. portnInfor must be non-null and non-empty, because
		// initializemode reads its first pin.
		initializemode();
	}

	/**
	 * @internal
	 * Derives the port mode from the name of the first pin of the port
	 */	
	private void initializemode() 
	{
		// Init port mode
		String prefix = "";
		PortPin port = portninfor.get(0);
		// A first pin name that does not start with "P" gives its first character as the prefix:
		// "P0_1" gives "PORT", "AP0_1" gives "APORT". An empty pin name throws here.
		if(!port.getpinname().startsWith("P")) {
			prefix = port.getpinname().substring(0,1);
		}
		portmode = prefix+"PORT";
	}

	/**
	* @internal
	* @param adapterType adapter type.
	* @return the customize class of each allocatable
	*/
   @Override
   public <T> T getAdapter(Class<T> adapterType)
   {
      if (adapterType == IConfiguraitonTagCustomize.class)
      {
         if (customTagCollection == null)
         {
            customTagCollection = new PortConfiguraitonTagCustomize(this);
         }
         return (T) customTagCollection;
      }

      return super.getAdapter(adapterType);
   }
   
	public void setPinpack(String pinpack) {
		this.pinpack = pinpack;
	}
	/**
	 * @internal
	 * @return portninfor.(Pin information)
	 */
	public List<PortPin> getPortnInfo() {
		return portninfor;
	}
	/**
	 * @internal
	 * @return portmode port mode
	 */
	public String getPortMode() {
		return portmode;
	}

	/**
	 * @internal
	 * @return base id : portmode+chan+_Chan
	 */
	@Override
	public String getId() {
	    // Example: mode "APORT" and channel "0" give "APORT0_Chan". Name and type use the same
	    // string.
	    return this.portmode+ this.getChannel(ChannelLevel.Level1)+CHAN;
	}

	/**
	 * @internal
	 * @return name : portmode+chan+_Chan
	 */
    public String getName()
    {
       return this.portmode + this.getChannel(ChannelLevel.Level1)+CHAN;
    }

    /**
     * @internal
     * @return type : portmode+chan+_Chan
     */
    @Override
    public String getType()
    {
       return this.portmode+ this.getChannel(ChannelLevel.Level1)+CHAN;
    }
    
	@Override
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portchan2";
	}
	/**
	 * Overwrite the super method
	 * @param : optionSource
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Base setup runs first so the options exist. numos and sampling are then masked for every
		// port channel.
		super.initializeOptionSource(optionSource);

		// Init default data for option
		optionSource.getOption("numos").setMasked(true);  
		optionSource.getOption("sampling").setMasked(true);  
	}
}
