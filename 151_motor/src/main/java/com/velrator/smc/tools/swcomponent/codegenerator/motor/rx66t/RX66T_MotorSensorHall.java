/*
 * RX66T Hall sensor IRQ setting. It supplies the setting and binding ids to load and masks IRQ
 * items according to the pin count. It also turns the U, V and W IRQ numbers into tag values.
 * Numbers below 8 and numbers of 8 or more are enabled through two separate tags, irqSet1 and
 * irqSet2, so both can be active at once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORHallSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class MotorSensorHall.
 */
public class RX66T_MotorSensorHall extends MOTORHallSensorIP1 {

	/**
	 * Gets the irq setting id.
	 * 
	 * @return the irq setting id
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORHallSensorIP1
	 * #getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.ip2";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.binding.ip2";
	}

	/**
	 * Initialize option.
	 * 
	 * @param option
	 *            the option
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORHallSensorIP1
	 * #initializeOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void initializeOption(final Option option) {
		// Options whose id does not contain "IrqSelect" are left alone, and the inherited option
		// setup is not run by this method.
		if (!option.getId().contains("IrqSelect")) {
			return;
		}
		// Each pin count is checked separately. 80 masks IRQ11 to IRQ14, 64 masks IRQ11 to IRQ15,
		// and 48 masks IRQ5, IRQ7 and IRQ10 to IRQ15. Any other count masks nothing.
		if (this.pinCount.equals("80")) {
			option.getItem("IRQ11").setMasked(true);
			option.getItem("IRQ12").setMasked(true);
			option.getItem("IRQ13").setMasked(true);
			option.getItem("IRQ14").setMasked(true);

		}

		if (this.pinCount.equals("64")) {
			option.getItem("IRQ11").setMasked(true);
			option.getItem("IRQ12").setMasked(true);
			option.getItem("IRQ13").setMasked(true);
			option.getItem("IRQ14").setMasked(true);
			option.getItem("IRQ15").setMasked(true);
		}

		if (this.pinCount.equals("48")) {
			option.getItem("IRQ5").setMasked(true);
			option.getItem("IRQ7").setMasked(true);
			option.getItem("IRQ10").setMasked(true);
			option.getItem("IRQ11").setMasked(true);
			option.getItem("IRQ12").setMasked(true);
			option.getItem("IRQ13").setMasked(true);
			option.getItem("IRQ14").setMasked(true);
			option.getItem("IRQ15").setMasked(true);
		}
	}

	/**
	 * Sets the filter value.
	 * 
	 * @param tags
	 *            the tags
	 * @param clock
	 *            the clock
	 * @param irqPri
	 *            the irq pri
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORHallSensorIP1
	 * #setFilterValue(com.velrator.smc.tools.swcomponent.codegenerator.tag.
	 * IAllocatableTagSource, java.lang.String, java.lang.String)
	 */
	@Override
  protected void setFilterValue(final IAllocatableTagSource tags, String clock, String irqPri) {
		TagBinding irqSetOne = (TagBinding) tags.getTag("irqSet1");
		TagBinding irqSetTwo = (TagBinding) tags.getTag("irqSet2");
		// irqSet1 is enabled if any phase number is below 8, and irqSet2 if any is 8 or more. For
		// example, U=3, V=9, W=5 enables both.
		if (this.irqUNum < 8 || this.irqVNum < 8 || this.irqWNum < 8) {
			irqSetOne.setEnable(true);
		}
		if (this.irqUNum >= 8 || this.irqVNum >= 8 || this.irqWNum >= 8) {
			irqSetTwo.setEnable(true);
		}
		TagBinding UDigitalNumber = (TagBinding) tags.getTag("USET");
		TagBinding VDigitalNumber = (TagBinding) tags.getTag("VSET");
		TagBinding WDigitalNumber = (TagBinding) tags.getTag("WSET");
		// Each phase tag holds "1" when its number is above 7 and "0" otherwise. With U=3, V=9,
		// W=5, the values are "0", "1", "0", and all three tags are enabled.
		UDigitalNumber.setValue(String.valueOf(this.irqUNum > 7?1:0));
		UDigitalNumber.setEnable(true);
		VDigitalNumber.setValue(String.valueOf(this.irqVNum > 7?1:0));
		VDigitalNumber.setEnable(true);
		WDigitalNumber.setValue(String.valueOf(this.irqWNum > 7?1:0));
		WDigitalNumber.setEnable(true);
		// The Hall filter tag is enabled only when the clock is not "NoFlt" and the priority is
		// not "Level0". This method only ever enables tags and never disables one.
		if (!clock.equals("NoFlt") && !irqPri.equals("Level0")) {
			TagBinding enableHallFilter = (TagBinding) tags.getTag("enableHallFilter");
			enableHallFilter.setEnable(true);
		}
  }
}
