/*
 * Declares the app's main activity, which adds nothing to Capacitor's inherited BridgeActivity
 * behavior.
 */
package com.velrimex.control;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
