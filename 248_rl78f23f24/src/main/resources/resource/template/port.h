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

/* Bit of pin m in the port registers (Pn, PMn, PUn, PIMn, PITHLn, POMn, PMCn) */
#define _01_PIN_BIT                 (0x01U)
#define _02_PIN_BIT                 (0x02U)
#define _04_PIN_BIT                 (0x04U)
#define _08_PIN_BIT                 (0x08U)
#define _10_PIN_BIT                 (0x10U)
#define _20_PIN_BIT                 (0x20U)
#define _40_PIN_BIT                 (0x40U)
#define _80_PIN_BIT                 (0x80U)

/* Port output slew rate select register (PSRSEL): slow output mode of one pin */
#define _01_PSR10_SLOW              (0x01U)
#define _02_PSR12_SLOW              (0x02U)
#define _04_PSR30_SLOW              (0x04U)
#define _08_PSR120_SLOW             (0x08U)
#define _10_PSR14_SLOW              (0x10U)
#define _20_PSR140_SLOW             (0x20U)
/* masks that keep the other bits and select normal output mode of one pin */
#define _FE_PSR10_NORMAL            (0xFEU)
#define _FD_PSR12_NORMAL            (0xFDU)
#define _FB_PSR30_NORMAL            (0xFBU)
#define _F7_PSR120_NORMAL           (0xF7U)
#define _EF_PSR14_NORMAL            (0xEFU)
#define _DF_PSR140_NORMAL           (0xDFU)

#endif
