/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the TRG peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TRG_H
#define TRG_H

#include "r_cg_macrodriver.h"

/* Timer RG mode register (TRGMR): count start, phase counting mode, TRGGRC/TRGGRD as buffers */
#define _80_TRG_COUNT_START                     (0x80U)
#define _02_TRG_PHASE_COUNTING_MODE             (0x02U)
#define _00_TRG_TRGGRC_GENERAL                  (0x00U)
#define _04_TRG_TRGGRC_BUFFER_TRGGRA            (0x04U)
#define _00_TRG_TRGGRD_GENERAL                  (0x00U)
#define _08_TRG_TRGGRD_BUFFER_TRGGRB            (0x08U)
/* count level of the phase inputs TRGCLKA, TRGCLKB */
#define _00_TRG_TRGCLKA_LOW                     (0x00U)
#define _10_TRG_TRGCLKA_HIGH                    (0x10U)
#define _00_TRG_TRGCLKB_LOW                     (0x00U)
#define _20_TRG_TRGCLKB_HIGH                    (0x20U)

/* Timer RG control register (TRGCR): counter clear CCLR1-0, count source TCK2-0 */
#define _00_TRG_COUNTER_CLEAR_DISABLE           (0x00U)
#define _20_TRG_COUNTER_CLEAR_TRGGRA            (0x20U)
#define _40_TRG_COUNTER_CLEAR_TRGGRB            (0x40U)
#define _60_TRG_COUNTER_CLEAR_ELC               (0x60U)
#define _00_TRG_INTERNAL_CLOCK_FCLK             (0x00U)
#define _01_TRG_INTERNAL_CLOCK_FCLK2            (0x01U)
#define _02_TRG_INTERNAL_CLOCK_FCLK4            (0x02U)
#define _03_TRG_INTERNAL_CLOCK_FCLK8            (0x03U)

/* Timer RG I/O control register (TRGIOR): TRGGRA/TRGGRB output compare or input capture */
#define _00_TRG_TRGGRA_OUTPUT_COMPARE           (0x00U)
#define _04_TRG_TRGGRA_INPUT_CAPTURE            (0x04U)
#define _00_TRG_TRGGRB_OUTPUT_COMPARE           (0x00U)
#define _40_TRG_TRGGRB_INPUT_CAPTURE            (0x40U)
/* input capture mode: count source TCK2-0 and external clock edge CKEG1-0 (TRGCR), counter clear prohibited */
#define _00_TRG_COUNT_SOURCE_FCLK               (0x00U)
#define _01_TRG_COUNT_SOURCE_FCLK_2             (0x01U)
#define _02_TRG_COUNT_SOURCE_FCLK_4             (0x02U)
#define _03_TRG_COUNT_SOURCE_FCLK_8             (0x03U)
#define _04_TRG_COUNT_SOURCE_FCLK_32            (0x04U)
#define _05_TRG_COUNT_SOURCE_TRGCLKA            (0x05U)
#define _07_TRG_COUNT_SOURCE_TRGCLKB            (0x07U)
#define _00_TRG_COUNT_RISING                    (0x00U)
#define _08_TRG_COUNT_FALLING                   (0x08U)
#define _10_TRG_COUNT_BOTH                      (0x10U)
#define _00_TRG_COUNTER_CLEAR_PROHIBITED        (0x00U)
/* input capture edge of TRGIOA (IOA1-0) and TRGIOB (IOB1-0) */
#define _00_TRG_TRGIOA_RISING                   (0x00U)
#define _01_TRG_TRGIOA_FALLING                  (0x01U)
#define _02_TRG_TRGIOA_BOTH                     (0x02U)
#define _00_TRG_TRGIOB_RISING                   (0x00U)
#define _10_TRG_TRGIOB_FALLING                  (0x10U)
#define _20_TRG_TRGIO_BOTH                      (0x20U)
/* digital filter sampling clock of the input capture inputs (TRGMR) */
#define _00_TRG_FILTER_CLOCK_FCLK_32            (0x00U)
#define _10_TRG_FILTER_CLOCK_FCLK_8             (0x10U)
#define _20_TRG_FILTER_CLOCK_FCLK               (0x20U)
#define _30_TRG_FILTER_CLOCK_TRGTCK             (0x30U)
/* output at compare match of TRGIOA (IOA1-0) and TRGIOB (IOB1-0), initial output level (IOA3, IOB3) */
#define _00_TRG_TRGIOA_OUTPUT_NONE              (0x00U)
#define _01_TRG_TRGIOA_OUTPUT_LOW               (0x01U)
#define _02_TRG_TRGIOA_OUTPUT_HIGH              (0x02U)
#define _03_TRG_TRGIOA_OUTPUT_TOGGLE            (0x03U)
#define _00_TRG_TRGIOA_INITIAL_OUTPUT_L         (0x00U)
#define _08_TRG_TRGIOA_INITIAL_OUTPUT_H         (0x08U)
#define _00_TRG_TRGIOB_OUTPUT_NONE              (0x00U)
#define _10_TRG_TRGIOB_OUTPUT_LOW               (0x10U)
#define _20_TRG_TRGIOB_OUTPUT_HIGH              (0x20U)
#define _30_TRG_TRGIOB_OUTPUT_TOGGLE            (0x30U)
#define _00_TRG_TRGIOB_INITIAL_OUTPUT_L         (0x00U)
#define _80_TRG_TRGIOB_INITIAL_OUTPUT_H         (0x80U)

/* output cutoff of TRGIOA/TRGIOB by INTP0 and the pin state while cut off */
#define _00_TRG_OUTPUT_CUTOFF_DISABLE           (0x00U)
#define _01_TRG_OUTPUT_CUTOFF_INTP0             (0x01U)
#define _00_TRG_TRGIOA_CUTOFF_HIZ               (0x00U)
#define _04_TRG_TRGIOA_CUTOFF_LOW               (0x04U)
#define _06_TRG_TRGIOA_CUTOFF_HIGH              (0x06U)
#define _00_TRG_TRGIOB_CUTOFF_HIZ               (0x00U)
#define _10_TRG_TRGIOB_CUTOFF_LOW               (0x10U)
#define _18_TRG_TRGIOB_CUTOFF_HIGH              (0x18U)

#endif
