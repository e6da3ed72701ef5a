/*
 * Holds one static flag, EnableMyanmar, shared by all code in the process.
 */
package com.telvatia.zara;

public class MySystem {
    public static boolean EnableMyanmar;
}
