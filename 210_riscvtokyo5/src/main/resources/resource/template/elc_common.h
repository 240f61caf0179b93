/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the ELC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ELC_COMMON_H
#define ELC_COMMON_H

#include "r_cg_elc.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
