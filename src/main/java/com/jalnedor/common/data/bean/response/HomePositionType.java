/*
 * Four int constants, 0 to 3; since they are plain ints, any int value can be passed where one is
 * expected.
 */
package com.jalnedor.common.data.bean.response;

public class HomePositionType {
    public final static int FULL_FOREVER = 0;
    public final static int FIXED_FOREVER = 1;
    public final static int FOLLOW = 2;
    public final static int CRAZY = 3;
}
