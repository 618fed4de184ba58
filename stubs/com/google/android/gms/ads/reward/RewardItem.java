// Stand-in for the reward of a rewarded video: it carries nothing.
package com.google.android.gms.ads.reward;

/**
 * No type or amount, unlike the SDK's reward.
 */
public class RewardItem {
}
