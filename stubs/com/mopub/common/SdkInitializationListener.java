// Stand-in for the MoPub ad SDK's start-up listener.
package com.mopub.common;

/**
 * Empty here, while MoPub's listener declares onInitializationFinished.
 */
public interface SdkInitializationListener {
}
