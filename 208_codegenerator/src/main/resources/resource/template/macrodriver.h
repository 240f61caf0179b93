/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef MODULEID_H
#define MODULEID_H

#include "iodefine.h"

<#foreach var_platform in getSubTag()>
<#if Type == "Platform">
/* Device group ${Group}, ${PinCount} pins */
</#if>
</#foreach>
<#foreach var_toolchain in getSubTag()>
<#if Type == "Toolchain">
/* Compiler ${Display}, real-time OS ${rtos} */
</#if>
</#foreach>

#define MD_STATUSBASE        (0x00U)
#define MD_OK                (MD_STATUSBASE + 0x00U) /* register setting OK */
#define MD_SPT               (MD_STATUSBASE + 0x01U) /* IIC stop */
#define MD_NACK              (MD_STATUSBASE + 0x02U) /* IIC no ACK */
#define MD_BUSY1             (MD_STATUSBASE + 0x03U) /* busy 1 */
#define MD_BUSY2             (MD_STATUSBASE + 0x04U) /* busy 2 */
#define MD_ERRORBASE         (0x80U)
#define MD_ERROR             (MD_ERRORBASE + 0x00U)  /* error */
#define MD_ARGERROR          (MD_ERRORBASE + 0x01U)  /* error argument input error */

typedef unsigned short MD_STATUS;

void R_Systeminit(void);

#endif
