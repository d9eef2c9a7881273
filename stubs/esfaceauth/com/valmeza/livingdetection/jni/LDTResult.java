// Stand-in for the EsFaceAuth native liveness library's result type (com.valmeza.livingdetection.jni, a vendor
// .so with its JNI wrapper, not in this build): process (100 = done, <0 = control codes), msg and data.
package com.valmeza.livingdetection.jni;

public class LDTResult {
    public int process;
    public String msg;
    public String data;

    public LDTResult(int process, String msg, String data) {
        this.process = process;
        this.msg = msg;
        this.data = data;
    }
}
