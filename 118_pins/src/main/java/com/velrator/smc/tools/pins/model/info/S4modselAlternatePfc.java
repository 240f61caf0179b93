/*
 * Alternate pin function entry that also keeps an I/O direction string for IChangeableIODirection,
 * and carries that direction into its saved default.
 */
package com.velrator.smc.tools.pins.model.info;

public class S4modselAlternatePfc extends NormalAlternatePfc implements IChangeableIODirection {
        private String direction;
        
        public S4modselAlternatePfc() {
                super();
        }
        
        public S4modselAlternatePfc(String id, String registerType, String pinNum) {
                super(id,registerType, pinNum);
        }
        
        @Override
        public void saveDefault() {
                // The default copy is built here as this subclass, with this id, register type and
                // pin number, only when none exists yet.
                if (defaultPfc == null) {
                        defaultPfc = new S4modselAlternatePfc(this.id, this.registerType, this.pinNum);
                }
                super.saveDefault();
                ((S4modselAlternatePfc) defaultPfc).direction = this.direction;
        }

        @Override
        public String getDirection() {
                return direction;
        }

        @Override
        public void setDirection(String dir) {
                this.direction = dir;
        }

}
