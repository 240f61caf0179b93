/*
 * Pin layout sides coded 0 to 3; Left and Default share 0, so value() cannot tell them apart.
 */
package com.velrator.smc.tools.pins.model.info;

public enum PinLayout {
        Left(0), Default(0), Bottom(1), Right(2), Top(3);

        private int value;

        PinLayout(int value) {
                this.value = value;
        }

        public int value() {
                return value;
        }
}
