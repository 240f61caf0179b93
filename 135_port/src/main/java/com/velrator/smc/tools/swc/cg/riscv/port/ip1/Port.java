/*
 * Root node of the port configuration tree. On initialize it reads the project's platform to get
 * the device group and pin count, builds the path of a pin-information XML file from them, loads
 * it into portinfor (port key to list of pins), and then adds children. For each port key it adds
 * a PortChan holding that port's pins, followed by a PortnCheckbox with the same Level1 channel.
 * Getters expose the pin count, device group and loaded map to the UI and child nodes. Tag
 * customisation is supplied lazily through getAdapter.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortCompositeSource;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

public class Port extends EditorGeneratedAllcatable {

	public static final String PORTTAG = "Port";
	/**
	 * Created on the first IConfiguraitonTagCustomize request and reused afterwards.
	 */
	protected PortConfiguraitonTagCustomize customTagCollection;
	
	/** 
     * pininforPath是获取管脚配置文件的路径
     * pinpack是代表器件封装的管脚数.
	 * devicename是代表当前器件所在的系列，在不同的系列选择器件生成的管脚情况不同
	 * portinfor是保存管脚的名称和配置情况。详情见PortPin.java
     */
	
	protected String pininforPath = "";
	protected String pinpack = "";
	protected String devicename = "";
	protected SortedMap<String, ArrayList<PortPin>>portinfor;
	protected GetdevicePORTinformation getport;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Only this adapter type is handled here; every other type falls through to the
		// superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}
	/*
	 * 获取选择的器件信息并创建端口子节点
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		ISMCProject smcProject = getAllocator().getContext().getProject();
		
		IPlatform platform = getPlatform(smcProject);
		
		pinpack = platform.getProperty("PinCount");
		devicename = platform.getGroup();
		// With group "G" and pin count "48" the path becomes
		// "resource/PortInformation/G/PinInfo_G_48PIN.xml".
		pininforPath = "resource/PortInformation/"+ devicename +"/PinInfo_"+ devicename +"_"+ pinpack +"PIN.xml";
		// Order matters: the path must be set before loading, and addPortChildren reads the map
		// that loading fills.
		getPortInformation();
		addPortChildren();

	}
	/*
	 * 获取组件portinfor信息
	 */
	protected void getPortInformation(){
		
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
		
	}
	/*  
	 * 为组件的子树添加创建管脚的信息,以及添加端口的enable/disable复选框.
	 */
	protected void addPortChildren() {
	
		// When no map was loaded, the node is left without port children.
		if (portinfor != null) {
			/**
			 * 添加PORTn节点的信息
			 */
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
				// Children are added in the map's sorted key order.
				PortChan portn = addNewPortChan(port.getKey());
				// The Level1 channel is the key minus its first four characters, so key "PORT3"
				// gives "3"; a key shorter than four characters throws.
				portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				portn.setPinpack(pinpack);
				addChild(portn);
				/**
				 * 创建设置PORTn端口enable, disable的复选框
				 */
				PortnCheckbox portncheck =new PortnCheckbox();
				portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				addChild(portncheck);
			}
		}
	}

	/*
	 * 为组件的子树创建PortChan对象
	 */
	protected PortChan addNewPortChan(String portPinKey) {
		// A key missing from the map gives a null list, and that PortChan then adds no pin
		// children.
		PortChan portPinChilds = new PortChan(portinfor.get(portPinKey));
		return portPinChilds;
	}

	/*
	 * 获取选择器件信息的系列和封装方式
	 * @return IPlatform
	 */
	protected IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}

		};
		// The service reader calls operation with the platform service, and the platform is taken
		// from the entry returned for this project.
		return getPlatforService.run().getPlatform();
	}

	/*
	 * @return PortCompositeSource  返回composite source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortCompositeSource(this);
	}

	/*
	 *	@return 返回管脚数pinpack
	 */
	
	public String getpinpackage() {
		return pinpack;
	}


	/*
	 *	@return 返回端口信息portinfor
	 */
	
	public SortedMap<String, ArrayList<PortPin>> getPortInfo(){
		return portinfor;
	}
	/*
	 *	@return 返回当前选择器件的系列
	 */
	
	public String getDevicename() {
		return devicename;
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.port1";
	}

	@Override
	protected String getBindingId() {
		return null;
	}

	@Override
	public String getId() {
		return PORTTAG;
	}

	@Override
	public String getName() {
		return PORTTAG;
	}

	@Override
	public String getType() {
		return PORTTAG;
	}

	/*
	 *	@return 将字符串中的通道通配符替换为当前通道值
	 */
	protected String parseChannel(String string) {
		// Replaces every occurrence of the Level0 wildcard sequence with this node's Level0
		// channel value.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
}
