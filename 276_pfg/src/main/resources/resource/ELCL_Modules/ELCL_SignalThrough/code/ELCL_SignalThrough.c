${input0}
${output0}
ELOENCTL |= 0x01U;
