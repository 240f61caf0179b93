/*
 * Holds the two option flags, by default hiden false and relocate true; the setters are
 * package-private, so only this package can change them while other code reads through the
 * interface.
 */
package com.velrator.smc.tools.swcomponent.sms.relocate;

public class OptionRelocateProperty implements IOptionRelocateProperty {
    private boolean hiden = false;

    private boolean relocate = true;

    void setHiden(boolean hiden) {
        this.hiden = hiden;
    }

    void setRelocate(boolean relocate) {
        this.relocate = relocate;
    }

    @Override
    public boolean getHiden() {
        return hiden;
    }

    @Override
    public boolean getRelocate() {
        return relocate;
    }

    

}
