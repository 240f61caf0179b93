/*
 * One port node under Port, holding the pins that belong to it. On initialize it sets a
 * PortChanAllocatableCondition for "PORT" plus its Level1 channel and then adds one PortItem per
 * pin, deriving each item's Level1 and Level2 channels from the pin name. Its id, name and type
 * are built from the Level1 channel, which Port.addPortChildren sets before adding the node, so
 * the channel has to be in place before initialize or any getter runs. The UI view comes from
 * PortChanCompositeSource, and tag customisation is created lazily through getAdapter.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortChanCompositeSource;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建端口端口的句柄
 */
public class PortChan extends EditorGeneratedAllcatable {

	/**
	 * Created on the first IConfiguraitonTagCustomize request and reused afterwards.
	 */
	protected PortConfiguraitonTagCustomize customTagCollection; // TAG文件
	protected static final String PORT = "PORT"; //$NON-NLS-1$
	protected static final String CHAN = "_Chan"; //$NON-NLS-1$
	protected static final String FALSE = "false"; //$NON-NLS-1$
	/**
	 * 保存该端口的管脚信息，详见PortPin.java
	 */
	protected List<PortPin> portninfor;
	/**
	 * 保存芯片的封装信息
	 */
	protected String pinpack;

	protected TrueCondition condTrue = new TrueCondition();

	protected ArrayList<PortPin> tempportninfor;

	protected PortPin tempportPin;

	protected AllocatableOptionSource options;
	/*
	 * 无参构造函数
	 */
	public PortChan() {

	}

	/*
	 * 带参数的构造函数
	 */
	public PortChan(List<PortPin> portnInfor) {
		// Keeps the given list as it is; a null list leaves the port without pin children.
		super();
		this.portninfor = portnInfor;

	}

	/*
	 * 请求IConfiguraitonTagCustomize时返回绑定TAG的Customize对象
	 * @return PortConfiguraitonTagCustomize 或父类的适配结果
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Only this adapter type is handled here; every other type goes to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * 创建系统时将PORTn句柄的UI视图加载进来
	 * 
	 * @return PortChanCompositeSource UI视图
	 */

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortChanCompositeSource(this);

	}

	/**
	 * 初始化PORTn的条件选项并添加子树句柄
	 * 
	 * @param parent
	 * @param allocator
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Reads Level1 here, so a channel "3" gives the condition "PORT3".
		setCondition(new PortChanAllocatableCondition(PORT + this.getChannel(ChannelLevel.Level1)));
		addPortChanChildren();

	}

	/**
	 * 为PORTn添加子树句柄portniterm
	 */
	protected void addPortChanChildren() {
		if (portninfor != null) {
			for (int i = 0; i < portninfor.size(); i++) {
				PortItem portmn = addNewPortItem();
				String pinName = portninfor.get(i).getPinName();
				// The unit is everything between the first character and the last two, and the
				// channel is the last two characters: "P312" gives unit "3" and channel "12".
				// Names shorter than three characters throw.
				String unit=pinName.substring(1, pinName.length()-2);
				String channel=pinName.substring(pinName.length()-2);
				// 设置PORTn的所有子树节点句柄的channel值等于portniterm所在的通道的值
				portmn.setChannel(ChannelLevel.Level1, unit);
				// 读取portniterm在第几位
				portmn.setChannel(ChannelLevel.Level2, channel);
				// Each item also gets its full PortPin, in list order.
				portmn.setPinInfo(portninfor.get(i));
				addChild(portmn);
			}
		}
	}

	/**
	 * 为PORTn添加portniterm子树句柄
	 * 
	 * @return PortItem PortItem句柄
	 */
	protected PortItem addNewPortItem() {
		PortItem portPinChilds = new PortItem();
		return portPinChilds;
	}

	/*
	 * 加载初始化TAG文件
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
	}

	/**
	 * 获取portn的ID信息
	 */
	@Override
	public String getId() {
		// Id and type share the form "PORTn_Chan", for example "PORT3_Chan".
		return PORT + getChannel(ChannelLevel.Level1) + CHAN;
	}

	/**
	 * 获取portn的Name信息
	 */
	@Override
	public String getName() {
		// The name omits the suffix: "PORT3".
		return PORT + getChannel(ChannelLevel.Level1);
	}

	/**
	 * 获取portn的Type信息
	 */
	@Override
	public String getType() {
		return PORT + getChannel(ChannelLevel.Level1) + CHAN;
	}

	/**
	 * 设置packcount信息
	 * 
	 * @param pinpack
	 *            pinpack
	 */
	public void setPinpack(String pinpack) {
		// Called by Port before this node is added; stores the device pin count.
		this.pinpack = pinpack;
	}

	/**
	 * 返回PORTn端口的管脚信息
	 * 
	 * @return List<PortPin>
	 */
	public List<PortPin> getPortnInfo() {
		return portninfor;
	}

	/**
	 * @return 返回设置ID
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.portchan1";
	}

	/**
	 * 获取该端口的绑定ID，该端口无绑定
	 */
	@Override
	protected String getBindingId() {
		return null;
	}

	/**
	 * @string 将字符串中的通道通配符替换为该portn端口的通道值
	 * @return 替换后的字符串
	 */
	protected String parseChannel(String string) {
		// Replaces every occurrence of the Level1 wildcard sequence with this port's Level1
		// channel.
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}

}
