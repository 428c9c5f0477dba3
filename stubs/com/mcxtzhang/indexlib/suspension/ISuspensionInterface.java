package com.mcxtzhang.indexlib.suspension;

/**
 * Stand-in for indexlib's suspension row contract (com.mcxtzhang:indexlib, not served here).
 * A row of a list drawn by {@link SuspensionDecoration}: whether it belongs under a sticky title,
 * and the title of its group.
 */
public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
