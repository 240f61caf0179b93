/*
 * Pin direction codes 0 to 3, where IO's 3 equals I's 1 plus O's 2; getValue returns the code
 * boxed.
 */
package com.velrator.smc.tools.pins.model.info;

public enum PinDir {
        None(0),
        I(1),//input
        O(2),//output
        IO(3);
        
        private int value;
        PinDir(int value) {
                this.value = value;
        }
        public Integer getValue() {
                return value;
        }
        
}
