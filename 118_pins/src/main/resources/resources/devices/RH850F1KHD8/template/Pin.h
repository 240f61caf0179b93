/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : This file declares the pin setting function, the port register bits and the symbolic names of the
*                    pins.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PIN_H
#define PIN_H

/* Port register bits: set (OR) and clear (AND) masks of bit n of a port group */
#define _PORT_SET_BIT0                  (0x0001U)
#define _PORT_CLEAR_BIT0                (0xFFFEU)
#define _PORT_SET_BIT1                  (0x0002U)
#define _PORT_CLEAR_BIT1                (0xFFFDU)
#define _PORT_SET_BIT2                  (0x0004U)
#define _PORT_CLEAR_BIT2                (0xFFFBU)
#define _PORT_SET_BIT3                  (0x0008U)
#define _PORT_CLEAR_BIT3                (0xFFF7U)
#define _PORT_SET_BIT4                  (0x0010U)
#define _PORT_CLEAR_BIT4                (0xFFEFU)
#define _PORT_SET_BIT5                  (0x0020U)
#define _PORT_CLEAR_BIT5                (0xFFDFU)
#define _PORT_SET_BIT6                  (0x0040U)
#define _PORT_CLEAR_BIT6                (0xFFBFU)
#define _PORT_SET_BIT7                  (0x0080U)
#define _PORT_CLEAR_BIT7                (0xFF7FU)
#define _PORT_SET_BIT8                  (0x0100U)
#define _PORT_CLEAR_BIT8                (0xFEFFU)
#define _PORT_SET_BIT9                  (0x0200U)
#define _PORT_CLEAR_BIT9                (0xFDFFU)
#define _PORT_SET_BIT10                 (0x0400U)
#define _PORT_CLEAR_BIT10               (0xFBFFU)
#define _PORT_SET_BIT11                 (0x0800U)
#define _PORT_CLEAR_BIT11               (0xF7FFU)
#define _PORT_SET_BIT12                 (0x1000U)
#define _PORT_CLEAR_BIT12               (0xEFFFU)
#define _PORT_SET_BIT13                 (0x2000U)
#define _PORT_CLEAR_BIT13               (0xDFFFU)
#define _PORT_SET_BIT14                 (0x4000U)
#define _PORT_CLEAR_BIT14               (0xBFFFU)
#define _PORT_SET_BIT15                 (0x8000U)
#define _PORT_CLEAR_BIT15               (0x7FFFU)

void R_Pins_Create(void);
<#if HAS_SYMBOLIC_NAME>

/* Symbolic names of the pins: port group and bit */
<#foreach var_pin in getSubTag()>
#define ${symbolicname}_PORT    (${port}U)
#define ${symbolicname}_BIT     (${pin}U)
</#foreach>
</#if>

#endif
