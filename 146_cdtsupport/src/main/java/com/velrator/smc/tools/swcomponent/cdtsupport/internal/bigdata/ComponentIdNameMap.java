/*
 * Translates a fully qualified code generator component id into an English display name, using a
 * static table that is filled on the first lookup. The table holds three families of keys, one per
 * namespace prefix, so the same short id such as "rtc" can resolve differently in each family.
 * Lookup is by exact key and returns null when the id is absent, so a caller can test for null and
 * fall back to its own name.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.bigdata;

import java.util.HashMap;
import java.util.Map;

public class ComponentIdNameMap {

    /**
     * Shared by every call and written only inside getComponentEnName. While it is empty it has
     * not been filled yet, and nothing in this class removes entries once it is filled.
     */
    private static Map<String, String> map = new HashMap<String, String>();
    /**
     * Keys are a namespace prefix plus a short id. For example, NAMESPACE + "dtc" gives
     * "com.velrator.smc.tools.swcomponent.codegenerator.dtc". Lookup is by exact key, so a prefix
     * alone never matches.
     */
    private final static String NAMESPACE = "com.velrator.smc.tools.swcomponent.codegenerator.";
    /**
     * Prefix for the RL78 family. With it, "rtc" maps to "Real-time Clock", while the NAMESPACE
     * entry for "rtc" gives "Real Time Clock".
     */
    private final static String RL78NAMESPACE = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.";
    /**
     * Prefix for the third family of keys, used in the riscv section below. Its "rtc" entry reads
     * "Real-Time Clock", which differs again from the other two families.
     */
    private final static String RISCVNAMESPACE = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.";
    /**
     * Labels shared by entries in more than one family. For example, the NAMESPACE "dtc", RL78
     * "dtc" and riscv "dma" keys all yield this same text.
     */
    private final static String DTC = "Data Transfer Controller";
    private final static String WDT = "Watchdog Timer";
    private final static String INTC = "Interrupt Controller";
    private final static String REMC = "Remote Control Signal Receiver";
    /**
     * Unlike its neighbours, this is a short id and not a label. NAMESPACE + CMP is the key ending
     * in "codegenerator.comparator", and its value is COMP.
     */
    private final static String CMP = "comparator";
    private final static String COMP = "Comparator";
    private final static String DA = "D/A Converter";
    private final static String PORT = "Ports";

    /**
     * Not instantiable; the table is reached only through the static method.
     */
    private ComponentIdNameMap() {
    }

    /**
     * Returns the English name for a full key, e.g. NAMESPACE + "lcd" gives "LCD Controller". It
     * returns null for any id not in the table, including a bare prefix or a null id.
     */
    public static String getComponentEnName(String id) {
        // Lazy fill: the first call loads every entry below. Later calls find the map non-empty
        // and go straight to the lookup.
        if (map.isEmpty()) {
            map.put(NAMESPACE + "wdtiwdt", "Watchdog Timer");
            map.put(NAMESPACE + "buses", "Buses");
            map.put(NAMESPACE + "doc", "Data Operation Circuit");
            map.put(NAMESPACE + "crc", "CRC Calculator");
            map.put(NAMESPACE + "dtc", DTC);
            map.put(NAMESPACE + "i2cmastermode", "I2C Master Mode");
            map.put(NAMESPACE + "lcd", "LCD Controller");
            map.put(NAMESPACE + "dtcompcounter", "Dead-time Compensation Counter");
            map.put(NAMESPACE + "poe", "Port Output Enable");
            map.put(NAMESPACE + "cac", "Clock Frequency Accuracy Measurement Circuit");
            map.put(NAMESPACE + "dmac", "DMA Controller");

            map.put(NAMESPACE + "cmtw", "Compare Match Timer");
            map.put(NAMESPACE + "scisynchronousmode", "SCI/SCIF Clock Synchronous Mode");
            map.put(NAMESPACE + "elc", "Event Link Controller");
            map.put(NAMESPACE + "icu", INTC);
            map.put(NAMESPACE + "lvd", "Voltage Detection Circuit");
            map.put(NAMESPACE + "tmr", "8-Bit Timer");
            // The short id "port" maps to PORT ("Ports") in all three families.
            map.put(NAMESPACE + "port", PORT);
            map.put(NAMESPACE + "remc", REMC);
            map.put(NAMESPACE + "continuousscanmode", "Continuous Scan Mode S12AD");
            map.put(NAMESPACE + "gpt", "General PWM Timer");
            map.put(NAMESPACE + "groupscanmode", "Group Scan Mode S12AD");
            map.put(NAMESPACE + "singlescanmode", "Single Scan Mode S12AD");
            map.put(NAMESPACE + "i2cslavemode", "I2C Slave Mode");
            map.put(NAMESPACE + "scismartcard", "Smart Card Interface Mode");
            map.put(NAMESPACE + "normalmode", "Normal Mode Timer");
            map.put(NAMESPACE + "cmppwmmode", "Complementary PWM Mode Timer");
            map.put(NAMESPACE + "rtc", "Real Time Clock");
            map.put(NAMESPACE + "lpc", "Low Power Consumption");
            map.put(NAMESPACE + "spiclocksync", "SPI Clock Synchronous Mode");
            map.put(NAMESPACE + "pwmmode", "PWM Mode Timer");
            map.put(NAMESPACE + CMP, COMP);
            map.put(NAMESPACE + "da", DA);
            map.put(NAMESPACE + "sciasyncmode", "SCI/SCIF Asynchronous Mode");
            map.put(NAMESPACE + "lpt", "Low Power Timer");
            map.put(NAMESPACE + "phasecountingmode", "Phase Counting Mode Timer");
            map.put(NAMESPACE + "spimode", "SPI Operation Mode");
            map.put(NAMESPACE + "ppg", "Programmable Pulse Generator");

            // rl78
            map.put(RL78NAMESPACE + "extevtcount", "External Event Counter");
            map.put(RL78NAMESPACE + "intervaltimer", "Interval Timer");
            map.put(RL78NAMESPACE + "intp", "Interrupt Controller");
            map.put(RL78NAMESPACE + "port", PORT);
            map.put(RL78NAMESPACE + "pwm", "PWM Output");
            map.put(RL78NAMESPACE + "rtc", "Real-time Clock");
            map.put(RL78NAMESPACE + "square", "Square Wave Output");
            map.put(RL78NAMESPACE + "uart", "UART Communication");
            map.put(RL78NAMESPACE + "csi", "SPI (CSI) Communication");
            map.put(RL78NAMESPACE + "frequencydivider", "Divider Function");
            map.put(RL78NAMESPACE + "iicmaster", "IIC Communication (Master mode)");
            map.put(RL78NAMESPACE + "iicaslave", "IIC Communication (Slave mode)");
            map.put(RL78NAMESPACE + "pclbuz", "Clock Output /Buzzer Output Controller");
            map.put(RL78NAMESPACE + "remc", REMC);

            map.put(RL78NAMESPACE + "ad", "A/D Converter");
            map.put(RL78NAMESPACE + "comparator", COMP);
            map.put(RL78NAMESPACE + "delaycount", "Delay Counter");
            map.put(RL78NAMESPACE + "highlowmeasure", "Input Signal High-/Low-Level Width Measurement");
            map.put(RL78NAMESPACE + "inputpulint", "Input Pulse Interval/Period Measurement");
            map.put(RL78NAMESPACE + "lvd", "Voltage Detector");
            map.put(RL78NAMESPACE + "pulseoutput", "One-Shot Pulse Output");
            map.put(RL78NAMESPACE + "kr", "Key Interrupt");
            map.put(RL78NAMESPACE + "dtc", DTC);
            map.put(RL78NAMESPACE + "da", DA);
            map.put(RL78NAMESPACE + "wdt", WDT);
            map.put(RL78NAMESPACE + "inputcapture", "Input Capture Function");

            map.put(RL78NAMESPACE + "outputcompare", "Output Compare Function");

            map.put(RL78NAMESPACE + "pwm3", "Three-phase PWM Output");
            map.put(RL78NAMESPACE + "pwmopa", "PWM Option Unit A");
            map.put(RL78NAMESPACE + "dalicontroldevices", "DALI Communication (Control devices)");
            map.put(RL78NAMESPACE + "dalicontrolgear", "DALI Communication (Control gear)");
            map.put(RL78NAMESPACE + "pga", "Programmable Gain Amplifier");
            map.put(RL78NAMESPACE + "phasecounting", "Phase Counting Mode");

            // riscv
            map.put(RISCVNAMESPACE + CMP, COMP);
            map.put(RISCVNAMESPACE + "ad", "A/D Converter");
            map.put(RISCVNAMESPACE + "da", DA);
            map.put(RISCVNAMESPACE + "counter", "External Event Counter");
            map.put(RISCVNAMESPACE + "delaycount", "Delay Counter");
            map.put(RISCVNAMESPACE + "divider", "Divider Function");
            // The riscv short id "dma" resolves to the DTC label rather than to a DMA name.
            map.put(RISCVNAMESPACE + "dma", DTC);
            map.put(RISCVNAMESPACE + "elc", "Event Link Controller");
            map.put(RISCVNAMESPACE + "iicmaster", "IIC Communication (Master mode)");
            map.put(RISCVNAMESPACE + "iicslave", "IIC Communication (Slave mode)");
            map.put(RISCVNAMESPACE + "kr", "Key Interrupt");
            map.put(RISCVNAMESPACE + "icu", INTC);
            map.put(RISCVNAMESPACE + "it", "Interval Timer");
            map.put(RISCVNAMESPACE + "lvd", "Voltage Detector");
            map.put(RISCVNAMESPACE + "highlowmeasure", "Input Signal High-/Low-Level Width Measurement");
            map.put(RISCVNAMESPACE + "inputpulint", "Input Pulse Interval/Period Measurement");
            map.put(RISCVNAMESPACE + "port", PORT);
            map.put(RISCVNAMESPACE + "pulse", "One-Shot Pulse Output");
            map.put(RISCVNAMESPACE + "pwm", "PWM Output");
            map.put(RISCVNAMESPACE + "remc", REMC);
            map.put(RISCVNAMESPACE + "rtc", "Real-Time Clock");
            map.put(RISCVNAMESPACE + "spi", "Simple SPI Communication");
            map.put(RISCVNAMESPACE + "square", "Square Wave Output");
            map.put(RISCVNAMESPACE + "uart", "UART Communication");
            map.put(RISCVNAMESPACE + "wdt", WDT);
        }
        // Exact-match lookup. A key under a different prefix, such as RL78NAMESPACE + "wdtiwdt",
        // is not in the table and yields null.
        if (map.containsKey(id)) {
            return map.get(id);
        }
        return null;
    }
}
