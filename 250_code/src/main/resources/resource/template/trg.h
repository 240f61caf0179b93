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

#endif
