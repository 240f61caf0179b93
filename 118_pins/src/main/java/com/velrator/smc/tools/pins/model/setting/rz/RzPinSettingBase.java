/*
 * Holds the editable port settings of one RZ pin: direction, output level, drive control,
 * interrupt and initialisation source, with defaults from the device's pin info entry. Getters
 * fill in defaults on demand and write them back to the fields, so reading can change state, while
 * setters store values as given. serialize and deserialize copy the five values to and from
 * attributes of an extendedItem memento and do not use pinFunc. The allocated function is always
 * read from the allocator rather than stored.
 */
package com.velrator.smc.tools.pins.model.setting.rz;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.info.AltFunctionInfo;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.rz.PortFunItem;
import com.velrator.smc.tools.pins.model.info.rz.PortPinItem;
import com.velrator.smc.tools.pins.model.info.rz.RzModelInfo;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RzPinSettingBase extends PinSettingBase{
	private static final String ATTRIB_INITSOURCE = "initSource";

	private String direction;
	private String output;
	private String driveControl;
	private String interrupt;
	private String initSource;

	/**
	 * Null when the pin has no pin info entry; each getter that reads it checks hasPinInfo first.
	 */
	private PortPinItem defaultSettings;

	public RzPinSettingBase(String pinNum,AltFunctionInfo altFuncInfo, IPinAllocator allocator) {
		super(pinNum, altFuncInfo, allocator);

		// Fields are seeded only for pins with pin info; other pins keep null fields and get ""
		// from most getters.
		if(hasPinInfo()){
			this.defaultSettings = ((RzModelInfo)allocator.getModelInfo()).getPinInfoMap().get(pinNum);
			this.driveControl = this.getDrvCtrl();
			this.output = this.getOutput();
			this.direction = PinDir.None.toString();
			this.interrupt = this.getInterrupt();
			this.initSource = "";
		}
	}
	
	@Override
	public Memento serialize(Memento memento, String pinFunc) {

		Memento serializeMemento = memento;
		if(serializeMemento == null) {
			serializeMemento = new Memento("extendedItem", this.getPinNum());
		}

		// Values are read through getters so any defaults are written, not empty fields.
		serializeMemento.putString("direction", this.getDirection());
		serializeMemento.putString("outdt", this.getOutput());
		serializeMemento.putString("drvctrl", this.getDrvCtrl());
		serializeMemento.putString("interrupt", this.getInterrupt());

		serializeMemento.putString(ATTRIB_INITSOURCE, this.getInitSource());

		return serializeMemento;
	}

	@Override
	public void deserialize(Memento memento, String pinFunc) {

		this.setDirection(memento.getString("direction"));
		this.setOuput(memento.getString("outdt"));
		this.setDrvCtrl(memento.getString("drvctrl"));
		this.setInterrupt(memento.getString("interrupt"));

		this.setInitSource(memento.getString(ATTRIB_INITSOURCE));

	}

	public boolean hasPinInfo(){
		return ((RzModelInfo)allocator.getModelInfo()).getPinInfoMap().containsKey(pinNum);
	}

	/**
	 * Intentionally empty; the allocated function comes from the allocator through
	 * getAllocatedFun.
	 */
	@Override
	public void setAllocatedFun(String allocalteFun) {
	}

	public String getAllocatedFun() {
		List<String> AllocatedFuns = allocator.getAllocatedFuns(pinNum);
		if(AllocatedFuns.isEmpty()) {
			return"";
		}
		return AllocatedFuns.get(0);
	}

	public String getDirection() {
		final String defaultDirection = allocator.getPinIO(pinNum).toString();
		final List<String> allocatedFuns = allocator.getAllocatedFuns(pinNum);

		// The stored direction is used only when the first allocated function is the pin's own
		// port entry; otherwise the allocator's IO is returned and the field is left alone.
		if (!this.hasPinInfo() || allocatedFuns.isEmpty() || !defaultSettings.getId().equals(allocatedFuns.get(0))) {
			return defaultDirection;
		}
		else {
			// An unset or None direction takes the allocator value, and IO is narrowed to I, e.g.
			// stored None with allocator IO returns and keeps I.
			if(this.direction == null || this.direction.isEmpty() || this.direction.equals(PinDir.None.toString())) {
				this.direction = defaultDirection;
			}
			if(this.direction.equals(PinDir.IO.toString())) {
				this.direction = PinDir.I.toString();
			}
			return this.direction;
		}
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getOutput() {		
		if(!hasPinInfo()){
			return "";
		}
		
		// An unset output level defaults to "Low" and is kept.
		if(output == null || output.isEmpty()) {
			output = "Low";
		}
		return output;
	}

	public void setOuput(String output) {
		this.output = output;
	}
	
	public String getInterrupt() {
		
		if(!hasPinInfo()){
			return "";
		}
		
		// An unset interrupt defaults to "Disabled". "Enabled" is turned into "Disabled", and
		// stays so, when the first allocated function's port item lists its interrupt as Disabled,
		// ignoring case.
		if(interrupt == null || interrupt.isEmpty()) {
			interrupt = "Disabled";
		}
		else if(interrupt.equals("Enabled")){
			final List<String> allocatedFuns = allocator.getAllocatedFuns(pinNum);
			final Map<String,PortFunItem> funs = defaultSettings.getPortFunItems();
			
			if(!allocatedFuns.isEmpty() && 
					funs.containsKey(allocatedFuns.get(0)) && 
					"Disabled".equalsIgnoreCase(funs.get(allocatedFuns.get(0)).getInterrupt())) {
				interrupt = "Disabled";
			}
		}
		
		return interrupt;
	}

	public void setInterrupt(String interrupt) {
		this.interrupt = interrupt;
	}

	public String getDrvCtrl() {
		if(!hasPinInfo()){
			return "";
		}
		if(driveControl == null || driveControl.isEmpty()) {
			// The first entry of the pin's currents list is the default; with an empty list the
			// field stays "", so the lookup runs again on the next call.
			if(!defaultSettings.getCurrents().isEmpty()) {
				driveControl = defaultSettings.getCurrents().get(0);
			}
			else {
				driveControl = "";
			}
		}
		return driveControl;
	}

	public void setDrvCtrl(String driveControl) {
		this.driveControl = driveControl;
	}
	
	public String getInitSource(){
		if(!hasPinInfo()){
			return "";
		}
		// Recomputed on every read, so a stored value persists only where updateInitSource keeps
		// it.
		this.updateInitSource();
		return this.initSource;
	}

	public void setInitSource(String initSource){
		this.initSource = initSource;
	}
	
	public String getPortName(){
		return allocator.getModelInfo().getPortbyPinName(pinNum);
	}
	
	private void updateInitSource(){
		final List<String> allocatedFuns = allocator.getAllocatedFuns(pinNum);
		// With no allocated function the source is cleared.
		if(allocatedFuns.isEmpty()){
			this.initSource = "";
			return;
		}
		
		ServiceReader<IPinService,Collection<IPinBinding>> projectService =
				new ServiceReader<IPinService,Collection<IPinBinding>>(IPinService.class) {
			protected Collection<IPinBinding> operation(IPinService service){
				// Asks the pin service for this project's bindings of the first allocated
				// function.
				return service.getServiceEntry(allocator.getProject()).getBindings(allocatedFuns.get(0));
			}
		};
		
		// An effective binding from a source other than the pin allocator means a driver initialises the pin
		for (IPinBinding binding : projectService.run()) {
			if (binding.getEffective() && !( binding.getSource() instanceof PinAllocatorSource) ){
				this.initSource = "ByDriver";
				return;
			}
		}
		// Without a driver binding a manual choice is kept, and anything else, including an
		// earlier "ByDriver", becomes "ByGPIOInit".
		if(!"ByManual".equals(this.initSource)){
			this.initSource = "ByGPIOInit";
		}
	}

}
