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
#define _04_P62_OUTPUT_CURRENT_ON   (0x04U)
#define _08_P63_OUTPUT_CURRENT_ON   (0x08U)
#define _10_P60_OUTPUT_CURRENT_ON   (0x10U)
#define _20_P61_OUTPUT_CURRENT_ON   (0x20U)
#define _40_P10_OUTPUT_CURRENT_ON   (0x40U)
#define _80_P11_OUTPUT_CURRENT_ON   (0x80U)
#define _00_P16_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P17_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P62_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P63_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P60_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P61_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P10_OUTPUT_CURRENT_OFF  (0x00U)
#define _00_P11_OUTPUT_CURRENT_OFF  (0x00U)

/* Output current select register 0 (CCS0): current of P16, P17, P62 and P63 */
#define _00_OUTPUT_CURRENT_HIZ      (0x00U)
#define _01_OUTPUT_CURRENT_2mA      (0x01U)
#define _02_OUTPUT_CURRENT_5mA      (0x02U)
#define _03_OUTPUT_CURRENT_10mA     (0x03U)

#endif
