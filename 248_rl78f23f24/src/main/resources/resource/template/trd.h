/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the TRD peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TRD_H
#define TRD_H

#include "r_cg_macrodriver.h"

/* Timer RD start register (TRDSTR): TSTART0, TSTART1 */
#define _TRD_TSTART0                            (0x01U)
#define _TRD_TSTART1                            (0x02U)

/* Timer RD control register (TRDCRi): count source TCK2-0 */
#define _00_TRD_INTERNAL_CLOCK_FTRD1            (0x00U)
#define _01_TRD_INTERNAL_CLOCK_FTRD2            (0x01U)
#define _02_TRD_INTERNAL_CLOCK_FTRD4            (0x02U)
#define _03_TRD_INTERNAL_CLOCK_FTRD8            (0x03U)
#define _04_TRD_INTERNAL_CLOCK_FTRD32           (0x04U)
#define _05_TRD_CLOCK_TRDCLK_INPUT              (0x05U)
/* external clock edge CKEG1-0 */
#define _00_TRD_EXTERNAL_CLOCK_EDGE_RISING      (0x00U)
#define _08_TRD_EXTERNAL_CLOCK_EDGE_FALLING     (0x08U)
#define _10_TRD_EXTERNAL_CLOCK_EDGE_BOTH        (0x10U)
/* counter clear CCLR2-0 */
#define _00_TRD_COUNTER_CLEAR_DISABLE           (0x00U)
#define _20_TRD_COUNTER_CLEAR_TRDGRA            (0x20U)
#define _40_TRD_COUNTER_CLEAR_TRDGRB            (0x40U)
#define _60_TRD_COUNTER_CLEAR_SYNCHRONOUS       (0x60U)
#define _A0_TRD_COUNTER_CLEAR_TRDGRC            (0xA0U)
#define _C0_TRD_COUNTER_CLEAR_TRDGRD            (0xC0U)

/* Timer RD I/O control registers (TRDIORAi, TRDIORCi): input capture select and edge */
#define _04_TRD_TRDGRA_INPUT_CAPTURE            (0x04U)
#define _40_TRD_TRDGRB_INPUT_CAPTURE            (0x40U)
#define _04_TRD_TRDGRC_INPUT_CAPTURE            (0x04U)
#define _40_TRD_TRDGRD_INPUT_CAPTURE            (0x40U)
#define _00_TRD_TRDGRA_CAPTURE_EDGE_RISING      (0x00U)
#define _01_TRD_TRDGRA_CAPTURE_EDGE_FALLING     (0x01U)
#define _02_TRD_TRDGRA_CAPTURE_EDGE_BOTH        (0x02U)
#define _00_TRD_TRDGRB_CAPTURE_EDGE_RISING      (0x00U)
#define _10_TRD_TRDGRB_CAPTURE_EDGE_FALLING     (0x10U)
#define _20_TRD_TRDGRB_CAPTURE_EDGE_BOTH        (0x20U)
#define _00_TRD_TRDGRC_CAPTURE_EDGE_RISING      (0x00U)
#define _01_TRD_TRDGRC_CAPTURE_EDGE_FALLING     (0x01U)
#define _02_TRD_TRDGRC_CAPTURE_EDGE_BOTH        (0x02U)
#define _00_TRD_TRDGRD_CAPTURE_EDGE_RISING      (0x00U)
#define _10_TRD_TRDGRD_CAPTURE_EDGE_FALLING     (0x10U)
#define _20_TRD_TRDGRD_CAPTURE_EDGE_BOTH        (0x20U)

/* Timer RD mode register (TRDMR): TRDGRC/TRDGRD as general or buffer registers */
#define _00_TRD_TRDGRC0_GENERAL                 (0x00U)
#define _10_TRD_TRDGRC0_BUFFER                  (0x10U)
#define _00_TRD_TRDGRD0_GENERAL                 (0x00U)
#define _20_TRD_TRDGRD0_BUFFER                  (0x20U)
#define _00_TRD_TRDGRC1_GENERAL                 (0x00U)
#define _40_TRD_TRDGRC1_BUFFER                  (0x40U)
#define _00_TRD_TRDGRD1_GENERAL                 (0x00U)
#define _80_TRD_TRDGRD1_BUFFER                  (0x80U)
#define _TRD_TRDGRC0_MASK                       (0x10U)
#define _TRD_TRDGRD0_MASK                       (0x20U)
#define _TRD_TRDGRC1_MASK                       (0x40U)
#define _TRD_TRDGRD1_MASK                       (0x80U)

/* Timer RD digital filter function select register (TRDDFi): sampling clock DFCK1-0 */
#define _00_TRD_DIGITAL_FILTER_CLOCK_FTRD32     (0x00U)
#define _40_TRD_DIGITAL_FILTER_CLOCK_FTRD8      (0x40U)
#define _80_TRD_DIGITAL_FILTER_CLOCK_FTRD1      (0x80U)
#define _C0_TRD_DIGITAL_FILTER_CLOCK_SOURCE     (0xC0U)

/* Timer RD ELC register (TRDELC): input capture by the event from the ELC */
#define _00_TRD_TRD0_INPUT_CAPTURE              (0x00U)
#define _01_TRD_TRD0_ELC_SELECT                 (0x01U)
#define _00_TRD_TRD1_INPUT_CAPTURE              (0x00U)
#define _10_TRD_TRD1_ELC_SELECT                 (0x10U)
#define _TRD_TRD0_ELC_MASK                      (0x01U)
#define _TRD_TRD1_ELC_MASK                      (0x10U)

/* Timer RD I/O control registers (TRDIORAi, TRDIORCi): output at compare match (output compare function) */
#define _00_TRD_TRDIOA_OUTPUT_NONE              (0x00U)
#define _01_TRD_TRDIOA_OUTPUT_LOW               (0x01U)
#define _02_TRD_TRDIOA_OUTPUT_HIGH              (0x02U)
#define _03_TRD_TRDIOA_OUTPUT_TOGGLE            (0x03U)
#define _00_TRD_TRDIOB_OUTPUT_NONE              (0x00U)
#define _10_TRD_TRDIOB_OUTPUT_LOW               (0x10U)
#define _20_TRD_TRDIOB_OUTPUT_HIGH              (0x20U)
#define _30_TRD_TRDIOB_OUTPUT_TOGGLE            (0x30U)
#define _00_TRD_TRDIOC_OUTPUT_NONE              (0x00U)
#define _01_TRD_TRDIOC_OUTPUT_LOW               (0x01U)
#define _02_TRD_TRDIOC_OUTPUT_HIGH              (0x02U)
#define _03_TRD_TRDIOC_OUTPUT_TOGGLE            (0x03U)
#define _00_TRD_TRDIOD_OUTPUT_NONE              (0x00U)
#define _10_TRD_TRDIOD_OUTPUT_LOW               (0x10U)
#define _20_TRD_TRDIOD_OUTPUT_HIGH              (0x20U)
#define _30_TRD_TRDIOD_OUTPUT_TOGGLE            (0x30U)
/* TRDGRC/TRDGRD register function select IOC3/IOD3: output control of TRDIOA/TRDIOB, or general/buffer register */
#define _00_TRD_TRDGRC_OUTPUT_CONTROL           (0x00U)
#define _08_TRD_TRDGRC_GENERAL_BUFFER           (0x08U)
#define _00_TRD_TRDGRD_OUTPUT_CONTROL           (0x00U)
#define _80_TRD_TRDGRD_GENERAL_BUFFER           (0x80U)

/* Timer RD output control register (TRDOCR): initial output level */
#define _00_TRD_INITIAL_OUTPUT_L                (0x00U)
#define _01_TRD_TRDIOA0_INITIAL_OUTPUT_H        (0x01U)
#define _02_TRD_TRDIOB0_INITIAL_OUTPUT_H        (0x02U)
#define _04_TRD_TRDIOC0_INITIAL_OUTPUT_H        (0x04U)
#define _08_TRD_TRDIOD0_INITIAL_OUTPUT_H        (0x08U)
#define _10_TRD_TRDIOA1_INITIAL_OUTPUT_H        (0x10U)
#define _20_TRD_TRDIOB1_INITIAL_OUTPUT_H        (0x20U)
#define _40_TRD_TRDIOC1_INITIAL_OUTPUT_H        (0x40U)
#define _80_TRD_TRDIOD1_INITIAL_OUTPUT_H        (0x80U)
/* Timer RD output master enable register 1 (TRDOER1): 1 disables the pin output */
#define _00_TRD_OUTPUT_ENABLE                   (0x00U)
#define _01_TRD_TRDIOA0_OUTPUT_DISABLE          (0x01U)
#define _02_TRD_TRDIOB0_OUTPUT_DISABLE          (0x02U)
#define _04_TRD_TRDIOC0_OUTPUT_DISABLE          (0x04U)
#define _08_TRD_TRDIOD0_OUTPUT_DISABLE          (0x08U)
#define _10_TRD_TRDIOA1_OUTPUT_DISABLE          (0x10U)
#define _20_TRD_TRDIOB1_OUTPUT_DISABLE          (0x20U)
#define _40_TRD_TRDIOC1_OUTPUT_DISABLE          (0x40U)
#define _80_TRD_TRDIOD1_OUTPUT_DISABLE          (0x80U)
#define _TRD_TRD0_PIN_MASK                      (0x0FU)
#define _TRD_TRD1_PIN_MASK                      (0xF0U)

#endif
