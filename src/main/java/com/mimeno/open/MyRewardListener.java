/*
 * Receives a single boolean that tells whether a reward was granted.
 */
package com.mimeno.open;

/**
 * 奖励检查结果监听器
 */
public interface MyRewardListener {
    void onResult(boolean rewarded);
}
