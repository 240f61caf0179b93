/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the I/O ports.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PORT_H
#define PORT_H

/* Port mode select register (PMS): what reading Pmn returns for an output pin */
#define _00_PMN_VALUES              (0x00U) /* the Pmn register value */
#define _01_DIGITAL_OUTPUT_LEVEL    (0x01U) /* the digital output level of the pin */

/* Output current control enable register (CCDE): one bit a pin */
#define _01_P16_OUTPUT_CURRENT_ON   (0x01U)
#define _02_P17_OUTPUT_CURRENT_ON   (0x02U)
#define _04_P50_OUTPUT_CURRENT_ON   (0x04U)
#define _08_P51_OUTPUT_CURRENT_ON   (0x08U)
#define _10_P60_OUTPUT_CURRENT_ON   (0x10U)
#define _20_P61_OUTPUT_CURRENT_ON   (0x20U)
#define _40_P62_OUTPUT_CURRENT_ON   (0x40U)
#define _80_P63_OUTPUT_CURRENT_ON   (0x80U)
#define _00_P16_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P17_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P50_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P51_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P60_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P61_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P62_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P63_OUTPUT_CURRENT_OFF  (0x00U)

/* Output current select register 0 (CCS0): current of P16, P17, P50 and P51 */
#define _00_OUTPUT_CURRENT_HIZ      (0x00U)
#define _01_OUTPUT_CURRENT_2mA      (0x01U)
#define _02_OUTPUT_CURRENT_5mA      (0x02U)
#define _03_OUTPUT_CURRENT_10mA     (0x03U)

/* Port output current control register (PTDC): 40 mA or 20 mA maximum output current of one pin */
#define _40_P120_OUTPUT_MAX_CURRENT_40mA  (0x40U)
#define _20_P04_OUTPUT_MAX_CURRENT_40mA  (0x20U)
#define _10_P101_OUTPUT_MAX_CURRENT_40mA  (0x10U)
#define _08_P10_OUTPUT_MAX_CURRENT_40mA  (0x08U)
#define _04_P17_OUTPUT_MAX_CURRENT_40mA  (0x04U)
#define _02_P51_OUTPUT_MAX_CURRENT_40mA  (0x02U)
#define _01_P70_OUTPUT_MAX_CURRENT_40mA  (0x01U)
#define _00_P120_OUTPUT_MAX_CURRENT_20mA  (0x00U)
#define _00_P04_OUTPUT_MAX_CURRENT_20mA  (0x00U)
#define _00_P101_OUTPUT_MAX_CURRENT_20mA  (0x00U)
#define _00_P10_OUTPUT_MAX_CURRENT_20mA  (0x00U)
#define _00_P17_OUTPUT_MAX_CURRENT_20mA  (0x00U)
#define _00_P51_OUTPUT_MAX_CURRENT_20mA  (0x00U)
#define _00_P70_OUTPUT_MAX_CURRENT_20mA  (0x00U)

/* Port mode control E registers (PMCEn): bit m set, pin m of port n used as ELCL output */
#define _01_PMCEn0_ELCL_OUTPUT    (0x01U)
#define _02_PMCEn1_ELCL_OUTPUT    (0x02U)
#define _04_PMCEn2_ELCL_OUTPUT    (0x04U)
#define _08_PMCEn3_ELCL_OUTPUT    (0x08U)
#define _10_PMCEn4_ELCL_OUTPUT    (0x10U)
#define _20_PMCEn5_ELCL_OUTPUT    (0x20U)
#define _40_PMCEn6_ELCL_OUTPUT    (0x40U)
#define _80_PMCEn7_ELCL_OUTPUT    (0x80U)

#endif
