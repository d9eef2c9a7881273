/*
 * Carries one flag that tells whether the changed full-follow account is a teacher (true) or not
 * (false).
 */
package com.jalnedor.common.data.event;

public class FullFollowAccountChangeEvent {
    public boolean isFullFollowTeacher;

    public FullFollowAccountChangeEvent(boolean isFullFollowTeacher) {
        this.isFullFollowTeacher = isFullFollowTeacher;
    }
}
