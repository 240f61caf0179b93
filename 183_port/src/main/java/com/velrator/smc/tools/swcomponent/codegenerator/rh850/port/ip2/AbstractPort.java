/*
 * Base allocatable for a whole port block. On initialize it asks the platform service for the
 * project's device group and pin count, builds the path of a matching port information XML
 * resource, and keeps the parsed map from port name to pin list. initializeOption turns each key
 * of that map into a tab entry of the TabFolder option, and getPortInfo hands the same map to
 * other code. Id, name and type are all the constant Port.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

/**
 * @internal
 * @generic CG_MCU : port
 * @ingroup CG_MCU
 *
 *          Abstract class of port generic.
 */
public abstract class AbstractPort extends EditorGeneratedAllcatable
{
	/**
	 * Created lazily by getAdapter and then reused for every later request.
	 */
	private PortConfiguraitonTagCustomize customTagCollection;
	public static final String PORT = "Port";

	protected String pininforPath = "";
	protected String pinpack = "";
	protected String devicename = "";
	/**
	 * Keyed by port name; as a SortedMap it yields keys in sorted order, which sets the order of
	 * the tabs. It stays null until getPortInformation runs.
	 */
	protected SortedMap<String, ArrayList<PortPin>> portinfor;
	 /**
	  *
	  * @param parent allocatable
	  * @param allocator allocator
	  */
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);

		// Called after super.initialize, since getPortInformation reads the allocator through
		// getAllocator.
		getPortInformation();
	}
	/**
	 * @internal
	 *
	 * Get Port information when generate module.
	 *
	 */
	protected void getPortInformation() {
		// get project service from allocator.
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatformService iPlatformService = PORTPlugin.getDefault().getService(IPlatformService.class);
		platformEntry = iPlatformService.getServiceEntry(smcProject);
		IPlatform iPlatform = platformEntry.getPlatform();
		pinpack = iPlatform.getProperty("PinCount");

		devicename = iPlatform.getGroup();

		// For example, group G and PinCount 100 give
		// resource/PortInformation/G/PortInfo_G_100pin.xml.
		pininforPath = "resource/PortInformation/"+devicename+"/"+"PortInfo"+"_"+devicename+"_"+pinpack+"pin.xml";

		getport = new GetdevicePORTinformation(pininforPath);

		portinfor = this.getport.getPortInfo();
	}
	/**
	 * @internal
	 * @param option option of allocatable.
	 *
	 * Init option for port information
	 */
	protected void initializeOption(Option option)
	{
		// Only the TabFolder option gets values, and only once the port map exists; other options
		// are left unchanged.
		if(portinfor!= null && option.getId().equalsIgnoreCase("TabFolder")){
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet())
			{
				String portn = port.getKey();
				// Each tab item uses the port name as both its id and its display name.
				StaticItem valueTabn = new StaticItem();
				valueTabn.setId(portn);
				valueTabn.setName(portn);
				valueTabn.setEnabled(true);

				option.addValue(valueTabn);
			}
		}

	}
	/**
	 * @internal
	 *
	 * @return portinfor sorted map information
	 */
	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
		return portinfor;
	}
	/**
	* @internal
	* @param adapterType adapter type.
	* @return the customize class of each allocatable
	*/
   @Override
   public <T> T getAdapter(Class<T> adapterType)
   {
      // Only the tag customization is handled here; every other adapter type goes to the
      // superclass.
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
	/**
	 * Set by getPortInformation, together with platformEntry below.
	 */
	protected GetdevicePORTinformation getport;
	protected IPlatformServiceEntry platformEntry;

	@Override
	protected String getSettingId() {
    	return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.port2";
	}

	/**
	 * @internal
	 * @return base id Port
	 */
	@Override
	public String getId() {
	    return PORT;
	}
	  /**
     * @internal
     * @return element name (used in configuration.xml)
     */
    public String getName()
    {
      return PORT;
    }

    /**
     * @internal
     * @return type Port
     */
    @Override
    public String getType()
    {
       return PORT;
    }
}
