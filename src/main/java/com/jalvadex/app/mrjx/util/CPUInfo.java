/*
 * Detects the CPU ABI once by running "getprop ro.product.cpu.abi" and caches a simplified name.
 * Output containing x86 maps to "x86"; armeabi-v7a or arm64-v8a maps to "armeabi-v7a"; any other
 * output or any failure maps to "armeabi".
 */
package com.jalvadex.app.mrjx.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CPUInfo {

    /**
     * Null means not yet detected. There is no locking, so concurrent first calls may each spawn
     * the command.
     */
    public static String CPUABI = null;
    public static String abi(){
        if(CPUABI==null){
            Process p = null;
            BufferedReader br = null;
            try {
                p = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                // If the command prints nothing, readLine returns null, contains throws, and the
                // catch picks "armeabi".
                String s = br.readLine();
                if(s.contains("x86")){
                    CPUABI = "x86";
                }else if(s.contains("armeabi-v7a")||s.contains("arm64-v8a")){
                    CPUABI = "armeabi-v7a";
                }else{
                    CPUABI = "armeabi";
                }
            } catch (Exception e) {
                CPUABI = "armeabi";
            } finally {
                if (br != null) {
                    try { br.close(); } catch (Exception e) { }
                }
                // The child process is destroyed in finally so it does not outlive the call.
                if (p != null) p.destroy();
            }
        }
        return CPUABI;
    }

}
