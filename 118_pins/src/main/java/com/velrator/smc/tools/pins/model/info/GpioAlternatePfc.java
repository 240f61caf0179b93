/*
 * Extends the pin function item with GPIO register settings, such as interrupt selection, edge
 * mode, direction and output values, all kept as strings. Its saveDefault override makes the
 * default snapshot a GpioAlternatePfc, so the GPIO fields are captured along with the base ones.
 * setDirection keeps inoutsel in step with the chosen direction.
 */
package com.velrator.smc.tools.pins.model.info;

public class GpioAlternatePfc extends AlternatePfcItem implements IChangeableIODirection {

    private String posneg;
    private String iointsel;
    private String intmsk;
    private String edglevel;
    private String bothedge;
    private String direction;
    private String output;
    private String inoutsel;
    private String mskclr;
    private String mskclrs;
    private String intclr;
    /**
     * state and stateenable hold the pssr and pser attributes loaded by AltFunctionInfo.
     */
    private String state;
    private String stateenable;
    private String outsel;
    private String outdth;

    /**
     * Constructor.
     */
    public GpioAlternatePfc() {
    }

    /**
     * Constructor.
     *
     * @param id the item id.
     * @param registerType the register type.
     * @param pinNum the pin number.
     */
    public GpioAlternatePfc(String id, String registerType, String pinNum) {
        super(id, registerType, pinNum);
    }

    /**
     * The snapshot must be created here as a GpioAlternatePfc before the base call. Otherwise the
     * base method would create a plain AlternatePfcItem and the cast below would fail. The base
     * call then fills the shared fields, and this method copies the GPIO fields.
     */
    @Override
    public void saveDefault() {
        if (super.defaultPfc == null) {
            super.defaultPfc = new GpioAlternatePfc (id, registerType, pinNum);
        }

        super.saveDefault();
        GpioAlternatePfc gpioPfc = (GpioAlternatePfc) super.defaultPfc;
        gpioPfc.posneg = posneg;
        gpioPfc.iointsel = iointsel;
        gpioPfc.intmsk = intmsk;
        gpioPfc.edglevel = edglevel;
        gpioPfc.bothedge = bothedge;
        gpioPfc.direction = direction;
        gpioPfc.output = output;
        gpioPfc.inoutsel = inoutsel;
        gpioPfc.mskclr = mskclr;
        gpioPfc.mskclrs = mskclrs;
        gpioPfc.intclr = intclr;
        gpioPfc.state = state;
        gpioPfc.stateenable = stateenable;
        gpioPfc.outsel = outsel;
        gpioPfc.outdth = outdth;
    }

    public String getPosneg() {
        return this.posneg;
    }

    public void setPosneg(String posneg) {
        this.posneg = posneg;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateEnable() {
        return this.stateenable;
    }

    public void setStateEnable(String stateenable) {
        this.stateenable = stateenable;
    }

    public String getIointsel() {
        return this.iointsel;
    }

    public void setIointsel(String iointsel) {
        this.iointsel = iointsel;
    }

    public String getIntmsk() {
        return this.intmsk;
    }

    public void setIntmsk(String intmsks) {
        this.intmsk = intmsks;
    }

    public String getMskclr() {
        return this.mskclr;
    }

    public void setMskclr(String mskclr) {
        this.mskclr = mskclr;
    }

    public String getMskclrs() {
        return this.mskclrs;
    }

    public void setMskclrs(String mskclrs) {
        this.mskclrs = mskclrs;
    }

    public String getIntclr() {
        return this.intclr;
    }

    public void setIntclr(String intclr) {
        this.intclr = intclr;
    }

    public String getEdglevel() {
        return this.edglevel;
    }

    public void setEdglevel(String edglevel) {
        this.edglevel = edglevel;
    }

    public String getBothedge() {
        return this.bothedge;
    }

    public void setBothedge(String bothedge) {
        this.bothedge = bothedge;
    }

    /**
     * get the direction.
     * @return direction.
     */
    @Override
    public String getDirection() {
        return this.direction;
    }

    /**
     * Direction "1" sets inoutsel to "0" and "2" sets it to "1"; any other value leaves inoutsel
     * unchanged. A later setInoutsel call overrides this.
     */
    @Override
    public void setDirection(String direction) {
        if ("1".equals(direction)) {
            setInoutsel("0");
        }  else if ("2".equals(direction)) {
            setInoutsel("1");
        }
        this.direction = direction;
    }

    public String getOutput() {
        return this.output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getOutsel() {
        return this.outsel;
    }

    public void setOutsel(String outsel) {
        this.outsel = outsel;
    }

    /**
     * Holds the value AltFunctionInfo loads from the outdth attribute.
     */
    public String getOuthigh() {
        return this.outdth;
    }

    public void setOuthigh(String outdth) {
        this.outdth = outdth;
    }

    public String getInoutsel() {
        return this.inoutsel;
    }

    public void setInoutsel(String inoutsel) {
        this.inoutsel = inoutsel;
    }

    /**
     * True when an interrupt selection is present. A missing attribute loads as an empty string
     * and so counts as no interrupt.
     */
    public boolean hasInterrupt() {
        if (iointsel == null || iointsel.isEmpty()) {
            return false;
        }
        return true;
    }
}
