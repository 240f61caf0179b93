package com.velrator.smc.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the headless generation application in Equinox with every bundle of the build, the way
 * launch.py starts it, and checks what it writes and answers.
 */
class HeadlessGenerationTest {

	@TempDir
	Path dir;

	/** Runs launch.py headless with the arguments; returns its output (stdout and stderr). */
	private static String startHeadless(String... arguments) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(List.of("headless"));
		command.addAll(List.of(arguments));
		return launch(Map.of(), command.toArray(new String[0]));
	}

	/** Runs launch.py with the mode and arguments and the environment's additions; returns its output (stdout and stderr). */
	private static String launch(Map<String, String> environment, String... arguments) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(List.of("python3", "launch.py"));
		command.addAll(List.of(arguments));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		// the examples' module folder, which the host's module download stand-in puts into the download area
		builder.environment().put("SMC_MODULES", Path.of("src/test/resources/modules").toAbsolutePath().toString());
		// the examples' RTOS package folder, which the host's download stand-in sets as the RTOS package location
		builder.environment().put("SMC_RTOS_PACKAGES", Path.of("src/test/resources/rtos-packages").toAbsolutePath().toString());
		builder.environment().putAll(environment);
		Process process = builder.start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(process.waitFor(2, TimeUnit.MINUTES), output);
		assertEquals(0, process.exitValue(), output);
		return output;
	}

	@Test
	void generatesTheSourcesOfTheDeviceBesideTheScfg() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv.scfg"), dir.resolve("riscv.scfg"));

		String output = startHeadless("-scfg", scfg.toString());

		// every part runs against the classes it was compiled against (the CDT core's CCorePlugin among them)
		assertFalse(Pattern.compile("java\\.lang\\.\\w*(Linkage|NoSuch\\w+|NoClassDefFound|AbstractMethod|IncompatibleClassChange)Error")
				.matcher(output).find(), output);
		Path general = dir.resolve("src/smc_gen/general");
		// the general files of the RISC-V code generator, through the component tool
		assertTrue(Files.readString(general.resolve("r_cg_macrodriver.h")).contains("Device(s)        : R9A02G0214CNE"));
		assertTrue(Files.exists(general.resolve("r_cg_systeminit.c")));
		assertTrue(Files.exists(general.resolve("r_smc_entry.h")));
		// the LLVM toolchain's interrupt files, with one entry per interrupt vector of the device
		assertTrue(Files.readString(general.resolve("r_cg_vect_table.c")).contains("interrupt8, /* interrupt8 */\n    interrupt9,"));
		assertTrue(Files.readString(general.resolve("r_cg_interrupt_handlers.h")).contains("void interrupt9(void);"));
		// the interrupt tool: a priority for each interrupt function of the device, lowest by default; 113_riscv: the priority
		// the interrupt tool restores from its memento (slot 31 given ICU_IRQ7 at Level 5), written by SmcInterruptHCode with its mask
		String interrupts = Files.readString(general.resolve("r_smc_interrupt.h"));
		assertTrue(Pattern.compile("#define ICU_IRQ0_PRIORITY +\\(15U\\) /\\* 0x0F \\*/").matcher(interrupts).find());
		assertTrue(Pattern.compile("#define ICU_IRQ7_PRIORITY +\\(5U\\) /\\* 0xAF \\*/").matcher(interrupts).find());
		// 291_riscv: the System page's on-chip debug set to Unused (SAP5OcdFileSource's DebugMonitor global), in the vector table file
		assertTrue(Files.readString(general.resolve("r_cg_vect_table.c")).contains("const uint8_t r_ocd_debug_enable = 0x00U;"));
		// 118_pins: the RISC-V pin code writes the PFS settings of each assigned function: TxD0 on pin 20 (port P101), PSEL 0x04
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("R_PFS->P101PFS_b.PSEL = 0x04U;"));
		assertTrue(Files.exists(general.resolve("r_smc_interrupt.c")));
		// the clock tool's CGC file, from its device template: the system clock that riscv.scfg chose (main clock 8 MHz, ICLK /2,
		// PCLKB /4), computed by the clock data's formulas
		String cgc = Files.readString(general.resolve("r_smc_cgc.c"));
		assertTrue(cgc.contains("void R_CGC_Create(void)"));
		assertTrue(cgc.contains("source 3 (0: HOCO, 1: MOCO, 2: LOCO, 3: main clock, 4: sub-clock), ICLK 4 MHz (divided by 2), PCLKB 2 MHz (divided by 4)"));
		// 270_riscv: the RISC-V module r_example_riscv 1.00 of the examples' module folder with Buffer size 96; the ASSP_RISCV
		// configuration file source copies the module's files and writes its configuration header from the setting
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_config/r_example_riscv_config.h")).contains("#define EXAMPLE_CFG_BUFFER_SIZE (96)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_example_riscv/src/r_example_riscv.c")).contains("r_example_riscv version 1.00"));
		// 113's AbstractInterruptCode writes the header again when its old text only ends with the new one: a stale leading line goes
		Files.writeString(general.resolve("r_smc_interrupt.h"), "#define STALE_LINE 1\n" + interrupts);
		startHeadless("-scfg", scfg.toString());
		assertFalse(Files.readString(general.resolve("r_smc_interrupt.h")).contains("STALE_LINE"));
	}

	@Test
	void generatesTheDriversOfTheComponents() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv-components.scfg"), dir.resolve("riscv-components.scfg"));

		startHeadless("-scfg", scfg.toString());

		Path config = dir.resolve("src/smc_gen/Config_ITL000");
		// 132_it: the ITL tag calculators: channel "ITL000" and the 8-bit compare value; ITLIntervalValueCalculator turns
		// 100 us at the clock tool's TML32HCLK (HOCO 32 MHz) divided by 32 into 100 - 1 = 99 counts, 0x0063
		assertTrue(Files.readString(config.resolve("Config_ITL000.h")).contains("#define _ITL000_COMPARE_VALUE    (0x0063U)"));
		assertTrue(Files.readString(config.resolve("Config_ITL000.c")).contains("void R_Config_ITL000_Create(void)"));
		assertTrue(Files.exists(config.resolve("Config_ITL000_user.c")));
		// 132_it's VectTagCalculatorITL: the CLIC interrupt number of the IELSR slot that the interrupt tool links the ITL's
		// TML32_OUTI to (the first free one of its group), slot + 19
		Matcher slot = Pattern.compile("r_itl_interrupt, /\\* interrupt(\\d+) \\*/")
				.matcher(Files.readString(dir.resolve("src/smc_gen/general/r_cg_vect_table.c")));
		assertTrue(slot.find());
		assertTrue(Files.readString(config.resolve("Config_ITL000.h"))
				.contains("#define _ITL000_INTERRUPT_NUMBER    (" + (Integer.parseInt(slot.group(1)) + 19) + "U)"));
		// 210's general templates read the globals that the parts publish: r_cg_systeminit.c calls 118's pin setup (Include.Pin ImportPinHeader), each unit's Common_Create and each driver's Init.Config_X Function; r_smc_entry.h includes each Header (Pin.h among them); the ICU's NMI (NMI.ISR NMI_ISR) is called from the NMI vector's handler
		String systeminit = Files.readString(dir.resolve("src/smc_gen/general/r_cg_systeminit.c"));
		assertTrue(systeminit.contains("    R_Pins_Create();") && systeminit.contains("    R_TAU0_Create();") && systeminit.contains("    R_Config_ITL000_Create();"), systeminit);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_entry.h")).contains("#include \"Pin.h\""));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_inthandler.c")).contains("void r_nmi_interrupt(void)\n{\n    r_Config_ICU_nmi_interrupt();"));
		// 124_riscv (A/D Converter, Config_ADC): conversion time 152/PCLKB (PCLKB/8) gives FR 0x18 through conversionTimeTagComplexCondition; WaitTimeCalculator turns the reference wait 4.8 us at ICLK 32 MHz into ceil(32 x 4.8 / 3) = 52 loops
		String adc = Files.readString(dir.resolve("src/smc_gen/Config_ADC/Config_ADC.h"));
		assertTrue(adc.contains("#define _Config_ADC_ADM0_VALUE    (0x00U | 0x18U | 0x00U | 0x01U)"));
		assertTrue(adc.contains("#define _Config_ADC_REFERENCE_WAIT    (52UL)"));
		// 124_riscv (D/A Converter, Config_DA0): ConversionValueTagCalculator shifts the left-justified value 58 (0x3A) into 0x3A00
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA0/Config_DA0.h")).contains("#define _Config_DA0_CONVERSION_VALUE    (0x3A00U)"));
		// 124_riscv (Comparator, Config_COMP0): both edges, digital filter at PCLKB/8
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_COMP0/Config_COMP0.h")).contains("#define _Config_COMP0_FILTER_VALUE       (_08_COMP_EDGE_BOTH | _02_COMP_FILTER_PCLKB8)"));
		// 125_counter (External Event Counter, Config_TAU0_1): CntvalueCalculator turns the count value 100 into the TDR value 100 - 1
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_1/Config_TAU0_1.h")).contains("#define _Config_TAU0_1_COUNT_VALUE    (0x0063U)"));
		// 126_delaycount: DelayTimeCalculator turns 500 us at the clock tool's PCLKB (HOCO 32 MHz) divided by 4 into 4000 - 1 counts
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_3/Config_TAU0_3.h")).contains("#define _Config_TAU0_3_DATA_VALUE      (0x0F9FU)"));
		// 127_divider: DividerValueCalculator turns a division ratio of 1000 on the rising edge of TI00 into 1000 / 2 - 1 = 499 counts
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h")).contains("#define _Config_TAU0_0_DATA_VALUE      (0x01F3U)"));
		// 128_dma (Data Transfer Controller, Config_DTC): SAP5DTC finds the activation source TAU0(TAU0_ENDI1) in IELSR slot 1 and puts its entry at the vector base 0x20000400 + 4 x 1; CountCalculator packs the block size 4 of the first (block mode) transfer into CRA 0x0404
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.h")).contains("#define _Config_DTC_VECTOR_ADDRESS         (0x20000404U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.c")).contains("0x000AU,\n        0x0404U"));
		// an SAU activation source: SAP5DTC drops the channel digit of SAU00(SAU0_ENDI0) and finds SAU0_SAU0_ENDI0 in IELSR slot 8, 0x20000400 + 4 x 8 (SAU00_SAU0_ENDI0 matched no interrupt and gave the base address)
		Path sauSource = Files.createDirectories(dir.resolve("riscv-dtc-sau")).resolve("riscv-components.scfg");
		Files.writeString(sauSource, Files.readString(scfg).replace("selection=\"TAU0(TAU0_ENDI1)\"", "selection=\"SAU00(SAU0_ENDI0)\""));
		startHeadless("-scfg", sauSource.toString());
		String sauDtc = Files.readString(sauSource.resolveSibling("src/smc_gen/Config_DTC/Config_DTC.h"));
		assertTrue(sauDtc.contains("#define _Config_DTC_VECTOR_ADDRESS         (0x20000420U)"), sauDtc);
		// 129_elc: link ELSELR1 (TML32, register ELSR1) set to the software event ELC_SWEVT0 and its interrupt priority to Level2; ELSELRNumberTagCalculator/ELSELRValueTagCalculator compute the register and event number, SAP5ELCPriorityTagValue/HexHeadValueCalculator the priority (present only because a link uses ELC_SWEVT0)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ELC/Config_ELC.c")).contains("R_ELC->ELSR1 = 0x32U;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ELC/Config_ELC.h")).contains("#define _Config_ELC_SWEVT0_PRIORITY    (2U) /* 0xDF */"));
		// 130_iic: IIC00 (SAU0 ch0) at CK1 = PCLKB/4 (8 MHz), 400000 bps -> SDR divider 9 (<< 9 = 0x1200, SAP5IICBaudrateValueCalculator/SAP5IICBaudrateTagValue);
		// IICA0 master at PCLKB/2 (16 MHz), fast mode, 400000 bps -> IICWH0 20 = 0x14 (IICABaudrateValueCalculator.getRegisterDhValue via SAP5IICABaudrateWhTagValue)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_IIC00/Config_IIC00.h")).contains("#define _Config_IIC00_SDR_VALUE    (0x1200U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_IICA0/Config_IICA0.h")).contains("#define _Config_IICA0_WH_VALUE      (0x14U)"));
		// 131_interrupt: ICU IRQ3 (both edges, PCLKB/8 filter, Level3) and the key interrupt's wait count from ICLK (32 MHz)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ICU/Config_ICU.h")).contains("#define _Config_ICU_IRQ3_PRIORITY       (3U) /* 0xCF */"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_KR/Config_KR.h")).contains("#define _Config_KR_WAIT_COUNT     (3U)"));
		// 133_lvd: LVD1 set to level vdet1_a (2.48 V) and priority Level3; SAP5LVDVoltLevelTagValue and SAP5LVDPriorityTagValue compute them
		String lvd = Files.readString(dir.resolve("src/smc_gen/Config_LVD1/Config_LVD1.h"));
		assertTrue(lvd.contains("#define _LVD1_LEVEL_VALUE     (_0A_LVD_LVD1LVL_2_48)"));
		assertTrue(lvd.contains("#define _LVD1_PRIORITY        (3U) /* 0xCF */"));
		// 134_measurement: high/low width measurement on TAU0_7 (noise filter on: NFENTagValueCalculator gives bit 7 = 0x80) and input pulse interval measurement on TAU0_5 (priority Level4: HexHeadValueCalculator gives 0xBF)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_7/Config_TAU0_7.h")).contains("#define _Config_TAU0_7_NFEN_BIT        (0x80U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_5/Config_TAU0_5.h")).contains("#define _Config_TAU0_5_INT_PRIORITY    (4U) /* 0xBF */"));
		// 135_port: PORT1 (P103 out, output 1, N-ch, event output high; P105 in, pull-up, rising edge) and PORT3 (P302 output current 5 mA, trimming level 3; P303 out); PortmOut1/PortmELCOutput and CCDEValueTagCalculator compute them
		String port = Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(port.contains("R_PORT1->EOSR = 0x0000U | 0X0008U;") && port.contains("R_PORT_CC->CCDE = _00_P100_OUTPUT_CURRENT_OFF | _02_P302_OUTPUT_CURRENT_ON | _00_P303_OUTPUT_CURRENT_OFF;"), port);
		// 136_pulse: DelayTimeCalculator turns a 10 us delay at PCLKB (HOCO 32 MHz) / 8 into 40 - 2 counts of master TAU0_4, PulseWidthValueCalculator a 50 us pulse into 200 counts of slave channel 6
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_4/Config_TAU0_4.h")).contains("#define _Config_TAU0_4_MASTER_DATA_VALUE   (0x0026U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_4/Config_TAU0_4.h")).contains("#define _Config_TAU0_4_SLAVE_DATA_VALUE    (0x00C8U)"));
		// 138_remc (Config_REMC: header pattern 280..300 cycles, data 0 max 40, interrupts at Level3): PatternTxtValueCalculator/RemcTxtTagValueCalculator write the widths typed in as hex (4 digits, 2 for data patterns), SAP5REMCPriorityTagValue and HexHeadValueCalculator the priority
		String remc = Files.readString(dir.resolve("src/smc_gen/Config_REMC/Config_REMC.h"));
		assertTrue(remc.contains("#define _Config_REMC_HEADER_MAX_VALUE      (0x012CU)") && remc.contains("#define _Config_REMC_DATA0_MAX_VALUE       (0x28U)"));
		assertTrue(remc.contains("#define _Config_REMC_PRIORITY              (3U) /* 0xCF */"));
		// 139_rtc: RTC on LOCO, 12-hour system, initial 2024-03-15 15:30:45, alarm Monday+Friday; RTCCountHourValueCalculator (15 h -> PM 3 = 0x23), RTCCountWeekValueCalculator (Friday = 05), RTCAlarmWeekValueCalculator (0x22) and RTCWaitTime3CycleCalculator (ICLK 32 MHz, 32.768 kHz -> 977)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _Config_RTC_HOUR_VALUE      (0x23U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _Config_RTC_ALARMWW_VALUE   (0x22U)"));
		// 140_spi: CSI10 (SAU0 ch2, transmission) at CK00 = PCLKB/2 (16 MHz), 500000 bps -> SDR divider 15 (<< 9 = 0x1E00, SPIBitrateValueCalculator via SPIBaudrateTagValue)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CSI10/Config_CSI10.h")).contains("#define _Config_CSI10_SDR_VALUE    (0x1E00U)"));
		// 142_uart: UART2 (SAU1 ch0 transmit, ch1 receive) at CK0 = PCLKB/4 (8 MHz), 115200 bps -> SDR divider 34 (<< 9 = 0x4400, UartBaudrateValueCalculator via SAP5UartBaudrateTagCalculator);
		// UARTA0 at fSEL/16 from UARTAHCLK (2 MHz), 38400 bps -> BRGCA0 26 = 0x1A (UartaBaudrateValueCalculator via SAP5UartaBaudrateTagCalculator)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_UART2/Config_UART2.h")).contains("#define _Config_UART2_TX_SDR_VALUE    (0x4400U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_UARTA0/Config_UARTA0.h")).contains("#define _Config_UARTA0_BRGCA_VALUE    (0x1AU)"));
		// 143_wdt (Config_WDT: register start mode, PCLKB/8192, 4096 cycles, window 75 % to 25 %, interrupt request output at Level3): SAP5WDTPriorityTagValue and WDTHexHeadValueCalculator compute the priority, the WDTCR value is put together from the settings' register bits
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_WDT/Config_WDT.h")).contains("#define _Config_WDT_PRIORITY         (3U) /* 0xCF */"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_WDT/Config_WDT.h")).contains("#define _Config_WDT_WDTCR_VALUE      (_2000_WDT_WINDOW_START_75 | _0200_WDT_WINDOW_END_25 | _0080_WDT_CLOCK_DIV8192 | _0001_WDT_TIMEOUT_4096)"));
	}

	/** Components that take TAU0 channels which riscv-components.scfg's timers already hold. */
	@Test
	void generatesTheDriversOfTheTimersOnTheOtherTauChannels() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv-timers.scfg"), dir.resolve("riscv-timers.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 137_pwm: PWM output with master TAU0 channel 2 (CK1 = PCLKB/8 = 4 MHz, cycle 2 ms: CyclevalueCalculator gives 8000 - 1 = 0x1F3F) and slave channel 6 (duty 25 %: DutyvalueCalculator gives 8000 * 25 / 100 = 0x07D0)
		String pwm = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_2/Config_TAU0_2.h"));
		assertTrue(pwm.contains("#define _Config_TAU0_2_CYCLE_VALUE     (0x1F3FU)") && pwm.contains("#define _Config_TAU0_2_DUTY6_VALUE    (0x07D0U)"));

		// 141_square: SquareWidthCalculator turns a square width of 250 us at the clock tool's PCLKB (HOCO 32 MHz) divided by 8 into 1000 - 1 counts
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_4/Config_TAU0_4.h")).contains("#define _Config_TAU0_4_DATA_VALUE      (0x03E7U)"));

		// 132_it in 16-bit count mode: ITL000_ITL001 at 2 ms of TML32HCLK (HOCO 32 MHz) counts 64000 - 1 = 0xF9FF
		// (ITLIntervalValueCalculator, ITLIntervalValueTagCalculator); TAU0_1 (SAP5TAUIntervaltimer) at 500 us of PCLKB
		// (32 MHz) gives the data value 16000 - 1 = 0x3E7F (TAUIntervalValueCalculator, TDRTagValueCalculator)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ITL000_ITL001/Config_ITL000_ITL001.h")).contains("#define _ITL000_ITL001_COMPARE_VALUE    (0xF9FFU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_1/Config_TAU0_1.h")).contains("#define _Config_TAU0_1_DATA_VALUE        (0x3E7FU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_systeminit.c")).contains("    R_Config_TAU0_1_Create();"));
	}

	/** The IAR for RISC-V tool chain (097) loads; TOKYO5CodeGenerator picks its interrupt templates, its ICC handler writes buildinfo.ipcf. */
	@Test
	void generatesTheInterruptFilesOfTheIarToolchain() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv-iar.scfg"), dir.resolve("riscv-iar.scfg"));

		startHeadless("-scfg", scfg.toString());

		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_vect_table.c")).contains("__root const r_vector_t r_vector_table[] ="));
		assertTrue(Files.readString(dir.resolve("buildinfo.ipcf")).contains("general</path>"));
	}

	/** The RL78/G24 example: the device loads from 062_rl78g24's registration, RL78G24CodeGenerator (250_code) writes the general files. */
	@Test
	void generatesTheGeneralFilesOfTheRl78Device() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24.scfg"), dir.resolve("rl78g24.scfg"));

		String output = startHeadless("-scfg", scfg.toString());

		assertFalse(output.contains("Device in scfg file is not supported"), output);
		Path general = dir.resolve("src/smc_gen/general");
		// 250_code's general templates: the device of the .scfg in each file's header, the system init and the entry header
		assertTrue(Files.readString(general.resolve("r_cg_macrodriver.h")).contains("Device(s)        : R7F101GLGxxFB"));
		assertTrue(Files.readString(general.resolve("r_cg_systeminit.c")).contains("void R_Systeminit(void)"));
		assertTrue(Files.readString(general.resolve("r_smc_entry.h")).contains("#include \"r_cg_macrodriver.h\""));
		// the LLVM for RL78 tool chain (101): G24GeneralCBodyCode's vector tags, an unbound vector on the default handler
		assertTrue(Files.readString(general.resolve("r_cg_vect_table.c")).contains("    r_undefined_interrupt, /* interrupt0 */\n"));
		assertTrue(Files.readString(general.resolve("r_cg_interrupt_handlers.h")).contains("void r_undefined_interrupt(void);"));
		// 091_clocks, the RL78 clock tool (its data device/RL78G24/Data_RL78G24.xml, CGC templates device/template/cgc.*):
		// the example's Clocks section (rl78clock.scfg.xml, as the editor saves it) runs the X1 oscillator at 16 MHz and takes
		// fMAIN from fMX; the data's formulas carry it through fMAIN to fCLK, and ClockFileSource writes the CGC files
		String rl78Cgc = Files.readString(dir.resolve("src/smc_gen/general/r_smc_cgc.c"));
		assertTrue(rl78Cgc.contains("void R_CGC_Create(void)"), rl78Cgc);
		assertTrue(rl78Cgc.contains("fMAIN source 1 (0: fOCO, 1: fMX)"), rl78Cgc);
		assertTrue(rl78Cgc.contains("/* System clock: fMAIN 16 MHz, fCLK 16 MHz */"), rl78Cgc);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_cgc.h")).contains("#define _CGC_HISYSCLK_OPERATION      (1U)"));
		assertTrue(Files.exists(dir.resolve("src/smc_gen/general/r_smc_cgc_user.c")));
		// 114_rl78: the interrupt tool lists the vectors of 062's InterruptInformation.xml (114's InterruptParser), restores the
		// priorities that the Interrupts page set (TAU0_INTTM00 Level 0, ITL_INTITL Level 1, the SAU0 group of vector 13 Level 2) and
		// writes one priority per interrupt function in r_smc_interrupt.h; a group vector's functions are listed once each
		String rl78Interrupts = Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.h"));
		assertTrue(Pattern.compile("#define TAU0_INTTM01_PRIORITY +\\(3U\\)").matcher(rl78Interrupts).find());
		assertTrue(Pattern.compile("#define TAU0_INTTM00_PRIORITY +\\(0U\\)").matcher(rl78Interrupts).find());
		assertTrue(Pattern.compile("#define ITL_INTITL_PRIORITY +\\(1U\\)").matcher(rl78Interrupts).find());
		assertTrue(Pattern.compile("#define SAU0_INTIIC00_PRIORITY +\\(2U\\)").matcher(rl78Interrupts).find());
		assertEquals(1, rl78Interrupts.split("#define SAU0_INTIIC00_PRIORITY", -1).length - 1);
		assertTrue(Files.exists(dir.resolve("src/smc_gen/general/r_smc_interrupt.c")));
		// 120_pins: the RL78 pin code sets the port registers of each assigned function from 250's PinSettingInfo (TxD2 on P13: PMC1 bit 3 cleared, P1 bit 3 set, PM1 bit 3 cleared; ANI3 on P23: PMC2 and PM2 bit 3 set); TO02, which PIOR00 moves to P15, is named in Pin.h
		String pinC = Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(pinC.contains("    PM1 &= 0xF7U;") && pinC.contains("    PMC2 |= 0x08U;"), pinC);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.h")).contains("/* TO02: P15, selected by"));
		// 293_rl78: the System page's on-chip debug (emulator, security ID 0x112233445566778899AA, trace used), restored by the System
		// tool; G24OcdFileSource's OCDOptionByte and SerID globals, written by 250_code into the vector table file
		String rl78Vectors = Files.readString(dir.resolve("src/smc_gen/general/r_cg_vect_table.c"));
		assertTrue(rl78Vectors.contains("const uint8_t r_option_byte_c3 = 0x85U;"), rl78Vectors);
		assertTrue(rl78Vectors.contains("const uint8_t r_security_id[] = { 0x11U,0x22U,0x33U,0x44U,0x55U,0x66U,0x77U,0x88U,0x99U,0xAAU };"), rl78Vectors);
		// 272_rl78: the RL78 module r_example_rl78 1.00 of the examples' module folder with Buffer size 96; RL78ConfigurationFileSource
		// copies the module's files and writes its configuration header from the setting
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_config/r_example_rl78_config.h")).contains("#define EXAMPLE_CFG_BUFFER_SIZE (96)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_example_rl78/src/r_example_rl78.c")).contains("r_example_rl78 version 1.00"));
	}

	/** 293_rl78: an empty security ID is no ID (G24OcdFileSource), and the vector table still gets the option bytes. */
	@Test
	void generatesTheOptionBytesOfAnEmptySecurityId() throws Exception {
		Path scfg = Files.writeString(dir.resolve("rl78g24.scfg"), Files.readString(Path.of("src/test/resources/rl78g24.scfg"))
				.replace("input=\"0x112233445566778899AA\"", "input=\"\""));
		startHeadless("-scfg", scfg.toString());
		String vectors = Files.readString(dir.resolve("src/smc_gen/general/r_cg_vect_table.c"));
		assertTrue(vectors.contains("const uint8_t r_option_byte_c3 = 0x85U;"), vectors);
	}

	/** 276_pfg: an ELC link module of the download area whose C template sets an intermediate variable and writes hex literals spaced and with a lower-case suffix. */
	@Test
	void generatesAnElcLinkModuleOfTheDownloadArea() throws Exception {
		Path module = Files.createDirectories(dir.resolve("modules/RL78_Modules/ELCL_Modules/v2/ELCL_SignalThrough/code"));
		Files.copy(Path.of("../276_pfg/src/main/resources/resource/ELCL_Modules/ELCL_SignalThrough/ELCL_SignalThrough_component.xml"), module.resolveSibling("ELCL_SignalThrough_component.xml"));
		Files.writeString(module.resolve("ELCL_SignalThrough.c"), "${input0}\n${output0}\np_osel1 = 0x01U;\nELOSEL1 = p_osel1;\np_osel1 |= 0x02U;\nELOSEL2 = p_osel1;\nELOENCTL |= 0x06u;\n");
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g23.scfg"), dir.resolve("rl78g23.scfg"));

		launch(Map.of("SMC_MODULES", dir.resolve("modules").toString()), "headless", "-scfg", scfg.toString());

		// ElcCBodyCode: each use takes the variable's value at that point; the control statement goes to Start and Stop
		String body = Files.readString(dir.resolve("src/smc_gen/Config_ELCL_SignalThrough/Config_ELCL_SignalThrough.c"));
		assertTrue(body.contains("ELOSEL1=0x01U;\n    ELOSEL2=0x03U;") && body.contains("ELOENCTL|=0x06u;") && body.contains("ELOENCTL&=~0x06u;"), body);
	}

	/** The RL78/G23 (CC-RL) and RL78/G22 (IAR) examples load from 061's and 060's registrations; 091's clock tool writes their CGC files; the G23 example holds the G23-only REMC, the G22 example the G22-only IICA slave. */
	@Test
	void loadsTheRl78G23AndG22Examples() throws Exception {
		for (String example : List.of("rl78g23", "rl78g22")) {
			Path folder = Files.createDirectories(dir.resolve(example));
			Path scfg = Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg"));

			startHeadless("-scfg", scfg.toString());

			String cgc = Files.readString(folder.resolve("src/smc_gen/general/r_smc_cgc.c"));
			assertTrue(cgc.contains(example.equals("rl78g23") ? "R7F100GLGxxFB" : "R7F102GGExxFB"), cgc);
			assertTrue(cgc.contains("/* System clock: fMAIN 32 MHz, fCLK 32 MHz */"), cgc);
		}
		// 244_remc (Config_REMC on RL78/G23 R7F100GLGxxFB, pattern end width 1000, compare value 200, data reception and header match interrupts at level 2): RemcTxtTagValueCalculator's hex of the pattern end and compare value, and the INTREMC priority from the intBinding
		String remc = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_REMC/Config_REMC.h"));
		assertTrue(remc.contains("#define _Config_REMC_PATTERN_END_VALUE     (0x03E8U)") && remc.contains("#define _Config_REMC_COMPARE_VALUE         (0x00C8U)") && Files.readString(dir.resolve("rl78g23/src/smc_gen/general/r_smc_interrupt.h")).contains("#define REMC_INTREMC_PRIORITY                   (2U)"));
		// 226_iicaslave (G22, rl78g22.scfg): fast mode plus on fCLK/2 of 32 MHz with tR = tF = 0.1 us; G22IICABaudrateWlTagValue/WhTagValue give IICWL0 = 0x08, IICWH0 = 0x05; modifyPortTagValue puts SCLA0 on P60
		assertTrue(Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_IICA0/Config_IICA0.h")).contains("#define _Config_IICA0_WH_VALUE      (0x05U)"));
		assertTrue(Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_IICA0/Config_IICA0.h")).contains("SCLA0 on P60"));
		// 276_pfg (the ELC link module Signal Through on G23: input ELISEL_1, signal INTP1, output INTELCL): the module's register
		// binding writes the signal's code into ELISEL1, the output's interrupt binding puts INTELCL into the interrupt header
		assertTrue(Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_ELCL_SignalThrough/Config_ELCL_SignalThrough.c")).contains("ELISEL1=0x02U;"));
		assertTrue(Files.readString(dir.resolve("rl78g23/src/smc_gen/general/r_smc_interrupt.h")).contains("ELCL_INTELCL_PRIORITY"));
		// 264_elcl (Config_ELCL on G23, drawn in the ELC Link diagram page: INTP1 on ELISEL0 -> pass-through logic cell L1 L0 ->
		// output): the input's event code and the cell's input selection that the wire gives
		String elcl = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_ELCL/Config_ELCL.c"));
		assertTrue(elcl.contains("ELISEL0 = _02_ELCL_INPUT_INTP1;") && elcl.contains("ELL1SEL0 = _00_ELCL_L1_INPUT_NOT_INVERTED | _01_ELCL_SELECT_ELISEL0;"), elcl);
		// the output chosen on the output box (P51/P60/DTC trigger/P11, ELOSEL1) takes the feeding cell's code
		assertTrue(elcl.contains("ELOSEL1 = _01_ELCL_OUTPUT_L1_L0;"), elcl);
		// 286_sms (Config_SMS on G23, a SNOOZE mode sequencer flowchart set in the workbench: start trigger INTP0, Start -> Port output
		// (P5, 170) -> End): the block's template writes its settings into the sequencer program, the trigger's value into the driver
		String smsAsm = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_SMS/Config_SMS_ASM.smsasm"));
		assertTrue(smsAsm.contains("MOV !P5, #170") && smsAsm.contains("; started by INTP0"), smsAsm);
		assertTrue(Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_SMS/Config_SMS.c")).contains("SMSTRGSEL = 0x02U;"));
		// 220_delaycount (Config_TAU0_1 on RL78/G23, ELCL event input, lower 8 bits, 20 us at fCLK 32 MHz / 8): DelayTimeCalculator gives 80 - 1 counts, the G23 TDRTagValueCalculator writes them as two hex digits in 8-bit mode, Support8BitCondition sets bit 11
		String g23Delay = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_1/Config_TAU0_1.h"));
		assertTrue(g23Delay.contains("#define _Config_TAU0_1_DATA_VALUE      (0x4FU)") && g23Delay.contains("(0x8000U | 0x0800U | 0x0100U | 0x0080U | 0x0008U)"), g23Delay);
		// 213_ad (Config_ADC on G23: continuous select ANI18 (P147), 12 bits, 304/fCLK, ADUL 240): the g23 binding's ADS 0x12 and FR 0x10 (conversionTimeTagComplexCondition), WaitTimeCalculator's wait B 1 us + 2/fAD (fAD = 32 MHz / 16) = 2 us at fCLK 32 MHz: ceil((2 * 32 - 8) / 12) = 5 cycles
		String adcG23 = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_ADC/Config_ADC.h"));
		assertTrue(adcG23.contains("#define _Config_ADC_ADS_VALUE          (0x12U)") && adcG23.contains("#define _Config_ADC_ADM0_VALUE         (0x00U | 0x10U | 0x00U)") && adcG23.contains("#define _Config_ADC_WAIT_B             (5U)"), adcG23);
		// 217_comparator (G23, Config_COMP0): G23COMP puts COMP0's bits for fCLK/8 sampling and both edges into COMPFIR; G23WaitingTimeTagValue: ceil((32 MHz * 30 - 8) / 12) = 80 wait loops
		String comp0 = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_COMP0/Config_COMP0.h"));
		assertTrue(comp0.contains("#define _Config_COMP0_FILTER_VALUE       (_02_COMP0_FILTER_FCLK_8 | _00_COMP0_RISING_INTERRUPT | _08_COMP0_BOTH_EDGES_INTERRUPT)") && comp0.contains("#define _Config_COMP0_WAIT_TIME          (80U)"));
		// 212_rl78 on the G23: UART0 (SAU0 channels 0/1) at 38400 bps from fCLK/2^3 (32 MHz HOCO -> 4 MHz): G23UartBaudrateTagCalculator puts the divider 51 into SDR bits 15-9 (0x6600); reception with odd parity; the G23 generator calls R_SAU0_Create from its r_cg_sau_common.c
		String uart0G23 = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_UART0/Config_UART0.h"));
		assertTrue(uart0G23.contains("#define _Config_UART0_TX_SDR_VALUE    (0x6600U)") && uart0G23.contains("(0x4000U | _0300_SAU_PARITY_ODD") && Files.readString(dir.resolve("rl78g23/src/smc_gen/general/r_cg_systeminit.c")).contains("R_SAU0_Create();"), uart0G23);
		// 238_port (Config_PORT on G23: PORT7 P70 out with output 1, P71 N-ch open drain, P74 in with pull-up and TTL buffer, P76 in): G23Port's 64-pin <=128 KB port table, PortItem's bit values through G23PortItem, and the 10 us loop count from fCLK 32 MHz (G23WaitingTimeTagValue)
		String g23Port = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(g23Port.contains("POM7 = 0x00U | 0X02U;") && g23Port.contains("PM7 = 0x00U | 0X04U | 0X08U | 0X10U | 0X20U | 0X40U | 0X80U;") && Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_PORT/Config_PORT.h")).contains("_Config_PORT_WAIT_COUNT_10US   (26U)"), g23Port);
		// 224_frequencydivider on RL78/G23 (Config_TAU0_0: division ratio 40 on both edges, CK1 = fCLK/16; ip1 DividerValueCalculator/TDRTagValueCalculator give TDR00 = 40 - 1)
		String g23Divider = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(g23Divider.contains("#define _Config_TAU0_0_DATA_VALUE      (0x0027U)") && g23Divider.contains("#define _Config_TAU0_0_PRS_VALUE       (0x0040U)") && g23Divider.contains("(0x8000U | 0x1000U | 0x0080U | 0x0000U)"));
		// 230_intervaltimer (G23): ITL000+ITL001 in 16-bit count mode, 1 ms from fIHP (32 MHz) / 8: ITLIntervalValueCalculator gives 3999 counts, ITLDivideTagValueCauculator the ITLFDIV00 value
		assertTrue(Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_ITL000_ITL001/Config_ITL000_ITL001.h")).contains("#define _Config_ITL000_ITL001_COMPARE_VALUE     (0x0F9FU)") && Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_ITL000_ITL001/Config_ITL000_ITL001.h")).contains("(_03_ITL_ITL000_FITL0_8)"));
		String g23ExtEvt = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_2/Config_TAU0_2.h"));
		assertTrue(g23ExtEvt.contains("#define _Config_TAU0_2_DATA_VALUE      (0x01F3U)") && g23ExtEvt.contains("#define _Config_TAU0_2_NFEN_BIT        (0x04U)") && g23ExtEvt.contains("(0x8000U | 0x1000U | 0x0000U | 0x0040U | 0x0006U)"), g23ExtEvt);
		// 218_csi (Config_CSI20 on RL78/G23, SAU1 ch0, transmission/reception, CK10 = fCLK/2^2 of 32 MHz, 1 Mbps): G23CSIBaudCalculator gives SDR divider 3 (<< 9 = 0x0600, G23CSIBaudrateTagValue), G23CSIClockDivideTagCalculator the SPS1 value name, and the G23 generator calls R_SAU1_Create before R_Config_CSI20_Create
		String csi20 = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_CSI20/Config_CSI20.h"));
		assertTrue(csi20.contains("#define _Config_CSI20_SDR_VALUE    (0x0600U)") && csi20.contains("#define _Config_CSI20_SPS_VALUE    (_02_SAU_CK00_FCLK_2)") && Files.readString(dir.resolve("rl78g23/src/smc_gen/general/r_cg_systeminit.c")).contains("R_Config_CSI20_Create();"), csi20);
		// 225_highlowmeasure (Config_TAU0_4 on RL78/G23, TI04 on P42, high-level width, noise filter on, CK01 = fCLK/16): the G23 ChannelTagValueCalculator/NFENTagValueCalculator give the channel 4 bits, TPS0 takes fCLK/16 into the CK01 field, MASTERmnBitCondition bit 11, the measurement level the valid edges of capture and one-count mode
		String g23HighLow = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(g23HighLow.contains("#define _Config_TAU0_4_CHANNEL_BIT     (0x0010U)") && g23HighLow.contains("#define _Config_TAU0_4_NFEN_BIT        (0x10U)") && g23HighLow.contains("#define _Config_TAU0_4_PRS_VALUE       (0x0040U)") && g23HighLow.contains("(0x8000U | 0x0000U | 0x0200U | 0x00C0U | 0x000CU)"), g23HighLow);
		// 246_square (Config_TAU0_3 on RL78/G23, CK2 = fCLK/4, lower 8 bits, 25 us, INTTM03 at start): SquareWidthCalculator/g23.TDRTagValueCalculator give TDR03L = 200 - 1 as two hex digits, Support8BitCondition bit 11; TO03 on P31 in Pin.c
		String squareG23 = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_3/Config_TAU0_3.h"));
		assertTrue(squareG23.contains("#define _Config_TAU0_3_DATA_VALUE      (0xC7U)") && squareG23.contains("#define _Config_TAU0_3_MODE_VALUE      (0x4000U | 0x0800U | 0x0000U | 0x0001U)") && Files.readString(dir.resolve("rl78g23/src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TO03 pin */"));
		// 241_pwm on RL78/G23 (Config_TAU0_6: master TAU0 channel 6, 100 us from CK1 = fCLK/8, slave channel 7 at 30 %, TO07 on P41): ip1 PulsecycleCalculator gives TDR06 = 400 - 1, DutyvalueCalculator TDR07 = 400 * 30 / 100
		String g23Pwm = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_6/Config_TAU0_6.h"));
		assertTrue(g23Pwm.contains("#define _Config_TAU0_6_CYCLE_VALUE     (0x018FU)") && g23Pwm.contains("#define _Config_TAU0_6_DUTY7_VALUE     (0x0078U)") && g23Pwm.contains("#define _Config_TAU0_6_PRS_VALUE       (0x0030U)"), g23Pwm);
		// 240_pulseoutput on the G23 (rl78g23-pulse.scfg: rl78g23.scfg's TAU0 channels are the other timers'): master TAU0 channel 0
		// on fCLK/4 (8 MHz), delay 100 us -> 800 - 2 counts (0x031E), slave channel 1 pulse 20 us -> 160 counts (0x00A0) on TO01
		Path pulse = Files.createDirectories(dir.resolve("rl78g23-pulse"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rl78g23-pulse.scfg"), pulse.resolve("rl78g23-pulse.scfg")).toString());
		String g23Pulse = Files.readString(pulse.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(g23Pulse.contains("#define _Config_TAU0_0_DELAY_VALUE     (0x031EU)") && g23Pulse.contains("#define _Config_TAU0_0_WIDTH_VALUE     (0x00A0U)"), g23Pulse);
		// 227_iicmaster (G23): IIC10 on SAU0 channel 2, CK01 = fCLK/2 (16 MHz), 400 kbps: IICBaudrateValueCalculator picks SDR 19, G23IICBaudrateTagValue writes 19 << 9 = 0x2600; IICA0 on fCLK/2, fast mode, 400 kbps: G23IICABaudrateWlTagValue gives IICWL0 = 0x15, own address 32 = 0x20
		assertTrue(Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_IIC10/Config_IIC10.h")).contains("#define _Config_IIC10_SDR_VALUE    (0x2600U)"));
		assertTrue(Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_IICA0/Config_IICA0.h")).contains("#define _Config_IICA0_WL_VALUE      (0x15U)"));
		// 220_delaycount on RL78/G22 (Config_TAU0_1 in rl78g22.scfg: TI01 input, rising edge, noise filter on, lower 8 bits, CK1 = fCLK/4 of 32 MHz, 20 us): DelayTimeCalculator gives 160 - 1 counts, g22.TDRTagValueCalculator writes them as two hex digits, g22.NFENTagValueCalculator the TI01 filter bit, Support8BitCondition bit 11
		String g22Delay = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_1/Config_TAU0_1.h"));
		assertTrue(g22Delay.contains("#define _Config_TAU0_1_DATA_VALUE      (0x9FU)") && g22Delay.contains("#define _Config_TAU0_1_NFEN_BIT        (0x02U)") && g22Delay.contains("(0x8000U | 0x0800U | 0x0100U | 0x0040U | 0x0008U)"), g22Delay);
		// 229_inputpulint on RL78/G23 (Config_TAU0_5 in rl78g23.scfg: TI05 on P05, CK01 = fCLK/16, both edges, noise filter on, INTTM05 at start): g23 ChannelTagValueCalculator/NFENTagValueCalculator give the channel 5 bits, the CK1/FCLK16 prescaler tag, the capture mode value
		String g23PulseInterval = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_TAU0_5/Config_TAU0_5.h"));
		assertTrue(g23PulseInterval.contains("#define _Config_TAU0_5_CHANNEL_BIT     (0x0020U)") && g23PulseInterval.contains("#define _Config_TAU0_5_NFEN_BIT        (0x20U)") && g23PulseInterval.contains("#define _Config_TAU0_5_PRS_VALUE       (0x0040U)") && g23PulseInterval.contains("(0x8000U | 0x0000U | 0x0100U | 0x0080U | 0x0004U | 0x0001U)"), g23PulseInterval);
		// 224_frequencydivider on RL78/G22 (Config_TAU0_0 in rl78g22.scfg: division ratio 64 on rising edges of TI00, CK0 = fCLK/8, noise filter on, INTTM00 at start): ip1 DividerValueCalculator/TDRTagValueCalculator give TDR00 = 64 / 2 - 1, DefineValueTagValueCalculator the TI00 filter bit
		String g22Divider = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(g22Divider.contains("#define _Config_TAU0_0_DATA_VALUE      (0x001FU)") && g22Divider.contains("#define _Config_TAU0_0_NFEN_BIT        (0x0001U)") && g22Divider.contains("(0x0000U | 0x1000U | 0x0040U | 0x0001U)"), g22Divider);
		// 223_extevtcount on RL78/G22 (Config_TAU0_2 in rl78g22.scfg: TI02, both edges, noise filter on, 300 counts, CK1 = fCLK/8): g22.TDRTagValueCalculator gives 300 - 1 as four hex digits, g22.NFENTagValueCalculator the TI02 filter bit
		String g22Event = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_2/Config_TAU0_2.h"));
		assertTrue(g22Event.contains("#define _Config_TAU0_2_DATA_VALUE      (0x012BU)") && g22Event.contains("#define _Config_TAU0_2_NFEN_BIT        (0x04U)") && g22Event.contains("(0x8000U | 0x1000U | 0x0000U | 0x0080U | 0x0006U)"), g22Event);
		// 212_rl78 on the G22: UART0 (SAU0 channels 0/1) at 19200 bps from fCLK/2^4 (32 MHz -> 2 MHz): G22UARTCKDivideTagCalc gives _0004_SAU_CK00_FCLK_4, G22UARTBaudrateTagCalc puts the divider 51 into SDR bits 15-9 (0x6600); reception with even parity
		String uart0G22 = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_UART0/Config_UART0.h"));
		assertTrue(uart0G22.contains("#define _Config_UART0_TX_SDR_VALUE    (0x6600U)") && uart0G22.contains("(_0004_SAU_CK00_FCLK_4)") && uart0G22.contains("(0x4000U | _0200_SAU_PARITY_EVEN"), uart0G22);
		// 213_ad on RL78/G22 (Config_ADC: one-shot select ANI19 (P120), 8 bits, hardware trigger INTITL no-wait, normal 2 at 272/fCLK (fCLK/16), ADUL 200): the g22 binding's ADS 0x13, FR 0x10 (conversionTimeTagComplexCondition on the item's divider) and LV 0x02, the G22 WaitTimeCalculator's 5 us wait A at fCLK 32 MHz: ceil((5 * 32 - 8) / 12) = 13 cycles
		String adcG22 = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_ADC/Config_ADC.h"));
		assertTrue(adcG22.contains("#define _Config_ADC_ADS_VALUE          (0x13U)") && adcG22.contains("#define _Config_ADC_ADM0_VALUE         (0x00U | 0x10U | 0x02U)") && adcG22.contains("#define _Config_ADC_WAIT_A             (13U)"), adcG22);
		// 218_csi on RL78/G22 (Config_CSI10 in rl78g22.scfg: SAU0 ch2, transmission/reception, CK01 = fCLK/2^3 of 32 MHz, 250 kbps): G22CSIBaudCalculator gives SDR divider 7 (<< 9 = 0x0E00, ip1 CSIBaudrateTagValue), G22CSIClockDivideTagCalculator the SPS0 value name
		String g22Csi = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_CSI10/Config_CSI10.h"));
		assertTrue(g22Csi.contains("#define _Config_CSI10_SDR_VALUE    (0x0E00U)") && g22Csi.contains("#define _Config_CSI10_SPS_VALUE    (_0030_SAU_CK01_FCLK_3)"), g22Csi);
		// 230_intervaltimer on RL78/G22 (Config_ITL012_ITL013 in rl78g22.scfg: 16-bit count, 5 ms at fIHP (32 MHz)/64): ITLIntervalValueCalculator gives 2500 - 1 counts, g22.ITLIntervalValueTagCalculator writes them, g22.ITLDivideTagValueCaculator the ITLFDIV01 value for ITL012
		String g22Itl = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_ITL012_ITL013/Config_ITL012_ITL013.h"));
		assertTrue(g22Itl.contains("#define _Config_ITL012_ITL013_COMPARE_VALUE     (0x09C3U)") && g22Itl.contains("(_06_ITL_ITL012_FITL0_64)"), g22Itl);
		// 238_port on RL78/G22 (Config_PORT in rl78g22.scfg: PORT14 P146 in with pull-up, P147 out with output 1): G22Port's 48-pin port table (P147 analog-capable, PMC14 reset 0x80), PortItem's bit values through G22PortItem, PU written by PortPUisExistCalculator
		String g22Port = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(g22Port.contains("PMC14 &= (uint8_t)~(0x00U | 0X80U);") && g22Port.contains("PU14 = 0x00U | 0X40U;") && g22Port.contains("P14 = 0x00U | 0X80U;") && g22Port.contains("PM14 = 0x00U | 0X40U;"), g22Port);
		// 225_highlowmeasure on RL78/G22 (Config_TAU0_4 in rl78g22.scfg: TI04 fixed on channel 4, high-level width, noise filter on, CK01 = fCLK/32, INTTM04 at level 2): g22 ChannelTagValueCalculator/NFENTagValueCalculator give the channel 4 bits, TPS0 takes fCLK/32 into the CK01 field, g22 MASTERmnBitCondition bit 11, the measurement level the valid edges of capture and one-count mode
		String g22HighLow = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(g22HighLow.contains("#define _Config_TAU0_4_CHANNEL_BIT     (0x0010U)") && g22HighLow.contains("#define _Config_TAU0_4_NFEN_BIT        (0x10U)") && g22HighLow.contains("#define _Config_TAU0_4_PRS_VALUE       (0x0050U)") && g22HighLow.contains("(0x8000U | 0x0000U | 0x0200U | 0x00C0U | 0x000CU)") && Files.readString(dir.resolve("rl78g22/src/smc_gen/general/r_smc_interrupt.h")).contains("#define TAU0_INTTM04_PRIORITY                   (2U)"), g22HighLow);
		// 241_pwm on RL78/G22 (Config_TAU0_6 in rl78g22.scfg: master TAU0 channel 6, 1 ms from CK0 = fCLK/16 of 32 MHz, slave channel 7 at 25 %, TO07 on P41): ip1 PulsecycleCalculator gives TDR06 = 2000 - 1, DutyvalueCalculator TDR07 = 2000 * 25 / 100
		String g22Pwm = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_6/Config_TAU0_6.h"));
		assertTrue(g22Pwm.contains("#define _Config_TAU0_6_CYCLE_VALUE     (0x07CFU)") && g22Pwm.contains("#define _Config_TAU0_6_DUTY7_VALUE     (0x01F4U)") && g22Pwm.contains("#define _Config_TAU0_6_PRS_VALUE       (0x0004U)"), g22Pwm);
		// 246_square on RL78/G22 (Config_TAU0_3 in rl78g22.scfg: CK2 = fCLK/16, 16 bits, 1 ms, TO03 starting high, INTTM03 at start): SquareWidthCalculator/g22.TDRTagValueCalculator give TDR03 = 2000 - 1 at 32 MHz / 16, the CK2 prescaler 0x0200 in TPS0
		String g22Square = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_3/Config_TAU0_3.h"));
		assertTrue(g22Square.contains("#define _Config_TAU0_3_DATA_VALUE      (0x07CFU)") && g22Square.contains("#define _Config_TAU0_3_PRS_VALUE       (0x0200U)") && g22Square.contains("(0x4000U | 0x0000U | 0x0000U | 0x0001U)"), g22Square);
		// 227_iicmaster on RL78/G22 (Config_IIC11 in rl78g22.scfg: SAU0 ch3, CK01 = fCLK/2^3 of 32 MHz, shared with CSI10, 100 kbps): G22IICBaudrateTagValue gives SDR divider 19 (<< 9 = 0x2600), G22IICClockDivideTagCalculator the SPS0 value name, G22IICWaitingTime2TagValue the 20 us stop wait
		String g22Iic = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_IIC11/Config_IIC11.h"));
		assertTrue(g22Iic.contains("#define _Config_IIC11_SDR_VALUE    (0x2600U)") && g22Iic.contains("#define _Config_IIC11_SPS_VALUE    (_0030_SAU_CK01_FCLK_3)") && g22Iic.contains("#define _Config_IIC11_WAIT_STOP    (53U)"), g22Iic);
		// 229_inputpulint on RL78/G22 (Config_TAU0_5 in rl78g22.scfg: TI05 on P14, CK01 = fCLK/16, rising edge, noise filter on, INTTM05 at start, Level 2): g22 ChannelTagValueCalculator/NFENTagValueCalculator give the channel 5 bits, the CK1/FCLK16 prescaler tag, the edge and StartInt the capture mode value
		String g22PulseInterval = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_TAU0_5/Config_TAU0_5.h"));
		assertTrue(g22PulseInterval.contains("#define _Config_TAU0_5_CHANNEL_BIT     (0x0020U)") && g22PulseInterval.contains("#define _Config_TAU0_5_NFEN_BIT        (0x20U)") && g22PulseInterval.contains("#define _Config_TAU0_5_PRS_VALUE       (0x0040U)") && g22PulseInterval.contains("(0x8000U | 0x0000U | 0x0100U | 0x0040U | 0x0004U | 0x0001U)"), g22PulseInterval);
		// rl78g22-pulse.scfg: rl78g22.scfg's TAU0 channels hold the other timers
		Path g22PulseFolder = Files.createDirectories(dir.resolve("rl78g22-pulse"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rl78g22-pulse.scfg"), g22PulseFolder.resolve("rl78g22-pulse.scfg")).toString());
		// 240_pulseoutput on RL78/G22 (rl78g22-pulse.scfg: Config_TAU0_0, CK1 = fCLK/8 at fCLK 32 MHz, 200 us delay -> TDR00 = 800 - 2; slave 1, 50 us active-low pulse on TO01 -> TDR01 = 200)
		String g22Pulse = Files.readString(g22PulseFolder.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(g22Pulse.contains("#define _Config_TAU0_0_DELAY_VALUE     (0x031EU)") && g22Pulse.contains("#define _Config_TAU0_0_WIDTH_VALUE     (0x00C8U)"));
		// 212_rl78 G23 UARTA: Config_UARTA0 transmits at 19200 bps from fIHP/2^4 (2 MHz): G23UartaBaudrateValueCalculator picks BRGCA0 = 52 (0x34), even parity; TxDA0 on P12
		String uarta0G23 = Files.readString(dir.resolve("rl78g23/src/smc_gen/Config_UARTA0/Config_UARTA0.h"));
		assertTrue(uarta0G23.contains("#define _Config_UARTA0_BRGCA_VALUE    (0x34U)") && uarta0G23.contains("_18_UARTA_PARITY_EVEN") && Files.readString(dir.resolve("rl78g23/src/smc_gen/general/r_cg_systeminit.c")).contains("R_UARTA_Create();"), uarta0G23);
		// 212_rl78 G22 UARTA: Config_UARTA0 (both directions) at 38400 bps from fIHP/2^3 (4 MHz): G22UartaBaudrateValueCalculator picks BRGCA0 = 52 (0x34, G22UartaBaudrateTagCalculator), odd parity; INTSTA0 Level 2, INTSRA0 Level 1
		String uarta0G22 = Files.readString(dir.resolve("rl78g22/src/smc_gen/Config_UARTA0/Config_UARTA0.h"));
		assertTrue(uarta0G22.contains("#define _Config_UARTA0_BRGCA_VALUE    (0x34U)") && uarta0G22.contains("_10_UARTA_PARITY_ODD") && Files.readString(dir.resolve("rl78g22/src/smc_gen/general/r_smc_interrupt.h")).contains("UARTA0_INTSRA0_PRIORITY                 (1U)"), uarta0G22);
	}

	/** One instance of each RL78 component joined so far, on the RL78/G24 example device. */
	@Test
	void generatesTheDriversOfTheRl78Components() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-components.scfg"), dir.resolve("rl78g24-components.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 212_rl78: UART2 (SAU1 channels 0/1) at 115200 bps from fCLK/2^2: G24UARTBaudrateTagCalc puts the divider 34 into SDR bits 15-9; reception with even parity
		String uart2 = Files.readString(dir.resolve("src/smc_gen/Config_UART2/Config_UART2.h"));
		assertTrue(uart2.contains("#define _Config_UART2_TX_SDR_VALUE    (0x4400U)") && uart2.contains("(0x4000U | _0200_SAU_PARITY_EVEN"), uart2);
		// 213_ad: the G24 normal-mode A/D (one-shot scan ANI2-ANI5, 76/fCLK); UpperValueTagCalculator gives ADUL 200 as C8, WaitTimeCalculator turns the 5 us stabilization wait at fCLK 32 MHz into ceil((5 * 32 - 8) / 12) = 13 cycles
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ADC/Config_ADC.h")).contains("#define _Config_ADC_UPPER_BOUND        (0xC8U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ADC/Config_ADC.h")).contains("#define _Config_ADC_WAIT_A             (13U)"));
		// 217_comparator: COMP3 (G24COMP fills the unit's register digits: both edges 0x80, fCLK/8 filter 0x20, interrupt 0x10, VCOUT 0x20, inverted 0x40) and G24WaitingTimeTagValue's 3 us wait from fCLK 32 MHz
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_COMP3/Config_COMP3.h")).contains("#define _Config_COMP3_FILTER_VALUE       (0x20U | 0x80U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_COMP3/Config_COMP3.h")).contains("#define _Config_COMP3_WAIT_3US           (8U)"));
		// 218_csi: CSI10 (SAU0 ch2, transmission/reception) at CK01 = fCLK/2 (fCLK 32 MHz), 500000 bps -> SDR divider 15 (<< 9 = 0x1E00, G24CSIBaudCalculator via G24CSIBaudrateTagValue); prescaler field from G24CSIClockDivideTagCalculator
		String csi10 = Files.readString(dir.resolve("src/smc_gen/Config_CSI10/Config_CSI10.h"));
		assertTrue(csi10.contains("#define _Config_CSI10_SDR_VALUE    (0x1E00U)") && csi10.contains("#define _Config_CSI10_SPS_VALUE    (_0010_SAU_CK01_FCLK_1)"));
		// 219_da (D/A Converter, Config_DA1 on RL78/G24): 8-bit mode on DA1 makes ConversionValueTagCalculator write the conversion value 200 as two hex digits; OutputTagAnalogEn gives DA1's ANO1 enable
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA1/Config_DA1.h")).contains("#define _Config_DA1_CONVERSION_VALUE   (0xC8U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA1/Config_DA1.h")).contains("#define _Config_DA1_OUTPUT_VALUE       (_02_DA1_ANO1_ENABLE)"));
		// 220_delaycount: DelayTimeCalculator/TDRTagValueCalculator turn 50 us at fCLK (32 MHz)/4 into 400 - 1 counts; NFENTagValueCalculator sets the TI01 noise filter bit
		String delay = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_1/Config_TAU0_1.h"));
		assertTrue(delay.contains("#define _Config_TAU0_1_DATA_VALUE      (0x018FU)") && delay.contains("#define _Config_TAU0_1_NFEN_BIT        (0x02U)"));
		// 221_dtc (Data Transfer Controller, Config_DTC): G24SrcItmNumValueCalculator/G24DTCENNumTagCalculator give INTTM01 (DTCD0) source 24 and register DTCEN3; VectValueCalculator puts DTCD0's control data at 0xFD000 + 0x40 (lower byte 0x40); BlkTagValueCalculator halves the 16-bit block size 4 to 0x02
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.h")).contains("#define _Config_DTC_DTCD0_SOURCE    (24U)\n#define _Config_DTC_DTCD0_VECTOR    (0x40U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.c")).contains("DTCEN3 |= _Config_DTC_DTCD0_ENABLE;"));
		// 222_elc (Event Link Controller, Config_ELC): ELSELRNumberTagCalculator gives the selected sources' registers (INTITL: ELSELR08, INTTM02: ELSELR11), ELSELRValueTagCalculator the links' destinations (ADC, TAU0 channel 1)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ELC/Config_ELC.c")).contains("ELSELR08 = _01_ELC_EVENT_LINK_AD;\n    ELSELR11 = _03_ELC_EVENT_LINK_TI01;"));
		// 224_frequencydivider (Config_TAU0_0 on RL78/G24, division ratio 100 on rising edges, CK1 = fCLK/8, TO00 starts at 1): DividerValueCalculator/TDRTagValueCalculator give TDR00 = 100 / 2 - 1 as four hex digits, the prescaler tags the CK1 field
		String divider = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(divider.contains("#define _Config_TAU0_0_DATA_VALUE      (0x0031U)") && divider.contains("(0x8000U | 0x1000U | 0x0040U | 0x0001U)") && divider.contains("#define _Config_TAU0_0_PRS_VALUE       (0x0030U)"));
		// 227_iicmaster, IICA0 at fCLK 32 MHz, fast mode 400 kbps: IICWL0 = ceil(32e6 * 0.52 / 400000) = 42, IICWH0 = ceil(32e6 * 0.48 / 400000) = 39; own address 80 = 0x50
		String iica0 = Files.readString(dir.resolve("src/smc_gen/Config_IICA0/Config_IICA0.h"));
		assertTrue(iica0.contains("#define _Config_IICA0_WL_VALUE      (0x2AU)") && iica0.contains("#define _Config_IICA0_WH_VALUE      (0x27U)") && iica0.contains("#define _Config_IICA0_ADDRESS       (0x50U)"));
		// 228_inputcapture: ClearCounterTagValue/SamplingTagValue turn "cleared by TRDGRA" and the fTRD/8 filter clock into TRDCR1/TRDDF1 macros; G24TRDInputCapture resolves the TRDIOA1 pin to its port
		String capture = Files.readString(dir.resolve("src/smc_gen/Config_TRD1/Config_TRD1.h"));
		assertTrue(capture.contains("_20_TRD_COUNTER_CLEAR_TRDGRA)") && capture.contains("_40_TRD_DIGITAL_FILTER_CLOCK_FTRD8)") && capture.contains("TRDIOA1 enable (P06)"));
		// 230_intervaltimer: TDRTagValueCalculator/TAUIntervalValueCalculator turn 500 us at fCLK (32 MHz)/8 into 2000 - 1 counts; ITLIntervalValueTagCalculator turns 100 us at fIHP (32 MHz)/32 into 100 - 1
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_2/Config_TAU0_2.h")).contains("#define _Config_TAU0_2_DATA_VALUE        (0x07CFU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ITL000/Config_ITL000.h")).contains("#define _Config_ITL000_COMPARE_VALUE     (0x63U)"));
		// 231_intp (Config_INTC on RL78/G24: INTP3 both edges Level1, INTP20 rising Level2 with digital filter fTIMER/8): the edge register values come from G24 RISINGEGPVALUECalculator/FALLINGEGPVALUECalculator (INTP20 on EGP1 bit 6)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_INTC/Config_INTC.h")).contains("#define _Config_INTC_EGP1_VALUE    (0x00U | _40_INTP20_EDGE_RISING_SEL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_INTC/Config_INTC.h")).contains("#define _Config_INTC_EGN0_VALUE    (0x00U | _08_INTP3_EDGE_FALLING_SEL)"));
		// 232_key (Config_KR on RL78/G24: KR1, KR5, KR6 (P71, P75, P76) rising edge, KRF used, Level1): the KRM0 bits of the checked pins and the 1 us wait from fCLK 32 MHz through KeyWaitTimeCalculator
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_KR/Config_KR.h")).contains("#define _Config_KR_KRM0_VALUE     (0x00U | _02_KR_KRM01_ENABLE | _20_KR_KRM05_ENABLE | _40_KR_KRM06_ENABLE)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_KR/Config_KR.h")).contains("#define _Config_KR_WAIT_COUNT     (2U)"));
		// 234_lvd: LVD1 in interrupt mode; LVDStableWaitTimeCalculator turns fCLK (32 MHz) into the 500 us wait count; LVD0 in reset mode at 2.33 V gives option byte 0xC1 = FD (LVDAllocatableCodeSource)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_LVD1/Config_LVD1.h")).contains("#define _LVD1_WAIT_COUNT      (1333U)"));
		String vectors = Files.readString(dir.resolve("src/smc_gen/general/r_cg_vect_table.c"));
		assertTrue(vectors.contains("const uint8_t r_option_byte_c1 = 0xFDU;"));
		// 235_outputcompare: G24CompareValueCalculator turns TRDGRA0 = 500 us at fTRD = fTIMER 32 MHz into 15999 (TRDGRjTagValueCalculator gives 3E7F; TRDGRC0 as buffer of TRDGRA0 takes the same), TRDGRD0 = 200 us into 18FF
		String compare = Files.readString(dir.resolve("src/smc_gen/Config_TRD0/Config_TRD0.h"));
		assertTrue(compare.contains("(0x3E7FU)") && compare.contains("_3E7F_Config_TRD0_TRDGRC_VALUE") && compare.contains("(0x18FFU)") && compare.contains("_10_TRD_TRDGRC0_BUFFER"), compare);
		// 236_pclbuz (Config_PCLBUZ0 on RL78/G24, output clock fMAIN/2^11, item FMAIN5; OutputClockCalculator shows 32 MHz / 2048 = 15.625 kHz in the panel): the binding's CKS0 value (CCS0 = 5, CSEL0 = 0) and the port of PCLBUZ0 that the pin allocator chose (P31, PIOR01 = 0)
		String pclbuz0 = Files.readString(dir.resolve("src/smc_gen/Config_PCLBUZ0/Config_PCLBUZ0.c"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_PCLBUZ0/Config_PCLBUZ0.h")).contains("#define _Config_PCLBUZ0_CKS_VALUE    (0x05U)") && pclbuz0.contains("    PM3 &= 0xFDU;"));
		// 238_port (Config_PORT on RL78/G24: PORT4 P41 out with output 1, P42 in; PORT7 P72 out high, P73 N-ch open drain, P74 in with pull-up and TTL buffer; PORT14 P147 in): G24PortItem keeps P40's pull-up on (PU4 written by PortPU4isExistCalculator), PortItem's bit values, and G24WaitingTimeTagValue's 10 us loop count from fCLK 32 MHz
		String port = Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(port.contains("PU4 = 0x00U | 0X01U;") && port.contains("POM7 = 0x00U | 0X08U;") && port.contains("PMC14 &= (uint8_t)~(0x00U | 0X80U);") && Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.h")).contains("_Config_PORT_WAIT_COUNT_10US   (26U)"), port);
		// 243_pwmopa: tag bindings from the PWMOPA settings (TRDIOA1 low level = 2, software release timing depends on TRD = 1)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_PWMOPA/Config_PWMOPA.h")).contains("#define _Config_PWMOPA_TRDIOA1_VALUE        (2U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_PWMOPA/Config_PWMOPA.h")).contains("#define _Config_PWMOPA_SW_TIMING_VALUE      (1U)"));
		// 245_rtc (Config_RTC on RL78/G24: fSXR, 12-hour system, initial 2024-03-15 15:30:45, alarm Monday+Friday 7:05, INTRTC Level1): RTCCountHourValueCalculator (15 h -> PM 3 = 0x23) and RTCWaitTime2CycleCalculator (fCLK 32 MHz, 2 cycles of 32.768 kHz -> 163)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _Config_RTC_HOUR_VALUE      (0x23U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _Config_RTC_WAIT_COUNT      (163U)"));
		// 247_wdt (Config_WDT on RL78/G24: interval interrupt checked, window open period 50 %, stopped in HALT/STOP/SNOOZE, overflow 2^14/fIL, Level1): G24WDTAllocateableCodeSource computes the WDT option byte 0xC0 from the settings, the vector table writes it
		assertTrue(vectors.contains("const uint8_t r_option_byte_c0 = 0xBAU;"));
		assertTrue(vectors.contains("    r_Config_WDT_interrupt, /* interrupt0 */\n"));
		// 265_faa (Config_FAA: the feature MovingAverage of the example FAA library with 16 samples): its module description's
		// binding computes the shift log2(16) = 4 from the setting, the textbox sets the buffer name
		String faa = Files.readString(dir.resolve("src/smc_gen/Config_FAA/Config_FAA_MovingAverage.h"));
		assertTrue(faa.contains("#define Config_FAA_SAMPLES    (16U)") && faa.contains("#define Config_FAA_SHIFT      (4U)") && faa.contains("int16_t g_adc_samples[Config_FAA_SAMPLES];"), faa);
		// 265_faa (Config_FAA's INTFAA used, level 2): the feature's interrupt binding (FeatureInterruptBinding on FAA_INTFAA,
		// effective by its constraint) gives its handler to the vector table at INTFAA's vector 53
		assertTrue(vectors.contains("    r_Config_FAA_interrupt, /* interrupt53 */\n"));
		// 266_ui's pinset statement (builtinstatement "pinset", PinsetAction) in the feature's template: G24PinsetAnalyzer/G24PinsetProvider
		// write the setting of the feature's pin binding P42 from 265's RL78G24PinSettingInfo.xml
		String faaC = Files.readString(dir.resolve("src/smc_gen/Config_FAA/Config_FAA_MovingAverage.c"));
		assertTrue(faaC.contains("    /* Set P42 pin */\n    P4 &= 0xFBU;\n    PM4 &= 0xFBU;"), faaC);
		// 230_intervaltimer (Config_TAU0_3, 8-bit mode): the higher 8-bit interval of 100 counts gives TDR03H 99; its INTTM03H
		// (062's G24 data: on vector 18 beside INTSRE1) gets its priority and its handler in the vector table
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAU0_3/Config_TAU0_3.h")).contains("#define _Config_TAU0_3_DATA_VALUE_H      (0x63U)"));
		// 230_intervaltimer Config_TAU0_3 in 8-bit count mode: G24TAUIntervaltimer masks CK0/CK1 and forces CK2, fCLK/2 gives PRS02 = 0 in TPS0; the tau.g24 TAU_PRS bindings' <and failOnChildMasked="true"> keeps the CK0/CK1 fCLK/2 bindings (0x0001, 0x0010) from matching
		String tau03 = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_3/Config_TAU0_3.h"));
		assertTrue(tau03.contains("#define _Config_TAU0_3_PRS_MASK          (0x0300U)") && tau03.contains("#define _Config_TAU0_3_PRS_VALUE         (0x0000U)"), tau03);
		assertTrue(Pattern.compile("#define TAU0_INTTM03H_PRIORITY +\\(1U\\)").matcher(Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.h"))).find());
		assertTrue(vectors.contains("    r_Config_TAU0_3_interrupt_higher8bits, /* interrupt18 */\n"));
	}

	@Test
	void generatesTheFaaBufferNameAsTyped() throws Exception {
		Path scfg = dir.resolve("rl78g24-components.scfg");
		Files.writeString(scfg, Files.readString(Path.of("src/test/resources/rl78g24-components.scfg"))
				.replace("selectedIndex=\"g_adc_samples\"", "selectedIndex=\"g_adc$samples\""));

		startHeadless("-scfg", scfg.toString());

		// 266_ui's Constraint puts the buffer name with its "$" into the C identifier check as typed, and the feature's files
		// are generated with it
		String faa = Files.readString(dir.resolve("src/smc_gen/Config_FAA/Config_FAA_MovingAverage.h"));
		assertTrue(faa.contains("int16_t g_adc$samples[Config_FAA_SAMPLES];"), faa);
	}

	@Test
	void generatesTheGroupScanOfTheRl78F23() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78f23.scfg"), dir.resolve("rl78f23.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 215_adgroupscan (RL78/F23, generator 248): ANI0 in group A, ANI3 in group B; 248 writes r_cg_ad_common.h
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c")).contains("ADANSB0 = 0x0000U | 0x0008U;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_ad_common.h")).contains("void R_ADC_Set_PowerOn(void);"));
		// 231_intp (Config_INTC on RL78/F23: INTP1 rising Level1, INTP2 both edges Level2, INTP5 falling with its request to the interrupt controller disabled): F23F24 RISINGEGPVALUECalculator/FALLINGEGPVALUECalculator give the EGP0/EGN0 bits, REQUESTVALUECalculator the INTP5 request bit
		String intcF23 = Files.readString(dir.resolve("src/smc_gen/Config_INTC/Config_INTC.h"));
		assertTrue(intcF23.contains("#define _Config_INTC_EGN0_VALUE    (0x00U | _04_INTP2_EDGE_FALLING_SEL | _20_INTP5_EDGE_FALLING_SEL)") && intcF23.contains("(0x00U | _02_INTP5_REQUEST_DISABLED)"), intcF23);
		// 234_lvd on RL78/F23 (Config_LVD: interrupt mode at 4.32 V, INTLVI Level 1): F23F24LVD binds INTLVI (vector 1 of 057's data) to its driver's handler, the f23f24 binding's tags give the level and LVIPR1/LVIPR0
		String vectors = Files.readString(dir.resolve("src/smc_gen/general/r_cg_vect_table.c"));
		assertTrue(vectors.contains("r_Config_LVD_interrupt, /* interrupt1 */"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_LVD/Config_LVD.h")).contains("#define _LVD_LEVEL_MV             (4320U)") && Files.readString(dir.resolve("src/smc_gen/Config_LVD/Config_LVD.c")).contains("LVIPR0 = 1U;"));
		// 247_wdt (Config_WDT on RL78/F23: interval interrupt checked, window open period 75 %, stopped in HALT/STOP/SNOOZE, overflow 2^13/fWDT, Level2): F23F24WDTAllocatableCodeSource computes the WDT option byte 0xC0 (0xFF & 0xDF & 0xFE & 0xFB), generator 248's vector table writes it and takes r_Config_WDT_interrupt at INTWDTI's vector 0
		assertTrue(vectors.contains("const uint8_t r_option_byte_c0 = 0xDAU;") && vectors.contains("    r_Config_WDT_interrupt, /* interrupt0 */\n"));
		// 212_rl78 on the RL78/F23 (F23F24Uart): UART0 (SAU0 channels 0/1) on CK01 = fCLK/2^3, 19200 bps: UartBaudrateValueCalculator picks SDR 103 (0xCE00), F23F24UartCKDivideTagCalc gives the SPS0 value, F23F24UartCKClearTagCalc the mask that keeps CK00; even parity, 2 stop bits on transmission; 248 writes r_cg_sau_common.c and calls R_SAU0_Create
		String uart0F23 = Files.readString(dir.resolve("src/smc_gen/Config_UART0/Config_UART0.h"));
		assertTrue(uart0F23.contains("#define _Config_UART0_SPS_VALUE    (_0030_SAU_CKM1_FCLK_3)") && uart0F23.contains("#define _Config_UART0_TX_SDR_VALUE    (0xCE00U)") && uart0F23.contains("#define _Config_UART0_SPS_MASK    (_000F_SAU_CKM1_CLEAR)") && uart0F23.contains("(0x8000U | _0200_SAU_PARITY_EVEN | _0080_SAU_LSB | _0020_SAU_STOP_2") && Files.readString(dir.resolve("src/smc_gen/general/r_cg_systeminit.c")).contains("R_SAU0_Create();"), uart0F23);
		// 238_port (Config_PORT on RL78/F23: PORT14 P140 out high in slow output mode, P147 in with pull-up and the Schmitt 3 buffer): F23F24Port's 48-pin port table, ip2 PortItem's bit values, PSRSEL from PSRSELisUseCalculator
		String f23Port = Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(f23Port.contains("PITHL14 = 0x00U | _80_PIN_BIT;") && f23Port.contains("PM14 = 0x00U | _40_PIN_BIT | _80_PIN_BIT;") && f23Port.contains("PSRSEL |= (uint8_t)(_20_PSR140_SLOW);"), f23Port);
		// 220_delaycount on the RL78/F23 (Config_TAU0_1, F23F24DelayCount: CK1, lower 8 bits, rising edge of TI01, noise filter, INTTM01): the f23f24 Support8BitCondition sets bit 11, NFENTagValueCalculator the TI01 filter bit, INTTM01 (vector 21 of 057's data) takes the driver's handler; 200 counts give TDR01 0xC7
		String f23Delay = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_1/Config_TAU0_1.h"));
		assertTrue(f23Delay.contains("(0x8000U | 0x0800U | 0x0100U | 0x0040U | 0x0008U)") && f23Delay.contains("#define _Config_TAU0_1_DATA_VALUE      (0xC7U)") && f23Delay.contains("#define _Config_TAU0_1_NFEN_BIT        (0x02U)") && vectors.contains("r_Config_TAU0_1_interrupt, /* interrupt21 */"), f23Delay);
		// 091_clocks on the RL78/F23 (device/RL78F23 data, rl78f23.scfg's Clock section: HOCO base 32 MHz, XT1 on, fIH 32 MHz, fMAIN = fOCO = fIH, fMP = fMAIN/1, fCLK = fMP): the clock tool's bindings give the CGC file's fCLK; 120_pins with 057's 48-pin data and 248's PinSettingInfo_RL78F23.xml sets the group scan's ANI3 (P23) as an analog input
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_cgc.c")).contains("/* System clock: fMAIN 32 MHz, fCLK 32 MHz */") && Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set ANI3 pin */\n    PMC2 |= 0x08U;\n    PM2 |= 0x08U;"));
		// 227_iicmaster on the RL78/F23 (F23F24IICAmaster, Config_IICA0: fCLK/2 of fIH 32 MHz, fast mode, 400 kbps, address 48, INTIICA0 Level 1): F23F24IICABaudrateWlTagValue/WhTagValue give IICWL0 = 0x15, IICWH0 = 0x14, F23F24IICAAddresTagValue 0x30, F23F24IICWaitingTimeTagValue ceil((32 * 5 - 8) / 12) = 13
		String iicaF23 = Files.readString(dir.resolve("src/smc_gen/Config_IICA0/Config_IICA0.h"));
		assertTrue(iicaF23.contains("#define _Config_IICA0_WL_VALUE      (0x15U)") && iicaF23.contains("#define _Config_IICA0_WH_VALUE      (0x14U)") && iicaF23.contains("#define _Config_IICA0_ADDRESS       (0x30U)") && iicaF23.contains("#define _Config_IICA0_WAIT_COUNT    (13U)"), iicaF23);
		// 223_extevtcount on the RL78/F23 (Config_TAU0_2, F23F24ExtEvtCount over the ip1 settings: CK0 = fCLK/8, TI02 on P17, both edges, noise filter, 1000 counts, INTTM02 Level 2): f23f24.TDRTagValueCalculator gives 1000 - 1 as four hex digits, NFENTagValueCalculator the TI02 filter bit, TI02 set in Pin.c, INTTM02 (vector 22 of 057's data) takes the driver's handler
		String f23ExtEvt = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_2/Config_TAU0_2.h"));
		assertTrue(f23ExtEvt.contains("#define _Config_TAU0_2_DATA_VALUE      (0x03E7U)") && f23ExtEvt.contains("#define _Config_TAU0_2_PRS_VALUE       (0x0003U)") && f23ExtEvt.contains("(0x0000U | 0x1000U | 0x0000U | 0x0080U | 0x0006U)") && f23ExtEvt.contains("#define _Config_TAU0_2_NFEN_BIT        (0x04U)") && Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TI02 pin */") && vectors.contains("r_Config_TAU0_2_interrupt, /* interrupt22 */"), f23ExtEvt);
		// 246_square on the RL78/F23 (Config_TAU0_3, F23F24Square: CK2 = fCLK/16, 50 us half period, TO03 starting high, INTTM03 at start and at Level 2): CKmTagValueCalculator picks TAU0's CKM2 value, the ip2 SquareWidthCalculator gives TDR03 = 50 us * 32 MHz / 16 - 1 = 99
		String f23Square = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_3/Config_TAU0_3.h"));
		assertTrue(f23Square.contains("#define _Config_TAU0_3_PRS_VALUE       (_0400_TAU_CKM2_FCLK_4)") && f23Square.contains("#define _Config_TAU0_3_DATA_VALUE      (0x0063U)"), f23Square);
		// 224_frequencydivider on the RL78/F23 (Config_TAU0_0, F23F24Divider: TI00 fixed, both edges, ratio 250, CK2 = fCLK/16, TO00 starts at 1, INTTM00 Level1): ip2 DividerValueCalculator/TDRTagValueCalculator give TDR00 = 250 - 1, F23F24ClockSourceCalculator the CK2 prescaler macro of 248's r_cg_tau.h; INTTM00 (vector 20 of 057's data) takes the driver's handler
		String f23Divider = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(f23Divider.contains("#define _Config_TAU0_0_DATA_VALUE      (0x00F9U)") && f23Divider.contains("#define _Config_TAU0_0_PRS_VALUE       (_0400_TAU_CKM2_FCLK_4)") && f23Divider.contains("(0x4000U | 0x1000U | 0x0080U | 0x0000U)") && vectors.contains("r_Config_TAU0_0_interrupt, /* interrupt20 */"), f23Divider);
		// 245_rtc on the RL78/F23 (F23F24RTC over the ip2 settings: fSUB, 12-hour system, initial 2026-12-15 18:20:05, alarm Tuesday+Saturday 6:45, INTRTC Level2): ip2 RTCCountHourValueCalculator (18 h -> PM 6 = 0x26), RTCAlarmWeekValueCalculator (0x04 | 0x40 = 0x44); 248 writes r_cg_rtc_common.c and R_Systeminit calls the driver
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _Config_RTC_HOUR_VALUE      (0x26U)") && Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _Config_RTC_ALARMWW_VALUE   (0x44U)") && Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("(_00_RTC_CLOCK_FSUB | _00_RTC_CLOCK_DIV_NONE)"));
		assertTrue(Files.exists(dir.resolve("src/smc_gen/general/r_cg_rtc_common.c")) && Files.readString(dir.resolve("src/smc_gen/general/r_cg_systeminit.c")).contains("R_Config_RTC_Create();"));
		// 225_highlowmeasure on the RL78/F23 (Config_TAU0_4, F23F24HighLowMeasure over the ip2 settings: CK01 = fCLK/32, TI04 on P13, high-level width, noise filter, INTTM04 Level 2): the f23f24 ChannelTagValueCalculator/NFENTagValueCalculator/GroupNameTagValueCalculator give the channel 4 bits and the group, MASTERmnBitCondition bit 11, TI04 set in Pin.c, INTTM04 (vector 31 of 057's data) takes the driver's handler
		String f23HighLow = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(f23HighLow.contains("/* RL78F23 TAU0 channel 4 measures the high-level width of the TI04 pin input */") && f23HighLow.contains("#define _Config_TAU0_4_NFEN_BIT        (0x10U)") && f23HighLow.contains("#define _Config_TAU0_4_PRS_VALUE       (0x0050U)") && f23HighLow.contains("(0x8000U | 0x0000U | 0x0200U | 0x00C0U | 0x000CU)") && Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TI04 pin */") && vectors.contains("r_Config_TAU0_4_interrupt, /* interrupt31 */"), f23HighLow);
		// 241_pwm on the RL78/F23 (Config_TAU0_6, F23F24TAUPWM/F23F24TAUSlave over the ip2 settings: master TAU0 channel 6, 200 us from CK0 = fCLK/8 of 32 MHz, slave channel 7 at 25 % on TO07 (P41), slow mode, INTTM06/INTTM07): ip2 PulsecycleCalculator gives TDR06 = 800 - 1, DutyvalueCalculator TDR07 = 800 * 25 / 100, SlwMdTagValueCalculator 0x08U for TO07
		String f23Pwm = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_6/Config_TAU0_6.h"));
		assertTrue(f23Pwm.contains("#define _Config_TAU0_6_CYCLE_VALUE     (0x031FU)") && f23Pwm.contains("#define _Config_TAU0_6_DUTY7_VALUE     (0x00C8U)") && f23Pwm.contains("#define _Config_TAU0_6_SLOW7_BIT       (0x08U)"), f23Pwm);
		// 229_inputpulint on the RL78/F23 (Config_TAU0_5, F23F24InputPulInt over the ip1 settings: CK1 = fCLK/16, TI05 on P14, rising edge, noise filter, INTTM05 at start, Level 2): f23f24 ChannelTagValueCalculator/NFENTagValueCalculator give the channel 5 bits, the CK1/FCLK16 prescaler tag and the capture mode value, TI05 set in Pin.c, INTTM05 (vector 26 of 057's data) takes the driver's handler
		String f23PulseInterval = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_5/Config_TAU0_5.h"));
		assertTrue(f23PulseInterval.contains("#define _Config_TAU0_5_CHANNEL_BIT     (0x0020U)") && f23PulseInterval.contains("#define _Config_TAU0_5_NFEN_BIT        (0x20U)") && f23PulseInterval.contains("#define _Config_TAU0_5_PRS_VALUE       (0x0040U)") && f23PulseInterval.contains("(0x8000U | 0x0100U | 0x0040U | 0x0004U | 0x0001U)") && Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TI05 pin */") && vectors.contains("r_Config_TAU0_5_interrupt, /* interrupt32 */"), f23PulseInterval);
		// 232_key on the RL78/F23 (Config_KR, F23F24KR: KR3 (P73) and KR4 (P74), INTKR Level 2): the f23f24 binding's tags give the KRM0 bits, INTKR (vector 36 of 057's data) takes the driver's handler in 248's vector table
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_KR/Config_KR.h")).contains("#define _Config_KR_KRM0_VALUE     (0x00U | _08_KR_KRM03_ENABLE | _10_KR_KRM04_ENABLE)") && vectors.contains("r_Config_KR_interrupt, /* interrupt36 */"));
		// 236_pclbuz on RL78/F23 (Config_PCLBUZ0, output clock fMAIN/2^4, item FMAIN4, slow mode off; ip2 OutputClockCalculator over fMAIN and fSL): the binding's CKS0 value (CCS0 = 4, CSEL0 = 0) and PCLBUZ0's port P62 set by Pin.c
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_PCLBUZ0/Config_PCLBUZ0.h")).contains("#define _Config_PCLBUZ0_CKS_VALUE    (0x04U)") && Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("    /* Set PCLBUZ0 pin */\n    P6 &= 0xFBU;\n    PM6 &= 0xFBU;"));
		// 217_comparator (F23/F24, Config_COMP0): F23F24COMP with the f23f24 bindings: fCLK/16 sampling and both edges into COMPFIR; F23F24WaitingTimeTagValue: ceil((32 MHz * 3 us - 8) / 12) = 8 wait loops
		String f23comp = Files.readString(dir.resolve("src/smc_gen/Config_COMP0/Config_COMP0.h"));
		assertTrue(f23comp.contains("#define _Config_COMP0_FILTER_VALUE       (_03_COMP0_FILTER_FCLK_16 | _00_COMP0_RISING_INTERRUPT | _10_COMP0_BOTH_EDGES_INTERRUPT)") && f23comp.contains("#define _Config_COMP0_WAIT_TIME          (8U)"));
		// 219_da (D/A Converter, Config_DA0 on RL78/F23): the F23/F24 ConversionValueTagCalculator writes the conversion value 171 as 0xAB; the enabled analog output binds ANO0 (P26) in Pin.c
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA0/Config_DA0.h")).contains("#define _Config_DA0_CONVERSION_VALUE   (0xABU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set ANO0 pin */\n    PMC2 |= 0x40U;"));
		// 242_pwm3 on the RL78/F23 (reset synchronous PWM, TRD0+TRD1): 100 us at fTRD/4 = fCLK 32 MHz / 4 -> TRDGRA0 = 799 = 0x031F, PWM output 1 duty 40 % -> TRDGRB0 = 0x01DF (PeriodValueCalculator, PWMWidthValueCalculator)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TRD01/Config_TRD01.h")).contains("_Config_TRD01_TRDGRA0_VALUE    (0x031FU)") && Files.readString(dir.resolve("src/smc_gen/Config_TRD01/Config_TRD01.h")).contains("_Config_TRD01_TRDGRB0_VALUE    (0x01DFU)"));
		// rl78f23-trd.scfg: the timer RD output compare (TRD0) and input capture (TRD1), whose unit rl78f23.scfg's PWM holds
		Path trd = Files.createDirectories(dir.resolve("rl78f23-trd"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rl78f23-trd.scfg"), trd.resolve("rl78f23-trd.scfg")).toString());
		String outputCompare = Files.readString(trd.resolve("src/smc_gen/Config_TRD0/Config_TRD0.h"));
		assertTrue(outputCompare.contains("_07CF_Config_TRD0_TRDGRA_VALUE    (0x07CFU)") && outputCompare.contains("_031F_Config_TRD0_TRDGRB_VALUE    (0x031FU)") && outputCompare.contains("_01_TRD_TRDIOA0_INITIAL_OUTPUT_H"), outputCompare);
		// 228_inputcapture on RL78/F23 (Config_TRD1: fTRD/8, cleared by TRDGRB1 capture, TRDGRC1 as buffer, TRDIOD1 both edges with filter, IMFB/IMFD at Level 2): ip1 ClockSourceTagValue/ClearCounterTagValue/InputEdgeDTagValue give the TRDCR1 and TRDIORC1 macros; 248 writes R_TRD_Create
		String captureF23 = Files.readString(trd.resolve("src/smc_gen/Config_TRD1/Config_TRD1.h"));
		assertTrue(captureF23.contains("(_03_TRD_INTERNAL_CLOCK_FTRD8 | _00_TRD_EXTERNAL_CLOCK_EDGE_RISING | _40_TRD_COUNTER_CLEAR_TRDGRB)") && captureF23.contains("_20_TRD_TRDGRD_CAPTURE_EDGE_BOTH)"), captureF23);
		// 221_dtc (Data Transfer Controller, Config_DTC, F23F24DTC over the ip2 settings): SrcItmNumValueCalculator gives INTAD (DTCD0) source 9 and VectValueCalculator its control data at 0xFD000 + 0x40; StartTagValueCalculator enables it by DTCEN1 bit 6; the high-speed DTCH0 is started by INTP1 (DTCEN0)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.h")).contains("#define _Config_DTC_DTCD0_SOURCE    (9U)\n#define _Config_DTC_DTCD0_VECTOR    (0x40U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.c")).contains("DTCEN1 |= _40_DTC_AD_ACTIVATION_ENABLE;\n    DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE;"));
		// 218_csi on RL78/F23 (Config_CSI10: SAU0 ch2, transmission/reception, CK00 = fCLK/2^2 of 32 MHz, 500 kbps): IP2CSIBitrateValueCalculator gives SDR divider 7 (<< 9 = 0x0E00, F23F24CSIBaudrateTagValue), F23F24CSIClockDivideTagCalculator the SPS0 value name; INTCSI10 on vector 16
		String f23Csi = Files.readString(dir.resolve("src/smc_gen/Config_CSI10/Config_CSI10.h"));
		assertTrue(f23Csi.contains("#define _Config_CSI10_SDR_VALUE    (0x0E00U)") && f23Csi.contains("#define _Config_CSI10_SPS_VALUE    (_02_SAU_CK00_FCLK_2)") && vectors.contains("r_Config_CSI10_interrupt, /* interrupt16 */"), f23Csi);
	}

	/** RL78 components whose pins or channels rl78g24-components.scfg's components already hold (TI03 shares P31 with PCLBUZ0, TI01 is the delay counter's, the PGA inputs are the A/D's ANI2-ANI5, the timer RG's TRGCLKA/B are on the ports' port 4). */
	@Test
	void generatesTheDriversOfTheRl78TimersOnOtherPins() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-timers.scfg"), dir.resolve("rl78g24-timers.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 223_extevtcount (Config_TAU0_3 on RL78/G24, channel 3, lower 8 bits, count 200, both edges, noise filter on): CntvalueCalculator/TDRTagValueCalculator give TDR03 = 200 - 1 as two hex digits, Support8BitCondition gives bit 11, NFENTagValueCalculator the TI03 filter bit
		String extEvt = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_3/Config_TAU0_3.h"));
		assertTrue(extEvt.contains("#define _Config_TAU0_3_DATA_VALUE      (0xC7U)") && extEvt.contains("(0x0000U | 0x1000U | 0x0800U | 0x0080U | 0x0006U)") && extEvt.contains("#define _Config_TAU0_3_NFEN_BIT        (0x08U)"));
		// 225_highlowmeasure (Config_TAU0_1 on RL78/G24 in rl78g24-timers.scfg, TI01 on P16, high-level width, noise filter on, CK01 = fCLK/16): ChannelTagValueCalculator/NFENTagValueCalculator give the channel 1 bits, SPLITmnBitCondition bit 11, the measurement level the valid edges of capture and one-count mode
		String highLow = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_1/Config_TAU0_1.h"));
		assertTrue(highLow.contains("#define _Config_TAU0_1_CHANNEL_BIT     (0x0002U)") && highLow.contains("#define _Config_TAU0_1_NFEN_BIT        (0x02U)") && highLow.contains("(0x8000U | 0x0000U | 0x0200U | 0x00C0U | 0x000CU)"));
		// 229_inputpulint (Config_TAU0_2 on RL78/G24 in rl78g24-timers.scfg, TI02 on P17, CK01 = fCLK/8, rising edge, noise filter on, INTTM02 at start): ChannelTagValueCalculator/NFENTagValueCalculator give the channel 2 bits, MASTERmnBitCondition bit 11, the edge and StartInt the capture mode value
		String pulseInterval = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_2/Config_TAU0_2.h"));
		assertTrue(pulseInterval.contains("#define _Config_TAU0_2_CHANNEL_BIT     (0x0004U)") && pulseInterval.contains("#define _Config_TAU0_2_NFEN_BIT        (0x04U)") && pulseInterval.contains("(0x8000U | 0x0000U | 0x0100U | 0x0040U | 0x0004U | 0x0001U)"));
		// 239_programmablegain: StabilizationTimeCalculator from fCLK 32 MHz and gain x16 (10 us): ceil((32*10-8)/12) = 26
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_PGA/Config_PGA.h")).contains("#define _Config_PGA_WAIT_COUNT         (26U)"));
		// 237_phasecounting (in rl78g24-timers.scfg): CompareTRGGRATagValueCalculator turns TRGGRA = 3999 into 0F9F, InitialTagValueCalculator the initial count 4660 into 1234; TRGGRC as buffer of TRGGRA
		String phase = Files.readString(dir.resolve("src/smc_gen/Config_TRG0/Config_TRG0.h"));
		assertTrue(phase.contains("_0F9F_Config_TRG0_TRGGRA_VALUE       (0x0F9FU)") && phase.contains("(0x1234U)") && phase.contains("_04_TRG_TRGGRC_BUFFER_TRGGRA"), phase);
		// 246_square TRJ0 (Config_TRJ0 on RL78/G24 in rl78g24-timers.scfg, fCLK/8 = 4 MHz, 2 ms, TRJO0 on P40 enabled, output starting low, INTTRJ0 at Level 2): TimerValueCalculator/G24TRJ0TagValueCalculator give TRJ0 = 8000 - 1 as four hex digits, the clock source the TRJMR0 count source, EnTRJO0/OutputLevel the TRJIOC0 bits
		String trj = Files.readString(dir.resolve("src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(trj.contains("#define _Config_TRJ0_DATA_VALUE      (0x1F3FU)") && trj.contains("#define _Config_TRJ0_MODE_VALUE      (0x10U | 0x00U)") && trj.contains("#define _Config_TRJ0_IOC_VALUE       (0x04U | 0x01U)"), trj);
	}

	/** RL78/G24 components on the timer RJ, RG, RX, KB and RD units and the SAU channels that the other RL78/G24 examples hold or leave without a component, and the RL78/G23 TAU interval timer, in examples of their own (each added in the workbench to a copy of rl78g24-pulse.scfg or rl78g23-pulse.scfg). */
	@Test
	void generatesTheRl78G24ComponentsOfTheirOwnExamples() throws Exception {
		for (String example : List.of("rl78g22-intc", "rl78g24-divider-input", "rl78g23-da-dtc", "rl78g22-dtc-elc", "rl78f23-csi00", "rl78f23-pwmopa", "rl78f23-trdpwm", "rl78f23-pulseout", "rl78f23-dtch", "rl78g22-iica1", "rl78g23-iica1", "rl78g23-uart3", "rl78g24-uart3", "rl78f23-iic10", "rl78f23-uart1", "rl78g24-tkb3-fos", "rl78g24-tkb5-fos", "rl78g23-uarta1", "rl78g24-tkb-fos", "rl78g24-iic", "rl78g24-trj-pulse", "rl78g24-trj-event", "rl78g24-trg-compare", "rl78g24-capture", "rl78g24-timer-pwm", "rl78g24-trj-timer", "rl78g23-interval", "rl78g24-timer-pwm2", "rl78g24-timer-kb3pwm", "rl78g24-tkb", "rl78g24-dali", "rl78g24-dali-gear", "rl78g24-tkb2", "rl78g24-tkb3", "rl78g24-tkb4", "rl78g24-tkb5", "rl78f23-iic", "rl78g24-ad-adv", "rl78f23-trj-pulse", "rl78f23-trj-pulint", "rl78f23-trj-event", "rl78f23-trj-square", "rl78f23-interval")) {
			Path folder = Files.createDirectories(dir.resolve(example));
			startHeadless("-scfg", Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg")).toString());
		}
		// 227_iicmaster G24IICmaster (Config_IIC10, SCL10/SDA10 on P10/P11, CK01 = fCLK/2^2 = 8 MHz, 200 kbps, INTIIC10 Level 1): G24IICBaudrateValueCalculator picks SDR 8 MHz / (2 * 200 kHz) - 1 = 19, G24IICBaudrateTagValue shifts it to SDR02 bits 15-9 = 0x2600, G24IICClockDivideTagCalculator gives the SPS0 field of CK01
		String iic = Files.readString(dir.resolve("rl78g24-iic/src/smc_gen/Config_IIC10/Config_IIC10.h"));
		assertTrue(iic.contains("#define _Config_IIC10_SDR_VALUE    (0x2600U)") && iic.contains("#define _Config_IIC10_SPS_VALUE    (_0020_SAU_CK01_FCLK_2)"), iic);
		// 229_inputpulint G24TRJ (Config_TRJ0: count source fCLK/8, falling edge to falling edge, noise filter at fCLK/8, reload 50000, INTTRJ0 Level 2): TimerValueCalculator/G24TRJ0TagValueCalculator turn 50000 into 0xC350
		String trjPulse = Files.readString(dir.resolve("rl78g24-trj-pulse/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(trjPulse.contains("#define _Config_TRJ0_DATA_VALUE      (0xC350U)"), trjPulse);
		// 223_extevtcount G24TRJExtEvtCount (Config_TRJ0, TRJIO0 on P41, count value 999, both edges, TRJIO0 filter sampled at fCLK/8, events counted during the INTP4 period, TRJO0 on P40, INTTRJ0 Level 1): CntvalueTRJCalculator/G24TRJTagValueCalculator give TRJ0 = 999 as four hex digits, inputPolarity TEDGPL in TRJMR0, EventInput/SamplingClock/EnTRJO0/Polarity the TRJIOC0 bits
		String trjEvent = Files.readString(dir.resolve("rl78g24-trj-event/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(trjEvent.contains("#define _Config_TRJ0_DATA_VALUE      (0x03E7U)") && trjEvent.contains("#define _Config_TRJ0_MODE_VALUE      (0x08U | 0x02U)") && trjEvent.contains("#define _Config_TRJ0_IOC_VALUE       (0x40U | 0x20U | 0x04U | 0x01U)"), trjEvent);
		// 235_outputcompare G24TRGOutComp (Config_TRG0 over the trg.ip2 settings: fCLK/4 = 8 MHz, cleared by TRGGRA at 250 us, TRGGRB 100 us, TRGIOA on P62 starting high and toggling, IMFA on INTTRG Level 1): TRGCompareValueCalculator/TRGGRjTagValueCalculator give TRGGRA = 2000 - 1 = 0x07CF
		String trgCompare = Files.readString(dir.resolve("rl78g24-trg-compare/src/smc_gen/Config_TRG0/Config_TRG0.h"));
		assertTrue(trgCompare.contains("_07CF_Config_TRG0_TRGGRA_VALUE       (0x07CFU)") && trgCompare.contains("_02_TRG_INTERNAL_CLOCK_FCLK4") && trgCompare.contains("_08_TRG_TRGIOA_INITIAL_OUTPUT_H | _03_TRG_TRGIOA_OUTPUT_TOGGLE"), trgCompare);
		// 228_inputcapture G24TRGInputCapture (Config_TRG0 in rl78g24-capture.scfg: fCLK/8, cleared by TRGGRB capture, TRGIOA falling edge with filter at fCLK/8, TRGIOB both edges, IMIEB Level 1): ip2 ClockSourceTagValue/ClearCounterTagValue give the TRGCR count source and clear bits
		String trgCapture = Files.readString(dir.resolve("rl78g24-capture/src/smc_gen/Config_TRG0/Config_TRG0.h"));
		assertTrue(trgCapture.contains("(_40_TRG_COUNTER_CLEAR_TRGGRB | _00_TRG_COUNT_RISING | _03_TRG_COUNT_SOURCE_FCLK_8)"), trgCapture);
		// 228_inputcapture G24TRXInputCapture (Config_TRX0: fTRX/4, count start with timer RD1 after a reset, transfer and clear on the comparator trigger, OVIE Level 2): ip3 ClockSourceTagValue gives the TRXMR count source
		String trxCapture = Files.readString(dir.resolve("rl78g24-capture/src/smc_gen/Config_TRX0/Config_TRX0.h"));
		assertTrue(trxCapture.contains("#define _Config_TRX0_MR_VALUE      (_40_TRX_CLOCK_FTRX4)"), trxCapture);
		// 241_pwm G24TRGPWM (Config_TRG, mode PWM: fCLK/8 of 32 MHz, cycle 200 us, duty 25 %): ip3.pwm.PWMPeriodCalculator gives TRGGRA 800 - 1, ip3.pwm.DutyvalueCalculator TRGGRB 799 - 25 % of 800 = 0x0257
		String trgPwm = Files.readString(dir.resolve("rl78g24-timer-pwm/src/smc_gen/Config_TRG/Config_TRG.h"));
		assertTrue(trgPwm.contains("#define _0257_Config_TRG_TRGGRB_VALUE       (0x0257U)"), trgPwm);
		// 241_pwm G24TRDPWM (Config_TRD1, mode PWM: fCLK/4, cycle 100 us, TRDIOB1 at 30 % starting high, active low): ip2.pwm.DutyvalueCalculator gives TRDGRB1 799 - 30 % of 800 = 0x022F
		String trdPwm = Files.readString(dir.resolve("rl78g24-timer-pwm/src/smc_gen/Config_TRD1/Config_TRD1.h"));
		assertTrue(trdPwm.contains("#define _Config_TRD1_TRDGRB1_VALUE      (0x022FU)"), trdPwm);
		// 230_intervaltimer G24TRJTimerMode (Config_TRJ0 in rl78g24-trj-timer.scfg: timer mode, fCLK/8 of 32 MHz, 2 ms, INTTRJ0 level 2): ip2 TRJTimerValueCalculator gives 2 ms * 4 MHz - 1 = 7999, g24.TRJ0TagValueCalculator writes it as TRJ0
		String trjTimer = Files.readString(dir.resolve("rl78g24-trj-timer/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(trjTimer.contains("#define _Config_TRJ0_DATA_VALUE      (0x1F3FU)"), trjTimer);
		// 230_intervaltimer G23TAUIntervaltimer on the RL78/G23 (Config_TAU0_2 in rl78g23-interval.scfg: 16-bit count mode, CK01 = fCLK/8 of 32 MHz, 500 us, INTTM02 level 1): ip1 TAUIntervalValueCalculator gives 500 us * 4 MHz - 1 = 1999, g23.TDRTagValueCalculator writes it as TDR02
		String g23Tau = Files.readString(dir.resolve("rl78g23-interval/src/smc_gen/Config_TAU0_2/Config_TAU0_2.h"));
		assertTrue(g23Tau.contains("#define _Config_TAU0_2_DATA_VALUE        (0x07CFU)"), g23Tau);
		// 241_pwm G24ExtPWM (Config_TRD0 in rl78g24-timer-pwm2.scfg, mode EXTPWM: fCLK/4, cycle 100 us, TRDIOB0 at 30 %, initial high, active low): ip2.extpwm.PWMDutyCalculator gives TRDGRB0 799 - 30 % of 800 = 0x022F (G24DutyTagCalculator)
		String extPwm = Files.readString(dir.resolve("rl78g24-timer-pwm2/src/smc_gen/Config_TRD0/Config_TRD0.h"));
		assertTrue(extPwm.contains("#define _Config_TRD0_TRDGRB0_VALUE      (0x022FU)"), extPwm);
		// 241_pwm G24KB3PWM (Config_TRD01 in rl78g24-timer-kb3pwm.scfg, mode KB3PWM: fCLK/8, cycle 200 us, TRDIOB0 at 25 %, TRDIOB1 at 40 %): ip2.kb3pwm.DutyValueCalculator gives TRDIOB0 799 - 25 % of 800 = 0x0257 (TRDIOB0DutyTagValue)
		String kb3Pwm = Files.readString(dir.resolve("rl78g24-timer-kb3pwm/src/smc_gen/Config_TRD01/Config_TRD01.h"));
		assertTrue(kb3Pwm.contains("#define _Config_TRD01_TRDIOB0_VALUE      (0x0257U)"), kb3Pwm);
		// 241_pwm G24TKBStandaloneCr (Config_TKB1 in rl78g24-tkb.scfg: fKB/2 = 16 MHz, cycle 100 us, TKBO10 at 25 %, initial high): the standalone PeriodValueCalculator/PeriodValueTagValue give TKBCR10 = 16 MHz * 100 us - 1 = 0x063F, Duty0ValueCalculator/Duty0ValueTagValue TKBCR11 = 1600 * 25 % = 0x0190
		String tkb = Files.readString(dir.resolve("rl78g24-tkb/src/smc_gen/Config_TKB1/Config_TKB1.h"));
		assertTrue(tkb.contains("#define _Config_TKB1_CR0_VALUE          (0x063FU)") && tkb.contains("#define _Config_TKB1_CR1_VALUE          (0x0190U)"), tkb);
		// 212_rl78 G24DALIDevice (Config_DALI0 in rl78g24-dali.scfg: clock source fCLK/2^4 of fCLK 32 MHz): G24DALIBaudrateCalc gives round(32 MHz / (512 * 2^3 * 1200) - 1) = 6, G24DALIBaudrateTagCalc writes it as 0x0006
		String daliDevice = Files.readString(dir.resolve("rl78g24-dali/src/smc_gen/Config_DALI0/Config_DALI0.h"));
		assertTrue(daliDevice.contains("#define _Config_DALI0_BAUDRATE_VALUE     (0x0006U)"), daliDevice);
		// 212_rl78 G24DALIGear (Config_DALI01 in rl78g24-dali-gear.scfg: width modulation on, DALITxD0 low level width 390 us): G24DALIlowwidthCalc gives 390 / 6.5 - 1 = 59, G24DALILowWidthTagCalc writes it as 0x003B
		String daliGear = Files.readString(dir.resolve("rl78g24-dali-gear/src/smc_gen/Config_DALI01/Config_DALI01.h"));
		assertTrue(daliGear.contains("#define _Config_DALI01_TXD_LOW_WIDTH      (0x003BU)"), daliGear);
		// 241_pwm G24TimersKB3ByTrigger (Config_TKB0 in rl78g24-tkb2.scfg: fKB/2^2, TKBCR00 3199, restart by INTP0): ip2.timerskb3bytrigger TKBCRRangeCalculator/TKBCR0TagValueCalculator give TKBCR00 = 0x0C7F
		String tkbTrigger = Files.readString(dir.resolve("rl78g24-tkb2/src/smc_gen/Config_TKB0/Config_TKB0.h"));
		assertTrue(tkbTrigger.contains("#define _Config_TKB0_CR0_VALUE          (0x0C7FU)"), tkbTrigger);
		// 241_pwm G24PFC (Config_TKB2 in rl78g24-tkb2.scfg: fKB/2 = 16 MHz, cycle 50 us, TKBO20 duty 20 us): ip2.pfc PeriodValueCalculator gives TKBCR20 = 16 MHz * 50 us - 1 = 0x031F, Duty0ValueCalculator TKBCR21 = 16 MHz * 20 us = 0x0140
		String pfc = Files.readString(dir.resolve("rl78g24-tkb2/src/smc_gen/Config_TKB2/Config_TKB2.h"));
		assertTrue(pfc.contains("#define _Config_TKB2_CR0_VALUE          (0x031FU)") && pfc.contains("#define _Config_TKB2_CR1_VALUE          (0x0140U)"), pfc);
		// 241_pwm G24SimulStartStopCr (Config_TKB0_TKB1 in rl78g24-tkb3.scfg: master TKB0 fKB/2, 100 us, TKBO00 25 %; slave TKB1 fKB/2^2, 200 us): ip2.simultaneousperiodbycr0.PeriodValueTagValue gives TKBCR00 = 16 MHz * 100 us - 1 = 0x063F
		String tkbSimultaneous = Files.readString(dir.resolve("rl78g24-tkb3/src/smc_gen/Config_TKB0_TKB1/Config_TKB0_TKB1.h"));
		assertTrue(tkbSimultaneous.contains("_Config_TKB0_TKB1_KB0_CR0_VALUE      (0x063FU)"), tkbSimultaneous);
		// 241_pwm G24SimStartStopByTrigger (Config_TKB0_TKB1 in rl78g24-tkb4.scfg: TKB0 TKBCR00 3199, TKB1 TKBCR11 1000, both on fKB): ip2.simstartstopbytrigger TKBCR0TagValueCalculator gives TKBCR00 = 0x0C7F, TKBCR1TagValueCalculator TKBCR11 = 0x03E8
		String tkbByTrigger = Files.readString(dir.resolve("rl78g24-tkb4/src/smc_gen/Config_TKB0_TKB1/Config_TKB0_TKB1.h"));
		assertTrue(tkbByTrigger.contains("_Config_TKB0_TKB1_KB0_CR0_VALUE      (0x0C7FU)") && tkbByTrigger.contains("_Config_TKB0_TKB1_KB1_CR1_VALUE      (0x03E8U)"), tkbByTrigger);
		// 241_pwm G24Synchronous (Config_TKB0_TKB2 in rl78g24-tkb5.scfg: master TKB0 on fKB = 32 MHz, cycle 1 ms, TKBO01 duty 30 %): ip2.synchronstartclear Duty1ValueCalculator/TKBCR3ValueTagValue give TKBCR03 = 32000 * 30 % = 0x2580
		String tkbSynchronous = Files.readString(dir.resolve("rl78g24-tkb5/src/smc_gen/Config_TKB0_TKB2/Config_TKB0_TKB2.h"));
		assertTrue(tkbSynchronous.contains("_Config_TKB0_TKB2_KB0_CR3_VALUE      (0x2580U)"), tkbSynchronous);
		// 227_iicmaster F23F24IICmaster (Config_IIC00 in rl78f23-iic.scfg: SAU0 channel 0, SCL00/SDA00 on P10/P11, CK01 = fCLK/2^2 = 8 MHz, 400 kbps, INTIIC00 Level 2, error callback off): ip1 IICBaudrateValueCalculator picks SDR 8 MHz / (2 * 400 kHz) - 1 = 9, F23F24IICBaudrateTagValue shifts it to SDR00 bits 15-9 = 0x1200, F23F24IICClockDivideTagCalculator gives the SPS0 field of CK01
		String iicF23 = Files.readString(dir.resolve("rl78f23-iic/src/smc_gen/Config_IIC00/Config_IIC00.h"));
		assertTrue(iicF23.contains("#define _Config_IIC00_SDR_VALUE    (0x1200U)") && iicF23.contains("#define _Config_IIC00_SPS_VALUE    (_0020_SAU_CKM1_FCLK_2)"), iicF23);
		// 227_iicmaster F23F24IICmaster on IIC01 (Config_IIC01 in rl78f23-iic.scfg: SAU0 channel 1, SCL01/SDA01 on P14/P13, CK00 = fCLK/2^2 = 8 MHz, 250 kbps, INTIIC01 Level 1 on the vector of INTSR0, error callback off): ip1 IICBaudrateValueCalculator picks SDR 8 MHz / (2 * 250 kHz) - 1 = 15, F23F24IICBaudrateTagValue shifts it to SDR01 bits 15-9 = 0x1E00, F23F24IICClockDivideTagCalculator gives the SPS0 field of CK00
		String iic01F23 = Files.readString(dir.resolve("rl78f23-iic/src/smc_gen/Config_IIC01/Config_IIC01.h"));
		assertTrue(iic01F23.contains("#define _Config_IIC01_SDR_VALUE    (0x1E00U)") && iic01F23.contains("#define _Config_IIC01_SPS_VALUE    (_0002_SAU_CKM0_FCLK_2)"), iic01F23);
		// 227_iicmaster F23F24IICmaster on IIC10 (Config_IIC10 in rl78f23-iic10.scfg: SAU1 channel 0, SCL10/SDA10 on P74/P73, CK11 = fCLK/2^3 = 4 MHz, 50 kbps, INTIIC10 Level 3 on the vector of INTST1): ip1 IICBaudrateValueCalculator picks SDR 4 MHz / (2 * 50 kHz) - 1 = 39, F23F24IICBaudrateTagValue shifts it to SDR10 bits 15-9 = 0x4E00, F23F24IICClockDivideTagCalculator gives the SPS1 field of CK11; 057's SAU1_INTIIC10 (vector 8) puts the handler in the vector table, and SAU1's create function is called
		String iic10F23 = Files.readString(dir.resolve("rl78f23-iic10/src/smc_gen/Config_IIC10/Config_IIC10.h"));
		String iic10F23Vectors = Files.readString(dir.resolve("rl78f23-iic10/src/smc_gen/general/r_cg_vect_table.c"));
		String iic10F23Init = Files.readString(dir.resolve("rl78f23-iic10/src/smc_gen/general/r_cg_systeminit.c"));
		assertTrue(iic10F23.contains("#define _Config_IIC10_SDR_VALUE    (0x4E00U)") && iic10F23.contains("#define _Config_IIC10_SPS_VALUE    (_0030_SAU_CKM1_FCLK_3)"), iic10F23);
		assertTrue(iic10F23Vectors.contains("    r_Config_IIC10_interrupt, /* interrupt8 */\n"), iic10F23Vectors);
		assertTrue(iic10F23Init.contains("R_SAU1_Create();"), iic10F23Init);
		// 213_ad G24ADAdvanced (Config_ADC added in advanced mode: ADS0 ANI3 on the software trigger at High priority, ADS1 ANI18 on the INTRTC trigger, 12 bits, normal 1 at 200/fCLK = fCLK/4 of 16 MHz, ADUL 200, ADLL 16, INTAD0 Level 1, INTAD1 Level 2 storing the ADS1 result): ip2.adv.TagADSettingCalculator gives the ADS1 input _12_AD_ADV_INPUT_ANI18
		String adAdv = Files.readString(dir.resolve("rl78g24-ad-adv/src/smc_gen/Config_ADC/Config_ADC.h"));
		assertTrue(adAdv.contains("#define _Config_ADC_ADS1_INPUT         (_12_AD_ADV_INPUT_ANI18)"), adAdv);
		// 225_highlowmeasure F23F24TRJPulseWidthMeasure (Config_TRJ0 in rl78f23-trj-pulse.scfg: count source fCLK/8, high-level width of TRJIO0 on P147, noise filter at fCLK/32, reload 30000, INTTRJ0 Level 1): TimerValueCalculator/F23F24TRJTagValueCalculator turn 30000 into TRJ0 = 0x7530, pulse width measurement mode in TRJMR0
		String trjWidth = Files.readString(dir.resolve("rl78f23-trj-pulse/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(trjWidth.contains("#define _Config_TRJ0_DATA_VALUE      (0x7530U)") && trjWidth.contains("#define _Config_TRJ0_MODE_VALUE      (0x10U | 0x03U)"), trjWidth);
		// 229_inputpulint F23F24TRJ (Config_TRJ0 in rl78f23-trj-pulint.scfg: count source fCLK/2, falling edge to falling edge of TRJIO0, noise filter at fCLK/8, reload 40000, INTTRJ0 Level 2): TimerValueCalculator/F23F24TRJ0TagValueCalculator turn 40000 into TRJ0 = 0x9C40
		String trjInterval = Files.readString(dir.resolve("rl78f23-trj-pulint/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(trjInterval.contains("#define _Config_TRJ0_DATA_VALUE      (0x9C40U)") && trjInterval.contains("#define _Config_TRJ0_MODE_VALUE      (0x30U | 0x04U)"), trjInterval);

		// 223_extevtcount F23F24TRJExtEvtCount on the RL78/F23 (Config_TRJ0 in rl78f23-trj-event.scfg: TRJIO0 on P147, 1500 counts, both edges, filter at fCLK/8, count during the high level period, TRJO0 on P140, INTTRJ0 level 2): CntvalueTRJCalculator keeps 1500, F23F24TRJTagValueCalculator writes it as TRJ0
		String f23TrjEvent = Files.readString(dir.resolve("rl78f23-trj-event/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(f23TrjEvent.contains("#define _Config_TRJ0_DATA_VALUE      (0x05DCU)"), f23TrjEvent);
		// 246_square F23F24TRJ on the RL78/F23 (Config_TRJ0 in rl78f23-trj-square.scfg: fCLK/8 of 32 MHz, 2 ms, TRJO0 on P140 starting low, INTTRJ0 level 1): ip2 TimerValueCalculator gives 2 ms * 4 MHz - 1 = 7999, F23F24TRJ0TagValueCalculator writes it as TRJ0
		String f23TrjSquare = Files.readString(dir.resolve("rl78f23-trj-square/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(f23TrjSquare.contains("#define _Config_TRJ0_DATA_VALUE      (0x1F3FU)"), f23TrjSquare);
		// 230_intervaltimer F23F24TRJTimerMode on the RL78/F23 (Config_TRJ0 in rl78f23-interval.scfg: 16-bit count mode, fCLK/2 of 32 MHz, 250 us, INTTRJ0 level 1): ip2 TRJTimerValueCalculator gives 250 us * 16 MHz - 1 = 3999, f23f24.TRJ0TagValueCalculator writes it as TRJ0
		String f23TrjTimer = Files.readString(dir.resolve("rl78f23-interval/src/smc_gen/Config_TRJ0/Config_TRJ0.h"));
		assertTrue(f23TrjTimer.contains("#define _Config_TRJ0_DATA_VALUE      (0x0F9FU)"), f23TrjTimer);


		// 230_intervaltimer F23F24TAUIntervaltimer on the RL78/F23 (Config_TAU0_4 in rl78f23-interval.scfg: 16-bit count mode, CK01 = fCLK/16 of 32 MHz, 1000 us, INTTM04 level 2): ip2 TAUIntervalValueCalculator gives 1000 us * 2 MHz - 1 = 1999, f23f24.TDRTagValueCalculator writes it as TDR04
		String f23Tau = Files.readString(dir.resolve("rl78f23-interval/src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(f23Tau.contains("#define _Config_TAU0_4_DATA_VALUE        (0x07CFU)"), f23Tau);
		// 241_pwm G24TKBStandaloneCr forced output stop (Config_TKB1 in rl78g24-tkb-fos.scfg: TKBO10 forced output stop on, function 1 by INTP0 and Comparator2, function 2 by Comparator1): the binding's TKBO0Fun1Comparator2/TKBO0Fun2Comparator1 tags select kb3standalonecr0 Func1Comp2ValueTagValue/Func2Comp1ValueTagValue, which give channel 1's bits _0020/_0800
		String tkbFos = Files.readString(dir.resolve("rl78g24-tkb-fos/src/smc_gen/Config_TKB1/Config_TKB1.h"));
		assertTrue(tkbFos.contains("#define _Config_TKB1_O0_COMP_BITS        ((uint16_t)(0x0000U | _0020_KB3_FUNCTION1_COMP2_ENABLE | _0800_KB3_FUNCTION2_COMP1_ENABLE))"), tkbFos);
		// 212_rl78 G23Uarta on channel 1 (Config_UARTA1 in rl78g23-uarta1.scfg: transmission/reception, fSEL = fIHP 32 MHz / 2^3, 38400 bps, odd parity, INTSRA1 Level 1, TxDA1/RxDA1 on pins 44/43): G23UartaBaudrateTagCalculator gives BRGCA1 = 4 MHz / (2 * 38400) = 0x34 (+0.16 %), G23UartaOutputPinTagCalculator the channel-1 CLKA1 macro
		String uarta1 = Files.readString(dir.resolve("rl78g23-uarta1/src/smc_gen/Config_UARTA1/Config_UARTA1.h"));
		assertTrue(uarta1.contains("#define _Config_UARTA1_BRGCA_VALUE    (0x34U)") && uarta1.contains("(_03_UARTA_CLOCK_FSEL_8 | _00_UARTA_CLKA1_OUTPUT_DISABLE)"), uarta1);
		// 241_pwm G24SimulStartStopCr child TKB1 forced output stop (Config_TKB0_TKB1 in rl78g24-tkb3-fos.scfg: TKBO10 forced output stop on, function 1 by INTP0 and Comparator2, function 2 by Comparator1): the .channel binding's TKBO0Fun1Comparator2/TKBO0Fun2Comparator1 tags select kb3simultaneousperiodbycr0 Func1Comp2ValueTagValue/Func2Comp1ValueTagValue, which give unit 1's bits _0020/_0800
		String tkbSimultaneousFos = Files.readString(dir.resolve("rl78g24-tkb3-fos/src/smc_gen/Config_TKB0_TKB1/Config_TKB0_TKB1.h"));
		assertTrue(tkbSimultaneousFos.contains("#define _Config_TKB0_TKB1_KB1_O0_COMP_BITS   ((uint16_t)(0x0000U | _0020_KB3_FUNCTION1_COMP2_ENABLE | _0800_KB3_FUNCTION2_COMP1_ENABLE))"), tkbSimultaneousFos);
		// 241_pwm G24Synchronous unit TKB0 forced output stop (Config_TKB0_TKB2 in rl78g24-tkb5-fos.scfg: TKBO00 forced output stop on, function 1 by INTP0 and Comparator2, function 2 by Comparator1): the .channel binding's TKBO0Fun1Comparator2/TKBO0Fun2Comparator1 tags select synchronstartclear Func1Comp2ValueTagValue/Func2Comp1ValueTagValue, which give unit 0's bits _0040/_1000
		String tkbSynchronousFos = Files.readString(dir.resolve("rl78g24-tkb5-fos/src/smc_gen/Config_TKB0_TKB2/Config_TKB0_TKB2.h"));
		assertTrue(tkbSynchronousFos.contains("#define _Config_TKB0_TKB2_KB0_O0_COMP_BITS   ((uint16_t)(0x0000U | _0040_KB3_FUNCTION1_COMP2_ENABLE | _1000_KB3_FUNCTION2_COMP1_ENABLE))"), tkbSynchronousFos);
		// 212_rl78 F23F24Uart on UART1 (Config_UART1 in rl78f23-uart1.scfg: SAU1 channels 0/1, transmission/reception, CK11 = fCLK/2^3 = 4 MHz, 38400 bps, odd parity, 2 stop bits on transmission, INTST1 Level 1, INTSR1 Level 2, TxD1/RxD1 on P74/P73 = pins 20/21): F23F24UartBaudrateTagCalc gives SDR (4 MHz / (2 * 38400) - 1 = 51) << 9 = 0x6600 (+0.16 %), F23F24UartCKDivideTagCalc the SPS1 field of CK11; 057's SAU1_INTST1/SAU1_INTSR1 (vectors 8/9) put the handlers in the vector table, 248's pin settings TxD1/RxD1 in Pin.c
		String uart1F23 = Files.readString(dir.resolve("rl78f23-uart1/src/smc_gen/Config_UART1/Config_UART1.h"));
		String uart1F23Vectors = Files.readString(dir.resolve("rl78f23-uart1/src/smc_gen/general/r_cg_vect_table.c"));
		String uart1F23Pins = Files.readString(dir.resolve("rl78f23-uart1/src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(uart1F23.contains("#define _Config_UART1_TX_SDR_VALUE    (0x6600U)") && uart1F23.contains("#define _Config_UART1_SPS_VALUE    (_0030_SAU_CKM1_FCLK_3)"), uart1F23);
		assertTrue(uart1F23Vectors.contains("    r_Config_UART1_interrupt_send, /* interrupt8 */\n") && uart1F23Vectors.contains("    r_Config_UART1_interrupt_receive, /* interrupt9 */\n"), uart1F23Vectors);
		assertTrue(uart1F23Pins.contains("/* Set RxD1 pin */\n    PM7 |= 0x08U;\n    /* Set TxD1 pin */\n    P7 |= 0x10U;\n    PM7 &= 0xEFU;"), uart1F23Pins);
		// 212_rl78 G24UART on UART3 (Config_UART3, transmission, CK10 = fCLK/2^4 = 2 MHz, 9600 bps, TxD3 on P53, INTST3 Level 1): G24UART maps Level0 channel 3 to SAU1 channel 2 (SCR12/SDR12), the baud rate tag gives SDR (2 MHz / (2 * 9600) - 1 = 103) << 9 = 0xCE00, INTST3 sits on 062's vector 54; the start/stop triggers name SAU channel 2, as for UART1 (odd UART channels)
		String uart3 = Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/Config_UART3/Config_UART3.c"));
		assertTrue(uart3.contains("SDR12 = _Config_UART3_TX_SDR_VALUE;") && uart3.contains("STMK3 = 1U;    /* disable INTST3 */") && uart3.contains("SS1 |= _0004_SAU_CH2_START_TRG_ON;"), uart3);
		assertTrue(Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/Config_UART3/Config_UART3.h")).contains("#define _Config_UART3_TX_SDR_VALUE    (0xCE00U)"));
		assertTrue(Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/general/r_cg_vect_table.c")).contains("r_Config_UART3_interrupt_send, /* interrupt54 */"));
		// 218_csi G24CSIMode on CSI31 (Config_CSI31, transmission/reception, CK10 = fCLK/2^4 = 2 MHz as UART3 sets it, 250 kbps, type 3, INTCSI31 Level 2): Level0/Level1 1/3 -> SAU1 channel 3 (SCR13/SDR13), SDR (2 MHz / (2 * 250 kHz) - 1 = 3) << 9 = 0x0600; INTCSI31 sits on 062's vector 55 beside INTSR3 (UART3 transmits only, so channel 3 is free); SCK31/SI31/SO31 on P52/P147/P146
		String csi31 = Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/Config_CSI31/Config_CSI31.c"));
		assertTrue(csi31.contains("SDR13 = _Config_CSI31_SDR_VALUE;") && csi31.contains("CSIMK31 = 1U;    /* disable INTCSI31 */"), csi31);
		assertTrue(Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/Config_CSI31/Config_CSI31.h")).contains("#define _Config_CSI31_SDR_VALUE    (0x0600U)"));
		assertTrue(Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/general/r_cg_vect_table.c")).contains("r_Config_CSI31_interrupt, /* interrupt55 */"));
		assertTrue(Files.readString(dir.resolve("rl78g24-uart3/src/smc_gen/r_pincfg/Pin.c")).contains("/* Set SI31 pin */\n    PMC14 &= 0x7FU;\n    PM14 |= 0x80U;"));
		// 212_rl78 G23Uart on UART3 (Config_UART3 in rl78g23-uart3.scfg: transmission/reception, CK10 = fCLK/2^4 = 2 MHz, 9600 bps, even parity, INTST3 Level 1, TxD3/RxD3 on P66/P65): Level0 channel 3 maps to SAU1 channels 2/3 (SDR12/SDR13), the baud rate tag gives (2 MHz / (2 * 9600) - 1 = 103) << 9 = 0xCE00, INTST3 is 061's SAU1_INTST3 vector, the start trigger names SAU1 channel 2
		String uart3G23 = Files.readString(dir.resolve("rl78g23-uart3/src/smc_gen/Config_UART3/Config_UART3.c"));
		assertTrue(uart3G23.contains("SDR12 = _Config_UART3_TX_SDR_VALUE;") && uart3G23.contains("SDR13 = _Config_UART3_RX_SDR_VALUE;") && uart3G23.contains("SS1 |= _0004_SAU_CH2_START_TRG_ON;"), uart3G23);
		assertTrue(Files.readString(dir.resolve("rl78g23-uart3/src/smc_gen/Config_UART3/Config_UART3.h")).contains("#define _Config_UART3_TX_SDR_VALUE    (0xCE00U)"));
		assertTrue(Files.readString(dir.resolve("rl78g23-uart3/src/smc_gen/general/r_smc_interrupt.h")).contains("#define SAU1_INTST3_PRIORITY                    (1U)"));
		// 227_iicmaster G23IICAmaster on IICA1 (Config_IICA1 in rl78g23-iica1.scfg, added and saved in the workbench: fMCK = fCLK/2 of 32 MHz, standard mode, 50 kbps): ip1.IICABaudrateValueCalculator and G23IICABaudrateWlTagValue/WhTagValue give IICWL1 = 16 MHz * 0.47 / 50 kHz = 150.4 -> 0x97 and IICWH1 = 169.6 -> 0xAA; modifyPortTagValue puts SCLA1 on P62, 249's pin settings clear PM6 bit 2
		String iica1Master = Files.readString(dir.resolve("rl78g23-iica1/src/smc_gen/Config_IICA1/Config_IICA1.h"));
		assertTrue(iica1Master.contains("#define _Config_IICA1_WL_VALUE      (0x97U)") && iica1Master.contains("#define _Config_IICA1_WH_VALUE      (0xAAU)") && iica1Master.contains("SCLA1 on P62"), iica1Master);
		assertTrue(Files.readString(dir.resolve("rl78g23-iica1/src/smc_gen/r_pincfg/Pin.c")).contains("    /* Set SCLA1 pin */\n    P6 &= 0xFBU;\n    PM6 &= 0xFBU;"));
		// 226_iicaslave G22IICAslave on IICA1 (Config_IICA1 in rl78g22-iica1.scfg, added and saved in the workbench: slave address 100, fMCK = fCLK/2 of 32 MHz, standard mode): G22IICAaddressTagValue gives SVA1 = 0x64, G22IICABaudrateWlTagValue IICWL1 = 4.7 * 16 = 75.2 -> 0x4C; SDAA1 on P63
		String iica1Slave = Files.readString(dir.resolve("rl78g22-iica1/src/smc_gen/Config_IICA1/Config_IICA1.h"));
		assertTrue(iica1Slave.contains("#define _Config_IICA1_ADDRESS       (0x64U)") && iica1Slave.contains("#define _Config_IICA1_WL_VALUE      (0x4CU)") && iica1Slave.contains("SDAA1 on P63"), iica1Slave);
		// 221_dtc ip2.HCountEnableCondition (Config_DTC in rl78f23-dtch.scfg: DTCH0 on INTP1 with count 5, chained to DTCH1): the chain disables DTCH1's start option, HCountEnableCondition then disables its Count and CntTagHValueCalculator writes DTCCT 0x00 for DTCH1 beside DTCH0's 0x05; the RL78F23F24 dtc.h names each high-speed block by its DTCH number (the Level4 channel n4), so the two blocks no longer define the same macro
		String dtch = Files.readString(dir.resolve("rl78f23-dtch/src/smc_gen/Config_DTC/Config_DTC.h"));
		assertTrue(dtch.contains("#define _Config_DTC_DTCH0_DTCCT    (0x05U)") && dtch.contains("#define _Config_DTC_DTCH1_DTCCT    (0x00U)") && !dtch.contains("_DTCH_SOURCE"), dtch);
		// 240_pulseoutput F23F24TAUPulseOutput on the RL78/F23 (Config_TAU0_4 in rl78f23-pulseout.scfg: CK00 = fCLK/8 of 32 MHz, start by the TI03 edge, delay 250 us; slave channel 5, 50 us active-low pulse on TO05): ip2 DelayTimeCalculator gives 250 us * 4 MHz - 2 = 998 as TDR04, ip3 PulWidvalueCalculator 50 us * 4 MHz = 200 as TDR05
		String f23Pulse = Files.readString(dir.resolve("rl78f23-pulseout/src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(f23Pulse.contains("#define _Config_TAU0_4_DELAY_VALUE     (0x03E6U)") && f23Pulse.contains("#define _Config_TAU0_4_WIDTH_VALUE     (0x00C8U)"), f23Pulse);
		// 241_pwm F23F24TRDPWM on the RL78/F23 (Config_TRD0 in rl78f23-trdpwm.scfg, mode PWM: fCLK/4 of 32 MHz, cycle 100 us, TRDIOB0 at 30 % starting high, TRDGRA0 compare match interrupt Level 1): the provider hands the F23F24PWM mode, ip2.pwm.PWMPeriodCalculator gives TRDGRA0 800 - 1 = 0x031F, DutyvalueCalculator TRDGRB0 799 - 30 % of 800 = 0x022F; INTTRD0 (vector 40 of 057's data) takes the driver's handler
		String f23TrdPwm = Files.readString(dir.resolve("rl78f23-trdpwm/src/smc_gen/Config_TRD0/Config_TRD0.h"));
		assertTrue(f23TrdPwm.contains("#define _Config_TRD0_PERIOD_VALUE       (0x031FU)") && f23TrdPwm.contains("#define _Config_TRD0_TRDGRB0_VALUE      (0x022FU)") && Files.readString(dir.resolve("rl78f23-trdpwm/src/smc_gen/general/r_cg_vect_table.c")).contains("r_Config_TRD0_interrupt0, /* interrupt40 */"), f23TrdPwm);
		// 243_pwmopa F23F24PWMOPA (Config_PWMOPA in rl78f23-pwmopa.scfg beside rl78f23-trd's TRD0/TRD1, saved in the workbench: INTP0 cutoff source, hardware release by TRDIOC0 on both edges, TRDIOA0 low level, TRDIOB1 high level): the f23f24 binding's tags give the release edge 3 and the forced cutoff outputs 2 and 3
		String pwmopaF23 = Files.readString(dir.resolve("rl78f23-pwmopa/src/smc_gen/Config_PWMOPA/Config_PWMOPA.h"));
		assertTrue(pwmopaF23.contains("#define _Config_PWMOPA_RELEASE_EDGE_VALUE   (3U)") && pwmopaF23.contains("#define _Config_PWMOPA_TRDIOA0_VALUE        (2U)") && pwmopaF23.contains("#define _Config_PWMOPA_TRDIOB1_VALUE        (3U)"), pwmopaF23);
		// 220_delaycount G23DelayCount on TAU0 channel 4 (Config_TAU0_4 in rl78g23-interval.scfg, added in the workbench: TI04 rising edge with noise filter, CK00 = fCLK 32 MHz, 50 us): DelayTimeCalculator gives 50 us * 32 MHz - 1 = 0x063F; the TI pin binding holds where the input source is fixed (channels 2-4, 6, 7), so Pin.c sets TI04 (P42) as input
		String g23Delay4 = Files.readString(dir.resolve("rl78g23-interval/src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(g23Delay4.contains("#define _Config_TAU0_4_DATA_VALUE      (0x063FU)") && Files.readString(dir.resolve("rl78g23-interval/src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TI04 pin */\n    PM4 |= 0x04U;"), g23Delay4);
		// 218_csi F23F24CSIMode on CSI00 (Config_CSI00 in rl78f23-csi00.scfg: SAU0 channel 0, transmission, CK00 = fCLK 32 MHz, 500 kbps, LSB first, INTCSI00 Level 1): F23F24CSIBaudrateTagValue gives SDR00 (32 MHz / (2 * 500 kHz) - 1 = 31) << 9 = 0x3E00; 057's SAU0_INTCSI00 on vector 13 (shared with INTST0/INTIIC00) puts the handler in the vector table
		String csi00F23 = Files.readString(dir.resolve("rl78f23-csi00/src/smc_gen/Config_CSI00/Config_CSI00.h"));
		String csi00F23Vectors = Files.readString(dir.resolve("rl78f23-csi00/src/smc_gen/general/r_cg_vect_table.c"));
		assertTrue(csi00F23.contains("#define _Config_CSI00_SDR_VALUE    (0x3E00U)"), csi00F23);
		assertTrue(csi00F23Vectors.contains("    r_Config_CSI00_interrupt, /* interrupt13 */\n"), csi00F23Vectors);
		// 220_delaycount G22DelayCount on TAU0 channel 4 (Config_TAU0_4 in rl78g22-dtc-elc.scfg, added in the workbench: TI04 fixed, rising edge, noise filter, CK00 = fCLK 32 MHz, 50 us): g22.TDRTagValueCalculator gives 50 us * 32 MHz - 1 = 0x063F; the TI input tag holds where G22DelayCount masks the input source (channels 2-4, 6, 7)
		String g22Delay4 = Files.readString(dir.resolve("rl78g22-dtc-elc/src/smc_gen/Config_TAU0_4/Config_TAU0_4.h"));
		assertTrue(g22Delay4.contains("#define _Config_TAU0_4_DATA_VALUE      (0x063FU)") && g22Delay4.contains("/* Input of the channel: TI */"), g22Delay4);
		// 221_dtc G22DTC (Config_DTC in rl78g22-dtc-elc.scfg: DTCD0 started by INTTM04, normal mode, 16-bit data, count 8): the g22.dtcdn binding's DTC_SIZE tag and ip1.CntTagValueCalculator give DTCCR 16 bits and DTCCT 0x08
		String g22Dtc = Files.readString(dir.resolve("rl78g22-dtc-elc/src/smc_gen/Config_DTC/Config_DTC.h"));
		assertTrue(g22Dtc.contains("#define _Config_DTC_DTCD0_DTCCR     (_40_DTC_DATA_SIZE_16BITS") && g22Dtc.contains("#define _Config_DTC_DTCD0_DTCCT     (0x08U)"), g22Dtc);
		// 222_elc G22ELC (Config_ELC in rl78g22-dtc-elc.scfg: the A/D converter link on INTTM03): ip1.ELSELRNumberTagCalculator/ELSELRValueTagCalculator give ELSELR12 (INTTM03's register in ElcInfo_48pin.xml) = the A/D link value
		String g22Elc = Files.readString(dir.resolve("rl78g22-dtc-elc/src/smc_gen/Config_ELC/Config_ELC.c"));
		assertTrue(g22Elc.contains("ELSELR12 = _01_ELC_EVENT_LINK_AD;"), g22Elc);
		// 219_da G23DA (Config_DA0 in rl78g23-da-dtc.scfg: normal mode, conversion value 100): g23.ConversionValueTagCalculator gives DACS0 0x64
		String g23Da = Files.readString(dir.resolve("rl78g23-da-dtc/src/smc_gen/Config_DA0/Config_DA0.h"));
		assertTrue(g23Da.contains("#define _Config_DA0_CONVERSION_VALUE   (0x64U)"), g23Da);
		// 221_dtc G23DTC (Config_DTC in rl78g23-da-dtc.scfg: DTCD0 started by INTP0, normal mode, 8-bit data, count 16): ip1.CntTagValueCalculator gives DTCCT 0x10
		String g23Dtc = Files.readString(dir.resolve("rl78g23-da-dtc/src/smc_gen/Config_DTC/Config_DTC.h"));
		assertTrue(g23Dtc.contains("#define _Config_DTC_DTCD0_DTCCT     (0x10U)"), g23Dtc);
		// 224_frequencydivider G24Divider (Config_TAU0_0 in rl78g24-divider-input.scfg: Input select TRDIOC1 instead of TI00): the g24.tau binding's TAU_INPUT tag names the TRDIOC1 input, and its pin bindings request the TRDIOC1 pin instead of TI00
		String dividerInput = Files.readString(dir.resolve("rl78g24-divider-input/src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(dividerInput.contains("/* Input of channel 0: TRDIOC1 input */"), dividerInput);
		String dividerPins = Files.readString(dir.resolve("rl78g24-divider-input/src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(dividerPins.contains("Set TRDIOC1 pin") && !dividerPins.contains("Set TI00 pin"), dividerPins);
		// 221_dtc ip2.DTCHnEnableCondition on aHtsrc1 (Config_DTC in rl78f23-dtch.scfg: DTCH0 on INTP1, chained to DTCH1): the chain disables DTCH1's activation source, so StartTagHValueCalculator/StopTagHValueCalculator give DTCH1 no DTCEN statement and R_Config_DTC_Start/Stop set and clear INTP1's bit once (before, DTCH1 repeated DTCH0's statement)
		String dtchC = Files.readString(dir.resolve("rl78f23-dtch/src/smc_gen/Config_DTC/Config_DTC.c"));
		assertTrue(dtchC.contains("DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE;\n}") && dtchC.indexOf("DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE;") == dtchC.lastIndexOf("DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE;"), dtchC);
		// 231_intp G22INTP on the 48-pin RL78/G22 (Config_INTC in rl78g22-intc.scfg, saved in the workbench: INTP8 on rising edges at Level 2): g22.RISINGEGPVALUECalculator sets INTP8 in EGP1, g22.ChannelNumberCalculator gives vector 37, and the INTC_INTP8 vector of 060's interrupt data carries the Level 2 priority into r_smc_interrupt.h
		String g22Intc = Files.readString(dir.resolve("rl78g22-intc/src/smc_gen/Config_INTC/Config_INTC.h"));
		assertTrue(g22Intc.contains("#define _Config_INTC_EGP1_VALUE    (0x00U | _01_INTP8_EDGE_RISING_SEL)") && g22Intc.contains("#define _Config_INTC_INTP8_VECTOR_NUMBER    (37U)") && Files.readString(dir.resolve("rl78g22-intc/src/smc_gen/general/r_smc_interrupt.h")).contains("#define INTC_INTP8_PRIORITY                     (2U)"), g22Intc);
	}

	/** The RL78/G24 PWM takes master channel 0 or 2 with slaves up to channel 3, which the other RL78 examples hold; PWM3 takes both timer RD units, which rl78g24-components.scfg's input capture and output compare hold. */
	@Test
	void generatesTheDriverOfTheRl78Pwm() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-pwm.scfg"), dir.resolve("rl78g24-pwm.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 241_pwm: PWM output with master TAU0 channel 0 (CK1 = fCLK/4 = 8 MHz, cycle 2 ms: PulsecycleCalculator gives 16000 - 1 = 0x3E7F) and slave channel 3 (duty 25 %: DutyvalueCalculator gives 16000 * 25 / 100 = 0x0FA0)
		String pwm = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(pwm.contains("#define _Config_TAU0_0_CYCLE_VALUE     (0x3E7FU)") && pwm.contains("#define _Config_TAU0_0_DUTY3_VALUE     (0x0FA0U)"));
		// 242_pwm3 (reset synchronous PWM on TRD0 and TRD1): PWM period 200 us at fTRD/2 -> TRDGRA0 = 3199, PWM output 1 duty 25 % -> TRDGRB0 = 0x095F (PeriodValueCalculator, PWMWidthValueCalculator)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TRD01/Config_TRD01.h")).contains("_Config_TRD01_TRDGRA0_VALUE    (0x0C7FU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TRD01/Config_TRD01.h")).contains("_Config_TRD01_TRDGRB0_VALUE    (0x095FU)"));

		// rl78g24-pwm.scfg with the complementary PWM mode of TRD0/TRD1 in place of the reset synchronous one (one TRD01 allocator)
		Path folder = Files.createDirectories(dir.resolve("rl78g24-pwm-com"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rl78g24-pwm-com.scfg"), folder.resolve("rl78g24-pwm-com.scfg")).toString());
		// 242_pwm3 complementary PWM on TRD0/TRD1 (fTRD/2 = 16 MHz): dead time 2 us -> TRD0 = 32 = 0x0020 (DeadTimeValueCalculator), PWM period 200 us -> TRDGRA0 = 200 / 2 * 16 - 2 + 32 = 1630 = 0x065E (PeriodValueCalculator), PWM output 1 duty 25 % -> TRDGRB0 = 1630 - 32 + 1 - 1600 * 25 / 100 = 1199 = 0x04AF (PWMWidthValueCalculator)
		String trd = Files.readString(folder.resolve("src/smc_gen/Config_TRD01/Config_TRD01.h"));
		assertTrue(trd.contains("_Config_TRD01_TRD0_VALUE          (0x0020U)") && trd.contains("_Config_TRD01_TRDGRA0_VALUE    (0x065EU)") && trd.contains("_Config_TRD01_TRDGRB0_VALUE    (0x04AFU)"), trd);
		// buffer transfer at TRDGRA0 compare match (TRDFCR CMD = 11B) and the TRD1 underflow interrupt (TRDIER1 UDIE, INTTRD1 level 2)
		assertTrue(trd.contains("_Config_TRD01_FCR_VALUE     (0x03U |") && trd.contains("_Config_TRD01_IER1_VALUE    (0x00U | 0x00U | 0x10U)"), trd);
	}

	/** The RX130 example: the device loads from 067_rx130's registration with CC-RX (102_rxc); 252_rx130 hands its group to RX140CodeGenerator (253_rx140), which writes the general files. */
	@Test
	void generatesTheGeneralFilesOfTheRxDevice() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rx130.scfg"), dir.resolve("rx130.scfg"));

		String output = startHeadless("-scfg", scfg.toString());

		assertFalse(output.contains("Device in scfg file is not supported"), output);
		assertFalse(output.contains("Toolchian in scfg file is not supported"), output);
		// 295_rx: the RX System tool reads RX/RX_data.xml (on-chip debug section) and restores the saved debug interface (Unused); it
		// writes no file (its code has no file source), so a failure of its load or restore shows as a trace through its classes
		assertFalse(output.contains("at com.velrator.smc.tools.system.rx.model."), output);
		assertFalse(output.contains("at com.velrator.smc.tools.system.rx.device."), output);
		// 010_smc TMR (Config_TMR0, 8-bit, PCLK/8 of PCLKB 6 MHz, compare match A 100 us): CompMatchValueCalculator gives 75 counts - 1 = 0x4A;
		// the driver's create function runs from R_Systeminit
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TMR0/Config_TMR0.h")).contains("#define _Config_TMR0_COMP_MATCH_VALUE_A    (0x4AU)"));
		String hardwareSetup = Files.readString(dir.resolve("src/smc_gen/general/r_cg_hardware_setup.c"));
		assertTrue(hardwareSetup.contains("    R_Config_TMR0_Create();"));
		// 012_smc normal mode timer (Config_MTU0: MTU0, PCLK/16, TGRA 1 ms, TGIA, A/D start at TGRA): PeriodValueCalculator turns 1 ms at
		// PCLKB 6 MHz / 16 into 375 counts, TGRA = 374
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU0/Config_MTU0.h")).contains("#define _Config_MTU0_TGRA_VALUE    (0x0176U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU0/Config_MTU0.c")).contains("MTU0.TIER.BYTE = 0x00U | _01_MTU_TGIA_ENABLE | _80_MTU_TTGE_ENABLE;"));
		// 038_smc (Config_MTU5: counter U cleared by TGRU, PCLK/4, 100 us; counter W capturing with TGIW5): PeriodValueCalculator on PCLKB 6 MHz
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU5/Config_MTU5.h")).contains("_Config_MTU5_TGRU_VALUE    (0x0096U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU5/Config_MTU5.c")).contains("MTU5.TIER5.BYTE = 0x00U | _01_MTU_TGIE5W_ENABLE;"));
		// 004_smc: Config_MTU3 (PWM mode 1, MTU3): TGRValueCalculator turns the TGRC input "0x0BB8" into 3000 = 0x0BB8; the filter's PWM mode 1 gives TMDR
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.h")).contains("#define _Config_MTU3_TGRC_VALUE    (0x0BB8U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.c")).contains("MTU3.TMDR.BYTE = _02_MTU_PWM1;"));
		// 009_smc: Config_MTU1 (phase counting mode 3, counter clear by TGRA, TGRA 1000 counts): TGRValueCalculator turns the count 1000 into TGRA = 999
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU1/Config_MTU1.h")).contains("#define _Config_MTU1_TGRA_VALUE    (0x03E7U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU1/Config_MTU1.c")).contains("MTU1.TMDR.BYTE = _06_MTU_PHASE_COUNTING3;"));
		// 003_smc CMT (Config_CMT1, PCLK/32 of PCLKB 6 MHz, interval 10 ms): CMTIntervalValueCalculator gives 1875 counts - 1 = 0x0752 (CMCOR)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CMT1/Config_CMT1.h")).contains("#define _0752_CMT1_CMCOR_VALUE    (0x0752U)"));
		assertTrue(hardwareSetup.contains("    R_Config_CMT1_Create();"));
		// 008_smc SCI asynchronous mode (Config_SCI1 on SCI1, transmission/reception, 38400 bps of PCLKB 6 MHz): BitrateValueCalculator picks
		// CKS 0 and BRR 4 (37500 bps, the nearest); the RX140 generator writes r_cg_sci.h and R_Systeminit calls the driver's Create
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI1/Config_SCI1.h")).contains("#define _Config_SCI1_BRR_VALUE    (0x04U)"));
		assertTrue(hardwareSetup.contains("    R_Config_SCI1_Create();"));
		// 016_smc SCI smart card interface mode (Config_SCI8, transmission/reception, 16129 bps of PCLKB 6 MHz, odd parity, MSB-first, inverted, GSM):
		// BitrateValueCalculator picks CKS 0, BRR 0 and the 186-clock base (BCP 10, BCP2 0); R_Systeminit calls the driver's Create
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI8/Config_SCI8.c")).contains("_10_SCI_PARITY_ODD | _08_SCI_186_372_CLOCK_CYCLES | _00_SCI_CLOCK_PCLK;"));
		assertTrue(hardwareSetup.contains("    R_Config_SCI8_Create();"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI6/Config_SCI6.h")).contains("#define _02_Config_SCI6_BRR_VALUE    (0x02U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI6/Config_SCI6.c")).contains("SCI6.SPMR.BYTE = _00_SCI_SS_PIN_DISABLE | _00_SCI_SPI_MASTER | _00_SCI_CLOCK_NOT_DELAYED | _40_SCI_CLOCK_INVERTED;"));
		// 015 REMC (rx130.scfg Config_REMC0: pattern end 1000, header 300..500, compare value 0x5A, count source PCLKB/512, B pattern, inverted input): PetEdTxtValueCalculator, the header max/min calculators and CmpTxtValueCalculator give the widths, RemcTxtTagValueCalculator writes them as hex
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_REMC0/Config_REMC0.h")).contains("#define Config_REMC0_HDPMAX_VALUE    (0x01F4U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_REMC0/Config_REMC0.c")).contains("REMC0.REMCON1.BYTE = _01_REMC_MODE_PATTERN_B | _50_REMC_CLOCK_PCLKB512;"));
		// SPI operation mode (007, RSPI0 master): BitrateValueCalculator/RegSPBRTagValueCalculator turn 250 kbps at PCLKB 6 MHz into SPBR 0x0B; the command child RSPI_CMD0 gives SPCMD0
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.h")).contains("#define _Config_RSPI0_DIVISOR    (0x0BU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.c")).contains("RSPI0.SPCMD0.WORD = _0001_RSPI_RSPCK_SAMPLING_EVEN | _0002_RSPI_RSPCK_POLARITY_HIGH | _0004_RSPI_BASE_BITRATE_2"));
		// 025_smc SCI clock synchronous mode (Config_SCI5 on SCI5, transmission/reception, 250000 bps of PCLKB 6 MHz, MSB-first, clock delayed):
		// RX130SCISync computes CKS 0 and BRR 5 from PCLKB; the clock delay option gives SPMR.CKPH
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI5/Config_SCI5.h")).contains("#define _Config_SCI5_BRR_VALUE    (0x05U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI5/Config_SCI5.c")).contains("SCI5.SPMR.BYTE = _00_SCI_RTS | _80_SCI_CLOCK_DELAYED | _00_SCI_CLOCK_NOT_INVERTED;"));
		// 149_crc (Config_CRC: CRC-CCITT, MSB first, initial value 7439): the initial value as the 16-bit CRCDOR hex, RX130CRC's PRCR mask
		String crc = Files.readString(dir.resolve("src/smc_gen/Config_CRC/Config_CRC.h"));
		assertTrue(crc.contains("_Config_CRC_INITIAL_VALUE    (0x1D0FU)") && crc.contains("_Config_CRC_PRCR_MASK    (0x000FU)"), crc);
		// 263_wdtiwdt (Config_IWDT: IWDTCLK/16, 1024 cycles, window 75-25 %, count stop, NMI): the IWDTCR tags of the settings and the count
		// stop value of its TagValueCalculator
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_IWDT/Config_IWDT.h")).contains("(_0002_IWDT_TIMEOUT_1024 | _0020_IWDT_CLOCK_DIV16 | _0200_IWDT_WINDOW_END_25 | _2000_IWDT_WINDOW_START_75)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_IWDT/Config_IWDT.c")).contains("IWDT.IWDTCSTPR.BYTE = _80_IWDT_COUNT_STOP_ENABLE;"));
		// 018_smc ICU (Config_ICU: IRQ1 falling edge without filter, IRQ3 both edges with PCLK/32 filter and priority 12, NMI rising edge, software
		// interrupt): RX64MIRQ turns channel 3 into its IRQFLTE0 bit and FilterIrqEnableCondition leaves out IRQ1 (no filter)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ICU/Config_ICU.c")).contains("ICU.IRQFLTE0.BYTE |= (uint8_t)(0x00U | _08_ICU_IRQ3_FILTER_ENABLE);"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ICU/Config_ICU.c")).contains("    IPR(ICU, IRQ3) = _0C_ICU_PRIORITY_LEVEL12;"));
		// 031_smc Ports (Config_PORT, PORTD: PD0 out 1 high-drive, PD1 in with pull-up, PD2 N-ch open drain): RX130PortItem's bit values
		// (N-ch open drain of bit 2 in ODR0 = 0x10)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.c")).contains("PORTD.ODR0.BYTE = 0x00U | _00_Pm0_CMOS_OUTPUT | _10_Pm2_NCH_OPEN_DRAIN | _00_Pm3_CMOS_OUTPUT;"));
		// 034_smc (Config_DOC: addition mode, value 0x1234, DOPCF interrupt at level 7): DOCDataInitValueCalculator's value as RX71MDOC's 4-digit DODSR hex, RX231DOC's priority tag
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DOC/Config_DOC.h")).contains("#define _Config_DOC_DODSR_VALUE    (0x1234U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DOC/Config_DOC.c")).contains("IPR(DOC, DOPCF) = _07_DOC_PRIORITY_LEVEL7;"));
		// 022_smc (Config_ELC: one event link, Config_CMT1 compare match CMI1 starts Config_TMR0's count): RX130ELCLink's tags from the link's source event, destination ELSR and operation
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ELC/Config_ELC.c")).contains("ELC.ELSR[10].BYTE = _1F_ELC_EVENT_SRC_CMT1_CMI1;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ELC/Config_ELC.c")).contains("ELC.ELOPD.BIT.TMR0MD = 0U;"));
		String lpc = Files.readString(dir.resolve("src/smc_gen/Config_LPC/Config_LPC.c"));
		assertTrue(lpc.contains("SYSTEM.OPCCR.BYTE = _02_LPC_OPCM_MIDDLE;"), "LPC middle-speed operating power control mode");
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_BSC/Config_BSC.c")).contains("BSC.BUSPRI.WORD = _0001_BSC_BPRA_TOGGLE | _0000_BSC_BPRO_FIXED | _0010_BSC_BPIB_TOGGLE | _0000_BSC_BPGB_FIXED | _0400_BSC_BPFB_TOGGLE;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_BSC/Config_BSC.c")).contains("IPR(BSC, BUSERR) = _0A_BSC_PRIORITY_LEVEL10;"));
		// 028_smc (Config_CAC: target main clock 12 MHz /1, reference sub-clock 32.768 kHz /32, rising edge, +10 %/-10 %, FERRF level 12, MENDF level 5): MaxValueCalculator's limits floor(11718.75 * 1.1) = 12890 and floor(11718.75 * 0.9) = 10546 as the Pos/NegTagValueCalculator 4-digit hex
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CAC/Config_CAC.h")).contains("#define _Config_CAC_UPPER_LIMIT    (0x325AU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CAC/Config_CAC.h")).contains("#define _Config_CAC_LOWER_LIMIT    (0x2932U)"));
		// 030_smc (Config_POE: POE1# PCLK/16 sampling, POE8# PCLK/8 sampling, OEI1 at level 10, MTIOC0A/3BD/4AC high impedance, software request MTU0): RX130POE's PIE1 condition (OEI1 and a POE0#-POE3# input) and its OEI1 priority tag from oei1Priority
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_POE/Config_POE.c")).contains("POE.ICSR1.WORD = _0000_POE_POE0M_SEL_DEFAULT | _0008_POE_POE1M_SEL_16 | _0000_POE_POE2M_SEL_DEFAULT | _0000_POE_POE3M_SEL_DEFAULT | _0100_POE_PIE1_ENABLE;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_POE/Config_POE.c")).contains("IPR(POE, OEI1) = _POE_PRIORITY_Level10;"));
		// 023 LPT (rx130.scfg Config_LPT: sub-clock/8, register value 409, compare value 0x100): RX130LPT formats LPTPRD and LPCMR0 as hex, the COUNTER_DIVISION tag gives LPCNTPSSEL /8
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_LPT/Config_LPT.h")).contains("#define _0199_LPT_LPTPRD_VALUE    (0x0199U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_LPT/Config_LPT.c")).contains("LPT.LPTCR1.BYTE = _00_LPT_CLOCK_SUBCLOCK | _03_LPT_CLOCK_DIV8 | _20_LPT_COMPARE0_ENABLE;"));
		// 036 single scan mode S12AD (Config_S12AD0): AN000 sampling time 1.0 us at PCLKD 12 MHz -> ADSSTR0 = round(1.0 * 12) = 0x0C (InSampleValueCalculator2B); AN000 scanned
		String s12ad = Files.readString(dir.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(s12ad.contains("S12AD.ADSSTR0 = 0x0CU;") && s12ad.contains("| _0001_AD_AN000_USED"), s12ad);
		// 024_smc (Config_CMPB1: low speed, CVREFB1 reference, CMPOB1 output, filter PCLK/8, interrupt on both edges at level 10): RX130CMPB's stabilization wait from ICLK 12 MHz (ceil((12000 / 10 + 1) / 5) = 241 = 0x00F1) and its channel-1 interrupt tags
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CMPB1/Config_CMPB1.h")).contains("#define _00F1_CMPB1_WAIT_TIME    (0x00F1U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CMPB1/Config_CMPB1.c")).contains("(CMPB.CPBINT.BYTE & 0x0FU) | _10_CMPB1_INTERRPUT_ENABLE | _20_CMPB1_BOTH_EDGES_INTERRUPT;"));
		// its pins by the binding's CMPB/CVREFB/CMPOB[#n0] pinBindings on 067's P52/P53 (analog) and PC1 (PSEL 0x09)
		String cmpbPin = Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(cmpbPin.contains("/* Set CMPB1 pin (P52) */") && cmpbPin.contains("/* Set CVREFB1 pin (P53) */") && cmpbPin.contains("/* Set CMPOB1 pin (PC1) */\n    PORTC.PDR.BYTE |= 0x02U;\n    MPC.PC1PFS.BYTE = 0x09U;"), cmpbPin);
		// 017 RTC: RTCCountWeekValueCalculator computes the day of week of the initial date 2024-05-17 (Friday = 5)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.c")).contains("RTC.RWKCNT.BYTE = 0x05U;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.c")).contains("RTC.RCR1.BYTE = _D0_RTC_PES_1SECOND2"));
		// 035_smc DA (Config_DA: DA0 and DA1 outputs on, left-aligned, synchronized with S12AD1): the data format and sync tags, DA0's functions (RX130 context keeps PinDA0 on 100 pins)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA/Config_DA.c")).contains("DA.DADPR.BYTE = _80_DA_DPSEL_LEFT;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA/Config_DA.c")).contains("DA.DACR.BYTE |= _40_DA_DAOE0_ENABLE;"));
		// 013_smc I2C master mode (Config_RIIC0 on RIIC0, 400 kbps of PCLKB 6 MHz): BitrateValueCalculatorI2C picks CKS 0 (PCLK/1) and
		// ICBRL = ICBRH = 5 (384.6 kbps, the nearest within 400), written with the upper three bits set; TXI0 at level 10 from RX113I2C's priority tag
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")).contains("#define _Config_RIIC0_SCL_LOW_LEVEL_PERIOD     (0xE5U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.c")).contains("    IPR(RIIC0, TXI0) = _0A_IIC_PRIORITY_LEVEL10;"));
		// 014_smc DTC: RX130DTC computes the vector table entry from the activation source CMT1(CMI1) (vector 29): 0x00003C00 + 4 x 29
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.h")).contains("#define _DTC_VECTOR29_ADDRESS                   (0x00003C74UL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.c")).contains("dtc_transferdata_vector29[0].cra_crb = (0x1010UL << 16U) | 0x0001UL;"));
		// 020_smc (Config_LVD1: Vdet1 4.02 V, interrupt on rise and drop, maskable, level 10): the LVD stabilization wait that
		// AbstractLVD.refreshStableTimeTagValue computes from ICLK (12 MHz: ceil((300 x 12 + 1) / 5) = 721 = 0x02D1) and RX130LVD's level tag
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_LVD1/Config_LVD1.h")).contains("#define _02D1_LVD1_STABLE_WAIT_TIME    (0x02D1U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_LVD1/Config_LVD1.c")).contains("SYSTEM.LVDLVLR.BYTE = (SYSTEM.LVDLVLR.BYTE & 0xF0U) | _02_LVD_LVD1LVL_4_02;"));
		Path general = dir.resolve("src/smc_gen/general");
		// 253's general templates: the device of the .scfg in the header; the ROM size code that RX140CodeGenerator computes from
		// the part number (its eighth character, R5F51308AxFP: 8) as the General.RomSize global
		String macrodriver = Files.readString(general.resolve("r_cg_macrodriver.h"));
		assertTrue(macrodriver.contains("Device(s)        : R5F51308AxFP"), macrodriver);
		assertTrue(macrodriver.contains("#define _CG_ROM_SIZE_CODE    ('8')"), macrodriver);
		assertTrue(macrodriver.contains("#include \"platform.h\""), macrodriver);
		assertTrue(Files.readString(general.resolve("r_cg_hardware_setup.c")).contains("void R_Systeminit(void)"));
		assertTrue(Files.readString(general.resolve("r_smc_entry.h")).contains("#include \"r_cg_macrodriver.h\""));
		// 118_pins (default PinAllocator, RX path): Pin.c sets the MPC pin function from 067's MpcInfo.xml for each function that
		// the .scfg assigns (TXD1 on pin 22 = P26: PSEL 0x0A, PMR bit 6 set after MPC; AN000 on pin 95 = P40: PMR cleared, then ASEL 0x80)
		String rxPinC = Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(rxPinC.contains("    MPC.P26PFS.BYTE = 0x0AU;\n    PORT2.PMR.BYTE |= 0x40U;"), rxPinC);
		assertTrue(rxPinC.contains("    PORT4.PMR.BYTE &= 0xFEU;\n    MPC.P40PFS.BYTE = 0x80U;"), rxPinC);
		assertTrue(rxPinC.contains("    MPC.P12PFS.BYTE = 0x0FU;"), rxPinC);
		// rx130.scfg's Interrupt section as the editor saved it: CMT0_CMI0 at Level 10 and the fast interrupt (vector 28),
		// CMT1_CMI1 at Level 5, the SCI1 vectors of IPR218 at Level 12, the others at Level 15
		// 111_interrupt: the interrupt tool lists the RX130 vectors of 067's InterruptInformation.xml (063's InterruptParser),
		// restores the priorities and the fast interrupt from its memento and writes one priority per vector in r_smc_interrupt.h
		String rxInterrupts = Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.h"));
		assertTrue(Pattern.compile("#define CMT0_CMI0_PRIORITY +\\(10U\\) /\\* 0x0A \\*/").matcher(rxInterrupts).find(), rxInterrupts);
		assertTrue(Pattern.compile("#define CMT1_CMI1_PRIORITY +\\(5U\\)").matcher(rxInterrupts).find());
		assertTrue(Pattern.compile("#define SCI1_RXI1_PRIORITY +\\(12U\\)").matcher(rxInterrupts).find());
		assertTrue(Pattern.compile("#define CMT2_CMI2_PRIORITY +\\(15U\\)").matcher(rxInterrupts).find());
		// the fast interrupt: its vector in the header, FIR set in R_Interrupt_Create, which 253's R_Systeminit calls
		// (the tool's Interrupt_Create.isEmpty global is false while a fast interrupt is set)
		assertTrue(rxInterrupts.contains("#define FAST_INTERRUPT_VECTOR    (28U) /* 0x001C */"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.c")).contains("ICU.FIR.WORD = 0x8000U | 0x001CU;"));
		assertTrue(hardwareSetup.contains("    R_Interrupt_Create();"));
		// the Clocks page's settings (093's r_smc_cgc.c) run from R_Systeminit too
		assertTrue(hardwareSetup.contains("    R_CGC_Create();"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_entry.h")).contains("#include \"r_smc_interrupt.h\""));
		// rx130.scfg's Clock section: main clock oscillator on at 12 MHz as the
		// system clock, PCLKB divided by 2. 093_clocks' RX130 data computes the clocks; its CGC templates write them
		String rxCgc = Files.readString(general.resolve("r_smc_cgc.c"));
		assertTrue(rxCgc.contains("    SYSTEM.SCKCR3.BIT.CKSEL = 2U;"), rxCgc);
		assertTrue(rxCgc.contains("    SYSTEM.SCKCR.BIT.PCKB = 1U;"), rxCgc);
		assertTrue(rxCgc.contains("ICLK 12 MHz (x1/1), PCLKB 6 MHz (x1/2)"), rxCgc);
		String rxCgcH = Files.readString(general.resolve("r_smc_cgc.h"));
		assertTrue(rxCgcH.contains("#define _CGC_XTAL_HZ                 (12000000UL)"), rxCgcH);
		assertTrue(Files.exists(general.resolve("r_smc_cgc_user.c")));
		// CC-RX: the GCC-only handler declarations are not written
		assertFalse(Files.exists(general.resolve("r_cg_interrupt_handlers.h")));
		Path folder = Files.createDirectories(dir.resolve("rx23eb-units"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx23eb-units.scfg"), folder.resolve("rx23eb-units.scfg")).toString());
		// 072's RX23E-B pins that the joined contexts offer: CACREF (028 Config_CAC, reference CACREF pin) on PH0, MTCLKA (012 Config_MTU1, count clock MTCLKA) on P24, SSLA1 (007 Config_RSPI0) on PA0, SCK5/SMOSI5 (027 Config_SCI5, SPI clock sync) on PA1/PA4, with their MPC values
		String unitsPins = Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(unitsPins.contains("MPC.PH0PFS.BYTE = 0x07U;") && unitsPins.contains("MPC.P24PFS.BYTE = 0x02U;") && unitsPins.contains("MPC.PA0PFS.BYTE = 0x0DU;") && unitsPins.contains("MPC.PA1PFS.BYTE = 0x0AU;") && unitsPins.contains("MPC.PA4PFS.BYTE = 0x0AU;"), unitsPins);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_CAC/Config_CAC.c")).contains("CAC.CACR2.BYTE = _00_CAC_RPS_CACREF") && Files.readString(folder.resolve("src/smc_gen/Config_MTU1/Config_MTU1.c")).contains("_04_MTU_MTCLKA;") && Files.readString(folder.resolve("src/smc_gen/Config_SCI5/Config_SCI5.c")).contains("IPR(SCI5, ERI5) = _09_SCI_PRIORITY_LEVEL9;"));
	}

	@Test
	void loadsTheRx23ebExample() throws Exception {
		Path folder = Files.createDirectories(dir.resolve("rx23eb"));
		Path scfg = Files.copy(Path.of("src/test/resources/rx23eb.scfg"), folder.resolve("rx23eb.scfg"));

		startHeadless("-scfg", scfg.toString());

		Path general = folder.resolve("src/smc_gen/general");
		// 093_clocks (device/RX23E-B): PCLKB divider x1/2 instead of x1 gives PCLKB 16 MHz from the 32 MHz HOCO, SCKCR.PCKB 1
		String cgc = Files.readString(general.resolve("r_smc_cgc.c"));
		assertTrue(cgc.contains("PCLKB 16 MHz (x1/2)") && cgc.contains("    SYSTEM.SCKCR.BIT.PCKB = 1U;") && cgc.contains("    SYSTEM.SCKCR3.BIT.CKSEL = 1U;"), cgc);
		// 118_pins (072's MPC table, 118's RX23E-B package file): TXD1 on pin 34 = P26, PSEL 0x0A, output, PMR bit 6
		String pin = Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(pin.contains("/* Set TXD1 pin (P26) */") && pin.contains("MPC.P26PFS.BYTE = 0x0AU;") && pin.contains("PORT2.PMR.BYTE |= 0x40U;"), pin);
		// 111_interrupt (072's vector table): CMT0_CMI0 (vector 28) at level 10 and as the fast interrupt
		assertTrue(Files.readString(general.resolve("r_smc_interrupt.h")).contains("#define CMT0_CMI0_PRIORITY                     (10U)"));
		assertTrue(Files.readString(general.resolve("r_smc_interrupt.c")).contains("ICU.FIR.WORD = 0x8000U | 0x001CU;"));
		// 256_code (RX23EBCodeGenerator): the general files, R_Systeminit calling the clock and interrupt setup
		String systeminit = Files.readString(general.resolve("r_cg_hardware_setup.c"));
		assertTrue(systeminit.contains("    R_CGC_Create();") && systeminit.contains("    R_Interrupt_Create();"), systeminit);
		assertTrue(Files.readString(general.resolve("r_cg_macrodriver.h")).contains("#include \"platform.h\""));
		// 094_afe (RX23EBAFE on RX23E-B): PCLKB 16 MHz gives the clock band of CLKTagValCalculator, ICLK 32 MHz the 400 us IEXC wait count (ceil((400 * 32 + 1) / 5) = 0x0A01), IEXC0 on AIN8 and IEXC1 on AIN3 (the RX23E-B tag values of RX23EBAFE)
		String afe = Files.readString(folder.resolve("src/smc_gen/Config_AFE/Config_AFE.c"));
		assertTrue(afe.contains("AFE.OPCR.BIT.PCLKB = _0005_AFE_PCLKB_OVER12M;") && afe.contains("_0A01_AFE_IEXC_WAIT_COUNT") && afe.contains("_0008_AFE_IEXC0SEL_AIN8 | _0030_AFE_IEXC1SEL_AIN3"), afe);
		// 039_smc LCD (Config_LCD): 4 time slices, 1/3 bias, B waveform, internal boosting; RefWaitTimeCalculator: ICLK 32 MHz -> ceil(32000 + 0.2) = 0x7D01
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_LCD/Config_LCD.h")).contains("#define _Config_LCD_REF_WAIT         (0x00007D01UL)"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_LCD/Config_LCD.c")).contains("LCD.LCDM0.BYTE = _40_LCD_WAVEFORM_B | _10_LCD_INTERNAL_BOOSTING | _0B_LCD_4_TIME_1_3_BIAS;"));
		// 095_csmdsad (Config_DSAD0, continuous scan on DSAD0): 20 operating clock cycles of PCLKB/2 (8 MHz) at ICLK 32 MHz = ceil((20 x 32 / 8 + 1) / 5) = 0x11 loops; channel 1's OSRm register value 31 (ratio 512 by OptOSRmValCalculator) and gain correction 4096 as long words (DynamicLongWordTagValCalculator); variable: folder
		String dsad = Files.readString(folder.resolve("src/smc_gen/Config_DSAD0/Config_DSAD0.c"));
		assertTrue(dsad.contains("for (w_count = 0U; w_count < 0x0011U; w_count++)") && dsad.contains("DSAD0.OSR1 = 0x0000001FUL;") && dsad.contains("DSAD0.GCR1 = 0x00001000UL;"), dsad);
		// 096_ssmdsad (RX23EBSSM on RX23E-B, variable `folder`): Config_DSAD1 in single scan mode, hardware trigger, PCLKB/8 = 2 MHz operating clock; ICLK 32 MHz gives the 20-cycle wait count ceil((20 * 32 / 2 + 1) / 5) = 0x0041 of refreshOperatingClockWaitTimeTag
		String dsad1 = Files.readString(folder.resolve("src/smc_gen/Config_DSAD1/Config_DSAD1.c"));
		assertTrue(dsad1.contains("DSAD1.MR.LONG = _00000000_DSAD_SINGLE_SCAN_MODE | _02_DSAD_HARDWARE_TRIGGER") && dsad1.contains("w_count < 0x0041U;") && dsad1.contains("DSAD1.MR0.LONG = ((uint32_t)_06_DSAD_POS_AIN6) | ((uint32_t)_07_DSAD_NEG_AIN7 << 8U)"), dsad1);
		// 020_smc (RX23EBLVD, Config_LVD1: Vdet1 2.90 V, maskable interrupt on rise, level 7): the stabilization wait from ICLK 32 MHz (ceil((300 x 32 + 1) / 5) = 1921 = 0x0781) and the level tag
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_LVD1/Config_LVD1.h")).contains("#define _0781_LVD1_STABLE_WAIT_TIME    (0x0781U)"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_LVD1/Config_LVD1.c")).contains("SYSTEM.LVDLVLR.BYTE = (SYSTEM.LVDLVLR.BYTE & 0xF0U) | _06_LVD_LVD1LVL_2_90;"));
		// 017_smc RTC (RX23EBRTC on RX23E-B, variable `folder`): PriTagCalculator turns the ALM priority Level11 into _0B_RTC_PRIORITY_LEVEL11; RTCCountWeekValueCalculator gives Monday (01) for the initial date 2025-03-10
		String rtc = Files.readString(folder.resolve("src/smc_gen/Config_RTC/Config_RTC.c"));
		assertTrue(rtc.contains("IPR(RTC, ALM) = _0B_RTC_PRIORITY_LEVEL11;") && rtc.contains("RTC.RWKCNT.BYTE = 0x01U;"), rtc);
		// 006_smc LPC (RX23EBLPC, variable `folder`): high-speed operating mode and no sleep-return clock switching in OPCCR/RSTCKCR; the RX23E-B template has no SBYCR.OPE (the Output option is masked by RX23EBLPC)
		String lpc = Files.readString(folder.resolve("src/smc_gen/Config_LPC/Config_LPC.c"));
		assertTrue(lpc.contains("SYSTEM.OPCCR.BYTE = _00_LPC_OPCM_HIGH;") && lpc.contains("SYSTEM.RSTCKCR.BYTE = _00_LPC_RSTCK_DISABLE;") && !lpc.contains("LPC_OPE"), lpc);
		// 031_smc Ports on the RX23E-B (Config_PORT, PORTC: PC0 out 1 high-drive, PC1 in with pull-up, PC2 N-ch open drain): RX23EBPort's ip1b PortItem bit values, called from R_Systeminit
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_PORT/Config_PORT.c")).contains("PORTC.ODR0.BYTE = 0x00U | _00_Pm0_CMOS_OUTPUT | _10_Pm2_NCH_OPEN_DRAIN;") && Files.readString(general.resolve("r_cg_hardware_setup.c")).contains("R_Config_PORT_Create();"));
		// 022_smc (Config_ELC on RX23E-B: RX23EBELC/RX23EBELCLink over the RX231 classes; CMT1 compare match CMI1 starts MTU1's count): RX23EBELCLink writes the ELSR register unindexed, the event and ELOPA.MTU1MD from 022's RX23E-B event link tables
		String elc = Files.readString(folder.resolve("src/smc_gen/Config_ELC/Config_ELC.c"));
		assertTrue(elc.contains("ELC.ELSR1.BYTE = _1F_ELC_EVENT_SRC_CMT1_CMI1;") && elc.contains("ELC.ELOPA.BIT.MTU1MD = 0U;"), elc);
		// 027_smc SPI clock sync (RX231SCI in the RX23E-A/B context, SciBRValueCalculator): master SCI6 at 250 kbps from PCLKB 16 MHz -> BRR 16000000 / (4 * 250000) - 1 = 0x0F; clock delay on
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_SCI6/Config_SCI6.h")).contains("#define _0F_Config_SCI6_BRR_VALUE    (0x0FU)"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_SCI6/Config_SCI6.c")).contains("SCI6.SPMR.BYTE = _00_SCI_SS_PIN_DISABLE | _00_SCI_SPI_MASTER | _80_SCI_CLOCK_DELAYED | _00_SCI_CLOCK_NOT_INVERTED;"));
		// SPI operation mode (007, RX23E-B: RX23EBSPIMode over the ip1b classes): 500 kbps at PCLKB 16 MHz gives SPBR 0x0F (RegSPBRTagValueCalculator); the class's own BYSW tag writes byte swapping
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.h")).contains("#define _Config_RSPI0_DIVISOR    (0x0FU)"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.c")).contains("RSPI0.SPDCR2.BYTE = _01_RSPI_BYTESWAP_ENABLED;"));
		// 035_smc D/A (RX23EBDA on RX23E-B): ICLK 32 MHz gives the 24 us wait count ceil((24 * 32 + 1) / 5) = 0x009A of AbstractDA2 and the 400 us amplifier wait 0x0A01 of WAITTagValCalculator (PCLKB 16 MHz); pull-down while off, amplifier and A/D synchronization on
		String da = Files.readString(folder.resolve("src/smc_gen/Config_DA/Config_DA.c"));
		assertTrue(da.contains("_009A_DA_WAIT_COUNT") && da.contains("_0A01_DA_AMP_WAIT_COUNT") && da.contains("DA.DAPDCR.BYTE = _01_DA_DAPD0_PULLDOWN;") && da.contains("DA.DAADSCR.BYTE = _80_DA_DAADST_ENABLE;"), da);
		// 028_smc CAC on the RX23E-B (RX23EBCAC, RX231 templates): HOCO 32 MHz /1 measured against LOCO 4 MHz /32 (125 kHz): 256 counts +/-5 % -> CAULVR 0x010C, CALLVR 0x00F3 (MaxValueCalculator, Pos/NegTagValueCalculator); falling edge, PCLK/4 filter; FERRF level 7, OVFF level 3
		String rx23ebCac = Files.readString(folder.resolve("src/smc_gen/Config_CAC/Config_CAC.h")) + Files.readString(folder.resolve("src/smc_gen/Config_CAC/Config_CAC.c")); assertTrue(rx23ebCac.contains("#define _Config_CAC_UPPER_LIMIT    (0x010CU)") && rx23ebCac.contains("#define _Config_CAC_LOWER_LIMIT    (0x00F3U)") && rx23ebCac.contains("CAC.CACR2.BYTE = _01_CAC_RPS_INTERNAL | _06_CAC_RSCS_LOCO | _00_CAC_RCDS_DIV32 | _80_CAC_DFS_DIV4;") && rx23ebCac.contains("IPR(CAC, OVFF) = _03_CAC_PRIORITY_LEVEL3;"), rx23ebCac);
		// 019_smc group scan on the RX23E-B (RX23EBGSM, 019's GROUPADInfor/RX23E-B triggers): AN000 in group A on TRG4AN, AN002 in group B on TRG0FN, GBADI at Level 3; 256 writes r_cg_s12ad.h
		String rx23ebGsm = Files.readString(folder.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(rx23ebGsm.contains("S12AD.ADSTRGR.WORD = _0600_AD_TRSA_TRG4AN | _0005_AD_TRSB_TRG0FN;") && rx23ebGsm.contains("| _0004_AD_AN002_GROUPB_USED") && rx23ebGsm.contains("IPR(S12AD, GBADI) = _03_AD_PRIORITY_LEVEL3;"), rx23ebGsm);
		// 003_smc CMT on the RX23E-B (RX231CMT in an RX231CMTContext, variable `folder`): Config_CMT1 PCLK/32 of PCLKB 16 MHz, 10 ms -> CMTIntervalValueCalculator 5000 counts - 1 = 0x1387 (CMCOR); CMI1 at Level 5 (RX231CMT's vector 29); 256 writes r_cg_cmt.h
		String rx23ebCmt = Files.readString(folder.resolve("src/smc_gen/Config_CMT1/Config_CMT1.c")); assertTrue(rx23ebCmt.contains("CMT1.CMCR.WORD = _0001_CMT_CMCR_CKS_PCLK32 | _0040_CMT_CMCR_CMIE_ENABLE") && rx23ebCmt.contains("/* Interrupt priority of CMI1 (vector 29) */") && Files.readString(folder.resolve("src/smc_gen/Config_CMT1/Config_CMT1.h")).contains("#define _1387_CMT1_CMCOR_VALUE    (0x1387U)") && Files.exists(general.resolve("r_cg_cmt.h")), rx23ebCmt);
		// 012_smc (RX23EAMTU, PeriodValueCalculator): MTU1 TGRA 500 us at PCLKB 16 MHz / 64 → 0x007C, counter cleared by TGRA, TGIA1 at level 7
		String mtu1 = Files.readString(folder.resolve("src/smc_gen/Config_MTU1/Config_MTU1.c"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU1/Config_MTU1.h")).contains("#define _Config_MTU1_TGRA_VALUE    (0x007CU)") && mtu1.contains("MTU1.TCR.BYTE = _20_MTU_CKCL_A | _00_MTU_CKEG_RISE | _03_MTU_PCLK_64;") && mtu1.contains("IPR(MTU1, TGIA1) = _07_MTU_PRIORITY_LEVEL7;"), mtu1);
	}

	@Test
	void generatesTheClockPinAndInterruptFilesOfTheRx71m() throws Exception {
		// rx71m.scfg (R5F571MLCxFC, 176-pin LFQFP, CC-RX) as the editor saved it; no general code generator serves the RX71M
		Path scfg = Files.copy(Path.of("src/test/resources/rx71m.scfg"), dir.resolve("rx71m.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 093_clocks (device/RX71M): main clock 24 MHz through the PLL x10 (PLLCR.STC = 10 x 2 - 1 = 19) as the system clock, PCLKB /4
		String rx71mCgc = Files.readString(dir.resolve("src/smc_gen/general/r_smc_cgc.c"));
		assertTrue(rx71mCgc.contains("    SYSTEM.PLLCR.WORD = (uint16_t) ((19U << 8U) | 0U);") && rx71mCgc.contains("    SYSTEM.SCKCR3.BIT.CKSEL = 4U;") && rx71mCgc.contains("    SYSTEM.SCKCR.BIT.PCKB = 2U;"), rx71mCgc);
		// 118_pins with 085's 176-pin data and MPC table: TXD1 on pin 23 = P26 (PSEL 0x0A, PMR bit 6 after MPC), AN000 on pin 175 = P40 (PMR cleared, ASEL)
		String rx71mPinC = Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(rx71mPinC.contains("    MPC.P26PFS.BYTE = 0x0AU;\n    PORT2.PMR.BYTE |= 0x40U;") && rx71mPinC.contains("    PORT4.PMR.BYTE &= 0xFEU;\n    MPC.P40PFS.BYTE = 0x80U;"), rx71mPinC);
		// 111_interrupt with 085's vector table (063's InterruptParser): SCI1 RXI1 (vector 60) at Level 12, CMT0 CMI0 (28) at Level 10 and fast
		String rx71mInterrupts = Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.h"));
		assertTrue(Pattern.compile("#define SCI1_RXI1_PRIORITY +\\(12U\\) /\\* 0x0C \\*/").matcher(rx71mInterrupts).find(), rx71mInterrupts);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.c")).contains("ICU.FIR.WORD = 0x8000U | 0x001CU;"));
		// 005_smc PPG on the RX71M (variable `dir`, the test's folder): Config_PPG0 with PO0 (pin 29 = P20, PSEL 0x07) starting high and PO1 next high, group 0 inverted, non-overlapping, triggered by MTU1 (the unused group 1 follows it)
		String rx71mPpg = Files.readString(dir.resolve("src/smc_gen/Config_PPG0/Config_PPG0.c"));
		assertTrue(rx71mPpg.contains("PPG0.PODRL.BYTE = 0x00U | (1U << (0 % 8U)) | (0U << (1 % 8U));") && rx71mPpg.contains("PPG0.PMR.BYTE = 0x00U | (0U << (4U + (0 % 4U))) | 0x00U | (1U << (0 % 4U));") && rx71mPpg.contains("PPG0.PCR.BYTE = 0x00U | (1U << (2U * (0 % 4U))) | (1U << (2U * (1 % 4U)));") && rx71mPinC.contains("MPC.P20PFS.BYTE = 0x07U;"), rx71mPpg);
		// 040_smc DMAC on the RX71M (variable `dir`, the test's folder): Config_DMAC0 activated by CMT0 CMI0 (vector 28 = 1Ch, from 085's vector table), repeat mode 16 x 16 bits (DMCRA 0x00100010), 4 repeats, DMAC0I at level 7
		String rx71mDmac = Files.readString(dir.resolve("src/smc_gen/Config_DMAC0/Config_DMAC0.c"));
		assertTrue(rx71mDmac.contains("ICU.DMRSR0 = _1C_DMAC0_ACTIVATION_SOURCE;") && rx71mDmac.contains("DMAC0.DMCRA = _00100010_DMAC0_DMCRA_COUNT;") && rx71mDmac.contains("IPR(DMAC, DMAC0I) = _07_DMAC_PRIORITY_LEVEL7;"), rx71mDmac);
		// 032_smc GPT on the RX71M (variable `dir`, the test's folder): Config_GPT0 saw-wave PWM at PCLKA/4 = 30 MHz, cycle 100 us -> GTPR 2999 (0x0BB7), GTIOC0A noise filter (NFCR bits of channel 0), GTIOC0A on pin 121 = PD3 (PSEL 0x14)
		String rx71mGpt = Files.readString(dir.resolve("src/smc_gen/Config_GPT0/Config_GPT0.h")) + Files.readString(dir.resolve("src/smc_gen/Config_GPT0/Config_GPT0.c"));
		assertTrue(rx71mGpt.contains("#define _Config_GPT0_GTPR_VALUE        (0x0BB7U)") && rx71mGpt.contains("GPT.NFCR.WORD |= 0x0100U | 0x0001U;") && rx71mPinC.contains("MPC.PD3PFS.BYTE = 0x14U;"), rx71mGpt);
		// 034_smc DOC on the RX71M (variable `dir`, the test's folder): Config_DOC subtraction mode, match, DODSR 0xAB written by RX71MDOC.refreshValueTag as 4 hex digits, DOPCI (group BL0 bit 31, 085's vector 110) at Level 9 -> group BL0 priority
		String rx71mDoc = Files.readString(dir.resolve("src/smc_gen/Config_DOC/Config_DOC.h")) + Files.readString(dir.resolve("src/smc_gen/Config_DOC/Config_DOC.c"));
		assertTrue(rx71mDoc.contains("#define _Config_DOC_DODSR_VALUE    (0x00ABU)") && rx71mDoc.contains("DOC.DOCR.BYTE = _02_DOC_OPERATION_MODE_SUBTRACTION | _04_DOC_COMPARISON_DETECT_MATCH | _10_DOC_DOPCI_ENABLE") && rx71mDoc.contains("ICU.GENBL0.BIT.EN31 = 1U;") && Pattern.compile("#define ICU_GROUPBL0_PRIORITY +\\(9U\\)").matcher(rx71mInterrupts).find(), rx71mDoc);
		// 149_crc on the RX71M (variable `dir`, the test's folder): Config_CRC with CRC-16, MSB first, initial value 4660 -> the 16-bit CRCDOR hex 0x1234; RX71MCRC keeps the binding's PRCR mask 000B (the RX130 one sets 000F)
		String rx71mCrc = Files.readString(dir.resolve("src/smc_gen/Config_CRC/Config_CRC.h"));
		assertTrue(rx71mCrc.contains("(_80_CRC_DOR_CLEAR | _02_CRC_16 | _04_CRC_MSB_FIRST)") && rx71mCrc.contains("_Config_CRC_INITIAL_VALUE    (0x1234U)") && rx71mCrc.contains("_Config_CRC_PRCR_MASK    (0x000BU)"), rx71mCrc);
		// 003_smc CMT on the RX71M (variable `dir`, the test's folder): Config_CMT1 at PCLK/8 of PCLKB 60 MHz, interval 100 us: CMTIntervalValueCalculator gives 750 counts - 1 = 0x02ED (CMCOR), from RX71M/cmt.h
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CMT1/Config_CMT1.h")).contains("#define _02ED_CMT1_CMCOR_VALUE    (0x02EDU)") && Files.readString(dir.resolve("src/smc_gen/Config_CMT1/Config_CMT1_user.c")).contains("#pragma interrupt r_Config_CMT1_cmi1_interrupt(vect=VECT(CMT1, CMI1), enable)"));
		// 028_smc CAC on the RX71M (variable `dir`, the test's folder): Config_CAC measures the main clock 24 MHz /1 against LOCO 240 kHz /32 (7.5 kHz): 3200 counts +/-10 % -> CAULVR 0x0DC0, CALLVR 0x0B40 (MaxValueCalculator, Pos/NegTagValueCalculator); FERRI is group BL0 bit 26 (085's vector 110)
		String rx71mCac = Files.readString(dir.resolve("src/smc_gen/Config_CAC/Config_CAC.h")) + Files.readString(dir.resolve("src/smc_gen/Config_CAC/Config_CAC.c"));
		assertTrue(rx71mCac.contains("#define _Config_CAC_UPPER_LIMIT    (0x0DC0U)") && rx71mCac.contains("#define _Config_CAC_LOWER_LIMIT    (0x0B40U)") && rx71mCac.contains("CAC.CACR2.BYTE = _01_CAC_RPS_INTERNAL | _06_CAC_RSCS_LOCO") && rx71mCac.contains("ICU.GENBL0.BIT.EN26 = 1U;"), rx71mCac);
		// 010_smc TMR on the RX71M (Config_TMR0, 8-bit, PCLK/8 of PCLKB 60 MHz, compare match A 20 us): CompMatchValueCalculator gives 150 counts - 1 = 0x95; CMIA0 (interrupt B source 3) on a software configurable interrupt B vector (SLIBXR, 128-143) that RX71MTMR computes
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TMR0/Config_TMR0.h")).contains("#define _Config_TMR0_COMP_MATCH_VALUE_A    (0x95U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TMR0/Config_TMR0.c")).matches("(?s).*ICU\\.SLIBXR(1[23][0-9])\\.BYTE = _Config_TMR0_INTB_SOURCE_CMIA;\\s+IPR\\(PERIB, INTB\\1\\) = TMR0_CMIA0_PRIORITY;.*"));
		// 263_wdtiwdt on the RX71M (variable `dir`, the test's folder): Config_WDT (PCLK/512, 4096 cycles, window 75-25 %) -> WDTCR tags of the wdt.rx64m binding; interrupt request output WUNI (085's vector 96) at Level 12, the priority tag that AbstractWDTIWDT.initializeTags computes
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_WDT/Config_WDT.h")).contains("(_0001_WDT_TIMEOUT_4096 | _0060_WDT_CLOCK_DIV512 | _0200_WDT_WINDOW_END_25 | _2000_WDT_WINDOW_START_75)") && Files.readString(dir.resolve("src/smc_gen/Config_WDT/Config_WDT.c")).contains("IPR(WDT, WUNI) = _0C_WDT_PRIORITY_LEVEL12;"));
		// 035_smc DA (Config_DA on the RX71M: DA0 with its output amplifier, DA1, conversion together, left-aligned): RX71MDA's amplifier wait from ICLK 240 MHz, ceil((240 x 3 + 1) / 5) = 145 = 0x0091, and the DACR/DAAMPCR tags
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA/Config_DA.h")).contains("#define _0091_DA_AMP_WAIT_COUNT    (0x0091U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DA/Config_DA.c")).contains("DA.DACR.BYTE = _1F_DA_DACR_DEFAULT | _20_DA_DAE_ENABLE;") && Files.readString(dir.resolve("src/smc_gen/Config_DA/Config_DA.c")).contains("DA.DAAMPCR.BYTE = _40_DA_DAAMP0_ENABLE | _00_DA_DAAMP1_DISABLE;"));
		// 018_smc ICU on RX71M (Config_ICU: IRQ2 rising edge with PCLK/64 filter at Level 9 on pin 19, IRQ3 both edges on pin 18, NMI with PCLK/32 filter, software interrupt 2 at Level 7): RX71MIRQ's priority tags, RX71MICU gives SWINT2 the SwIntPriority
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ICU/Config_ICU.c")).contains("    ICU.IRQFLTC0.BIT.FCLKSEL2 = _03_ICU_IRQ_FILTER_PCLK_DIV64;\n    IPR(ICU, IRQ2) = _09_ICU_PRIORITY_LEVEL9;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define ICU_SWINT2_PRIORITY                    (7U)"));
		// 014_smc DTC on the RX71M (variable `dir`, the test's folder): RX71MDTC finds the activation source ICU(IRQ4) at vector 68 in 085's vector table and puts its entry at the base 0x0007FC00 + 4 x 68; block transfer of 16-bit data, block size 8, 4 blocks
		String rx71mDtc = Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.h")) + Files.readString(dir.resolve("src/smc_gen/Config_DTC/Config_DTC.c"));
		assertTrue(rx71mDtc.contains("#define _DTC_VECTOR68_ADDRESS                   (0x0007FD10UL)") && rx71mDtc.contains("ICU.DTCER[68].BIT.DTCE = 1U;") && rx71mDtc.contains("(_80_DTC_TRANSFER_MODE_BLOCK | _10_DTC_DATA_SIZE_16BITS | _08_DTC_SRC_ADDRESS_INCREMENTED)"), rx71mDtc);
		// the same base address typed in decimal: RX64MDTC stores it formatted in hex, so the table address is the same (the typed text with 0x before it was 0x523264)
		Path decimalBase = Files.createDirectories(dir.resolve("rx71m-decimal")).resolve("rx71m.scfg");
		Files.writeString(decimalBase, Files.readString(scfg).replace("input=\"0x0007FC00\" vlaue=\"523264\"", "input=\"523264\" vlaue=\"523264\""));
		startHeadless("-scfg", decimalBase.toString());
		String decimalDtc = Files.readString(decimalBase.resolveSibling("src/smc_gen/Config_DTC/Config_DTC.h"));
		assertTrue(decimalDtc.contains("(0x0007FC00UL)") && !decimalDtc.contains("0x523264"), decimalDtc);
		// 031_smc Ports on the RX71M (variable `dir`, the test's folder): Config_PORT on PORTE (PE0 out 1, PE1 in with pull-up, PE2 N-ch open drain; pins 116-114): RX71MPort's pin table and ip1 item bit values, no DSCR write (RX71M pins without high-drive setting)
		String rx71mPort = Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(rx71mPort.contains("PORTE.ODR0.BYTE = 0x00U | _00_Pm0_CMOS_OUTPUT | _10_Pm2_NCH_OPEN_DRAIN | _00_Pm3_CMOS_OUTPUT;") && rx71mPort.contains("PORTE.PDR.BYTE = 0x00U | _01_Pm0_MODE_OUTPUT | _00_Pm1_MODE_INPUT | _04_Pm2_MODE_OUTPUT;") && !rx71mPort.contains("DSCR"), rx71mPort);
		// 037_smc bus controller on the RX71M (RX71MBUSES over the RX65N classes): BUSPRI from the memory bus 1 and external bus toggle settings, the CS1 area's wait cycles from its RX65NBUSESCSItem
		String rx71mBsc = Files.readString(dir.resolve("src/smc_gen/Config_BSC/Config_BSC.c"));
		assertTrue(rx71mBsc.contains("| _1000_BSC_BPEB_TOGGLE;") && rx71mBsc.contains("    BSC.CS1WCR1.LONG = _00000000_BSC_CSPWWAIT_0 | _00000000_BSC_CSPRWAIT_0 | _00020000_BSC_CSWWAIT_2 | _03000000_BSC_CSRWAIT_3;"), rx71mBsc);
		// 025_smc SCI clock synchronous mode on the RX71M (Config_SCI6, RX71MSCISync: 1 Mbps of PCLKB 60 MHz -> BRR 0x0E; TXI6/RXI6 at Level 10/11; TEI6/ERI6 as group BL0 bits 12/13)
		String rx71mSci6 = Files.readString(dir.resolve("src/smc_gen/Config_SCI6/Config_SCI6.c"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI6/Config_SCI6.h")).contains("#define _Config_SCI6_BRR_VALUE    (0x0EU)") && rx71mSci6.contains("    IPR(SCI6, TXI6) = _0A_SCI_PRIORITY_LEVEL10;") && rx71mSci6.contains("    ICU.GENBL0.BIT.EN13 = 1U;"), rx71mSci6);
		// 013_smc I2C master on the RX71M (variable `dir`, the test's folder): Config_RIIC0 at 1000 kbps from PCLKB 60 MHz (RX72MBitrateValueCalculatorI2C: CKS 0, ICBRL/ICBRH 0xF6, fast-mode plus on), SCL0 on pin 37 = P12 and SDA0 on pin 36 = P13 (PSEL 0x0F), TEI0/EEI0 group BL1 bits 13/14, group BL1 at Level 13 since Config_POE's OEI1 took that level in the workbench
		String rx71mRiic = Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")) + Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.c"));
		assertTrue(rx71mRiic.contains("#define _Config_RIIC0_SCL_LOW_LEVEL_PERIOD     (0xF6U)") && rx71mRiic.contains("RIIC0.ICFER.BYTE |= _80_IIC_FASTPLUS_MODE_ENABLE;") && rx71mRiic.contains("ICU.GENBL1.BIT.EN14 = 1U;") && rx71mPinC.contains("MPC.P12PFS.BYTE = 0x0FU;") && Pattern.compile("#define ICU_GROUPBL1_PRIORITY +\\(13U\\)").matcher(rx71mInterrupts).find(), rx71mRiic);
		// 030_smc RX71MPOE (Config_POE: POE0# input detection and OEI1 at Level 13): the binding ...poe.ip1.65n puts POE0# on 085's PA7 (MPC 0x07) and OEI1 in group BL1, whose priority the RIIC0 sources share (13 above)
		assertTrue(rx71mPinC.contains("    /* Set POE0# pin (PA7) */\n    PORTA.PDR.BYTE &= 0x7FU;\n    MPC.PA7PFS.BYTE = 0x07U;"), rx71mPinC);
		// 012_smc normal mode timer on the RX71M (RX71MMTU, binding ...normalmode.mtu.rx64m): MTU0, PCLK/64 of PCLKB 60 MHz, 800 us -> TGRA 750 - 1 = 0x02ED, MTIOC0A toggle (initial 1)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU0/Config_MTU0.h")).contains("#define _Config_MTU0_TGRA_VALUE    (0x02EDU)") && Files.readString(dir.resolve("src/smc_gen/Config_MTU0/Config_MTU0.c")).contains("MTU0.TCR.BYTE = _20_MTU_CKCL_A | _00_MTU_CKEG_RISE | _03_MTU_PCLK_64;"));
		// 016_smc SCI smart card interface mode on the RX71M (Config_SCI1, transmission/reception, 16129 bps of PCLKB 60 MHz): BitrateValueCalculator picks BRR 4 with the 372-clock base; ERI1 is group BL0 bit 3 (RX71MSCI's ERIGrpNo), RXI1 at Level 12
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI1/Config_SCI1.h")).contains("#define _Config_SCI1_BRR_VALUE    (0x04U)"));
		String rx71mSci1 = Files.readString(dir.resolve("src/smc_gen/Config_SCI1/Config_SCI1.c"));
		assertTrue(rx71mSci1.contains("    ICU.GENBL0.BIT.EN3 = 1U;") && rx71mSci1.contains("    IPR(SCI1, RXI1) = _0C_SCI_PRIORITY_LEVEL12;"), rx71mSci1);
		// 020_smc LVD on the RX71M (variable `dir`, the test's folder): Config_LVD1 with the digital filter at LOCO/4; RX71MLVD's waits from ICLK 240 MHz: stabilization ceil((10 x 240 + 1) / 5) = 481 = 0x01E1, filter start ceil((240 x (2 x 4 + 3) / 0.24 + 1) / 5) = 2201 = 0x0899; Vdet1 2.92 V = LVD1LVL 0xA
		String rx71mLvd = Files.readString(dir.resolve("src/smc_gen/Config_LVD1/Config_LVD1.h")) + Files.readString(dir.resolve("src/smc_gen/Config_LVD1/Config_LVD1.c"));
		assertTrue(rx71mLvd.contains("#define _01E1_LVD1_STABLE_WAIT_TIME    (0x01E1U)") && rx71mLvd.contains("#define _0899_LVD1_LOCO_WAIT_TIME    (0x0899U)") && rx71mLvd.contains("SYSTEM.LVDLVLR.BIT.LVD1LVL = 0xAU;") && rx71mLvd.contains("IPR(LVD1, LVD1) = _06_LVD_PRIORITY_LEVEL6;"), rx71mLvd);
		// 004_smc: Config_MTU3 (PWM mode 1 on MTU3, PCLKA 120 MHz /16, period 200 us): PeriodValueCalculator gives 1500 counts -> TGRA 0x05DB; the PWM outputs of MTU3 are enabled in TOER
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.h")).contains("#define _Config_MTU3_TGRA_VALUE    (0x05DBU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.c")).contains("MTU.TOER.BYTE |= 0xC0U | _C2_MTU_OE3A_ENABLE | _D0_MTU_OE3C_ENABLE;"));
		// 017_smc RTC on the RX71M (Config_RTC, RX71MRTC; variable `dir`, the test's folder): RTCCountWeekValueCalculator gives Tuesday (02) for the initial date 2026-12-15; automatic adjustment every 10 s subtracting 3; RTCSUBOSCWTCalculator's sub-clock wait from ICLK 240 MHz, ceil((500 x 240000 + 1) / 5) = 0x016E3601; the sub-clock on in the Clock section
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.c")).contains("RTC.RWKCNT.BYTE = 0x02U;") && Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.c")).contains("RTC.RADJ.BYTE = _80_RTC_PMADJ_SUBTRACT | 0x03U;") && Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.h")).contains("#define _016E3601_RTC_SUBCLOCK_OSC_WAIT       (0x016E3601UL)"));
		// its time capture input 1 (falling edge, noise filter at count source/32, set in the workbench): binding ...rtc.ip2.rx71m gives RTCCR1 and RTCIC1 on 085's PB6
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RTC/Config_RTC.c")).contains("    RTC.RTCCR1.BYTE = _02_RTC_TCCT_FALLING | _30_RTC_TCNF_COUNTSOURCE32;\n    RTC.RTCCR1.BIT.TCEN = 1U;") && rx71mPinC.contains("    /* Set RTCIC1 pin (PB6) */\n    PORTB.PDR.BYTE &= 0xBFU;\n    MPC.PB6PFS.BYTE = 0x19U;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_cgc.c")).contains("SYSTEM.SOSCCR.BIT.SOSTP = 0U;"));
		// 022_smc (RX71M context, RX71MELC over RX651ELC; EventLinkInfo/RX71M): Config_ELC links CMT1 CMI1 (event 0x1F) to ELSR10 with TMR0 count restart (ELOPD.TMR0MD = 1)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ELC/Config_ELC.c")).contains("ELC.ELSR10.BYTE = _1F_ELC_EVENT_SRC_CMT1_CMI1;\n    ELC.ELOPD.BIT.TMR0MD = 1U;"));
		// 036_smc Config_S12AD0 (RX71M: RX71MSSM over the ip1b settings; AN000/AN001 single scan, AN001 averaged 4 times, left-aligned): AN000 sampling 1.0 us at PCLKC 60 MHz (IntSampleValueCalculator1B, PCLKC bound for unit 0) -> ADSSTR0 0x3C; S12ADI0 (interrupt B source 64) on software configurable interrupt B vector 131 (SLIBXR131) at Level 6
		String ssm71 = Files.readString(dir.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(ssm71.contains("S12AD.ADSSTR0 = 0x3CU;") && ssm71.contains("| _0002_AD_AN001_ADD_USED") && ssm71.contains("ICU.SLIBXR131.BYTE = _Config_S12AD0_INTB_SOURCE_S12ADI;") && ssm71.contains("IPR(PERIB, INTB131) = _06_AD_PRIORITY_LEVEL6;"), ssm71);
		// 009_smc Config_MTU1 on the RX71M (RX71MMTU: phase counting mode 4, TGRB 2000 counts clearing the counter, TCIV1 on interrupt A vector 213, source 0x0A): TGRValueCalculator gives TGRB = 1999, updateIntVectNo the vector
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU1/Config_MTU1.h")).contains("#define _Config_MTU1_TGRB_VALUE    (0x07CFU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU1/Config_MTU1.c")).contains("ICU.SLIAR213.BYTE = 0x0AU;"));
		// 038_smc (Config_MTU5 on RX71M: counter U PCLK/4 of PCLKA 120 MHz, 100 us; TGIW5 as interrupt A source 28 on vector 215): PeriodValueCalculator and RX71MMTU's vector tag
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU5/Config_MTU5.h")).contains("_Config_MTU5_TGRU_VALUE    (0x0BB8U)") && Files.readString(dir.resolve("src/smc_gen/Config_MTU5/Config_MTU5.c")).contains("    ICU.SLIAR215.BYTE = 0x1CU;"));
		// SPI operation mode (007, RSPI0 master on RX71M): BitrateValueCalculator/RegSPBRTagValueCalculator turn 1000 kbps at PCLKA 120 MHz into SPBR 0x3B; SPEI0/SPII0 go through group AL0 (bits 17/16)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.h")).contains("#define _Config_RSPI0_DIVISOR    (0x3BU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.c")).contains("ICU.GENAL0.BIT.EN17 = 1U;"));
		// 006_smc (Config_LPC: RAM not supplied with the LVD stopped, I/O state retained after release; NMI rising edge and RTC alarm as deep software standby release sources): the ip1bind.rx71m tags DEEPCUT/IOKEEP and the DPSIER2 enables
		String rx71mLpc = Files.readString(dir.resolve("src/smc_gen/Config_LPC/Config_LPC.c"));
		assertTrue(rx71mLpc.contains("SYSTEM.DPSBYCR.BYTE = _03_LPC_RAM_NOT_SUPPLIED_LVD_STOP | _40_LPC_IOKEEP_RETAIN;") && rx71mLpc.contains("_08_LPC_DRTCAIE_ENABLE | _10_LPC_DNMIIE_ENABLE"), rx71mLpc);
		// 027_smc SPI clock sync on the RX71M (Config_SCI2, RX71MSCI over the sci.ip2b settings and the sci.rx651 binding; SciBRValueCalculator: master 1000 kbps of PCLKB 60 MHz -> BRR 60000000 / (4 * 1000000) - 1 = 0x0E; TEI2/ERI2 as group BL0 bits 4/5)
		String rx71mSci2 = Files.readString(dir.resolve("src/smc_gen/Config_SCI2/Config_SCI2.c"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI2/Config_SCI2.h")).contains("#define _0E_Config_SCI2_BRR_VALUE    (0x0EU)") && rx71mSci2.contains("    ICU.GENBL0.BIT.EN5 = 1U;") && rx71mSci2.contains("_00_SCI_SPI_MASTER | _80_SCI_CLOCK_DELAYED"), rx71mSci2);
		// 030_smc Config_POE (RX71M: RX71MPOE over the RX64M class): the pin select tags follow the pins of MTIOC0A (P34) and GTIOC0A/B (PD3/PD2), the ALR1 active levels from RX64MPOE's OLSG tags
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_POE/Config_POE.c")).contains("POE.G0SELR.BYTE = _04_POE_GPT0APIN_PD3 | _40_POE_GPT0BPIN_PD2;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_POE/Config_POE.c")).contains("POE.M0SELR1.BYTE = _00_POE_MTU0APIN_P34 | _00_POE_NOPIN_SET;"));
		// 008_smc SCI asynchronous mode on the RX71M (Config_SCI3 on SCI3, transmission only, 38400 bps of PCLKB 60 MHz): BitrateValueCalculator picks BRR 194 (0xC2) with double speed and 8 base clocks; TEI3 is group BL0 bit 6 (RX64MSCIAsync's TEIGroupVect)
		String rx71mSci3 = Files.readString(dir.resolve("src/smc_gen/Config_SCI3/Config_SCI3.c"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_SCI3/Config_SCI3.h")).contains("#define _Config_SCI3_BRR_VALUE    (0xC2U)") && rx71mSci3.contains("SCI3.SEMR.BYTE = _40_SCI_BAUDRATE_DOUBLE | _10_SCI_8_BASE_CLOCK") && rx71mSci3.contains("ICU.GENBL0.BIT.EN6 = 1U;"), rx71mSci3);
		// 021_smc I2C slave on the RX71M (variable `dir`, the test's folder): Config_RIIC2, 400 kbps of PCLKB 60 MHz -> CKS PCLK/2, ICBRL/ICBRH 0xFC; address 1 = 0x2A5 (10 bits) -> SARU1 0x04; TEI2/EEI2 in group BL1 bits 15/16 (085's vector 111)
		String rx71mRiic2 = Files.readString(dir.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.h")) + Files.readString(dir.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.c"));
		assertTrue(rx71mRiic2.contains("#define _Config_RIIC2_IIC_CKS                  (_10_IIC_PCLK_DIV_2)") && rx71mRiic2.contains("#define _Config_RIIC2_SCL_LOW_LEVEL_PERIOD     (0xFCU)") && rx71mRiic2.contains("#define _Config_RIIC2_SARU1                    (0x04U)") && rx71mRiic2.contains("ICU.GENBL1.BIT.EN15 = 0U;"), rx71mRiic2);
		// 019_smc Config_S12AD1 (RX71M: RX71MGSM over the ip1 settings, unit 1): AN101/AN103 in group A on TRGA3N, AN102 in group B on ELC, 10-bit; S12ADI1/GBADI1 (interrupt B sources 68/69) on vectors 133/134 (SLIBXR, VECT_ADINo/tagSLIBR_ADI from the interrupt tool's allocation)
		String gsm71 = Files.readString(dir.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.c"));
		assertTrue(gsm71.contains("S12AD1.ADSTRGR.WORD = _0400_AD_TRSA_TRGA3N | _0030_AD_TRSB_ELCTRG0N_ELCTRG1N;") && gsm71.contains("ICU.SLIBXR133.BYTE =0x44U;") && gsm71.contains("IPR(PERIB, INTB134) = _06_AD_PRIORITY_LEVEL6;"), gsm71);
	}

	@Test
	void generatesTheClockPinAndInterruptFilesOfTheRx72m() throws Exception {
		// RX72M example (086_rx72m data, R5F572MNDxFB, 144-pin LFQFP); no general code generator serves the RX72M
		Path folder = Files.createDirectories(dir.resolve("rx72m"));
		Path scfg = Files.copy(Path.of("src/test/resources/rx72m.scfg"), folder.resolve("rx72m.scfg"));
		startHeadless("-scfg", scfg.toString());
		Path rx72m = folder.resolve("src/smc_gen");
		// 093_clocks (device/RX72M): main clock 24 MHz into the PLL x10 (default: HOCO 16 MHz as system clock): PLL chosen,
		// STC = 10 * 2 - 1 = 19, PCLKB 240 MHz / 4 = 60 MHz
		String rx72mCgc = Files.readString(rx72m.resolve("general/r_smc_cgc.c"));
		assertTrue(rx72mCgc.contains("SYSTEM.PLLCR.WORD = (uint16_t) ((19U << 8U) | 0U);") && rx72mCgc.contains("SYSTEM.SCKCR.BIT.PCKB = 2U;")
				&& rx72mCgc.contains("SYSTEM.SCKCR3.BIT.CKSEL = 4U;"), rx72mCgc);
		assertTrue(Files.readString(rx72m.resolve("general/r_smc_cgc.h")).contains("#define _CGC_PCLKB_MHZ               (60)"));
		// 118_pins (RX path, 086's 144-pin data and MPC table): TXD1 on pin 30 = P26, PSEL 0x0A, PMR bit 6 set
		String rx72mPin = Files.readString(rx72m.resolve("r_pincfg/Pin.c"));
		assertTrue(rx72mPin.contains("/* Set TXD1 pin (P26) */") && rx72mPin.contains("MPC.P26PFS.BYTE = 0x0AU;") && rx72mPin.contains("PORT2.PMR.BYTE |= 0x40U;"), rx72mPin);
		// the phase counting Config_MTU1 (ExtAB) takes MTCLKB on PA6, the pin left free by MTU0, RSPI0 and the motor; Config_RIIC2 SCL2 on P16 (Config_TMR2 without TMO2)
		assertTrue(rx72mPin.contains("MPC.PA6PFS.BYTE = 0x02U;") && rx72mPin.contains("/* Set SCL2 pin (P16) */"), rx72mPin);
		// 111_interrupt with 086's vector table: CMT0_CMI0 (vector 28) at level 10; CMT2_CMI2 (interrupt B source 1) on selectable vector 128 at level 7
		String rx72mInt = Files.readString(rx72m.resolve("general/r_smc_interrupt.h"));
		assertTrue(rx72mInt.contains("#define CMT0_CMI0_PRIORITY                     (10U)") && rx72mInt.contains("#define CMT2_CMI2_PRIORITY                     (7U)")
				&& !rx72mInt.contains("PERIB_INTB128_PRIORITY"), rx72mInt);
		// 147_dsmif: Config_DSMIF0 (master mode, PCLKB 60 MHz / 8 = 7.5 MHz DSMCLK, sinc3 longest filter): FilterSTTagValueCalculator waits ((3 + 256 * 9) / 7.5 + 5 us * 240 MHz + 1) / 5 = 15005 = 0x3A9D loops; OCDI/SCDI in group BL2 at level 12
		String dsmif = Files.readString(folder.resolve("src/smc_gen/Config_DSMIF0/Config_DSMIF0.h"));
		assertTrue(dsmif.contains("#define _Config_DSMIF0_FILTER_WAIT    (0x3A9DU)") && dsmif.contains("#define _Config_DSMIF0_DSOCHTR_VALUE    (0x0000EA60UL)") && Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define ICU_GROUPBL2_PRIORITY                  (12U)"), dsmif);
		// variable: folder (= dir.resolve("rx72m")) of generatesTheClockPinAndInterruptFilesOfTheRx72m. 151_motor Config_MOTOR (BLDC on MTU3/MTU4, PCLKA 120 MHz): carrier 50 us -> 6000 counts, TCDR = 6000/2 = 0x0BB8; dead time 2 us -> TDDR 0x00F0; TGRA3 = TCDR + TDDR = 0x0CA8; crest interrupt TGIA3 on interrupt A vector 208 (source 0x10)
		String motorH = Files.readString(folder.resolve("src/smc_gen/Config_MOTOR/Config_MOTOR.h"));
		assertTrue(motorH.contains("#define _Config_MOTOR_TCDR_VALUE             (0x0BB8U)") && motorH.contains("#define _Config_MOTOR_TDDR_VALUE             (0x00F0U)") && motorH.contains("#define _Config_MOTOR_TGRA3_VALUE            (0x0CA8U)"), motorH);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MOTOR/Config_MOTOR.c")).contains("ICU.SLIAR208.BYTE = 0x10U;"));
		// 009_smc Config_MTU1 (RX72M, phase counting mode 4, TGRA 2000 counts clearing the counter, TGIA1 on interrupt A vector 209, source 0x08): TGRValueCalculator gives TGRA = 1999
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU1/Config_MTU1.h")).contains("#define _Config_MTU1_TGRA_VALUE    (0x07CFU)"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU1/Config_MTU1.c")).contains("ICU.SLIAR209.BYTE = 0x08U;"));
		String sci5 = Files.readString(rx72m.resolve("Config_SCI5/Config_SCI5.c"));
		assertTrue(Files.readString(rx72m.resolve("Config_SCI5/Config_SCI5.h")).contains("#define _Config_SCI5_BRR_VALUE    (0x40U)") && sci5.contains("SCI5.SEMR.BYTE = _40_SCI_BAUDRATE_DOUBLE | _10_SCI_8_BASE_CLOCK | _00_SCI_DEPEND_BGDM_ABCS") && sci5.contains("| _04_SCI_DATA_INVERTED |") && sci5.contains("SCI5.CDR.WORD = 0xA5U;") && sci5.contains("ICU.GENBL0.BIT.EN11 = 1U;"), sci5);
		// 030_smc Config_POE (RX72M: RX72MPOE over the ip5 settings): the POE pin select tags follow the motor's MTU3/MTU4 pins (pinTag.xml: MTIOC3B P22, MTIOC3D P23), high impedance of MTIOC3B/D, 4A/C, 4B/D and on oscillation stop
		String poe = Files.readString(folder.resolve("src/smc_gen/Config_POE/Config_POE.c"));
		assertTrue(poe.contains("POE.M3SELR.BYTE = _01_POE_M3BSEL_P22 | _01_POE_M3DSEL_P23;") && poe.contains("POE.POECR2.BYTE = 0x00U | _04_POE_MTU3BDZE_ENABLE | _02_POE_MTU4ACZE_ENABLE | _01_POE_MTU4BDZE_ENABLE;") && poe.contains("POE.ICSR3.WORD = _0200_POE_OSTSTE_ENABLE;"), poe);
		// 014_smc Config_DTC (RX72M: RX72MDTC over the ip2 settings): activated by CMT1(CMI1), DTCTagSourceVecNumCalculator/DTCTagActAddress give vector 29 and its entry 0x00800400 + 4 x 29 in RAM2; block transfer of 32-bit data, block size 4 (CRA 0x0404), 2 blocks, write-back disabled
		String rx72mDtc = Files.readString(folder.resolve("src/smc_gen/Config_DTC/Config_DTC.c")) + Files.readString(folder.resolve("src/smc_gen/Config_DTC/Config_DTC.h"));
		assertTrue(rx72mDtc.contains("#define _DTC_VECTOR29_ADDRESS                   (0x00800474UL)") && rx72mDtc.contains("in RAM2") && rx72mDtc.contains("(0x0404UL << 16U) | 0x0002UL") && rx72mDtc.contains("_01_DTC_WRITEBACK_DISABLE"), rx72mDtc);
		// 035_smc Config_DA (RX72M: RX72MDA over the ip1b settings): both channels, conversion together (DAE), left-aligned, DA1 amplifier; wait ceil((240 MHz ICLK * 3 + 1) / 5) = 145 = 0x0091; DA0 on P03 (pin 4), DA1 on P05 (pin 2)
		String rx72mDa = Files.readString(folder.resolve("src/smc_gen/Config_DA/Config_DA.c"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_DA/Config_DA.h")).contains("#define _0091_DA_AMP_WAIT_COUNT    (0x0091U)") && rx72mDa.contains("DA.DACR.BYTE = _1F_DA_DACR_DEFAULT | _20_DA_DAE_ENABLE;") && rx72mDa.contains("DA.DAAMPCR.BYTE = _00_DA_DAAMP0_DISABLE | _80_DA_DAAMP1_ENABLE;") && rx72mPin.contains("/* Set DA0 pin (P03) */"), rx72mDa);
		// 029_smc Config_S12AD1 (RX72M: RX72MLPCCSM over the ip7 settings, S12AD1 continuous scan of AN118 (P00, pin 8) and AN120 (P02, pin 6), AN118 averaged 4 times): AN116-AN120 sampling 0.5 us at PCLKC 60 MHz = 30 states (ADSSTRL 0x1E), settling wait ceil((30 us * 240 MHz + 1) / 5) = 0x05A1 loops; S12ADI1 (interrupt B source 68) on a software configurable interrupt B vector (SLIBXR)
		String csm = Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.c"));
		assertTrue(csm.contains("S12AD1.ADANSA1.WORD = 0x0000U\n        | _0004_AD_AN118_USED\n        | _0010_AD_AN120_USED") && csm.contains("S12AD1.ADSSTRL = 0x1EU;") && csm.contains("w_count < 0x05A1U;") && csm.contains("ICU.SLIBXR1") && Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.h")).contains("_INTB_SOURCE_ADI    (68U)"), csm);
		// its compare windows A (AN118, reference values 1000/2000) and B (AN120, 0x100/3000): RefDataValueIP3Calculator turns the reference values into ADCMPDR0/1 and ADWINLLB/ULB
		assertTrue(csm.contains("S12AD1.ADCMPDR0 = 0x03E8U;\n    S12AD1.ADCMPDR1 = 0x07D0U;") && csm.contains("S12AD1.ADWINLLB = 0x0100U;\n    S12AD1.ADWINULB = 0x0BB8U;"), csm);
		// 010_smc Config_TMR2 (RX72M: RX72MTMR over the ip1b settings, 8-bit, PCLK/64 of PCLKB 60 MHz, compare match A 200 us): CompMatchValueCalculator gives 0xBB; CMIA2 (interrupt B source 9) on a software configurable interrupt B vector (SLIBXR, 128-143) from TMRTagCMIAVectNoCalculator, TMO2 output off (P16 = pin 39 is Config_RIIC2's SCL2)
		String tmr2 = Files.readString(folder.resolve("src/smc_gen/Config_TMR2/Config_TMR2.c"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TMR2/Config_TMR2.h")).contains("#define _Config_TMR2_COMP_MATCH_VALUE_A    (0xBBU)") && tmr2.matches("(?s).*ICU\\.SLIBXR(1[23][0-9])\\.BYTE = _Config_TMR2_INTB_SOURCE_CMIA;\\s+IPR\\(PERIB, INTB\\1\\) = TMR2_CMIA2_PRIORITY;.*"), tmr2);
		// 021_smc I2C slave on RIIC0 of the RX72M (RX72MRIIC, RX72MBitrateValueCalculator): 1000 kbps from PCLKB 60 MHz -> CKS PCLK/1, 46 counts -> ICBRL/ICBRH 22 | 0xE0 = 0xF6, fast-mode plus (FMPE) above 400 kbps
		String riicH = Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h"));
		assertTrue(riicH.contains("#define _Config_RIIC0_SCL_LOW_LEVEL_PERIOD     (0xF6U)"), riicH);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.c")).contains("RIIC0.ICFER.BYTE = _80_IIC_FASTPLUS_MODE_ENABLE |"));
		// 025_smc Config_SCI6 (RX72M: RX72MSCISync over the ip1b.rx72m settings; transmission/reception, 500 kbps of PCLKB 60 MHz, data inverted, clock delayed): BitrateValueCalculator gives BRR 29 = 0x1D; TEI6/ERI6 are group BL0 bits 12/13 (GRPBL0 priority level 6, shared with Config_SCI5); SCK6/RXD6/TXD6 on P34/P33/P32 (pins 24/25/26)
		String rx72mSci6 = Files.readString(rx72m.resolve("Config_SCI6/Config_SCI6.c"));
		assertTrue(Files.readString(rx72m.resolve("Config_SCI6/Config_SCI6.h")).contains("#define _Config_SCI6_BRR_VALUE    (0x1DU)") && rx72mSci6.contains("SCI6.SCMR.BYTE = _62_SCI_SCMR_DEFAULT | _00_SCI_DATA_LSB_FIRST | _04_SCI_DATA_INVERTED |") && rx72mSci6.contains("_80_SCI_CLOCK_DELAYED") && rx72mSci6.contains("ICU.GENBL0.BIT.EN13 = 1U;") && rx72mPin.contains("/* Set SCK6 pin (P34) */"), rx72mSci6);
		// 005_smc Config_PPG0 (RX72M: RX72MPPG over the ip1b settings): PO1 (group 0, MTU2 trigger, starts high) on P21 = pin 35, PO7 (group 1, inverted, non-overlapping, next data high) on P27 = pin 29; PMR G0INV set (direct), G1NOV set; PCR G0CMS = 2
		String ppg = Files.readString(folder.resolve("src/smc_gen/Config_PPG0/Config_PPG0.c"));
		assertTrue(ppg.contains("PPG0.PMR.BYTE = 0x00U | (1U << (4U + (0 % 4U))) | (0U << (4U + (1 % 4U))) | 0x00U | (0U << (0 % 4U)) | (1U << (1 % 4U));") && ppg.contains("PPG0.PCR.BYTE = 0x00U | (2U << (2U * (0 % 4U)))") && rx72mPin.contains("MPC.P27PFS.BYTE = 0x07U;"), ppg);
		// 032_smc GPT on the RX72M (variables `rx72m` = folder.resolve("src/smc_gen"), `rx72mPin` of generatesTheClockPinAndInterruptFilesOfTheRx72m): Config_GPT0 saw-wave PWM at PCLKA/4 = 30 MHz (PCLKC item renamed PCLKA by RX72MGPT), cycle 50 us -> GTPR 1499 (0x000005DB), GTCCRA 600, GTIOC0A noise filter PCLK/16 (NFCSA 2), GTCIA0 = interrupt A source 47 (0x2F, RX72MGPT's start vector); GTIOC0A on pin 108 = PD3
		String rx72mGpt = Files.readString(rx72m.resolve("Config_GPT0/Config_GPT0.h")) + Files.readString(rx72m.resolve("Config_GPT0/Config_GPT0.c"));
		assertTrue(rx72mGpt.contains("#define _Config_GPT0_GTPR_VALUE        (0x000005DBU)") && rx72mGpt.contains("GPT0.GTCR.LONG = _00000000_GPTn_MODE_SAW_WAVE_PWM | _01000000_GPTn_CLOCK_PCLKA_4;") && rx72mGpt.contains("GPT0.GTIOR.BIT.NFCSA = 2U;") && rx72mGpt.contains(".BYTE = 0x2FU;") && rx72mPin.contains("MPC.PD3PFS.BYTE = 0x14U;"), rx72mGpt);
		// a cycle of 100 s (3e9 counts, within the RX72M's 32-bit range): CalculateTmPrdRegIP2 writes 2999999999 (the count narrowed to int gave 0xFFFFFFFF)
		Path longCycle = Files.createDirectories(dir.resolve("rx72m-gpt-long")).resolve("rx72m.scfg");
		Files.writeString(longCycle, Files.readString(scfg).replace("<item id=\"TmrPrd\" input=\"50\" vlaue=\"1499\"/>", "<item id=\"TmrPrd\" input=\"100000000\" vlaue=\"1499\"/>"));
		startHeadless("-scfg", longCycle.toString());
		String longGpt = Files.readString(longCycle.resolveSibling("src/smc_gen/Config_GPT0/Config_GPT0.h"));
		assertTrue(longGpt.contains("#define _Config_GPT0_GTPR_VALUE        (0xB2D05DFFU)"), longGpt);
		String bsc = Files.readString(rx72m.resolve("Config_BSC/Config_BSC.c"));
		assertTrue(bsc.contains("IPR(BSC, BUSERR) = _09_BSC_PRIORITY_LEVEL9;") && bsc.contains("BSC.CS1WCR1.LONG = _00000000_BSC_CSPWWAIT_0 | _00000000_BSC_CSPRWAIT_0 | _00020000_BSC_CSWWAIT_2 | _03000000_BSC_CSRWAIT_3;"));
		// 012_smc Config_MTU0 (RX72M normal mode, PCLKA 120 MHz / 32, TGRB 500 us clearing the counter, MTIOC0B toggle on P15, TGIB0 on interrupt A vector 212, source 0x02): PeriodValueCalculator gives TGRB = 1875 - 1
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU0/Config_MTU0.h")).contains("#define _Config_MTU0_TGRB_VALUE    (0x0752U)") && Files.readString(folder.resolve("src/smc_gen/Config_MTU0/Config_MTU0.c")).contains("ICU.SLIAR212.BYTE = 0x02U;"));
		// 027_smc simple SPI on SCI2 (RX72MSCI: master transmit/receive, 500 kbps of PCLKB 60 MHz, MSB-first, clock inverted): BRR 60 MHz / (4 x 500 kHz) - 1 = 29
		assertTrue(Files.readString(rx72m.resolve("Config_SCI2/Config_SCI2.h")).contains("#define _1D_Config_SCI2_BRR_VALUE    (0x1DU)"));
		// 007_smc Config_RSPI0 (RX72M, RSPI0 master, 2000 kbps at PCLKA 120 MHz, long-word access with byte swapping): BitrateValueCalculator/RegSPBRTagValueCalculator give SPBR = 120 MHz / (2 * 2 MHz) - 1 = 29; BYSW tag of RX66TSPIMode
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.h")).contains("#define _Config_RSPI0_DIVISOR    (0x1DU)") && Files.readString(folder.resolve("src/smc_gen/Config_RSPI0/Config_RSPI0.c")).contains("RSPI0.SPDCR2.BYTE = _01_RSPI_BYTESWAP_ENABLED;"));
		// 018_smc Config_ICU (RX72M: RX72MICU over the RX71M classes, RX66T templates; IRQ4 rising edge PCLK/8 filter Level 6 on pin 9 = PF5, IRQ10 falling edge PCLK/32 filter Level 11 on pin 49 = P55, NMI rising edge on pin 23, software interrupt Level 3): RX64MIRQ turns channel 10 into its IRQFLTE1 bit, RX71MIRQ's priority tag gives level 11
		String icuC = Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.c"));
		assertTrue(icuC.contains("ICU.IRQFLTE1.BYTE |= (uint8_t)(0x00U | _04_ICU_IRQ10_FILTER_ENABLE);") && icuC.contains("ICU.IRQFLTC1.BIT.FCLKSEL10 = _02_ICU_IRQ_FILTER_PCLK_DIV32;") && icuC.contains("IPR(ICU, IRQ10) = _0B_ICU_PRIORITY_LEVEL11;"), icuC);
		// 031_smc Ports on the RX72M (variable `folder`): Config_PORT on PORT9 (P90 out 1 high-drive output, P91 in with pull-up, P92 N-ch open drain with high-drive for interface; pins 115-113): RX72MPort's 144-pin table and PortItem2's DSCR/DSCR2 bit values from the drive capacity
		String rx72mPort = Files.readString(folder.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(rx72mPort.contains("PORT9.DSCR.BYTE = 0x00U | _01_Pm0_HIDRV_ON | _00_Pm2_HIDRV_OFF;") && rx72mPort.contains("PORT9.DSCR2.BYTE = 0x00U | _00_Pm0_HISPEED_OFF | _04_Pm2_HISPEED_ON;"), rx72mPort);
		assertTrue(Files.readString(rx72m.resolve("Config_LPC/Config_LPC.h")).contains("#define LPC_WAIT_TIME_3US   (0x25U)"));
		// 004_smc Config_MTU2 (PWM mode 1, PCLKA 120 MHz / 64, 500 us period -> TGRA 937 = 0x03A9; TGIA2 on interrupt A vector 213, source 0x0C)
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU2/Config_MTU2.h")).contains("_Config_MTU2_TGRA_VALUE    (0x03A9U)"));
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU2/Config_MTU2.c")).contains("ICU.SLIAR213.BYTE = 0x0CU;"));
		// 028_smc CAC on the RX72M: main clock 24 MHz / 4 counted over LOCO 240 kHz / 32 = 800 counts, +-5 % -> CAULVR 840 (0x0348), CALLVR 760 (0x02F8); FERRI/MENDI as group BL0 sources at Level 6
		String rx72mCac = Files.readString(rx72m.resolve("Config_CAC/Config_CAC.h")) + Files.readString(rx72m.resolve("Config_CAC/Config_CAC.c"));
		assertTrue(rx72mCac.contains("_Config_CAC_UPPER_LIMIT    (0x0348U)") && rx72mCac.contains("_Config_CAC_LOWER_LIMIT    (0x02F8U)") && rx72mCac.contains("IPR(ICU, GROUPBL0) = _06_CAC_PRIORITY_LEVEL6;"), rx72mCac);
		// 013_smc I2C master on RIIC2 of the RX72M (RX72MI2C, RX72MBitrateValueCalculatorI2C): 400 kbps from PCLKB 60 MHz -> CKS PCLK/2, ICBRL/ICBRH 28 | 0xE0 = 0xFC; TEI2/EEI2 group BL1 bits 15/16
		String riic2 = Files.readString(folder.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.h")) + Files.readString(folder.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.c"));
		assertTrue(riic2.contains("#define _Config_RIIC2_SCL_LOW_LEVEL_PERIOD     (0xFCU)") && riic2.contains("_Config_RIIC2_IIC_CKS       (_10_IIC_PCLK_DIV_2)") && riic2.contains("ICU.GENBL1.BIT.EN16 = 1U;"), riic2);
		// 016_smc smart card on the RX72M (Config_SCI4, RX72MSCI over RX66TSCI, transmission/reception, 16129 bps of PCLKB 60 MHz): BitrateValueCalculator picks BRR 4 with the 372-clock base (SCMR.BCP2 = 1 from regSS2_bit); ERI4 is group BL0 bit 9 (RX72MSCI's ERIGrpNo)
		String rx72mSci4 = Files.readString(rx72m.resolve("Config_SCI4/Config_SCI4.c"));
		assertTrue(Files.readString(rx72m.resolve("Config_SCI4/Config_SCI4.h")).contains("#define _Config_SCI4_BRR_VALUE    (0x04U)") && rx72mSci4.contains("    SCI4.SCMR.BIT.BCP2 = 1U;") && rx72mSci4.contains("    ICU.GENBL0.BIT.EN9 = 1U;"), rx72mSci4);
	}

	/** Components of the RX72M, RX71M and RX23E-B whose peripheral the family's example holds for another component, in examples of their own. */
	@Test
	void generatesTheRx72mAndRx23ebComponentsOfTheirOwnExamples() throws Exception {
		Path folder = Files.createDirectories(dir.resolve("rx72m-cmppwm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-cmppwm.scfg"), folder.resolve("rx72m-cmppwm.scfg")).toString());
		// 026_smc Config_MTU3 (rx72m-cmppwm.scfg; RX72MCmppwm, complementary PWM mode 1 on MTU3/MTU4, PCLKA 120 MHz /8 via TCR2, carrier 100 us, dead time 2 us): PeriodValueCalculator gives 1500 counts, TagValueCalculator TCDR = 1500/2 = 0x02EE; TGIA3 as interrupt A source 0x10 on vector 208
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU3/Config_MTU3.h")).contains("#define _Config_MTU3_TCDR_VALUE     (0x02EEU)"));
		String cmppwm = Files.readString(folder.resolve("src/smc_gen/Config_MTU3/Config_MTU3.c"));
		assertTrue(cmppwm.contains("ICU.SLIAR208.BYTE = 0x10U;") && cmppwm.contains("MTU3.TCR2.BYTE = _02_MTU_PCLK_8;"), cmppwm);

		folder = Files.createDirectories(dir.resolve("rx72m-gsm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-gsm.scfg"), folder.resolve("rx72m-gsm.scfg")).toString());
		// 019_smc Config_S12AD1 (rx72m-gsm.scfg; RX72MLPCGSM over the ip7 settings): AN118 in group A on TRGA0N, AN120 in group B on ELC, AN116-AN120 sampling 1.0 us at PCLKC 30 MHz = 30 states; S12ADI1 on a software configurable interrupt B vector at level 9
		String gsm72 = Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.c"));
		assertTrue(gsm72.contains("| _0004_AD_AN118_GROUPA_USED") && gsm72.contains("| _0010_AD_AN120_GROUPB_USED") && gsm72.contains("S12AD1.ADSSTRL = 0x1EU;") && gsm72.contains("S12AD1.ADSTRGR.WORD = _0100_AD_TRSA_TRGA0N | _000D_AD_TRSB_ELC;"), gsm72);
		// 019_smc Config_S12AD1 on 086's AN100-AN103 (rx72m-gsm.scfg: AN100/AN101 in group A, AN102/AN103 in group B): RX72MLPCGSM sets ADANSA0 bits 0/1 and ADANSB0 bits 2/3; the pin allocator puts them on PA0/PA1/PA3/PA4 (pins 93/92/90/88) and Pin.c makes each an analog input (PDR and PMR bit cleared, PFS ASEL 0x80)
		assertTrue(gsm72.contains("S12AD1.ADANSA0.WORD = 0x0000U\n        | _0001_AD_ANx00_GROUPA_USED\n        | _0002_AD_ANx01_GROUPA_USED") && gsm72.contains("S12AD1.ADANSB0.WORD = 0x0000U\n        | _0004_AD_ANx02_GROUPB_USED\n        | _0008_AD_ANx03_GROUPB_USED"), gsm72);
		String gsm72Pins = Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(gsm72Pins.contains("/* Set AN100 pin (PA0) */\n    PORTA.PDR.BYTE &= 0xFEU;\n    PORTA.PMR.BYTE &= 0xFEU;\n    MPC.PA0PFS.BYTE = 0x80U;") && gsm72Pins.contains("/* Set AN103 pin (PA4) */\n    PORTA.PDR.BYTE &= 0xEFU;\n    PORTA.PMR.BYTE &= 0xEFU;\n    MPC.PA4PFS.BYTE = 0x80U;"), gsm72Pins);

		folder = Files.createDirectories(dir.resolve("rx72m-ssm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-ssm.scfg"), folder.resolve("rx72m-ssm.scfg")).toString());
		// 036_smc Config_S12AD0 in rx72m-ssm.scfg (RX72M: RX72MLPCSSM over the ip6 settings, S12AD0 single scan of AN000 (P40, pin 141) and AN002 (P42, pin 138), AN002 averaged 4 times, left-aligned): AN000 sampling 1.0 us at PCLKC 60 MHz (IntSampleValueCalculator1B) -> ADSSTR0 0x3C; settling wait ceil((30 us * 240 MHz + 1) / 5) = 0x05A1 loops; S12ADI0 (interrupt B source 64) on software configurable interrupt B vector 129 (SLIBXR129) at Level 6
		String ssm72m = Files.readString(folder.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(ssm72m.contains("S12AD.ADSSTR0 = 0x3CU;") && ssm72m.contains("| _0004_AD_ANx02_ADD_USED") && ssm72m.contains("w_count < 0x05A1U;") && ssm72m.contains("ICU.SLIBXR129.BYTE = _Config_S12AD0_INTB_SOURCE_ADI;") && ssm72m.contains("IPR(PERIB, INTB129) = _06_AD_PRIORITY_LEVEL6;"), ssm72m);
		// 036_smc Config_S12AD1 in rx72m-ssm.scfg (RX72MLPCSSM on S12AD1, binding peripheral S12AD[#n0]; AN101/AN103 from the S12AD1 channel table on PA1/PA4, AN103 added): S12ADI1 = interrupt B source 68 on vector 130 at Level 7; the CHANNEL_NO == "1" choice keeps S12ADI0's source 64 for Config_S12AD0
		String ssm72m1 = Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.c"));
		assertTrue(ssm72m1.contains("S12AD1.ADANSA0.WORD = 0x0000U\n        | _0002_AD_ANx01_USED\n        | _0008_AD_ANx03_USED") && ssm72m1.contains("ICU.SLIBXR130.BYTE = _Config_S12AD1_INTB_SOURCE_ADI;") && ssm72m1.contains("IPR(PERIB, INTB130) = _07_AD_PRIORITY_LEVEL7;"), ssm72m1);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.h")).contains("#define _Config_S12AD1_INTB_SOURCE_ADI    (68U)") && Files.readString(folder.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.h")).contains("#define _Config_S12AD0_INTB_SOURCE_ADI    (64U)") && Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set AN103 pin (PA4) */"));
		folder = Files.createDirectories(dir.resolve("rx71m-ssm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx71m-ssm.scfg"), folder.resolve("rx71m-ssm.scfg")).toString());
		// 036_smc Config_S12AD1 on the RX71M (rx71m-ssm.scfg; RX71MSSM on S12AD1, binding S12AD[#n0] / AN[#n0]0n / S12ADxx_S12ADI[#n0]): AN101/AN103 on PE3/PE5, AN103 added, sampling 0.4 us at PCLKD 60 MHz -> ADSSTR1 0x18; S12ADI1 = interrupt B source 68 on vector 133 at Level 7
		String ssm71u1 = Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.c"));
		assertTrue(ssm71u1.contains("S12AD1.ADANSA0.WORD = 0x0000U\n        | _0002_AD_AN101_USED\n        | _0008_AD_AN103_USED") && ssm71u1.contains("S12AD1.ADSSTR1 = 0x18U;") && ssm71u1.contains("ICU.SLIBXR133.BYTE = _Config_S12AD1_INTB_SOURCE_S12ADI;") && ssm71u1.contains("IPR(PERIB, INTB133) = _07_AD_PRIORITY_LEVEL7;"), ssm71u1);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_S12AD1/Config_S12AD1.h")).contains("#define _Config_S12AD1_INTB_SOURCE_S12ADI    (68U)") && Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set AN103 pin (PE5) */"));
		// 019_smc Config_S12AD0 on the RX71M (rx71m-ssm.scfg; RX71MGSM on S12AD0, binding S12AD[#n0] / AN[#n0]0n / S12ADxx_GBADI[#n0] -> 085's S12AD_GBADI0): AN000/AN001 in group A (ADANSA0 bits 0/1), AN002 in group B (ADANSB0 bit 2) on P42; GBADI0 = interrupt B source 0x41 on vector 128 at Level 5
		String gsm71u0 = Files.readString(folder.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(gsm71u0.contains("S12AD.ADANSA0.WORD = 0x0000U\n        | _0001_AD_AN000_GROUPA_USED\n        | _0002_AD_AN001_GROUPA_USED\n        ;") && gsm71u0.contains("S12AD.ADANSB0.WORD = 0x0000U\n        | _0004_AD_AN002_GROUPB_USED\n        ;") && gsm71u0.contains("ICU.SLIBXR128.BYTE =0x41U;") && gsm71u0.contains("IPR(PERIB, INTB128) = _05_AD_PRIORITY_LEVEL5;"), gsm71u0);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define S12AD_GBADI0_PRIORITY                  (5U)") && Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set AN002 pin (P42) */\n    PORT4.PDR.BYTE &= 0xFBU;\n    PORT4.PMR.BYTE &= 0xFBU;\n    MPC.P42PFS.BYTE = 0x80U;"));

		folder = Files.createDirectories(dir.resolve("rx23eb-csm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx23eb-csm.scfg"), folder.resolve("rx23eb-csm.scfg")).toString());
		// 029_smc Config_S12AD0 on the RX23E-B (rx23eb-csm.scfg: RX23EBCSM, AN000 and AN002 (pins 98/96) in continuous scan, AN002 averaged 4 times): AN002 sampling 1.0 us at PCLKD 32 MHz = 32 states (ADSSTR2 0x20), the others the class's 0.406 us default = 13 states (0x0D); S12ADI0 at level 6
		String csm = Files.readString(folder.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(csm.contains("| _0001_AD_AN000_USED\n        | _0004_AD_AN002_USED") && csm.contains("S12AD.ADSSTR2 = 0x20U;") && csm.contains("S12AD.ADSSTR0 = 0x0DU;") && csm.contains("IPR(S12AD, S12ADI0) = _06_AD_PRIORITY_LEVEL6;"), csm);

		folder = Files.createDirectories(dir.resolve("rx23eb-ssm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx23eb-ssm.scfg"), folder.resolve("rx23eb-ssm.scfg")).toString());
		// 036_smc Config_S12AD0 (RX23E-B: RX23EBSSM over the ip2b settings; AN000/AN001 on pins 98/97, left-aligned): AN000 sampling 1.0 us at PCLKD 16 MHz (PCLKD /2) -> ADSSTR0 0x10 (InSampleValueCalculatorRX23EA); S12ADI0 at Level 6
		String ssmEb = Files.readString(folder.resolve("src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(ssmEb.contains("S12AD.ADSSTR0 = 0x10U;") && ssmEb.contains("| _0002_AD_AN001_USED") && ssmEb.contains("IPR(S12AD, S12ADI0) = _06_AD_PRIORITY_LEVEL6;"), ssmEb);

		folder = Files.createDirectories(dir.resolve("rx72m-tpu"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-tpu.scfg"), folder.resolve("rx72m-tpu.scfg")).toString());
		// 012_smc Config_TPU3 (rx72m-tpu.scfg; RX72MTPU, setting ...normalmode.ip3, binding ...normalmode.tpu.rx72m): PCLKB 60 MHz / 64, TGRA 400 us clearing the counter (PeriodValueCalculator: 375 counts - 1 = 0x0176), TGI3A = interrupt B source 0x1C on software configurable interrupt B vector 134 at Level 6
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TPU3/Config_TPU3.h")).contains("#define _Config_TPU3_TGRA_VALUE    (0x0176U)"));
		String tpu = Files.readString(folder.resolve("src/smc_gen/Config_TPU3/Config_TPU3.c"));
		assertTrue(tpu.contains("ICU.SLIBXR134.BYTE = 0x1CU;") && tpu.contains("TPU3.TCR.BYTE = _20_TPU_CKCL_A | _00_TPU_CKEG_RISE | _03_TPU_PCLK_64;"), tpu);

		folder = Files.createDirectories(dir.resolve("rx72m-tpu-pwm"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-tpu-pwm.scfg"), folder.resolve("rx72m-tpu-pwm.scfg")).toString());
		// 004_smc Config_TPU3 (rx72m-tpu-pwm.scfg; RX72MTPU, PWM mode 1, PCLKB 60 MHz / 16, period 200 us clearing at TGRA, TGRB 300): PeriodValueCalculator gives 750 counts - 1 = 0x02ED, TGRValueCalculator TGRB 0x012C
		String tpuPwm = Files.readString(folder.resolve("src/smc_gen/Config_TPU3/Config_TPU3.h"));
		assertTrue(tpuPwm.contains("#define _Config_TPU3_TGRA_VALUE    (0x02EDU)") && tpuPwm.contains("#define _Config_TPU3_TGRB_VALUE    (0x012CU)"), tpuPwm);

		folder = Files.createDirectories(dir.resolve("rx71m-tpu"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx71m-tpu.scfg"), folder.resolve("rx71m-tpu.scfg")).toString());
		// 012_smc RX71MTPU (Config_TPU3 in rx71m-tpu.scfg: counter clear at TGRA, PCLKB 60 MHz / 16, TGRA 250 us): PeriodValueCalculator gives 938 counts - 1 = 0x03A9
		String tpuRx71m = Files.readString(folder.resolve("src/smc_gen/Config_TPU3/Config_TPU3.h"));
		assertTrue(tpuRx71m.contains("#define _Config_TPU3_TGRA_VALUE    (0x03A9U)"), tpuRx71m);

		for (String example : List.of("rx72m-pcm32", "rx72m-motor-stmslow", "rx72m-poeg", "rx71m-mtu0-pwm", "rx71m-mtu0", "rx72m-pwm2", "rx71m-scif-tx", "rx72m-motor-sensor", "rx71m-intb", "rx72m-rspi12", "rx72m-sci3", "rx71m-sci", "rx71m-cmtw", "rx72m-tpu-pcm", "rx71m-tpu-pcm", "rx71m-scif-sync", "rx71m-scif", "rx72m-motor-gpt", "rx71m-tpu-pwm", "rx71m-rtc-main", "rx72m-lpc-sub", "rx72m-bsc")) {
			folder = Files.createDirectories(dir.resolve(example));
			startHeadless("-scfg", Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg")).toString());
		}
		// 009_smc RX71MTPU on the RX72M (Config_TPU1 in rx72m-tpu-pcm.scfg: phase counting mode 4 on TCLKA/TCLKB, TGRB 3000 counts clearing the counter): TGRValueCalculator gives 3000 - 1 = 0x0BB7
		String pcmRx72m = Files.readString(dir.resolve("rx72m-tpu-pcm/src/smc_gen/Config_TPU1/Config_TPU1.h"));
		assertTrue(pcmRx72m.contains("#define _Config_TPU1_TGRB_VALUE    (0x0BB7U)"), pcmRx72m);
		// 009_smc RX71MTPU (Config_TPU1 in rx71m-tpu-pcm.scfg: phase counting mode 2, TGRA 1200 counts, TGI1A at Level 5): the class puts interrupt B source 0x14 (TGI1A) on the allocated vector 130 by SLIBXR
		String pcmRx71m = Files.readString(dir.resolve("rx71m-tpu-pcm/src/smc_gen/Config_TPU1/Config_TPU1.c"));
		assertTrue(pcmRx71m.contains("ICU.SLIBXR130.BYTE = 0x14U;"), pcmRx71m);
		// 025_smc RX71MSCIFSync (Config_SCIF8 in rx71m-scif-sync.scfg: transmission/reception, 2 Mbps, transmit FIFO trigger 8, receive trigger 4, TXIF8 Level 7): RX64MSCIFSync.refreshBitrateTag on PCLKA 120 MHz gives BRR 0x0E, refreshTriggerNum the FTCR trigger tags, refreshWaitTimeTag on ICLK 240 MHz the wait 0x18
		String scifSync = Files.readString(dir.resolve("rx71m-scif-sync/src/smc_gen/Config_SCIF8/Config_SCIF8.h")) + Files.readString(dir.resolve("rx71m-scif-sync/src/smc_gen/Config_SCIF8/Config_SCIF8.c"));
		assertTrue(scifSync.contains("#define _Config_SCIF8_BRR_VALUE    (0x0EU)") && scifSync.contains("SCIFA8.FTCR.WORD = _1000_SCIF_TFTC_VALID | _0010_SCIF_RFTC_VALID | _0008_SCIF_TX_FIFO_TRIGGER_NUM_8 | _0400_SCIF_RX_FIFO_TRIGGER_NUM_4;") && scifSync.contains("#define _Config_SCIF8_WAIT_TIME    (0x00000018UL)"), scifSync);
		// 008_smc RX71MSCIFAsync (Config_SCIF8 in rx71m-scif.scfg: transmission/reception, even parity, 115200 bps, transmit FIFO trigger 4, receive trigger 8): RX64MSCIFAsync's trigger tags give TFTC 4 / RFTC 8, the ip2 BitrateValueCalculator on PCLKA 120 MHz BRR 0x40 with 8 base clocks
		String scifAsync = Files.readString(dir.resolve("rx71m-scif/src/smc_gen/Config_SCIF8/Config_SCIF8.h"));
		assertTrue(scifAsync.contains("#define _Config_SCIF8_TX_TRIGGER    (_0004_SCIF_TX_FIFO_TRIGGER_NUM_4)") && scifAsync.contains("#define _Config_SCIF8_RX_TRIGGER    (_0800_SCIF_RX_FIFO_TRIGGER_NUM_8)") && scifAsync.contains("#define _Config_SCIF8_BRR_VALUE    (0x40U)"), scifAsync);
		// 151_motor RX72M_MOTOR_BLDC_GPT (Config_MOTOR in rx72m-motor-gpt.scfg: GPT0-GPT2, carrier 40 us, dead time 1 us, GTCIV of GPT0 at level 10): ip3.PeriodValueCalculator gives 4800 counts, ip3.TagValueCalculator halves it to GTPR 0x960 and writes the dead time 120 counts as GTDVU 0x78; RX600RX700_MOTORMotorIP3 puts GTCIV0 (source 0x36) on interrupt A vector 210
		String motorGpt = Files.readString(dir.resolve("rx72m-motor-gpt/src/smc_gen/Config_MOTOR/Config_MOTOR.h")) + Files.readString(dir.resolve("rx72m-motor-gpt/src/smc_gen/Config_MOTOR/Config_MOTOR.c"));
		assertTrue(motorGpt.contains("#define _Config_MOTOR_GTPR_VALUE             (0x00000960UL)") && motorGpt.contains("#define _Config_MOTOR_GTDVU_VALUE            (0x00000078UL)") && motorGpt.contains("ICU.SLIAR210.BYTE = 0x36U;"), motorGpt);
		// 004_smc RX71MTPU (Config_TPU3 in rx71m-tpu-pwm.scfg: PWM mode 1, PCLKB 60 MHz / 64, period 400 us): PeriodValueCalculator gives 375 counts - 1 = 0x0176
		String tpuPwmRx71m = Files.readString(dir.resolve("rx71m-tpu-pwm/src/smc_gen/Config_TPU3/Config_TPU3.h"));
		assertTrue(tpuPwmRx71m.contains("#define _Config_TPU3_TGRA_VALUE    (0x0176U)"), tpuPwmRx71m);

		folder = Files.createDirectories(dir.resolve("rx72m-scif"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-scif.scfg"), folder.resolve("rx72m-scif.scfg")).toString());
		// 008_smc Config_SCI11 (rx72m-scif.scfg; RX72MSCIFAsync over RX66TSCIFAsync, FIFO mode with transmit trigger 4 and receive trigger 8, 115200 bps): the FIFO tags give FCR = FM | TFRST | TTRG 4 | RFRST | DRES(RXI) and RTRG 8; RX66TBitrateValueCalculator on PCLKA 120 MHz (the class's CountingClockB dependence) gives BRR 0x40; TEI11 is group AL0 bit 12
		String scif = Files.readString(folder.resolve("src/smc_gen/Config_SCI11/Config_SCI11.c"));
		assertTrue(scif.contains("SCI11.FCR.WORD = _0001_SCI_FIFO_MODE | _0004_SCI_TX_FIFO_RESET_ENABLE | _0040_SCI_TX_TRIGGER_NUM_4 | _0002_SCI_RX_FIFO_RESET_ENABLE | _0000_SCI_RXI_SELECT;") && scif.contains("SCI11.FCR.BIT.RTRG = 8U;") && scif.contains("ICU.GENAL0.BIT.EN12 = 1U;") && Files.readString(folder.resolve("src/smc_gen/Config_SCI11/Config_SCI11.h")).contains("#define _Config_SCI11_BRR_VALUE    (0x40U)"), scif);

		for (String example : List.of("rx71m-sciiic", "rx72m-sciiic")) {
			folder = Files.createDirectories(dir.resolve(example));
			startHeadless("-scfg", Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg")).toString());
		}
		// 013_smc simple I2C master on SCI (RX71MSCI's Config_SCI1 in rx71m-sciiic.scfg, 400 kbps at PCLKB 60 MHz without duty correction): RX66TBitrateValueCalculator picks CKS PCLK/1, BRR = 4 (375 kbps)
		String sciIicRx71m = Files.readString(dir.resolve("rx71m-sciiic/src/smc_gen/Config_SCI1/Config_SCI1.h"));
		assertTrue(sciIicRx71m.contains("#define _Config_SCI1_BRR                (0x04U)"), sciIicRx71m);
		// 013_smc RX72MSCI's Config_SCI6 in rx72m-sciiic.scfg, 400 kbps at PCLKB 60 MHz with modulation duty correction: CKS PCLK/4, BRR = 0, MDDR = 0xDA (399.17 kbps)
		String sciIicRx72m = Files.readString(dir.resolve("rx72m-sciiic/src/smc_gen/Config_SCI6/Config_SCI6.h"));
		assertTrue(sciIicRx72m.contains("#define _Config_SCI6_MDDR               (0xDAU)"), sciIicRx72m);
		folder = Files.createDirectories(dir.resolve("rx72m-mtu678"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-mtu678.scfg"), folder.resolve("rx72m-mtu678.scfg")).toString());
		// 012_smc Config_MTU6 (rx72m-mtu678.scfg; RX72MMTU on MTU6, setting ...normalmode.ip3, binding ...normalmode.mtu.rx66t): PCLKA 120 MHz / 16, TGRA6 200 us clearing the counter (PeriodValueCalculator: 1500 counts - 1 = 0x05DB), TGIA6 = interrupt A source 0x1E on vector 208 at Level 9
		String mtu6 = Files.readString(folder.resolve("src/smc_gen/Config_MTU6/Config_MTU6.c"));
		assertTrue(mtu6.contains("ICU.SLIAR208.BYTE = 0x1EU;") && mtu6.contains("MTU.TSTRB.BIT.CST6 = 1U;"), mtu6);
		// 004_smc Config_MTU7 (rx72m-mtu678.scfg; RX72MMTU on MTU7, PWM mode 1, PCLKA 120 MHz / 4, period 80 us, TGRB 1200): PeriodValueCalculator gives 2400 counts - 1 = 0x095F, TGRValueCalculator TGRB 0x04B0
		String mtu7 = Files.readString(folder.resolve("src/smc_gen/Config_MTU7/Config_MTU7.h"));
		assertTrue(mtu7.contains("#define _Config_MTU7_TGRA_VALUE    (0x095FU)") && mtu7.contains("#define _Config_MTU7_TGRB_VALUE    (0x04B0U)"), mtu7);

		folder = Files.createDirectories(dir.resolve("rx71m-mtu678"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx71m-mtu678.scfg"), folder.resolve("rx71m-mtu678.scfg")).toString());
		// 012_smc Config_MTU8 (rx71m-mtu678.scfg; RX71MMTU on MTU8, setting ...normalmode.ip1, binding ...normalmode.mtu.rx64m): PCLKB 60 MHz / 64, TGRB8 2 ms clearing the counter (PeriodValueCalculator: 1875 counts - 1, the 32-bit MTU8 register) = 0x00000752
		String mtu8 = Files.readString(folder.resolve("src/smc_gen/Config_MTU8/Config_MTU8.h"));
		assertTrue(mtu8.contains("#define _Config_MTU8_TGRB_VALUE    (0x00000752U)"), mtu8);
		// 012_smc RX71MMTU (binding ...normalmode.mtu.rx64m): TGIB8 = interrupt A source 42 (RX64MMTU.initIntSrcNo, TgibSrcNo 2A) selected on vector 214 (TgibVecNo from the interrupt tool's allocation)
		String mtu8c = Files.readString(folder.resolve("src/smc_gen/Config_MTU8/Config_MTU8.c"));
		assertTrue(mtu8c.contains("    ICU.SLIAR214.BYTE = 0x2AU;\n    IPR(PERIA, INTA214) = _07_MTU_PRIORITY_LEVEL7;") && mtu8c.contains("IEN(PERIA, INTA214) = 1U;"), mtu8c);
		// 004_smc Config_MTU6 (rx71m-mtu678.scfg; RX71MMTU on MTU6, PWM mode 1, PCLKA 120 MHz / 16, period 40 us, TGRB 100): PeriodValueCalculator gives 300 counts - 1 = 0x012B
		String pwm6 = Files.readString(folder.resolve("src/smc_gen/Config_MTU6/Config_MTU6.h"));
		assertTrue(pwm6.contains("#define _Config_MTU6_TGRA_VALUE    (0x012BU)"), pwm6);
		folder = Files.createDirectories(dir.resolve("rx72m-units"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-units.scfg"), folder.resolve("rx72m-units.scfg")).toString());
		String unitsPin = Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c"));
		// 012_smc Config_TPU0 (rx72m-units.scfg; RX72MTPU on TPU0): TIOCA0 from 086's data on P87 (pin 38, PSEL 0x03); TGI0A = interrupt B source 0x0F on vector 134
		assertTrue(unitsPin.contains("MPC.P87PFS.BYTE = 0x03U;") && Files.readString(folder.resolve("src/smc_gen/Config_TPU0/Config_TPU0.c")).contains("ICU.SLIBXR134.BYTE = 0x0FU;"), unitsPin);
		// 032_smc Config_GPT1 (RX72MGPT on GPT1): GTCIA1 = interrupt A source 49 + 9 x 1 = 58 (0x3A), which 086 now lists, on vector 210
		String gpt1 = Files.readString(folder.resolve("src/smc_gen/Config_GPT1/Config_GPT1.c"));
		assertTrue(gpt1.contains("ICU.SLIAR210.BYTE = 0x3AU;") && gpt1.contains("IPR(PERIA, INTA210) = _09_GPT_PRIORITY_LEVEL9;"), gpt1);
		// 032_smc Config_GPT1 (rx72m-units.scfg, 144-pin RX72M, so RX72MGPT leaves the S12AD monitor options unmasked): S12AD1 monitor on, signal "GTADTRB compare match while down-counting" -> binding gpt.rx66t GTADSM1_SEL 3U / GTADSM1_EN 1U in GTADSMR
		assertTrue(gpt1.contains("GPT1.GTADSMR.BIT.ADSMS1 = 3U;") && gpt1.contains("GPT1.GTADSMR.BIT.ADSMEN1 = 1U;"), gpt1);
		// 147_dsmif Config_DSMIF1 (RX72MDSMIF, #m = 3-5 on DSMIF1): DSMCLK3 on P71 and DSMDAT3 on P93 (PSEL 0x19)
		assertTrue(unitsPin.contains("/* Set DSMCLK3 pin (P71) */") && unitsPin.contains("MPC.P93PFS.BYTE = 0x19U;"), unitsPin);
		// 028_smc Config_CAC (RX72MCAC, reference CACREF pin): CACREFE set, CACREF on P53 (pin 51)
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_CAC/Config_CAC.c")).contains("_01_CAC_CACREFE_ENABLE") && unitsPin.contains("MPC.P53PFS.BYTE = 0x07U;"), unitsPin);
		// 027_smc Config_SCI0 (RX72MSCI, SPI clock synchronous master on SCI0): SMOSI0/SMISO0 on the TXD0/RXD0 pins P20/P21
		assertTrue(unitsPin.contains("/* Set SMOSI0 pin (P20) */") && unitsPin.contains("/* Set SMISO0 pin (P21) */"), unitsPin);
		// 008_smc Config_SCI11 (rx72m-scif.scfg) with the clock output and CTS11# flow control: SCK11 on P92 (pin 113, PSEL 0x0A) and CTS11# on P91 (pin 114, PSEL 0x0B) from 086's data, the CTS# selection in RX72MSCIFAsync's SPMR tag
		String scif11Pins = Files.readString(dir.resolve("rx72m-scif/src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(scif11Pins.contains("MPC.P92PFS.BYTE = 0x0AU;") && scif11Pins.contains("MPC.P91PFS.BYTE = 0x0BU;") && Files.readString(dir.resolve("rx72m-scif/src/smc_gen/Config_SCI11/Config_SCI11.c")).contains("SCI11.SPMR.BYTE = _02_SCI_CTS;"), scif11Pins);
		// 027_smc Config_SCI2 (rx72m-units.scfg; RX72MSCI, SPI slave, transmit/receive): SS2# on P90 (pin 115, PSEL 0x0B) and SPMR with the SS# pin enabled in slave mode
		assertTrue(Files.readString(dir.resolve("rx72m-units/src/smc_gen/r_pincfg/Pin.c")).contains("MPC.P90PFS.BYTE = 0x0BU;") && Files.readString(dir.resolve("rx72m-units/src/smc_gen/Config_SCI2/Config_SCI2.c")).contains("SCI2.SPMR.BYTE = _01_SCI_SS_PIN_ENABLE | _04_SCI_SPI_SLAVE"));
		folder = Files.createDirectories(dir.resolve("rx72m-riic1"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-riic1.scfg"), folder.resolve("rx72m-riic1.scfg")).toString());
		// 013_smc Config_RIIC1 (rx72m-riic1.scfg; RX72MI2C on channel 1 of the RX72M context): 300 kbps from PCLKB 60 MHz -> CKS PCLK/4, ICBRL 0xF3, ICBRH 0xF4 (RX72MBitrateValueCalculatorI2C); TEI1/EEI1 as group BL1 bits 28/29; SCL1 on P67 (pin 118, PSEL 0x0F)
		String riic1 = Files.readString(folder.resolve("src/smc_gen/Config_RIIC1/Config_RIIC1.h"));
		assertTrue(riic1.contains("#define _Config_RIIC1_IIC_CKS       (_20_IIC_PCLK_DIV_4)") && riic1.contains("#define _Config_RIIC1_SCL_LOW_LEVEL_PERIOD     (0xF3U)") && riic1.contains("#define _Config_RIIC1_SCL_HIGH_LEVEL_PERIOD    (0xF4U)"), riic1);
		String riic1c = Files.readString(folder.resolve("src/smc_gen/Config_RIIC1/Config_RIIC1.c"));
		assertTrue(riic1c.contains("ICU.GENBL1.BIT.EN28 = 1U;") && riic1c.contains("ICU.GENBL1.BIT.EN29 = 1U;") && riic1c.contains("IPR(RIIC1, TXI1) = _09_IIC_PRIORITY_LEVEL9;"), riic1c);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("MPC.P67PFS.BYTE = 0x0FU;"));
		folder = Files.createDirectories(dir.resolve("rx72m-riic2-slave"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-riic2-slave.scfg"), folder.resolve("rx72m-riic2-slave.scfg")).toString());
		// 021_smc RX72MRIIC on RIIC2 (rx72m-riic2-slave.scfg: 400 kbps of PCLKB 60 MHz, slave address 0 = 0x3A in 7 bits): RX64MRIIC writes SARL0 = 0x3A << 1 = 0x74, the bitrate calculator CKS PCLK/2, and TEI2/EEI2 as group BL1 bits 15/16
		String slave2 = Files.readString(folder.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.h"));
		assertTrue(slave2.contains("#define _Config_RIIC2_SARL0                    (0x74U)") && slave2.contains("#define _Config_RIIC2_IIC_CKS                  (_10_IIC_PCLK_DIV_2)"), slave2);
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.c")).contains("ICU.GENBL1.BIT.EN15 = 1U;"));

		folder = Files.createDirectories(dir.resolve("rx71m-riic2-master"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx71m-riic2-master.scfg"), folder.resolve("rx71m-riic2-master.scfg")).toString());
		// 013_smc RX71MI2C on RIIC2 (rx71m-riic2-master.scfg: I2C master at 400 kbps of PCLKB 60 MHz): CKS PCLK/2 with ICBRL 0xFC (394.7 kbps), TEI2/EEI2 as group BL1 bits 15/16 (RX72MI2C.refreshGroupVectNo), SCL2 on P16 (PSEL 0x0F)
		String master2 = Files.readString(folder.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.h"));
		assertTrue(master2.contains("#define _Config_RIIC2_IIC_CKS       (_10_IIC_PCLK_DIV_2)") && master2.contains("#define _Config_RIIC2_SCL_LOW_LEVEL_PERIOD     (0xFCU)"), master2);
		String master2c = Files.readString(folder.resolve("src/smc_gen/Config_RIIC2/Config_RIIC2.c"));
		assertTrue(master2c.contains("ICU.GENBL1.BIT.EN16 = 1U;") && master2c.contains("IPR(RIIC2, TXI2) = _0E_IIC_PRIORITY_LEVEL14;"), master2c);
		folder = Files.createDirectories(dir.resolve("rx72m-sci2"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-sci2.scfg"), folder.resolve("rx72m-sci2.scfg")).toString());
		// 008_smc Config_SCI2 on the RX72M (RX72MSCIAsync, transmission/reception, even parity, 38400 bps of PCLKB 60 MHz -> BRR 0x40 with PCLK/4, actual 38461.538 bps, TEI2 as group BL0 bit 4) and 013_smc Config_SCI4 (RX72MSCI simple I2C, 400 kbps, SIMR1 I2C mode, TEI4/ERI4 as group BL0 bits 8/9); the pin allocator puts TXD2/RXD2 on P50/P52 (pins 54/52) and SSDA4/SSCL4 on PB1/PB0 (pins 80/82), 086's further functions of the SMOSI2/SMISO2 and TXD4/RXD4 pins
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_SCI2/Config_SCI2.h")).contains("#define _Config_SCI2_BRR_VALUE    (0x40U)"));
		String sci2 = Files.readString(folder.resolve("src/smc_gen/Config_SCI2/Config_SCI2.c"));
		assertTrue(sci2.contains("| _20_SCI_PARITY_ENABLE | _00_SCI_PARITY_EVEN |") && sci2.contains("ICU.GENBL0.BIT.EN4 = 1U;"), sci2);
		String sci4 = Files.readString(folder.resolve("src/smc_gen/Config_SCI4/Config_SCI4.c"));
		assertTrue(sci4.contains("SCI4.SIMR1.BYTE = _01_SCI_IIC_MODE | _00_SCI_IIC_DELAY_SSDA_NONE;") && sci4.contains("ICU.GENBL0.BIT.EN8 = 1U;"), sci4);
		String sci2Pins = Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(sci2Pins.contains("/* Set TXD2 pin (P50) */\n    PORT5.PODR.BIT.B0 = 1U;\n    PORT5.PDR.BYTE |= 0x01U;\n    MPC.P50PFS.BYTE = 0x0AU;") && sci2Pins.contains("/* Set RXD2 pin (P52) */\n    PORT5.PDR.BYTE &= 0xFBU;\n    MPC.P52PFS.BYTE = 0x0AU;") && sci2Pins.contains("/* Set SSDA4 pin (PB1) */\n    MPC.PB1PFS.BYTE = 0x0AU;") && sci2Pins.contains("/* Set SSCL4 pin (PB0) */\n    MPC.PB0PFS.BYTE = 0x0AU;"), sci2Pins);
		// 025_smc Config_SCI11 on the RX72M (rx72m-sci2.scfg; RX72MSCIFSync with the FIFO options of ...scisync.ip1b.rx72m and the FIFO tags of ...scisync.ip1.rx651: transmission/reception, FIFO mode, MSB-first, 1 Mbps of PCLKA 120 MHz (BitrateValueCalculator on CountingClockA) -> BRR 0x1D, transmit trigger 4, receive trigger 8, TEI11/ERI11 as group AL0 bits 12/13 (RX72MSCIFSync.refreshGroupVectNo)); TXD11/RXD11/SCK11 on P77/P76/P92
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_SCI11/Config_SCI11.h")).contains("#define _Config_SCI11_BRR_VALUE    (0x1DU)"));
		String sci11 = Files.readString(folder.resolve("src/smc_gen/Config_SCI11/Config_SCI11.c"));
		assertTrue(sci11.contains("SCI11.FCR.WORD = _0001_SCI_FIFO_MODE | _0004_SCI_TX_FIFO_RESET_ENABLE | _0040_SCI_TX_TRIGGER_NUM_4 | _0002_SCI_RX_FIFO_RESET_ENABLE;") && sci11.contains("SCI11.FCR.BIT.RTRG = 8U;") && sci11.contains("ICU.GENAL0.BIT.EN12 = 1U;") && sci11.contains("ICU.GENAL0.BIT.EN13 = 1U;") && sci11.contains("IEN(ICU, GROUPAL0) = 1U;"), sci11);
		assertTrue(sci2Pins.contains("/* Set TXD11 pin (P77) */\n    PORT7.PODR.BIT.B7 = 1U;\n    PORT7.PDR.BYTE |= 0x80U;\n    MPC.P77PFS.BYTE = 0x0AU;") && sci2Pins.contains("/* Set RXD11 pin (P76) */\n    PORT7.PDR.BYTE &= 0xBFU;\n    MPC.P76PFS.BYTE = 0x0AU;") && sci2Pins.contains("/* Set SCK11 pin (P92) */\n    MPC.P92PFS.BYTE = 0x0AU;"), sci2Pins);
		// 008_smc Config_SCI10 on the RX72M (rx72m-sci2.scfg; RX72MSCIFAsync on SCI10: transmission/reception, FIFO mode, even parity, 115200 bps of PCLKA 120 MHz -> BRR 0x40 with 8 base clocks (115384.615 bps), TEI10/ERI10 as group AL0 bits 8/9 (RX72MSCIFAsync.updateGroupVectNo), group AL0 Level 7); TXD10/RXD10 on PB7/PB6 (pins 74/75), 086's SCI10 functions
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_SCI10/Config_SCI10.h")).contains("#define _Config_SCI10_BRR_VALUE    (0x40U)"));
		String sci10 = Files.readString(folder.resolve("src/smc_gen/Config_SCI10/Config_SCI10.c"));
		assertTrue(sci10.contains("| _20_SCI_PARITY_ENABLE | _00_SCI_PARITY_EVEN |") && sci10.contains("| _10_SCI_8_BASE_CLOCK |") && sci10.contains("SCI10.FCR.WORD = _0001_SCI_FIFO_MODE |") && sci10.contains("ICU.GENAL0.BIT.EN8 = 1U;") && sci10.contains("ICU.GENAL0.BIT.EN9 = 1U;") && sci10.contains("IEN(ICU, GROUPAL0) = 1U;"), sci10);
		assertTrue(sci2Pins.contains("/* Set TXD10 pin (PB7) */\n    PORTB.PODR.BIT.B7 = 1U;\n    PORTB.PDR.BYTE |= 0x80U;\n    MPC.PB7PFS.BYTE = 0x0AU;") && sci2Pins.contains("/* Set RXD10 pin (PB6) */\n    PORTB.PDR.BYTE &= 0xBFU;\n    MPC.PB6PFS.BYTE = 0x0AU;"), sci2Pins);
		// 037_smc RX72MBSC bus pins (rx72m-bsc.scfg: rx72m.scfg's Config_BSC with address output A16-A23 ticked in the workbench; CS1# and A16-A23 on 086's P61 and PC0-PC7): the pin-selection tags give CS1S for P61 (PFCSS0) and ADRHMS for PC0-PC7 (PFBCR0)
		String bscPins = Files.readString(dir.resolve("rx72m-bsc/src/smc_gen/Config_BSC/Config_BSC.c"));
		assertTrue(bscPins.contains("MPC.PFCSS0.BYTE |= _00_BSC_CS1S_P61;") && bscPins.contains("MPC.PFBCR0.BYTE |= _00_BSC_ADRHMS_PC0_PC7;"), bscPins);
		// 006_smc SubClkCondition (rx72m-lpc-sub.scfg: the RX72M on the sub-clock, its Config_LPC returning to the main clock from sleep mode; the HOCO/Main return items are allowed only while the system clock is LOCO or the sub-clock): RSTCKCR
		assertTrue(Files.readString(dir.resolve("rx72m-lpc-sub/src/smc_gen/Config_LPC/Config_LPC.c")).contains("SYSTEM.RSTCKCR.BYTE = _82_LPC_RSTCK_MAIN;"));
		// 017_smc RX71M RTC on the main clock (rx71m-rtc-main.scfg: sub-clock off, main clock 16 MHz, ICLK 240 MHz): RTCMainClockHigh/LowCalculator give CACMCLK / 128 - 1 = 0x1E847
		// in RFRH/RFRL, RTCMainClock6CycleCalculator a wait of 0x13 loops, and the driver selects the main clock instead of the sub-clock
		String rtcMain = Files.readString(dir.resolve("rx71m-rtc-main/src/smc_gen/Config_RTC/Config_RTC.c"));
		assertTrue(rtcMain.contains("    RTC.RCR4.BYTE = _01_RTC_SOURCE_SELECT_MAIN;\n    for (w_count = 0U; w_count < _0013_RTC_MAINCLOCK_6CYCLE_WAIT; w_count++)") && rtcMain.contains("    RTC.RFRH.WORD = 0x0001U;\n    RTC.RFRL.WORD = 0xE847U;") && !rtcMain.contains("_00_RTC_SOURCE_SELECT_SUB"), rtcMain);
		// 003_smc RX71MCMTW (Config_CMTW1 in rx71m-cmtw.scfg: PCLKB 60 MHz / 32, 2 ms, 32-bit counter cleared by CMWCOR; TOC2 toggling at CMWOCR0 1000, OC0I1 at Level 6): CMTWIntervalValueCalculator gives 3750 counts - 1 = CMWCOR 0x00000EA5; RX64MCMTW puts OC0I1 (interrupt B source 0x2F) on its allocated vector 131 by SLIBXR
		String cmtw = Files.readString(dir.resolve("rx71m-cmtw/src/smc_gen/Config_CMTW1/Config_CMTW1.h")) + Files.readString(dir.resolve("rx71m-cmtw/src/smc_gen/Config_CMTW1/Config_CMTW1.c"));
		assertTrue(cmtw.contains("#define _00000EA5_CMTW1_CMWCOR_VALUE    (0x00000EA5UL)") && cmtw.contains("ICU.SLIBXR131.BYTE = 0x2FU;"), cmtw);
		// 036_smc compare function of rx72m-ssm.scfg's Config_S12AD0 (RX72MLPCSSM, ip6: window A on AN000 with reference values 1000/2000, window B on AN002, A AND B, both compare interrupts, group BL1 priority Level 9): RefDataValueCalculator6 -> ADCMPDR0 0x03E8, TagWindowABCondition6 sets CMPAB/CMPAIE/CMPBIE in ADCMPCR, S12CMPAI/S12CMPBI are 086's group BL1 sources 20/21 (GENBL1, ICU_GROUPBL1_PRIORITY 9 from GBL1Prity)
		String cmp72 = Files.readString(dir.resolve("rx72m-ssm/src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(cmp72.contains("S12AD.ADCMPDR0 = 0x03E8U;") && cmp72.contains("        | _0002_AD_WINDOWAB_AND\n        | _8000_AD_COMPARISON_INTERRUPTA_ENABLE\n        | _2000_AD_COMPARISON_INTERRUPTB_ENABLE\n        ;") && cmp72.contains("ICU.GENBL1.LONG |= _Config_S12AD0_GENBL1_CMPAI;") && Pattern.compile("#define ICU_GROUPBL1_PRIORITY +\\(9U\\)").matcher(Files.readString(dir.resolve("rx72m-ssm/src/smc_gen/general/r_smc_interrupt.h"))).find(), cmp72);
		// 036_smc compare function of rx71m-ssm.scfg's Config_S12AD1 (RX71MSSM, ip1b: window A on AN101, reference values 500/3000, compare interrupt S12CMPI1 at group BL1 Level 8): RefDataValueIP1BCalculator -> ADCMPDR0 0x01F4, CMPIE in ADCMPCR, S12CMPI1 = 085's group BL1 source 22 (GENBL1 bit 22, ICU_GROUPBL1_PRIORITY 8)
		String cmp71 = Files.readString(dir.resolve("rx71m-ssm/src/smc_gen/Config_S12AD1/Config_S12AD1.c"));
		assertTrue(cmp71.contains("S12AD1.ADCMPDR0 = 0x01F4U;") && cmp71.contains("S12AD1.ADCMPCR.WORD = _0800_AD_WINDOWA_ENABLE | _8000_AD_COMPARISON_INTERRUPT_ENABLE;") && Files.readString(dir.resolve("rx71m-ssm/src/smc_gen/Config_S12AD1/Config_S12AD1.h")).contains("#define _Config_S12AD1_GENBL1_CMPI    (0x00400000UL)") && Pattern.compile("#define ICU_GROUPBL1_PRIORITY +\\(8U\\)").matcher(Files.readString(dir.resolve("rx71m-ssm/src/smc_gen/general/r_smc_interrupt.h"))).find(), cmp71);
		folder = Files.createDirectories(dir.resolve("rx72m-cmppwm67"));
		startHeadless("-scfg", Files.copy(Path.of("src/test/resources/rx72m-cmppwm67.scfg"), folder.resolve("rx72m-cmppwm67.scfg")).toString());
		// 026_smc Config_MTU6 (rx72m-cmppwm67.scfg; RX72MCmppwm on the MTU6/MTU7 pair, PCLKA 120 MHz / 4, carrier 80 us, dead time 1 us): PeriodValueCalculator gives 2400 counts -> TCDR 0x04B0, TGRA6 = TCDR + TDDR 30 = 0x04CE; the channel-6 path renames TCIV4 to MTU7_TCIV7 (source 0x27, on interrupt A vector 210) and the unit B registers
		assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MTU6/Config_MTU6.h")).contains("#define _Config_MTU6_TGRA6_VALUE    (0x04CEU)"));
		String cmppwm67 = Files.readString(folder.resolve("src/smc_gen/Config_MTU6/Config_MTU6.c"));
		assertTrue(cmppwm67.contains("ICU.SLIAR210.BYTE = 0x27U;") && cmppwm67.contains("MTU7.TCR.BYTE = _01_MTU_PCLK_4") && cmppwm67.contains("MTU.TSTRB.BYTE |= 0xC0U;"), cmppwm67);
		// RX71M SCI0/SCI4/SCI5/SCI7/SCI12 (rx71m-sci.scfg, PCLKB 60 MHz; TEIn/ERIn are group BL0 bits 2n/2n+1, SCI12's 16/17): 008 RX71MSCIAsync's Config_SCI0 (19200 bps, 8 base clocks) -> BRR 0xC2 with TEI0 as GENBL0 bit 0; 025 RX71MSCISync's Config_SCI4 (500 kbps) -> BRR 0x1D with TEI4 as bit 8
		String sci0 = Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI0/Config_SCI0.h")) + Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI0/Config_SCI0.c"));
		assertTrue(sci0.contains("#define _Config_SCI0_BRR_VALUE    (0xC2U)") && sci0.contains("ICU.GENBL0.BIT.EN0 = 1U;"), sci0);
		String sci4Rx71m = Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI4/Config_SCI4.h")) + Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI4/Config_SCI4.c"));
		assertTrue(sci4Rx71m.contains("#define _Config_SCI4_BRR_VALUE    (0x1DU)") && sci4Rx71m.contains("ICU.GENBL0.BIT.EN8 = 1U;"), sci4Rx71m);
		// 027 RX71MSCI's simple SPI Config_SCI5 (1000 kbps -> BRR 0x0E, TEI5 = bit 10 from its TEIGrpNo table), 016 RX71MSCI's smart card Config_SCI7 (ERI7 = bit 15 from its ERIGrpNo table, BRR 0x04), 013 RX71MSCI's simple I2C Config_SCI12 (100 kbps -> BRR 0x12, TEI12 = bit 16; SSCL12 on PE2 with PSEL 0x0C)
		String sci5712 = Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI5/Config_SCI5.c")) + Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI7/Config_SCI7.c")) + Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI7/Config_SCI7.h")) + Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI12/Config_SCI12.c")) + Files.readString(dir.resolve("rx71m-sci/src/smc_gen/Config_SCI12/Config_SCI12.h"));
		assertTrue(sci5712.contains("SCI5.BRR = _0E_Config_SCI5_BRR_VALUE;") && sci5712.contains("ICU.GENBL0.BIT.EN10 = 1U;") && sci5712.contains("ICU.GENBL0.BIT.EN15 = 1U;") && sci5712.contains("#define _Config_SCI7_BRR_VALUE    (0x04U)") && sci5712.contains("#define _Config_SCI12_BRR                (0x12U)") && sci5712.contains("ICU.GENBL0.BIT.EN16 = 1U;") && Files.readString(dir.resolve("rx71m-sci/src/smc_gen/r_pincfg/Pin.c")).contains("MPC.PE2PFS.BYTE = 0x0CU;"), sci5712);
		// RX72M SCI3/SCI7/SCI8/SCI9/SCI12 (rx72m-sci3.scfg, saved by the editor; 086's pins P90/P92, PE0-PE2, PC5-PC7, P23/P25, PB5/PB7): 008 Config_SCI7 (RX72MSCIFAsync: FIFO mode, even parity, 115200 bps of PCLKA 120 MHz with bit modulation -> BRR 0x75, MDDR 0xAE; TEI7 group AL0 bit 22); 025 Config_SCI12 (RX72MSCISync: 500 kbps of PCLKB 60 MHz -> BRR 0x1D, MSB-first, TEI12/ERI12 group BL0 bits 16/17, TXD12 on PE1 with PSEL 0x0C)
		String sci7x = Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI7/Config_SCI7.h")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI7/Config_SCI7.c"));
		assertTrue(sci7x.contains("#define _Config_SCI7_BRR_VALUE    (0x75U)") && sci7x.contains("#define _Config_SCI7_MDDR_VALUE    (0xAEU)") && sci7x.contains("| _20_SCI_PARITY_ENABLE | _00_SCI_PARITY_EVEN |") && sci7x.contains("ICU.GENAL0.BIT.EN22 = 1U;"), sci7x);
		String sci12x = Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI12/Config_SCI12.h")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI12/Config_SCI12.c")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(sci12x.contains("#define _Config_SCI12_BRR_VALUE    (0x1DU)") && sci12x.contains("| _08_SCI_DATA_MSB_FIRST |") && sci12x.contains("ICU.GENBL0.BIT.EN16 = 1U;") && sci12x.contains("ICU.GENBL0.BIT.EN17 = 1U;") && sci12x.contains("/* Set TXD12 pin (PE1) */\n    PORTE.PODR.BIT.B1 = 1U;\n    PORTE.PDR.BYTE |= 0x02U;\n    MPC.PE1PFS.BYTE = 0x0CU;"), sci12x);
		// 027 Config_SCI8 (RX72MSCI simple SPI master, 2 Mbps of PCLKA 120 MHz (channels 7-11 take PCLKA) -> BRR 0x0E, TEI8 group AL0 bit 0) and 013 Config_SCI3 (RX72MSCI simple I2C, 400 kbps with noise filter -> BRR 0x04, TEI3 group BL0 bit 6)
		String sci8x = Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI8/Config_SCI8.h")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI8/Config_SCI8.c")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI3/Config_SCI3.h")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI3/Config_SCI3.c"));
		assertTrue(sci8x.contains("#define _0E_Config_SCI8_BRR_VALUE    (0x0EU)") && sci8x.contains("ICU.GENAL0.BIT.EN0 = 1U;") && sci8x.contains("#define _Config_SCI3_BRR                (0x04U)") && sci8x.contains("| _20_SCI_NOISE_FILTER_ENABLE;") && sci8x.contains("ICU.GENBL0.BIT.EN6 = 1U;"), sci8x);
		// 016 Config_SCI9 (RX72MSCI smart card transmission, odd parity, 19200 bps of PCLKA 120 MHz -> BRR 0x30; ERI9 group AL0 bit 5 from initEriGrpNo)
		String sci9x = Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI9/Config_SCI9.h")) + Files.readString(dir.resolve("rx72m-sci3/src/smc_gen/Config_SCI9/Config_SCI9.c"));
		assertTrue(sci9x.contains("#define _Config_SCI9_BRR_VALUE    (0x30U)") && sci9x.contains("| _20_SCI_PARITY_ENABLE | _10_SCI_PARITY_ODD |") && sci9x.contains("ICU.GENAL0.BIT.EN5 = 0U;"), sci9x);
		// 007_smc RSPI1/RSPI2 on the RX72M (rx72m-rspi12.scfg; RX72MSPIMode allocators rspi1/rspi2, master transmit/receive): BitrateValueCalculator/RegSPBRTagValueCalculator turn 2000 kbps (RSPI1) and 1500 kbps (RSPI2) at PCLKA 120 MHz into SPBR 0x1D and 0x27; AbstractSPIMode1B's group maps give SPII1 = group AL0 bit 18 and SPEI2 = bit 21; RSPCKB on P27 (086, PSEL 0x0D)
		String rspi1 = Files.readString(dir.resolve("rx72m-rspi12/src/smc_gen/Config_RSPI1/Config_RSPI1.h")) + Files.readString(dir.resolve("rx72m-rspi12/src/smc_gen/Config_RSPI1/Config_RSPI1.c"));
		assertTrue(rspi1.contains("#define _Config_RSPI1_DIVISOR    (0x1DU)") && rspi1.contains("ICU.GENAL0.BIT.EN18 = 1U;") && Files.readString(dir.resolve("rx72m-rspi12/src/smc_gen/r_pincfg/Pin.c")).contains("MPC.P27PFS.BYTE = 0x0DU;"), rspi1);
		String rspi2 = Files.readString(dir.resolve("rx72m-rspi12/src/smc_gen/Config_RSPI2/Config_RSPI2.h")) + Files.readString(dir.resolve("rx72m-rspi12/src/smc_gen/Config_RSPI2/Config_RSPI2.c"));
		assertTrue(rspi2.contains("#define _Config_RSPI2_DIVISOR    (0x27U)") && rspi2.contains("ICU.GENAL0.BIT.EN21 = 1U;") && rspi2.contains("_0B00_RSPI_DATA_LENGTH_BITS_12"), rspi2);
		// 016 Config_SCI9 (after the sci9x assertion): 19200 bps of PCLKA 120 MHz is met by BRR 48, CKS 0 and base clock 64 (SMR BCP 01 with SCMR.BCP2 = 1): 120 MHz / (49 * 64 * 2) = 19132.653 bps; 38400 bps keeps BRR 0x30 with base clock 32 (BCP 00) instead
		assertTrue(sci9x.contains("| _04_SCI_64_128_CLOCK_CYCLES | _00_SCI_CLOCK_PCLK;") && sci9x.contains("SCI9.SCMR.BIT.BCP2 = 1U;"), sci9x);
		// 026_smc Config_MTU6 (rx72m-cmppwm67.scfg, set in the workbench): counter clear at TGRA1 compare match, buffer transfer linked with interrupt skipping and TADCORA 300 reach the RX72M driver through the RX72M binding: TSYCR bit CE1A, TBTERB "linked", TagValueCalculator's TADCORA 300 = 0x012C
		String cmppwm67opts = Files.readString(dir.resolve("rx72m-cmppwm67/src/smc_gen/Config_MTU6/Config_MTU6.c"));
		assertTrue(cmppwm67opts.contains("MTU6.TSYCR.BYTE = 0x00U | _08_MTU_CE1A_ENABLE;") && cmppwm67opts.contains("MTU.TBTERB.BYTE = 0x00U | _02_MTU_TF_WITH_INT;"), cmppwm67opts);
		assertTrue(Files.readString(dir.resolve("rx72m-cmppwm67/src/smc_gen/Config_MTU6/Config_MTU6.h")).contains("#define _Config_MTU6_TADCORA_VALUE    (0x012CU)"));
		// 036_smc rx72m-ssm.scfg sample-and-hold and sampling-state tags (RX72MLPCSSM, rx72m binding): Config_S12AD0 uses AN000's channel-dedicated sample-and-hold. DSH_Sampling_Condition keeps ADSSTR's SSTSH = 0.4 us at PCLKC 60 MHz = 0x0018, with SHANS0 (bit 8) from ANx00DSHchk. Config_S12AD1 scans AN101/AN103 without self-diagnosis, so ANx00_Sampling_Condition drops ADSSTR0.
		String dsh72 = Files.readString(dir.resolve("rx72m-ssm/src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(dsh72.contains("S12AD.ADSHCR.WORD = 0x0018U\n        | _0100_AD_DSH_AN000\n        ;"), dsh72);
		assertFalse(Files.readString(dir.resolve("rx72m-ssm/src/smc_gen/Config_S12AD1/Config_S12AD1.c")).contains("ADSSTR0"));
		// 085_rx71m software configurable interrupt B vectors 136-207 (rx71m-intb.scfg: rx71m-cmtw with Config_CMTW1's OC0I1 moved on the Interrupts page to vector 150 and saved by the editor): RX64MCMTW writes interrupt B source 0x2F through SLIBR for vectors 144-207 and enables INTB150
		String intb = Files.readString(dir.resolve("rx71m-intb/src/smc_gen/Config_CMTW1/Config_CMTW1.c"));
		assertTrue(intb.contains("ICU.SLIBR150.BYTE = 0x2FU;") && intb.contains("IPR(PERIB, INTB150) = _06_CMTW_PRIORITY_LEVEL6;"), intb);
		// 151_motor RX72M_MotorSensorIP1 (Config_MOTOR in rx72m-motor-sensor.scfg: encoder and hall sensor, hall U/V/W on IRQ3/IRQ4/IRQ9 at the falling edge, encoder count clock PCLK/4 on both edges, TGIB0 used at level 9): MOTORHallSensorIP1 writes the falling-edge IRQCR value and the W phase port bit of IRQ9's pin P01; MOTOREncoderSensorIP1 the count frequency PCLKA 120 MHz x 2 / 4 = 60.0 MHz and TGIB0 (source 0x02) on interrupt A vector 212
		String motorSensor = Files.readString(dir.resolve("rx72m-motor-sensor/src/smc_gen/Config_MOTOR/Config_MOTOR.h")) + Files.readString(dir.resolve("rx72m-motor-sensor/src/smc_gen/Config_MOTOR/Config_MOTOR.c"));
		assertTrue(motorSensor.contains("ICU.IRQCR[3].BYTE = _04_MTR_IRQ_EDGE_FALLING;") && motorSensor.contains("#define Config_MOTOR_HALL_W                  (PORT0.PIDR.BIT.B1)") && motorSensor.contains("#define Config_MOTOR_COUNT_FREQUENCY         (60.0)") && motorSensor.contains("ICU.SLIAR212.BYTE = 0x02U;"), motorSensor);
		// 008_smc Config_SCIF8 transmitting only (rx71m-scif-tx.scfg; RX71MSCIFAsync masks NoiseFilt, so no NFEN tag): SEMR without an empty term, 2 stop bits; 012_smc Config_MTU2 (RX71MMTU): TGIA2 = 085's interrupt A source 12 (0x0C) on vector 221
		String scifTx = Files.readString(dir.resolve("rx71m-scif-tx/src/smc_gen/Config_SCIF8/Config_SCIF8.c"));
		assertTrue(scifTx.contains("SCIFA8.SEMR.BYTE = _00_SCIF_BAUDRATE_SINGLE | _01_SCIF_8_BASE_CLOCK | _00_SCIF_BIT_MODULATION_DISABLE | _00_SCIF_DATA_LSB_FIRST;") && scifTx.contains("SCIFA8.SMR.WORD = _0000_SCIF_CLOCK_PCLK | _0008_SCIF_STOP_2 |"), scifTx);
		String mtu2Tgia = Files.readString(dir.resolve("rx71m-scif-tx/src/smc_gen/Config_MTU2/Config_MTU2.c"));
		assertTrue(mtu2Tgia.contains("ICU.SLIAR221.BYTE = 0x0CU;") && mtu2Tgia.contains("IPR(PERIA, INTA221) = _0F_MTU_PRIORITY_LEVEL15;"), mtu2Tgia);
		// 004_smc RX72MMTU in PWM mode 2 (Config_MTU0 in rx72m-pwm2.scfg: MTIOC0B initial output 0, 1 output at compare match; MTIOC0A/C/D output disabled): the mtu.rx71m tags on the ip3 IOBPinTagCondition/IODPinTagCondition give TIOR B = 0 then 1 (_20_MTU_IOB_LH) and D disabled, not the masked PWM mode 1 IOBtgrb/IODtgrd outputs
		String pwm2Rx72m = Files.readString(dir.resolve("rx72m-pwm2/src/smc_gen/Config_MTU0/Config_MTU0.c"));
		assertTrue(pwm2Rx72m.contains("MTU0.TMDR1.BYTE = _03_MTU_PWM2;") && pwm2Rx72m.contains("MTU0.TIORH.BYTE = _00_MTU_IOA_DISABLE | _20_MTU_IOB_LH;") && pwm2Rx72m.contains("MTU0.TIORL.BYTE = _00_MTU_IOC_DISABLE | _00_MTU_IOD_DISABLE;"), pwm2Rx72m);
		// 012_smc RX71MMTU (Config_MTU0 in rx71m-mtu0.scfg: normal mode, TGIE0 enabled at Level 8): RX64MMTU.initializeCode puts the interrupt tool's vector 225 in TgieVecNo and the rx64m binding's TgieSrcNo 0x06 selects TGIE0 there by SLIAR; PRIOE gives its priority
		String mtu0Tgie = Files.readString(dir.resolve("rx71m-mtu0/src/smc_gen/Config_MTU0/Config_MTU0.c"));
		assertTrue(mtu0Tgie.contains("ICU.SLIAR225.BYTE = 0x06U;") && mtu0Tgie.contains("IPR(PERIA, INTA225) = _08_MTU_PRIORITY_LEVEL8;") && mtu0Tgie.contains("IEN(PERIA, INTA225) = 1U;"), mtu0Tgie);
		// 004_smc RX71MMTU (Config_MTU0 in rx71m-mtu0-pwm.scfg: PWM mode 1, TGIF0 enabled at Level 6): TGIF0 = interrupt A source 0x07 (TgifSrcNo of the ...pwmmode.mtu.rx71m binding) selected on its allocated vector 208
		String pwm0Tgif = Files.readString(dir.resolve("rx71m-mtu0-pwm/src/smc_gen/Config_MTU0/Config_MTU0.c"));
		assertTrue(pwm0Tgif.contains("ICU.SLIAR208.BYTE = 0x07U;") && pwm0Tgif.contains("IPR(PERIA, INTA208) = _06_MTU_PRIORITY_LEVEL6;"), pwm0Tgif);
		// 030_smc RX72MPOEG (Config_POEG in rx72m-poeg.scfg, rx72m.scfg with POEG added in the workbench: group A output disable on GTETRGA input and on the GPT output level request, noise filter at PCLK/32, POEGGAI at level 10; group B on oscillation stop): binding poeg.rx72m gives POEGGA/POEGGB and the group BL2 priority
		String poeg = Files.readString(dir.resolve("rx72m-poeg/src/smc_gen/Config_POEG/Config_POEG.c"));
		// its GTETRGA input on 086's P65 by the binding's GTETRGA pinBinding (enGTETRGA)
		String poegPins = Files.readString(dir.resolve("rx72m-poeg/src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(poegPins.contains("    /* Set GTETRGA pin (P65) */\n    PORT6.PDR.BYTE &= 0xDFU;\n    MPC.P65PFS.BYTE = 0x14U;"));
		// the same example's Config_POE has POE0# input detection and OEI1 at Level 14: binding poe.rx72m puts POE0# on 086's P75 (MPC 0x07) and OEI1's group BL1 priority in r_smc_interrupt.c
		assertTrue(poegPins.contains("    /* Set POE0# pin (P75) */\n    PORT7.PDR.BYTE &= 0xDFU;\n    MPC.P75PFS.BYTE = 0x07U;") && Files.readString(dir.resolve("rx72m-poeg/src/smc_gen/general/r_smc_interrupt.c")).contains("    /* Group BL1: level 14 */\n    IPR(ICU, GROUPBL1) = 0x0EU;"));
		assertTrue(poeg.contains("POEG.POEGGA.LONG = _80000000_POEG_NFCS_PCLK_32 | _00000010_POEG_PIDE_ENABLE | _00000020_POEG_IOCE_ENABLE | _20000000_POEG_NFEN_ENABLE;") && poeg.contains("POEG.POEGGB.LONG = _00000000_POEG_NFCS_PCLK_1 | _00000040_POEG_OSTPE_ENABLE;") && poeg.contains("IPR(ICU, GROUPBL2) = _0A_POEG_PRIORITY_LEVEL10;"), poeg);
		// 151_motor RX72M_MOTOR_STMslow (Config_MTU3 in rx72m-motor-stmslow.scfg: slow stepping on MTU3/MTU4/MTU6/MTU7, carrier 40 us, dead time 1 us, Bm phase on MTU7 A-C): ip1.TagValueCalculator gives TCDR 0x960 from PCLKA 120 MHz; MOTORMotorIP1 puts the Bm duty on MTU7.TGRC and enables MTIOC7A/MTIOC7C in TOERB
		String motorStmSlow = Files.readString(dir.resolve("rx72m-motor-stmslow/src/smc_gen/Config_MTU3/Config_MTU3.h")) + Files.readString(dir.resolve("rx72m-motor-stmslow/src/smc_gen/Config_MTU3/Config_MTU3.c"));
		assertTrue(motorStmSlow.contains("#define _Config_MTU3_TCDR_VALUE             (0x0960U)") && motorStmSlow.contains("#define Config_MTU3_DUTY_BM                 (MTU7.TGRC)") && motorStmSlow.contains("MTU.TOERB.BYTE = 0xC0U | 0x02U | 0x10U;"), motorStmSlow);
		// 009_smc RX72MMTU32bit (Config_MTU1_MTU2 in rx72m-pcm32.scfg: MTU1+MTU2 cascaded as one 32-bit counter, phase counting mode 4, TGRA 100000 counts clearing the counter, started and stopped together with Config_MTU0): TGRLWValueCalculator/TGRLWTagValCalculator give 100000 - 1 = 0x0001869F; RX72MMTU32bitLink takes MTU0's TSTRA start bit from MTUInfo_RX72M.xml
		String pcm32 = Files.readString(dir.resolve("rx72m-pcm32/src/smc_gen/Config_MTU1_MTU2/Config_MTU1_MTU2.h")) + Files.readString(dir.resolve("rx72m-pcm32/src/smc_gen/Config_MTU1_MTU2/Config_MTU1_MTU2.c"));
		assertTrue(pcm32.contains("#define _Config_MTU1_MTU2_TGRA_VALUE    (0x0001869FUL)") && pcm32.contains("MTU2.TMDR1.BYTE = _07_MTU_PHASE_COUNTING4;"), pcm32);
		assertTrue(pcm32.contains("        | _01_MTU_CST0_ON"), pcm32);
	}

	/** The RL78/G24 one-shot pulse output: master channel 0 or 2 with its slave, channels that the other RL78 examples hold. */
	@Test
	void generatesTheComplementaryPwmOfTheRx130() throws Exception {
		// rx130-cmppwm.scfg: rx130.scfg's clock and interrupt settings with the complementary PWM on MTU3/MTU4, which rx130.scfg's
		// PWM mode timer holds MTU3 of
		Path scfg = Files.copy(Path.of("src/test/resources/rx130-cmppwm.scfg"), dir.resolve("rx130-cmppwm.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 026_smc: Config_MTU3 (complementary PWM mode 1 on MTU3/MTU4, PCLK/4, carrier period 100 us, dead time 2 us): PeriodValueCalculator gives 150 counts and TDDR 3, TagValueCalculator writes TCDR = 150/2 and TGRA3 = TCDR + TDDR = 78
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.h")).contains("#define _Config_MTU3_TGRA3_VALUE    (0x004EU)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.c")).contains("MTU3.TMDR.BYTE = _0D_MTU_CMT_PWM1 | _10_MTU_BFA_BUFFER | _20_MTU_BFB_BUFFER;"));
		// 026_smc: the A/D conversion start request at TADCORA match (with TRG4BN; TADCORA/TADCOBRA 25): the RX130 binding's CycAValue tag (as the RX72M binding computes it) writes TagValueCalculator's 25 = 0x0019 to MTU4.TADCORA
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_MTU3/Config_MTU3.h")).contains("#define _Config_MTU3_TADCORA_VALUE    (0x0019U)"));
	}

	@Test
	void generatesTheI2cSlaveOfTheRx130() throws Exception {
		// rx130-i2cslave.scfg: rx130.scfg's clock and interrupt settings with the I2C slave on RIIC0 (the RX130's one RIIC, which
		// rx130.scfg's I2C master holds)
		Path scfg = Files.copy(Path.of("src/test/resources/rx130-i2cslave.scfg"), dir.resolve("rx130-i2cslave.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 021_smc I2C slave mode (Config_RIIC0 on RIIC0, own example rx130-i2cslave.scfg since rx130.scfg's RIIC0 is the I2C master): RX64MRIIC's
		// address tags from AddressValueCalculator's value: slave address 1 = 0x2A5 in 10-bit format gives SARL1 0xA5 and SARU1 0x04 (upper bits shifted by one)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")).contains("#define _Config_RIIC0_SARL1                    (0xA5U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")).contains("#define _Config_RIIC0_SARU1                    (0x04U)"));
	}

	@Test
	void generatesTheGroupAndContinuousScanOfTheRx130() throws Exception {
		// rx130-gsm.scfg and rx130-csm.scfg: rx130.scfg's clock, pin and interrupt settings with the S12AD in group scan mode (019) and in
		// continuous scan mode (029); rx130.scfg's single scan mode holds the S12AD
		for (String example : List.of("rx130-gsm", "rx130-csm")) {
			Path folder = Files.createDirectories(dir.resolve(example));
			startHeadless("-scfg", Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg")).toString());
		}
		// 019_smc: RX130GSM pairs the start triggers of groups A and B with its trigger tags
		String gsm130 = Files.readString(dir.resolve("rx130-gsm/src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(gsm130.contains("S12AD.ADSTRGR.WORD = _0600_AD_TRSA_TRG4AN | _0009_AD_TRSB_ELCTRG0N;"));
		// with group A priority on, its "Group B does not restart" choice reaches ADGSPCR as the GBRSCN_NoAction tag (the value RX651GSM names), and 253's r_cg_s12ad.h defines it
		assertTrue(gsm130.contains("S12AD.ADGSPCR.WORD = _0001_AD_GPAPRIORITY_ENABLE | _0000_AD_GPBRESTART_DISABLE;") && Files.readString(dir.resolve("rx130-gsm/src/smc_gen/general/r_cg_s12ad.h")).contains("#define _0000_AD_GPBRESTART_DISABLE"));
		// 029_smc: AN000 sampling 1.5 us at PCLKD 12 MHz gives ADSSTR0 = 0x12 (InputSamplingValueCalculator); AN000 averaged 4 times
		String csm = Files.readString(dir.resolve("rx130-csm/src/smc_gen/Config_S12AD0/Config_S12AD0.c"));
		assertTrue(csm.contains("S12AD.ADSSTR0 = 0x12U;") && csm.contains("S12AD.ADADC.BYTE = _80_AD_AVERAGE_MODE | _03_AD_4TIMES_CONVERSION;") && csm.contains("_4000_AD_CONTINUOUS_SCAN_MODE"), csm);
		// 029_smc: TagANLargerIP2Condition keeps ADSSTRL (AN016-AN031 sampling) out, since rx130-csm.scfg uses no channel above AN007
		assertFalse(csm.contains("ADSSTRL"), csm);
		// 029_smc: compare windows A (AN000, reference values 1000/3000) and B (AN000, 0x100/2000): RefDataValueCalculator (on the ip2 setting's 12-bit Resolution) turns the reference values into ADCMPDR0/1 and ADWINLLB/ULB
		assertTrue(csm.contains("S12AD.ADCMPDR0 = 0x03E8U;\n    S12AD.ADCMPDR1 = 0x0BB8U;") && csm.contains("S12AD.ADWINLLB = 0x0100U;\n    S12AD.ADWINULB = 0x07D0U;"), csm);
	}

	/** RX130, RX23E-B and RX71M components on peripherals that the families' examples hold for another component, added in the workbench to copies of rx130-i2cslave.scfg, rx23eb-ssm.scfg and rx71m.scfg. */
	@Test
	void generatesTheRx130AndRx23ebComponentsOfTheirOwnExamples() throws Exception {
		for (String example : List.of("rx23eb-dsad", "rx130-rspi", "rx23eb-rspi", "rx130-sciiic", "rx71m-rspi")) {
			Path folder = Files.createDirectories(dir.resolve(example));
			startHeadless("-scfg", Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg")).toString());
		}
		// RX130: master transmit/receive, 250 kbps at PCLKB 6 MHz: SpiBRValueCalculator gives SPBR = 6000 / (2 * 250) - 1 = 11
		String rx130 = Files.readString(dir.resolve("rx130-rspi/src/smc_gen/Config_RSPI0/Config_RSPI0.h"));
		assertTrue(rx130.contains("#define _Config_RSPI0_DIVISOR    (0x0BU)"), rx130);
		// RX23E-B: master transmit/receive, 500 kbps at PCLKB 16 MHz: SpiBRValueCalculator (read by RX231RSPI.updateBitrateValue) gives SPBR = 16000 / (2 * 500) - 1 = 15
		String rx23eb = Files.readString(dir.resolve("rx23eb-rspi/src/smc_gen/Config_RSPI0/Config_RSPI0.h"));
		assertTrue(rx23eb.contains("#define _Config_RSPI0_DIVISOR    (0x0FU)"), rx23eb);
		// 013_smc RX130SCI (Config_SCI9 in rx130-sciiic.scfg: simple I2C master, 150 kbps at PCLKB 6 MHz with modulation duty correction): the bit rate calculator picks CKS PCLK/1, BRR = 0, MDDR = 0xCD (150.146 kbps), which RX23TSCI.updateBitrateTag writes
		String sciIicRx130 = Files.readString(dir.resolve("rx130-sciiic/src/smc_gen/Config_SCI9/Config_SCI9.h"));
		assertTrue(sciIicRx130.contains("#define _Config_SCI9_MDDR               (0xCDU)"), sciIicRx130);
		// 027_smc RX71MRSPI (Config_RSPI0 in rx71m-rspi.scfg: master transmit/receive, 750 kbps at PCLKA 120 MHz): SpiBRValueCalculator (read by RX71MRSPI.updateBitrateValue) gives SPBR = 120000 / (2 * 750) - 1 = 79; its RX71MRSPICMD child writes command 0's 16-bit data length
		String rspiRx71m = Files.readString(dir.resolve("rx71m-rspi/src/smc_gen/Config_RSPI0/Config_RSPI0.h"));
		assertTrue(rspiRx71m.contains("#define _Config_RSPI0_DIVISOR    (0x4FU)"), rspiRx71m);
		assertTrue(Files.readString(dir.resolve("rx71m-rspi/src/smc_gen/Config_RSPI0/Config_RSPI0.c")).contains("_0F00_RSPI_DATA_LENGTH_BITS_16"));
		// 096_ssmdsad Config_DSAD1 channel 0 (rx23eb-dsad.scfg, RX23E-B: offset correction "-" 100, gain correction 2): OptOFCRmValCalculator gives 2^32 - 100 = 0xFFFFFF9C, OptGCRmValCalculator 2 / 0.238418579 * 10^6 = 8388608 = 0x00800000
		String dsadCorr = Files.readString(dir.resolve("rx23eb-dsad/src/smc_gen/Config_DSAD1/Config_DSAD1.c"));
		assertTrue(dsadCorr.contains("DSAD1.OFCR0 = 0xFFFFFF9CUL;") && dsadCorr.contains("DSAD1.GCR0 = 0x00800000UL;"), dsadCorr);
		// 039_smc RX23EBLCD (Config_LCD in rx23eb-dsad.scfg: 8 time slices, 1/4 bias): SEG26-SEG29 give their pins to COM4-COM7, P44-P47 in 072's data
		String lcdPins = Files.readString(dir.resolve("rx23eb-dsad/src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(lcdPins.contains("/* Set COM4 pin (P44) */") && lcdPins.contains("/* Set COM7 pin (P47) */") && !lcdPins.contains("SEG26"), lcdPins);
	}

	@Test
	void generatesTheFitModuleOfTheRxExample() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rx130-fit.scfg"), dir.resolve("rx130-fit.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 267_fit/274_rx: the FIT module r_example_rx 1.00 of the examples' module folder with Buffer size 128; Generate Code
		// copies the module's files and writes its configuration header from the setting
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_config/r_example_rx_config.h")).contains("#define EXAMPLE_CFG_BUFFER_SIZE (128)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/r_example_rx/src/r_example_rx.c")).contains("r_example_rx version 1.00"));
	}

	@Test
	void generatesTheBleCustomProfileOfTheRxExample() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rx130-ble.scfg"), dir.resolve("rx130-ble.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 279_cpc: the BLE Custom Profile's service Lamp Switch Control (lsc; Switch State: Notify, Read; Lamp Level: Read, Write,
		// value 0x32 in a uint16_t field; Lamp Mode: Read) converted by the example BLE driver module r_ble_qe_utility's qe-rble-cli.py on EASE's Python engine (python3)
		Path ble = dir.resolve("src/smc_gen/Config_BLE");
		String service = Files.readString(ble.resolve("r_ble_lscs.h"));
		assertTrue(service.contains("UUID 0xF05ABAC1393611E587A60002A5D5C51B") && service.contains("#define BLE_LSCS_SW_PROPERTIES (0x12)")
				&& service.contains("#define BLE_LSCS_LVL_PROPERTIES (0x0A)"), service);
		String gattDb = Files.readString(ble.resolve("gatt_db.c"));
		assertTrue(gattDb.contains("static uint8_t gs_value_0006[2] = { 0x32, 0x00 };") && gattDb.contains("GATT_DB_READ | GATT_DB_WRITE, (uint8_t *)gs_value_0006, 2 }"), gattDb);
		assertTrue(Files.readString(ble.resolve("app_main.c")).contains("R_BLE_LSCS_Init();"));
	}

	@Test
	void generatesTheRtosKernelConfigurationAndObjectsOfTheRxExamples() throws Exception {
		// FreeRTOS (rx130-rtos.scfg, saved by the editor: tick 250 Hz, the task blink_task and the queue blink_queue): 285's kernel
		// rewrites the project's FreeRTOSConfig.h, which the project generator copies from the package, 283's objects write their creation code
		Path scfg = Files.copy(Path.of("src/test/resources/rx130-rtos.scfg"), dir.resolve("rx130-rtos.scfg"));
		Files.createDirectories(dir.resolve("src/RTOS/frtos_config"));
		Files.copy(Path.of("src/test/resources/rtos-packages/FreeRTOS_Kernel_RX_1.0.0/src/frtos_config/FreeRTOSConfig.h"), dir.resolve("src/RTOS/frtos_config/FreeRTOSConfig.h"));
		startHeadless("-scfg", scfg.toString());
		assertTrue(Files.readString(dir.resolve("src/RTOS/frtos_config/FreeRTOSConfig.h")).contains("#define configTICK_RATE_HZ                      250"));
		String objects = Files.readString(dir.resolve("src/RTOS/frtos_startup/freertos_object_init.c"));
		assertTrue(objects.contains("blink_queue = xQueueCreate(16, 2);") && objects.contains("xTaskCreate(blink_task, \"blink\", 384, NULL, 1, NULL);"), objects);

		// Azure RTOS (rx130-azure.scfg, saved by the editor: the thread led_thread and the queue led_queue): 283's Azure objects
		Path azure = Files.createDirectories(dir.resolve("azure"));
		Path azureScfg = Files.copy(Path.of("src/test/resources/rx130-azure.scfg"), azure.resolve("rx130-azure.scfg"));
		startHeadless("-scfg", azureScfg.toString());
		String azureObjects = Files.readString(azure.resolve("src/rtos_config/azurertos_object_init.c"));
		assertTrue(azureObjects.contains("tx_thread_create(&led_thread, \"New Thread\", led_thread_entry, 0, led_thread_stack, 512, 1, 1, 0, TX_AUTO_START);"), azureObjects);
		assertTrue(azureObjects.contains("tx_queue_create(&led_queue, \"New Queue\", 1, led_queue_area, 64);"), azureObjects);
		// 282's RTOSCodeGenerator rewrites the kernel header that the package's configgenpath names (src/rtos_config/tx_user.h, copied
		// from the package's impdir when the kernel is added) from the kernel settings: timer ticks 1000 (package default 100)
		assertTrue(Files.readString(azure.resolve("src/rtos_config/tx_user.h")).contains("#define TX_TIMER_TICKS_PER_SECOND       1000"));
	}

	@Test
	void generatesTheDriverOfTheRl78PulseOutput() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-pulse.scfg"), dir.resolve("rl78g24-pulse.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 240_pulseoutput (own example rl78g24-pulse.scfg: TAU0 channels 0/1 are taken in the other RL78 examples): one-shot pulse, master TAU0 channel 0 (CK1 = fCLK/8 = 4 MHz, delay 500 us: DelayTimeCalculator gives 2000 - 2 = 0x07CE), slave channel 1 (width 100 us: PulWidvalueCalculator gives 400 = 0x0190)
		String pulse = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_0/Config_TAU0_0.h"));
		assertTrue(pulse.contains("#define _Config_TAU0_0_DELAY_VALUE     (0x07CEU)") && pulse.contains("#define _Config_TAU0_0_WIDTH_VALUE     (0x0190U)"));
		// 246_square (Config_TAU0_3 here: the G24 classes know TAU0 channels 0-3, and rl78g24-components.scfg's are taken): SquareWidthCalculator/TDRTagValueCalculator turn 250 us at fCLK (32 MHz)/8 into 1000 - 1 counts, TO03 on P31; StartInt sets MD0 in TMR03
		String square = Files.readString(dir.resolve("src/smc_gen/Config_TAU0_3/Config_TAU0_3.h"));
		assertTrue(square.contains("#define _Config_TAU0_3_DATA_VALUE      (0x03E7U)") && square.contains("#define _Config_TAU0_3_MODE_VALUE      (0x8000U | 0x0000U | 0x0000U | 0x0001U)"));
	}

	/**
	 * The RH850/U2A example (052_rh850u2a16's R7F702300EBBG, 516-pin BGA, with CC-RH of 098_ccrh): the device loads and 209_rh850u2a's
	 * RH850U2ACodeGenerator (device groups RH850U2A16, RH850U2A8, RH850U2A6) writes the general files.
	 */
	@Test
	void generatesTheGeneralFilesOfTheRh850Device() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rh850u2a.scfg"), dir.resolve("rh850u2a.scfg"));

		String output = startHeadless("-scfg", scfg.toString());

		assertFalse(output.contains("Device in scfg file is not supported"), output);
		assertFalse(output.contains("Toolchian in scfg file is not supported"), output);
		Path general = dir.resolve("src/smc_gen/general");
		String systeminit = Files.readString(general.resolve("r_cg_systeminit.c"));
		// 209's macrodriver.h: the platform's globals (PlatformGlobalSource: group and pin count of 052's registration) and the
		// RTOS item that CCRHToolchainGlobalSource reads from the CC-RH option the example selects
		String macrodriver = Files.readString(general.resolve("r_cg_macrodriver.h"));
		assertTrue(macrodriver.contains("Device(s)        : R7F702300EBBG"), macrodriver);
		assertTrue(macrodriver.contains("/* Device group RH850U2A16, 516 pins */"), macrodriver);
		assertTrue(macrodriver.contains("/* Compiler CC-RH, real-time OS None */"), macrodriver);
		assertTrue(systeminit.contains("void R_Systeminit(void)"));
		assertTrue(Files.readString(general.resolve("r_cg_main.c")).contains("    R_Systeminit();"));
		assertTrue(Files.readString(general.resolve("r_smc_entry.h")).contains("#include \"r_cg_macrodriver.h\""));
		// 105_clocks (rh850u2a.scfg's Clock section: the TAUJ clock from the MainOSC, CKDIVMD with the PLL at 640 MHz): the clock code
		// follows the setting, and R_Systeminit calls it
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_cgc.h")).contains("#define _CGC_TAUJ_SOURCE                (1U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_cgc.c")).contains("CPU clock 320 MHz (PLL 640 MHz / 2)"));
		assertTrue(systeminit.contains("#include \"r_cg_cgc.h\"\n\nvoid R_Systeminit(void)\n{\n    /* Set the clocks (Clocks page) */\n    R_CGC_Create();"));
		// 112_interrupt on 052's U2A16 channels (047's RH850 InterruptParser): the priority (INTOSTM0 Level 5) and the function that
		// Generate Function asks for under its handler name; 209's PE0 vector table takes the handler and runs past the per-PE channels 22/31
		String interruptH = Files.readString(general.resolve("r_smc_interrupt.h"));
		assertTrue(interruptH.contains("#define OSTM0_INTOSTM0_PRIORITY                           (5U)"), interruptH);
		assertTrue(Files.readString(general.resolve("r_smc_interrupt.c")).contains("/* INTOSTM0: channel 199 */\n/* bound to one of PE0 to PE3 */\nvoid r_ostm0_interrupt(void)"));
		String vectors = Files.readString(general.resolve("r_cg_intvector_PE0.c"));
		assertTrue(vectors.contains("    r_Config_ECM_interrupt, /* ECM maskable interrupt (PE0) */") && vectors.contains("    r_ostm0_interrupt, /* OSTM0 interrupt */") && vectors.contains("/* eiint767: reserved */"), vectors);
		// 118_pins (default PinAllocator, RH850 path; rh850u2a.scfg's Pins section as the editor saved it: RLIN30TX on ball W1 = P10_4,
		// ADCJ0I3 on AE2 = AP0_3): Pin.c enables the port group's PWE bit and sets the port control register from 118's
		// RH850U2A16/PinSettingInfo.xml (RLIN30TX on P10_4 is alternative output 4; the A/D input takes APCR as analog input)
		String rhPinC = Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c"));
		assertTrue(rhPinC.contains("    PORT.PWE |= (1UL << 10U);\n    PORT.PCR10_4 = _PCR_ALT_OUT4;"), rhPinC);
		assertTrue(rhPinC.contains("    PORT.APCR0_3 = _PCR_ANALOG_INPUT;"), rhPinC);
		// 182_ostm (Config_OSTM1, free-run compare mode, 1 ms on CLK_HSB = 80 MHz of the clock tool): ip2's CompareValueCalculator gives
		// 80000 counts, the compare register 79999; R_Systeminit calls the driver, and 209's PE0 vector table takes its handler for channel 200
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_OSTM1/Config_OSTM1.h")).contains("#define _Config_OSTM1_COMPARING_VALUE    (0x0001387FUL)"));
		assertTrue(systeminit.contains("    R_Config_OSTM1_Create();") && vectors.contains("    r_Config_OSTM1_interrupt, /* OSTM1 interrupt */"));
		// 153_ad (Config_ADCJ0 on ADCJ0: scan group 0 over virtual channels 0-1, channel 0 reading ADCJ0I3 (AP0_3), wait time 0 of 1 us on
		// CLK_ADC 40 MHz): U2AWaitTimeValueCalculator gives 40 counts, U2APointerTagValueCalculator the end pointer 1 in bits 15-8; R_Systeminit
		// calls the driver, 209 writes r_cg_ad.h, and the PE0 vector table takes the scan group 0 end handler for channel 227
		String adcjH = Files.readString(dir.resolve("src/smc_gen/Config_ADCJ0/Config_ADCJ0.h"));
		assertTrue(adcjH.contains("#define _Config_ADCJ0_WAIT_TIME0    (0x0028U)") && adcjH.contains("#define _Config_ADCJ0_SG0_POINTER    (0x0100U | 0x0000U)"), adcjH);
		assertTrue(systeminit.contains("    R_Config_ADCJ0_Create();") && Files.exists(general.resolve("r_cg_ad.h")) && vectors.contains("    r_Config_ADCJ0_scan_group0_end_interrupt, /* ADCJ0 scan group 0 end */"));
		// on asynchronous suspend its T&H3 in group A reaches THACR, as U2AVirChanTHnEnableBdingCondition finds virtual channel 0 reading ADCJ0I3 (no channel reads T&H0's input)
		String adcjC = Files.readString(dir.resolve("src/smc_gen/Config_ADCJ0/Config_ADCJ0.c"));
		assertTrue(adcjC.contains("    ADCJ0.THACR.UINT32 |= (1UL << 3U); /* T&H3 in group A */") && !adcjC.contains("(1UL << 0U)"), adcjC);
		// 173_intervaltimer (Config_TAUD0_2: TAUD0 channel 2, CK1 = CLK_HSB 80 MHz / 4, 500 us): TAUDIntervalvalueCalculator gives
		// 10000 counts, CDR16BitTagValueCalculator writes CDR2 = count - 1; Config_TAUJ2_1 (TAUJ2 channel 1 on CLKA_TAUJ = MainOSC 20 MHz,
		// CK3 = PCLK/1 / 10, 10 ms): 20000 counts, CDR = 0x4E1F (32 bits); R_Systeminit calls both Create functions
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_2/Config_TAUD0_2.h")).contains("#define _Config_TAUD0_2_COMPARE_VALUE    (0x270FUL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAUJ2_1/Config_TAUJ2_1.h")).contains("#define _Config_TAUJ2_1_COMPARE_VALUE    (0x00004E1FUL)"));
		assertTrue(systeminit.contains("    R_Config_TAUJ2_1_Create();"));
		// 203_uart (Config_UART0 on RLIN30, transmission/reception, 115200 bps, even parity on CLKA_RLIN = 80 MHz of the clock tool): the U2A
		// LBRP/NSPB/LPRS calculators give LBRP 98 with 7 samplings and prescaler 1; the interrupt calculators channels 417-419, where 209's PE0 vector table takes the handlers
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_UART0/Config_UART0.h")).contains("#define _Config_UART0_BAUDRATE_PRESCALER    (_UART_7_SAMPLING | _UART_PRESCALER_CLOCK_SELECT_1)\n/* RLIN30 baud rate prescaler 01 register (RLN30LBRP01) */\n#define _Config_UART0_BAUDRATE_PRESCALER_LBRP    (0x0062U)"));
		assertTrue(vectors.contains("    r_Config_UART0_interrupt_send, /* RLIN30 UART transmission */\n    r_Config_UART0_interrupt_receive, /* RLIN30 UART reception complete */") && systeminit.contains("    R_Config_UART0_Create();"));
		// 165_icu (Config_ICU on RH850/U2A16: NMI rising edge, INTP0 rising edge Level 4 on P0_0, INTP3 both edges on P0_3, SINT1 Level 7): U2AIntpIntNumCalculator
		// puts INTP3 on EIINT channel 544 + 3 and U2AFLCAModuleNumCalculator/U2AFLCAChannelNumCalculator on filter module 7 channel 3; 209's PE0 table takes the handler
		String icuH = Files.readString(dir.resolve("src/smc_gen/Config_ICU/Config_ICU.h"));
		assertTrue(icuH.contains("#define _Config_ICU_INTP3_EIC    (INTC2.EIC547.UINT16)") && icuH.contains("#define _Config_ICU_INTP3_FCLA    (FCLA7.CTL3)"), icuH);
		assertTrue(vectors.contains("    r_Config_ICU_intp0_interrupt, /* External interrupt INTP0 */") && Files.readString(general.resolve("r_smc_interrupt.h")).contains("#define INTC_INTP0_PRIORITY                               (4U)"));
		// 183_port (Config_PORT: PORT23 with P23_0 out high, P23_1 in with pull-up, P23_2 N-ch open drain with drive strength;
		// APORT1 with AP1_0 out high): U2APortChan's PM default of the 8-pin port (0xFF00), PullUpEnableCondition's PU write and
		// PWEEnableCalculator's write enable of the two ports; R_Systeminit calls the driver and 209 writes r_cg_port.h
		String portC = Files.readString(dir.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
		assertTrue(portC.contains("    PORT0.PWE = _PORT_PWEAP1_WRITE_ENABLE | _PORT_PWEP23_WRITE_ENABLE;") && portC.contains("    PORT0.PU23.UINT16 = 0x0000U | _PORT_PU_ON(1);") && portC.contains("    PORT0.PM23.UINT16 = (uint16_t)(0xFF00U | 0x0000U | _PORT_PM_INPUT(1) | _PORT_PM_INPUT(3)"), portC);
		assertTrue(systeminit.contains("    R_Config_PORT_Create();") && Files.readString(general.resolve("r_cg_port.h")).contains("#define _PORT_PWEP23_WRITE_ENABLE"));
		// 204_wdt (Config_WDT0: WDTB0 of PE0, software trigger start, 2^14/WDTCLK, NMI, window open start count 0x0400, interrupt
		// timing 300, INTWDT0 at Level 2): IntOutputTimeTagCalculator gives 0x012C (WDTB0WITI); 209's PE0 table takes r_Config_WDT0_interrupt
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_WDT0/Config_WDT0.h")).contains("#define _Config_WDT0_INTERRUPT_TIMING    (0x012CU)"));
		assertTrue(vectors.contains("    r_Config_WDT0_interrupt, /* WDT0 75% interrupt (PE0) */"), vectors);
		// 184_pwm (Config_TAUD0: master 4 at 1 ms on CLK_HSB/4, slave 5 at 25 %): PulsecycleCalculator and DutyvalueCalculator
		String pwm = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0/Config_TAUD0.h"));
		assertTrue(pwm.contains("_Config_TAUD0_MASTER4_PERIOD    (0x4E1FU)") && pwm.contains("_Config_TAUD0_SLAVE5_DUTY    (0x1388U)"), pwm);
		// 175_mspimaster: Config_MSPI00 (MSPI0 channel 0, 2000 kbps from the 80 MHz MSPI clock = 80000 / 4 / 5 / 2)
		String mspi = Files.readString(dir.resolve("src/smc_gen/Config_MSPI00/Config_MSPI00.h"));
		assertTrue(mspi.contains("_Config_MSPI00_PRESCALER    (_MSPI_CLOCK_FREQUENCY_DIVISION_4)") && mspi.contains("_Config_MSPI00_CLOCK_DIVIDER    (0x0005U)"), mspi);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_mspi_common_user.c")).contains("R_Config_MSPI00_Callback_Interrupt_Send();"));
		// Config_RIIC0: 400 kbps, 2-stage noise filter, CLK_LSB 40 MHz -> CKS /2, ICBRL 31, ICBRH 0; EIINT 685 (INTRIIC0EE)
		String riicH = Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h"));
		assertTrue(riicH.contains("#define _Config_RIIC0_CLOCK_SELECTION          (_RIIC_CLOCK_SELECTION_2)") && riicH.contains("#define _Config_RIIC0_SCL_LOW_LEVEL_PERIOD     (_RIIC_BR_UPPER_BITS | 0x0000001FUL)") && riicH.contains("#define _Config_RIIC0_INTEE_CHANNEL     (685U)"), riicH);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.c")).contains("    PORT.PCR22_2 |= _RIIC_PORT_OPEN_DRAIN | _Config_RIIC0_SCL_DRIVE_STRENGTH;") && vectors.contains("    r_Config_RIIC0_interrupt_error, /* RIIC0 communication error or event */"));
		// 159_dma (Config_DMAC01, DMAC0 channel 1): transfer count 16 in the upper half of DMA0RS_1 (U2A DmacTxtTagCalculator), end interrupt on EIINT 48 (DMACEndIntNumCalculator: 47 + 16 * unit + channel)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DMAC01/Config_DMAC01.h")).contains("(0x00100000UL | _Config_DMAC01_TRANSFER_LIMIT"));
		assertTrue(vectors.contains("r_Config_DMAC01_interrupt, /* DMAC0 channel 1 transfer end */"));
		String rtcH = Files.readString(dir.resolve("src/smc_gen/Config_RTCA0/Config_RTCA0.h"));
		assertTrue(rtcH.contains("#define _Config_RTCA0_HOUR    (0x23U)") && rtcH.contains("#define _Config_RTCA0_SUBCOUNT_COMPARE    (0x0003A97FUL)") && rtcH.contains("#define _Config_RTCA0_WEEK    (06U % 7U)"), rtcH);
		assertTrue(systeminit.contains("    R_Config_RTCA0_Create();") && Files.exists(general.resolve("r_cg_rtc.h")) && vectors.contains("    r_Config_RTCA0_interrupt_alarm, /* RTCA0 alarm interrupt */"));
		// 163_externaleventcount (Config_TAUD0_6: TAUD0 channel 6, 1000 events on both edges of TAUD0I6, 4 samples at /8): the count
		// value item gives CDR = 1000 - 1, the u2a initializeTag the EIINT channel 13 (052's INTTAUD0I6), the input-selection calculators the DNFA10 input
		String eventCount = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_6/Config_TAUD0_6.h"));
		assertTrue(eventCount.contains("#define _Config_TAUD0_6_COUNT_VALUE    (0x03E7U)") && eventCount.contains("#define _Config_TAUD0_6_EIC    (INTC1.EIC13.UINT16)") && eventCount.contains("/* Input: TAUD0I6, filtered by the digital noise filter DNFA10 channel 6:"), eventCount);
		assertTrue(vectors.contains("    r_Config_TAUD0_6_interrupt, /* TAUD0 channel 6 interrupt */") && Files.readString(dir.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TAUD0I6 pin (P0_6) */"));
		// 180_onepulseoutput (Config_TAUD0_12: TAUD0 channel 12, CK2 = CLK_HSB 80 MHz / 8, pulse width 50 us, started by a rising edge on
		// the paired channel's input TAUD0I13): IntervalvalueCalculator gives 500 counts, TaudInputSelectionPinTagMCalculator input channel 13,
		// the part's interrupt channel of INTTAUD0I12 is EIINT 25
		String opo = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_12/Config_TAUD0_12.h"));
		assertTrue(opo.contains("#define _Config_TAUD0_12_PULSE_WIDTH    (0x01F4U)") && opo.contains("#define _Config_TAUD0_12_INPUT_CHANNEL    (13U)") && opo.contains("(INTC1.EIC25.UINT16)"), opo);
		// 166_inputinterval (Config_TAUD0_10: TAUD0 channel 10, CK2 = CLK_HSB 80 MHz / 8, 5 ms, rising edge): TAUDIntervalvalueCalculator gives 50000 counts, 0xC34F
		String inputInterval = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_10/Config_TAUD0_10.h"));
		assertTrue(inputInterval.contains("#define _Config_TAUD0_10_INTERVAL_VALUE    (0xC34FUL)") && inputInterval.contains("#define _Config_TAUD0_10_EDGE    ((uint8_t)1U)"), inputInterval);
		        // 169_inputpulseinterval: CK3 divider 16 -> BRS 0x0F (BandactualvalueCalculator + BaudrateTagValueCalculator); TAUD0 ch 8 -> EIINT 23
		        String ipi = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_8/Config_TAUD0_8.h"));
		        assertTrue(ipi.contains("#define _Config_TAUD0_8_CK3_DIVIDER    (0x0FU)") && ipi.contains("(INTC1.EIC23.UINT16)"), ipi);
		// 181_oneshotpulseoutput (Config_TAUD0_14: master 14 / slave 15, CK1 = CLK_HSB 80 MHz / 8): PulsecycleCalculator gives the 20 us delay as
		// 200 counts - 1, DutyvalueCalculator the 50 us pulse as 500 counts; MasterInterruptPriority/SlaveInterruptPriority take Level7/Level8
		String osp = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_14/Config_TAUD0_14.h"));
		assertTrue(osp.contains("#define _Config_TAUD0_14_MASTER14_DELAY    (0x00C7U)") && osp.contains("#define _Config_TAUD0_14_SLAVE15_WIDTH    (0x01F4U)"), osp);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define TAUD0_INTTAUD0I15_PRIORITY                        (8U)"));
		String posDetect = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_9/Config_TAUD0_9.h"));
		assertTrue(posDetect.contains("#define _Config_TAUD0_9_INTERRUPT_CHANNEL    (380U)"), posDetect); // U2ATAUDTagNumberCalculator / initializeTagSource: TAUD0 odd channel 9 -> 376 + 4
		assertTrue(posDetect.contains("#define _Config_TAUD0_9_MODE    ((uint16_t)((2U << 14) | _Config_TAUD0_9_COS | 0x0004U | _TAUD_START_INT_DISABLE))"), posDetect);
		        // 170_inputpulsejudgment: 50 us at CLK_HSB 80 MHz / 8 -> CDR 0x01F3 (IntervalvalueCalculator + CDR16BitTagValueCalculator); TAUD0 ch 11 -> EIINT 381
		        String judg = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_11/Config_TAUD0_11.h"));
		        assertTrue(judg.contains("#define _Config_TAUD0_11_JUDGE_VALUE    ((uint16_t)0x01F3U)") && judg.contains("(INTC2.EIC381.UINT16)"), judg);
		        // 178_oiofperiod: CK3 divider 4 -> BRS 0x03 (BaudRegisterValueCalculator + BaudrateTagCalculator); TAUD0 ch 7 -> EIINT 379 (U2ATAUDOiofperiod.initializeTagSource), P0_7 input, priority 4
		        String oiof = Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_7/Config_TAUD0_7.h"));
		        assertTrue(oiof.contains("#define _Config_TAUD0_7_CK3_DIVIDER    (0x03U)") && oiof.contains("(INTC2.EIC379.UINT16)"), oiof);
		// 188_sci3asynmode (Config_SCI30 on SCI30, transmission/reception, 115200 bps, even parity on CLK_HSB = 80 MHz): BitrateValueCalculator picks BRR 86, CKS PCLK/1, ABCS 8 and BGDM twice (114942.5 bps); the SCI30 ERI/RXI/TXI/TEI handlers take EIINT 348-351
		String sci3H = Files.readString(dir.resolve("src/smc_gen/Config_SCI30/Config_SCI30.h"));
		assertTrue(sci3H.contains("#define _Config_SCI30_SMR    (_SCI3_CLOCK_SELECT_1 | _SCI3_STOP_1 | _SCI3_PARITY_EVEN | _SCI3_DATA_LENGTH_8 | _SCI3_ASYNCHRONOUS_MODE)") && sci3H.contains("#define _Config_SCI30_SEMR    (_SCI3_REFERENCE_8 | _SCI3_OUTPUT_CLOCK_TWICE | _SCI3_BIT_MODULATION_DISABLE | _SCI3_START_BIT_FALLING_EDGE)") && sci3H.contains("#define _Config_SCI30_BRR    (0x56U)"), sci3H);
		assertTrue(vectors.contains("    r_Config_SCI30_interrupt_error, /* SCI30 reception error */\n    r_Config_SCI30_interrupt_receive, /* SCI30 reception data full */\n    r_Config_SCI30_interrupt_send, /* SCI30 transmit data empty */\n    r_Config_SCI30_interrupt_sendend, /* SCI30 transmit end */") && Files.readString(general.resolve("r_cg_sci3.h")).contains("#define _SCI3_REFERENCE_8"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ECM/Config_ECM.h")).contains("_Config_ECM_DELAY_TIMER_COMPARE_VALUE    (0x00000190UL)"));
		assertTrue(systeminit.contains("R_Config_ECM_Create();"));
		// 186_riicslave I2C slave (Config_RIIC1 on RIIC1): Address0ValueCalculator keeps 10-bit address 0 (0x150) and shifts 7-bit address 1 (0x28) to 0x50; BRL 5 at 400 kbps of CLK_LSB 40 MHz
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC1/Config_RIIC1.h")).contains("#define _Config_RIIC1_SLAVE_ADDRESS1           (0x00000050UL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_RIIC1/Config_RIIC1.h")).contains("#define _Config_RIIC1_SCL_LOW_LEVEL_PERIOD     (_RIIC_BR_UPPER_BITS | 0x00000005UL)"));
		// 176_mspislave: Config_MSPI1 (MSPI1 channel 0 as slave: SC default high, slave select recognized; channel interrupt INTMSPI1TX0 on EIINT 254, unit handlers in the PE0 vector table)
		String mspiSlave = Files.readString(dir.resolve("src/smc_gen/Config_MSPI1/Config_MSPI1.h"));
		assertTrue(mspiSlave.contains("#define _Config_MSPI1_UNIT_CONTROL1    (_MSPI_SLAVE_MODE | _MSPI_CLOCK_DEFAULT_HIGH | _MSPI_SLAVE_SELECT_RECOGNIZED") && mspiSlave.contains("#define _Config_MSPI1_INTTXn_CHANNEL    (254U)"), mspiSlave);
		assertTrue(vectors.contains("r_Config_MSPI1_interrupt_tx, /* MSPI1 transmission */"));
		// 194_stbc standby controller (Config_STBC): WUF0A1/WUF0I0EnableValueCalculator clear the bits of the enabled wake-up factors INTP3 and INTRLIN31 in WUFMSK0_A1/_I0
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_STBC/Config_STBC.h")).contains("#define _Config_STBC_WUFMSK0_A1_VALUE    (_STBC_FACTOR_DEFAULT_VALUE & _STBC_WUFMSK0_A1_FACTOR_INTP3)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_STBC/Config_STBC.h")).contains("#define _Config_STBC_WUFMSK0_I0_VALUE    (_STBC_FACTOR_DEFAULT_VALUE & _STBC_WUFMSK0_I0_FACTOR_INTRLIN31)"));
		assertFalse(systeminit.contains("R_Config_STBC_Create();"));
		// 157_dcra (Config_KCRC0 on KCRC0, 8-bit input data, 16-bit CCITT CRC): the u2a binding's tags select the KCRC0CTL bits and the input type; 209 writes r_cg_kcrc.h
		String kcrcH = Files.readString(dir.resolve("src/smc_gen/Config_KCRC0/Config_KCRC0.h"));
		assertTrue(kcrcH.contains("#define _Config_KCRC0_INPUT_SIZE    (_KCRC_INPUT_SIZE_8BIT)") && kcrcH.contains("#define _Config_KCRC0_POLYNOMIAL    (_KCRC_POLYNOMIAL_16_CCITT)") && kcrcH.contains("void R_Config_KCRC0_Input_Data(uint8_t data);"), kcrcH);
		assertTrue(Files.readString(general.resolve("r_cg_kcrc.h")).contains("#define _KCRC_POLYNOMIAL_16_CCITT") && systeminit.contains("R_Config_KCRC0_Create();"));
		// 189_sci3synmode (Config_SCI32 on SCI32, clock synchronous transmission/reception, 1 Mbps, MSB first, internal clock on SCI32SCK, CLK_HSB = 80 MHz): BitrateValueCalculator picks BRR 4 and CKS PCLK/4; ERI/RXI/TXI/TEI on EIINT 356-359 as U2ASCI3SynMode computes them
		String sci32H = Files.readString(dir.resolve("src/smc_gen/Config_SCI32/Config_SCI32.h"));
		assertTrue(sci32H.contains("#define _Config_SCI32_SMR    (_SCI3_CLOCK_SELECT_4 | _SCI3_DATA_LENGTH_8 | _SCI3_CLOCK_SYNCHRONOUS_MODE)") && sci32H.contains("#define _Config_SCI32_BRR    (0x04U)") && sci32H.contains("#define _Config_SCI32_SCMR    (_SCI3_TRANSFER_MSB | _SCI3_DATA_INVERT_OFF)") && sci32H.contains("#define _Config_SCI32_ERI_CHANNEL    (356U)"), sci32H);
		assertTrue(vectors.contains("    r_Config_SCI32_interrupt_error, /* SCI32 reception error */\n    r_Config_SCI32_interrupt_receive, /* SCI32 reception data full */\n    r_Config_SCI32_interrupt_send, /* SCI32 transmit data empty */\n    r_Config_SCI32_interrupt_sendend, /* SCI32 transmit end */"));
		// 160_dtc (Config_DTS0, DTS chain header 0 -> chained channel 1): per-channel tags of both chain channels (DtcTxtTagCalculator: 16 transfers, next chain channel 1 << 18; SPIDTagCalculator: SPID 3 of the header, << 26 for the chained channel), the chain's priority register (ChannelPriorityRegTagCalculator) and the shared completion handler calling the chain's callback
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTS0/Config_DTS0.c")).contains("_DTS_CHAIN_AT_LAST_TRANSFER | 0x00040000UL"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTS0/Config_DTS0.c")).contains("DTS.DTMP_1 = 0x0C000000UL | _DTS_MASTER_SUPERVISON_MODE | _DTS_CHAIN_SUPERVISON_MODE;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DTS0/Config_DTS0.c")).contains("(_DTS_PRIORITY2(0) | _DTS_PRIORITY0(1))"));
		assertTrue(vectors.contains("r_dts31to0_transfer_end_interrupt, /* DTS channels 0-31 transfer completion */"));
		// 164_gtmclock GTM clock (Config_GTM): ClkCntValueCalculator/Clk1CNTTagValueCalculator turn CMU_CLK1 divider count 99 into CLK_CNT 0x63; CCM1 takes CLK8 for its CMU_CLK1 (CCMClkSourceTagCondition keeps CMU_CLK0 from the CMU)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_GTM/Config_GTM.h")).contains("#define _Config_GTM_CLK1_CTRL    (0x00000063UL | _GTM_CMU_CLK_SEL_GCLK)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_GTM/Config_GTM.c")).contains("GTM.CCM1_CMU_CLK_CFG = _GTM_CCM_CLK_SRC_CMU\n        | (_GTM_CCM_CLK_SRC_CLK8 << 2U)"));
		// 290_system's Multicore section marks PE1 used (SystemModel, FileSourceGlobalTag's PE1_System_Info), so 209 writes PE1's
		// interrupt controller and vector table; PE2 stays unused
		assertTrue(Files.exists(general.resolve("r_cg_intc_PE1.c")) && Files.exists(general.resolve("r_cg_intvector_PE1.c")) && !Files.exists(general.resolve("r_cg_intc_PE2.c")));
		// 200_tpwm GTM TIM PWM measurement (Config_TIM0_1): FilterRisingParameterTag turns the rising filter time 1000 into FLT_RE 0x000003E8, Slice0/Slice1CompareValueTag turn tov 200 / tov1 5 into TDU_CV 0xC8 | 0x500
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM0_1/Config_TIM0_1.h")).contains("#define _Config_TIM0_1_FLT_RE    (0x000003E8UL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM0_1/Config_TIM0_1.h")).contains("#define _Config_TIM0_1_TDU_CV    (0x000000C8UL | 0x00000500UL | 0x00000000UL)"));
		// 190_somc ATOM signal output mode compare (Config_ATOM0_2): CCU0InitialValueTagCalculator turns CCU0 compare value 1000 into 000003E8; U2ASOMCIntNumberCalculator gives EIINT 143 + 4*0 + 2/2 = 144, and the shared handler r_atom0_irq1_interrupt calls the channel's callback (U2ASOMCConfigCBody's CallbackFun global)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ATOM0_2/Config_ATOM0_2.h")).contains("#define _Config_ATOM0_2_CCU0_COMPARE_VALUE    (0x000003E8UL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_atom_common_user.c")).contains("void r_atom0_irq1_interrupt(void)\n{\n    R_Config_ATOM0_2_Callback_Shared_IRQ1();"));
		// 196_tbu time base unit (Config_TBU): channel 0 on CMU_CLK1 with TBU_CH0_BASE holding counter bits 3-26, time base value 256: TimerValue0TagValueCalculator shifts it into 0x800; channel 3 mark value 5000 (TimerMarkValueTagValueCalculator)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TBU/Config_TBU.h")).contains("#define _Config_TBU_CH0_BASE    (0x00000800UL)") && Files.readString(dir.resolve("src/smc_gen/Config_TBU/Config_TBU.h")).contains("#define _Config_TBU_CH3_BASE_MARK    (0x00001388UL)"));
		assertTrue(systeminit.contains("    R_Config_TBU_Create();") && Files.exists(dir.resolve("src/smc_gen/general/r_cg_tbu.h")));
		// 202_tssm TIM serial shift mode (Config_TSSM1_2 on TIM1 channel 2): CNTS_CounterValueCalculator/ClockCountTag give 16 bits as CNTS 0x10,
		// ResetConditionValueTag gives TCS 0011b for "Active edge, tdu_word_evt" on 3x8-bit slices, InterruptNumberTag EIINT 79 + 8*1 + 2 = 89 (PE0 vector table takes the handler)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TSSM1_2/Config_TSSM1_2.h")).contains("#define _Config_TSSM1_2_CNTS               (0x00000010UL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TSSM1_2/Config_TSSM1_2.h")).contains("_Config_TSSM1_2_SLICES | 0x00030000UL)") && Files.readString(dir.resolve("src/smc_gen/Config_TSSM1_2/Config_TSSM1_2.h")).contains("#define _Config_TSSM1_2_INTERRUPT_CHANNEL  (89U)"));
		assertTrue(vectors.contains("    r_Config_TSSM1_2_interrupt, /* GTM TIM1 channel 2 interrupt */"));
		// 191_somi (Config_ATOM1_0, ATOM1 channel 0 in signal output mode immediate): TimeCompareValueTagCalculator turns the time compare
		// value 4660 into the AGC_ACT_TB value 0x00001234 on TBU_TS1, ARUInitialValueTagCalculator the ARU read address 0x40; R_Systeminit calls the driver
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ATOM1_0/Config_ATOM1_0.h")).contains("#define _Config_ATOM1_0_TIME_COMPARE_VALUE    (0x00001234UL)") && Files.readString(dir.resolve("src/smc_gen/Config_ATOM1_0/Config_ATOM1_0.h")).contains("#define _Config_ATOM1_0_ARU_READ_ADDRESS    (0x00000040UL)"));
		assertTrue(systeminit.contains("    R_Config_ATOM1_0_Create();") && Files.readString(general.resolve("r_cg_atom_common.c")).contains("void R_ATOM1_Host_Trigger(void)"));
		// 198_tiem GTM TIM input event mode (Config_TIM2_0): FilterFallingParameterTag turns the falling edge filter parameter 255 into FLT_FE 0x000000FF;
		// NEWVAL_IRQ/ECNTOFL_IRQ enabled, so 209's PE0 vector table takes the driver's handler for INTGTMTIM2_0 (EIINT 95)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM2_0/Config_TIM2_0.h")).contains("#define _Config_TIM2_0_FLT_FE    (0x000000FFUL)"));
		assertTrue(vectors.contains("    r_Config_TIM2_0_interrupt, /* GTM TIM2 channel 0 interrupt */"));
		// 161_dtm Dead Time Module (Config_CDTM1_DTM0): U2ARELRISETagCalculator/U2ARELFALLTagCalculator put channel 1's rising edge dead time 100 in RELRISE and falling edge 200 in RELFALL (<< 16); U2AI1SELTagCalculator/U2AXDTEnableTagCalculator name channel 1's input 1 from OUT0 of channel 0 and its cross dead time with channel 0
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CDTM1_DTM0/Config_CDTM1_DTM0.c")).contains("GTM.CDTM1_DTM0_CH1_DTV = 0x00000064UL | 0x00C80000UL;"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_CDTM1_DTM0/Config_CDTM1_DTM0.c")).contains("_DTM_CH1_SIGNAL_OUT0;\n    ctrl1 |= (uint32_t)0x00UL << (_DTM_CH_CTRL1_CH_SHIFT * 1U);\n    ctrl1 |= _DTM_CH1_AND_CH0_CROSS_ENABLED;"));
		// 195_tbcm TIM bit compression mode (Config_TIM1 on TIM1 channel 0, filter children FILTER0-7): EventConfigurationTag gives CNTS 15 as 0x0000000F,
		// FilterFallingParameterTag FLT_FE 1000 of channel 3 as 0x000003E8, the glitch interrupt of channel 3 reaches EIINT 90 with its own handler
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM1/Config_TIM1.h")).contains("#define _Config_TIM1_CNTS               (0x0000000FUL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM1/Config_TIM1.h")).contains("#define _Config_TIM1_CH3_FLT_FE     (0x000003E8UL)"));
		assertTrue(vectors.contains("    r_Config_TIM1_glitch3_interrupt, /* GTM TIM1 channel 3 interrupt */"));
		// 199_tipm GTM TIM input prescaler mode (Config_TIM3_0): DetectedEdgeCountTag turns the edge number 100 into CNTS 0x00000064, FilterRisingParameterTag the rising filter parameter 500 into FLT_RE 0x000001F4;
		// NEWVAL_IRQ enabled, so 209's PE0 vector table takes the driver's handler for INTGTMTIM3_0 (EIINT 103)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM3_0/Config_TIM3_0.h")).contains("#define _Config_TIM3_0_CNTS    (0x00000064UL)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM3_0/Config_TIM3_0.h")).contains("#define _Config_TIM3_0_FLT_RE    (0x000001F4UL)"));
		assertTrue(vectors.contains("    r_Config_TIM3_0_interrupt, /* GTM TIM3 channel 0 interrupt */"));
		// 197_tgps GTM TIM gated periodic sampling mode (Config_TIM1_4): ClockCountTag turns the sampling period of 5000 clocks (CNTS) into 0x00001388;
		// NEWVAL_IRQ/GPROFL_IRQ enabled, so 209's PE0 vector table takes the driver's handler for INTGTMTIM1_4 (EIINT 91)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TIM1_4/Config_TIM1_4.h")).contains("#define _Config_TIM1_4_CNTS    (0x00001388UL)"));
		assertTrue(vectors.contains("    r_Config_TIM1_4_interrupt, /* GTM TIM1 channel 4 interrupt */"));
		// The GTM TIM drivers clear and unmask their channel interrupt's EIC in Start, on the EIINT number 79 + 8n + m of InterruptNumberTag (197-200 name 202's class):
		// Config_TIM1's channel 0 and its channel 3 glitch interrupt, and each TIM channel configuration above
		for (String[] eic : new String[][] {{"Config_TIM0_1", "80"}, {"Config_TIM1", "87"}, {"Config_TIM1", "90"}, {"Config_TIM1_4", "91"}, {"Config_TSSM1_2", "89"}, {"Config_TIM2_0", "95"}, {"Config_TIM3_0", "103"}})
			assertTrue(Files.readString(dir.resolve("src/smc_gen/" + eic[0] + "/" + eic[0] + ".c")).contains("    INTC2.EIC" + eic[1] + ".UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);"), eic[0]);
		// 192_somp (Config_ATOM2_3, ATOM2 channel 3 in signal output mode PWM): CM1InitialValueTagCalculator turns the CCU1 (duty) compare value 2500 into 000009C4 and the CMU clock CMU_CLK1 goes to CLK_SRC; U2ASOMPIntNumberCalculator gives EIINT 143 + 4*2 + 3/2 = 152, whose shared handler r_atom2_irq1_interrupt calls the channel's callback
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ATOM2_3/Config_ATOM2_3.h")).contains("#define _Config_ATOM2_3_CCU1_COMPARE_VALUE    (0x000009C4UL)") && Files.readString(dir.resolve("src/smc_gen/Config_ATOM2_3/Config_ATOM2_3.h")).contains("(1UL << _ATOM_SOMP_CLK_SRC_SHIFT)") && Files.readString(dir.resolve("src/smc_gen/Config_ATOM2_3/Config_ATOM2_3.c")).contains("INTC2.EIC152.UINT16"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_atom_common_user.c")).contains("void r_atom2_irq1_interrupt(void)\n{\n    R_Config_ATOM2_3_Callback_Shared_IRQ1();"));
		// 193_soms ATOM signal output mode serial (Config_ATOM3_1): CM1InitialValueTagCalculator turns CM1 data value 10855845 into 00A5A5A5; U2ASOMS attaches r_atom3_irq0_interrupt to INTGTMA0ATOM30 (EIINT 143 + 4*3 + 1/2 = 155), which calls the channel's callback
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ATOM3_1/Config_ATOM3_1.h")).contains("#define _Config_ATOM3_1_CM1_VALUE    (0x00A5A5A5UL)") && Files.readString(dir.resolve("src/smc_gen/Config_ATOM3_1/Config_ATOM3_1.h")).contains("#define _Config_ATOM3_1_INTERRUPT_CHANNEL    (155U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/general/r_cg_atom_common_user.c")).contains("void r_atom3_irq0_interrupt(void)\n{\n    R_Config_ATOM3_1_Callback_Shared_IRQ0();"));
		// 159_dma DMAC1 channel 13 on the U2A16 (Config_DMAC113 in rh850u2a.scfg, end interrupt Level 5): u2a DMACEndIntNumCalculator gives EIINT 47 + 16 * 1 + 13 = 76 (052's entry 76); the driver unmasks EIC76, 209's PE0 table takes the handler
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_DMAC113/Config_DMAC113.c")).contains("    INTC2.EIC76.UINT16 &= (uint16_t)~(_DMAC_INT_REQUEST | _DMAC_INT_MASK);") && Files.readString(dir.resolve("src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_Config_DMAC113_interrupt, /* DMAC1 channel 13 transfer end */"));
		// 204_wdt WDTBA (Config_WDTA in rh850u2a.scfg: software trigger start, 2^12/CLKA_WDT, INTWDTA Level 4): U2AWDT sets InterruptNum 705 for channel A (052's entry 705); the driver unmasks EIC705 on INTC2, 209's PE0 table takes the handler
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_WDTA/Config_WDTA.c")).contains("    INTC2.EIC705.UINT16 &= (uint16_t)~(_WDT_INT_REQUEST | _WDT_INT_MASK);") && Files.readString(dir.resolve("src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_Config_WDTA_interrupt, /* WDTBA 75% interrupt */"));
		// 162_ecm U2A16 error sources (Config_ECM in rh850u2a.scfg: WDTErrPE0 = error source 36 with interrupt and delay timer start): u2a REGNUM/IntgTagValueCalculator/DELAYTTagValueCalculator give register 1 and _ECM_04_..., written to ECMINCFG0_1 and ECMDTMCFG1; 209's r_cg_ecm.h defines the bit
		String ecmC = Files.readString(dir.resolve("src/smc_gen/Config_ECM/Config_ECM.c"));
		assertTrue(ecmC.contains("    ECM.INCFG0_1 |= _ECM_04_INTERRUPT_GENERATION_ENABLED;") && ecmC.contains("    ECM.DTMCFG1 |= _ECM_04_DELAY_TIMER_START_ENABLED;"), ecmC);
		assertTrue(Files.readString(general.resolve("r_cg_ecm.h")).contains("#define _ECM_04_INTERRUPT_GENERATION_ENABLED"));
	}

	/**
	 * The RZ/A2M example (089_rza2m's R7S921053VCBG, the GNU ARM tool chain of 100_gnuarm): the MMU tool (115_mmu) writes the
	 * page table that the MMU page saved in the example, the clock tool (104_clocks) the clock settings.
	 */
	@Test
	void loadsTheRh850F1khAndU2bExamples() throws Exception {
		for (String example : List.of("rh850f1kh", "rh850u2b", "rh850f1kh-pulse", "rh850u2b-pulse")) {
			Path folder = Files.createDirectories(dir.resolve(example));
			Path scfg = Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg"));

			startHeadless("-scfg", scfg.toString());

			// 206's F1KH and 208's U2B generators: the platform's group and pin count of 049's and 054's registrations
			String macrodriver = Files.readString(folder.resolve("src/smc_gen/general/r_cg_macrodriver.h"));
			assertTrue(macrodriver.contains(example.startsWith("rh850f1kh") ? "/* Device group RH850F1KHD8, 176 pins */" : "/* Device group RH850U2B10, 292 pins */"), macrodriver);
			if (example.equals("rh850f1kh")) {
				Path f1kh = folder.resolve("src/smc_gen");
				String f1khVectors = Files.readString(folder.resolve("src/smc_gen/general/r_cg_intvector.c"));
				// 105_clocks (RH850F1KHD8 model): MainOSC 20 MHz instead of the default 16 MHz; the model computes the PLL0 control value
				// from it (0x0000082F; 16 MHz gives 0x0000083B), CPU clock from PLL0
				String f1khCgc = Files.readString(f1kh.resolve("general/r_cg_cgc.h"));
				assertTrue(f1khCgc.contains("#define _CGC_MOSC_FREQUENCY_MHZ         (20U)") && f1khCgc.contains("#define _CGC_PLL0_CONTROL               (0x0000082FUL)"), f1khCgc);
				assertTrue(Files.readString(f1kh.resolve("general/r_cg_systeminit.c")).contains("R_CGC_Create();"));
				// 118_pins (RH850 path, 049's 176-pin data): RLIN30TX on pin 90 = P10_10, alternative output 2: PFC set, PM cleared, PMC set
				String f1khPin = Files.readString(f1kh.resolve("r_pincfg/Pin.c"));
				assertTrue(f1khPin.contains("/* Set RLIN30TX pin (P10_10) */") && f1khPin.contains("PORT.PFC10 |= _PORT_SET_BIT10;") && f1khPin.contains("PORT.PM10 &= _PORT_CLEAR_BIT10;") && f1khPin.contains("PORT.PMC10 |= _PORT_SET_BIT10;"), f1khPin);
				// 112_interrupt with 049's vector table: INTOSTM0 (EIINT 84) at level 5; its handler is Config_OSTM0's (182), so the Interrupt section generates no function of its own
				assertTrue(Files.readString(f1kh.resolve("general/r_smc_interrupt.h")).contains("#define OSTM0_INTOSTM0_PRIORITY                           (5U)"));
				// 158_delaycount (Config_TAUD0_0: TAUD0 channel 0 delay counter, CK1 = PCLK/4 of CKSCLK_IPERI1 (105's per1output, 80 MHz), 250 us): IPERI1IntervalvalueCalculator gives 5000 counts, CDR16BitTagValueCalculator CDR0 = 0x1387; INTTAUD0I0 on EIINT 8 as F1KHTAUDDelaycount computes it, in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h")).contains("#define _Config_TAUD0_0_DELAY_VALUE    (0x1387U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_0_interrupt, /* TAUD0 channel 0 interrupt */"));
				// 172_inputswm (Config_TAUD0_3: TAUD0 channel 3 input signal width measurement, CK3 = PCLK/2 of CKSCLK_IPERI1 with CK3 divider 16): BandactualvalueCalculator/BaudrateTagValueCalculator give TAUD0BRS 0x0F; INTTAUD0I3 on EIINT 49 (48 + 3/2) as F1KHTAUDInputSignalWidthMeasurement computes it, in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_3/Config_TAUD0_3.h")).contains("#define _Config_TAUD0_3_CK3_DIVIDER    (0x0FU)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_3_interrupt, /* TAUD0 channel 3 interrupt */"));
				// 155_csimaster (Config_CSIH0: CSIH0 master, transmission/reception, CSI clock 105's csioutput 80 MHz; TCSS0 at 2 Mbps active high, TCSS1 at 250 kbps): CalculatorShareVariable picks prescaler 2^2 (PRS 0x4000) and K 5 / 40 (BRS0 0x0005, BRS1 0x0028), ChipActiveLevelcalculator the chip select levels; INTCSIH0IC on EIINT 29 as INTPTICTagValueCalculator computes it, in 206's vector table
				String csih0 = Files.readString(folder.resolve("src/smc_gen/Config_CSIH0/Config_CSIH0.h"));
				assertTrue(csih0.contains("#define _Config_CSIH0_PRESCALER    (0x4000U)") && csih0.contains("#define _Config_CSIH0_BAUDRATE0    (0x0005U)") && csih0.contains("#define _Config_CSIH0_BAUDRATE1    (0x0028U)") && csih0.contains("(_CSIH_CHIPSELECT0_ACTIVE_HIGH | _CSIH_CHIPSELECT1_ACTIVE_LOW)"), csih0);
				assertTrue(f1khVectors.contains("    r_Config_CSIH0_interrupt_send, /* CSIH0 communication status */"));
				// 167_inputperdetect (Config_TAUJ0_1: TAUJ0 channel 1 input period count detection, CK3 = PCLK/8 of C_AWO_TAUJ (105's tauoutput) divided by 4): IPERI1BandactualvalueCalculator with ip2.BaudrateTagValueCalculator give TAUJ0BRS 0x03; INTTAUJ0I1 on EIINT 81 as F1KHTAUJIntTagValueCalculator computes it, in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUJ0_1/Config_TAUJ0_1.h")).contains("#define _Config_TAUJ0_1_CK3_DIVIDER    (0x03U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUJ0_1_interrupt, /* TAUJ0 channel 1 interrupt */"));
				// 156_csislave (Config_CSIG0: CSIG0 slave, transmission/reception, LSB first, even parity, 12 bits, type 3, slave select by CSIG0SSI): the INTPTIR/INTPTIRE calculators give EIINT 28 and 57 for CSIG0; IR (Level 6) and IRE (Level 7) handlers in 206's vector table, r_cg_csig.h from 206
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_CSIG0/Config_CSIG0.h")).contains("#define _Config_CSIG0_INTIRE_CHANNEL    (57U)") && Files.readString(folder.resolve("src/smc_gen/Config_CSIG0/Config_CSIG0.h")).contains("(_CSIG_PHASE_TYPE3 | _CSIG_LSB_FIRST | _CSIG_PARITY_EVEN | (((uint32_t)12U & 0x0FU) << _CSIG_DATA_LENGTH_SHIFT))"));
				assertTrue(f1khVectors.contains("    r_Config_CSIG0_interrupt_receive, /* CSIG0 reception status */") && Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define CSIG0_INTCSIG0IRE_PRIORITY                        (7U)"));
				assertTrue(Files.exists(folder.resolve("src/smc_gen/general/r_cg_csig.h")) && Files.readString(folder.resolve("src/smc_gen/Config_CSIG0/Config_CSIG0.c")).contains("    PDSC1 = PDSC1 | (1UL << 2U);"));
				// 174_key (Config_KR0: key input pins KR0I1, KR0I2, KR0I5 in use, priority Level 4): the KRMm tags of the checked KRnIm options give KR0KRM; KRIntEnableBdingCondition binds INTKR0 (EIINT 90) with its handler in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_KR0/Config_KR0.h")).contains("#define _Config_KR0_KRM_VALUE    ((uint8_t)(_KR_KRM_DISABLE | _KR_KRM1_ENABLE | _KR_KRM2_ENABLE | _KR_KRM5_ENABLE))"));
				assertTrue(f1khVectors.contains("    r_Config_KR0_interrupt, /* Key return 0 interrupt */"));
				// 177_multipwm (Config_TAUD0_4: master 4 at 1 ms on CK2 = PCLK/4 of CKSCLK_IPERI1 (per1output, 80 MHz), slaves 5-7 at 25/40/75 %): PulsecycleCalculator CDR4 = 0x4E1F, DutyvalueCalculator CDR5 = 20000 - 5000 = 0x3A98; INTTAUD0I5 on EIINT 50 (TAUDIntTagValueCalculator), in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_4/Config_TAUD0_4.h")).contains("#define _Config_TAUD0_4_MASTER4_PERIOD    (0x4E1FU)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_4/Config_TAUD0_4.h")).contains("#define _Config_TAUD0_4_SLAVE5_DUTY    (0x3A98U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_4_channel5_interrupt, /* TAUD0 channel 5 interrupt */"));
				// 171_inputswjudg (Config_TAUD0_2: TAUD0 channel 2 input signal width judgment, CK1 = PCLK/4 of CKSCLK_IPERI1 (105's per1output, 80 MHz), 250 us, high level, over): IPERI1IntervalvalueCalculator gives 5000 counts, CDR16BitTagValueCalculator CDR2 = 0x1387; INTTAUD0I2 on EIINT 9 as F1KHTAUDIntTagValueCalculator computes it, in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_2/Config_TAUD0_2.h")).contains("#define _Config_TAUD0_2_JUDGMENT_VALUE    (0x1387U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_2_interrupt, /* TAUD0 channel 2 interrupt */"));
				// 173_intervaltimer F1KHTAUDIntervaltimer (Config_TAUD0_8: TAUD0 channel 8, CK2 = PCLK/8 of CKSCLK_IPERI1 = 10 MHz, 2 ms): the 16-bit
				// setting ip1.taud's ip2.TAUDIntervalvalueCalculator gives 20000 counts, CDR8 = 0x4E1F; 1000 ms is past its 65536 counts, so the
				// refused input leaves CDR8 at the item's default 0 (the TAUJ channels' 32-bit rule wrote 0x98967F)
				assertTrue(Files.readString(f1kh.resolve("Config_TAUD0_8/Config_TAUD0_8.h")).contains("#define _Config_TAUD0_8_COMPARE_VALUE    (0x4E1FUL)"));
				Path tooLong = Files.createDirectories(dir.resolve("rh850f1kh-1000ms")).resolve("rh850f1kh.scfg");
				Files.writeString(tooLong, Files.readString(scfg).replace("input=\"2\" vlaue=\"19999\"", "input=\"1000\" vlaue=\"19999\""));
				startHeadless("-scfg", tooLong.toString());
				assertTrue(Files.readString(tooLong.resolveSibling("src/smc_gen/Config_TAUD0_8/Config_TAUD0_8.h")).contains("#define _Config_TAUD0_8_COMPARE_VALUE    (0x0000UL)"));
				// 203_uart (Config_UART1 on RLIN31, 38400 bps, odd parity, 2 stop bits, from the RLIN clock of the F1KH clock model (rlinoutputorigin, 40 MHz)): F1KHBaudrateCalculator gives NSPB 6 (7 samplings), LPRS 0, LBRP 148 = 0x94; INTRLIN31UR0-2 on EIINT 121-123 (F1KH INTRLIN3nUR*IntNumCalculator) in the vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_UART1/Config_UART1.h")).contains("#define _Config_UART1_BAUDRATE_PRESCALER    (_UART_7_SAMPLING | _UART_PRESCALER_CLOCK_SELECT_1)\n/* RLIN31 baud rate prescaler 01 register (RLN31LBRP01) */\n#define _Config_UART1_BAUDRATE_PRESCALER_LBRP    (0x0094U)"));
				assertTrue(f1khVectors.contains("    r_Config_UART1_interrupt_send, /* RLIN31 UART transmission */\n    r_Config_UART1_interrupt_receive, /* RLIN31 UART reception end */\n    r_Config_UART1_interrupt_error, /* RLIN31 UART status (error) */"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_UART1/Config_UART1.c")).contains("/* Pins: RLIN31TX on P10_12, drive strength high */"));
				// 165_icu on RH850/F1KH-D8 (Config_ICU: NMI rising edge on pin 17, INTP0 rising edge Level 4 on pin 10, INTP3 low level on pin 13): ChannelNumberCalculator gives EIINT 37 for INTP0 and 43 for INTP3, FCLACTLnValue filter register 3 % 8 = 3; 206's vector table takes the INTP0 handler
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.h")).contains("#define _Config_ICU_INTP3_EIC    (INTC2.EIC43.UINT16)") && Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.h")).contains("#define _Config_ICU_INTP3_FCLA    (FCLA0.CTL3_INTPL)"));
				assertTrue(f1khVectors.contains("    r_Config_ICU_intp0_interrupt, /* External interrupt INTP0 */") && Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.c")).contains("_Config_ICU_INTP3_FCLA = _INTC_LEVEL_LOW;"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ADCA0/Config_ADCA0.h")).contains("_Config_ADCA0_LIMIT_TABLE0    (0x3E800000UL | 0x00000640UL)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ADCA0/Config_ADCA0.c")).contains("ADCA0.VCR02.UINT32 = 0x15UL | _ADCA_VCR_END_INTERRUPT_ENABLE;"));
				assertTrue(f1khVectors.contains("r_Config_ADCA0_scan_group1_end_interrupt, /* ADCA0 scan group 1 end */"));
				// 182_ostm (Config_OSTM0: OSTM0 interval timer, 10 ms on CPUCLK_L = 105's cpuoutputl, 60 MHz): ip1's CompareValueCalculator gives 600000 counts, OSTMTagValueCalculator OSTM0CMP = 0x000927BF; INTOSTM0 on EIINT 84 as f1kh.IntNumTagValueCalculator computes it, handler in 206's vector table (replaces r_ostm0_interrupt at 84), r_cg_ostm.h from 206
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_OSTM0/Config_OSTM0.h")).contains("#define _Config_OSTM0_COMPARING_VALUE    (0x000927BFUL)") && Files.readString(folder.resolve("src/smc_gen/Config_OSTM0/Config_OSTM0.h")).contains("#define _Config_OSTM0_INTERRUPT_CHANNEL    (84U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUJ0_3_interrupt, /* TAUJ0 channel 3 interrupt */\n    r_Config_OSTM0_interrupt, /* OSTM0 interrupt */") && Files.exists(folder.resolve("src/smc_gen/general/r_cg_ostm.h")));
				// 154_clockdivider (Config_TAUD0_14: TAUD0 channel 14 clock divider counting the rising edges of the paired input TAUD0I15, divider 200): ip1.DividerValueCalculator gives CDR14 = 200/2 - 1 = 0x0063; INTTAUD0I14 on EIINT 15 (8 + 14/2) as F1KHTAUDClockDivider computes it, in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_14/Config_TAUD0_14.h")).contains("#define _Config_TAUD0_14_DIVIDER_VALUE    (0x0063U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_14_interrupt, /* TAUD0 channel 14 interrupt */"));
				// 185_riicmaster (Config_RIIC0 on RIIC0, 400 kbps, 3-stage noise filter, from the IIC clock of the F1KH clock model (iicoutput, 40 MHz)): BaudrateValueCalculator gives CKS /2 and BRL 0x1D; F1KH*NumbTagValueCalculator put INTRIIC0TI/EE/RI/TEI on EIINT 76-79 in the vector table; SCL drive strength high on P18_0
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")).contains("#define _Config_RIIC0_CLOCK_SELECTION          (_RIIC_CLOCK_SELECTION_2)\n#define _Config_RIIC0_SCL_LOW_LEVEL_PERIOD     (_RIIC_BR_UPPER_BITS | 0x0000001DUL)"));
				assertTrue(f1khVectors.contains("    r_Config_RIIC0_interrupt_transmit, /* RIIC0 transmit data empty */\n    r_Config_RIIC0_interrupt_error, /* RIIC0 communication error or event */\n    r_Config_RIIC0_interrupt_receive, /* RIIC0 receive complete */\n    r_Config_RIIC0_interrupt_transmitend, /* RIIC0 transmit end */"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.c")).contains("    r_Config_RIIC0_port_write(&PORT.PDSC18, &PORT.PPCMD18, PORT.PDSC18 | (1UL << 0U));") && Files.exists(folder.resolve("src/smc_gen/general/r_cg_riic.h")));
				// 183_port on RH850/F1KH-D8 (Config_PORT on P9): F1KHPortChan's PM default 0xFF80 for the seven pins of P9 with P9_1/P9_3-6 as inputs, ip1's PortPISAisExistCalculator writes PISA9 for the TTL input P9_3, PortSyncRegNameTagCalculator reads back PORT.PM9
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_PORT/Config_PORT.c")).contains("PORT.PM9 = (uint16_t)(0xFF80U | 0x0000U | _PORT_PM_INPUT(1) | _PORT_PM_INPUT(3) | _PORT_PM_INPUT(4) | _PORT_PM_INPUT(5) | _PORT_PM_INPUT(6));"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_PORT/Config_PORT.c")).contains("    PORT.PISA9 = 0x0000U | _PORT_PISA_TTL(3);\n    _PORT_PROTECTED_WRITE(PORT.PPCMD9, PORT.PODC9, (uint32_t)(0x0000U | _PORT_PODC_NCH(2)));\n    _PORT_PROTECTED_WRITE(PORT.PPCMD9, PORT.PDSC9, (uint32_t)(0x0000U | _PORT_PDSC_HIGH(2)));"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_PORT/Config_PORT.c")).contains("(void)PORT.PM9;"));
				// 204_wdt on the F1KH-D8 (Config_WDTA0: WDTA0, software trigger start, 2^14/WDTATCKI, NMI, window open 50 %, INTWDTA0 Level 3): F1KHWDT keeps channel 0's InterruptNum40 tag (EIINT 40, where 049 now holds INTWDTA0); 206's vector table takes r_Config_WDTA0_interrupt
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_WDTA0/Config_WDTA0.h")).contains("#define _Config_WDTA0_OVERFLOW_TIME    ((uint8_t)(5U << _WDT_OVERFLOW_SHIFT))") && Files.readString(folder.resolve("src/smc_gen/Config_WDTA0/Config_WDTA0.h")).contains("#define _Config_WDTA0_INTERRUPT_CHANNEL    (40U)"));
				assertTrue(f1khVectors.contains("    r_Config_WDTA0_interrupt, /* WDTA0 75% interrupt */\n    eiint41, /* WDTA1 75% interrupt */"));
				// 184_pwm on the F1KH (Config_TAUD0: master 10 at 2 ms on CKSCLK_IPERI1/8, slave 11 at 30 % on TAUD0O11 = P11_11): ip2.PulsecycleCalculator / DutyvalueCalculator
				String pwmF1kh = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0/Config_TAUD0.h"));
				assertTrue(pwmF1kh.contains("_Config_TAUD0_MASTER10_PERIOD    (0x4E1FU)") && pwmF1kh.contains("_Config_TAUD0_SLAVE11_DUTY    (0x1770U)"), pwmF1kh);
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_channel10_interrupt, /* TAUD0 channel 10 interrupt */"));
				// 173_intervaltimer (Config_TAUD0_8: CK2 = CKSCLK_IPERI1 80 MHz / 8, 2 ms): ip1.TAUJIntervalvalueCalculator gives 20000 counts, F1KHTAUDIntervaltimer writes CDR8 = count - 1 and INTTAUD0I8 on EIINT 8 + 8/2
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_8/Config_TAUD0_8.h")).contains("#define _Config_TAUD0_8_COMPARE_VALUE    (0x4E1FUL)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_8_interrupt, /* TAUD0 channel 8 interrupt */"));
				String rtcaH = Files.readString(folder.resolve("src/smc_gen/Config_RTCA0/Config_RTCA0.h"));
				assertTrue(rtcaH.contains("#define _Config_RTCA0_SUBCOUNT_COMPARE    (0x0003A97FUL)") && rtcaH.contains("#define _Config_RTCA0_WEEK    (04U % 7U)") && rtcaH.contains("#define _Config_RTCA0_ALARM_INT_CHANNEL    (210U)"), rtcaH);
				assertTrue(Files.exists(folder.resolve("src/smc_gen/general/r_cg_rtc.h")) && f1khVectors.contains("    r_Config_RTCA0_interrupt_alarm, /* RTCA0 alarm interrupt */"));
				// 163_externaleventcount (Config_TAUD0_12: TAUD0 channel 12 external event counter on TAUD0I12 (pin 111 = P11_12), CK3 = PCLK/2 of CKSCLK_IPERI1 with CK3 divider 4, 500 events): IPERI1IntervalvalueCalculator/CDRTagValueCalculator give CDR12 = 0x01F3, IPERI1BandactualvalueCalculator/BaudrateTagValueCalculator BRS = 0x03; INTTAUD0I12 on EIINT 14 as F1KHTAUDExternaleventcount computes it, in 206's vector table
				String eec = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_12/Config_TAUD0_12.h"));
				assertTrue(eec.contains("#define _Config_TAUD0_12_COUNT_VALUE    (0x01F3U)") && eec.contains("#define _Config_TAUD0_12_CK3_DIVIDER    (0x03U)") && eec.contains("#define _Config_TAUD0_12_INTERRUPT_CHANNEL    (14U)"), eec);
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_12_interrupt, /* TAUD0 channel 12 interrupt */"));
				// 169_inputpulseinterval on the F1KH-D8 (Config_TAUD0_1): CK3 divider 16 -> TAUD0BRS 0x0F (ip1.IPERI1BandactualvalueCalculator + ip1.BaudrateTagValueCalculator); TAUD0 channel 1 -> EIINT 48 (F1KHTAUDIntTagNumberCalculator), in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_1/Config_TAUD0_1.h")).contains("#define _Config_TAUD0_1_CK3_DIVIDER    (0x0FU)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_1/Config_TAUD0_1.h")).contains("(INTC2.EIC48.UINT16)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_1_interrupt, /* TAUD0 channel 1 interrupt */"));
				// 159_dma PDMA0 chain in Config_DMAC0: header channel 1 chains to channel 2 (F1KHChannelNumCalculator, F1KHCompleteIntNumCalculator: INTDMA2 on EIINT 60 + 2)
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_DMAC0/Config_DMAC0.h")).contains("#define _Config_DMAC0_CH2_INTERRUPT_CHANNEL      (62U)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_DMAC0/Config_DMAC0.c")).contains("    PDMA0.DSA1 = _Config_DMAC0_CH1_SOURCE_ADDRESS;"));
				assertTrue(f1khVectors.contains("    r_Config_DMAC0_ch2_interrupt, /* PDMA0 channel 2 transfer completion */"));
				// PDMA1 in Config_PDMA1_DMAC0_Header0 (added in the workbench: channel 0, completion interrupt Level 4): F1KHDMACnm gives INTDMA 0 * 8 + 0 + 32 = 32, on EIINT 101 as 112's table lists ICDMA32
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_PDMA1_DMAC0_Header0/Config_PDMA1_DMAC0_Header0.h")).contains("#define _Config_PDMA1_DMAC0_Header0_CH0_INTERRUPT_CHANNEL      (101U)") && f1khVectors.contains("    r_Config_PDMA1_DMAC0_Header0_ch0_interrupt, /* PDMA1 channel 0 transfer completion */"));
				// 170_inputpulsejudgment on the F1KH-D8 (Config_TAUD0_15): 500 us at CK2 = PCLK/8 of 80 MHz -> TAUD0CDR15 0x1387 (ip1.IPERI1IntervalvalueCalculator + ip1.CDRTagValueCalculator); TAUD0 channel 15 -> EIINT 55 (F1KHTAUDIntTagNumberCalculator), in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_15/Config_TAUD0_15.h")).contains("#define _Config_TAUD0_15_JUDGE_VALUE    ((uint16_t)0x1387U)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_15/Config_TAUD0_15.h")).contains("(INTC2.EIC55.UINT16)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_15_interrupt, /* TAUD0 channel 15 interrupt */"));
				// 178_oiofperiod (Config_TAUJ0_3: TAUJ0 channel 3 overflow interrupt output (period), CK3 = PCLK/2 of C_AWO_TAUJ (105's tauoutput, F1KHTAUJOiofperiod's key for TAUJ0) divided by 5, low level, TAUJ0I3 on pin 58 = P8_3): ip1.BaudRegisterValueCalculator/BaudrateTagCalculator give TAUJ0BRS 0x04; INTTAUJ0I3 on EIINT 83 as F1KHTAUJIntNumTagCalculator computes it, in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUJ0_3/Config_TAUJ0_3.h")).contains("#define _Config_TAUJ0_3_CK3_DIVIDER    (0x04U)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUJ0_3_interrupt, /* TAUJ0 channel 3 interrupt */"));
				String opoB = Files.readString(folder.resolve("src/smc_gen/Config_TAUB0_0/Config_TAUB0_0.h"));
				assertTrue(opoB.contains("#define _Config_TAUB0_0_PULSE_WIDTH    (0x0190U)") && opoB.contains("#define _Config_TAUB0_0_INPUT_CHANNEL    (0U ^ 1U)") && opoB.contains("#define _Config_TAUB0_0_INTERRUPT_CHANNEL    (142U)"), opoB);
				assertTrue(f1khVectors.contains("    r_Config_TAUB0_0_interrupt, /* TAUB0 channel 0 interrupt */") && Files.exists(folder.resolve("src/smc_gen/general/r_cg_taub.h")));
				String posDetectF1kh = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_9/Config_TAUD0_9.h"));
				assertTrue(posDetectF1kh.contains("#define _Config_TAUD0_9_INTERRUPT_CHANNEL    (52U)"), posDetectF1kh); // F1KHTAUDIntTagCalculator: odd channel 9 -> 48 + 9/2
				assertTrue(posDetectF1kh.contains("#define _Config_TAUD0_9_CK3_DIVIDER    (0x07U)"), posDetectF1kh); // ip2.BandactualvalueCalculator/BaudrateTagValueCalculator: CK3 divider 8 -> BRS 0x07
				// 166_inputinterval on the F1KH-D8 (Config_TAUD0_13): 2 ms at CKSCLK_IPERI1 80 MHz / 4 -> CDR 0x9C3F (ip2.TAUDIntervalvalueCalculator + ip1.CDRTagValueCalculator); TAUD0 channel 13 -> EIINT 54 (F1KHTAUDIntTagValueCalculator), in 206's vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_13/Config_TAUD0_13.h")).contains("#define _Config_TAUD0_13_INTERVAL_VALUE    (0x9C3FUL)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_13/Config_TAUD0_13.h")).contains("(INTC2.EIC54.UINT16)"));
				assertTrue(f1khVectors.contains("    r_Config_TAUD0_13_interrupt, /* TAUD0 channel 13 interrupt */"));
				String dcraH = Files.readString(folder.resolve("src/smc_gen/Config_DCRA0/Config_DCRA0.h"));
				assertTrue(dcraH.contains("#define _Config_DCRA0_INPUT_SIZE    (_DCRA_INPUT_SIZE_16BIT)") && dcraH.contains("#define _Config_DCRA0_POLYNOMIAL    (_DCRA_POLYNOMIAL_16_CCITT)") && dcraH.contains("void R_Config_DCRA0_Input_Data(uint16_t data);"), dcraH);
				assertTrue(Files.readString(folder.resolve("src/smc_gen/general/r_cg_dcra.h")).contains("#define _DCRA_POLYNOMIAL_16_CCITT") && Files.readString(folder.resolve("src/smc_gen/general/r_cg_systeminit.c")).contains("R_Config_DCRA0_Create();"));
				// 194_stbc on the F1KH (f1kh.WUF0/WUF1/WUFISO/WUF20EnableValueCalculator, WUFISO0ClearValueCalculator): the enabled wake-up factors of each mask register, the ISO0 clear value of the 176-pin package; no create call in R_Systeminit (NoCreate)
				String stbc = Files.readString(folder.resolve("src/smc_gen/Config_STBC/Config_STBC.h"));
				assertTrue(stbc.contains("_STBC_WUFMSK0_FACTOR_TNMI") && stbc.contains("(_STBC_FACTOR_DEFAULT_VALUE & _STBC_WUFMSK1_FACTOR_INTP3)") && stbc.contains("(_STBC_FACTOR_DEFAULT_VALUE & _STBC_WUFMSK20_FACTOR_INTRTCA0AL)") && stbc.contains("_STBC_WUFMSK_ISO0_FACTOR_INTKR0") && stbc.contains("(_STBC_WUFC_ISO0_CLEAR)") && !Files.readString(folder.resolve("src/smc_gen/general/r_cg_systeminit.c")).contains("R_Config_STBC_Create"), stbc);
			}
			if (example.equals("rh850f1kh-pulse")) {
				// rh850f1kh-pulse.scfg: the F1KH example's clock with the one-shot pulse output (181_oneshotpulseoutput) on TAUD0 master 4 /
				// slave 5, which rh850f1kh.scfg's multiple PWM holds
				String osp = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_4/Config_TAUD0_4.h"));
				assertTrue(osp.contains("#define _Config_TAUD0_4_MASTER4_DELAY    (0x012BU)") && osp.contains("#define _Config_TAUD0_4_SLAVE5_WIDTH    (0x0190U)"), osp);
				assertTrue(osp.contains("#define _Config_TAUD0_4_INTTAUD0I5_CHANNEL    (50U)") && Files.readString(folder.resolve("src/smc_gen/general/r_cg_intvector.c")).contains("r_Config_TAUD0_4_channel5_interrupt,"), osp);
				// 201_tpwmdt on the F1KH-D8 (Config_TAUD0_0: CK0 = CKSCLK_IPERI1 80 MHz / 2, master 0 half period 25 us (CDR 0x03E7), slave 2 normal phase 10 us -> 1000 - (400 + 20) / 2 = 0x0316, slave 3 dead time 500 ns (0x0013); INTTAUD0I3 -> EIINT 48 + 3/2 (F1KHTAUDIntTagValueCalculator))
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h")).contains("#define _Config_TAUD0_0_SLAVE2_DUTY    (0x0316U)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h")).contains("#define _Config_TAUD0_0_SLAVE3_DEADTIME    (0x0013U)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h")).contains("#define _Config_TAUD0_0_DEADTIME_EIC_CHANNEL    (49U)") && Files.readString(folder.resolve("src/smc_gen/general/r_cg_intvector.c")).contains("    r_Config_TAUD0_0_channel3_interrupt, /* TAUD0 channel 3 interrupt */"));
			}
			if (example.equals("rh850u2b-pulse")) {
				// rh850u2b-pulse.scfg: the U2B example's clock with the TAUD0 timers that rh850u2b.scfg has no channels left for
				String vectors = Files.readString(folder.resolve("src/smc_gen/general/r_cg_intvector_PE0.c"));
				// 181_oneshotpulseoutput (Config_TAUD0_0: u2b.U2BTAUDOneShotPulseOutput, CK2 = CLK_HSB 80 MHz / 16; master 0: 40 us delay -> CDR0 = 200 - 1,
				// rising edge on TAUD0I0 (G1), noise filter DNFA14; slave 3: 60 us active-low pulse -> CDR3 = 300 on TAUD0O3 (A10); INTTAUD0I3 Level 9 on EIINT 377)
				String oneShot = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h"));
				assertTrue(oneShot.contains("#define _Config_TAUD0_0_MASTER0_DELAY    (0x00C7U)") && oneShot.contains("#define _Config_TAUD0_0_SLAVE3_WIDTH    (0x012CU)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.c")).contains("DNFA14.CTL = _Config_TAUD0_0_DNF_CTL;"), oneShot);
				assertTrue(vectors.contains("    r_Config_TAUD0_0_channel3_interrupt, /* TAUD0 channel 3 interrupt */") && Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define TAUD0_INTTAUD0I3_PRIORITY                         (9U)"), vectors);
				// 181_oneshotpulseoutput U2BTAUDMaster on TAUD1 (Config_TAUD1, added in the workbench: master 10 / slave 11, Input signal ATU, source ATU timer C channel 2 of subblock 8): the SIGNAL tag follows the master panel's Input signal, TimerChNumCalculator gives 10 % 4 = 2, and without a TAUD input no DNFA filter is set
				String oneShotAtu = Files.readString(folder.resolve("src/smc_gen/Config_TAUD1/Config_TAUD1.h"));
				assertTrue(oneShotAtu.contains("/* Start trigger input TAUD1TTIN10: ATU signal, channel 2 of its group of four */") && !Files.readString(folder.resolve("src/smc_gen/Config_TAUD1/Config_TAUD1.c")).contains("DNFA"), oneShotAtu);
				// 201_tpwmdt (Config_TAUD0: CK2 = CLK_HSB 80 MHz / 8, master 4 half period 200 us, slave 6 normal phase 120 us -> 2000 - (1200 + 30) / 2 = 0x0569,
				// slave 7 dead time 3 us (0x001D); INTTAUD0I4 -> EIINT 10 + 4/2 (u2b.TAUDIntTagValueCalculator))
				String pwmDt = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0/Config_TAUD0.h"));
				assertTrue(pwmDt.contains("#define _Config_TAUD0_SLAVE6_DUTY    (0x0569U)") && pwmDt.contains("#define _Config_TAUD0_SLAVE7_DEADTIME    (0x001DU)") && pwmDt.contains("#define _Config_TAUD0_MASTER_EIC_CHANNEL    (12U)"), pwmDt);
				assertTrue(vectors.contains("    r_Config_TAUD0_channel4_interrupt, /* TAUD0 channel 4 interrupt */"), vectors);
				// 154_clockdivider (Config_TAUD0_12: rising edges of the paired input TAUD0I13 (A20 = P2_5), divider 500, CK3 = CLK_HSB/4 divided by 10):
				// CDR12 = 500/2 - 1 = 0x00F9; INTTAUD0I12 on 054's EIINT 25
				String divider = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_12/Config_TAUD0_12.h"));
				assertTrue(divider.contains("#define _Config_TAUD0_12_DIVIDER_VALUE    (0x00F9U)") && divider.contains("#define _Config_TAUD0_12_EIC    (INTC1.EIC25.UINT16)"), divider);
				assertTrue(vectors.contains("    r_Config_TAUD0_12_interrupt, /* TAUD0 channel 12 interrupt */") && Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TAUD0I13 pin (P2_5) */\n    PORT.PWE |= (1UL << 2U);\n    PORT.PCR2_5 = _PCR_ALT_IN1;"), vectors);
				// 158_delaycount (Config_TAUD0_14: U2BTAUDDelaycount, CK3 = CLK_HSB 80 MHz / 4 with CK3 divider 5, 100 us -> 400 counts, CDR14 = 0x018F; INTTAUD0I14 on EIINT 26)
				String delay = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_14/Config_TAUD0_14.h"));
				assertTrue(delay.contains("#define _Config_TAUD0_14_DELAY_VALUE    (0x018FU)") && delay.contains("(INTC1.EIC26.UINT16)") && vectors.contains("    r_Config_TAUD0_14_interrupt, /* TAUD0 channel 14 interrupt */"), delay);
			}
			if (example.equals("rh850u2b")) {
				Path u2bGeneral = folder.resolve("src/smc_gen/general");
				String u2bVectors = Files.readString(folder.resolve("src/smc_gen/general/r_cg_intvector_PE0.c"));
			// 159_dma DMAC1 channel 12 on the U2B10 (Config_DMAC112 in rh850u2b.scfg, end interrupt Level 5): u2b DMACEndIntNumCalculator gives EIINT 825 + 12 = 837 (054's entry 837); the driver unmasks EIC837, 208's PE0 table takes the handler
			assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_DMAC112/Config_DMAC112.c")).contains("    INTC2.EIC837.UINT16 &= (uint16_t)~(_DMAC_INT_REQUEST | _DMAC_INT_MASK);") && Files.readString(folder.resolve("src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_Config_DMAC112_interrupt, /* DMAC1 channel 12 transfer end */"));
				// 105_clocks (U2B model, 105's device/RH850U2B10 data): CLK_RLIN3 from the MainOSC (20 MHz, no division) instead of CLK_CHSB (80 MHz)
				String u2bCgcH = Files.readString(u2bGeneral.resolve("r_cg_cgc.h"));
				assertTrue(u2bCgcH.contains("#define _CGC_RLIN3_SOURCE               (1U)"), u2bCgcH);
				String u2bClockInfo = Files.readString(u2bGeneral.resolve("r_smc_clock_info.h"));
				assertTrue(u2bClockInfo.contains("#define _CLK_RLIN3_FREQUENCY                 (20000U) /* KHz */"), u2bClockInfo);
				assertTrue(u2bClockInfo.contains("#define _CLK_CPU_FREQUENCY                   (400000UL) /* KHz */"), u2bClockInfo);
				assertTrue(Files.readString(u2bGeneral.resolve("r_cg_systeminit.c")).contains("#include \"r_cg_cgc.h\""));
				// 118_pins (054's 292-pin data, 118's RH850U2B10 pin settings): RLIN30TX on D20 = P10_0, PWE bit 3 of the U2B's port group 10
				String u2bPinC = Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c"));
				assertTrue(u2bPinC.contains("    PORT.PWE |= (1UL << 3U);\n    PORT.PCR10_0 = _PCR_ALT_OUT1;"), u2bPinC);
				// 112_interrupt on 054's U2B10 channels: INTRLIN30UR0 (channel 621) at Level 5 with its handler in 208's PE0 vector table
				assertTrue(Files.readString(u2bGeneral.resolve("r_smc_interrupt.h")).contains("#define RLIN30_INTRLIN30UR0_PRIORITY                      (5U)"));
				assertTrue(Files.readString(u2bGeneral.resolve("r_cg_intvector_PE0.c")).contains("    r_rlin30_transmit_interrupt, /* RLIN30 UART transmission */"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ABFG0/Config_ABFG0.h")).contains("_Config_ABFG0_FLAG20_INPUT           (0x00000055UL)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ABFG0/Config_ABFG0.c")).contains("INTAIRINTREQ14 on EIINT channel 451"));
				assertTrue(u2bVectors.contains("r_Config_ABFG0_abfg20_interrupt, /* AIR interrupt request 14 */"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_2/Config_TAUD0_2.h")).contains("#define _Config_TAUD0_2_CK3_DIVIDER    (0x09U)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_2/Config_TAUD0_2.h")).contains("#define _Config_TAUD0_2_EIC    (INTC1.EIC11.UINT16)"));
				assertTrue(u2bVectors.contains("r_Config_TAUD0_2_interrupt, /* TAUD0 channel 2 interrupt */"));
				// 203_uart (Config_UART1 on RLIN31, 500000 bps, MSB first, odd parity, CLK_RLIN3 20 MHz from the MainOSC): U2BBaudrateCalculator gives LPRS 2 (/4), LBRP 0, NSPB 9 (10 samplings); U2B INTRLIN3nUR*IntNumCalculator put INTRLIN31UR0-2 on EIINT 626-628, where the PE0 vector table takes the handlers
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_UART1/Config_UART1.h")).contains("#define _Config_UART1_BAUDRATE_PRESCALER    (_UART_10_SAMPLING | _UART_PRESCALER_CLOCK_SELECT_4)\n/* RLIN31 baud rate prescaler 01 register (RLN31LBRP01) */\n#define _Config_UART1_BAUDRATE_PRESCALER_LBRP    (0x0000U)"));
				assertTrue(u2bVectors.contains("    r_Config_UART1_interrupt_send, /* RLIN31 UART transmission */\n    r_Config_UART1_interrupt_receive, /* RLIN31 UART reception complete */\n    r_Config_UART1_interrupt_error, /* RLIN31 UART status */") && Files.readString(folder.resolve("src/smc_gen/Config_UART1/Config_UART1.h")).contains("#define _Config_UART1_INTUR0_CHANNEL    (626U)"));
				// 175_mspimaster on the U2B: Config_MSPI01 (MSPI0 channel 1, 500 kbps from the 80 MHz CLK_MSPI = 80000 / 16 / 5 / 2; channel interrupt INTMSPI0TX1 on EIINT 565 at Level 8)
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MSPI01/Config_MSPI01.h")).contains("_Config_MSPI01_PRESCALER    (_MSPI_CLOCK_FREQUENCY_DIVISION_16)") && Files.readString(folder.resolve("src/smc_gen/Config_MSPI01/Config_MSPI01.h")).contains("_Config_MSPI01_CLOCK_DIVIDER    (0x0005U)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MSPI01/Config_MSPI01.c")).contains("INTC2.EIC565.UINT16 = (INTC2.EIC565.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | _INT_PRIORITY_LEVEL8;"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/general/r_cg_mspi_common_user.c")).contains("R_Config_MSPI01_Callback_Interrupt_Send();") && u2bVectors.contains("r_mspi0_interrupt_send, /* MSPI0 transmission */"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ADCK0/Config_ADCK0.h")).contains("#define _Config_ADCK0_WAIT_TIME0    (0x0028U)") && Files.readString(folder.resolve("src/smc_gen/Config_ADCK0/Config_ADCK0.h")).contains("#define _Config_ADCK0_LIMIT_TABLE0    (0x03E80000UL | 0x00000064UL)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ADCK0/Config_ADCK0.c")).contains("ADCK0.VCR1.UINT32 = 0x04UL | _ADCK_VCR_END_INTERRUPT_ENABLE;") && Files.readString(folder.resolve("src/smc_gen/Config_ADCK0/Config_ADCK0.c")).contains("INTADCK0I0 is AIR request 4 on EIINT channel 441"));
				assertTrue(u2bVectors.contains("r_Config_ADCK0_scan_group0_end_interrupt") && u2bVectors.contains("r_Config_ADCK0_error_interrupt"));
				// its T&H circuits on asynchronous suspend: U2BVirChanTHnEnableBdingCondition writes T&H3 (ANn03) to THACR and T&H4 (ANn10) to THBCR, and T&H0 nowhere (no virtual channel reads ANn00)
				String adckC = Files.readString(folder.resolve("src/smc_gen/Config_ADCK0/Config_ADCK0.c"));
				assertTrue(adckC.contains("    ADCK0.THACR.UINT32 |= (1UL << 3U); /* T&H3 in group A */") && adckC.contains("    ADCK0.THBCR.UINT32 |= (1UL << 4U); /* T&H4 in group B */") && !adckC.contains("(1UL << 0U)"), adckC);
				// 173_intervaltimer on U2B (Config_TAUD0_4: CK1 = CLK_HSB 80 MHz / 8, 2 ms): TAUDIntervalvalueCalculator gives 20000 counts (CDR4 = count - 1), u2b.IntChannelTagValueCalculator INTTAUD0I4 on EIINT 10 + 4/2
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_4/Config_TAUD0_4.h")).contains("#define _Config_TAUD0_4_COMPARE_VALUE    (0x4E1FUL)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_4/Config_TAUD0_4.h")).contains("#define _Config_TAUD0_4_EIC    (INTC1.EIC12.UINT16)"));
				assertTrue(u2bVectors.contains("    r_Config_TAUD0_4_interrupt, /* TAUD0 channel 4 interrupt */"));
				// 185_riicmaster on the U2B: Config_RIIC0 (RIIC0, 400 kbps, 3-stage noise filter, from CLK_LSB (lsboutput, 40 MHz): CKS /2, BRL 0x1D; U2B*NumbTagValueCalculator put INTRIIC0RI/TI/EE/TEI on EIINT 882/883/886/887; SCL/SDA on P22_2/P22_3, pin count 292 from U2BPinNumbTagValueCalculator)
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")).contains("#define _Config_RIIC0_CLOCK_SELECTION          (_RIIC_CLOCK_SELECTION_2)\n#define _Config_RIIC0_SCL_LOW_LEVEL_PERIOD     (_RIIC_BR_UPPER_BITS | 0x0000001DUL)") && Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.h")).contains("/* RIIC0SCL on P22_2 and RIIC0SDA on P22_3, 292-pin package */"));
				assertTrue(u2bVectors.contains("    r_Config_RIIC0_interrupt_receive, /* RIIC0 reception complete */\n    r_Config_RIIC0_interrupt_transmit, /* RIIC0 transmission data empty */") && Files.readString(folder.resolve("src/smc_gen/Config_RIIC0/Config_RIIC0.c")).contains("INTC2.EIC886.UINT16 = (INTC2.EIC886.UINT16 | _RIIC_INT_MASK)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define RIIC0_INTRIIC0RI_PRIORITY                         (8U)") && Files.exists(folder.resolve("src/smc_gen/general/r_cg_riic.h")));
				// 184_pwm on the U2B (Config_TAUD0: CK2 = CLK_HSB/16 = 5 MHz, master 6 at 500 us, slave 7 at 40 % active-low on TAUD0O7 = A14 (P0_7)): ip2.PulsecycleCalculator gives 2500 - 1 = 0x09C3, DutyvalueCalculator 2500 * 40 / 100 = 0x03E8; INTTAUD0I6 (EIINT 13) and INTTAUD0I7 (054's EIINT 320 + (7 - 1)/2 = 323, whose EIC323 the taud.h EIC macro unmasks; it took 376 + m/2, EIC379 of TAUD3 channel 0) in 208's PE0 vector table
				String pwmU2b = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0/Config_TAUD0.h"));
				assertTrue(pwmU2b.contains("_Config_TAUD0_MASTER6_PERIOD    (0x09C3U)") && pwmU2b.contains("_Config_TAUD0_SLAVE7_DUTY    (0x03E8U)") && pwmU2b.contains("(&INTC2.EIC32.UINT16 + (320U + ((m) / 2U) - 32U))"), pwmU2b);
				assertTrue(u2bVectors.contains("    r_Config_TAUD0_channel6_interrupt, /* TAUD0 channel 6 interrupt */") && u2bVectors.contains("    eiint322, /* TAUD0 channel 5 interrupt */\n    r_Config_TAUD0_channel7_interrupt, /* TAUD0 channel 7 interrupt */\n    eiint324, /* TAUD0 channel 9 interrupt */"), u2bVectors);
				// 165_icu on RH850/U2B10 (Config_ICU: NMI both edges on M20 = P11_0, INTP0 rising edge Level 3 on A7 = P0_0, INTP1 low level Level 9 on A8 = P0_1, SINT2 Level 6): U2BIntpIntNumCalculator puts INTP1 on EIINT 765 + 1 = 766, U2BFLCAModuleNumCalculator/ChannelNumCalculator its filter in FCLA10 channel 1; 208's PE0 vector table takes the INTP0 handler at 765
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.h")).contains("#define _Config_ICU_INTP1_EIC    (INTC2.EIC766.UINT16)\n#define _Config_ICU_INTP1_FCLA    (FCLA10.CTL1)") && Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.c")).contains("_Config_ICU_INTP1_FCLA = _INTC_LEVEL_LOW;"));
				assertTrue(u2bVectors.contains("    r_Config_ICU_intp0_interrupt, /* External interrupt INTP0 */\n    r_Config_ICU_intp1_interrupt, /* External interrupt INTP1 */") && Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define INTC_INTP1_PRIORITY                               (9U)"));
				// 183_port on the U2B (Config_PORT: PORT13 with P13_0 out high on safe state trigger 5, P13_1 TTL input with pull-down, P13_2 N-ch open drain at high drive strength): U2B PWEEnableCalculator's write enable of port group 13, U2BPortItem's safe triggers 4-7, the U2B PortPISAisExistCalculator's PISA write and U2BPortChan's PM default of the 8-pin port
				String u2bPortC = Files.readString(folder.resolve("src/smc_gen/Config_PORT/Config_PORT.c"));
				assertTrue(u2bPortC.contains("    PORT0.PWE = _PORT_PWEP13_WRITE_ENABLE;") && u2bPortC.contains("    PORT0.PSFTS13.UINT32 = 0x0000U | _PORT_PSFTS_TRIGGER5(0);") && u2bPortC.contains("    PORT0.PISA13.UINT16 = 0x0000U | _PORT_PISA_TTL(1);") && u2bPortC.contains("    PORT0.PM13.UINT16 = (uint16_t)(0xFF00U | 0x0000U | _PORT_PM_INPUT(1) | _PORT_PM_INPUT(3)"), u2bPortC);
				assertTrue(Files.readString(folder.resolve("src/smc_gen/general/r_cg_systeminit.c")).contains("    R_Config_PORT_Create();") && Files.readString(folder.resolve("src/smc_gen/general/r_cg_port.h")).contains("#define _PORT_PWEP13_WRITE_ENABLE         (0x00000040UL)"));
				// 159_dma on the U2B: Config_DMAC00 (DMAC0 channel 0): hardware request group 2, trigger factor 5 (u2b DmacTriggerValueCalculator), redundant pair with channel 15 (DmacChannelRedundantCalculator), transfer end interrupt on EIINT 70 (u2b DMACEndIntNumCalculator: 70 + channel on unit 0)
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_DMAC00/Config_DMAC00.h")).contains("#define _Config_DMAC00_REQUEST    (_DMAC_GRP2_REQUEST_trigger5)") && Files.readString(folder.resolve("src/smc_gen/Config_DMAC00/Config_DMAC00.h")).contains("(0x00080000UL | _Config_DMAC00_TRANSFER_LIMIT"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_DMAC00/Config_DMAC00.c")).contains("DMAC0.RDNCR = (DMAC0.RDNCR & ~_DMAC_REDUNDANT_CHANNEL_BIT(0)) | _DMAC_REDUNDANT_CHANNEL0_ENABLE;"));
				assertTrue(u2bVectors.contains("    r_Config_DMAC00_interrupt, /* DMAC0 channel 0 transfer end */"));
				String u2bMspiSlave = Files.readString(folder.resolve("src/smc_gen/Config_MSPI1/Config_MSPI1.h"));
				assertTrue(u2bMspiSlave.contains("_Config_MSPI1_INTTX_CHANNEL    (580U)") && u2bMspiSlave.contains("_Config_MSPI1_INTTXn_CHANNEL    (570U)") && u2bMspiSlave.contains("_Config_MSPI1_RAM_OFFSET    (2U)"), u2bMspiSlave);
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_MSPI1/Config_MSPI1.c")).contains("INTC2.EIC580.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | _INT_PRIORITY_LEVEL3;"));
				String opoU2b = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h"));
				assertTrue(opoU2b.contains("#define _Config_TAUD0_0_PULSE_WIDTH    (0x0190U)") && opoU2b.contains("(INTC1.EIC10.UINT16)") && opoU2b.contains("Noise filter DNFA14"), opoU2b);
				// 169_inputpulseinterval on U2B (Config_TAUD0_10: CK2 = PCLK/16, both edges, noise filter 3 samplings at PCLK/4): u2b.IntChannelTagValueCalculator INTTAUD0I10 on EIINT 23 + (10 - 8)/2 = 24, u2b.TaudInputSelectionDNFATagCalculator DNFA14, handler in 208's PE0 vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_10/Config_TAUD0_10.h")).contains("#define _Config_TAUD0_10_INTERRUPT_CHANNEL    (24U)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_10/Config_TAUD0_10.h")).contains("#define _Config_TAUD0_10_DNFA_UNIT        (14U)"));
				assertTrue(u2bVectors.contains("    r_Config_TAUD0_10_interrupt, /* TAUD0 channel 10 interrupt */"));
				// 168_inputposdetect (Config_TAUD0_14: CK3 = PCLK/4 divided by 8, rising edge, noise filter 3 samples at PCLK/2): BaudrateTagValueCalculator TAUD0BRS 0x07, INTTAUD0I14 on EIINT 26 (U2ATAUDTagNumberCalculator), in 208's PE0 vector table
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_14/Config_TAUD0_14.h")).contains("#define _Config_TAUD0_14_CK3_DIVIDER    (0x07U)") && Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_14/Config_TAUD0_14.h")).contains("#define _Config_TAUD0_14_EIC    (INTC1.EIC26.UINT16)"));
				assertTrue(u2bVectors.contains("    r_Config_TAUD0_14_interrupt, /* TAUD0 channel 14 interrupt */"));
				// 186_riicslave I2C slave on the U2B10 (Config_RIIC1 on RIIC1): Address0ValueCalculator shifts 7-bit address 0 (0x3A) to 0x74, U2BTINumbTagValueCalculator gives INTRIIC1TI on EIINT 885
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC1/Config_RIIC1.h")).contains("#define _Config_RIIC1_SLAVE_ADDRESS0           (0x00000074UL)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_RIIC1/Config_RIIC1.h")).contains("#define _Config_RIIC1_INTTI_CHANNEL     (885U)"));
				String eventCountU2b = Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_8/Config_TAUD0_8.h"));
				assertTrue(eventCountU2b.contains("#define _Config_TAUD0_8_COUNT_VALUE    (0x00F9U)") && eventCountU2b.contains("#define _Config_TAUD0_8_EIC    (INTC1.EIC23.UINT16)") && eventCountU2b.contains("/* Digital noise filter DNFA14 channel 8: NFSTS = 1 (samples - 2), PRS = 2"), eventCountU2b);
				assertTrue(u2bVectors.contains("    r_Config_TAUD0_8_interrupt, /* TAUD0 channel 8 interrupt */") && Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TAUD0I8 pin (P2_0) */"));
				// 170_inputpulsejudgment on U2B (Config_TAUD0_12: CK1 = CLK_HSB 80 MHz / 8, judgment value 200 us): ip2.IntervalvalueCalculator gives 2000 counts (CDR12 = count - 1), u2b.IntChannelTagValueCalculator INTTAUD0I12 on EIINT 19 + 12/2
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_12/Config_TAUD0_12.h")).contains("#define _Config_TAUD0_12_JUDGE_VALUE    ((uint16_t)0x07CFU)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_TAUD0_12/Config_TAUD0_12.h")).contains("#define _Config_TAUD0_12_EIC    (INTC1.EIC25.UINT16)") && u2bVectors.contains("    r_Config_TAUD0_12_interrupt, /* TAUD0 channel 12 interrupt */"));
				// 165_icu on the INTP channels that 054's data now holds beyond INTP15: U2BIntpIntNumCalculator puts INTP16 on
				// EIINT 765 + 16 = 781, 208's PE0 vector table takes its handler, 118's Pin.c sets P12_5 from PinSettingInfo.xml.
				assertTrue(Files.readString(folder.resolve("src/smc_gen/Config_ICU/Config_ICU.h")).contains("#define _Config_ICU_INTP16_EIC    (INTC2.EIC781.UINT16)"));
				assertTrue(u2bVectors.contains("    r_Config_ICU_intp16_interrupt, /* External interrupt INTP16 */") && Files.readString(folder.resolve("src/smc_gen/general/r_smc_interrupt.h")).contains("#define INTC_INTP16_PRIORITY                              (8U)"));
				assertTrue(Files.readString(folder.resolve("src/smc_gen/r_pincfg/Pin.c")).contains("    /* Set INTP16 pin (P12_5) */\n    PORT.PWE |= (1UL << 5U);\n    PORT.PCR12_5 = _PCR_ALT_IN1;"));
			}
		}
	}

	/** RH850 components on units that the family's examples leave without a component or hold for another one, in examples of their own (each made in the workbench from a copy of a pulse example). */
	@Test
	void generatesTheRh850ComponentsOfTheirOwnExamples() throws Exception {
		for (String example : List.of("rh850u2a-adcj", "rh850u2a-ecm", "rh850u2b-rlin3", "rh850u2a-rlin34", "rh850f1kh-rlin3", "rh850f1kh-ostm", "rh850u2a-sci31", "rh850u2b-adck3", "rh850u2a-atom1", "rh850u2a-sci3-sync", "rh850u2b-mspi1", "rh850f1kh-wdta1", "rh850u2a-sci32-tssm", "rh850u2b-riic1", "rh850f1kh-riic1", "rh850f1kh-csig", "rh850f1kh-taub", "rh850u2a-taujpwm", "rh850f1kh-taub-interval", "rh850f1kh-taub-evt", "rh850f1kh-taub-posdetect", "rh850f1kh-taub-pulseint", "rh850f1kh-taub-perdetect", "rh850f1kh-taub-pulsejudg", "rh850f1kh-pwm", "rh850f1kh-taub-swjudg", "rh850f1kh-taub-oiof", "rh850f1kh-taub-multipwm", "rh850f1kh-taub-swm", "rh850f1kh-taub-oneshot", "rh850f1kh-taub-tpwmdt", "rh850f1kh-csih-slave", "rh850f1kh-taub-divider", "rh850f1kh-csi2", "rh850f1kh-taub1", "rh850u2b-taud", "rh850u2a-taud")) {
			Path folder = Files.createDirectories(dir.resolve(example));
			startHeadless("-scfg", Files.copy(Path.of("src/test/resources/" + example + ".scfg"), folder.resolve(example + ".scfg")).toString());
		}
		// 155_csimaster F1KHCSIG (Config_CSIG0 on the F1KH-D8, transmission/reception, 500 kbps of the CSI clock csioutput 80 MHz): ip1.CsigBaudrateValueCalculator picks 2^PRS = 16 and K = 5 (80 MHz / 16 / 5 / 2), PRS written by CsigBaudrateTagAValueCalculator (4 << 13), K by CsigBaudrateTagValueCalculator
		String csig = Files.readString(dir.resolve("rh850f1kh-csig/src/smc_gen/Config_CSIG0/Config_CSIG0.h"));
		assertTrue(csig.contains("#define _Config_CSIG0_PRESCALER    (0x8000U)") && csig.contains("#define _Config_CSIG0_BAUDRATE    (0x0005U)"), csig);
		// 173_intervaltimer F1KHTAUBIntervaltimer (Config_TAUB0_2 on the F1KH-D8: CK1 = PCLK/4 of CKSCLK_IPERI1 80 MHz, 500 us): ip1.TAUJIntervalvalueCalculator gives 10000 - 1 counts, written as the CDRValue tag 0x270F; taubtagint gives INTTAUB0I2 on EIINT 142 + 2
		String taub = Files.readString(dir.resolve("rh850f1kh-taub/src/smc_gen/Config_TAUB0_2/Config_TAUB0_2.h"));
		assertTrue(taub.contains("#define _Config_TAUB0_2_COMPARE_VALUE    (0x270FUL)") && taub.contains("#define _Config_TAUB0_2_EIC    (INTC2.EIC144.UINT16)"), taub);
		// 184_pwm U2ATAUJPWM (Config_TAUJ0 on the U2A16: CK1 = CLK_HSB 80 MHz / 8, master 0 at 10 ms with INTTAUJ0I0 at Level 6, slave 1 at 30 % active-low on TAUJ0O1): TAUJPulsecycCalculator with TUJCDRTagValueCalculator gives the period 10 ms * 10 MHz - 1 = 0x0001869F, TAUJDutyvalueCalculator with TUJDutyCDRTagValueCalculator 100000 * 30 % = 0x00007530; MasterInterruptPriority gives INTTAUJ0I0 (EIINT 360) the master's Level 6
		String tauj = Files.readString(dir.resolve("rh850u2a-taujpwm/src/smc_gen/Config_TAUJ0/Config_TAUJ0.h"));
		assertTrue(tauj.contains("#define _Config_TAUJ0_MASTER0_PERIOD    (0x0001869FUL)") && tauj.contains("#define _Config_TAUJ0_SLAVE1_DUTY    (0x00007530UL)"), tauj);
		assertTrue(Files.readString(dir.resolve("rh850u2a-taujpwm/src/smc_gen/general/r_smc_interrupt.h")).contains("#define TAUJ0_INTTAUJ0I0_PRIORITY                         (6U)"));
		// 166_inputinterval F1KHTAUBInputinterval (Config_TAUB0_1: CK2 = CKSCLK_IPERI1 80 MHz / 16, 10 ms, both edges, TAUB0I1 on pin 33): ip2.TAUDIntervalvalueCalculator gives 50000 counts -> 0xC34F (ip1.CDRTagValueCalculator), F1KHTAUBIntTagValueCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubInterval = Files.readString(dir.resolve("rh850f1kh-taub-interval/src/smc_gen/Config_TAUB0_1/Config_TAUB0_1.h"));
		assertTrue(taubInterval.contains("#define _Config_TAUB0_1_INTERVAL_VALUE    (0xC34FUL)") && taubInterval.contains("#define _Config_TAUB0_1_INTERRUPT_CHANNEL    (143U)"), taubInterval);
		// 163_externaleventcount F1KHTAUBExternaleventcount (Config_TAUB0_CH1: CK1 = PCLK/4 of CKSCLK_IPERI1, both edges, 300 events, TAUB0I1 on pin 33): IPERI1IntervalvalueCalculator gives 299, CDRTagValueCalculator CDR1 = 0x012B; INTTAUB0I1 on EIINT 142 + 1
		String taubEvent = Files.readString(dir.resolve("rh850f1kh-taub-evt/src/smc_gen/Config_TAUB0_CH1/Config_TAUB0_CH1.h"));
		assertTrue(taubEvent.contains("#define _Config_TAUB0_CH1_COUNT_VALUE    (0x012BU)") && taubEvent.contains("#define _Config_TAUB0_CH1_EIC    (INTC2.EIC143.UINT16)"), taubEvent);
		// 168_inputposdetect F1KHTAUBInputPositionDetection (Config_TAUB0_1: CK2 = PCLK/16 of CKSCLK_IPERI1, both edges, TAUB0I1 on pin 33): the prescaler 2^4 as PRS 4, F1KHTAUBIntTagCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubPosition = Files.readString(dir.resolve("rh850f1kh-taub-posdetect/src/smc_gen/Config_TAUB0_1/Config_TAUB0_1.h"));
		assertTrue(taubPosition.contains("#define _Config_TAUB0_1_PRESCALER    (4U)") && taubPosition.contains("#define _Config_TAUB0_1_EIC    (INTC2.EIC143.UINT16)"), taubPosition);
		// 169_inputpulseinterval F1KHTAUBinputpulseinterval (Config_TAUB0_CH1: CK2 = PCLK/8 of CKSCLK_IPERI1, rising edge, TAUB0I1 on pin 33): the prescaler 2^3 as PRS 3, F1KHTAUBIntTagNumberCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubPulseInterval = Files.readString(dir.resolve("rh850f1kh-taub-pulseint/src/smc_gen/Config_TAUB0_CH1/Config_TAUB0_CH1.h"));
		assertTrue(taubPulseInterval.contains("#define _Config_TAUB0_CH1_INTERRUPT_CHANNEL    (143U)") && taubPulseInterval.contains("#define _Config_TAUB0_CH1_PRESCALER    (3U)"), taubPulseInterval);
		// 167_inputperdetect F1KHTAUBInputPeriodCountDetection (Config_TAUB0_CH1: CK1 = PCLK/16 of CKSCLK_IPERI1, rising edge on the paired input TAUB0I0): the prescaler 2^4 as PRS 4, F1KHTAUBIntTagValueCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubPeriod = Files.readString(dir.resolve("rh850f1kh-taub-perdetect/src/smc_gen/Config_TAUB0_CH1/Config_TAUB0_CH1.h"));
		assertTrue(taubPeriod.contains("#define _Config_TAUB0_CH1_EIC    (INTC2.EIC143.UINT16)") && taubPeriod.contains("#define _Config_TAUB0_CH1_PRESCALER    (4U)"), taubPeriod);
		// 170_inputpulsejudgment F1KHTAUBInputPulseJudgment (Config_TAUB0_CH1: CK1 = PCLK/16 of CKSCLK_IPERI1 = 5 MHz, judgment value 200 us): the judgment value 1000 - 1 as CDR (ip1.CDRTagValueCalculator), F1KHTAUBIntTagNumberCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubJudgment = Files.readString(dir.resolve("rh850f1kh-taub-pulsejudg/src/smc_gen/Config_TAUB0_CH1/Config_TAUB0_CH1.h"));
		assertTrue(taubJudgment.contains("#define _Config_TAUB0_CH1_JUDGE_VALUE    ((uint16_t)0x03E7U)") && taubJudgment.contains("#define _Config_TAUB0_CH1_EIC    (INTC2.EIC143.UINT16)"), taubJudgment);
		// 184_pwm F1KHTAUBPWM (Config_TAUB0 in rh850f1kh-pwm.scfg: CK1 = PCLK/4 of CKSCLK_IPERI1 80 MHz, master 0 at 500 us, slave 1 at 25 % on TAUB0O1): ip2.PulsecycleCalculator gives 10000 - 1 counts (0x270F), ip2.DutyvalueCalculator 10000 * 25 % = 0x09C4
		String taubPwm = Files.readString(dir.resolve("rh850f1kh-pwm/src/smc_gen/Config_TAUB0/Config_TAUB0.h"));
		assertTrue(taubPwm.contains("#define _Config_TAUB0_MASTER0_PERIOD    (0x270FU)") && taubPwm.contains("#define _Config_TAUB0_SLAVE1_DUTY    (0x09C4U)"), taubPwm);
		// 184_pwm F1KHTAUJPWM (Config_TAUJ0: CK0 = PCLK/16 of C_AWO_TAUJ 8 MHz, master 0 at 10 ms, slave 1 at 30 % on TAUJ0O1 with INTTAUJ0I1): ip1.TAUJPulsecycCalculator gives 5000 - 1 counts, ip1.TAUJDutyvalueCalculator 5000 * 30 % = 0x05DC, ip1.TAUJIntTagValueCalculator INTTAUJ0I1 on EIINT 80 + 1
		String taujPwm = Files.readString(dir.resolve("rh850f1kh-pwm/src/smc_gen/Config_TAUJ0/Config_TAUJ0.h"));
		assertTrue(taujPwm.contains("#define _Config_TAUJ0_MASTER0_PERIOD    (0x00001387UL)") && taujPwm.contains("#define _Config_TAUJ0_SLAVE1_DUTY    (0x000005DCUL)") && taujPwm.contains("#define _Config_TAUJ0_EIC1    (INTC2.EIC81.UINT16)"), taujPwm);
		// 171_inputswjudg F1KHTAUBInputSignalWidthJudgment (Config_TAUB0_CH1: CK2 = PCLK/8 of CKSCLK_IPERI1 80 MHz, judgment time 500 us, over): IPERI1IntervalvalueCalculator gives 5000 - 1 counts, written by CDR16BitTagValueCalculator as 0x1387; F1KHTAUBIntTagValueCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubSwJudgment = Files.readString(dir.resolve("rh850f1kh-taub-swjudg/src/smc_gen/Config_TAUB0_CH1/Config_TAUB0_CH1.h"));
		assertTrue(taubSwJudgment.contains("#define _Config_TAUB0_CH1_JUDGMENT_VALUE    (0x1387U)") && taubSwJudgment.contains("#define _Config_TAUB0_CH1_EIC    (INTC2.EIC143.UINT16)"), taubSwJudgment);
		// 178_oiofperiod F1KHTAUBOiofperiod (Config_TAUB0_CH0: CK1 = PCLK/16, low level, input TAUB0I1 of the paired channel): ip1.TaubInputSelectionTagCalculator gives input channel 1, F1KHTAUBIntNumTagCalculator INTTAUB0I0 on EIINT 142
		String taubOiof = Files.readString(dir.resolve("rh850f1kh-taub-oiof/src/smc_gen/Config_TAUB0_CH0/Config_TAUB0_CH0.h"));
		assertTrue(taubOiof.contains("#define _Config_TAUB0_CH0_INPUT_CHANNEL    (1U)") && taubOiof.contains("#define _Config_TAUB0_CH0_EIC    (INTC2.EIC142.UINT16)"), taubOiof);
		// 177_multipwm F1KHTAUBMultiPWM (Config_TAUB0: CK1 = PCLK/8 of CKSCLK_IPERI1 80 MHz, master 0 at 2 ms, slave 1 at 30 % active-low on TAUB0O1): the period 20000 - 1 = 0x4E1F, the duty 20000 - 6000 = 0x36B0, TAUBIntTagValueCalculator INTTAUB0I0 on EIINT 142
		String taubMultiPwm = Files.readString(dir.resolve("rh850f1kh-taub-multipwm/src/smc_gen/Config_TAUB0/Config_TAUB0.h"));
		assertTrue(taubMultiPwm.contains("#define _Config_TAUB0_MASTER0_PERIOD    (0x4E1FU)") && taubMultiPwm.contains("#define _Config_TAUB0_SLAVE1_DUTY    (0x36B0U)") && taubMultiPwm.contains("#define _Config_TAUB0_CHANNEL0_INT    (142U)"), taubMultiPwm);
		// 172_inputswm F1KHTAUBInputSignalWidthMeasurement (Config_TAUB0_CH1: CK2 = PCLK/8, high level width, count stop, TAUB0I1 on pin 33): the prescaler 2^3 as PRS 3, the count stop as COS 2, INTTAUB0I1 on EIINT 142 + 1
		String taubSwm = Files.readString(dir.resolve("rh850f1kh-taub-swm/src/smc_gen/Config_TAUB0_CH1/Config_TAUB0_CH1.h"));
		assertTrue(taubSwm.contains("#define _Config_TAUB0_CH1_PRESCALER    (3U)") && taubSwm.contains("(uint16_t)(2U << _TAUB_COS_SHIFT)") && taubSwm.contains("#define _Config_TAUB0_CH1_INTERRUPT_CHANNEL    (143U)"), taubSwm);
		// 181_oneshotpulseoutput F1KHTAUBOneShotPulseOutput (Config_TAUB0: CK1 = PCLK/16 of CKSCLK_IPERI1 = 5 MHz; master 0: 25 us after a rising edge on TAUB0I0; slave 1: 60 us active-low on TAUB0O1): ip1.PulsecycleCalculator gives the delay 125 - 1 counts (0x007C), ip1.DutyvalueCalculator the width 300 counts (0x012C), ip1.TAUBIntTagValueCalculator INTTAUB0I1 on EIINT 142 + 1
		String taubOneShot = Files.readString(dir.resolve("rh850f1kh-taub-oneshot/src/smc_gen/Config_TAUB0/Config_TAUB0.h"));
		assertTrue(taubOneShot.contains("#define _Config_TAUB0_MASTER0_DELAY    (0x007CU)") && taubOneShot.contains("#define _Config_TAUB0_SLAVE1_WIDTH    (0x012CU)") && taubOneShot.contains("#define _Config_TAUB0_INTTAUB0I1_CHANNEL    (143U)"), taubOneShot);
		// 201_tpwmdt F1KHTAUBTrianglePWMDT (Config_TAUB0: CK1 = PCLK/4 of CKSCLK_IPERI1 80 MHz; master 0: 50 us half carrier period; slave 2: 20 us normal phase on TAUB0O2; slave 3: 2 us dead time on TAUB0O3): PulsecycleCalculator gives 1000 - 1 counts (0x03E7), DutyvalueCalculator 1000 - (400 + 40) / 2 = 780 (0x030C), DeadtimeCalculator 40 - 1 (0x0027); F1KHTAUBIntTagValueCalculator INTTAUB0I0 on EIINT 142
		String taubTriangle = Files.readString(dir.resolve("rh850f1kh-taub-tpwmdt/src/smc_gen/Config_TAUB0/Config_TAUB0.h"));
		assertTrue(taubTriangle.contains("#define _Config_TAUB0_MASTER0_PERIOD    (0x03E7U)") && taubTriangle.contains("#define _Config_TAUB0_MASTER_EIC_CHANNEL    (142U)") && taubTriangle.contains("#define _Config_TAUB0_SLAVE2_DUTY    (0x030CU)") && taubTriangle.contains("#define _Config_TAUB0_SLAVE3_DEADTIME    (0x0027U)"), taubTriangle);
		// 156_csislave F1KHCSIH (Config_CSIH0 in rh850f1kh-csih-slave.scfg: slave, transmission/reception, CSIH0SO drive strength high, INTCSIH0IR Level 5): AbstractCsiAllcatable reads the SO port P0_12 from the pin assignment (PDSC0 bit 12); INTPTIRTagValueCalculator gives INTCSIH0IR on EIINT 30
		String csihSlave = Files.readString(dir.resolve("rh850f1kh-csih-slave/src/smc_gen/Config_CSIH0/Config_CSIH0.c"));
		assertTrue(csihSlave.contains("    PDSC0 = PDSC0 | (1UL << 12U);") && csihSlave.contains("    INTC1.EIC30.UINT16 |= _INT_TABLE_VECTOR;"), csihSlave);
		// 154_clockdivider F1KHTAUBClockDivider (Config_TAUB0_CH0: CK1 = PCLK/16 of CKSCLK_IPERI1, paired input TAUB0I1, both edges, divider 1000, TAUB0O0): ip1.DividerValueCalculator gives 999 for both edges, ip1.CDRTagValueCalculator CDR0 = 0x03E7; taubtagint INTTAUB0I0 on EIINT 142
		String taubDivider = Files.readString(dir.resolve("rh850f1kh-taub-divider/src/smc_gen/Config_TAUB0_CH0/Config_TAUB0_CH0.h"));
		assertTrue(taubDivider.contains("#define _Config_TAUB0_CH0_DIVIDER_VALUE    (0x03E7U)") && taubDivider.contains("#define _Config_TAUB0_CH0_EIC    (INTC2.EIC142.UINT16)"), taubDivider);
		// 155_csimaster F1KHCSIG on CSIG1 (Config_CSIG1 in rh850f1kh-csi2.scfg, transmission/reception, 250 kbps of the CSI clock csioutput 80 MHz, LSB first): ip1.CsigBaudrateValueCalculator picks 2^PRS = 32 and K = 5 (80 MHz / 32 / 5 / 2), PRS written by CsigBaudrateTagAValueCalculator as 0xA000; INTPTICTagValueCalculator puts INTCSIG1IC on EIINT 223
		String csig1 = Files.readString(dir.resolve("rh850f1kh-csi2/src/smc_gen/Config_CSIG1/Config_CSIG1.h"));
		assertTrue(csig1.contains("#define _Config_CSIG1_PRESCALER    (0xA000U)") && csig1.contains("_CSIG_LSB_FIRST"), csig1);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-csi2/src/smc_gen/Config_CSIG1/Config_CSIG1.c")).contains("INTC2.EIC223.UINT16 |= _CSIG_INT_TABLE_VECTOR;"));
		// 156_csislave F1KHCSIH on CSIH2 (Config_CSIH2 in rh850f1kh-csi2.scfg, reception, CS held active, INTCSIH2IR Level 5): INTPTIRTagValueCalculator gives EIINT 133 for channel 2, the priority goes to r_smc_interrupt.h
		String csih2 = Files.readString(dir.resolve("rh850f1kh-csi2/src/smc_gen/Config_CSIH2/Config_CSIH2.h"));
		assertTrue(csih2.contains("#define _Config_CSIH2_INTIR_CHANNEL    (133U)") && csih2.contains("#define _Config_CSIH2_CONTROL1    (_CSIH_CHIPSELECT_SIGNAL_HOLD_ACTIVE | _CSIH_HANDSHAKE_DISABLE | _CSIH_SLAVE_SELECT_ENABLE)"), csih2);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-csi2/src/smc_gen/general/r_smc_interrupt.h")).contains("#define CSIH2_INTCSIH2IR_PRIORITY                         (5U)"));
		// 173_intervaltimer F1KHTAUBIntervaltimer (Config_TAUB1_CH3 in rh850f1kh-taub1.scfg: CK0 = PCLK/1 of CKSCLK_IPERI1 80 MHz, 250 us, interrupt also at the count start): ip1.TAUJIntervalvalueCalculator gives 20000 - 1 counts as the class's CDRValue tag 0x4E1F; taubtagint gives INTTAUB1I3 on EIINT 256 + 3
		String taub1Interval = Files.readString(dir.resolve("rh850f1kh-taub1/src/smc_gen/Config_TAUB1_CH3/Config_TAUB1_CH3.h"));
		assertTrue(taub1Interval.contains("#define _Config_TAUB1_CH3_COMPARE_VALUE    (0x4E1FUL)") && taub1Interval.contains("#define _Config_TAUB1_CH3_EIC    (INTC2.EIC259.UINT16)"), taub1Interval);
		// 184_pwm F1KHTAUBPWM (Config_TAUB1 in rh850f1kh-taub1.scfg: CK0 = PCLK/1 of CKSCLK_IPERI1 80 MHz, master 0 at 500 us with its interrupt, slave 1 at 25 % on TAUB1O1 = pin 38 (P1_9)): ip1.CDRTagValueCalculator gives 40000 - 1 = 0x9C3F, ip1.DutyCDRTagValueCalculator 40000 * 25 % = 0x2710; the TAUB1 interrupts count from EIINT 256
		String taub1Pwm = Files.readString(dir.resolve("rh850f1kh-taub1/src/smc_gen/Config_TAUB1/Config_TAUB1.h"));
		assertTrue(taub1Pwm.contains("#define _Config_TAUB1_MASTER0_PERIOD    (0x9C3FU)") && taub1Pwm.contains("#define _Config_TAUB1_SLAVE1_DUTY    (0x2710U)") && taub1Pwm.contains("(256U + (m) - 32U)"), taub1Pwm);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-taub1/src/smc_gen/r_pincfg/Pin.c")).contains("/* Set TAUB1O1 pin (P1_9) */"));
		// 163_externaleventcount F1KHTAUBExternaleventcount (Config_TAUB1_CH2 in rh850f1kh-taub1.scfg: CK0 = PCLK/1, falling edges, 400 events, TAUB1I2 on pin 39 (P1_10)): IPERI1IntervalvalueCalculator gives 399, CDRTagValueCalculator CDR2 = 0x018F; INTTAUB1I2 on EIINT 256 + 2
		String taub1Event = Files.readString(dir.resolve("rh850f1kh-taub1/src/smc_gen/Config_TAUB1_CH2/Config_TAUB1_CH2.h"));
		assertTrue(taub1Event.contains("#define _Config_TAUB1_CH2_COUNT_VALUE    (0x018FU)") && taub1Event.contains("#define _Config_TAUB1_CH2_INTERRUPT_CHANNEL    (258U)"), taub1Event);
		// 173_intervaltimer U2BTAUDIntervaltimer (Config_TAUD1_CH3 in rh850u2b-taud.scfg: TAUD1 channel 3, CK2 = CLK_HSB 80 MHz / 4, 250 us, Level 4): u2b.IntChannelTagValueCalculator gives INTTAUD1I3 on EIINT 328 + 3; ip2.CDR16BitTagValueCalculator 5000 - 1 counts
		String taud1Interval = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD1_CH3/Config_TAUD1_CH3.h"));
		assertTrue(taud1Interval.contains("#define _Config_TAUD1_CH3_INTERRUPT_CHANNEL    (331U)") && taud1Interval.contains("#define _Config_TAUD1_CH3_COMPARE_VALUE    (0x1387UL)"), taud1Interval);
		// 184_pwm U2BTAUDPWM (Config_TAUD2 in rh850u2b-taud.scfg: CK1 = CLK_HSB 80 MHz / 8, master 2 at 1000 us, slave 3 at 25 % active-low on TAUD2O3 = B7 (P22_3)): ip2.PulsecycleCalculator with CDRTagValueCalculator gives 10000 - 1 = 0x270F, DutyvalueCalculator with DutyCDRTagValueCalculator 10000 * 25 % = 0x09C4
		String taud2Pwm = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD2/Config_TAUD2.h"));
		assertTrue(taud2Pwm.contains("#define _Config_TAUD2_MASTER2_PERIOD    (0x270FU)") && taud2Pwm.contains("#define _Config_TAUD2_SLAVE3_DUTY    (0x09C4U)"), taud2Pwm);
		// 184_pwm U2BTAUDPWM on TAUD3 (Config_TAUD3 in rh850u2b-taud.scfg: CK0 = CLK_HSB 80 MHz / 4, master 8 at 200 us with INTTAUD3I8 at Level 5 (EIINT 379 + 8, U2BTAUDMaster's first interrupt number), slave 9 at 60 % active-high on TAUD3O9 = Y3 (P14_1)): 4000 - 1 = 0x0F9F, 4000 * 60 % = 0x0960
		String taud3Pwm = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3/Config_TAUD3.h"));
		assertTrue(taud3Pwm.contains("#define _Config_TAUD3_MASTER8_PERIOD    (0x0F9FU)") && taud3Pwm.contains("#define _Config_TAUD3_SLAVE9_DUTY    (0x0960U)"), taud3Pwm);
		// 184_pwm U2ATAUJPWM on TAUJ2 (Config_TAUJ2: slave 1 on TAUJ2O1, assigned to B13 = P18_1): the slave's pin binding TAUJ[#n0]O[#n1] gives TAUJ2O1, whose port control value Pin.c writes from 118's PinSettingInfo
		assertTrue(Files.readString(dir.resolve("rh850u2a-taujpwm/src/smc_gen/r_pincfg/Pin.c")).contains("PORT.PCR18_1 = _PCR_ALT_OUT1;"));
		// 184_pwm F1KHTAUJPWM on TAUJ1 (Config_TAUJ1: slave 1 on TAUJ1O1, assigned to pin 112 = P11_13): Pin.c sets the port to its alternative mode
		assertTrue(Files.readString(dir.resolve("rh850f1kh-pwm/src/smc_gen/r_pincfg/Pin.c")).contains("PORT.PMC11 |= _PORT_SET_BIT13;"));
		// 173_intervaltimer U2ATAUDIntervaltimer on TAUD1 (Config_TAUD1_CH3 in rh850u2a-taud.scfg: CK0 = CLK_HSB 80 MHz / 1, 250 us, interrupt also at the
		// count start): TAUDIntervalvalueCalculator gives 20000 - 1 counts, CDR16BitTagValueCalculator 0x4E1F; taudtagint gives
		// INTTAUD1I3 on EIINT 384 + 3
		String u2aTaud1Interval = Files.readString(dir.resolve("rh850u2a-taud/src/smc_gen/Config_TAUD1_CH3/Config_TAUD1_CH3.h"));
		assertTrue(u2aTaud1Interval.contains("#define _Config_TAUD1_CH3_COMPARE_VALUE    (0x4E1FUL)") && u2aTaud1Interval.contains("#define _Config_TAUD1_CH3_EIC    (INTC2.EIC387.UINT16)"), u2aTaud1Interval);
		// 184_pwm U2ATAUDPWM on TAUD2 (Config_TAUD2 in rh850u2a-taud.scfg: CK0 = CLK_HSB 80 MHz / 1, master 0 at 200 us with INTTAUD2I0, slave 1 at 25 %
		// active-high on TAUD2O1 = P19_1): CDRTagValueCalculator gives the period 16000 - 1 = 0x3E7F, DutyCDRTagValueCalculator
		// 16000 * 25 % = 0x0FA0
		String u2aTaud2Pwm = Files.readString(dir.resolve("rh850u2a-taud/src/smc_gen/Config_TAUD2/Config_TAUD2.h"));
		assertTrue(u2aTaud2Pwm.contains("#define _Config_TAUD2_MASTER0_PERIOD    (0x3E7FU)") && u2aTaud2Pwm.contains("#define _Config_TAUD2_SLAVE1_DUTY    (0x0FA0U)"), u2aTaud2Pwm);
		// 173_intervaltimer U2BTAUDIntervaltimer on TAUD3 (Config_TAUD3_CH5 in rh850u2b-taud.scfg: CK1 = CLK_HSB 80 MHz / 2, 100 us, second interrupt number of unit 3, Level 6): u2b.IntChannelTagValueCalculator gives EIINT 505 + 5, the binding INTTAUD30I0_2 puts the handler on 054's TAUD3_INTTAUD3I5_510; 4000 - 1 counts
		String taud3Interval = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3_CH5/Config_TAUD3_CH5.h"));
		assertTrue(taud3Interval.contains("#define _Config_TAUD3_CH5_INTERRUPT_CHANNEL    (510U)") && taud3Interval.contains("#define _Config_TAUD3_CH5_COMPARE_VALUE    (0x0F9FUL)"), taud3Interval);
		// 163_externaleventcount U2BTAUDExternaleventcount on TAUD3 (Config_TAUD3_CH12: CK2 = PCLK/64, falling edges, 120 events, third interrupt number, Level 8): u2b.IntChannelTagValueCalculator gives EIINT 805 + 12 (channels from 12 on), TAUD3_Int3 binds 054's TAUD3_INTTAUD3I12_817; 120 - 1 = 0x0077
		String taud3Event = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3_CH12/Config_TAUD3_CH12.h"));
		assertTrue(taud3Event.contains("#define _Config_TAUD3_CH12_EIC    (INTC2.EIC817.UINT16)") && taud3Event.contains("#define _Config_TAUD3_CH12_COUNT_VALUE    (0x0077U)"), taud3Event);
		String taud3Vectors = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/general/r_cg_intvector_PE0.c"));
		assertTrue(taud3Vectors.contains("    r_Config_TAUD3_CH5_interrupt, /* TAUD3 channel 5 interrupt on EIINT510 */") && taud3Vectors.contains("    r_Config_TAUD3_CH12_interrupt, /* TAUD3 channel 12 interrupt on EIINT817 */"), taud3Vectors);
		// U2B TAUD1-3 header interrupt tags (rh850u2b-taud.scfg): 154_clockdivider Config_TAUD3_CH0 (second number: IntChannel from 163's u2b.IntChannelTagValueCalculator, 505 + 0), 158_delaycount Config_TAUD1_CH5 (IntChannel 328 + 5, was the u2c calculator's 157 + 5), 168_inputposdetect Config_TAUD3_CH2 (taudtagint 379 + 2 from 170's u2b calculator, was the u2a 418), 179_oiofwidth Config_TAUD3_CH13 (third number: interruptChannel 805 + 13, was 384 + 32 + 13); each equals the vector 054 holds for the binding
		assertTrue(Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3_CH0/Config_TAUD3_CH0.h")).contains("#define _Config_TAUD3_CH0_INTERRUPT_CHANNEL    (505U)"));
		assertTrue(Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD1_CH5/Config_TAUD1_CH5.h")).contains("#define _Config_TAUD1_CH5_INTERRUPT_CHANNEL    (333U)"));
		assertTrue(Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3_CH2/Config_TAUD3_CH2.h")).contains("#define _Config_TAUD3_CH2_INTERRUPT_CHANNEL    (381U)"));
		assertTrue(Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3_CH13/Config_TAUD3_CH13.h")).contains("#define _Config_TAUD3_CH13_EIC    (INTC2.EIC818.UINT16)"));
		// 169_inputpulseinterval U2BTAUDInputPulseIntervalMeasurement on TAUD3 (Config_TAUD3_CH3: second interrupt number, Level 3): u2b.IntChannelTagValueCalculator reads the unmasked interruptNumber, 505 + 3; the binding TAUD3_Int505 puts the handler on 054's TAUD3_INTTAUD3I3_508
		assertTrue(Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD3_CH3/Config_TAUD3_CH3.h")).contains("#define _Config_TAUD3_CH3_INTERRUPT_CHANNEL    (508U)") && taud3Vectors.contains("    r_Config_TAUD3_CH3_interrupt, /* TAUD3 channel 3 interrupt on EIINT508 */"));
		// 155_csimaster F1KHCSIH on CSIH4 (Config_CSIH4 in rh850f1kh-csi2.scfg, transmission/reception, rate 0 at 2 Mbps of the CSI clock csioutput 80 MHz, TCSS0 active high, TCSS1): ip1.CsihBaudrateValueCalculator with CalculatorShareVariable picks 2^PRS = 4 (CsihBaudrateTagAValueCalculator 0x4000) and BRS0 = 5 (80 MHz / 4 / 5 / 2); ip1.INTPTICTagValueCalculator gives INTCSIH4IC on EIINT 124 (channel 4)
		String csih4 = Files.readString(dir.resolve("rh850f1kh-csi2/src/smc_gen/Config_CSIH4/Config_CSIH4.h"));
		assertTrue(csih4.contains("#define _Config_CSIH4_PRESCALER    (0x4000U)") && csih4.contains("#define _Config_CSIH4_BAUDRATE0    (0x0005U)") && csih4.contains("#define _Config_CSIH4_INTTIC_CHANNEL    (124U)"), csih4);
		// 156_csislave F1KHCSIG on CSIG4 (Config_CSIG4 in rh850f1kh-csi2.scfg, transmission, CSIG4SO drive strength high, INTCSIG4IC Level 5): INTPTICTagValueCalculator gives INTCSIG4IC on EIINT 98 for channel 4; AbstractCsiAllcatable reads the SO port P11_6 from the pin assignment (PDSC11 bit 6)
		String csig4 = Files.readString(dir.resolve("rh850f1kh-csi2/src/smc_gen/Config_CSIG4/Config_CSIG4.c"));
		assertTrue(csig4.contains("    INTC2.EIC98.UINT16 |= _CSIG_INT_TABLE_VECTOR;") && csig4.contains("    PDSC11 = PDSC11 | (1UL << 6U);"), csig4);
		// 185_riicmaster U2BRIIC on RIIC1 (Config_RIIC1 in rh850u2b-riic1.scfg: 400 kbps, INTRIIC1RI Level 6): U2BRINumbTagValueCalculator gives channel 1 INTRIIC1RI on EIINT 884
		String riic1U2b = Files.readString(dir.resolve("rh850u2b-riic1/src/smc_gen/Config_RIIC1/Config_RIIC1.h"));
		assertTrue(riic1U2b.contains("#define _Config_RIIC1_INTRI_CHANNEL     (884U)"), riic1U2b);
		// 185_riicmaster F1KHRIIC on RIIC1 (Config_RIIC1 in rh850f1kh-riic1.scfg: 400 kbps, RIIC1SCL on P18_2 = pin 125): F1KHRINumbTagValueCalculator gives INTRIIC1RI on EIINT 242, AbstractRiicAllcatable the SCL port P18_2 from the pin assignment (PODC18 bit 2)
		String riic1F1kh = Files.readString(dir.resolve("rh850f1kh-riic1/src/smc_gen/Config_RIIC1/Config_RIIC1.c"));
		assertTrue(riic1F1kh.contains("INTC2.EIC242.UINT16 |= _INT_TABLE_VECTOR;") && riic1F1kh.contains("    r_Config_RIIC1_port_write(&PORT.PODC18, &PORT.PPCMD18, PORT.PODC18 | (1UL << 2U));"), riic1F1kh);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-riic1/src/smc_gen/r_pincfg/Pin.c")).contains("    /* Set RIIC1SCL pin (P18_2) */"));
		// 181_oneshotpulseoutput U2BTAUDOneShotPulseOutput (Config_TAUD0 in rh850u2b-taud.scfg, added through the Add dialog: CK0 = CLK_HSB 80 MHz / 1; master 2: 40 us after a rising edge on the paired channel's input, input source TAUD0I1sel, so u2b.TaudInputSelectionPinTagN/MCalculator give unit 0, channel 2 + 1; slave 5: 60 us active-low, Level 9): CDR2 = 3200 - 1 = 0x0C7F, CDR5 = 4800 = 0x12C0, TAUD0I3 on A10 (P0_3); the odd slave's EIC is 054's EIINT 320 + (5 - 1)/2 = 322, where the vector table puts its handler
		String taud0OneShot = Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/Config_TAUD0/Config_TAUD0.h"));
		assertTrue(taud0OneShot.contains("#define _Config_TAUD0_MASTER2_DELAY    (0x0C7FU)") && taud0OneShot.contains("#define _Config_TAUD0_INPUT_CHANNEL    (3U)") && taud0OneShot.contains("#define _Config_TAUD0_SLAVE5_WIDTH    (0x12C0U)") && taud0OneShot.contains("(320U + ((m) / 2U) - 32U)"), taud0OneShot);
		assertTrue(Files.readString(dir.resolve("rh850u2b-taud/src/smc_gen/r_pincfg/Pin.c")).contains("PORT.PCR0_3 = _PCR_ALT_IN1;") && taud3Vectors.contains("    r_Config_TAUD0_channel5_interrupt, /* TAUD0 channel 5 interrupt */"));
		// 188_sci3asynmode U2ASCI3AsynMode on SCI32 (Config_SCI32 in rh850u2a-sci32-tssm.scfg: transmission/reception, even parity, 38400 bps): caculateInterruptNum gives ERI/RXI/TXI/TEI on EIINT 348 + 4 * 2 = 356 .. 359
		String sci32 = Files.readString(dir.resolve("rh850u2a-sci32-tssm/src/smc_gen/Config_SCI32/Config_SCI32.h"));
		assertTrue(sci32.contains("#define _Config_SCI32_ERI_CHANNEL    (356U)") && sci32.contains("#define _Config_SCI32_TEI_CHANNEL    (359U)") && sci32.contains("_SCI3_PARITY_EVEN"), sci32);
		// 202_tssm U2ATssm on TIM3 channel 5 (Config_TIM3_5, input TIM3_5 on B1): InterruptNumberTag gives INTGTMTIM3_5 on EIINT 79 + 8 * 3 + 5 = 108
		String tssm3 = Files.readString(dir.resolve("rh850u2a-sci32-tssm/src/smc_gen/Config_TIM3_5/Config_TIM3_5.h"));
		assertTrue(tssm3.contains("#define _Config_TIM3_5_INTERRUPT_CHANNEL  (108U)"), tssm3);
		// its NEWVAL error interrupt (Level 9) takes the GTM error interrupt INTGTMA0ERR, whose shared handler calls the channel's callback from EIINT 159, which the driver unmasks in Start
		assertTrue(Files.readString(dir.resolve("rh850u2a-sci32-tssm/src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_gtm_error_interrupt, /* GTM error interrupt */") && Files.readString(dir.resolve("rh850u2a-sci32-tssm/src/smc_gen/general/r_cg_gtm_common_user.c")).contains("    R_Config_TIM3_5_Callback_GTM_Error();") && Files.readString(dir.resolve("rh850u2a-sci32-tssm/src/smc_gen/Config_TIM3_5/Config_TIM3_5.c")).contains("    INTC2.EIC159.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);"));
		// 181_oneshotpulseoutput U2ATAUDOneShotPulseOutput on TAUD2 (Config_TAUD21 in rh850u2a-taud.scfg, added in the workbench: CK0 = CLK_HSB 80 MHz / 1; master 4: 20 us after a rising
		// edge on the paired input, Replaceinput enabled (U2ATAUDMaster unmasks it on unit 2); slave 7: 50 us active-low on TAUD2O7): CDRTagValueCalculator gives 1600 - 1 = 0x063F,
		// DutyCDRTagValueCalculator 4000 = 0x0FA0; U2ATAUDReplaceInputUsedCalculator gives "Used" (the paired input's noise filter) and U2ATAUDMaster.initializePin binds TAUD2I5 on P19_5
		String u2aTaud2OneShot = Files.readString(dir.resolve("rh850u2a-taud/src/smc_gen/Config_TAUD21/Config_TAUD21.h"));
		assertTrue(u2aTaud2OneShot.contains("#define _Config_TAUD21_MASTER4_DELAY    (0x063FU)") && u2aTaud2OneShot.contains("#define _Config_TAUD21_SLAVE7_WIDTH    (0x0FA0U)"), u2aTaud2OneShot);
		assertTrue(Files.readString(dir.resolve("rh850u2a-taud/src/smc_gen/Config_TAUD21/Config_TAUD21.c")).contains("    /* Noise filter of the start trigger input of the paired channel */") && Files.readString(dir.resolve("rh850u2a-taud/src/smc_gen/r_pincfg/Pin.c")).contains("PORT.PCR19_5 = _PCR_ALT_IN1;"));
		// 204_wdt F1KHWDT on WDTA1 (Config_WDTA1 in rh850f1kh-wdta1.scfg: software trigger start, 2^13/WDTATCKI of C_AWO_WDTA, NMI, window 50 %, INTWDTA1 Level 7): channel 1 keeps the WDT1inputclk binding and the InterruptNum41 tag, so INTWDTA1 lies on EIINT 41 with the handler r_Config_WDTA1_interrupt
		String wdta1 = Files.readString(dir.resolve("rh850f1kh-wdta1/src/smc_gen/Config_WDTA1/Config_WDTA1.h"));
		assertTrue(wdta1.contains("#define _Config_WDTA1_INTERRUPT_CHANNEL    (41U)") && wdta1.contains("#define _Config_WDTA1_OVERFLOW_TIME    ((uint8_t)(4U << _WDT_OVERFLOW_SHIFT))"), wdta1);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-wdta1/src/smc_gen/general/r_cg_intvector.c")).contains("    r_Config_WDTA1_interrupt, /* WDTA1 75% interrupt */"));
		// 175_mspimaster U2B on MSPI1 (Config_MSPI11 in rh850u2b-mspi1.scfg: MSPI1 channel 1, 2000 kbps from the 80 MHz CLK_MSPI = 80000 / 4 / 5 / 2, CS0 and CS1 on P14_3/P14_4, INTMSPI1TX1 Level 8): U2BMspiBaudrateValueCalculator with BaudratePrcs/CdivTagValueCalculator give /4 and CDIV 5, IntpTiChannelTagValueCalculator INTMSPI1TX1 on EIINT 571
		String mspi1U2b = Files.readString(dir.resolve("rh850u2b-mspi1/src/smc_gen/Config_MSPI11/Config_MSPI11.h"));
		assertTrue(mspi1U2b.contains("#define _Config_MSPI11_PRESCALER    (_MSPI_CLOCK_FREQUENCY_DIVISION_4)") && mspi1U2b.contains("#define _Config_MSPI11_CLOCK_DIVIDER    (0x0005U)") && mspi1U2b.contains("#define _Config_MSPI11_INTTXn_CHANNEL    (571U)"), mspi1U2b);
		assertTrue(Files.readString(dir.resolve("rh850u2b-mspi1/src/smc_gen/Config_MSPI11/Config_MSPI11.c")).contains("INTC2.EIC571.UINT16 = (INTC2.EIC571.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | _INT_PRIORITY_LEVEL8;"));
		assertTrue(Files.readString(dir.resolve("rh850u2b-mspi1/src/smc_gen/r_pincfg/Pin.c")).contains("PORT.PCR14_3 = _PCR_ALT_OUT1;"));
		// 189_sci3synmode U2ASCI3SynMode on SCI30 (Config_SCI30 in rh850u2a-sci3-sync.scfg: clock synchronous transmission/reception, MSB first, 375000 bps, internal clock on SCI30SCK = P22_6, CLK_HSB 80 MHz, INTSCI30RXI Level 8): BitrateValueCalculator picks CKS PCLK/1 and BRR 52 (80 MHz / 4 / 53 = 377358 bps); ERI/RXI/TXI/TEI on EIINT 348 + 4 * 0 = 348 .. 351
		String sci30Sync = Files.readString(dir.resolve("rh850u2a-sci3-sync/src/smc_gen/Config_SCI30/Config_SCI30.h"));
		assertTrue(sci30Sync.contains("#define _Config_SCI30_SMR    (_SCI3_CLOCK_SELECT_1 | _SCI3_DATA_LENGTH_8 | _SCI3_CLOCK_SYNCHRONOUS_MODE)") && sci30Sync.contains("#define _Config_SCI30_BRR    (0x34U)") && sci30Sync.contains("#define _Config_SCI30_ERI_CHANNEL    (348U)") && sci30Sync.contains("#define _Config_SCI30_TEI_CHANNEL    (351U)"), sci30Sync);
		assertTrue(Files.readString(dir.resolve("rh850u2a-sci3-sync/src/smc_gen/general/r_smc_interrupt.h")).contains("#define SCI30_INTSCI30RXI_PRIORITY                        (8U)"));
		assertTrue(Files.readString(dir.resolve("rh850u2a-sci3-sync/src/smc_gen/r_pincfg/Pin.c")).contains("    PORT.PCR22_6 = _PCR_ALT_OUT1;"));
		// 204_wdt F1KHWDT on WDTA2 (Config_WDTA2 in rh850f1kh-wdta1.scfg: software trigger start, 2^11/WDTATCKI, reset, window 75 %, INTWDTA2 Level 9): channel 2 keeps the WDT1inputclk binding and the InterruptNum42 tag, so INTWDTA2 lies on EIINT 42 (049's vector, as 112 lists ICWDTA2) with the handler r_Config_WDTA2_interrupt
		String wdta2 = Files.readString(dir.resolve("rh850f1kh-wdta1/src/smc_gen/Config_WDTA2/Config_WDTA2.h"));
		assertTrue(wdta2.contains("#define _Config_WDTA2_INTERRUPT_CHANNEL    (42U)") && wdta2.contains("#define _Config_WDTA2_OVERFLOW_TIME    ((uint8_t)(2U << _WDT_OVERFLOW_SHIFT))"), wdta2);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-wdta1/src/smc_gen/general/r_cg_intvector.c")).contains("    r_Config_WDTA2_interrupt, /* WDTA2 75% interrupt */"));
		// 190_somc/192_somp/193_soms on ATOM1 (rh850u2a-atom1.scfg: Config_ATOM1_5 SOMC, CCU0 3000, CCU1 interrupt Level 9; Config_ATOM1_2 SOMP, CCU0 4000 / CCU1 1000, CCU0 interrupt Level 5; Config_ATOM1_7 SOMS, CM1 43690, CCU0 interrupt Level 3; all AGC trigger at TBU_TS0 1024): U2ASOMCIntNumberCalculator/U2ASOMPIntNumberCalculator give INTGTMA0ATOM1m on EIINT 143 + 4 + m/2 (148, 149, 150), U2ASOMC sets the shared handler r_atom1_irq2_interrupt, which 209's r_cg_atom_common_user.c defines with channel 5's callback and 208's PE0 vector table takes
		String atom1Somc = Files.readString(dir.resolve("rh850u2a-atom1/src/smc_gen/Config_ATOM1_5/Config_ATOM1_5.h"));
		assertTrue(atom1Somc.contains("#define _Config_ATOM1_5_INTERRUPT_CHANNEL    (149U)") && atom1Somc.contains("#define _Config_ATOM1_5_CCU0_COMPARE_VALUE    (0x00000BB8UL)"), atom1Somc);
		assertTrue(Files.readString(dir.resolve("rh850u2a-atom1/src/smc_gen/Config_ATOM1_2/Config_ATOM1_2.h")).contains("#define _Config_ATOM1_2_INTERRUPT_CHANNEL    (148U)"));
		assertTrue(Files.readString(dir.resolve("rh850u2a-atom1/src/smc_gen/Config_ATOM1_7/Config_ATOM1_7.h")).contains("#define _Config_ATOM1_7_INTERRUPT_CHANNEL    (150U)"));
		String atom1Handlers = Files.readString(dir.resolve("rh850u2a-atom1/src/smc_gen/general/r_cg_atom_common_user.c"));
		assertTrue(atom1Handlers.contains("void r_atom1_irq2_interrupt(void)\n{\n    R_Config_ATOM1_5_Callback_Shared_IRQ2();\n}") && atom1Handlers.contains("    R_Config_ATOM1_2_Callback_Shared_IRQ1();"), atom1Handlers);
		assertTrue(Files.readString(dir.resolve("rh850u2a-atom1/src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_atom1_irq2_interrupt, /* ATOM1 channels 4 and 5 interrupt */"));
		assertTrue(Files.readString(dir.resolve("rh850u2a-atom1/src/smc_gen/general/r_smc_interrupt.h")).contains("#define GTM_INTGTMA0ATOM12_PRIORITY                       (9U)"));
		// 153_ad U2BADC on ADCK3 of the 373-pin U2B10 (R7F70254xEABA; the adck3 allocator's pinCount="373;468" keeps it off the 292-pin package; Config_ADCK3 in rh850u2b-adck3.scfg: scan group 0 over virtual channels 0-1 (ANn12, ANn21), end interrupt Level 7, INTADCK3ERR Level 8): U2BAIRNumCalculator gives AIR request 14 + 5 + 0 = 19 and U2BEndIntNumCalculator EIINT 451 + 5 + 0 = 456, U2BErrIntNumCalculator 464; the vector table puts the handler on AIR request 19, Pin.c sets ADCK3I9 (AP0_9, ball K10 of 054's PinInformation_373pin.xml) as analog input
		String adck3 = Files.readString(dir.resolve("rh850u2b-adck3/src/smc_gen/Config_ADCK3/Config_ADCK3.c"));
		assertTrue(adck3.contains("INTADCK3I0 is AIR request 19 on EIINT channel 456") && adck3.contains("    ADCK3.VCR1.UINT32 = 0x09UL;"), adck3);
		assertTrue(Files.readString(dir.resolve("rh850u2b-adck3/src/smc_gen/Config_ADCK3/Config_ADCK3.h")).contains("#define _Config_ADCK3_ERR_INTERRUPT_CHANNEL  (464U)"));
		assertTrue(Files.readString(dir.resolve("rh850u2b-adck3/src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_Config_ADCK3_scan_group0_end_interrupt, /* AIR interrupt request 19 */") && Files.readString(dir.resolve("rh850u2b-adck3/src/smc_gen/r_pincfg/Pin.c")).contains("    PORT.APCR0_9 = _PCR_ANALOG_INPUT;"));
		// 188_sci3asynmode U2ASCI3AsynMode on SCI31 (Config_SCI31 in rh850u2a-sci31.scfg, added in the workbench to a copy of rh850u2a-sci3-sync.scfg: transmission/reception, odd parity, 2 stop bits, 57600 bps of CLK_HSB 80 MHz, INTSCI31RXI Level 3): BitrateValueCalculator picks CKS PCLK/1, ABCS 8 and BRR 86 (80 MHz / 16 / 87 = 57471 bps); caculateInterruptNum gives ERI/RXI/TXI/TEI on EIINT 348 + 4 * 1 = 352 .. 355, where 209's PE0 vector table takes the handlers; SCI31TXD on P2_0 (alternative 2)
		String sci31 = Files.readString(dir.resolve("rh850u2a-sci31/src/smc_gen/Config_SCI31/Config_SCI31.h"));
		assertTrue(sci31.contains("#define _Config_SCI31_SMR    (_SCI3_CLOCK_SELECT_1 | _SCI3_STOP_2 | _SCI3_PARITY_ODD | _SCI3_DATA_LENGTH_8 | _SCI3_ASYNCHRONOUS_MODE)") && sci31.contains("#define _Config_SCI31_BRR    (0x56U)") && sci31.contains("#define _Config_SCI31_RXI_CHANNEL    (353U)"), sci31);
		assertTrue(Files.readString(dir.resolve("rh850u2a-sci31/src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_Config_SCI31_interrupt_error, /* SCI31 reception error */\n    r_Config_SCI31_interrupt_receive, /* SCI31 reception data full */") && Files.readString(dir.resolve("rh850u2a-sci31/src/smc_gen/r_pincfg/Pin.c")).contains("    PORT.PCR2_0 = _PCR_ALT_OUT2;"));
		// 182_ostm F1KHOSTM on OSTM5 (Config_OSTM5 in rh850f1kh-ostm.scfg, saved by the editor: free-run compare mode, 400 us on CPUCLK_L 60 MHz, interrupt at count start, INTOSTM5 Level 3): ip1.CompareValueCalculator gives 24000 - 1 counts, OSTMTagValueCalculator OSTM5CMP = 0x00005DBF; f1kh.IntNumTagValueCalculator puts INTOSTM5 on EIINT 314 with the handler r_Config_OSTM5_interrupt
		String ostm5 = Files.readString(dir.resolve("rh850f1kh-ostm/src/smc_gen/Config_OSTM5/Config_OSTM5.h"));
		assertTrue(ostm5.contains("#define _Config_OSTM5_COMPARING_VALUE    (0x00005DBFUL)") && ostm5.contains("#define _Config_OSTM5_MODE    (_OSTM_MODE_FREE_RUNNING)") && ostm5.contains("#define _Config_OSTM5_INTERRUPT_CHANNEL    (314U)"), ostm5);
		assertTrue(Files.readString(dir.resolve("rh850f1kh-ostm/src/smc_gen/general/r_cg_intvector.c")).contains("    r_Config_OSTM5_interrupt, /* OSTM5 interrupt */"));
		// 182_ostm U2AOSTM on OSTM9 (Config_OSTM9 in rh850u2a-taujpwm.scfg, added in the workbench: interval 250 us on CLK_HSB 80 MHz, timer output mode, output level high, OSTM9O on M26 = P3_6): ip2.CompareValueCalculator gives 20000 - 1 = 0x00004E1F, the OSTM_OUTPUT/OSTM_OUTPUT_LEVEL tags (channels 8/9 keep the output options) give TOE = TO = 1, U2AOSTMIntNumCalculator INTOSTM9 on EIINT 199 + 9 = 208, U2AOstmOuputPinCondition binds OSTM9O
		String ostm9 = Files.readString(dir.resolve("rh850u2a-taujpwm/src/smc_gen/Config_OSTM9/Config_OSTM9.h"));
		assertTrue(ostm9.contains("#define _Config_OSTM9_COMPARING_VALUE    (0x00004E1FUL)") && ostm9.contains("#define _Config_OSTM9_OUTPUT_MODE    (0x01U) /* timer output mode */") && ostm9.contains("#define _Config_OSTM9_OUTPUT_LEVEL    (0x01U)") && ostm9.contains("#define _Config_OSTM9_INTERRUPT_CHANNEL    (208U)"), ostm9);
		assertTrue(Files.readString(dir.resolve("rh850u2a-taujpwm/src/smc_gen/r_pincfg/Pin.c")).contains("    PORT.PCR3_6 = _PCR_ALT_OUT2;"));
		// 185_riicmaster F1KHRIIC on RIIC1 (rh850f1kh-riic1.scfg): F1KHRIIC hides both drive strength options on unit 1, so the f1kh binding's SCL_DRIVE/SDA_DRIVE give low (the comment said "drive strength ()") and the driver writes no PDSC18 bit
		String riic1Drive = Files.readString(dir.resolve("rh850f1kh-riic1/src/smc_gen/Config_RIIC1/Config_RIIC1.c"));
		assertTrue(riic1Drive.contains("    /* RIIC1SCL on P18_2: open-drain output (PODC18), drive strength low (PDSC18) */") && !riic1Drive.contains("&PORT.PDSC18,"), riic1Drive);
		// 203_uart F1KHUART on RLIN32/RLIN35 of the F1KH-D8 (rh850f1kh-rlin3: RLIN clock rlinoutputorigin 40 MHz; Config_RLIN32 115200 bps even parity, Config_RLIN35 38400 bps odd parity 2 stop bits): F1KHBaudrateCalculator with LBRPTagValueCalculator gives LBRP 28 (6 samplings, clock/2) and 148 (7 samplings, clock/1); INTRLIN3nUR0IntNumCalculator gives INTRLIN32UR0 on EIINT 165 and INTRLIN35UR0 on 237
		String rlin32 = Files.readString(dir.resolve("rh850f1kh-rlin3/src/smc_gen/Config_RLIN32/Config_RLIN32.h"));
		assertTrue(rlin32.contains("#define _Config_RLIN32_BAUDRATE_PRESCALER_LBRP    (0x001CU)") && rlin32.contains("#define _Config_RLIN32_INTUR0_CHANNEL    (165U)"), rlin32);
		String rlin35 = Files.readString(dir.resolve("rh850f1kh-rlin3/src/smc_gen/Config_RLIN35/Config_RLIN35.h"));
		assertTrue(rlin35.contains("#define _Config_RLIN35_BAUDRATE_PRESCALER_LBRP    (0x0094U)") && rlin35.contains("#define _Config_RLIN35_INTUR0_CHANNEL    (237U)"), rlin35);
		// 203_uart U2AUART on RLIN34 of the U2A16 (rh850u2a-rlin34: Config_RLIN34, transmission/reception, 115200 bps, odd parity, CLKA_RLIN 80 MHz): U2ABaudrateCalculator with LBRPTagValueCalculator gives 7 samplings, clock/1, LBRP 98 = 0x0062; u2a.INTRLIN3nUR0IntNumCalculator INTRLIN34UR0 on EIINT 417 + 4*4 = 433
		String rlin34U2A = Files.readString(dir.resolve("rh850u2a-rlin34/src/smc_gen/Config_RLIN34/Config_RLIN34.h"));
		assertTrue(rlin34U2A.contains("#define _Config_RLIN34_BAUDRATE_PRESCALER_LBRP    (0x0062U)") && rlin34U2A.contains("#define _Config_RLIN34_INTUR0_CHANNEL    (433U)"), rlin34U2A);
		// the same example's Config_RLIN310 (RLIN310, 19200 bps, added in the workbench): INTRLIN310UR0 on 417 + 4*10 = 457, RLIN310TX on P10_6 as alternative output 3
		assertTrue(Files.readString(dir.resolve("rh850u2a-rlin34/src/smc_gen/Config_RLIN310/Config_RLIN310.h")).contains("#define _Config_RLIN310_INTUR0_CHANNEL    (457U)") && Files.readString(dir.resolve("rh850u2a-rlin34/src/smc_gen/r_pincfg/Pin.c")).contains("    PORT.PCR10_6 = _PCR_ALT_OUT3;"));
		// 203_uart U2BUART on RLIN34 and RLIN323 of the U2B10 (rh850u2b-rlin3: Config_RLIN34 38400 bps odd parity on CLK_RLIN3 rlin3output 80 MHz; Config_RLIN323 250000 bps even parity 2 stop bits on CLK_RLIN3_CH23 rlin3ch23output 100 MHz): U2BBaudrateCalculator gives LBRP 346 = 0x015A (6 samplings, clock/1) and 4 (10 samplings, clock/8); u2b.INTRLIN3nUR0IntNumCalculator INTRLIN34UR0 on 621 + 4*5 = 641 and INTRLIN323UR0 on 649
		String rlin34U2B = Files.readString(dir.resolve("rh850u2b-rlin3/src/smc_gen/Config_RLIN34/Config_RLIN34.h"));
		assertTrue(rlin34U2B.contains("#define _Config_RLIN34_BAUDRATE_PRESCALER_LBRP    (0x015AU)") && rlin34U2B.contains("#define _Config_RLIN34_INTUR0_CHANNEL    (641U)"), rlin34U2B);
		String rlin323 = Files.readString(dir.resolve("rh850u2b-rlin3/src/smc_gen/Config_RLIN323/Config_RLIN323.h"));
		assertTrue(rlin323.contains("#define _Config_RLIN323_BAUDRATE_PRESCALER_LBRP    (0x0004U)") && rlin323.contains("#define _Config_RLIN323_INTUR0_CHANNEL    (649U)"), rlin323);
		// 162_ecm U2AECM (Config_ECM in rh850u2a-ecm.scfg on the U2A16, CLK_LSB 40 MHz: error output timer 250 us, error trigger 0 time 50 us): TimeroutValueCalculator/TimerTrigger0ValueCalculator give 10000 and 2000 counts, written by ip1.ERROROUTValuetagCalculator and ip1.ERRORTrigger0ValuetagCalculator as ECM_ERROROUT_TM 00002710 and ECM_ERRORT0_TM 000007D0
		String ecm = Files.readString(dir.resolve("rh850u2a-ecm/src/smc_gen/Config_ECM/Config_ECM.h"));
		assertTrue(ecm.contains("#define _Config_ECM_ERROR_OUTPUT_TIMER_COMPARE_VALUE    (0x00002710UL)") && ecm.contains("#define _Config_ECM_ERROR_TRIGGER0_TIMER_COMPARE_VALUE    (0x000007D0UL)"), ecm);
		// 153_ad U2AADCJ (Config_ADCJ0 in rh850u2a-adcj.scfg: scan group 0 with conversion monitor virtual channel 1, scan group 3 on the A/D timer (software start), initial phase 16 and cycle 500 counts): U2AMonitorVirChanTagValueCalculator gives SG_MONITOR 01, U2ATimerInitialTagValueCalculator 0x00000010, U2ATimerCycleTagValueCalculator 0x000001F4
		String adcj = Files.readString(dir.resolve("rh850u2a-adcj/src/smc_gen/Config_ADCJ0/Config_ADCJ0.c"));
		assertTrue(adcj.contains("    ADCJ0.SGVCOWR0.UINT8 = 0x01U;") && adcj.contains("    ADCJ0.ADTIPR3.UINT32 = 0x00000010UL;") && adcj.contains("    ADCJ0.ADTPRR3.UINT32 = 0x000001F4UL;"), adcj);
		// 203_uart U2BUART on RLIN30 of the U2B10 (rh850u2b-rlin3: Config_RLIN30, transmission, 9600 bps, odd parity, INTRLIN30UR0 Level 3): u2b.INTRLIN3nUR0IntNumCalculator gives EIINT 621 + 0*5 = 621, the channel where 054 now holds INTRLIN30UR0 (it had 417, the U2A's), so 208's PE0 table puts the driver's handler right after eiint620
		String rlin30U2B = Files.readString(dir.resolve("rh850u2b-rlin3/src/smc_gen/Config_RLIN30/Config_RLIN30.c"));
		assertTrue(rlin30U2B.contains("    INTC2.EIC621.UINT16 &= (uint16_t)~(_UART_INT_REQUEST | _UART_INT_MASK);"), rlin30U2B);
		assertTrue(Files.readString(dir.resolve("rh850u2b-rlin3/src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_default_interrupt_handler_pe0, /* eiint620: reserved */\n    r_Config_RLIN30_interrupt_send, /* RLIN30 UART transmission */"));
		// 204_wdt U2AWDT on WDTB0 (Config_WDTB0 in rh850u2a-ecm.scfg, added and saved by the editor: INTWDT0 enabled at Level 3): the effective binding makes 052's per-PE channel 22_0 (Single, its own PE listed first) used on PE0, 112 writes the PE0_INTERRUPT.22 globals and 209's PE0 vector table takes the handler at channel 22 (no ADCJ channel 22x in this example)
		assertTrue(Files.readString(dir.resolve("rh850u2a-ecm/src/smc_gen/general/r_cg_intvector_PE0.c")).contains("    r_Config_WDTB0_interrupt, /* WDT0 75% interrupt (PE0) */"));
	}

	@Test
	void generatesTheTrianglePwmWithDeadTimeOfTheRh850() throws Exception {
		// rh850u2a-pwmdt.scfg: rh850u2a.scfg's general and clock settings with the triangle PWM with dead time on TAUD0 channels 0, 2
		// and 3 (a master and an even/odd slave pair, which rh850u2a.scfg's TAUD0 components leave no room for)
		Path scfg = Files.copy(Path.of("src/test/resources/rh850u2a-pwmdt.scfg"), dir.resolve("rh850u2a-pwmdt.scfg"));

		startHeadless("-scfg", scfg.toString());

		// 201_tpwmdt (Config_TAUD0_0: Config_TAUD0_0: CK1 = 80 MHz / 4, master 0 half period 50 us, slave 2 normal phase 40 us, slave 3 dead time 2 us)
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h")).contains("#define _Config_TAUD0_0_SLAVE2_DUTY    (0x0244U)"));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_TAUD0_0/Config_TAUD0_0.h")).contains("#define _Config_TAUD0_0_SLAVE3_DEADTIME    (0x0027U)"));
	}

	@Test
	void generatesTheMmuTableOfTheRzDevice() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rza2m.scfg"), dir.resolve("rza2m.scfg"));

		String output = startHeadless("-scfg", scfg.toString());

		assertFalse(output.contains("not supported"), output);
		// 115_mmu: MmuTool reads the MMU page's entries (tool Mmu); each entry's attribute number picks the label of 116_core's
		// attribute values, and MmuCode turns that label into its MMU_ATTR tag: the on-chip RAM, set to 8 "Normal (Non-cacheable)"
		// where the boot mode template has 7 (L1/L2-cacheable), becomes MMU_ATTR_NORMAL; addresses in eight hex digits, size in MB
		String mmu = Files.readString(dir.resolve("generate/drivers/r_mmu/inc/r_mmu_drv_sc_cfg.h"));
		assertTrue(mmu.contains("    { 0x80000000, 0x80000000, 4, MMU_ATTR_NORMAL },\n"), mmu);
		assertTrue(mmu.contains("    { 0xE8000000, 0xE8000000, 384, MMU_ATTR_DEVICE_NS },\n"), mmu);
		// 104_clocks: the RZ/A2M clock file, from the clock section of rza2m.scfg (I clock PLL x1/4, P1 clock PLL x1/32, RTC clock used)
		String cpg = Files.readString(dir.resolve("generate/drivers/r_cpg/inc/r_cpg_drv_sc_cfg.h"));
		assertTrue(cpg.contains("#define CPG_SC_CFG_FRQCR_IFC         (1U)"), cpg);
		assertTrue(cpg.contains("#define CPG_SC_CFG_ICLK_FREQ         (264000000UL)"), cpg);
		assertTrue(cpg.contains("#define CPG_SC_CFG_P1CLK_FREQ        (33000000UL)"), cpg);
		assertTrue(cpg.contains("#define CPG_SC_CFG_RTC_X1_USED       (1U)"), cpg);
		// 118_pins: the RZ/A2M GPIO settings, from the pin section of rza2m.scfg (P0_0 on ball A1, output, level high)
		String gpio = Files.readString(dir.resolve("generate/drivers/r_gpio/inc/r_gpio_drv_sc_cfg.h"));
		assertTrue(gpio.contains("#define GPIO_SC_CFG_P0_0_DIRECTION        (GPIO_SC_DIR_O)"), gpio);
		assertTrue(gpio.contains("#define GPIO_SC_CFG_P0_0_OUTPUT           (GPIO_SC_LEVEL_High)"), gpio);
		// 275_rz: Generate Code unzips the module into generate/sc_drivers/r_example_rz (RzConfigurationFileSource, UnzipPackageCode);
		// 275's SWCGenerated handler fills the marked block of the module's header with one table entry per configuration (Buffer size 96)
		String module = Files.readString(dir.resolve("generate/sc_drivers/r_example_rz/inc/r_example_rz_drv_sc_cfg.h"));
		assertTrue(module.contains("    /* This code is auto-generated. Do not edit manually */\n    {\n        96, \n    },\n"), module);
	}

	/** 275's StructureCode leaves a module header whole when it holds more marked blocks than the handler fills. */
	@Test
	void keepsTheRzModuleHeaderWithASecondMarkedBlock() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rza2m.scfg"), dir.resolve("rza2m.scfg"));
		startHeadless("-scfg", scfg.toString());
		Path header = dir.resolve("generate/sc_drivers/r_example_rz/inc/r_example_rz_drv_sc_cfg.h");
		String block = "/* This code is auto-generated. Do not edit manually */\n/* End of modification */\n";
		Files.writeString(header, Files.readString(header).replace("#endif", block + "#endif"));
		startHeadless("-scfg", scfg.toString());
		assertTrue(Files.readString(header).contains("#endif /* R_EXAMPLE_RZ_DRV_SC_CFG_H */"), Files.readString(header));
	}

	/** 275's UnzipPackageCode extracts a module zip that holds no entries for its folders. */
	@Test
	void extractsAnRzModuleZipWithoutFolderEntries() throws Exception {
		Path modules = Files.createDirectories(dir.resolve("modules/RZ_Modules"));
		for (String name : List.of("r_example_rz_v1.00.xml", "r_example_rz_v1.00_extend.mdf")) {
			Files.copy(Path.of("src/test/resources/modules/RZ_Modules", name), modules.resolve(name));
		}
		try (ZipFile in = new ZipFile("src/test/resources/modules/RZ_Modules/r_example_rz_v1.00.zip");
				ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(modules.resolve("r_example_rz_v1.00.zip")))) {
			for (ZipEntry entry : in.stream().filter(e -> !e.isDirectory()).toList()) {
				out.putNextEntry(new ZipEntry(entry.getName()));
				in.getInputStream(entry).transferTo(out);
			}
		}
		Path scfg = Files.copy(Path.of("src/test/resources/rza2m.scfg"), dir.resolve("rza2m.scfg"));
		launch(Map.of("SMC_MODULES", modules.getParent().toString()), "headless", "-scfg", scfg.toString());
		assertTrue(Files.exists(dir.resolve("generate/sc_drivers/r_example_rz/src/r_example_rz.c")));
	}

	/** What a user writes between the user-code markers stays when code is generated again (the templates' usercode statement). */
	@Test
	void keepsTheUserCodeWhenGeneratingAgain() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv-components.scfg"), dir.resolve("riscv-components.scfg"));
		startHeadless("-scfg", scfg.toString());
		Path user = dir.resolve("src/smc_gen/Config_ITL000/Config_ITL000_user.c");
		String start = "/* Start user code for user init. Do not edit comment generated here */";
		String generated = Files.readString(user);
		assertTrue(generated.contains(start), generated);
		Files.writeString(user, generated.replace(start, start + "\n    my_init();"));

		startHeadless("-scfg", scfg.toString());

		assertTrue(Files.readString(user).contains(start + "\n    my_init();\n    /* End user code."), Files.readString(user));
	}

	@Test
	void answersAsWrittenWhenThereIsNothingToGenerate() throws Exception {
		Path notXml = Files.writeString(dir.resolve("text.scfg"), "not a configuration");
		Path unknownDevice = Files.writeString(dir.resolve("unknown.scfg"),
				"<smc><general version=\"2.0.0.0\"><platform id=\"R5F100LEA\"/></general></smc>");

		assertTrue(startHeadless().contains("Missing \"-scfg\" option."));
		assertTrue(startHeadless("-scfg", dir.resolve("missing.scfg").toString())
				.contains("SCFG file spcecified by \"-scfg\" option do not exist."));
		assertTrue(startHeadless("-scfg", notXml.toString()).contains("Scfg file is not a valid scfg file."));
		assertTrue(startHeadless("-scfg", unknownDevice.toString()).contains("Device in scfg file is not supported"));
		assertTrue(Files.notExists(dir.resolve("src")));
	}

	@Test
	void runsTheScriptOfTheConfigurationModule() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv-components.scfg"), dir.resolve("riscv-components.scfg"));
		// EASE's headless script runner (its stand-in in stubs/) runs riscv-script.js, which calls 045's module (launch.py
		// runs Java in the project's root, hence the script's absolute path)
		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/riscv-script.js").toAbsolutePath().toString(), scfg.toString());
		// the script read Config_ITL000's interval through the module and doubled it; ITLIntervalValueCalculator turns
		// 200 us at TML32HCLK (HOCO 32 MHz) / 32 into 200 - 1 = 199 counts
		assertTrue(output.contains("Config_ITL000 interval: 100 us"), output);
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ITL000/Config_ITL000.h")).contains("#define _ITL000_COMPARE_VALUE    (0x00C7U)"));
	}

	@Test
	void generationKeepsTheTrashFoldersThatTheComponentPreferenceAllows() throws Exception {
		// 144_swcomponent's Component preference page's store (com.velrator.smc.tools.swcomponent.prefs), which 011's
		// DefaultGenerationSetting reads for generation; the store, as the workspace keeps it: trash folders limited to 1
		Path workspace = dir.resolve("ws");
		Path settings = Files.createDirectories(workspace.resolve(".metadata/.plugins/org.eclipse.core.runtime/.settings"));
		Files.writeString(settings.resolve("com.velrator.smc.tools.swcomponent.prefs.prefs"), "eclipse.preferences.version=1\ntrashControl=1\n");
		Path project = Files.createDirectories(dir.resolve("project"));
		Path scfg = Files.copy(Path.of("src/test/resources/riscv.scfg"), project.resolve("riscv.scfg"));
		for (int run = 0; run < 3; run++) {
			launch(Map.of("SMC_WORKSPACE", workspace.toString()), "headless", "-scfg", scfg.toString());
		}
		// the second and third generation each moved the previous output to trash/<stamp>; only the newest is kept
		try (Stream<Path> trash = Files.list(project.resolve("trash"))) {
			assertEquals(1, trash.count());
		}
	}

	@Test
	void reportsAndClearsAConflictOfTwoComponents() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv-timers.scfg"), dir.resolve("riscv-timers.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/riscv-conflicts.js").toAbsolutePath().toString(), scfg.toString());

		// 145_swcomponent's ComponentChecker (problem checker) through 148's allocatable checker: a Delay Counter added on
		// TAU0 channel 4, which the Square Wave Output Config_TAU0_4 holds, conflicts; removing it clears the conflict
		assertTrue(output.contains("before: 0 problems"), output);
		assertTrue(output.contains("Config_TAU0_4 uses the peripheral Channel 4, which is also used by Config_TAU0_4_delay."), output);
		assertTrue(output.contains("removed: 0 problems"), output);
	}

	@Test
	void checksTheAdConversionTimeAgainstTheGainOfThePga() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-ad-adv.scfg"), dir.resolve("rl78g24-ad-adv.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/rl78g24-pga-gain.js").toAbsolutePath().toString(), scfg.toString());

		// 239_programmablegain's PGAGainOutputValueCalculator hands the amplification factor of Config_PGA (outputBinding
		// PGAGain) to Config_ADC's PGAAmplifierGainValue socket (213's inputBinding); with ADS0 on the PGA output,
		// ip2.adv.ConversionTimeItemCondition takes the PGAHigh conversion times for x32 and the PGALow ones for x8
		assertTrue(output.contains("x32: Normal1_PGALow_4 [Invalid selection (The programmable gain amplifier output is not available)]"), output);
		assertTrue(output.contains("x32: Normal1_PGAHigh_4 []"), output);
		assertTrue(output.contains("x8: Normal1_PGAHigh_4 [Invalid selection (The programmable gain amplifier output is not available)]"), output);
	}

	@Test
	void checksTheLvd1LevelAgainstLvd0() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-components.scfg"), dir.resolve("rl78g24-components.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/rl78g24-lvd0-level.js").toAbsolutePath().toString(), scfg.toString());

		// 234_lvd: Config_LVD0 hands its LVD0Enabled output (outputBinding) to Config_LVD1's LVD1Input socket (inputBinding);
		// G24's LVDVoltageLevelCalculator flags LVD1's 1.84 V level while LVD0 is configured and lets it pass without LVD0
		assertTrue(output.contains("LVD0: lvd_1840 [Invalid selection (This detection level can not be used while LVD0 is enabled)]"), output);
		assertTrue(output.contains("no LVD0: lvd_1840 []"), output);
	}

	@Test
	void reportsATimerRdCutoffOnTheCutoffSourceOfThePwmOptionUnit() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24-pwm.scfg"), dir.resolve("rl78g24-pwm.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/rl78g24-trd-cutoff.js").toAbsolutePath().toString(), scfg.toString());

		// 242_pwm3's G24 bindings declare the asynBindings TRDasynINTP0 (key INTP0) and TRDasynELC (key PWMOPA_ELC) that its
		// ResetSynPWMProblemChecker names; with 243's CutoffSourceINTP0Asyn/CutoffSourceELCAsyn on the same keys, an enabled
		// TRD cutoff conflicts with the PWMOPA cutoff source INTP0 or ELC and passes with the comparator source
		assertTrue(output.contains("INTP0: intp0Input [Cutoff by INTP0 input of Config_TRD01 must differ from the setting of Config_PWMOPA.; Cutoff source of Config_PWMOPA must differ from the setting of Config_TRD01.]"), output);
		assertTrue(output.contains("comparator: comparator0Output []"), output);
		assertTrue(output.contains("ELC: eventELC [Cutoff by ELC event of Config_TRD01 must differ from the setting of Config_PWMOPA.; Cutoff source of Config_PWMOPA must differ from the setting of Config_TRD01.]"), output);
	}

	@Test
	void checksTheElcPortLinkAgainstThePinsOfThePorts() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rx71m-elc-port.scfg"), dir.resolve("rx71m-elc-port.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/rx71m-elc-port.js").toAbsolutePath().toString(), scfg.toString());

		// 031_smc's Config_PORT hands its pins in use (outputBinding PORTINFO) to 022_smc's Config_ELC PORT_ENLIST socket
		// (inputBinding); ELCLinkConfigUpdater keeps the port link's PE0 of output port group 2 while PE0 is an output and
		// drops it once PE0 is an input
		assertTrue(output.contains("PE0 out: ELSR17 PE0 PortGrpOut_02"), output);
		assertTrue(output.contains("PE0 in: ELSR17 NIL PortGrpOut_02"), output);
	}

	@Test
	void checksTheTxiPriorityOfAnRx71mI2cMasterAgainstItsEeiPriority() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rx71m-sciiic.scfg"), dir.resolve("rx71m-sciiic.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/rx71m-riic-priority.js").toAbsolutePath().toString(), scfg.toString());

		// 013_smc: a Config_RIIC0 added on the RX71M (TEI/EEI in group BL1) with the ip1b1 defaults; RIICEEIComplexCondition takes
		// an EEI level only above the TXI level, so TXI Level 14 / EEI Level 15 pass and TXI Level 15 leaves the EEI selection invalid
		assertTrue(output.contains("default: Level14/Level15 []"), output);
		assertTrue(output.contains("TXI 15: Level15/Level15 [Invalid selection (TXI0 priority is set higher than or equal to the EEI0 priority)]"), output);
	}

	@Test
	void importsAnExportedConfiguration() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv.scfg"), dir.resolve("riscv.scfg"));

		String output = launch(Map.of(), "org.eclipse.ease.runScript", "-script",
				Path.of("src/test/resources/riscv-import.js").toAbsolutePath().toString(), scfg.toString(),
				Path.of("src/test/resources/riscv-configs.xml").toAbsolutePath().toString());

		// 145's ExportUtility took Config_ITL000 (100 us) into the RISC-V example, which held no interval timer; the saved file holds
		// it and its driver is generated: 100 us at TML32HCLK (HOCO 32 MHz) / 32 gives 100 - 1 = 99 counts
		assertTrue(Files.readString(scfg).contains("<configuration id=\"Config_ITL000\""));
		assertTrue(Files.readString(dir.resolve("src/smc_gen/Config_ITL000/Config_ITL000.h")).contains("#define _ITL000_COMPARE_VALUE    (0x0063U)"));
	}

	@Test
	void exportsTheBoardSettingsAndImportsThemIntoAnotherConfiguration() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/riscv.scfg"), dir.resolve("riscv.scfg"));
		Path other = Files.copy(Path.of("src/test/resources/riscv-components.scfg"), Files.createDirectories(dir.resolve("other")).resolve("riscv-components.scfg"));
		Path board = dir.resolve("RISCV_Board.bdf");

		launch(Map.of(), "org.eclipse.ease.runScript", "-script", Path.of("src/test/resources/riscv-board.js").toAbsolutePath().toString(),
				scfg.toString(), other.toString(), board.toString());

		// the project service's exportBoardContent had 033's ClockBoardSource write the RISC-V example's clock settings (ICLK
		// from the external clock) to the board file; imported from the board folder into the component example, which held
		// no clock settings, the board's settings are loaded and saved with it
		assertTrue(Files.readString(board).contains("<item id=\"iclkswitcher\" value=\"grpextclock_iclkswitcher\"/>"));
		assertTrue(Files.readString(other).contains("<option id=\"iclkswitcher\" selection=\"grpextclock_iclkswitcher\""));
		// 118's PinBoardSource wrote the example's pin assignment (TxD0 on pin 20), which the import takes as a board default pin
		assertTrue(Files.readString(board).contains("<function id=\"TxD0\" pin=\"20\""));
	}

	@Test
	void changesTheDeviceToAnotherOfItsFamily() throws Exception {
		Path scfg = Files.copy(Path.of("src/test/resources/rl78g24.scfg"), Files.createDirectories(dir.resolve("rl78g24")).resolve("rl78g24.scfg"));

		launch(Map.of(), "org.eclipse.ease.runScript", "-script", Path.of("src/test/resources/rl78-device-change.js").toAbsolutePath().toString(),
				scfg.toString(), "R7F100GLGxxFB");

		// 298's DeviceMigration changed the RL78/G24 example to the RL78/G23: the pin migration moved TO02 from pin 45 to the
		// G23's pin 38 (migration report), and the migrated file is generated for the G23
		try (Stream<Path> reports = Files.list(dir.resolve("rl78g24/output"))) {
			assertTrue(Files.readString(reports.findFirst().orElseThrow())
					.contains("<tr><td>TO02</td><td>-</td><td>45</td><td>38</td><td>Migration success</td></tr>"));
		}
		assertTrue(Files.readString(dir.resolve("rl78g24/src/smc_gen/general/r_cg_macrodriver.h")).contains("Device(s)        : R7F100GLGxxFB"));
	}
}
