/*
 * Builds the code-generation tags for the three interrupt inputs of a motor's Hall sensor, called
 * U, V and W, from this allocatable's option selections. addIRQTags reads the three IRQ selectors,
 * the detection type, the priority and the filter clock. It turns each selection into a macro name
 * or number and enables the matching tag bindings. It then calls setFilterValue, setIrqNumber and
 * setSignalpin for the filter tags, the per-IRQ filter macros and the port read expression for
 * each phase. disableTags switches every binding off again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORHallSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MOTORHallSensorIP1 extends EditorGeneratedAllcatable {

	/**
	 * IRQ numbers chosen for the U, V and W phases; they are set only by addIRQTags, so a
	 * selection id of IRQ5 stores 5.
	 */
	protected int irqUNum;
	protected int irqVNum;
	protected int irqWNum;
	protected String pinCount;

	public String getId() {
		return "IRQ";
	}

	public String getName() {
		return "IRQ";
	}

	public String getType() {
		return "IRQ";
	}

	protected AbstractCompositeSource initializeComposite() {
		return new MOTORHallSensorCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.ip1";
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		super.initializeInt(interruptSource, binding);
	}

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The pin count is read from the allocator only after the base initialization has run.
		pinCount = Utils.getPinCountInformation(allocator);

	}

	/**
	 * Substitutes this allocatable's Level1 channel value for each occurrence of the Level1
	 * placeholder sequence in the given text.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level1.subSequence(),
				getChannel(ChannelLevel.Level1));
	}

	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();

		return tagSource;

	}

	protected void addIRQTags() {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);

		// Each selector's item id is IRQ followed by a number; stripping the prefix leaves the
		// number string, which is used below both as tag text and as a parsed int.
		String IRQ1 = optionSource.getOption("IrqSelect0").getSelection()
				.getId();
		String IRQ2 = optionSource.getOption("IrqSelect1").getSelection()
				.getId();
		String IRQ3 = optionSource.getOption("IrqSelect2").getSelection()
				.getId();

		String irq1Number = IRQ1.replace("IRQ", "");
		String irq2Number = IRQ2.replace("IRQ", "");
		String irq3Number = IRQ3.replace("IRQ", "");

		String detectType = optionSource.getOption("IrqType").getSelection()
				.getId();
		String irqPri = optionSource.getOption("IrqPriority").getSelection()
				.getId();
		String clock = optionSource.getOption("IrqFlt").getSelection().getId();

		irqUNum = Integer.parseInt(irq1Number);
		irqVNum = Integer.parseInt(irq2Number);
		irqWNum = Integer.parseInt(irq3Number);

		Map<String, Integer> selectedIRQ = new HashMap<String, Integer>();
		selectedIRQ.put("U", irqUNum);
		selectedIRQ.put("V", irqVNum);
		selectedIRQ.put("W", irqWNum);

		// Detection type ids map to macro names; for an id outside these four keys, get returns
		// null and the tag value is set to null.
		HashMap<String, String> detectionType = new HashMap<String, String>();
		detectionType.put("Low", "_00_MTR_IRQ_EDGE_LOW_LEVEL");
		detectionType.put("Falling", "_04_MTR_IRQ_EDGE_FALLING");
		detectionType.put("Rising", "_08_MTR_IRQ_EDGE_RISING");
		detectionType.put("Both", "_0C_MTR_IRQ_EDGE_BOTH");

		TagBinding detecTypeTag = (TagBinding) tags
				.getTag("IRQDetectionType");

		detecTypeTag.setEnable(true);
		detecTypeTag.setValue(detectionType.get(detectType));

		// typeCheck is enabled for the three edge types and disabled only for the Low level type.
		TagBinding typeCheck = (TagBinding) tags.getTag("typeCheck");

		if (detectType.equals("Low")) {
			typeCheck.setEnable(false);
		} else {
			typeCheck.setEnable(true);
		}

		HashMap<String, String> clockMap = new HashMap<String, String>();
		clockMap.put("NoFlt", "");
		clockMap.put("Div1", "_0000_MTR_IRQ_FILTER_PCLK");
		clockMap.put("Div8", "_0001_MTR_IRQ_FILTER_PCLK_8");
		clockMap.put("Div32", "_0002_MTR_IRQ_FILTER_PCLK_32");
		clockMap.put("Div64", "_0003_MTR_IRQ_FILTER_PCLK_64");

		TagBinding Clock = (TagBinding) tags.getTag("HallClock");
		// With NoFlt the HallClock tag is left untouched; any other choice sets the matching
		// filter-clock macro and enables the tag.
		if(!clock.equals("NoFlt"))
		{
			Clock.setValue(clockMap.get(clock));
			Clock.setEnable(true);
		}

		// Priority ids are Level followed by a number; the prefix is stripped and the number is
		// looked up in keys 0 to 15, so Level7 yields Constants.irq_pri[7].
		Map<String, String> selectedPri = new HashMap<String, String>();

		for (int i = 0; i < 16; i++) {
			selectedPri.put("" + i, Constants.irq_pri[i]);
		}

		TagBinding priTag = (TagBinding) tags.getTag("HallPri");

		priTag.setValue(selectedPri.get(irqPri.replace("Level", "")));
		priTag.setEnable(true);

		// One Use_IRQ tag is enabled per phase; if two phases share an IRQ number, the same tag is
		// simply enabled twice.
		TagBinding uIrq = (TagBinding) tags.getTag("Use_IRQ" + irqUNum);
		uIrq.setEnable(true);

		TagBinding vIrq = (TagBinding) tags.getTag("Use_IRQ" + irqVNum);
		vIrq.setEnable(true);

		TagBinding wIrq = (TagBinding) tags.getTag("Use_IRQ" + irqWNum);
		wIrq.setEnable(true);

		TagBinding HallUIRQ = (TagBinding) tags.getTag("HallU");
		HallUIRQ.setValue(irq1Number);
		HallUIRQ.setEnable(true);

		TagBinding HallVRQ = (TagBinding) tags.getTag("HallV");
		HallVRQ.setValue(irq2Number);
		HallVRQ.setEnable(true);

		TagBinding HallWIRQ = (TagBinding) tags.getTag("HallW");
		HallWIRQ.setValue(irq3Number);
		HallWIRQ.setEnable(true);

		// These helpers run after the phase tags; setIrqNumber adds new bindings to the tag source
		// rather than enabling existing ones.
		setFilterValue(tags, clock, irqPri);
		setIrqNumber(optionSource, tags);

		setSignalpin(tags, Integer.parseInt(irq1Number),
				 Integer.parseInt(irq2Number),
				 Integer.parseInt(irq3Number));
	}

	protected void setFilterValue(IAllocatableTagSource tags, String clock,
			String irqPri) {
		TagBinding digitalFlT = (TagBinding) tags.getTag("Hallfilter");
		digitalFlT.setEnable(true);

		// The enable tag is switched on only when a filter clock is chosen and the priority is not
		// Level0; Hallfilter itself is enabled in every case.
		if (!(clock.equals("NoFlt")) && !(irqPri.equals("Level0"))) {
			TagBinding enableFilter = (TagBinding) tags
					.getTag("enableHallFilter");
			enableFilter.setEnable(true);
		}
	}

	protected void disableTags() {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

		// Clears the enable flag on every binding, including any added by setIrqNumber; each
		// binding is cast to TagBinding.
		for (ITagBinding tag : tags.getBindings()) {
			TagBinding currntTag = (TagBinding) tag;
			currntTag.setEnable(false);
		}
	}
	
	private void setSignalpin(IAllocatableTagSource tags, int uNumber,int vNumber,int wNumber)
	{
		TagBinding uSignalTag = (TagBinding) tags.getTag("uSignalTag");
		TagBinding vSignalTag = (TagBinding) tags.getTag("vSignalTag");
		TagBinding wSignalTag = (TagBinding) tags.getTag("wSignalTag");
		uSignalTag.setEnable(true);
		vSignalTag.setEnable(true);
		wSignalTag.setEnable(true);
		// Each phase's IRQ name is resolved to the pin allocated to it in the project before the
		// read expression is built.
		String uPin = Utils.getAllocatedPinNum("IRQ"+uNumber,getProject());
		String vPin = Utils.getAllocatedPinNum("IRQ"+vNumber,getProject());
		String wPin = Utils.getAllocatedPinNum("IRQ"+wNumber,getProject());
		setSignalString(uSignalTag,uPin);
		setSignalString(vSignalTag,vPin);
		setSignalString(wSignalTag,wPin);
	}

	private void setSignalString(TagBinding signalTag, String pin) 
	{
		// The second and third characters of the pin string become the port and the bit, so
		// characters 4 and 5 at those positions give PORT4.PIDR.BIT.B5; the pin string must
		// therefore have at least three characters.
		String templateSignal  = "PORTn1.PIDR.BIT.Bn2";
		char portNumber = pin.charAt(1);
		char bitNumber = pin.charAt(2);
		templateSignal = templateSignal.replace("n1",String.valueOf(portNumber));
		templateSignal = templateSignal.replace("n2",String.valueOf(bitNumber));
		signalTag.setValue(templateSignal);
	}
	protected void setIrqNumber(IAllocatableOptionSource optionSource,
			IAllocatableTagSource tags) {
		// Only the item list of the IrqSelect1 option is walked, so one filter macro is made for
		// each IRQ that selector offers.
		Collection<IItem> irqOptions = optionSource.getOption("IrqSelect1")
				.getItems();

		String originMacro = "#define _#HEX_MTR_IRQ#n_FILTER_ENABLE  (0x#HEXU) /* IRQ#n digital filter is enabled */";
		int optionSize = irqOptions.size();
		int irqCount = 1;
		for (IItem iItem : irqOptions) {

			String currentOption = iItem.getName();
			String number = currentOption.replace("IRQ", "");
			String hexNumber = getHexStringByIndex(Integer.parseInt(number));
			String idTag = "IRQ#nFILTER".replace("#n", number);

			TagBinding tag = new TagBinding();
			tag.setEnable(true);
			tag.setId(idTag);
			tag.setKey(idTag);
			// For an item named IRQ10, number 10 gives hex 04, so the tag IRQ10FILTER holds
			// #define _04_MTR_IRQ10_FILTER_ENABLE  (0x04U) with its comment.
			String updatedMacro = originMacro.replace("#n", number)
					.replace("#HEX", hexNumber);

			tag.setValue(updatedMacro);

			tags.addBinding(tag);

			// On the last item, the extra totalIrq tag receives that item's number, so its value
			// follows the iteration order of the collection.
			if (irqCount == optionSize) {
				TagBinding totalIrq = new TagBinding();
				totalIrq.setEnable(true);
				totalIrq.setId("totalIrq");
				totalIrq.setKey("totalIrq");
				totalIrq.setValue(number);
				tags.addBinding(totalIrq);
			}

			irqCount++;
		}

	}

	/**
	 * Maps an IRQ number to a one-bit byte mask, folding 8 to 15 onto 0 to 7: index 3 gives 08,
	 * and index 10 gives 1<<2, printed as 04.
	 */
	protected String getHexStringByIndex(int index) {
		if (index > 7) {
			index = index - 8;
		}
		int value = 1 << index;

		return String.format("%02X", value);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.binding.ip1";
	}

}
