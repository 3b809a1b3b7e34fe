package com.tmall.wireless.fun.common;

/**
 * 硬件信息，目前只有cpu ABI类型
 */
public class TMHardwareUtils {
    public enum CpuABI{
        ABI_ARM_DEFAULT(1),
        ABI_ARM_V7_LATER(2),
        ABI_ARM_X86(3),
        ABI_ARM_MIPS(4),
        ABI_ARM_UNKNOWN(5);

        /**
         * Codes 1 to 5 in declaration order; the field can be read only within this class.
         */
        private int abi;
        CpuABI(int i){
            abi = i;
        }
    };

}
